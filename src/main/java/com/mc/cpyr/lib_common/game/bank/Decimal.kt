package com.mc.cpyr.lib_common.game.bank

// How many decimals a cash amount is shown with; the server's config names one by its unit.
enum class Decimal(val unit: Int) {
    NO_DECIMAL(0),
    ONE_DECIMAL(1),
    TWO_DECIMAL(2),
    THREE_DECIMAL(3)
}
