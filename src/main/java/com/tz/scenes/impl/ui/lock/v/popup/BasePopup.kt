package com.tz.scenes.impl.ui.lock.v.popup

import app.core.lib.kit.common.ui.widget.popup.RedPacketDialog2

/** The popup base under the name the lock-screen pages use. */
typealias BasePopup = RedPacketDialog2<*>
