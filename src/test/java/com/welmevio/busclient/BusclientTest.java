package com.welmevio.busclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welmevio.busclient.util.BusClientUtil;
import com.welmevio.busclient.util.DummyBusMessage;
import com.welmevio.busprotocol.util.UrlUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Plays the bus on localhost port 9996: records the posted body and answers with reply.
 */
public class BusclientTest {

	private HttpServer server;
	private String body;
	private String reply = "OK";

	@Before
	public void startBus() throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", 9996), 0);
		server.createContext("/", (HttpExchange exchange) -> {
			Scanner in = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
			body = in.hasNext() ? in.next() : "";
			byte[] out = reply.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
	}

	@After
	public void stopBus() {
		server.stop(0);
	}

	@Test
	public void postMessageSendsJsonBody() {
		BusClientUtil.postMessage("localhost", "tok", "from.1", "com.welmevio.global.log", "log",
				"{\"a\":\"b\\c\"}\n\u0001");
		assertEquals("{\"op\":\"post\",\"token\":\"tok\",\"channel\":\"com.welmevio.global.log\","
				+ "\"message\":{\"fromid\":\"from.1\",\"toid\":\"com.welmevio.global.log\",\"opid\":\"log\","
				+ "\"content\":\"{\\\"a\\\":\\\"b\\\\c\\\"}\\n\\u0001\"}}", body);

		BusClientUtil.postMessage("localhost", "tok", null, "to", "log", "x");
		assertEquals("{\"op\":\"post\",\"token\":\"tok\",\"channel\":\"to\","
				+ "\"message\":{\"toid\":\"to\",\"opid\":\"log\",\"content\":\"x\"}}", body);
	}

	@Test
	public void managerClientPostsSessionid() {
		Busclient client = BusclientManager.getBusclient("localhost", "tok");
		assertSame(client, BusclientManager.getBusclient("localhost", "tok"));
		assertNotSame(client, BusclientManager.getBusclient("localhost", "other"));
		DummyBusMessage message = new DummyBusMessage("to", "op", "c");
		message.setSessionid("s1");
		client.postMessage(message);
		assertEquals("{\"op\":\"post\",\"token\":\"tok\",\"channel\":\"to\","
				+ "\"message\":{\"toid\":\"to\",\"sessionid\":\"s1\",\"opid\":\"op\",\"content\":\"c\"}}", body);
	}

	@Test
	public void replyWithoutOkFails() {
		reply = "ERROR";
		try {
			BusClientUtil.postMessage("localhost", "tok", null, "to", "log", "x");
			fail();
		} catch (RuntimeException expected) {
			assertEquals("COULDNOTPOSTNOTOK", expected.getMessage());
		}
	}

	@Test(expected = RuntimeException.class)
	public void noBusFails() {
		server.stop(0);
		BusClientUtil.postMessage("localhost", "tok", null, "to", "log", "x");
	}

	@Test(expected = RuntimeException.class)
	public void otherHostIsNotPostedToLocalBus() {
		BusClientUtil.postMessage("bus.invalid", "tok", null, "to", "log", "x");
	}

	@Test
	public void readUrlReturnsReply() throws IOException {
		reply = "hello bus";
		assertEquals("hello bus", UrlUtil.readURL(new URL("http://localhost:9996/")));
	}
}
