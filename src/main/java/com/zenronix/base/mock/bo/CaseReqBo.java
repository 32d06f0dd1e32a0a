/*
 * Holds the scene key that selects a test case. toString prints its fields by reflection for
 * logging.
 */
package com.zenronix.base.mock.bo;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

/**
 * 测试用例请求参数
 */
public class CaseReqBo {
	/**
	 * 测试用例键名
	 */
	private String sceneKey;
	
	public String getSceneKey() {
		return sceneKey;
	}

	public void setSceneKey(String sceneKey) {
		this.sceneKey = sceneKey;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}
}
