/*
 * Singleton callback for SDK initialisation that logs the outcome and then records the flag in
 * SdkBootstrap's shared init state.
 */
package app.feed.cpu.listener;

import com.bytedance.sdk.dp.DPSdkConfig;

import app.ui.fragment.LabelledFragment;
import app.image.log.Logger;
import app.security.crypto.ByteStrings;
import app.security.crypto.StringDecoder;

public final class CpuInitListener implements DPSdkConfig.InitListener {

    public static final CpuInitListener INSTANCE = new CpuInitListener();

    @Override
    public final void onInitComplete(final boolean inited) {
        // Reading the field makes sure SdkBootstrap is initialised
        final SdkBootstrap instance = SdkBootstrap.instance;
        final LabelledFragment companion = LabelledFragment.INSTANCE;
        final String safeTag = ByteStrings.decode(new byte[]{}, 51);
        // The log message is a decoded prefix with the boolean appended, ending in "true" or
        // "false".
        final String format = StringDecoder.decrypt(new byte[]{}, 230) + inited;
        Logger.log(companion, safeTag, format);
        // The flag is stored after logging, so readers of initState see the SDK's reported result.
        SdkBootstrap.initState.setInitResult(inited);
    }
}
