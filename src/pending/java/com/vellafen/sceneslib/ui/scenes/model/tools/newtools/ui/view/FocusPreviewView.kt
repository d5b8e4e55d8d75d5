/*
 * An image view for focus feedback that starts hidden and requires three drawable resource ids
 * from its XML attributes, one each for focusing, success and failure. It throws a
 * RuntimeException when any of them is missing.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view

import lib.scenes.core.R
import app.security.crypto.StringDecoder

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatImageView

class FocusPreviewView : AppCompatImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        AnimationUtils.loadAnimation(getContext(), R.anim.focusview_show)
        val mainHandler = Handler()
        setVisibility(GONE)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FocusImageView)
        focusImg = typedArray.getResourceId(R.styleable.FocusImageView_focus_focusing_id, defaultResId)
        focusSucceedImg=typedArray.getResourceId(R.styleable.FocusImageView_focus_success_id,defaultResId)
        focusFailImg=typedArray.getResourceId(R.styleable.FocusImageView_focus_fail_id,defaultResId)
        typedArray.recycle()
        // This check works because Kotlin runs property initializers before a secondary
        // constructor's body, so defaultResId is already -1 here and the fields keep the values
        // just read.
        if (focusImg == defaultResId || focusSucceedImg == defaultResId || focusFailImg == defaultResId) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 123))
            
        }
    }

    val defaultResId = -1

    var focusImg = -1
    var focusSucceedImg = -1
    var focusFailImg = -1
}
