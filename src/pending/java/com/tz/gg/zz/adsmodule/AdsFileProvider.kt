package com.tz.gg.zz.adsmodule

import x.o.ibp.keet

class AdsFileProvider : keet() {}
