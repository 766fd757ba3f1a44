/*
 * Escapes a Java string into a double-quoted JSON string literal, appending each character either
 * as is or as its JSON escape.
 */
package com.welmevio.busclient.util;

public class JSONUtil {

	/**
	 * Returns the value as a JSON string literal: in double quotes, with quote, backslash and
	 * every control character below 0x20 escaped.
	 */
	public static String quote(String value) {
		// A null value throws NullPointerException at value.length().
		StringBuilder sb = new StringBuilder("\"");
		for (int i = 0; i < value.length(); i++) {
			char ch = value.charAt(i);
			switch (ch) {
			case '"':
				sb.append("\\\"");
				break;
			case '\\':
				sb.append("\\\\");
				break;
			case '\b':
				sb.append("\\b");
				break;
			case '\f':
				sb.append("\\f");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\t':
				sb.append("\\t");
				break;
			default:
				if (ch < 0x20) {
					sb.append(String.format("\\u%04x", (int) ch));
				} else {
					sb.append(ch);
				}
			}
		}
		return sb.append("\"").toString();
	}

}
