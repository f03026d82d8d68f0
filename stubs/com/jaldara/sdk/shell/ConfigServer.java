// Stand-in for the SDK shell's config server (init_config.php), which can't be had here:
// it refuses a request whose key is wrong and answers a config carrying the request's deviceid.
package com.jaldara.sdk.shell;

import com.jaldara.sdk.shell.utils.ParamsUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;

public class ConfigServer {

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/init_config.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				HashMap<String, Object> params = new HashMap<String, Object>();
				for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
					String[] nameValue = pair.split("=", 2);
					params.put(nameValue[0], URLDecoder.decode(nameValue[1], "UTF-8"));
				}
				String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath();
				byte[] body = "bad key".getBytes("UTF-8");
				int status = 403;
				try {
					if (params.remove("key").equals(ParamsUtils.initGeneralKey(url, params))) {
						body = ("{\"payChannel\":[1,2],\"updatePath\":\"http://sdk.jaldara.com/update/\",\"force\":0,\"deviceid\":\"" + params.get("deviceid") + "\"}").getBytes("UTF-8");
						status = 200;
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
				exchange.sendResponseHeaders(status, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		System.out.println("config server on port " + start(Integer.parseInt(args[0])).getAddress().getPort());
	}
}
