package app.ui.loading

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.R
import app.util.CoroutineUtils
import z.hol.loadingstate.LoadingStateLayout

class SwipeRefreshLoadingLayout(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {
    var emptyView: StateViewHolder
    var errorView: StateViewHolder
    var onReloadingListener: LoadingStateLayout.oooOoOoo? = null
    private var restoringState = false

    private val clickListener =
        View.OnClickListener { v ->
            when (v) {
                emptyView.itemView -> {
                    if (onReloadingListener != null) {
                        onReloadingListener!!.ooO0o0oO()
                    }
                }
                errorView.itemView -> {
                    if (onReloadingListener != null) {
                        onReloadingListener!!.oooO000()
                    }
                }
            }
        }

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.SwipeRefreshLoadingStateLayout,
            R.attr.loadingStateStyle,
            0
        )
        val emptyView =
            array.getResourceId(
                R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyLayout,
                R.layout.sls__layout_state_view
            )
        val errorView =
            array.getResourceId(
                R.styleable.SwipeRefreshLoadingStateLayout_lsErrorLayout,
                R.layout.sls__layout_state_view
            )
        val inflater = LayoutInflater.from(context)
        this.emptyView = StateViewHolder(inflater.inflate(emptyView, this, false))
        this.errorView = StateViewHolder(inflater.inflate(errorView, this, false))
        this.emptyView.itemView.setOnClickListener(clickListener)
        this.errorView.itemView.setOnClickListener(clickListener)
        val emptyIcon = array.getResourceId(
            R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyIcon,
            0
        )
        if (emptyIcon != 0) {
            this.emptyView.iconView?.setImageResource(emptyIcon)
        }
        val emptyText = array.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyText)
        if (!(emptyText == null || emptyText.isEmpty())) {
            this.emptyView.textView?.text = emptyText
        }
        val errorIcon =
            array.getResourceId(
                R.styleable.SwipeRefreshLoadingStateLayout_lsErrorIcon,
                0
            )
        if (errorIcon != 0) {
            this.errorView.iconView?.setImageResource(errorIcon)
        }
        val errorText = array.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorText)
        if (!(errorText == null || errorText.isEmpty())) {
            this.errorView.textView?.text = errorText
        }
        array.recycle()
        this.isSaveEnabled = false
        this.isSaveFromParentEnabled = false
        CoroutineUtils.hideView(this.emptyView.itemView)
        CoroutineUtils.hideView(this.errorView.itemView)
    }

    /**
     * Only this layout's own [LayoutParams] are accepted.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p != null && p is SwipeRefreshLoadingLayout.LayoutParams
    }

    /**
     * Default layout parameters wrap the content in both directions.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return SwipeRefreshLoadingLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Builds layout parameters from the given attributes.
     *
     * @param attrs the attributes to build the layout parameters from
     * @return a set of [LayoutParams] for this ViewGroup
     */
    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return SwipeRefreshLoadingLayout.LayoutParams(context, attrs)
    }

    /**
     * Places the empty and error views horizontally centered, below the top padding.
     *
     * @param changed This is a new size or position for this view
     * @param left Left position, relative to parent
     * @param top Top position, relative to parent
     * @param right Right position, relative to parent
     * @param bottom Bottom position, relative to parent
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val parentWidth = measuredWidth
        val parentHeight = measuredHeight
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child == emptyView.itemView || child == errorView.itemView) {
                val layoutParams = child.layoutParams
                val params = layoutParams as SwipeRefreshLoadingLayout.LayoutParams
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight

                // Be sure to respect margins
                val childX =
                    if (parentWidth - childWidth > 0) {
                        (parentWidth - childWidth) / 2
                    } else {
                        0
                    }

                // Note +- and padding
                child.layout(
                    params.leftMargin + childX,
                    params.topMargin + paddingTop,
                    params.leftMargin + childX + childWidth,
                    params.topMargin + paddingTop + childHeight
                )
            }
        }
    }

    /**
     * Measures the empty and error views against the padded size of this layout.
     *
     * @param widthMeasureSpec horizontal space requirements as imposed by the parent. The
     * requirements are encoded with [android.view.View.MeasureSpec].
     * @param heightMeasureSpec vertical space requirements as imposed by the parent. The
     * requirements are encoded with [android.view.View.MeasureSpec].
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child == emptyView.itemView || child == errorView.itemView) {
                val params = child.layoutParams
                val widthSpec =
                    if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                        MeasureSpec.EXACTLY
                    } else {
                        MeasureSpec.AT_MOST
                    }
                val heightSpec =
                    if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                        MeasureSpec.EXACTLY
                    } else {
                        MeasureSpec.AT_MOST
                    }
                child.measure(
                    MeasureSpec.makeMeasureSpec(
                        (measuredWidth - paddingLeft - paddingRight).toInt(), widthSpec
                    ),
                    MeasureSpec.makeMeasureSpec(
                        (measuredHeight - paddingTop - paddingBottom).toInt(),
                        heightSpec
                    )
                )
            }
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        restoringState = true
        val refreshing = this.isRefreshing
        super.onRestoreInstanceState(state)
        this.isRefreshing = refreshing
        restoringState = false
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        // State views are left untouched while the instance state is being restored
        if (!restoringState) {
            CoroutineUtils.hideView(emptyView.itemView)
            CoroutineUtils.hideView(errorView.itemView)
        }
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return if (!checkLayoutParams(p)) SwipeRefreshLoadingLayout.LayoutParams(p) else p
    }

    class StateViewHolder(view: View) {
        var textView: TextView? = null
        var iconView: ImageView? = null
        var itemView: View
            private set

        init {
            textView = view.findViewById<View>(android.R.id.text1) as TextView?
            iconView = view.findViewById<View>(android.R.id.icon) as ImageView?
            itemView = view
        }
    }

    class LayoutParams : ViewGroup.MarginLayoutParams {
        /**
         * Simple constructor to use when creating a view from code.
         *
         * @param width The width of the view, or one of the special constants from `LayoutParams`.
         * @param height The height of the view, or one of the special constants from `LayoutParams`.
         */
        constructor(width: Int, height: Int) : super(width, height)

        /**
         * Creates a new set of layout parameters from the given attributes.
         *
         * @param c The view context.
         * @param attrs The attribute set.
         */
        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)

        /**
         * Creates a new set of layout parameters with the specified width and height.
         *
         * @param source The existing layout parameters.
         */
        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }
}
