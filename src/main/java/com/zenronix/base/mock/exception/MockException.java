/*
 * Unchecked base of the mock errors, carrying only a message.
 */
package com.zenronix.base.mock.exception;

/**
 * 模拟测试异常
 *
 */
public class MockException extends RuntimeException {

	public MockException(String msg) {
		super(msg);
	}
}
