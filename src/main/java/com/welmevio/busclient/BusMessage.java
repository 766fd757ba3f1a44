package com.welmevio.busclient;

/**
 * message interchanged between buses
 */
public interface BusMessage {

	/**
	 * Every getter may return null; BusclientImpl leaves null fields out of the posted JSON.
	 */
	String getFromid();

	String getToid();

	String getSessionid();

	String getOpid();

	String getContent();
}
