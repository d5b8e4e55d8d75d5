/*
 * Casts each emitted value to Snapshot and writes three labels on the fragment's binding: the
 * title from position.minor, the count from how far metrics.size exceeds metrics.width, and the
 * remaining label from 5 minus metrics.depth. That remaining value is also stored in
 * fragment.remainingCount. Each number is highlighted inside its own label in a parsed color.
 */
package com.mc.cpyr.module_phrase.ui.phrase

import android.graphics.Color
import androidx.lifecycle.Observer
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.binding.model.Snapshot
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as TextBuilderHelper

class PhraseCountObserver<in T>(
    private val fragment: PhraseFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        // Any value that is not a Snapshot throws ClassCastException here.
        val snapshot = value as Snapshot

        // 获取当前位置的题目
        val minor = snapshot.position.minor
        // The string is kept so that highlight gets exactly the digits that were appended.
        val minorString = minor.toString()
        // 构建词条内容
        val text = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 5))
            .append(minorString)
            .append('题')
            .toString()
        // 更新状态显示
        text.highlight(arrayOf(minorString), Color.parseColor(KeyedByteDecoder.decode(byteArrayOf(), 177)))
            .also { fragment.binding.titleView.text = it }
        // For example, size 12 and width 10 give a count of 2, while size 8 and width 10 give 0,
        // so the count is never negative.
        val metrics = snapshot.metrics
        // 计算超出的次数，不足时为0
        val count = if (metrics.size > metrics.width) metrics.size - metrics.width else 0
        // 构建次数文本
        val countText = count.toString()
        val controlText = StringBuilder()
            .append(KeyedByteDecoder.decode(byteArrayOf(), 55))
            .append(countText)
            .append('次')
            .toString()
        // 更新状态显示
        controlText.highlight(arrayOf(countText), Color.parseColor(KeyedByteDecoder.decode(byteArrayOf(), 15)))
            .also { fragment.binding.countView.text = it }

        // 计算剩余次数
        val surplus = 5 - metrics.depth
        // The value is stored before the branch, so the fragment also sees zero or negative
        // values; depth 7 gives -2.
        fragment.remainingCount = surplus
        // Zero and negative values both show fixed text without highlighting.
        if (surplus <= 0) {
            // 没有剩余次数时直接设置固定文本
            fragment.binding.remainingView.text = StringDecoder.decode(byteArrayOf(), 148)
        } else {
            val surplusText = surplus.toString()
            // 构建剩余次数文本
            val builder = StringBuilder()
            // The same builder is passed to both calls, and remainingText comes from the second
            // one.
            TextBuilderHelper.appendDecoded(byteArrayOf(), 0, builder, surplusText)
            val remainingText = TextBuilderHelper.finishDecoded(byteArrayOf(), 187, builder)
            // 更新状态显示
            remainingText.highlight(arrayOf(surplusText), Color.parseColor(StringDecoder.decode(byteArrayOf(), 247)))
                .also { fragment.binding.remainingView.text = it }
        }
    }
}
