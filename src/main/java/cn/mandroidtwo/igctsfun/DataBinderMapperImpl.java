/*
 * Maps layout resource ids to binding classes for the data binding library. getDataBinder compares
 * the given id with each listed R.layout id in turn and builds the matching binding on the already
 * inflated view. getLayoutId turns a root view's tag back into a layout id by reflection over
 * R.layout. Neither method keeps state, so calls may come in any order, and a layout that is not
 * listed gets null or 0, leaving the caller without a binding from this mapper.
 */
package cn.mandroidtwo.igctsfun;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.render.binding.SimpleNativeBinding;
import app.ads.ui.databinding.OpenDialogAdBinding;
import app.api.core.databinding.ActivityBinding;
import app.cleanup.module.databinding.RecommendBinding;
import app.core.scenes.databinding.ItemBinding;
import app.home.CleanupItemBinding;
import app.launch3.progress.TabBinding;
import app.modules.open.databinding.OpenActivityContainerTitleBinding;
import base.scenes.module.databinding.FragmentToolsBinding;
import app.module.cleanup.core.databinding.CleanupFragmentPointBinding;
import core.scenes.cleanup.databinding.JunkDetailBinding;
import app.cleaner.junk.databinding.JunkDetailViews;
import app.drawing.views.JunkViewHolderViews;

/** The app module's binding mapper: the app's own layouts and their binding classes (the main screen, the ad page and dialog, the native-ad renderers, the title container, the recommended-scenes view and its rows, the home page and its rows, the tools page, the points page and its rows, the junk detail page and its group and entry rows, the junk classify rows, the scene step page, the document cleaner). */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The binding class is chosen from layoutId alone and the view's tag is never read, so the
     * caller must pass the id the view was really inflated from, or the constructor will search
     * for ids that are absent. Resource ids differ per layout name, so at most one branch can
     * match and the order of the checks does not change the result.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tab layout bt8 goes to TabBinding; this branch and every one below it passes the
        // component and view straight to a new binding, so each call creates a fresh object with
        // no caching.
        if (layoutId == R.layout.bt8) {
            return new TabBinding(component, view);
        }
        // The ad page, the ad dialog and the simple native-ad renderer each have their own binding
        // class.
        if (layoutId == R.layout.api_activity_ad) {
            return new ActivityBinding(component, view);
        }
        if (layoutId == R.layout.open_dialog_ad) {
            return new OpenDialogAdBinding(component, view);
        }
        if (layoutId == R.layout.ad_render_simple_native) {
            return new SimpleNativeBinding(component, view);
        }
        if (layoutId == R.layout.open_activity_container_title) {
            return new OpenActivityContainerTitleBinding(component, view);
        }
        if (layoutId == R.layout.scenes_item_landing_guide) {
            return new ItemBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_tx_reconmend) {
            return new RecommendBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_item_menu_header) {
            // The full package name keeps this class apart from the imported ItemBinding, which
            // serves scenes_item_landing_guide above.
            return new app.ui.ids.databinding.ItemBinding(component, view);
        }
        // Each kind of home menu row, whether plus, plain or character, has its own layout and
        // binding class.
        if (layoutId == R.layout.cleanup_item_menu_home_plus) {
            return new app.ui.ids.databinding.MenuItemViews(component, view);
        }
        if (layoutId == R.layout.cleanup_item_menu_home) {
            return new app.ui.ids.views.HomeMenuItemViews(component, view);
        }
        if (layoutId == R.layout.cleanup_item_menu_chara) {
            return new app.ui.ids.binding.CharacterItemBinding(component, view);
        }
        if (layoutId == R.layout.scenes_item_menu_jump) {
            return new app.base.scenes.databinding.MenuJumpItemBinding(component, view);
        }
        if (layoutId == R.layout.scenes_item_home_footer) {
            return new app.core.scenes.databinding.FooterBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_fragment_home) {
            return new app.ui.ids.databinding.HomeBinding(component, view);
        }
        // FragmentToolsBinding finds the title bar and the tool grid by id in its constructor and
        // binds nothing afterwards, since its executeBindings is empty.
        if (layoutId == R.layout.cleanupx_fragment_tools) {
            return new FragmentToolsBinding(component, view);
        }
        if (layoutId == R.layout.cleanupx_tools_item_menu) {
            return new app.cleanup.tools.databinding.UrlUtils(component, view);
        }
        // The points page and its point rows are two layouts with two classes.
        if (layoutId == R.layout.cleanup_fragment_point) {
            return new CleanupFragmentPointBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_item_point) {
            return new CleanupItemBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_item_junk_classify) {
            return new app.cleanup.res.databinding.NewsTabBinding(component, view);
        }
        // The junk detail page, then its group rows, which go to JunkViewHolderViews, and its
        // entry rows, which go to JunkDetailViews.
        if (layoutId == R.layout.cleanup_fragment_junk_detail) {
            return new JunkDetailBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_item_junk_detail_parent) {
            return new JunkViewHolderViews(component, view);
        }
        if (layoutId == R.layout.cleanup_item_junk_detail_child) {
            return new JunkDetailViews(component, view);
        }
        // The envelope test has an activity layout here and a fragment layout further down, each
        // with its own class.
        if (layoutId == R.layout.scenes_activity_envelope_test) {
            return new com.feature.scenes.databinding.EnvelopeTestBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_fragment_document_clean) {
            // Named in full to keep it apart from app.ui.ids.databinding.HomeBinding, which serves
            // cleanup_fragment_home above.
            return new app.cleanup.databinding.HomeBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_fragment_document_sort_clean) {
            return new app.cleanup.databinding.DocumentSortCleanBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_item_child_document) {
            return new app.resources.databinding.CleanupItemChildDocumentBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_item_media_catogry) {
            // This media category row class shares its simple name NewsListBinding with the class
            // in another package that serves layout_new_title_bar below.
            return new app.cleaner.res.databinding.NewsListBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_sort_item) {
            return new app.cleanup.module.databinding.SortItemBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_activity_media_clean) {
            return new com.cleanup.cylelor.databinding.CleanupActivityCyleLorBinding(component, view);
        }
        if (layoutId == R.layout.scenes_fragment_security_check) {
            return new app.scenes.lib.databinding.ScenesFragmentSecurityCheckBinding(component, view);
        }
        if (layoutId == R.layout.scenes_fragment_cool_down) {
            return new app.scenes.lib.databinding.ScenesFragmentCoolDownBinding(component, view);
        }
        // The two web layouts, the embedded page and its toolbar.
        if (layoutId == R.layout.pi__layout_web_embed) {
            return new app.common.core.pipe.databinding.PiLayoutWebEmbedBinding(component, view);
        }
        if (layoutId == R.layout.pi__layout_web_toolbar) {
            return new app.feature.shared.web.databinding.WebToolbarBinding(component, view);
        }
        if (layoutId == R.layout.layout_new_title_bar) {
            return new common.scenes.res.databinding.NewsListBinding(component, view);
        }
        if (layoutId == R.layout.audio_adapter_item) {
            return new app.databinding.AudioItemBinding(component, view);
        }
        if (layoutId == R.layout.dust_fragment) {
            return new com.vellafen.sceneslib.databinding.DustFragmentBinding(component, view);
        }
        if (layoutId == R.layout.scenes_fragment_envelope_test) {
            return new com.vellafen.sceneslib.databinding.ScenesFragmentEnvelopeTestBinding(component, view);
        }
        if (layoutId == R.layout.scenes_fragment_landing_header_envelope) {
            return new app.scenes.databinding.ScenesFragmentLandingHeaderEnvelopeBinding(component, view);
        }
        if (layoutId == R.layout.scenes_item_host_delay) {
            return new app.scenes.databinding.DelayViewBinding(component, view);
        }
        if (layoutId == R.layout.libcommon_layout_cash_progress) {
            return new app.lib.common.base.databinding.ProgressViewHolder(component, view);
        }
        if (layoutId == R.layout.scenes_fragment_network_test) {
            return new app.scenes.databinding.NetworkTestBinding(component, view);
        }
        if (layoutId == R.layout.scenes_fragment_landing_content_report) {
            return new app.scenes.databinding.ContentBinding(component, view);
        }
        if (layoutId == R.layout.scenes_fragment_landing_header_report) {
            return new app.scenes.main.databinding.ReportBinding(component, view);
        }
        if (layoutId == R.layout.scenes_fragment_junk) {
            return new app.scenes.module.databinding.ScenesJunkBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_fragment_video_clean) {
            // A second UrlUtils, in a different package from the one serving
            // cleanupx_tools_item_menu, binds the video clean page.
            return new com.cleanup.video.databinding.UrlUtils(component, view);
        }
        if (layoutId == R.layout.cleanup_fragment_media_clean) {
            return new app.cleanup.ui.databinding.CleanupFragmentCyleLorBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_item_media_child) {
            return new com.cleanup.resources.databinding.CleanupItemViews(component, view);
        }
        if (layoutId == R.layout.cleanup_fragment_img_clean) {
            return new app.media.clean.databinding.CleanupFragmentImgCleanBinding(component, view);
        }
        if (layoutId == R.layout.scenes_fragment_network_check) {
            return new app.databinding.NetworkCheckBinding(component, view);
        }
        if (layoutId == R.layout.scenes_fragment_landing_header_network_check) {
            // The network check page and its header are separate layouts bound by
            // NetworkCheckBinding and NetworkCheckBinding2.
            return new app.databinding.NetworkCheckBinding2(component, view);
        }
        if (layoutId == R.layout.scenes_item_wifi_device) {
            return new app.core.scenes.databinding.WifiBinding(component, view);
        }
        if (layoutId == R.layout.scenes_item_wifi_device_detail) {
            return new app.base.scenes.databinding.WifiDeviceDetailBinding(component, view);
        }
        // Gallery preview and recycled layouts follow: the activities, the fragment and their
        // rows.
        if (layoutId == R.layout.cleanupx_activity_preview) {
            return new app.module.gallery.databinding.CleanupxActivityPreviewBinding(component, view);
        }
        if (layoutId == R.layout.cleanupx_item_gallery_preview) {
            return new app.cleanup.gallery.databinding.ItemGalleryPreviewBinding(component, view);
        }
        if (layoutId == R.layout.cleanupx_activity_recycled) {
            return new app.core.gallery.databinding.ActivityRecycledBinding(component, view);
        }
        if (layoutId == R.layout.cleanupx_fragment_recycled) {
            return new app.gallery.ui.databinding.RecycledBinding(component, view);
        }
        if (layoutId == R.layout.cleanupx_item_recycled) {
            return new app.cleanup.gallery.databinding.PrimaryManager(component, view);
        }
        if (layoutId == R.layout.news_fragment_hot_news) {
            return new app.news.hot.ui.databinding.DustViewHolder(component, view);
        }
        if (layoutId == R.layout.ec__layout_empty_screen) {
            return new app.ads.databinding.FragmentEmptyScreenBinding(component, view);
        }
        // MagnifierBinding's constructor looks up its views by id and tags the root view with the
        // binding itself.
        if (layoutId == R.layout.magnifier_fragment) {
            return new com.app.scenes.databinding.MagnifierBinding(component, view);
        }
        if (layoutId == R.layout.news_fragment_container) {
            return new app.core.feature.news.databinding.FragmentNewsContainerBinding(component, view);
        }
        if (layoutId == R.layout.libcommon_fragment_gift_big_dialog) {
            return new app.gift.databinding.DialogBinding(component, view);
        }
        // Any id not matched above, 0 included, gets null rather than an exception, so callers
        // must check the result.
        return null;
    }

    /**
     * Layouts with a merge root inflate into several root views and come through this overload; it
     * returns null for every id, so none of them gets a binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Example: the tag layout/cleanupx_fragment_tools_0 loses its seven-character prefix layout/
     * and its two-character suffix _0, which leaves cleanupx_fragment_tools, and the static field
     * of that name in R.layout supplies the id.
     */
    @Override
    public int getLayoutId(String tag) {
        // a layout that is inflated first and bound afterwards carries its root tag layout/<name>_0, as data
        // binding writes it: the layout of that name
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            // A null tag, a tag outside the layout/ prefix, or one with another suffix such as _1
            // gives 0, meaning no layout.
            return 0;
        }
        try {
            // getInt(null) works because R.layout fields are public static ints, and the name must
            // match a field exactly, case included.
            return R.layout.class.getField(tag.substring("layout/".length(), tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            // A name with no such field makes getField throw NoSuchFieldException, a
            // ReflectiveOperationException, so that tag also maps to 0.
            return 0;
        }
    }
}
