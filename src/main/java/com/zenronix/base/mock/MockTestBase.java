package com.zenronix.base.mock;

import org.springframework.context.annotation.Configuration;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.AbstractJUnit4SpringContextTests;

/**
 * 基础测试配置：需要单元测试的类，继承 MockTestBase 类
 * 
 */
@ContextConfiguration(locations = {"classpath:spring/spring-mock-test.xml"})
@Configuration
public class MockTestBase extends AbstractJUnit4SpringContextTests {
}
