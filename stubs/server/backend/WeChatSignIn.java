package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for WeChat's sign-in service, which is not rebuilt: its two endpoints, an access token for an
 * authorization code and the user's info for a token. It serves "/sns/" on a local server; WXEntryActivity
 * reaches it through the system property wechat.api.url. Like the real service it answers errors with errcode.
 */
public class WeChatSignIn implements HttpHandler {

    private final Map<String, String> openidByToken = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        Map<String, Object> reply = new HashMap<>();
        String path = exchange.getRequestURI().getPath();
        String code = query.get("code");
        String openid = query.get("openid");
        if (path.equals("/sns/oauth2/access_token") && code != null && !code.isEmpty() && !code.equals("null")) {
            String token = UUID.randomUUID().toString();
            openidByToken.put(token, "wx_" + code);
            reply.put("access_token", token);
            reply.put("expires_in", 7200);
            reply.put("refresh_token", UUID.randomUUID().toString());
            reply.put("openid", "wx_" + code);
            reply.put("scope", "snsapi_userinfo");
        } else if (path.equals("/sns/userinfo") && openid != null
                && openid.equals(openidByToken.get(query.get("access_token")))) {
            reply.put("openid", openid);
            reply.put("nickname", "微信用户");
            reply.put("sex", 0);
            reply.put("headimgurl", "");
        } else {
            reply.put("errcode", path.equals("/sns/userinfo") ? 40001 : 40029);
            reply.put("errmsg", path.equals("/sns/userinfo") ? "invalid credential" : "invalid code");
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
