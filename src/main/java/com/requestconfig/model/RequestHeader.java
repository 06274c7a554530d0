package com.requestconfig.model;

import java.util.Map;

/**
 * The HTTP headers of one configured request.
 */
public class RequestHeader {
	public final Map<String, String> headers;

	public RequestHeader(Map<String, String> headers) {
		this.headers = headers;
	}
}
