package com.zenronix.base.mock.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段自动装配注解（由 AutoinjectHandle 处理）
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Autoinject {
	/**
	 * 装配类型，默认由spring容器注入
	 */
	InjectType value() default InjectType.WIRED;
}
