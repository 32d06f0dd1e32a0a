/*
 * Fills a field marked with Autoinject. invok picks a source from the annotation's InjectType,
 * logs the choice, and sets the field on the given bean by reflection. A mock value is a new
 * instance of a class named from the field's type: its package plus ".mock", and its simple name
 * plus "Impl". A wired value is the application context bean named after the field name plus
 * "Impl". invok assumes the field carries Autoinject, so callers check hasExist first.
 */
package com.zenronix.base.mock;

import com.zenronix.base.mock.annotation.Autoinject;
import com.zenronix.base.mock.annotation.InjectType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanInitializationException;
import org.springframework.context.ApplicationContext;

public class AutoinjectHandle implements AnnotationHandle {
	protected final Log logger = LogFactory.getLog(getClass());
	
	@Override
	public boolean hasExist(Field field) {
		if (field == null) {
			return false;
		}
		
		for (Annotation annotation : field.getDeclaredAnnotations()) {
			if (annotation instanceof Autoinject) {
				return true;
			}
		}
		
		return false;
	}

	@Override
	public Object invok(Object bean, String beanName, Field field, ApplicationContext applicationContext) throws BeansException {
		Autoinject autoinject = field.getDeclaredAnnotation(Autoinject.class);
		
		// Branch order matters: MOCK uses only the mock class, while WIRED prefers the context
		// bean and falls back to the mock class, logging MOCK as the actual type. For example,
		// WIRED with no bean "orderServiceImpl" but a loadable mock OrderServiceImpl injects the
		// mock.
		if (InjectType.MOCK == autoinject.value() && hasBeanMock(field)) {
			invokLog(beanName, field, autoinject, InjectType.MOCK);
			return getBeanByMock(bean, field);
		} else if (InjectType.WIRED == autoinject.value() && hasBeanImpl(field, applicationContext)) {
			invokLog(beanName, field, autoinject, InjectType.WIRED);
			return getBeanByImpl(bean, field, applicationContext);
		} else if (InjectType.WIRED == autoinject.value() && hasBeanMock(field)) {
			invokLog(beanName, field, autoinject, InjectType.MOCK);
			return getBeanByMock(bean, field);
		} else if (InjectType.MOCK == autoinject.value()){
			throw new BeanInitializationException("Bean初始化异常，名称为 '" + beanName + "' 的字段 '" + field.getName() + "' mock包下没有impl类");
		} else {
			throw new BeanInitializationException("Bean初始化异常，名称为 '" + beanName + "' 的字段 '" + field.getName() + "' mock包和impl包下都没有impl类");
		}
	}
	
	private void invokLog(String beanName, Field field, Autoinject autoinject, InjectType injectType) {
		if (logger.isInfoEnabled()) {
			logger.info("完成重新装配Bean名称为 '" + beanName + "' 的字段名称为 '" + field.getName() + "' 装配类型为 '" + autoinject.value() + "' 实际装配类型为 '" + injectType + "'");
		}
	}

	/**
	 * 通过实现类获取Bean对象
	 * @param bean bean
	 * @param field bean字段
	 * @param applicationContext 应用上下文
	 * @return Object
	 * @throws BeansException Bean初始化异常
	 */
	private Object getBeanByImpl(Object bean, Field field, ApplicationContext applicationContext) throws BeansException {
		try {
			field.setAccessible(true);
			// A field named orderService is filled from the bean "orderServiceImpl". Any failure,
			// including a type mismatch on set, becomes a BeanInitializationException, and the
			// same bean instance is returned after it is changed.
			field.set(bean, applicationContext.getBean(field.getName() + "Impl"));
			return bean;
		} catch (Exception e) {
			throw new BeanInitializationException("Bean初始化异常，" + e.getMessage());
		}
	}
	
	/**
	 * 通过Mock类获取Bean对象
	 * @param bean bean
	 * @param field bean字段
	 * @return Object
	 * @throws BeanInitializationException Bean初始化异常
	 */
	private Object getBeanByMock(Object bean, Field field) {
		try {
			// For a field of type com.a.OrderService, this loads com.a.mock.OrderServiceImpl and
			// needs a no-argument constructor. Each call builds a new instance.
			String mockPackage = field.getType().getPackage().getName() + ".mock";
			String mockName = field.getType().getSimpleName() + "Impl";
			String clazzName = mockPackage + "." + mockName;
			Class<?> clazz = Class.forName(clazzName);
			field.setAccessible(true);
			field.set(bean, clazz.newInstance());
			return bean;
		} catch (Exception e) {
			throw new BeanInitializationException("Bean初始化异常，" + e.getMessage());
		}
	}
	
	/**
	 * 应用上下文中是否存在字段对应的Impl Bean
	 * @param field 字段
	 * @param applicationContext 应用上下文
	 * @return bool
	 */
	private boolean hasBeanImpl(Field field, ApplicationContext applicationContext) {
		try {
			// Existence is tested by fetching the bean: any BeansException, such as no bean with
			// that name, counts as absent.
			applicationContext.getBean(field.getName() + "Impl");
			return true;
		} catch (BeansException e) {
			return false;
		}
	}
	
	/**
	 * 是否有Mock类（数据模拟调用）
	 * @param field 字段
	 * @return bool
	 */
	private boolean hasBeanMock(Field field) {
		try {
			String mockPackage = field.getType().getPackage().getName() + ".mock";
			String mockName = field.getType().getSimpleName() + "Impl";
			String clazzName = mockPackage + "." + mockName;
			Class<?> clazz = Class.forName(clazzName);
			// A class that loads but cannot be constructed counts as absent. This test instance is
			// discarded, and getBeanByMock then builds another one.
			clazz.newInstance();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
