/*
 * Starts a local HttpServer on a free port before each test, points ApiConfig's campaign and
 * package URLs at it, and records every request as "METHOD URI body" while answering with status
 * and "answer to METHOD". Each request test fires a request and pumps the main looper through
 * await until the listener has added a "success ..." or "failed ..." line to answers. It then
 * Base64url-decodes the p value with params, and the standard-Base64 clever JSON array inside it,
 * to check each field. The last test checks PayloadEncoder on its own.
 */
package com.obsadex.ad.request;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.obsadex.ApiConfig;
import com.obsadex.ad.PayloadEncoder;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two ad-server requests, sent to a small HTTP server on 127.0.0.1 that records what it gets.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
	private HttpServer server;
	/**
	 * Appended from the server's handler thread under its own lock, one entry per request, in
	 * arrival order.
	 */
	private final List<String> received = new ArrayList<String>();
	/**
	 * Status the handler sends on every response; JUnit builds a new instance per test, so each
	 * test starts at 200 unless it changes this first.
	 */
	private int status = 200;
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * One entry per listener callback, in call order; await polls its size.
	 */
	private final List<String> answers = new ArrayList<String>();
	private final RequestListener listener = new RequestListener() {
		@Override
		public void onSuccess(String response) {
			answers.add("success " + response);
		}

		@Override
		public void onFailed(String reason) {
			answers.add("failed " + reason);
		}
	};

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the OS pick a free port, and backlog 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			synchronized (received) {
				received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
			}
			byte[] answer = ("answer to " + exchange.getRequestMethod()).getBytes(StandardCharsets.UTF_8);
			// A fixed length matching the body is sent, and closing the stream ends the exchange.
			exchange.sendResponseHeaders(status, answer.length);
			OutputStream out = exchange.getResponseBody();
			out.write(answer);
			out.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		// These are static fields, so each test overwrites them with this run's port before any
		// request is built.
		ApiConfig.campaignUrl = base + "/campaign";
		ApiConfig.packageUrl = base + "/package";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Polls up to 500 times, 10 ms apart (about 5 s), running whatever the main looper has queued
	 * each time so that callbacks posted to it are delivered. It returns quietly on time-out and
	 * leaves the following asserts to fail.
	 */
	private void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** The params inside a request's p value, decoded. */
	private static Map<String, String> params(String p) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		// Each pair is split at its first = only, so a value may itself hold =; for "a=1&b=x%20y"
		// the map is a to 1 and b to "x y". A pair with no = throws and fails the test.
		for (String pair : new String(Base64.getUrlDecoder().decode(p), StandardCharsets.UTF_8).split("&")) {
			String[] keyValue = pair.split("=", 2);
			params.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
		}
		return params;
	}

	private static JSONArray clever(Map<String, String> params) throws Exception {
		// Plain Base64 here, not the URL-safe form used for p: a JSON array with one object per
		// package.
		return new JSONArray(new String(Base64.getDecoder().decode(params.get("clever")), StandardCharsets.UTF_8));
	}

	/**
	 * No send call follows the setters. The helper waits for a callback, then expects exactly one
	 * GET carrying everything in the p query value, and a success, and returns the decoded params.
	 */
	private Map<String, String> campaign(String type, List<String> packages) throws Exception {
		CleverCampaignRequest request = new CleverCampaignRequest(context);
		request.setListener(listener);
		request.setCleverType(type);
		request.setCleverUpdate(3);
		request.setPackages(packages);
		await(() -> answers.size() > 0);
		assertEquals(1, received.size());
		String line = received.get(0);
		assertTrue(line, line.startsWith("GET /campaign?p="));
		assertEquals("success answer to GET", answers.get(0));
		// trim drops the trailing space the handler writes before the empty GET body.
		return params(line.substring("GET /campaign?p=".length()).trim());
	}

	@Test
	public void campaignRequestSendsEncodedParamsInUrl() throws Exception {
		Map<String, String> params = campaign("2", Arrays.asList("com.first", "com.second"));
		JSONArray clever = clever(params);
		assertEquals(2, clever.length());
		assertEquals("com.second", clever.getJSONObject(1).getString("p"));
		assertEquals("", clever.getJSONObject(1).getString("v"));
		assertEquals("2", params.get("clever_type"));
		assertEquals("3", params.get("clever_update"));
		// With type 2 the key is present but empty; the next test shows that type 1 leaves it out.
		assertEquals("", params.get("pkg_source"));
		assertEquals("1", params.get("ad_num"));
		assertEquals("0", params.get("tnum"));
		assertEquals("1", params.get("only_impression"));
		assertEquals("1", params.get("ping_mode"));
		assertEquals("0", params.get("offset"));
		assertEquals(context.getPackageName(), params.get("package_name"));
		// model, os_version and platform match what d.c adds from Build, with platform fixed at
		// "1".
		assertEquals(Build.MODEL, params.get("model"));
		assertEquals(Build.VERSION.RELEASE, params.get("os_version"));
		assertEquals("1", params.get("platform"));
	}

	@Test
	public void campaignTypeOneHasNoPackageSourceAndNullListSendsNothing() throws Exception {
		assertFalse(campaign("1", Arrays.asList("com.first")).containsKey("pkg_source"));

		// No listener is set, so the test can only wait a fixed 400 ms with the looper pumped
		// once. The server count must still be 1, from the first call.
		new CleverCampaignRequest(context).setPackages(null);
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(200);
		assertEquals(1, received.size());
	}

	@Test
	public void packageRequestPostsEncodedBody() throws Exception {
		PackageRequest request = new PackageRequest(context);
		request.setListener(listener);
		// Null package, version and list give empty p and v and an empty ul array; only keyword
		// and flag are set.
		request.requestData(null, null, null, "word", "f1");
		await(() -> answers.size() > 0);
		assertEquals("success answer to POST", answers.get(0));
		String line = received.get(0);
		assertTrue(line, line.startsWith("POST /package p="));
		// The POST body is p=value as a form field, so the URL-safe Base64 value is
		// percent-decoded once before params.
		Map<String, String> params = params(URLDecoder.decode(line.substring("POST /package p=".length()), "UTF-8"));
		JSONArray clever = clever(params);
		assertEquals("", clever.getJSONObject(0).getString("p"));
		assertEquals("", clever.getJSONObject(0).getString("v"));
		assertEquals(0, clever.getJSONObject(0).getJSONArray("ul").length());
		assertEquals("word", clever.getJSONObject(0).getString("kw"));
		assertEquals("f1", clever.getJSONObject(0).getString("fl"));
		assertEquals("1", params.get("is_clever"));
		assertEquals(context.getPackageName(), params.get("package_name"));

		// Same request object reused: its request is the second server entry, and a null keyword
		// means the kw key is absent, not empty.
		request.requestData("com.x", "2.1", Arrays.asList("u1", "u2"), null, null);
		await(() -> answers.size() > 1);
		JSONArray second = clever(params(URLDecoder.decode(received.get(1).substring("POST /package p=".length()), "UTF-8")));
		assertEquals("com.x", second.getJSONObject(0).getString("p"));
		assertEquals("u2", second.getJSONObject(0).getJSONArray("ul").getString(1));
		assertFalse(second.getJSONObject(0).has("kw"));
	}

	@Test
	public void serverErrorReachesOnFailed() throws Exception {
		// Set before the request, so the handler still sends its normal body but with 500, which
		// must reach onFailed as "failed HTTP 500".
		status = 500;
		PackageRequest request = new PackageRequest(context);
		request.setListener(listener);
		request.requestData("com.x", "1", null, null, null);
		await(() -> answers.size() > 0);
		assertEquals("failed HTTP 500", answers.get(0));

		// With the server stopped, the connect itself fails, and the reason starts with the
		// exception's class name.
		server.stop(0);
		request.requestData("com.x", "1", null, null, null);
		await(() -> answers.size() > 1);
		assertTrue(answers.get(1), answers.get(1).startsWith("failed java.net.ConnectException"));
	}

	@Test
	public void payloadEncoderDecodesBack() {
		// The text holds =, space, &, ?, /, + and a two-byte UTF-8 character, so every URL-special
		// byte and a multibyte sequence must survive.
		String text = "p=a b&c=\u00fc?/+";
		String encoded = PayloadEncoder.encode(text);
		// No padding and the URL-safe alphabet are required; getUrlDecoder still reads unpadded
		// input.
		assertFalse(encoded.contains("=") || encoded.contains("+") || encoded.contains("/"));
		assertEquals(text, new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8));
		// null and empty input both encode to an empty string rather than throwing.
		assertEquals("", PayloadEncoder.encode(null));
		assertEquals("", PayloadEncoder.encode(""));
	}
}
