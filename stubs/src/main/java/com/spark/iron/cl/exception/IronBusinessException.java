// Stand-in for the maker's Iron framework, which cannot be had: its business exception.
package com.spark.iron.cl.exception;

public class IronBusinessException extends RuntimeException {

	public IronBusinessException(String message) {
		super(message);
	}
}
