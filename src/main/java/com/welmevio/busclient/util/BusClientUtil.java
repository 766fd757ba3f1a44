/*
 * Posts one message to a bus in a single call, reusing the client that BusclientManager keeps for
 * each host and token pair.
 */
package com.welmevio.busclient.util;

import com.welmevio.busclient.Busclient;
import com.welmevio.busclient.BusclientManager;

public class BusClientUtil {

	public static void postMessage(String host, String token, String fromid,
			String toid, String opid, String content) {
		Busclient bc = BusclientManager.getBusclient(host, token);
		DummyBusMessage dbm = new DummyBusMessage(toid, opid, content);
		if (fromid != null) {
			dbm.setFromid(fromid);
		}
		bc.postMessage(dbm);

	}

}
