/*
 * Unchecked mock error for a field that a class does not declare.
 */
package com.zenronix.base.mock.exception;

/**
 * 字段在class中没有找到
 *
 */
public class FieldsNotFoundException extends MockException {

	public FieldsNotFoundException(String msg) {
		super(msg);
	}
}
