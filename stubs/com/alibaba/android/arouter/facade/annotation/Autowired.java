// Stands in for ARouter's @Autowired (com.alibaba:arouter-api), which can't run here: ARouter fills
// these fields through generated code. Kept at run time so that ARouter.inject can fill them.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that ARouter.inject fills from the route's extras. */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Autowired {

    /** The extra's key; the field's own name when empty. */
    String name() default "";

    /** Whether the route must carry the extra. */
    boolean required() default false;
}
