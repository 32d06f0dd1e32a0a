/*
 * Unchecked mock error raised when a requested test case is missing.
 */
package com.zenronix.base.mock.exception;

/**
 * 测试用例号不存在
 *
 */
public class CaseNotExistException extends MockException {

	public CaseNotExistException(String msg) {
		super(msg);
	}
}
