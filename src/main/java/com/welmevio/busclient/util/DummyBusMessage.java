/*
 * Mutable holder for the fields of a bus message; the constructor sets the recipient, operation
 * and content, and the other fields stay null until a setter is called.
 */
package com.welmevio.busclient.util;

import com.welmevio.busclient.BusMessage;

public class DummyBusMessage implements BusMessage {

	private String fromid;
	private String toid;
	/**
	 * Null unless setSessionid is called, in which case BusclientImpl leaves the key out of the
	 * posted JSON.
	 */
	private String sessionid;
	private String opid;
	private String content;

	public DummyBusMessage(String toid, String opid, String content) {
		this.toid = toid;
		this.opid = opid;
		this.content = content;
	}

	public void setFromid(String fromid) {
		this.fromid = fromid;
	}

	public void setToid(String toid) {
		this.toid = toid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public void setOpid(String opid) {
		this.opid = opid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String getFromid() {
		return fromid;
	}

	@Override
	public String getToid() {
		return toid;
	}

	@Override
	public String getSessionid() {
		return sessionid;
	}

	@Override
	public String getOpid() {
		return opid;
	}

	@Override
	public String getContent() {
		return content;
	}

}
