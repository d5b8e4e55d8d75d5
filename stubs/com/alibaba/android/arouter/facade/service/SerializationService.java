// Stands in for ARouter's SerializationService (com.alibaba:arouter-api), which can't run here.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The provider that turns objects into route extras; ARouter.navigation(Class) finds an implementation if the app routes one. */
public interface SerializationService extends IProvider {
}
