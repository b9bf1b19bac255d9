// Stand-in for the API that gates call, which can't be had here.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public class GateApi {

    public static void main(String[] args) throws Exception {
        Map<String, String> subscriptions = new HashMap<>();
        for (int i = 1; i < args.length; i++)
        {
            String[] pair = args[i].split("=", 2);
            subscriptions.put("verification/" + pair[0], pair[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String id = subscriptions.get(path.substring(path.indexOf('/', 1) + 1));
            if (id == null)
            {
                exchange.sendResponseHeaders(404, -1);
            }
            else
            {
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(id.getBytes("UTF-8"));
            }
            exchange.close();
        });
        server.start();
    }
}
