/*
 * Checks ConfigParser.parseConfig on JSON text built from two fixed fragments. The cases are a
 * full config, an empty data array, a bad status, missing data or a non-object entry, entries
 * missing parts, and text that is not JSON. Each test also reads the shared ConfigStore, which the
 * parser is expected to fill as it reads. The store is therefore emptied before every test, so
 * counts from one test do not carry into the next.
 */
package com.a.config;

import com.requestconfig.model.ConfigResult;
import com.requestconfig.model.ConfigStore;
import com.requestconfig.model.RequestItem;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class ConfigParserTest {
	/**
	 * Written without braces so each test can wrap it in an object, then drop a field from it or
	 * swap a value inside it.
	 */
	private static final String STATUS = "\"code\":0,\"msg\":\"ok\",\"period\":60,\"domain\":\"a.example\",\"enforceDomain\":\"b.example\"";
	private static final String ITEM = "{\"header\":{\"User-Agent\":\"x\",\"Accept\":\"*/*\"},\"method\":\"POST\","
			+ "\"url\":\"http://127.0.0.1/r\",\"encode\":\"utf-8\",\"postData\":\"k=v\",\"interval\":30}";

	private final ConfigStore store = ConfigStore.getInstance();

	@Before
	public void emptyStore() {
		store.status = null;
		store.headers.clear();
		store.infos.clear();
	}

	@Test
	public void wholeConfigGivesStatusAndItemsAndStoresThem() {
		ConfigResult result = ConfigParser.parseConfig("{" + STATUS + ",\"data\":[" + ITEM + "," + ITEM + "]}");
		assertEquals(0, result.status.code);
		assertEquals("ok", result.status.msg);
		assertEquals(60, result.status.period);
		assertEquals("a.example", result.status.domain);
		assertEquals("b.example", result.status.enforceDomain);
		assertEquals(2, result.items.size());
		RequestItem item = result.items.get(1);
		assertEquals("*/*", item.header.headers.get("Accept"));
		assertEquals(2, item.header.headers.size());
		assertEquals("POST", item.info.method);
		assertEquals("http://127.0.0.1/r", item.info.url);
		assertEquals("utf-8", item.info.encode);
		assertEquals("k=v", item.info.postData);
		assertEquals(30, item.info.interval);
		// assertSame shows the store keeps the very object returned in the result.
		assertSame(result.status, store.status);
		assertEquals(2, store.headers.size());
		assertSame(item.info, store.infos.get(1));
	}

	@Test
	public void emptyDataSucceeds() {
		ConfigResult result = ConfigParser.parseConfig("{" + STATUS + ",\"data\":[]}");
		assertEquals(0, result.items.size());
	}

	@Test
	public void badStatusGivesNullButKeepsWhatWasRead() {
		// Here the status lacks enforceDomain. The result is null and no status is stored, yet the
		// header and info of the one entry are stored.
		assertNull(ConfigParser.parseConfig("{\"code\":0,\"msg\":\"ok\",\"period\":60,\"domain\":\"d\",\"data\":[" + ITEM + "]}"));
		assertNull(store.status);
		assertEquals(1, store.headers.size());
		assertEquals(1, store.infos.size());
		// A period given as the string "soon" instead of a number also gives null.
		assertNull(ConfigParser.parseConfig("{" + STATUS.replace("60", "\"soon\"") + ",\"data\":[]}"));
		assertNull(store.status);
	}

	@Test
	public void missingDataOrNonObjectEntryGivesNull() {
		assertNull(ConfigParser.parseConfig("{" + STATUS + "}"));
		assertNull(ConfigParser.parseConfig("{" + STATUS + ",\"data\":[" + ITEM + ",\"text\"]}"));
		// Both inputs fail, yet a status is still stored, so the status is kept even when data is
		// missing or an entry is not an object.
		assertNotNull(store.status);
	}

	@Test
	public void entryMissingPartsIsKeptWithThatPartNull() {
		// Deletes the header object and its trailing comma, so the entry starts at "method". [^}]*
		// works here only because the header object has no nested braces.
		String noHeader = ITEM.replaceFirst("\\{\"header\":\\{[^}]*\\},", "{");
		String noUrl = ITEM.replace("\"url\":\"http://127.0.0.1/r\",", "");
		ConfigResult result = ConfigParser.parseConfig("{" + STATUS + ",\"data\":[" + noHeader + "," + noUrl + "]}");
		assertEquals(2, result.items.size());
		assertNull(result.items.get(0).header);
		assertEquals("POST", result.items.get(0).info.method);
		assertNull(result.items.get(1).info);
		assertEquals("x", result.items.get(1).header.headers.get("User-Agent"));
		// Only the entry that kept its info adds to the store, so a missing part is not stored as
		// null.
		assertEquals(1, store.infos.size());
	}

	@Test
	public void textThatIsNotJsonGivesNull() {
		assertNull(ConfigParser.parseConfig("not json"));
	}
}
