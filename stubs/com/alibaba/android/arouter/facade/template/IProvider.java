// Stands in for ARouter's IProvider (com.alibaba:arouter-api), which can't run here.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/** A service that a route opens as one shared instance. */
public interface IProvider {

    /** Called once, with the application context, when the instance is created. */
    void init(Context context);
}
