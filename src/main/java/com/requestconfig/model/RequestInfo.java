package com.requestconfig.model;

/**
 * What one configured request sends, and how often (interval).
 */
public class RequestInfo {
	public final String method;
	public final String url;
	public final String encode;
	public final String postData;
	public final int interval;

	public RequestInfo(String method, String url, String encode, String postData, int interval) {
		this.method = method;
		this.url = url;
		this.encode = encode;
		this.postData = postData;
		this.interval = interval;
	}
}
