// Stands in for ARouter's @Route (com.alibaba:arouter-api), which can't run here: ARouter reads its
// route tables from the APK's dex files and a generated index. Kept at run time (RUNTIME retention)
// so that ARouter.init finds the routed classes on the class path.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an activity, fragment or provider as the target of a route path. */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {

    /** The route path, e.g. "/app/main". */
    String path();
}
