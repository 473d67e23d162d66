/*
 * Checked exception that carries only a message, with no cause attached.
 */
package com.renmelin.service;

/**
 * 数据服务返回错误结果时抛出
 */
public class DataNetException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataNetException(String message) {
		super(message);
	}
}
