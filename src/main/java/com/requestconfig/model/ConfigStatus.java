/*
 * Holds the config's status values; each field is final and set once by the constructor, in the
 * order code, msg, period, domain, enforceDomain.
 */
package com.requestconfig.model;

/**
 * The status part of a request config.
 */
public class ConfigStatus {
	public final int code;
	public final String msg;
	public final int period;
	public final String domain;
	public final String enforceDomain;

	public ConfigStatus(int code, String msg, int period, String domain, String enforceDomain) {
		this.code = code;
		this.msg = msg;
		this.period = period;
		this.domain = domain;
		this.enforceDomain = enforceDomain;
	}
}
