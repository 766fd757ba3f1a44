/*
 * Builds a JSON text by hand from a bus message and posts it over HTTP to port 9996 of the
 * configured host. postMessage makes an outer object with op, token and channel plus a nested
 * message object, and postText sends it, raising a RuntimeException on any failure or on a reply
 * that lacks OK.
 */
package com.welmevio.busclient.impl;

import com.welmevio.busclient.BusMessage;
import com.welmevio.busclient.Busclient;
import com.welmevio.busclient.util.JSONUtil;
import com.welmevio.busprotocol.util.UrlUtil;

import java.net.URL;

public class BusclientImpl implements Busclient {

	private String host;
	private String token;

	public BusclientImpl(String host, String token) {
		this.host = host;
		this.token = token;
	}

	@Override
	public void postMessage(BusMessage bm) {
		StringBuilder sb = new StringBuilder();
		addField(sb, "op", "post");
		addField(sb, "token", token);
		addField(sb, "channel", bm.getToid());
		StringBuilder message = new StringBuilder();
		addField(message, "fromid", bm.getFromid());
		addField(message, "toid", bm.getToid());
		addField(message, "sessionid", bm.getSessionid());
		addField(message, "opid", bm.getOpid());
		addField(message, "content", bm.getContent());
		// The outer builder already holds op, so the comma before message is always needed; null
		// fields are left out, e.g. a null sessionid gives no sessionid key.
		String messages = "{" + message + "}";
		sb.append(",");
		sb.append("\"");
		sb.append("message");
		sb.append("\"");
		sb.append(":");
		sb.append(messages);
		String text = "{" + sb + "}";
		postText(text);

	}

	/**
	 * Synchronized, so posts through one shared client go out one at a time.
	 */
	private synchronized void postText(final String text) {
		String retval = null;
		try {
			retval = UrlUtil.readURL(new URL("http://" + host + ":9996/"),
					"application/json", text);
		} catch (Exception exx) {
			throw new RuntimeException(exx);
		}
		if (retval == null) {
			throw new RuntimeException("COULDNOTPOST");
		}
		if (retval.indexOf("OK") == -1) {
			throw new RuntimeException("COULDNOTPOSTNOTOK");
		}
	}

	private void addField(StringBuilder sb, String key, String value) {
		if (value != null) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append("\"");
			sb.append(key);
			sb.append("\"");
			sb.append(":");
			sb.append(JSONUtil.quote(value));
		}
	}

	@Override
	public boolean getIsConnected() {
		return true;
	}
}
