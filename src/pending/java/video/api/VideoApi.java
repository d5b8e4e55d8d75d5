/*
 * Builds and sends signed HTTP requests for a video model, a wap access-token registration and a
 * content stream. Each request gets a form-urlencoded content type and a fresh Salt header. The
 * first two are signed from a new nonce, a timestamp and PopupViewModel.appKey. Each hands the
 * caller's Callback2 to a request-specific wrapper (UrlUtils, BrowserWebViewClient or
 * RequestCallback) passed to NetworkRequest.send. The methods keep no per-instance state, so the
 * lazily built singleton only gives callers a shared entry point.
 */
package video.api;

import sdk.common.text.util.SpanHelper;
import sdk.news.feed.core.video.config.CountdownDialog;
import sdk.news.feed.core.video.config.NewsListPresenter;
import sdk.news.feed.core.video.config.PopupViewModel;
import sdk.news.feed.core.video.http.NetworkRequest;
import sdk.news.feed.core.video.model.RegisterResponse;
import sdk.news.feed.core.video.model.VideoModelResult;
import sdk.news.feed.core.video.model.ViewModelProvider;
import sdk.news.feed.core.video.monitor.GlideManagerHolder;
import sdk.news.feed.core.video.monitor.NetworkListener;
import sdk.news.feed.core.video.stream.BrowserWebViewClient;
import sdk.news.feed.core.video.stream.FailureRunnable;
import sdk.news.feed.core.video.stream.RequestCallback;
import sdk.news.feed.core.video.stream.RequestHelper;
import sdk.news.feed.core.video.stream.RequestParams;
import sdk.news.feed.core.video.stream.UrlUtils;
import sdk.news.feed.core.video.util.AnimationHelper;
import sdk.news.feed.core.video.util.AppContextHolder;
import sdk.news.feed.core.video.util.NewsTabBinding;
import sdk.news.feed.core.video.util.SignatureHelper;
import sdk.player.engine.media.vod.version.VersionInfo;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class VideoApi {
    /**
     * Volatile so a thread that sees a non-null instance also sees it fully constructed.
     */
    public static volatile VideoApi instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from each creating one.
     */
    public static VideoApi getInstance() {
        if (instance == null) {
            VideoApi videoApi;
            synchronized (VideoApi.class) {
                if (instance == null) {
                    videoApi = new VideoApi();
                    instance = videoApi;
                }
            }
        }
        return instance;
    }

    /**
     * The boxed groupId fills the first %s and PopupViewModel.partner the second, formatted with
     * the default locale.
     */
    public static String buildCommentUrl(String category, long groupId) {
        return String.format(Locale.getDefault(), "http://open.toutiao.com/a%s/comment/?utm_campaign=open&utm_medium=webview&utm_source=%s", Long.valueOf(groupId), PopupViewModel.partner);
    }

    public void fetchVideoModel(String itemId, String videoId, Callback2<VideoModelResult> callback2) {
        NetworkRequest networkRequest = new NetworkRequest();
        networkRequest.url = SpanHelper.appendPath(new StringBuilder(), "/data/video/model/v1/");
        networkRequest.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // A new salt is created for every request rather than reused.
        networkRequest.addHeader("Salt", SignatureHelper.createSalt());
        HashMap hashMap = new HashMap();
        // The nonce and timestamp are created once and used both in the signature and as plain
        // parameters, so the two always match in one request.
        String nonce = SignatureHelper.createNonce();
        String timestamp = SpanHelper.formatTimestamp(NewsListPresenter.timeFormat, 1000L);
        String signature = SignatureHelper.sign(nonce, PopupViewModel.appKey, timestamp);
        // The access token is read from the CountdownDialog singleton each time this method is
        // called.
        String accessToken = CountdownDialog.getInstance().getAccessToken();
        hashMap.put("signature", signature);
        hashMap.put("sdk_version", "2.9.1.8");
        hashMap.put("vod_version", VersionInfo.getVersion());
        hashMap.put("os_api", "" + Build.VERSION.SDK_INT);
        hashMap.put("dt", NewsTabBinding.getDeviceType());
        hashMap.put("ac", AppContextHolder.getAccessChannel(AppContextHolder.appContext));
        hashMap.put("type", "" + NewsTabBinding.getConnectionType(AppContextHolder.appContext));
        hashMap.put("os", "Android");
        hashMap.put("os_version", NewsTabBinding.getOsVersion());
        hashMap.put("device_brand", NewsTabBinding.getDeviceBrand());
        hashMap.put("clientVersion", AnimationHelper.getClientVersion());
        hashMap.put("timestamp", timestamp);
        hashMap.put("nonce", nonce);
        hashMap.put("partner", PopupViewModel.partner);
        hashMap.put("access_token", accessToken);
        hashMap.put("video_id", videoId);
        // The map is assigned as the whole parameter set, replacing any parameters already on the
        // request.
        networkRequest.params = hashMap;
        // UrlUtils adapts the network result for callback2.
        networkRequest.send(new UrlUtils(callback2));
    }

    /**
     * Unlike fetchVideoModel, the signature here also covers the uuid. Nonce, timestamp, signature
     * and partner travel in the query string, while the device identifiers are sent with addParam.
     */
    public void registerWap(Callback2<RegisterResponse> callback2) {
        String uuid = NewsTabBinding.getUuid();
        String nonce = SignatureHelper.createNonce();
        String timestamp = SpanHelper.formatTimestamp(NewsListPresenter.timeFormat, 1000L);
        String signature = SignatureHelper.sign(nonce, PopupViewModel.appKey, timestamp, uuid);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(LayoutChangeListener.getBaseUrl());
        stringBuilder.append("/access_token/register/wap/v4/");
        stringBuilder.append("?nonce=");
        stringBuilder.append(nonce);
        SpanHelper.appendAll(stringBuilder, "&timestamp=", timestamp, "&signature=", signature);
        stringBuilder.append("&partner=");
        stringBuilder.append(PopupViewModel.partner);
        String url = stringBuilder.toString();
        NetworkRequest networkRequest = new NetworkRequest();
        networkRequest.url = url;
        networkRequest.addHeader("Content-Type", "application/x-www-form-urlencoded");
        networkRequest.addHeader("Salt", SignatureHelper.createSalt());
        networkRequest.addParam("uuid", uuid);
        networkRequest.addParam("oaid", NewsTabBinding.getOaid());
        networkRequest.addParam("dev_log_aid", PopupViewModel.devLogAid);
        networkRequest.addParam("sdk_version", "2.9.1.8");
        // The three optional fields are added only when set: TextUtils.isEmpty treats null and ""
        // alike, so either one leaves the parameter out.
        if (!TextUtils.isEmpty(PopupViewModel.originalPartner)) {
            networkRequest.addParam("original_partner", PopupViewModel.originalPartner);
        }
        if (!TextUtils.isEmpty(PopupViewModel.originalUuid)) {
            networkRequest.addParam("original_uuid", PopupViewModel.originalUuid);
        }
        if (!TextUtils.isEmpty(PopupViewModel.contentUuid)) {
            networkRequest.addParam("content_uuid", PopupViewModel.contentUuid);
        }
        // The same uuid that went into the signature is passed to the response handler along with
        // callback2.
        networkRequest.send(new BrowserWebViewClient(callback2, uuid));
    }

    public void requestStream(Callback2<ViewModelProvider> callback2, RequestParams requestParams, Map<String, Object> extras) {
        // From here on the method works on the newly constructed RequestParams, and the notify
        // calls and RequestCallback all receive that object.
        requestParams = new RequestParams(requestParams);
        Handler handler = RequestHelper.handler;
        // With no network, the error is reported with code -4 and its matching message. The
        // failure is then posted to RequestHelper.handler after 500 ms, so callback2 is told about
        // it after this call returns, not during it.
        if (!AppContextHolder.isNetworkAvailable(AppContextHolder.appContext)) {
            LayoutChangeListener.notifyError(requestParams, 0L, null, -4, LayoutChangeListener.getErrorMessage(-4), null, extras);
            FailureRunnable failureRunnable = new FailureRunnable(callback2);
            RequestHelper.handler.postDelayed(failureRunnable, 500L);
        } else {
            // The listener is optional; when it is null, onStart is skipped and the request still
            // goes out.
            NetworkListener networkListener = GlideManagerHolder.getInstance().listener;
            if (networkListener != null) {
                networkListener.onStart();
            }
            LayoutChangeListener.notifyStart(requestParams, extras);
            NetworkRequest networkRequest = new NetworkRequest();
            // The tab flag picks the user-tab stream endpoint; otherwise the general stream
            // endpoint is used.
            if (requestParams.tab) {
                networkRequest.url = SpanHelper.appendPath(new StringBuilder(), "/data/stream/user/tab/v3");
            } else {
                networkRequest.url = SpanHelper.appendPath(new StringBuilder(), "/data/stream/v3/");
            }
            networkRequest.addHeader("Content-Type", "application/x-www-form-urlencoded");
            networkRequest.addHeader("Salt", SignatureHelper.createSalt());
            // The body comes from RequestHelper.buildBody over the copied params and extras, not
            // from a locally built signed map.
            networkRequest.params = RequestHelper.buildBody(requestParams, 2, extras);
            networkRequest.send(new RequestCallback(requestParams, extras, callback2));
        }
    }
}
