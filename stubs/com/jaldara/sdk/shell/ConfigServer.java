// Stand-in for the SDK shell's config server, which can't be had here.
package com.jaldara.sdk.shell;

import com.jaldara.sdk.shell.utils.ParamsUtils;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.util.HashMap;

public class ConfigServer {

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/init_config.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				URI uri = exchange.getRequestURI();
				HashMap<String, Object> params = new HashMap<String, Object>();
				for (String pair : uri.getRawQuery().split("&")) {
					String[] nameValue = pair.split("=", 2);
					params.put(nameValue[0], URLDecoder.decode(nameValue[1], "UTF-8"));
				}
				Object key = params.remove("key");
				String body = "bad key";
				try {
					if (key.equals(ParamsUtils.initGeneralKey("http://" + exchange.getRequestHeaders().getFirst("Host") + uri.getPath(), params))) {
						body = "{\"payChannel\":[1,2],\"updatePath\":\"/update/\",\"force\":0,\"deviceid\":\"" + params.get("deviceid") + "\"}";
					}
				} catch (Throwable e) {
					throw new IOException(e);
				}
				byte[] bytes = body.getBytes("UTF-8");
				exchange.sendResponseHeaders(body.startsWith("{") ? 200 : 403, bytes.length);
				exchange.getResponseBody().write(bytes);
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
