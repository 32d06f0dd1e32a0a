/*
 * Before each bean is initialized, walks every field of the bean's class and its superclasses.
 * Each field goes to every configured handler that reports it as matching, together with the bean,
 * its name and the application context. Handlers work by side effect, and the same bean instance
 * is passed on.
 */
package com.zenronix.base.mock;

import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.util.ReflectionUtils;

/**
 * Bean后置处理：初始化前遍历Bean（含父类）的字段，交给对应的字段注解处理
 *
 */
public class MockBeanPostProcessor implements BeanPostProcessor, ApplicationContextAware {
	/**
	 * 字段注解处理列表
	 */
	private List<AnnotationHandle> annotationHandles;
	
	/**
	 * 应用上下文
	 */
	private ApplicationContext applicationContext;

	public void setAnnotationHandles(List<AnnotationHandle> annotationHandles) {
		this.annotationHandles = annotationHandles;
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}

	@Override
	public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
		// A field accepted by several handlers is handed to each of them, in list order.
		ReflectionUtils.doWithFields(bean.getClass(), field -> {
			for (AnnotationHandle annotationHandle : annotationHandles) {
				if (annotationHandle.hasExist(field)) {
					annotationHandle.invok(bean, beanName, field, applicationContext);
				}
			}
		});
		return bean;
	}
}
