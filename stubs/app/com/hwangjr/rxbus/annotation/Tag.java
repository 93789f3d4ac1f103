// Stand-in for RxBus (com.hwangjr.rxbus) 1.x, on RxJava 1: see com.hwangjr.rxbus.Bus.
package com.hwangjr.rxbus.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the channel an event travels on; events posted without a tag use {@link #DEFAULT}. */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Tag {
    String DEFAULT = "rxbus_default_tag";

    String value() default DEFAULT;
}
