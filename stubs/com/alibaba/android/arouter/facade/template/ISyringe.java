// Stands in for ARouter's ISyringe (com.alibaba:arouter-api), which can't run here.
package com.alibaba.android.arouter.facade.template;

/** Fills the @Autowired fields of one class; ARouter.inject uses the one named "Class$$ARouter$$Autowired". */
public interface ISyringe {

    void inject(Object target);
}
