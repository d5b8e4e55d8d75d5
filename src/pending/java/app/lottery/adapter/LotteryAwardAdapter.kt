/*
 * Binds each lottery entry to one row of the award list. It builds a coloured title from the
 * entry's slot, weight and tier, then sets the row button's background, label and enabled state
 * from the claimed flag and from whether weight equals tier. The row icon follows the slot. Clicks
 * on the button reach the adapter's child-click listener.
 */
package app.lottery.adapter

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.R
import app.lottery.model.LotteryConfig
import app.security.crypto.ByteStrings
import app.security.crypto.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LotteryAwardAdapter(data: MutableList<LotteryConfig.LotteryEntry>) : BaseQuickAdapter<LotteryConfig.LotteryEntry, BaseViewHolder>(R.layout.lottery_layout_lottery_award, data) {
    init {
        // Registering the button sends its clicks to the child-click listener, but the branches in
        // convert leave it enabled only for claimed entries.
        addChildClickViewIds(R.id.lottery_small_red_packet_btn)
    }

    override fun convert(holder: BaseViewHolder, item: LotteryConfig.LotteryEntry) {

        val coPrice = item.weight
        val cuPrice = item.tier
        // Title is slot, a decoded piece, then weight/tier; for example, slot 2, weight 3 and tier
        // 5 give "2", the piece, then "3/5".
        val contentStr = item.slot.toString() + ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(ByteArray(0), 244) + coPrice  + "/" + cuPrice
        val spannableString = SpannableString(contentStr)
        // When weight equals tier, the tail after the separator gets lottery_item_color; otherwise
        // it gets black_999999.
        if (coPrice == cuPrice) {
            // If the decoded separator is absent, indexOf returns -1, so the span starts at 0 and
            // colours the whole title; the end is always the full length.
            val sepIn = contentStr.indexOf(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(ByteArray(0), 65))
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.lottery_item_color)),
                sepIn + 1, contentStr.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            val sepIn = contentStr.indexOf(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(ByteArray(0), 200))
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_999999)),
                sepIn + 1, contentStr.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.setText(R.id.lottery_small_red_packet_title, spannableString)

        // Claimed is checked first, so a claimed entry gets the enabled button even when weight
        // equals tier.
        when {
            item.claimed -> {
                holder.setBackgroundResource(R.id.lottery_small_red_packet_btn, R.drawable.lottery_list_btn_bg)
                        .setText(R.id.lottery_small_red_packet_btn, ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(ByteArray(0), 186))
                        .setEnabled(R.id.lottery_small_red_packet_btn, true)

            }

            // Not claimed but weight equals tier: the disabled background and label, and the
            // button is disabled.
            coPrice == cuPrice -> {
                holder.setBackgroundResource(R.id.lottery_small_red_packet_btn, R.drawable.lottery_list_btn_dis_bg)
                        .setText(R.id.lottery_small_red_packet_btn, StringDecoder.KeyedByteDecoder.StringDecoder.decodeString(ByteArray(0), 12))
                        .setEnabled(R.id.lottery_small_red_packet_btn, false)
            }

            else -> {
                // Every remaining case keeps the normal background but still disables the button.
                holder.setBackgroundResource(R.id.lottery_small_red_packet_btn, R.drawable.lottery_list_btn_bg)
                        .setText(R.id.lottery_small_red_packet_btn, ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(ByteArray(0), 83))
                        .setEnabled(R.id.lottery_small_red_packet_btn, false)
            }
        }
        // Only slot 1 gets the small icon; every other value, including 0 or negatives, gets the
        // big one.
        if (item.slot == 1) {
            holder.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_small_red_packet_icon)
        } else {
            holder.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_big_red_packet_icon)
        }
        // Subtitle puts the tier between two decoded pieces.
        holder.setText(R.id.lottery_small_red_packet_sub_title, ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(ByteArray(0), 28) + item.tier + StringDecoder.KeyedByteDecoder.StringDecoder.decodeString(ByteArray(0), 243))
    }
}
