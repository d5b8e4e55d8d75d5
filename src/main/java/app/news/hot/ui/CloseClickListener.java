/*
 * Click handler that finishes the activity hosting the given news fragment, closing the whole
 * screen.
 */
package app.news.hot.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class CloseClickListener implements View.OnClickListener {
    public final HotNewsFragment fragment;

    public CloseClickListener(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, so a late click does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
