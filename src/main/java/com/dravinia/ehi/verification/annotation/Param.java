package com.dravinia.ehi.verification.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数说明
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface Param {

    /**
     * 参数名
     */
    String value();

    /**
     * 参数是否为必填
     */
    boolean require() default true;

    /**
     * 当参数与asFor属性的值相同且该值为当前参数的值时必须要当前参数
     */
    String asFor() default "";

    /**
     * 当参数值为 null For属性的值时可以不填该参数,只有当require属性为true时才有效
     */
    String nullFor() default "";

    /**
     * 参数值为空时的提示信息
     */
    String nullMsg() default "";

    /**
     * 参数长度验证异常提示信息
     */
    String errorMsg() default "";

    /**
     * 匹配正则表达式
     */
    String pattern() default "";

    /**
     * 长度验证
     */
    Len len() default @Len(min = -1, max = -1);
}
