package com.tz.gg.zz.citypicker.ui;

import android.app.Activity;

/** Base of the city picker's screens. */
public class BaseActivity extends Activity {
}
