package com.requestconfig.model;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory store of what the config parser has read: the latest status, and every header and
 * request info in the order stored.
 */
public class ConfigStore {
	private static ConfigStore instance;

	public ConfigStatus status;
	public final List<RequestHeader> headers = new ArrayList<RequestHeader>();
	public final List<RequestInfo> infos = new ArrayList<RequestInfo>();

	public static ConfigStore getInstance() {
		if (instance == null) {
			instance = new ConfigStore();
		}
		return instance;
	}

	public void storeStatus(ConfigStatus status) {
		this.status = status;
	}

	public void storeRequestHeader(RequestHeader header) {
		headers.add(header);
	}

	public void storeRequestInfo(RequestInfo info) {
		infos.add(info);
	}
}
