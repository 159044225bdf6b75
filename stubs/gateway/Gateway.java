// Stand-in for the card-payment gateway (a billing service, not rebuilt): plain answers to each step.
package gateway;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class Gateway {

	/** Payments stay unpaid unless a test sets this. */
	public static boolean paid;

	/** Serves POST BASE/step on localhost; port 0 takes any free port. */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			Map<String, String> fields = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
				String[] kv = pair.split("=", 2);
				fields.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			String answer = fields.containsValue("") ? "{\"code\":\"1001\",\"message\":\"信息不完整\"}"
					: exchange.getRequestURI().getPath().endsWith("Verify")
							? "{\"code\":\"0000\",\"message\":\"验证通过\",\"orderid\":\"" + fields.get("orderid") + "\",\"bankname\":\"测试银行\"}"
					: paid ? "{\"code\":\"0000\",\"message\":\"支付成功\"}" : "{\"code\":\"2001\",\"message\":\"未支付\"}";
			byte[] body = answer.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		System.out.println("gateway on port " + start(Integer.parseInt(args[0])).getAddress().getPort());
	}
}
