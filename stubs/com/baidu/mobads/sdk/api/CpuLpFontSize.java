// Stands in for the Baidu Mobads SDK (com.baidu.mobads.*), which is not available: the text sizes of its
// content pages.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR,
    LARGE,
    EXTRA_LARGE
}
