/*
 * Fetches a URL's body as a string, either by a plain read or after writing a request body with a
 * given content type. Both forms use 30 second connect and read timeouts, print the URL on an
 * IOException and rethrow it, and share readAll to drain the reply.
 */
package com.welmevio.busprotocol.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class UrlUtil {

	public static String readURL(URL fileURL) throws IOException {
		try {
			URLConnection conn = fileURL.openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			InputStream in = conn.getInputStream();
			return readAll(new InputStreamReader(in));
		} catch (IOException ioex) {
			System.out.println("COULD NOT READ URL:" + fileURL);
			throw ioex;
		}
	}

	public static String readURL(URL fileURL, String contenttype, String content)
			throws IOException {
		try {
			URLConnection conn = fileURL.openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setRequestProperty("Content-Type", contenttype);
			// Output must be enabled before getOutputStream is called; the writer is closed before
			// reading so the request body is complete when the reply is read.
			conn.setDoOutput(true);
			OutputStreamWriter out = new OutputStreamWriter(
					conn.getOutputStream(), StandardCharsets.UTF_8);
			try {
				out.write(content);
			} finally {
				out.close();
			}
			InputStream in = conn.getInputStream();
			return readAll(new InputStreamReader(in));
		} catch (IOException ioex) {
			System.out.println("COULD NOT READ URL:" + fileURL);
			throw ioex;
		}
	}

	private static String readAll(Reader reader) throws IOException {
		int ch;
		StringBuffer buffer = new StringBuffer();
		BufferedReader in = new BufferedReader(reader);
		try {
			// Reads one char at a time until read returns -1 at end of stream.
			while ((ch = in.read()) > -1) {
				buffer.append((char) ch);
			}
		} finally {
			in.close();
		}
		return buffer.toString();
	}

}
