package com.zenronix.base.mock;

import java.lang.reflect.Field;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

/**
 * 字段注解处理接口
 * 
 *
 */
public interface AnnotationHandle {
	/**
	 * 是否存在
	 * @param field Bean字段
	 * @return boolean
	 */
	boolean hasExist(Field field);
	
	/**
	 * 调用
	 * @param bean Bean
	 * @param beanName Bean名称
	 * @param field Bean字段
	 * @param applicationContext 应用上下文
	 * @return Bean对象
	 * @throws BeansException Bean初始化异常
	 */
	Object invok(Object bean, String beanName, Field field, ApplicationContext applicationContext) throws BeansException;
}
