package com.requestconfig.model;

import java.util.ArrayList;

/**
 * A whole parsed config: its status and its items.
 */
public class ConfigResult {
	public final ConfigStatus status;
	public final ArrayList<RequestItem> items;

	public ConfigResult(ConfigStatus status, ArrayList<RequestItem> items) {
		this.status = status;
		this.items = items;
	}
}
