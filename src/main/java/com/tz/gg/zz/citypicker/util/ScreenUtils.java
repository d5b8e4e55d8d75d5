package com.tz.gg.zz.citypicker.util;

/** Screen sizes in pixels, looked up once by the picker and cached here (0 until then). */
public class ScreenUtils {
    public static int statusBarHeight;
    public static int screenWidth;
}
