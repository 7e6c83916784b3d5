/*
 * Answers three app endpoints on a local port from a JSON resource read once at start: article
 * pages filtered by type and a flagTime cursor, a login that finds or creates a member by wxCode,
 * and a token holder's contribution totals. Members and tokens live only in memory, so created
 * members and issued tokens are gone when the process ends; the handlers are synchronized on the
 * one instance.
 */
package wzapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tellelio.shore.model.entity.CoinContributeStatisticsVo;
import com.tellelio.shore.model.entity.IncomeListEntity;
import com.tellelio.shore.model.entity.MemberInfoVo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend (http://api.example:8080/wz-api), which can't be had here. It
 * serves the three endpoints the app calls on 127.0.0.1:8080 from wzapi-data.json beside it:
 * article pages, login by WeChat code, and a member's contribution statistics. Tests and the start
 * command map api.example to 127.0.0.1 with -Djdk.net.hosts.file.
 */
public class WzApiServer {

    private static HttpServer server;

    private final List<IncomeListEntity.DataBean.ListBean> articles;
    private final List<MemberInfoVo> members;
    private final List<JSONObject> records;

    private WzApiServer(JSONObject data) {
        articles = data.getJSONArray("articles").toJavaList(IncomeListEntity.DataBean.ListBean.class);
        members = data.getJSONArray("members").toJavaList(MemberInfoVo.class);
        records = data.getJSONArray("records").toJavaList(JSONObject.class);
    }

    /** Starts the server once; a server already listening on the port is taken as this one. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        JSONObject data;
        try (InputStream in = WzApiServer.class.getResourceAsStream("wzapi-data.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        WzApiServer api = new WzApiServer(data);
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/wz-api/app/article/findPage", exchange -> api.findPage(exchange));
        server.createContext("/wz-api/app/member/loginByWxTmp", exchange -> api.login(exchange));
        server.createContext("/wz-api/app/coin/contribute/record/statistics", exchange -> api.statistics(exchange));
        server.start();
    }

    /** Articles of a type (all for an empty type), newest first, created before flagTime. */
    private synchronized void findPage(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String type = given(query.get("type"));
        String flagTime = given(query.get("flagTime"));
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "30"));
        List<IncomeListEntity.DataBean.ListBean> page = new ArrayList<>();
        articles.stream()
                .filter(a -> type == null || type.equals(a.getType()))
                .filter(a -> flagTime == null || a.getCreateDate().compareTo(flagTime) < 0)
                .sorted(Comparator.comparing(IncomeListEntity.DataBean.ListBean::getCreateDate).reversed())
                .limit(pageSize)
                .forEach(page::add);
        IncomeListEntity.DataBean data = new IncomeListEntity.DataBean();
        data.setList(page);
        data.setFlagTime(page.isEmpty() ? flagTime : page.get(page.size() - 1).getCreateDate());
        String activeTime = given(query.get("activeTime"));
        data.setActiveTime(activeTime != null || page.isEmpty() ? activeTime : page.get(0).getCreateDate());
        sendOk(exchange, data);
    }

    /** The member whose openId is wxCode, or a new one under the holder of inviteCode. */
    private synchronized void login(HttpExchange exchange) throws IOException {
        JSONObject body = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String wxCode = body == null ? null : given(body.getString("wxCode"));
        if (wxCode == null) {
            send(exchange, 200, "{\"code\":400,\"msg\":\"wxCode is required\",\"success\":false}");
            return;
        }
        MemberInfoVo member = members.stream().filter(m -> wxCode.equals(m.getOpenId())).findFirst().orElse(null);
        if (member == null) {
            member = new MemberInfoVo();
            // The new id is one above the highest held, e.g. ids 1 and 3 give 4 and invite code
            // M4; with no members it is 1.
            member.setId(members.stream().mapToLong(MemberInfoVo::getId).max().orElse(0) + 1);
            member.setOpenId(wxCode);
            member.setInviteCode("M" + member.getId());
            String inviteCode = body.getString("inviteCode");
            for (MemberInfoVo parent : members) {
                if (parent.getInviteCode().equals(inviteCode)) member.setParentId(parent.getId());
            }
            members.add(member);
        }
        member.setLoginToken(UUID.randomUUID().toString());
        sendOk(exchange, member);
    }

    /** The token holder's level-one count and the coins of its contribution records. */
    private synchronized void statistics(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("token");
        MemberInfoVo member = members.stream()
                .filter(m -> m.getLoginToken() != null && m.getLoginToken().equals(token)).findFirst().orElse(null);
        if (member == null) {
            send(exchange, 401, "");
            return;
        }
        List<Long> levelOne = new ArrayList<>();
        members.stream().filter(m -> member.getId().equals(m.getParentId())).forEach(m -> levelOne.add(m.getId()));
        CoinContributeStatisticsVo.DataBean data = new CoinContributeStatisticsVo.DataBean();
        data.setCountLevelOne(levelOne.size());
        for (JSONObject record : records) {
            if (!member.getId().equals(record.getLong("memberId"))) continue;
            int coin = record.getIntValue("coin");
            // daysAgo is a fixed count in the data, so the today and yesterday totals don't follow
            // the clock.
            int daysAgo = record.getIntValue("daysAgo");
            data.setSumCoin(data.getSumCoin() + coin);
            if (daysAgo == 0) data.setTodayCoin(data.getTodayCoin() + coin);
            if (daysAgo == 1) data.setYesterdayCoin(data.getYesterdayCoin() + coin);
            if (levelOne.contains(record.getLong("fromMemberId"))) {
                data.setShareCoinByLevelOne(data.getShareCoinByLevelOne() + coin);
            }
        }
        sendOk(exchange, data);
    }

    /** A parameter as sent, with the app's "null" and an empty value read as absent. */
    private static String given(String value) {
        return value == null || value.isEmpty() || value.equals("null") ? null : value;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** The answer of every endpoint on success: code, msg and success beside the data. */
    private static void sendOk(HttpExchange exchange, Object data) throws IOException {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 200);
        answer.put("msg", "ok");
        answer.put("success", true);
        answer.put("data", data);
        send(exchange, 200, answer.toJSONString());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
