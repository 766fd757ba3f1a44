package com.welmevio.busclient;

import com.welmevio.busclient.impl.BusclientImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * bus client manager
 * 
 */
public class BusclientManager {

	// hashmap where to hold and find busses quickly
	private static Map<String, BusclientImpl> clientbyhost = new HashMap<String, BusclientImpl>();

	/**
	 * Key for the client cache, e.g. host "a", token "t" gives "a|t"; a null host or token becomes
	 * "null".
	 */
	private static String getKey(String host, String token) {
		return host + "|" + token;
	}

	/**
	 * return the busclient for the given host and token
	 */
	public static synchronized Busclient getBusclient(String host, String token) {
		String key = getKey(host, token);
		BusclientImpl client = clientbyhost.get(key);
		if (client == null) {
			client = new BusclientImpl(host, token);
			clientbyhost.put(key, client);
		}
		return client;
	}

}
