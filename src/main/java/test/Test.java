/*
 * Runs one sample post: sends a log message with an alarm JSON payload from a store device id to
 * the global log channel, using BusClientUtil.
 */
package test;

import com.welmevio.busclient.util.BusClientUtil;

import java.io.IOException;
import java.net.MalformedURLException;

public class Test {

	public static void main(String[] args) throws InterruptedException,
			MalformedURLException, IOException {
		
		// send an alarm log message to the bus
		BusClientUtil
				.postMessage(
						"bus.example",
						"YOUR_TOKEN",
						"com.example.store2580.main.004",
						"com.welmevio.global.log",
						"log",
						"{\"logtype\":\"alarm\",\"logdata\":\"\",\"logextra\":{\"alarmid\":\"com.example.store2580.main.004\",\"starttimestamp\":1445505121784,\"numberitems\":\"1\",\"items\":[{\"epc\":\"303534db9c5cc667ed3db5c8\",\"code\":\"5060327950018\",\"timestamp\":1445505121784}]}}");

	}
}
