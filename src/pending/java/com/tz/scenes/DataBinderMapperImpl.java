/*
 * Resolves layout resource ids and layout tag strings to generated view-binding objects for 17
 * layouts, and lists 13 other mapper instances alongside itself. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small internal number from 1 to 17.
 * getDataBinder then switches on that number and checks the root view's tag before building the
 * matching binding class. getLayoutId goes the other way, from a tag string to a resource id,
 * through the InnerLayoutIdLookup table. Both tables are filled in static initializers, so they
 * are complete before any method can read them.
 */
package com.tz.scenes;

import app.scenes.ui.LayoutIds;
import app.scenes.ui.databinding.BaseDialog;
import app.scenes.ui.databinding.BiAction;
import app.scenes.ui.databinding.BrowserChromeClient;
import app.scenes.ui.databinding.CleanupViewModel;
import app.scenes.ui.databinding.CountdownDialog;
import app.scenes.ui.databinding.CoroutineHelper;
import app.scenes.ui.databinding.EcLayoutEmptyScreenBinding;
import app.scenes.ui.databinding.EsContentAdViewBinding;
import app.scenes.ui.databinding.LscLayoutBatChaKlContainerBinding;
import app.scenes.ui.databinding.NfFragmentScenesPreApkBinding;
import app.scenes.ui.databinding.NfFragmentScenesPreBinding;
import app.scenes.ui.databinding.NfFragmentScenesResultBinding;
import app.scenes.ui.databinding.RedPacketDialogFragment;
import app.scenes.ui.databinding.ResultDialog;
import app.scenes.ui.databinding.SceneTaskBinding;
import app.scenes.ui.databinding.UnlockAdVideoBinding;
import app.scenes.ui.databinding.UnlockTemp1Binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.security.crypto.ByteStringDecoder;
import app.text.format.message.TagMessages;
import lib.binding.DataBinderMapper;
import lib.binding.DataBindingComponent;
import app.security.crypto.KeyedByteDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run densely from 1 to 17 and must stay above zero, because
   * getDataBinder treats 0 as "layout not handled here".
   */
  private static final int LAYOUT_ECLAYOUTEMPTYSCREEN = 1;

  private static final int LAYOUT_ESCONTENTADVIEW = 2;

  private static final int LAYOUT_LSCLAYOUTBATCHAKLCONTAINER = 3;

  private static final int LAYOUT_LSCLAYOUTDIALOGLOCKSCREENCONTAINER = 4;

  private static final int LAYOUT_NFFRAGMENTGAMEPUSH = 5;

  private static final int LAYOUT_NFFRAGMENTSCENES = 6;

  private static final int LAYOUT_NFFRAGMENTSCENESAMIN = 7;

  private static final int LAYOUT_NFFRAGMENTSCENESBATRRYPRE = 8;

  private static final int LAYOUT_NFFRAGMENTSCENESCLIPPRE = 9;

  private static final int LAYOUT_NFFRAGMENTSCENESPRE = 10;

  private static final int LAYOUT_NFFRAGMENTSCENESPREAPK = 11;

  private static final int LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL = 12;

  private static final int LAYOUT_NFFRAGMENTSCENESRESULT = 13;

  private static final int LAYOUT_NFFRAGMENTSCENESTASK = 14;

  private static final int LAYOUT_ULLAYOUTUNLOCKADVIDEO = 15;

  private static final int LAYOUT_ULLAYOUTUNLOCKREDPACKPLUS = 16;

  private static final int LAYOUT_ULLAYOUTUNLOCKTEMP1 = 17;

  /**
   * Keyed by layout resource id, valued by the internal number; 17 is only the starting capacity,
   * and the field is public, static and mutable.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each resource id must appear once; a second put for the same id would replace the earlier
    // internal number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ec__layout_empty_screen, LAYOUT_ECLAYOUTEMPTYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.es_content_ad_view, LAYOUT_ESCONTENTADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.lsc__layout_bat_cha_kl_container, LAYOUT_LSCLAYOUTBATCHAKLCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.lsc__layout_dialog_lockscreen_container, LAYOUT_LSCLAYOUTDIALOGLOCKSCREENCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.nf_fragment_game_push, LAYOUT_NFFRAGMENTGAMEPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.nf_fragment_scenes, LAYOUT_NFFRAGMENTSCENES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.nf_fragment_scenes_amin, LAYOUT_NFFRAGMENTSCENESAMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.nf_fragment_scenes_batrry_pre, LAYOUT_NFFRAGMENTSCENESBATRRYPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.nf_fragment_scenes_clip_pre, LAYOUT_NFFRAGMENTSCENESCLIPPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.nf_fragment_scenes_pre, LAYOUT_NFFRAGMENTSCENESPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.nf_fragment_scenes_pre_apk, LAYOUT_NFFRAGMENTSCENESPREAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.nf_fragment_scenes_pre_app_install, LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.nf_fragment_scenes_result, LAYOUT_NFFRAGMENTSCENESRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.nf_fragment_scenes_task, LAYOUT_NFFRAGMENTSCENESTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ul__layout_unlock_ad_video, LAYOUT_ULLAYOUTUNLOCKADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ul__layout_unlock_red_pack_plus, LAYOUT_ULLAYOUTUNLOCKREDPACKPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ul__layout_unlock_temp1, LAYOUT_ULLAYOUTUNLOCKTEMP1);
  }

  @Override
  public List<DataBinderMapper> getMappers() {
    // Each call builds new instances; the initial capacity matches the 13 entries added below, and
    // the order of the list is the order in which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.dn.wc.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.vig.ads.embed.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any layout id outside the 17
    // registered ones falls through to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag decides which layout variant was inflated, so a missing tag cannot be
      // bound and is reported as a RuntimeException rather than by returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 94));
      }
      // Each case compares the tag with an expected string from a decoder call, using equals on
      // the string so a non-string tag simply fails the match. For example, the resource id
      // nf_fragment_scenes_pre maps to 10, reaches the case below, and yields an
      // NfFragmentScenesPreBinding only when the tag equals that case's expected string.
      switch(localizedLayoutId) {
        case  LAYOUT_ECLAYOUTEMPTYSCREEN: {
          if(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 93).equals(tag)) {
            return new EcLayoutEmptyScreenBinding(component, view);
          }
          // A tag that is present but differs from the expected string raises
          // IllegalArgumentException, with the message built from the actual tag value.
          throw new IllegalArgumentException(TagMessages.buildMessage(new byte[]{}, 35, new StringBuilder(), tag));
        }
        case  LAYOUT_ESCONTENTADVIEW: {
          if(ByteStringDecoder.decode(new byte[]{}, 137).equals(tag)) {
            return new EsContentAdViewBinding(component, view);
          }
          throw new IllegalArgumentException(TagMessages.buildMessage(new byte[]{}, 223, new StringBuilder(), tag));
        }
        case  LAYOUT_LSCLAYOUTBATCHAKLCONTAINER: {
          if(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 139).equals(tag)) {
            return new LscLayoutBatChaKlContainerBinding(component, view);
          }
          throw new IllegalArgumentException(TagMessages.buildMessage(new byte[]{}, 70, new StringBuilder(), tag));
        }
        case  LAYOUT_LSCLAYOUTDIALOGLOCKSCREENCONTAINER: {
          if(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 216).equals(tag)) {
            // The returned object is whatever class this case constructs, here BaseDialog, built
            // from the same component and view arguments.
            return new BaseDialog(component, view);
          }
          throw new IllegalArgumentException(TagMessages.buildMessage(new byte[]{}, 47, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTGAMEPUSH: {
          if(ByteStringDecoder.decode(new byte[]{}, 26).equals(tag)) {
            return new CountdownDialog(component, view);
          }
          throw new IllegalArgumentException(TagMessages.buildMessage(new byte[]{}, 120, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENES: {
          if(ByteStringDecoder.decode(new byte[]{}, 163).equals(tag)) {
            return new BiAction(component, view);
          }
          throw new IllegalArgumentException(TagMessages.buildMessage(new byte[]{}, 155, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESAMIN: {
          if(ByteStringDecoder.decode(new byte[]{}, 108).equals(tag)) {
            return new BrowserChromeClient(component, view);
          }
          // Some cases build their error message through buildTagMessage instead of buildMessage;
          // both receive the same kind of arguments, including the offending tag.
          throw new IllegalArgumentException(TagMessages.buildTagMessage(new byte[]{}, 181, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESBATRRYPRE: {
          if(ByteStringDecoder.decode(new byte[]{}, 69).equals(tag)) {
            return new CoroutineHelper(component, view);
          }
          throw new IllegalArgumentException(TagMessages.buildMessage(new byte[]{}, 98, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESCLIPPRE: {
          if(ByteStringDecoder.decode(new byte[]{}, 218).equals(tag)) {
            return new ResultDialog(component, view);
          }
          throw new IllegalArgumentException(TagMessages.buildMessage(new byte[]{}, 16, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESPRE: {
          if(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 82).equals(tag)) {
            return new NfFragmentScenesPreBinding(component, view);
          }
          throw new IllegalArgumentException(TagMessages.buildTagMessage(new byte[]{}, 45, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESPREAPK: {
          if(ByteStringDecoder.decode(new byte[]{}, 34).equals(tag)) {
            return new NfFragmentScenesPreApkBinding(component, view);
          }
          throw new IllegalArgumentException(TagMessages.buildMessage(new byte[]{}, 202, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL: {
          if(ByteStringDecoder.decode(new byte[]{}, 160).equals(tag)) {
            return new RedPacketDialogFragment(component, view);
          }
          throw new IllegalArgumentException(TagMessages.buildTagMessage(new byte[]{}, 227, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESRESULT: {
          if(ByteStringDecoder.decode(new byte[]{}, 203).equals(tag)) {
            return new NfFragmentScenesResultBinding(component, view);
          }
          throw new IllegalArgumentException(TagMessages.buildTagMessage(new byte[]{}, 109, new StringBuilder(), tag));
        }
        // As in every case, a successful match returns at once, so no two cases can both produce a
        // binding.
        case  LAYOUT_NFFRAGMENTSCENESTASK: {
          if(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 217).equals(tag)) {
            return new SceneTaskBinding(component, view);
          }
          throw new IllegalArgumentException(TagMessages.buildMessage(new byte[]{}, 229, new StringBuilder(), tag));
        }
        case  LAYOUT_ULLAYOUTUNLOCKADVIDEO: {
          if(ByteStringDecoder.decode(new byte[]{}, 13).equals(tag)) {
            return new UnlockAdVideoBinding(component, view);
          }
          throw new IllegalArgumentException(TagMessages.buildTagMessage(new byte[]{}, 193, new StringBuilder(), tag));
        }
        case  LAYOUT_ULLAYOUTUNLOCKREDPACKPLUS: {
          if(ByteStringDecoder.decode(new byte[]{}, 61).equals(tag)) {
            return new CleanupViewModel(component, view);
          }
          throw new IllegalArgumentException(TagMessages.buildTagMessage(new byte[]{}, 129, new StringBuilder(), tag));
        }
        case  LAYOUT_ULLAYOUTUNLOCKTEMP1: {
          if(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 103).equals(tag)) {
            return new UnlockTemp1Binding(component, view);
          }
          throw new IllegalArgumentException(TagMessages.buildTagMessage(new byte[]{}, 50, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for layout ids absent from the lookup, since every registered case either
    // returns or throws.
    return null;
  }

  // None of these layouts binds multiple root views; only a missing tag is reported.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is rejected before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule as the single-view method applies, so unknown layouts skip the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; any other views in the array are ignored.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 155));
      }
    }
    // A registered layout with a non-null tag also reaches this line, so the method never returns
    // a binding.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell the
    // two cases apart.
    if(tag == null) {
      return 0;
    }
    // The first call with a non-null tag loads InnerLayoutIdLookup and runs its static
    // initializer, so its decoder calls are deferred until then.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; without it an absent key would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tag names to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Values are the same resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so a tag
     * resolved here can be passed straight back into getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Keys come from decoder calls made at class initialization; if two of them produced the
      // same string, the later put would overwrite the earlier resource id.
      sKeys.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 60), LayoutIds.ec__layout_empty_screen);
      sKeys.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 250), LayoutIds.es_content_ad_view);
      sKeys.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 146), LayoutIds.lsc__layout_bat_cha_kl_container);
      sKeys.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 102), LayoutIds.lsc__layout_dialog_lockscreen_container);
      sKeys.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 89), LayoutIds.nf_fragment_game_push);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 144), LayoutIds.nf_fragment_scenes);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 22), LayoutIds.nf_fragment_scenes_amin);
      sKeys.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 68), LayoutIds.nf_fragment_scenes_batrry_pre);
      sKeys.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 193), LayoutIds.nf_fragment_scenes_clip_pre);
      sKeys.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 191), LayoutIds.nf_fragment_scenes_pre);
      sKeys.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 243), LayoutIds.nf_fragment_scenes_pre_apk);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 121), LayoutIds.nf_fragment_scenes_pre_app_install);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 69), LayoutIds.nf_fragment_scenes_result);
      sKeys.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 228), LayoutIds.nf_fragment_scenes_task);
      sKeys.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 143), LayoutIds.ul__layout_unlock_ad_video);
      sKeys.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 3), LayoutIds.ul__layout_unlock_red_pack_plus);
      sKeys.put(KeyedByteDecoder.StringDecoder.decode(new byte[]{}, 7), LayoutIds.ul__layout_unlock_temp1);
    }
  }
}
