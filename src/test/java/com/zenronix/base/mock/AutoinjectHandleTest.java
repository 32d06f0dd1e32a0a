/*
 * Checks field injection driven by Autoinject. MOCK fields, default fields, inherited fields and
 * the test instance's own field must all be filled. A field whose implementation class cannot be
 * found must stop context startup with a BeanInitializationException that names the bean and the
 * field.
 */
package com.zenronix.base.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanInitializationException;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.test.context.ContextConfiguration;

import com.zenronix.base.mock.annotation.Autoinject;
import com.zenronix.base.mock.annotation.InjectType;
import com.zenronix.base.mock.fixture.GreetService;
import com.zenronix.base.mock.fixture.mock.GreetServiceImpl;

@ContextConfiguration(locations = {"classpath:spring/autoinject-test.xml"})
public class AutoinjectHandleTest extends MockTestBase {

	// Holder inherits mockService from Base, so the first test also checks that superclass fields
	// are processed.
	public static class Base {
		@Autoinject(InjectType.MOCK)
		GreetService mockService;
	}

	public static class Holder extends Base {
		@Autoinject
		GreetService wiredService;
		@Autoinject
		GreetService fallbackService;
	}

	public static class MockMissing {
		@Autoinject(InjectType.MOCK)
		Runnable task;
	}

	public static class WiredMissing {
		@Autoinject
		Runnable task;
	}

	@Autoinject(InjectType.MOCK)
	private GreetService selfService;

	@Test
	public void injectsMockAndWiredFields() {
		Holder holder = applicationContext.getBean(Holder.class);
		assertTrue(holder.mockService instanceof GreetServiceImpl);
		// wiredService must be the very same context bean, whereas fallbackService only has to be
		// a GreetServiceImpl instance.
		assertSame(applicationContext.getBean("wiredServiceImpl"), holder.wiredService);
		assertTrue(holder.fallbackService instanceof GreetServiceImpl);
		assertTrue(selfService instanceof GreetServiceImpl);
	}

	@Test
	public void missingClassStopsContext() {
		assertEquals("Bean初始化异常，名称为 'bean' 的字段 'task' mock包下没有impl类", startFailure(MockMissing.class));
		// The WIRED message names both the mock and impl packages, while the MOCK message names
		// only the mock package.
		assertEquals("Bean初始化异常，名称为 'bean' 的字段 'task' mock包和impl包下都没有impl类", startFailure(WiredMissing.class));
	}

	// Starts a fresh context with the class registered as "bean" and expects refresh to throw. It
	// checks that the root cause is a BeanInitializationException, then returns its message.
	private String startFailure(Class<?> beanClass) {
		GenericXmlApplicationContext context = new GenericXmlApplicationContext();
		context.load("classpath:spring/spring-mock-test.xml");
		context.registerBean("bean", beanClass);
		try {
			context.refresh();
			fail("context started");
			return null;
		} catch (BeansException e) {
			assertTrue(e.getRootCause() instanceof BeanInitializationException);
			return e.getRootCause().getMessage();
		}
	}
}
