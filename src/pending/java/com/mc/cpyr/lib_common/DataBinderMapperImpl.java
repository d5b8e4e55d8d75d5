/*
 * Resolves generated view-binding classes for the 27 layouts registered here and lists the mappers
 * of other modules that the binding framework should also consult. A request for a binding goes
 * from a layout resource id to a local index through INTERNAL_LAYOUT_ID_LOOKUP. The single-view
 * getDataBinder then switches on that index, compares the root view's tag with an expected string
 * for that layout, and either builds the matching binding or throws. getLayoutId goes the other
 * way, from a tag string to a resource id, through LayoutIdLookup.sKeys. Both tables are filled in
 * static initializers, so they are complete before any method here can read them.
 */
package com.mc.cpyr.lib_common;

import core.app.lib.common.LayoutIds;
import core.app.lib.common.databinding.ViewUserWalletBinding;
import core.app.lib.common.databinding.FragmentGiftBigDialogBinding;
import core.app.lib.common.databinding.ViewToolbarBinding;
import core.app.lib.common.databinding.FragmentOpenRedPacketBinding;
import core.app.lib.common.databinding.IntroGuideDialogBinding;
import core.app.lib.common.databinding.FragmentHeaderBinding;
import core.app.lib.common.databinding.FragmentPhraseWrongTipsDialogBinding;
import core.app.lib.common.databinding.DialogAwardDoubleRedPacketBinding;
import core.app.lib.common.databinding.ViewDialogPageTemplateBinding;
import core.app.lib.common.databinding.FragmentDialSucDialogBinding;
import core.app.lib.common.databinding.FragmentLotteryRedPacketSucBinding;
import core.app.lib.common.databinding.DialogCardReissueBinding;
import core.app.lib.common.databinding.DialogRedPacketBinding;
import core.app.lib.common.databinding.DialogWithdrawCashBinding;
import core.app.lib.common.databinding.FragmentLotteryRedPacketBinding;
import core.app.lib.common.databinding.DialogMoneyTaskBinding;
import core.app.lib.common.databinding.FragmentGameGuideDialogBinding;
import core.app.lib.common.databinding.FragmentLoadingDialogBinding;
import core.app.lib.common.databinding.DialogUnRedPacketBinding;
import core.app.lib.common.databinding.FragmentStageDialogBinding;
import core.app.lib.common.databinding.LayoutCashProgressBinding;
import core.app.lib.common.databinding.DialogMoreGoldBinding;
import core.app.lib.common.databinding.DialogAwardBinding;
import core.app.lib.common.databinding.AdRenderBannerNativeBinding;
import core.app.lib.common.databinding.FragmentCornucopiaRuleDialogBinding;
import core.app.lib.common.databinding.DialogAwardRedPacketBinding;
import core.app.lib.common.databinding.RenderInnerNativeBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.security.crypto.TextCodec;
import core.util.format.message.MessageFormatter;
import app.security.crypto.KeyedStringDecoder;
import support.databinding.DataBindingComponent;
import support.databinding.DataBinderMapper;

/**
 * Module-level mapper: each overridden method answers only for this module's layouts and returns
 * null or 0 for anything it does not recognise.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices run from 1 to 27 with no gaps. They must stay positive and distinct because
     * getDataBinder treats 0 as "not registered" and uses each value as a switch label.
     */
    private static final int LAYOUT_LIBCOMMONADRENDERBANNERNATIVE = 1;
    private static final int LAYOUT_LIBCOMMONDIALOGAWARD = 2;
    private static final int LAYOUT_LIBCOMMONDIALOGAWARDDOUBLEREDPACKET = 3;
    private static final int LAYOUT_LIBCOMMONDIALOGAWARDREDPACKET = 4;
    private static final int LAYOUT_LIBCOMMONDIALOGCARDREISSUE = 5;
    private static final int LAYOUT_LIBCOMMONDIALOGMONEYTASK = 6;
    private static final int LAYOUT_LIBCOMMONDIALOGMOREGOLD = 7;
    private static final int LAYOUT_LIBCOMMONDIALOGREDPACKET = 8;
    private static final int LAYOUT_LIBCOMMONDIALOGUNREDPACKET = 9;
    private static final int LAYOUT_LIBCOMMONDIALOGWITHDRAWCASH = 10;
    private static final int LAYOUT_LIBCOMMONFRAGMENTCORNUCOPIARULEDIALOG = 11;
    private static final int LAYOUT_LIBCOMMONFRAGMENTDIALSUCDIALOG = 12;
    private static final int LAYOUT_LIBCOMMONFRAGMENTGAMEGUIDEDIALOG = 13;
    private static final int LAYOUT_LIBCOMMONFRAGMENTGIFTBIGDIALOG = 14;
    private static final int LAYOUT_LIBCOMMONFRAGMENTHEADER = 15;
    private static final int LAYOUT_LIBCOMMONFRAGMENTLOADINGDIALOG = 16;
    private static final int LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKET = 17;
    private static final int LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKETSUC = 18;
    private static final int LAYOUT_LIBCOMMONFRAGMENTOPENREDPACKET = 19;
    private static final int LAYOUT_LIBCOMMONFRAGMENTPHRASEWRONGTIPSDIALOG = 20;
    private static final int LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG = 21;
    private static final int LAYOUT_LIBCOMMONINTROGUIDEDIALOG = 22;
    private static final int LAYOUT_LIBCOMMONLAYOUTCASHPROGRESS = 23;
    private static final int LAYOUT_LIBCOMMONRENDERINNERNATIVE = 24;
    private static final int LAYOUT_LIBCOMMONVIEWDIALOGPAGETEMPLATE = 25;
    private static final int LAYOUT_LIBCOMMONVIEWTOOLBAR = 26;
    private static final int LAYOUT_LIBCOMMONVIEWUSERWALLET = 27;

    // Maps layout resource ids to the local indices used by getDataBinder.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

    static {
        // Each put pairs a layout resource id with its local index. Adding a layout needs a new
        // constant, a put here, a case in getDataBinder and a tag entry in LayoutIdLookup, or one
        // of the lookups will miss it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_ad_render_banner_native, LAYOUT_LIBCOMMONADRENDERBANNERNATIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_dialog_award, LAYOUT_LIBCOMMONDIALOGAWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_dialog_award_double_red_packet, LAYOUT_LIBCOMMONDIALOGAWARDDOUBLEREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_dialog_award_red_packet, LAYOUT_LIBCOMMONDIALOGAWARDREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_dialog_card_reissue, LAYOUT_LIBCOMMONDIALOGCARDREISSUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_dialog_money_task, LAYOUT_LIBCOMMONDIALOGMONEYTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_dialog_more_gold, LAYOUT_LIBCOMMONDIALOGMOREGOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_dialog_red_packet, LAYOUT_LIBCOMMONDIALOGREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_dialog_un_red_packet, LAYOUT_LIBCOMMONDIALOGUNREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_dialog_withdraw_cash, LAYOUT_LIBCOMMONDIALOGWITHDRAWCASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_fragment_cornucopia_rule_dialog, LAYOUT_LIBCOMMONFRAGMENTCORNUCOPIARULEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_fragment_dial_suc_dialog, LAYOUT_LIBCOMMONFRAGMENTDIALSUCDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_fragment_game_guide_dialog, LAYOUT_LIBCOMMONFRAGMENTGAMEGUIDEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_fragment_gift_big_dialog, LAYOUT_LIBCOMMONFRAGMENTGIFTBIGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_fragment_header, LAYOUT_LIBCOMMONFRAGMENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_fragment_loading_dialog, LAYOUT_LIBCOMMONFRAGMENTLOADINGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_fragment_lottery_red_packet, LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_fragment_lottery_red_packet_suc, LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKETSUC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_fragment_open_red_packet, LAYOUT_LIBCOMMONFRAGMENTOPENREDPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_fragment_phrase_wrong_tips_dialog, LAYOUT_LIBCOMMONFRAGMENTPHRASEWRONGTIPSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_fragment_stage_dialolg, LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_intro_guide_dialog, LAYOUT_LIBCOMMONINTROGUIDEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_layout_cash_progress, LAYOUT_LIBCOMMONLAYOUTCASHPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_render_inner_native, LAYOUT_LIBCOMMONRENDERINNERNATIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_view_dialog_page_template, LAYOUT_LIBCOMMONVIEWDIALOGPAGETEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_view_toolbar, LAYOUT_LIBCOMMONVIEWTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.libcommon_view_user_wallet, LAYOUT_LIBCOMMONVIEWUSERWALLET);
    }

    /**
     * Builds the binding for one inflated root view. The result is null when layoutId is not
     * registered here. The method throws when the view has no tag, or when the tag does not match
     * the string expected for that layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
            View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key. An id from another module therefore
        // yields 0 and skips straight to the final return of null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Example: layoutId equal to LayoutIds.libcommon_dialog_award maps to 2 and later selects
        // the DialogAwardBinding case. An unknown id maps to 0 and fails this test.
        if(localizedLayoutId > 0) {
            // The root view's tag identifies which layout variant was inflated. The check needs it
            // before any binding is constructed.
            final Object tag = view.getTag();
            // A registered layout whose root has no tag cannot be checked, so the method stops
            // with an unchecked RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException(TextCodec.decode(new byte[]{}, 137));
            }
            // Every case returns a new binding or throws. No case falls through to the next, and
            // every registered index has a case.
            switch(localizedLayoutId) {
                case  LAYOUT_LIBCOMMONADRENDERBANNERNATIVE: {
                    // The check calls equals on the decoded String with the tag as the argument. A
                    // tag that is not a String, or a String with different text, does not match
                    // and reaches the throw below.
                    if (KeyedStringDecoder.decode(new byte[]{}, 102).equals(tag)) {
                        // The binding is constructed over the existing view and the supplied
                        // component; this method does not inflate anything.
                        return new AdRenderBannerNativeBinding(component, view);
                    }
                    // On a mismatch, the actual tag object is handed to MessageFormatter together
                    // with a fresh StringBuilder to build the exception message.
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 133, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONDIALOGAWARD: {
                    // The same pattern as the case above applies here, but the expected string
                    // comes from TextCodec instead of KeyedStringDecoder. Either decoder only has
                    // to produce text equal to the tag set on the view.
                    if (TextCodec.decode(new byte[]{}, 50).equals(tag)) {
                        return new DialogAwardBinding(component, view);
                    }
                    // This case builds its mismatch message with joinWithTag rather than
                    // formatWithTag. In both cases the tag is passed along, and either way the
                    // caller receives an IllegalArgumentException.
                    throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[]{}, 211, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONDIALOGAWARDDOUBLEREDPACKET: {
                    // This case builds DialogAwardDoubleRedPacketBinding when the tag matches.
                    if (TextCodec.decode(new byte[]{}, 177).equals(tag)) {
                        return new DialogAwardDoubleRedPacketBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[]{}, 216, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONDIALOGAWARDREDPACKET: {
                    if (KeyedStringDecoder.decode(new byte[]{}, 165).equals(tag)) {
                        return new DialogAwardRedPacketBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 193, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONDIALOGCARDREISSUE: {
                    // Card-reissue layout; the match is made only on an exact tag match via
                    // equals.
                    if (KeyedStringDecoder.decode(new byte[]{}, 136).equals(tag)) {
                        return new DialogCardReissueBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 127, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONDIALOGMONEYTASK: {
                    if (KeyedStringDecoder.decode(new byte[]{}, 76).equals(tag)) {
                        return new DialogMoneyTaskBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 215, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONDIALOGMOREGOLD: {
                    // A mismatch here throws IllegalArgumentException, not the RuntimeException
                    // used for a missing tag. Callers can therefore tell an absent tag from a
                    // wrong one by the exception type.
                    if (KeyedStringDecoder.decode(new byte[]{}, 223).equals(tag)) {
                        return new DialogMoreGoldBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[]{}, 182, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONDIALOGREDPACKET: {
                    if (TextCodec.decode(new byte[]{}, 231).equals(tag)) {
                        return new DialogRedPacketBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 188, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONDIALOGUNREDPACKET: {
                    // The binding for index 9 is built only after the tag matches. The constructor
                    // never sees a view whose tag failed the check.
                    if (TextCodec.decode(new byte[]{}, 107).equals(tag)) {
                        return new DialogUnRedPacketBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 116, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONDIALOGWITHDRAWCASH: {
                    if (KeyedStringDecoder.decode(new byte[]{}, 180).equals(tag)) {
                        return new DialogWithdrawCashBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[]{}, 161, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONFRAGMENTCORNUCOPIARULEDIALOG: {
                    // Index 11 builds FragmentCornucopiaRuleDialogBinding.
                    if (TextCodec.decode(new byte[]{}, 139).equals(tag)) {
                        return new FragmentCornucopiaRuleDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[]{}, 185, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONFRAGMENTDIALSUCDIALOG: {
                    if (KeyedStringDecoder.decode(new byte[]{}, 145).equals(tag)) {
                        return new FragmentDialSucDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 219, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONFRAGMENTGAMEGUIDEDIALOG: {
                    if (KeyedStringDecoder.decode(new byte[]{}, 144).equals(tag)) {
                        return new FragmentGameGuideDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[]{}, 207, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONFRAGMENTGIFTBIGDIALOG: {
                    // Index 14 builds the gift dialog binding and follows the same
                    // check-then-construct order.
                    if (TextCodec.decode(new byte[]{}, 60).equals(tag)) {
                        return new FragmentGiftBigDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[]{}, 221, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONFRAGMENTHEADER: {
                    // Index 15, the header fragment layout. Its tag comparison uses TextCodec.
                    if (TextCodec.decode(new byte[]{}, 213).equals(tag)) {
                        return new FragmentHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[]{}, 202, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONFRAGMENTLOADINGDIALOG: {
                    // Index 16 builds FragmentLoadingDialogBinding after its tag check.
                    if (KeyedStringDecoder.decode(new byte[]{}, 76).equals(tag)) {
                        return new FragmentLoadingDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 44, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKET: {
                    if (TextCodec.decode(new byte[]{}, 230).equals(tag)) {
                        return new FragmentLotteryRedPacketBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 209, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKETSUC: {
                    // Index 18, the lottery result layout. Its expected string comes from
                    // KeyedStringDecoder.
                    if (KeyedStringDecoder.decode(new byte[]{}, 141).equals(tag)) {
                        return new FragmentLotteryRedPacketSucBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[]{}, 223, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONFRAGMENTOPENREDPACKET: {
                    if (TextCodec.decode(new byte[]{}, 105).equals(tag)) {
                        return new FragmentOpenRedPacketBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[]{}, 145, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONFRAGMENTPHRASEWRONGTIPSDIALOG: {
                    // Index 20 builds FragmentPhraseWrongTipsDialogBinding when the tag matches.
                    if (KeyedStringDecoder.decode(new byte[]{}, 186).equals(tag)) {
                        return new FragmentPhraseWrongTipsDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[]{}, 26, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG: {
                    // The constant LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG (index 21) selects
                    // FragmentStageDialogBinding. Its layout id is
                    // LayoutIds.libcommon_fragment_stage_dialolg, spelled the same way.
                    if (TextCodec.decode(new byte[]{}, 142).equals(tag)) {
                        return new FragmentStageDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 86, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONINTROGUIDEDIALOG: {
                    if (KeyedStringDecoder.decode(new byte[]{}, 156).equals(tag)) {
                        return new IntroGuideDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[]{}, 244, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONLAYOUTCASHPROGRESS: {
                    // Index 23 builds the cash progress layout binding.
                    if (KeyedStringDecoder.decode(new byte[]{}, 199).equals(tag)) {
                        return new LayoutCashProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 14, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONRENDERINNERNATIVE: {
                    // Index 24 builds RenderInnerNativeBinding; its expected tag is decoded with
                    // TextCodec.
                    if (TextCodec.decode(new byte[]{}, 66).equals(tag)) {
                        return new RenderInnerNativeBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 186, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONVIEWDIALOGPAGETEMPLATE: {
                    // Index 25 builds the dialog page template binding.
                    if (TextCodec.decode(new byte[]{}, 4).equals(tag)) {
                        return new ViewDialogPageTemplateBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 28, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONVIEWTOOLBAR: {
                    // Index 26 builds the toolbar binding.
                    if (KeyedStringDecoder.decode(new byte[]{}, 225).equals(tag)) {
                        return new ViewToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.formatWithTag(new byte[]{}, 233, new StringBuilder(), tag));
                         }
                case  LAYOUT_LIBCOMMONVIEWUSERWALLET: {
                    // Index 27 is the last registered index and builds ViewUserWalletBinding.
                    if (TextCodec.decode(new byte[]{}, 5).equals(tag)) {
                        return new ViewUserWalletBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.joinWithTag(new byte[]{}, 122, new StringBuilder(), tag));
                         }
            }
        }
        // Reached only when the lookup gave 0. Null tells the caller this mapper does not know the
        // layout.
        return null;
    }

    /**
     * Multi-root variant. For this module's layouts it never builds a binding: it checks only that
     * the first view carries a tag, then returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before views[0] is read, so no index error is
        // possible here.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same 0-means-unknown rule as the single-view method applies to this lookup.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected, and the other views in the array are not
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A registered layout with an untagged first view throws rather than returning
                // null.
                throw new RuntimeException(TextCodec.decode(new byte[]{}, 46));
            }
        }
        // Returned both for unknown layouts and for registered layouts whose first view has a tag.
        return null;
    }

    /**
     * Reverse lookup from a tag string to a layout resource id. The result is 0 when the tag is
     * null or is not a key in LayoutIdLookup.sKeys.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null check comes before the map lookup, so a null tag is answered without touching
        // the table.
        if (tag == null) {
            return 0;
        }
        // The first access here triggers LayoutIdLookup's static initializer, which fills sKeys.
        // The map stores Integer objects, so a missing key gives null rather than 0.
        final Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
        // The null check is needed before auto-unboxing. Unboxing a null Integer would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the mappers of other modules this one depends on, so lookups this mapper answers
     * with null or 0 can be tried elsewhere.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 14 equals the number of add calls below, so the list never grows.
        final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
        // The androidx base adapters mapper comes first, followed by thirteen module-specific
        // mappers.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Each entry is a new instance created on every call; no instance is cached or shared
        // between calls.
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        // The returned list is a new ArrayList that the caller may modify without affecting later
        // calls.
        return result;
    }

    // Maps layout tags to layout resource ids.
    public static class LayoutIdLookup {
        /**
         * Keys are the tag strings produced by the two decoders, and values are layout resource
         * ids. The table is filled once in the static block and only read afterwards by
         * getLayoutId.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

        static {
            // Entries are put in the same layout order as INTERNAL_LAYOUT_ID_LOOKUP. If two
            // decoded keys are equal, the later put replaces the earlier value in the HashMap.
            sKeys.put(KeyedStringDecoder.decode(new byte[]{}, 222), LayoutIds.libcommon_ad_render_banner_native);
            sKeys.put(TextCodec.decode(new byte[]{}, 219), LayoutIds.libcommon_dialog_award);
            sKeys.put(TextCodec.decode(new byte[]{}, 217), LayoutIds.libcommon_dialog_award_double_red_packet);
            sKeys.put(KeyedStringDecoder.decode(new byte[]{}, 19), LayoutIds.libcommon_dialog_award_red_packet);
            sKeys.put(TextCodec.decode(new byte[]{}, 43), LayoutIds.libcommon_dialog_card_reissue);
            sKeys.put(KeyedStringDecoder.decode(new byte[]{}, 176), LayoutIds.libcommon_dialog_money_task);
            sKeys.put(TextCodec.decode(new byte[]{}, 116), LayoutIds.libcommon_dialog_more_gold);
            sKeys.put(TextCodec.decode(new byte[]{}, 48), LayoutIds.libcommon_dialog_red_packet);
            sKeys.put(TextCodec.decode(new byte[]{}, 248), LayoutIds.libcommon_dialog_un_red_packet);
            sKeys.put(TextCodec.decode(new byte[]{}, 33), LayoutIds.libcommon_dialog_withdraw_cash);
            sKeys.put(TextCodec.decode(new byte[]{}, 177), LayoutIds.libcommon_fragment_cornucopia_rule_dialog);
            sKeys.put(KeyedStringDecoder.decode(new byte[]{}, 203), LayoutIds.libcommon_fragment_dial_suc_dialog);
            sKeys.put(KeyedStringDecoder.decode(new byte[]{}, 248), LayoutIds.libcommon_fragment_game_guide_dialog);
            sKeys.put(TextCodec.decode(new byte[]{}, 170), LayoutIds.libcommon_fragment_gift_big_dialog);
            sKeys.put(KeyedStringDecoder.decode(new byte[]{}, 218), LayoutIds.libcommon_fragment_header);
            sKeys.put(TextCodec.decode(new byte[]{}, 92), LayoutIds.libcommon_fragment_loading_dialog);
            sKeys.put(KeyedStringDecoder.decode(new byte[]{}, 93), LayoutIds.libcommon_fragment_lottery_red_packet);
            // Each key comes from the decoder call on its line. getLayoutId finds a layout only if
            // the caller's tag equals that decoded text exactly.
            sKeys.put(KeyedStringDecoder.decode(new byte[]{}, 1), LayoutIds.libcommon_fragment_lottery_red_packet_suc);
            sKeys.put(TextCodec.decode(new byte[]{}, 76), LayoutIds.libcommon_fragment_open_red_packet);
            sKeys.put(KeyedStringDecoder.decode(new byte[]{}, 87), LayoutIds.libcommon_fragment_phrase_wrong_tips_dialog);
            sKeys.put(KeyedStringDecoder.decode(new byte[]{}, 147), LayoutIds.libcommon_fragment_stage_dialolg);
            sKeys.put(KeyedStringDecoder.decode(new byte[]{}, 108), LayoutIds.libcommon_intro_guide_dialog);
            sKeys.put(KeyedStringDecoder.decode(new byte[]{}, 244), LayoutIds.libcommon_layout_cash_progress);
            sKeys.put(TextCodec.decode(new byte[]{}, 137), LayoutIds.libcommon_render_inner_native);
            sKeys.put(TextCodec.decode(new byte[]{}, 3), LayoutIds.libcommon_view_dialog_page_template);
            sKeys.put(TextCodec.decode(new byte[]{}, 1), LayoutIds.libcommon_view_toolbar);
            // This is the last of the 27 puts, matching the capacity given to sKeys.
            sKeys.put(TextCodec.decode(new byte[]{}, 217), LayoutIds.libcommon_view_user_wallet);
        }
    }
}
