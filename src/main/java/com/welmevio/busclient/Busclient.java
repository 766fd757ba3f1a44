package com.welmevio.busclient;

/**
 * Outgoing side of the bus; instances come from BusclientManager.
 */
public interface Busclient {

	/**
	 * posts a message to the bus
	 */
	public void postMessage(BusMessage bm);

	/**
	 * returns true if connected and ready
	 */
	public boolean getIsConnected();
}
