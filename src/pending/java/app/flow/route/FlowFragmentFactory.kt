/*
 * Picks a provider for a session by comparing its flowType with constants and decoded strings, one
 * branch after another, and builds the provider from the same FlowArgs. Many flow types lead to
 * the same provider class. One branch also changes the session's close value before building its
 * provider. A type that matches no branch gives null, so callers must handle a missing provider.
 */
package app.flow.route

import ad.flow.router.FragmentRouter
import ad.ui.fragment.FallbackFlowFragmentProvider
import ad.ui.fragment.FlowFragmentProvider
import ads.report.codes.RemoteConfig
import app.ad.fragment.AdFragmentFactory
import app.deeplink.pool.TextConstants
import app.flow.route.countdown.CountdownDialog
import app.flow.route.dialog.DialogFlowProvider
import app.flow.route.dialog.RedPacketDialog2
import app.fragment.factories.BundleFragmentFactory
import app.fragment.factories.DefaultFragmentFactory
import app.fragment.factories.PlainFragmentFactory
import app.fragment.guards.GuardedFragmentFactory
import app.popup.flow.PopupFragmentFactory
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import com.tz.gg.appproxy.config.bean.FlowPath

class FlowFragmentFactory {

    companion object {
        /**
         * 根据flowType创建对应的FragmentProvider
         */
        @JvmStatic
        fun create(
            args: FlowArgs
        ): FragmentProvider? {
            val flowType = args.session.flowType
            // The when has no subject, so branches are tested top to bottom and the first true one
            // wins; a later branch whose value equals an earlier one is never reached.
            return when {
                flowType == TextConstants.pf -> FallbackFlowFragmentProvider(args)
                // Comparison values are decoded again on each call to create, one branch at a
                // time, until a branch matches.
                flowType == StringDecoder.decode(byteArrayOf(), 206) -> PopupFragmentFactory(args)
                flowType == Base64Decryptor.decryptBase64(byteArrayOf(), 86) -> PopupFragmentFactory(args)
                flowType == StringDecoder.decode(byteArrayOf(), 131) -> AdFragmentFactory(args)
                flowType == Base64Decryptor.decryptBase64(byteArrayOf(), 63) -> FragmentRouter(args)
                // Four alternative values joined with || share this branch.
                flowType == Base64Decryptor.decryptBase64(byteArrayOf(), 177) ||
                        flowType == Base64Decryptor.decryptBase64(byteArrayOf(), 237) ||
                        flowType == Base64Decryptor.decryptBase64(byteArrayOf(), 216)|| flowType== StringDecoder.decode(byteArrayOf(), 162)
                -> RedPacketDialog2(args)
                flowType == TextConstants.ps -> GuardedFragmentFactory(args)
                flowType == StringDecoder.decode(byteArrayOf(), 168) -> FlowFragmentProvider(args)
                // The session is changed before construction, so the new close value is already on
                // args.session when FlowFragmentProvider gets args, and it stays there after
                // create returns.
                flowType == StringDecoder.decode(byteArrayOf(), 229) -> {
                    args.session.setClose(StringDecoder.decode(byteArrayOf(), 87))
                    FlowFragmentProvider(args)
                }
                flowType == Base64Decryptor.decryptBase64(byteArrayOf(), 146) -> PopupFragmentFactory(args)
                flowType == Base64Decryptor.decryptBase64(byteArrayOf(), 205) -> PopupFragmentFactory(args)
                flowType == Base64Decryptor.decryptBase64(byteArrayOf(), 123) -> PopupFragmentFactory(args)
                flowType == Base64Decryptor.decryptBase64(byteArrayOf(), 148) -> PopupFragmentFactory(args)
                flowType == Base64Decryptor.decryptBase64(byteArrayOf(), 120) -> PopupFragmentFactory(args)
                flowType == StringDecoder.decode(byteArrayOf(), 191) -> DialogFlowProvider(args)
                flowType == StringDecoder.decode(byteArrayOf(), 140) -> PopupFragmentFactory(args)
                flowType == StringDecoder.decode(byteArrayOf(), 129) -> PopupFragmentFactory(args)
                flowType == StringDecoder.decode(byteArrayOf(), 242) -> PopupFragmentFactory(args)
                flowType == Base64Decryptor.decryptBase64(byteArrayOf(), 57) -> DefaultFragmentFactory(args)
                flowType == Base64Decryptor.decryptBase64(byteArrayOf(), 185) -> BundleFragmentFactory(args)
                flowType == StringDecoder.decode(byteArrayOf(), 130) -> PlainFragmentFactory(args)
                // Any flowType not matched by this or an earlier branch falls through to else and
                // gives null.
                flowType == StringDecoder.decode(byteArrayOf(), 121) -> CountdownDialog(args)
                else -> null
            }
        }
    }
}
