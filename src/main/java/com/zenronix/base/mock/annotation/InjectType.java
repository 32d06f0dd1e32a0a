package com.zenronix.base.mock.annotation;

/**
 * bean装配类型
 *
 */
public enum InjectType {
	/**
	 * 由spring容器注入
	 */
	WIRED, 
	/**
	 * mock调用（使用接口所在包下mock包中的Impl类实例）
	 */
	MOCK
}
