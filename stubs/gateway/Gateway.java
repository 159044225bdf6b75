// Stand-in for the payment gateway, a billing service that is not rebuilt.
package gateway;

import com.sun.net.httpserver.HttpServer;
import java.net.*;

public class Gateway {

	public static boolean paid;

	public static HttpServer start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", x -> {
			String form = "&" + new String(x.getRequestBody().readAllBytes()) + "&";
			String answer = form.contains("=&") ? "1001\",\"message\":\"信息不完整"
					: x.getRequestURI().getPath().endsWith("Verify") ? "0000\",\"bankname\":\"测试银行\",\"orderid\":\""
							+ URLDecoder.decode(form.replaceAll(".*&orderid=([^&]*)&.*", "$1"), "UTF-8")
					: paid ? "0000\",\"message\":\"支付成功" : "2001\",\"message\":\"未支付";
			x.sendResponseHeaders(200, 0);
			x.getResponseBody().write(("{\"code\":\"" + answer + "\"}").getBytes("UTF-8"));
			x.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]));
	}
}
