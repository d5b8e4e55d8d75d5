/*
 * Observes a Boolean readiness value for a news fragment. When the flag check passes, it hides the
 * loading view and builds a news widget from the fragment's params provider. It then puts the
 * widget's fragment into the container layout through the fragment's child fragment manager.
 * Otherwise it starts SDK setup with the provider's result text. Each change runs one branch or
 * the other, never both.
 */
package app.feed.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.storage.files.FragmentHelper;
import app.news.client.main.PinLayout;
import app.news.client.main.databinding.FragmentBinding;
import app.feed.cpu.listener.SdkBootstrap;
import app.util.ui.DimensionUtils;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

public final class TabsObserver implements Observer {
    public final NewsTtFragment fragment;
    public TabsObserver(NewsTtFragment newsTtFragment) {
        this.fragment = newsTtFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsTtFragment newsTtFragment = this.fragment;
        // The raw Boolean, which may be null, is handed to checkFlag unchanged. That check alone
        // picks the branch.
        Boolean bool = (Boolean) obj;
        // When the SDK is ready, show its news widget; otherwise start the SDK setup
        if (DimensionUtils.SpanHelper.checkFlag(new byte[]{}, 79, bool)) {
            ((FragmentBinding) newsTtFragment.getBinding()).loadingView.setVisibility(8);
            NewsParamsProvider newsParamsProvider = (NewsParamsProvider) newsTtFragment.getParamsProvider();
            // A position of 1 builds the single-tab news widget. Any other position, including 0
            // or a negative value, builds the multi-tab widget.
            int i13 = newsTtFragment.position;
            IDPWidget widget;
            if (i13 == 1) {
                widget = DPSdk.factory().createNewsOneTab(newsParamsProvider.createNewsParams());
            } else {
                widget = DPSdk.factory().createNewsTabs(newsParamsProvider.createNewsParams());
            }
            Fragment fragment = widget.getFragment();
            FragmentHelper fragmentHelper = FragmentHelper.INSTANCE;
            // The child manager nests the widget's fragment under this fragment, in its container
            // layout, with an empty tag.
            FragmentManager childFragmentManager = newsTtFragment.getChildFragmentManager();
            fragmentHelper.replaceFragment(childFragmentManager, fragment, PinLayout.container_layout, "");
        } else {
            SdkBootstrap sdkBootstrap = SdkBootstrap.instance;
            Context requireContext = newsTtFragment.requireContext();
            // The setup gets the params provider's resultText. This branch only starts setup; the
            // widget is built only when a later change passes the check.
            sdkBootstrap.init(requireContext, ((NewsParamsProvider) newsTtFragment.getParamsProvider()).resultText);
        }
    }
}
