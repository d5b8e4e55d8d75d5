package app.gift.dialog

import app.gift.ResourceIds

// Shows the remaining count; on the last tick enables the view and turns it into a close icon.
class CountdownButtonLambda(private val fragment: LotteryRedPacketSucFragment, private val startCount: Long) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {

        val progress: Long = p1 as Long

        fragment.binding.textView.text = ((startCount - progress) - 1).toString()

        if (progress == (startCount - 1)) {

            fragment.binding.textView.isEnabled = true

            fragment.binding.textView.text = ""

            fragment.binding.textView.setBackgroundResource(ResourceIds.libcommon_lottery_red_packet_close_icon)
        }

        return Unit
    }
}
