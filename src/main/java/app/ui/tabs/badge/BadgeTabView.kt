/*
 * Shows a tab with an icon, a label and either a number badge or a dot. Setters store values in
 * the m-fields and update the widgets only once the binding exists. onAttachedToWindow inflates
 * the layout, applies TabStyle and replays the stored values, so setters may run before attach.
 */
package app.ui.tabs.badge

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.R
import app.ui.databinding.KitsItemTabBinding
import core.kit.base.ui.tab.model.TabStyle

// attrs is accepted but not passed on to the superclass
class BadgeTabView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, null, defStyle), Badgeable {

    lateinit var binding: KitsItemTabBinding
    var mResId: Int = 0
    var mName: CharSequence = ""
    var mBadgeNumber: Int = 0
    var mBadgeShow: Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The inflated layout is added to this view, which makes it the child whose widgets the
        // setters reach.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.kits_item_tab,
            this@BadgeTabView,
            true
        )
        binding.let {
            // A negative TabStyle.textSize keeps the layout's own size.
            if (TabStyle.textSize >= 0) {
                it.label.textSize = TabStyle.textSize
            }
            // A textColorRes of 0 keeps the layout's own colour.
            if (TabStyle.textColorRes != 0) {
                val color = ContextCompat.getColorStateList(context, TabStyle.textColorRes)
                it.label.setTextColor(color)
            }
            it.label.typeface = Typeface.DEFAULT
            it.icon.setImageResource(mResId)
            it.label.text = mName
            it.root.isSelected = isSelected
            // Order matters: setBadge(Boolean) runs last and hides the number. For example, a
            // stored number 3 with show false leaves both badges hidden.
            setBadge(mBadgeNumber)
            setBadge(mBadgeShow)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    /**
     * Shows the count for any positive number and always hides the dot; zero or a negative number
     * hides both.
     */
    override fun setBadge(number: Int) {
        mBadgeNumber = number
        // Before attach the value is only stored, to be applied in onAttachedToWindow.
        if (!this::binding.isInitialized) return
        val b = binding
        b.dot.visibility = View.GONE
        if (number > 0) {
            b.badge.visibility = View.VISIBLE
            b.badge.text = number.toString()
        } else {
            b.badge.visibility = View.GONE
        }
    }

    /**
     * The dot and the number badge exclude each other, so this always hides the number.
     */
    override fun setBadge(show: Boolean) {
        mBadgeShow = show
        if (!this::binding.isInitialized) return
        val b = binding
        b.badge.visibility = View.GONE
        if (show) {
            b.dot.visibility = View.VISIBLE
        } else {
            b.dot.visibility = View.GONE
        }
    }

    fun setImageResource(imageResId: Int) {
        this.mResId = imageResId
        if (!this::binding.isInitialized) return
        val b = binding
        b.icon.setImageResource(imageResId)
    }

    fun setText(text: CharSequence) {
        this.mName = text
        if (!this::binding.isInitialized) return
        val b = binding
        b.label.text = text
    }
}
