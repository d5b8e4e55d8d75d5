/*
 * Runs a two-page app manager screen: a tab strip over a ViewPager, a search field, a toolbar and
 * an uninstall button, backed by a DownloadState view model whose LiveData fields are observed for
 * the activity's lifetime. onCreate wires everything in a fixed order: it looks up the views, gets
 * and observes the model, hands the activity itself to each listener, then builds the tabs from a
 * label list and links tabs and pager in both directions. The companion's static helpers give
 * those listener classes the private views and model, redraw one tab, and show a sort popup under
 * a tab. onResume checks an app-op for this package and logs whether it is granted.
 */
package app.manager

import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout

import app.context.AppContext
import com.cleaner.cleanup.module.LayoutRes
import com.cleaner.cleanup.module.R
import app.download.dao.DownloadState
import app.home.log.AppLog
import app.clean.tabs.TabPagerAdapter
import com.cleaner.cleanup.module.ui.manager.AnimationHelper
import app.cleanup.appsize.ui.Callback2 as BooleanChangeObserver
import app.cleanup.appsize.ui.FinishClickListener
import app.cleanup.appsize.ui.AppSizeFragment as FirstTabFragment
import app.cleanup.appsize.ui.StatusTextObserver as MessageChangeObserver
import app.cleanup.appsize.ui.NoopObserver
import app.cleanup.appsize.ui.PopupDismissListener
import com.cleaner.cleanup.module.ui.manager.PopupListener
import app.cleanup.appsize.ui.PrimaryManager as SecondTabFragment
import app.cleanup.appsize.ui.RadioOptionListener as SortCheckedListener
import com.cleaner.cleanup.module.ui.manager.SearchTextWatcher as StatusTextObserver
import app.cleanup.appsize.ui.TabSelectionHandler
import app.cleanup.appsize.ui.TabMenuClickListener as UninstallClickListener
import app.security.crypto.StringDecoder as TextDecoder

import androidx.appcompat.app.AppCompatActivity as BaseCompatActivity
import androidx.lifecycle.ViewModelProvider as ModelProvider
import app.security.crypto.StringDecoder

/**
 * The route annotation registers this activity under the path, so the router can open it by path
 * instead of by class.
 */
@Route(path = "/cl/fragment/app_manager")
class AppManagerActivity() : BaseCompatActivity() {
    /**
     * Holds the two page fragments made in onCreate and passed to TabPagerAdapter, so the pager's
     * page count follows this list.
     */
    var fragments: java.util.ArrayList<Fragment>? = null
    var pagerAdapter: TabPagerAdapter? = null
    /**
     * Every use goes through ?., but the later !! on the tab views makes a tab strip with at least
     * two tabs a precondition of onCreate.
     */
    private var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null
    /**
     * These lateinit views are set only in onCreate; reading one earlier, including through the
     * companion getters, throws UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: Toolbar
    private lateinit var searchInput: EditText
    private lateinit var searchButton: ImageView
    private lateinit var searchCloseButton: ImageView
    private lateinit var middleTextLayout: LinearLayout
    private lateinit var uninstallButton: LinearLayout
    private lateinit var uninstallSizeText: TextView
    private lateinit var titleLayout: LinearLayout
    private lateinit var firstTabView: TabLayout.TabView
    private lateinit var secondTabView: TabLayout.TabView
    /**
     * Replaced on each showPopupWindow call; the earlier window is not dismissed here.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Read only by one branch of showPopupWindow; as a lateinit it must be assigned before that
     * branch runs, or the read throws.
     */
    private lateinit var popupAnchorTab: TabLayout.TabView
    /**
     * Comes from ViewModelProvider in onCreate, so the same instance outlives configuration
     * changes of this activity.
     */
    lateinit var viewModel: DownloadState

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // hide the soft keyboard when a touch lands outside the focused EditText
        if (ev != null && ev.action == 0) {
            // Action 0 is ACTION_DOWN, so the test runs once per gesture, and only when an
            // EditText holds focus.
            val v = currentFocus
            if (v != null && v is EditText) {
                val l = intArrayOf(0, 0)
                // getLocationInWindow fills the array with the view's window x and y, which are
                // compared against the event's coordinates.
                v.getLocationInWindow(l)
                val left: Int = l.get(0)
                val top: Int = l.get(1)
                val bottom = (top + v.height)
                val right = (left + v.width)
                // Comparisons are strict, so a touch exactly on an edge counts as outside: a field
                // at left 40 and width 200 ends at 240, and a touch at x 240 hides the keyboard.
                val focusT =
                    (ev.x > left) && (ev.x < right) && (ev.y > top) && (ev.y < bottom)
                if (!focusT) {
                    hideKeyboard(v.windowToken)
                }
            }
        }

        // The event is always passed on, so the touched view still gets it after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.cleanup_fragment_app_manager_main)
        val window: Window = this.getWindow()
        // Colour 0 is fully transparent; with the stable and fullscreen layout flags below,
        // content is drawn behind the status bar.
        window.setStatusBarColor(0)
        val view = window.decorView

        @Suppress("DEPRECATION")
        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // From API 28 content may also extend into a display cutout on the short edges; the
        // attributes object must be written back for the change to apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        }


        // The !! makes each of these ids mandatory in the layout; a missing one throws
        // NullPointerException here rather than on first use.
        titleLayout =
                (findViewById<View>(R.id.title_layout) as LinearLayout?)!!


        toolbar = findViewById<View>(R.id.header_toolbar) as Toolbar
        viewPager = findViewById<View>(R.id.viewPager) as ViewPager?
        tabLayout = findViewById<View>(R.id.tabs) as TabLayout?
        searchInput =
                (findViewById<View>(R.id.search) as EditText?)!!
        searchButton =
                (findViewById<View>(R.id.search_button) as ImageView?)!!
        searchCloseButton =
                (findViewById<View>(R.id.search_close_button) as ImageView?)!!


        middleTextLayout =
                (findViewById<View>(R.id.middle_text) as LinearLayout?)!!

        uninstallButton =
                (findViewById<View>(R.id.unInstall_btn) as LinearLayout?)!!
        uninstallSizeText =
                (findViewById<View>(R.id.unInstall_btn_size) as TextView?)!!


        uninstallButton =
                (findViewById<View>(R.id.unInstall_btn) as LinearLayout?)!!


        // ViewModelProvider(this) scopes the model to this activity; the three observers are tied
        // to its lifecycle and stop when it is destroyed.
        viewModel = ModelProvider(this).get(DownloadState::class.java)
        (viewModel!!.message).observe(
            this, MessageChangeObserver(this)
        )
        (viewModel!!.pieceStatesFlow).observe(
            this, NoopObserver
        )
        (viewModel!!.running).observe(
            this, BooleanChangeObserver
        )

        titleLayout.setBackgroundResource(android.R.color.transparent)
        toolbar.navigationIcon =
                AppContext.getContext().resources.getDrawable(R.drawable.app_manager_back, null)
        // Each listener below receives the activity reference itself.
        toolbar.setNavigationOnClickListener(FinishClickListener(this))
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // colour string.
        toolbar.setTitleTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 96)))
        toolbar.title = TextDecoder.decode(byteArrayOf(), 99)
        searchInput.setOnFocusChangeListener(PopupListener(this))
        searchCloseButton.setOnClickListener(AnimationHelper(this))
        searchInput.addTextChangedListener(StatusTextObserver(this))


        uninstallButton.setOnClickListener(UninstallClickListener(this))


        // After removeAt(0) two labels remain, one for each of the two fragments added below, so
        // tab i and page i share an index.
        var tabStr: MutableList<String> = java.util.ArrayList()
        tabStr.add(StringDecoder.decode(byteArrayOf(), 57))
        tabStr.add(TextDecoder.decode(byteArrayOf(), 33))
        tabStr.add(StringDecoder.decode(byteArrayOf(), 118))
        tabStr.removeAt(0)


        // Creates one plain tab per remaining label, from defaultIndex 0; with two labels that
        // gives tabs 0 and 1.
        var i = defaultIndex
        while (i < tabStr.size) {
            tabLayout?.let { tabs ->
                val tab: TabLayout.Tab = tabs.newTab()
                tab.setText(tabStr[i])
                tabs.addTab(tab)
            }
            i++
        }
        // Gives each tab a custom view with its label and the popup indicator drawable; inflated
        // with a null parent, the tab supplies its own layout params.
        var i_ = defaultIndex
        while (i_ < tabStr.size) {
            val tabView: View =
                LayoutInflater.from((this)).inflate(LayoutRes.cleanup_app_manager_tab_item, null)
            val textView: TextView = tabView.findViewById<View>(R.id.tv) as TextView
            val imageView: ImageView = tabView.findViewById<View>(R.id.popup_item_checkbox) as ImageView


            textView.text = (tabStr[i_])
            imageView.background = resources.getDrawable(R.drawable.app_manager_pop_up)

            tabLayout?.getTabAt(i_)?.setCustomView(tabView)
            i_ = (i_ + 1)
        }
        // Index 1 is fixed, so fewer than two tabs makes the !! below throw.
        val firstTab = tabLayout?.getTabAt(defaultIndex)
        val secondTab = tabLayout?.getTabAt(1)
        firstTabView = firstTab?.view!!
        secondTabView = secondTab?.view!!

        // Page 0 and page 1, matching tabs 0 and 1.
        fragments = java.util.ArrayList()
        fragments!!.add(FirstTabFragment())
        fragments!!.add(SecondTabFragment())

        pagerAdapter = TabPagerAdapter(getSupportFragmentManager(), fragments!!)
        viewPager?.setAdapter(pagerAdapter)
        viewPager?.setCurrentItem(defaultIndex)
        // A limit of 3 is above the two pages, so both fragments stay alive once created.
        viewPager?.setOffscreenPageLimit(3)
        // Pager to tabs keeps the indicator in step with swipes; tabs to pager goes through
        // TabSelectionHandler, which gets the activity.
        viewPager?.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        )
        tabLayout?.addOnTabSelectedListener(TabSelectionHandler(this))
    }

    /**
     * Runs on each return to the foreground, so the grant state is read again after the user comes
     * back from elsewhere.
     */
    override fun onResume() {
        super.onResume()
        val tag = StringDecoder.decode(byteArrayOf(), 27)

        val accessOpPackage: String? = packageName

        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 119))

        var granted = false
        val appsOpsManager: AppOpsManager? =
            getSystemService(TextDecoder.decode(byteArrayOf(), 5)) as AppOpsManager
        // checkOpNoThrow returns a mode instead of throwing; the uid and package passed are this
        // app's own.
        val mode = appsOpsManager!!.checkOpNoThrow(
            StringDecoder.decode(byteArrayOf(), 164),
            android.os.Process.myUid(), accessOpPackage!!
        )
        // MODE_DEFAULT defers to the ordinary permission check; any other mode counts as granted
        // only when it is MODE_ALLOWED, so IGNORED or ERRORED give false.
        val result: Boolean = if (mode == AppOpsManager.MODE_DEFAULT) {
            (checkCallingOrSelfPermission(TextDecoder.decode(byteArrayOf(), 202)) == PackageManager.PERMISSION_GRANTED)
        } else {
            (mode == AppOpsManager.MODE_ALLOWED)
        }
        granted = result
        builder.append(granted)
        // The result is appended as true or false and only logged, not kept in a field.
        AppLog.log(tag, builder.toString())

    }

    /**
     * A null token does nothing; flag 2 is HIDE_NOT_ALWAYS, so a keyboard shown with SHOW_FORCED
     * stays open.
     */
    fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im =
                getSystemService(StringDecoder.decode(byteArrayOf(), 6)) as InputMethodManager
            im.hideSoftInputFromWindow(token, 2)
        }
    }

    companion object {
        /**
         * Serves as both the first tab index and the pager's starting page.
         */
        const val defaultIndex = 0

        @JvmStatic
        fun getSearchButton(app_manager: AppManagerActivity): ImageView {
            return app_manager!!.searchButton
        }

        @JvmStatic
        fun getViewModel(app_manager: AppManagerActivity): DownloadState {
            return app_manager!!.viewModel
        }

        @JvmStatic
        fun getUninstallSizeText(app_manager: AppManagerActivity): TextView {
            return app_manager!!.uninstallSizeText
        }

        @JvmStatic
        fun getMiddleTextLayout(app_manager: AppManagerActivity): LinearLayout {
            return app_manager!!.middleTextLayout
        }

        @JvmStatic
        fun getSearchInput(app_manager: AppManagerActivity): EditText {
            return app_manager!!.searchInput
        }

        @JvmStatic
        fun getSearchCloseButton(app_manager: AppManagerActivity): ImageView {
            return app_manager!!.searchCloseButton
        }

        /**
         * Rebuilds the same two-label list as onCreate and puts a freshly inflated view on tab
         * index with selectedImage as its indicator; index must be 0 or 1, or get throws
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun refreshTabItem(
            app_manager: AppManagerActivity,
            selectedImage: Int,
            index: Int
        ) {


            var tabStr: MutableList<String> = java.util.ArrayList()
            tabStr.add(TextDecoder.decode(byteArrayOf(), 39))
            tabStr.add(StringDecoder.decode(byteArrayOf(), 169))
            tabStr.add(TextDecoder.decode(byteArrayOf(), 231))
            tabStr.removeAt(0)


            val tabView: View = LayoutInflater.from((app_manager)).inflate(
                LayoutRes.cleanup_app_manager_tab_item,
                null
            )

            val textView: TextView = tabView.findViewById<View>(R.id.tv) as TextView
            val imageView: ImageView = tabView.findViewById<View>(R.id.popup_item_checkbox) as ImageView
            textView.text = tabStr.get(index)

            imageView.background =
                app_manager.resources.getDrawable(selectedImage)

            // Clearing first detaches the old custom view before the new one is attached.
            app_manager.tabLayout?.getTabAt(index)?.setCustomView(null)
            app_manager.tabLayout?.getTabAt(index)?.setCustomView(tabView)

        }

        /**
         * level chooses the layout, which radio buttons start checked, and the anchor; width is
         * always the first tab's width plus 100, e.g. a 180 px tab gives a 280 by 200 px popup.
         */
        @JvmStatic
        fun showPopupWindow(app_manager: AppManagerActivity, level: String) {
            var width = 0

            val inflater: LayoutInflater = LayoutInflater.from((app_manager))

            val contentView = when (level) {
                StringDecoder.decode(byteArrayOf(), 138) -> {
                    width = app_manager.firstTabView.width + 100
                    inflater.inflate(
                        LayoutRes.cleanup_app_manager_popup_window_use_frequency,
                        null
                    )
                }

                StringDecoder.decode(byteArrayOf(), 226) -> {
                    width = app_manager.firstTabView.width + 100
                    inflater.inflate(LayoutRes.cleanup_app_manager_popup_window_app_size, null)
                }

                else -> {
                    width = app_manager.firstTabView.width + 100
                    inflater.inflate(
                        LayoutRes.cleanup_app_manager_popup_window_install_time,
                        null
                    )
                }
            }
            // Every popup layout must hold btnOne, btnTwo and a popupList RadioGroup, or these
            // casts throw.
            val btnOne =
                contentView.findViewById<View>(R.id.btnOne) as RadioButton
            val btnTwo =
                contentView.findViewById<View>(R.id.btnTwo) as RadioButton


            // Each level reads its own pair of entries of pieceStatesFlow, indices 1 to 6; a null
            // value or a false entry leaves that button unchecked.
            when (level) {
                TextDecoder.decode(byteArrayOf(), 169) -> {
                    if (app_manager.viewModel.pieceStatesFlow.getValue()?.get(1) == true) {
                        btnOne.isChecked = true
                    }
                    if (app_manager.viewModel.pieceStatesFlow.getValue()?.get(2) == true) {
                        btnTwo.isChecked = true
                    }
                }

                StringDecoder.decode(byteArrayOf(), 141) -> {
                    if (app_manager.viewModel.pieceStatesFlow.getValue()?.get(3) == true) {
                        btnOne.isChecked = true
                    }
                    if (app_manager.viewModel.pieceStatesFlow.getValue()?.get(4) == true) {
                        btnTwo.isChecked = true
                    }

                }

                else -> {
                    if (app_manager.viewModel.pieceStatesFlow.getValue()?.get(5) == true) {
                        btnOne.isChecked = true
                    }
                    if (app_manager.viewModel.pieceStatesFlow.getValue()?.get(6) == true) {
                        btnTwo.isChecked = true
                    }


                }
            }

            val popupList =
                contentView.findViewById<View>(R.id.popupList) as RadioGroup //获取对应列表框

            //点击空白处隐藏弹出窗口

            app_manager.popupWindow =
                PopupWindow(contentView, width, 200) //设置view及其大小

            // A background drawable together with outside touches lets a tap outside the popup
            // dismiss it.
            app_manager.popupWindow!!.setBackgroundDrawable(
                app_manager.resources.getDrawable(R.drawable.bg_pop_window)
            ) //设置背景
            app_manager.popupWindow!!.isOutsideTouchable = true

            // showAsDropDown with offsets 0,0 puts the popup's top-left under the anchor's
            // bottom-left; when no branch matches, the window is built but not shown.
            when (level) {
                TextDecoder.decode(byteArrayOf(), 158) ->
                    app_manager.popupWindow!!.showAsDropDown(app_manager.firstTabView, 0, 0) //显示坐标
                StringDecoder.decode(byteArrayOf(), 242) -> {
                    app_manager.popupWindow!!.showAsDropDown(app_manager.popupAnchorTab, 0, 0)
                }

                StringDecoder.decode(byteArrayOf(), 52) ->
                    app_manager.popupWindow?.showAsDropDown(app_manager.secondTabView, 0, 0) //显示坐标
                else -> {

                }
            }
            // Attached after the buttons are pre-checked, so those initial states do not reach the
            // listener.
            popupList.setOnCheckedChangeListener(
                SortCheckedListener(app_manager, level)
            )

            // The dismiss listener also gets level, so it knows which popup closed.
            app_manager.popupWindow?.setOnDismissListener(
                PopupDismissListener(app_manager, level)
            )

        }
    }
}
