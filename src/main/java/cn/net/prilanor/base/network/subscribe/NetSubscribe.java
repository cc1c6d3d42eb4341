package cn.net.prilanor.base.network.subscribe;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import cn.net.prilanor.base.network.type.NetType;

/**
 * Marks a method, taking one NetType parameter, that NetStateReceiver calls on network changes.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NetSubscribe {

    NetType netType() default NetType.AUTO;
}
