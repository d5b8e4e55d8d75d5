/*
 * Turns a WebView download request into an activity launch. The download URL goes into an Intent
 * whose action and category strings come from Base64Decryptor, and the intent is started from the
 * context that AppContextHolder holds.
 */
package app.browser.settings;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import app.storage.files.AppContextHolder;

import app.security.crypto.Base64Decryptor;

public final class DownloadIntentListener implements DownloadListener {
    public static final DownloadIntentListener INSTANCE = new DownloadIntentListener();

    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        int i = BrowserViewModel.DEFAULT;
        try {
            Intent intent = new Intent(Base64Decryptor.decryptBase64(new byte[]{}, 177), Uri.parse(str));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity requires when the
            // calling context is not an Activity.
            intent.addFlags(268435456);
            intent.addCategory(Base64Decryptor.decryptBase64(new byte[]{}, 10));
            AppContextHolder.INSTANCE.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
