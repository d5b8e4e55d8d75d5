// Stands in for the Baidu Mobads SDK (com.baidu.mobads.*), which is not available: one item of its content
// (CPU) feed, as NativeCPUManager hands it to its listener. The stand-in's item is an ad titled "Ad" with no
// pictures; a click on one of the views registered for it is reported to its status callback.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class IBasicCPUData {

    public interface CpuNativeStatusCB {
        void onAdDownloadWindowShow();

        void onPermissionShow();

        void onPermissionClose();

        void onPrivacyClick();

        void onPrivacyLpClose();

        void onNotifyPerformance(String action);

        void onAdStatusChanged(String status, int progress);
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "";
    }

    public String getAuthor() {
        return "";
    }

    public String getUpdateTime() {
        return "";
    }

    public String getContentClickUrl() {
        return "";
    }

    public boolean isNeedDownloadApp() {
        return false;
    }

    public String getBaiduLogoUrl() {
        return "";
    }

    public String getBrandName() {
        return "";
    }

    public int getHotId() {
        return 0;
    }

    public String getHotWord() {
        return "";
    }

    public String getImage() {
        return null;
    }

    public int getScore() {
        return 0;
    }

    public String getType() {
        return "ad";
    }

    public String getThumbUrl() {
        return "";
    }

    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    public List<String> getSmallImageUrls() {
        return Collections.emptyList();
    }

    /** A click on any of the views is the item's click. */
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
            CpuNativeStatusCB callback) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> callback.onNotifyPerformance("click"));
        }
    }
}
