/*
 * Horizontal row of three text views, first, second and end, each styled from its own
 * QueueTextView attributes for text, color, size and style. Everything happens in init: values are
 * read from one typed array, each TextView is created and styled, then all three are added in
 * order.
 */
package com.vellafen.baselib.view.textView

import com.base.util.ext.view.widget.applyTextColor
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.vellafen.baselib.R

@SuppressLint("Recycle")
class QueueTextView : LinearLayout {
    private var firstTextView: TextView

    private var secondTextView: TextView

    private var endTextView: TextView

    /**
     * The only constructor passes no attributes; Kotlin runs init after this super call, so
     * context and resources are ready there.
     */
    constructor(context: Context) : super(context, null, 0)

    init {
        val typedArray = context.obtainStyledAttributes(null, R.styleable.QueueTextView)
        // A missing attribute falls back to black, 16 or Typeface.NORMAL, and a missing text comes
        // back null, which leaves that view empty.
        val firstColor = typedArray.getColor(R.styleable.QueueTextView_first_textColor, resources.getColor(R.color.black))
        val firstText = typedArray.getString(R.styleable.QueueTextView_first_text)
        val firstSize = typedArray.getDimension(R.styleable.QueueTextView_first_textSize, 16f)
        val firstStyle = typedArray.getInt(R.styleable.QueueTextView_first_textStyle, Typeface.NORMAL)
        val secondColor = typedArray.getColor(R.styleable.QueueTextView_second_textColor, resources.getColor(R.color.black))
        val secondText = typedArray.getString(R.styleable.QueueTextView_second_text)
        val secondSize = typedArray.getDimension(R.styleable.QueueTextView_second_textSize, 16f)
        val secondStyle = typedArray.getInt(R.styleable.QueueTextView_second_textStyle, Typeface.NORMAL)
        val endColor = typedArray.getColor(R.styleable.QueueTextView_end_textColor, resources.getColor(R.color.black))
        val endText = typedArray.getString(R.styleable.QueueTextView_end_text)
        val endSize = typedArray.getDimension(R.styleable.QueueTextView_end_textSize, 16f)
        val endStyle = typedArray.getInt(R.styleable.QueueTextView_end_textStyle, Typeface.NORMAL)
        firstTextView = TextView(context)
        firstTextView.text = firstText
        firstTextView.applyTextColor(firstColor)
        firstTextView.textSize = firstSize
        // Every part starts from Typeface.DEFAULT, so only the style value from the attributes,
        // such as Typeface.BOLD, changes its look.
        firstTextView.setTypeface(Typeface.DEFAULT, firstStyle)


        secondTextView = TextView(context)
        secondTextView.text = secondText
        secondTextView.applyTextColor(secondColor)
        secondTextView.textSize = secondSize
        secondTextView.setTypeface(Typeface.DEFAULT, secondStyle)

        endTextView = TextView(context)
        endTextView.text = endText
        endTextView.applyTextColor(endColor)
        endTextView.textSize = endSize
        endTextView.setTypeface(Typeface.DEFAULT, endStyle)

        // With no orientation set, the LinearLayout lays children out horizontally, so this add
        // order fixes the order on screen: first, second, end.
        addView(firstTextView)
        addView(secondTextView)
        addView(endTextView)
    }
}
