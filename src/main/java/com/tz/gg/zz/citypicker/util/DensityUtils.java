package com.tz.gg.zz.citypicker.util;

import android.content.Context;

public class DensityUtils {

    /** dp to pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
