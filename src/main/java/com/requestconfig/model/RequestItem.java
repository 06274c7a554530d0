package com.requestconfig.model;

/**
 * One entry of the config's "data": either part is null when it could not be read.
 */
public class RequestItem {
	public final RequestHeader header;
	public final RequestInfo info;

	public RequestItem(RequestHeader header, RequestInfo info) {
		this.header = header;
		this.info = info;
	}
}
