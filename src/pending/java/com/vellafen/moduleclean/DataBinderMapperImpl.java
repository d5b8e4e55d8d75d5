/*
 * Resolves this module's data-binding layouts in both directions. getDataBinder turns a layout
 * resource id and an inflated root view into a ViewDataBinding, and getLayoutId turns a layout tag
 * string back into a resource id. Two static tables hold the shared state:
 * INTERNAL_LAYOUT_ID_LOOKUP maps resource ids to small local indices that drive a switch, and
 * InnerLayoutIdLookup.sKeys maps decoded tag strings to resource ids. Both tables are filled in
 * static initializers, so they are complete before any method runs. getDataBinderMappers returns
 * twenty mappers from other packages, and getDataBinderForViews covers the multi-view form without
 * building a binding.
 */
package com.vellafen.moduleclean;

import app.module.clean.databinding.CleanupItemMenuBinding;
import app.module.clean.databinding.CleanupTencentCleanHeaderBinding;
import app.module.clean.databinding.CleanupRecommendItemBinding;
import app.module.clean.databinding.CleanupTxJunkContainerBinding;
import app.module.clean.databinding.PopupViewModel;
import app.module.clean.databinding.CleanupItemMediaChildBinding;
import app.module.clean.databinding.CleanupTabsBinding;
import app.module.clean.databinding.CountdownDialog;
import app.module.clean.databinding.BiAction;
import app.module.clean.databinding.CleanupItemJunkClassifyBinding;
import app.module.clean.databinding.CleanupSortPopWindowBinding;
import app.module.clean.databinding.BrowserChromeClient;
import app.module.clean.databinding.CleanupItemCyleLorBinding;
import app.module.clean.databinding.CleanupViewModel;
import app.module.clean.databinding.ResultDialog;
import app.module.clean.databinding.CleanupTxReconmendBinding;
import app.module.clean.databinding.CoroutineHelper;
import app.module.clean.databinding.LayoutChangeListener;
import app.module.clean.databinding.RedPacketDialogFragment;
import app.module.clean.databinding.BaseDialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.databinding.DataBindingComponent;
import support.databinding.DataBinderMapper;

/**
 * The class has no instance fields; every method reads only the static tables, so separate
 * instances give identical results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local indices run from 1 to 21 and none is 0, because SparseIntArray.get returns 0 for an
   * absent key. The checks localizedLayoutId > 0 rely on this to tell an unknown layout from a
   * known one. A new layout would take the next number, 22, and needs its own put and switch case.
   */
  private static final int LAYOUT_CLEANUPACTIVITYMEDIACLEAN = 1;

  private static final int LAYOUT_CLEANUPDIALOGNORMAL = 2;

  private static final int LAYOUT_CLEANUPFRAGMENTDOCUMENTCLEAN = 3;

  private static final int LAYOUT_CLEANUPFRAGMENTDOCUMENTSORTCLEAN = 4;

  private static final int LAYOUT_CLEANUPFRAGMENTIMGCLEAN = 5;

  private static final int LAYOUT_CLEANUPFRAGMENTMEDIACLEAN = 6;

  private static final int LAYOUT_CLEANUPFRAGMENTTENCENTCLEAN = 7;

  private static final int LAYOUT_CLEANUPFRAGMENTVIDEOCLEAN = 8;

  private static final int LAYOUT_CLEANUPITEMCHILDDOCUMENT = 9;

  private static final int LAYOUT_CLEANUPITEMJUNKCLASSIFY = 10;

  private static final int LAYOUT_CLEANUPITEMMEDIACATOGRY = 11;

  private static final int LAYOUT_CLEANUPITEMMEDIACHILD = 12;

  private static final int LAYOUT_CLEANUPITEMMEDIACLEAN = 13;

  private static final int LAYOUT_CLEANUPITEMMENU = 14;

  private static final int LAYOUT_CLEANUPRECOMMENDITEM = 15;

  private static final int LAYOUT_CLEANUPSORTITEM = 16;

  private static final int LAYOUT_CLEANUPSORTPOPWINDOW = 17;

  private static final int LAYOUT_CLEANUPTABS = 18;

  private static final int LAYOUT_CLEANUPTENCENTCLEANHEADER = 19;

  private static final int LAYOUT_CLEANUPTXJUNKCONTAINER = 20;

  /**
   * 21 is both the highest index and the number of layouts, which matches the capacity 21 given to
   * the SparseIntArray below and to the HashMap in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_CLEANUPTXRECONMEND = 21;

  // Maps this module's layout resource ids to the local indices used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put pairs a resource id from LayoutIds with its local index. If two resource ids were
    // equal, the later put would replace the earlier one and that layout's index could never be
    // reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_activity_media_clean, LAYOUT_CLEANUPACTIVITYMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_dialog_normal, LAYOUT_CLEANUPDIALOGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_fragment_document_clean, LAYOUT_CLEANUPFRAGMENTDOCUMENTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_fragment_document_sort_clean, LAYOUT_CLEANUPFRAGMENTDOCUMENTSORTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_fragment_img_clean, LAYOUT_CLEANUPFRAGMENTIMGCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_fragment_media_clean, LAYOUT_CLEANUPFRAGMENTMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_fragment_tencent_clean, LAYOUT_CLEANUPFRAGMENTTENCENTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_fragment_video_clean, LAYOUT_CLEANUPFRAGMENTVIDEOCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_item_child_document, LAYOUT_CLEANUPITEMCHILDDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_item_junk_classify, LAYOUT_CLEANUPITEMJUNKCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_item_media_catogry, LAYOUT_CLEANUPITEMMEDIACATOGRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_item_media_child, LAYOUT_CLEANUPITEMMEDIACHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_item_media_clean, LAYOUT_CLEANUPITEMMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_item_menu, LAYOUT_CLEANUPITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_recommend_item, LAYOUT_CLEANUPRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_sort_item, LAYOUT_CLEANUPSORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_sort_pop_window, LAYOUT_CLEANUPSORTPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_tabs, LAYOUT_CLEANUPTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_tencent_clean_header, LAYOUT_CLEANUPTENCENTCLEANHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_tx_junk_container, LAYOUT_CLEANUPTXJUNKCONTAINER);
    // This is the last entry, giving index 21. When the resource ids are distinct, the table then
    // holds 21 pairs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.vellafen.moduleclean.LayoutIds.cleanup_tx_reconmend, LAYOUT_CLEANUPTXRECONMEND);
  }

  /**
   * The result comes in two steps. First the resource id is translated to a local index, then the
   * root view's tag is checked against the string expected for that layout before the matching
   * binding is built from the given component and view. For example, a layoutId equal to
   * LayoutIds.cleanup_tabs yields index 18, selects case LAYOUT_CLEANUPTABS, and returns a new
   * CleanupTabsBinding when the tag matches.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module is absent from the table, so get yields 0, the whole block
    // is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the index is known to be positive, so views of layouts outside
      // this module are never inspected. A missing tag on a known layout throws RuntimeException
      // rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 96));
      }
      // Each layout's root tag must match the expected tag before its binding is created.
      switch(localizedLayoutId) {
        // The expected tag is decoded on each call and compared with equals against the tag
        // object, so a tag of another type or a different string fails the test. A failure throws
        // IllegalArgumentException, whose message is assembled from decoded bytes, a new
        // StringBuilder and the tag itself.
        case  LAYOUT_CLEANUPACTIVITYMEDIACLEAN: {
          if (support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 44).equals(tag)) {
            return new LayoutChangeListener(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.buildMessage(new byte[] {  }, 198, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPDIALOGNORMAL: {
          if (support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 177).equals(tag)) {
            return new app.module.clean.databinding.CleanupDialogNormalBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.buildMessage(new byte[] {  }, 219, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTDOCUMENTCLEAN: {
          // This case decodes with ByteStringDecoder.decryptBase64 and builds its message with
          // formatMessage. The cases alternate between the two decoders and the two message
          // helpers, and each call passes its own key number as the second argument.
          if (app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 125).equals(tag)) {
            return new PopupViewModel(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.formatMessage(new byte[] {  }, 227, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTDOCUMENTSORTCLEAN: {
          if (support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 114).equals(tag)) {
            return new BaseDialog(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.buildMessage(new byte[] {  }, 62, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTIMGCLEAN: {
          if (support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 10).equals(tag)) {
            return new CountdownDialog(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.formatMessage(new byte[] {  }, 1, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTMEDIACLEAN: {
          if (app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 148).equals(tag)) {
            return new BrowserChromeClient(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.formatMessage(new byte[] {  }, 171, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTTENCENTCLEAN: {
          if (app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 228).equals(tag)) {
            return new CoroutineHelper(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.buildMessage(new byte[] {  }, 35, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTVIDEOCLEAN: {
          if (support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 190).equals(tag)) {
            return new BiAction(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.buildMessage(new byte[] {  }, 70, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMCHILDDOCUMENT: {
          if (support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 73).equals(tag)) {
            return new ResultDialog(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.buildMessage(new byte[] {  }, 50, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMJUNKCLASSIFY: {
          if (app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 253).equals(tag)) {
            // Every successful case constructs a new object, so two calls for the same view return
            // two separate bindings; nothing is cached here.
            return new CleanupItemJunkClassifyBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.formatMessage(new byte[] {  }, 182, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMEDIACATOGRY: {
          if (app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 206).equals(tag)) {
            return new RedPacketDialogFragment(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.buildMessage(new byte[] {  }, 147, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMEDIACHILD: {
          if (support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 87).equals(tag)) {
            return new CleanupItemMediaChildBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.formatMessage(new byte[] {  }, 126, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMEDIACLEAN: {
          if (support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 117).equals(tag)) {
            return new CleanupItemCyleLorBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.formatMessage(new byte[] {  }, 187, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMENU: {
          if (app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 126).equals(tag)) {
            return new CleanupItemMenuBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.buildMessage(new byte[] {  }, 190, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPRECOMMENDITEM: {
          if (support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 172).equals(tag)) {
            return new CleanupRecommendItemBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.formatMessage(new byte[] {  }, 236, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPSORTITEM: {
          if (support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 75).equals(tag)) {
            return new CleanupViewModel(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.buildMessage(new byte[] {  }, 195, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPSORTPOPWINDOW: {
          if (app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 210).equals(tag)) {
            return new CleanupSortPopWindowBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.buildMessage(new byte[] {  }, 222, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPTABS: {
          if (support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 166).equals(tag)) {
            return new CleanupTabsBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.formatMessage(new byte[] {  }, 154, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPTENCENTCLEANHEADER: {
          if (app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 24).equals(tag)) {
            return new CleanupTencentCleanHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.buildMessage(new byte[] {  }, 225, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPTXJUNKCONTAINER: {
          if (app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 249).equals(tag)) {
            return new CleanupTxJunkContainerBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.formatMessage(new byte[] {  }, 201, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPTXRECONMEND: {
          if (support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 214).equals(tag)) {
            return new CleanupTxReconmendBinding(component, view);
          }
          // This is the last case. The switch has no default branch, but the lookup table stores
          // only indices 1 to 21, each of which has a case here.
          throw new IllegalArgumentException(app.util.text.DimensionUtils.SpanHelper.buildMessage(new byte[] {  }, 217, new StringBuilder(), tag));
        }
      }
    }
    // Execution reaches this line only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP,
    // because every case either returns or throws.
    return null;
  }

  /**
   * Handles a layout supplied as several root views. A null or empty array returns null before any
   * lookup, which also guarantees that views[0] exists below.
   */
  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and a null tag on a known layout throws just as in
      // getDataBinder.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 163));
      }
      // The switch has no cases, so a known layout whose first view has a tag falls through and
      // returns null; the only way this method can throw is the null-tag path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: it returns the resource id stored under the tag
   * in InnerLayoutIdLookup.sKeys, or 0 when the tag is null or unknown. Here 0 means not found,
   * just as it does in the local index table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag found here yields a resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local index.
    // For example, the key stored for LayoutIds.cleanup_item_menu returns that id, and
    // getDataBinder would then map it to 14.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning tmpVal directly for an unknown tag would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> getDataBinderMappers() {
    // A new list is built on every call, so callers may change it without affecting later calls.
    // The initial capacity 20 equals the number of mappers added, so the list never grows while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.gallery.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
    result.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    // The mappers keep the order in which they were added, one instance each, twenty in all.
    return result;
  }

  // Maps layout tags to this module's layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 21 gives a HashMap table of 32 buckets with a resize threshold of 24
     * at the default load factor 0.75, so all 21 entries fit without rehashing. The map is public
     * and static, and getLayoutId reads it on every call.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key is a decoded tag string and each value the resource id it stands for. Keys must
      // be distinct, because a second put with an equal key would replace the first and make one
      // resource id unreachable from getLayoutId.
      sKeys.put(app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 9), com.vellafen.moduleclean.LayoutIds.cleanup_activity_media_clean);
      sKeys.put(support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 43), com.vellafen.moduleclean.LayoutIds.cleanup_dialog_normal);
      sKeys.put(support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 172), com.vellafen.moduleclean.LayoutIds.cleanup_fragment_document_clean);
      sKeys.put(app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 221), com.vellafen.moduleclean.LayoutIds.cleanup_fragment_document_sort_clean);
      sKeys.put(app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 234), com.vellafen.moduleclean.LayoutIds.cleanup_fragment_img_clean);
      sKeys.put(app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 195), com.vellafen.moduleclean.LayoutIds.cleanup_fragment_media_clean);
      sKeys.put(app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 60), com.vellafen.moduleclean.LayoutIds.cleanup_fragment_tencent_clean);
      sKeys.put(support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 156), com.vellafen.moduleclean.LayoutIds.cleanup_fragment_video_clean);
      sKeys.put(support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 237), com.vellafen.moduleclean.LayoutIds.cleanup_item_child_document);
      sKeys.put(support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 224), com.vellafen.moduleclean.LayoutIds.cleanup_item_junk_classify);
      sKeys.put(app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 247), com.vellafen.moduleclean.LayoutIds.cleanup_item_media_catogry);
      sKeys.put(support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 187), com.vellafen.moduleclean.LayoutIds.cleanup_item_media_child);
      sKeys.put(app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 5), com.vellafen.moduleclean.LayoutIds.cleanup_item_media_clean);
      sKeys.put(app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 83), com.vellafen.moduleclean.LayoutIds.cleanup_item_menu);
      sKeys.put(app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 162), com.vellafen.moduleclean.LayoutIds.cleanup_recommend_item);
      sKeys.put(app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 121), com.vellafen.moduleclean.LayoutIds.cleanup_sort_item);
      sKeys.put(app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 146), com.vellafen.moduleclean.LayoutIds.cleanup_sort_pop_window);
      sKeys.put(app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 134), com.vellafen.moduleclean.LayoutIds.cleanup_tabs);
      sKeys.put(app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 39), com.vellafen.moduleclean.LayoutIds.cleanup_tencent_clean_header);
      sKeys.put(support.common.codec.KeyedByteDecoder.StringDecoder.decode(new byte[] {  }, 133), com.vellafen.moduleclean.LayoutIds.cleanup_tx_junk_container);
      // After this last put the map holds 21 entries if all keys are distinct, one for each layout
      // in INTERNAL_LAYOUT_ID_LOOKUP, so every layout can be reached both by tag and by resource
      // id.
      sKeys.put(app.util.bytes.ByteStrings.ByteStringDecoder.decryptBase64(new byte[] {  }, 219), com.vellafen.moduleclean.LayoutIds.cleanup_tx_reconmend);
    }
  }
}
