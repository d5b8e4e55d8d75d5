package com.tz.gg.zz.adsmodule

import androidx.core.content.FileProvider as keet

class AdsFileProvider : keet() {}
