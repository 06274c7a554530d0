package com.a.config;

import com.requestconfig.model.ConfigResult;
import com.requestconfig.model.ConfigStatus;
import com.requestconfig.model.ConfigStore;
import com.requestconfig.model.RequestHeader;
import com.requestconfig.model.RequestInfo;
import com.requestconfig.model.RequestItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a JSON configuration string into a ConfigResult holding a status block and a list of
 * request items, and records each parsed piece in the shared ConfigStore as it goes. parseConfig
 * builds the JSONObject, then calls parseStatus on the top-level fields and parseItems on the
 * "data" array, and parseItems calls parseHeader and parseEntity on each element. Failures are
 * printed and turned into null instead of being thrown, so callers must check for null.
 */
public class ConfigParser {

	/**
	 * Fetched once when the class loads, so every parse writes into this one shared instance.
	 */
	private static ConfigStore configStore = ConfigStore.getInstance();

	/**
	 * All five keys must be present with readable types; any missing key or bad type returns null,
	 * and the status is stored only when all five are read.
	 */
	private static ConfigStatus parseStatus(JSONObject jsonObj) {

		try {

			int code = jsonObj.getInt("code");
			String msg = jsonObj.getString("msg");
			int period = jsonObj.getInt("period");
			String domain = jsonObj.getString("domain");
			String enforceDomain = jsonObj.getString("enforceDomain");
			ConfigStatus status = new ConfigStatus(code, msg, period, domain,
					enforceDomain);
			configStore.storeStatus(status);
			return status;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/*
	 * return null when failed.
	 */
	public static ConfigResult parseConfig(String s) {

		ConfigResult result = null;
		try {
			
			JSONObject jsonObj = new JSONObject(s);
			// The status is parsed and stored before the items, so a later failure in parseItems
			// still leaves this status in the store even though null is returned.
			ConfigStatus status = parseStatus(jsonObj);
			ArrayList<RequestItem> items = parseItems(jsonObj);
			
			if(status == null || items == null ) {
				return null;
			}
			
			
			result = new ConfigResult(status, items);
			
			
		} catch (JSONException e) {
			// Only the JSONObject constructor throws here, for example on malformed text; result
			// stays null.
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns null when "data" is missing, is not an array, or holds a non-object element, so one
	 * bad element discards the whole list.
	 */
	private static ArrayList<RequestItem> parseItems(JSONObject jsonObj) {

		ArrayList<RequestItem> items = new ArrayList<RequestItem>();
		
		try {
			
			JSONArray itemArray = jsonObj.getJSONArray("data");
			for(int i = 0; i < itemArray.length(); i++ ) {
				
				JSONObject o=itemArray.getJSONObject(i);
				// Both helpers catch their own errors and return null, so an item can carry a null
				// header or entity without failing the list.
				RequestHeader header = parseHeader(o);
				RequestInfo entity = parseEntity(o);
				RequestItem item = new RequestItem(header, entity);
				items.add(item);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
		return items;
	}

	private static RequestInfo parseEntity(JSONObject jsonObj) {

		RequestInfo info = null;
		
		try {

			// All five keys are required, postData included, or the entity comes back null and
			// nothing is stored.
			String method = jsonObj.getString("method");
			String url = jsonObj.getString("url");
			String encode = jsonObj.getString("encode");
			String postData = jsonObj.getString("postData");
			int interval = jsonObj.getInt("interval");

			info = new RequestInfo(method, url, encode, postData, interval);
			configStore.storeRequestInfo(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return info;
	}

	private static RequestHeader parseHeader(JSONObject jsonObj) {

		// An empty "header" object still produces a RequestHeader with an empty map, and that
		// header is stored.
		Map<String, String> headers = new HashMap<String, String>();
		
		RequestHeader requestHeader = null;

		try {

			JSONObject headerObj = jsonObj.getJSONObject("header");
			Iterator<String> iterator = headerObj.keys();

			while (iterator.hasNext()) {
				String key = iterator.next();
				// Each value is read through getString; a header object missing entirely makes the
				// method return null.
				String value = headerObj.getString(key);
				headers.put(key, value);
			}

			requestHeader = new RequestHeader(headers);
			configStore.storeRequestHeader(requestHeader);
			return requestHeader;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return requestHeader;
	}

}
