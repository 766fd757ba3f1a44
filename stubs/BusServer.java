/*
 * Stand-in for the bus server, which cannot be had here: listens on localhost port 9996 until
 * stopped. A post as the client sends it ({"op":"post",...,"channel":...,"message":{...}}) is
 * printed on one line and answered OK; anything else is answered with a reply that holds no OK.
 * Run with: java stubs/BusServer.java
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BusServer {

	private static final String STRING = "\"((?:[^\"\\\\]|\\\\.)*)\"";

	private static final Pattern POST = Pattern.compile("\\{\"op\":\"post\",(?:\"token\":" + STRING
			+ ",)?\"channel\":" + STRING + ",\"message\":(\\{.*\\})\\}", Pattern.DOTALL);

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 9996), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Matcher post = POST.matcher(body);
			String reply = "ERROR not a post";
			if ("POST".equals(exchange.getRequestMethod()) && post.matches()) {
				System.out.println("channel " + post.group(2) + " message " + post.group(3));
				reply = "OK";
			}
			byte[] out = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
		System.out.println("bus stand-in listening on http://localhost:9996/");
	}
}
