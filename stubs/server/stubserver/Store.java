package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's in-memory store: tables of JSON rows seeded from a JSON-lines file (one row
 * a line, its table under "table"; "{base}" stands for the server's own URL), plus login tokens and
 * verification codes.
 */
public class Store {

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(File seed, String baseUrl) throws IOException {
        for (String line : Files.readAllLines(seed.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            JSONObject row = JSON.parseObject(line.replace("{base}", baseUrl));
            table(row.getString("table")).add(row);
            row.remove("table");
        }
    }

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public JSONObject find(String table, String field, Object value) {
        for (JSONObject row : table(table)) {
            if (String.valueOf(value).equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose field equals the value (compared as text). */
    public List<JSONObject> where(String table, String field, Object value) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (String.valueOf(value).equals(row.getString(field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds a row with the next free id and the creation time "ct". */
    public JSONObject insert(String table, JSONObject row) {
        long id = 0;
        for (JSONObject r : table(table)) {
            id = Math.max(id, r.getLongValue("id"));
        }
        row.put("id", id + 1);
        row.put("ct", now());
        table(table).add(row);
        return row;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A page of rows as the app reads it: records and total. */
    public static JSONObject paged(List<?> all, StandInServer.Req req) {
        int size = (int) Math.max(1, req.num("size") == 0 ? 20 : req.num("size"));
        int pageNum = (int) Math.max(1, req.num("pageNum"));
        int from = Math.min(all.size(), (pageNum - 1) * size);
        JSONObject page = new JSONObject(true);
        page.put("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        page.put("total", all.size());
        page.put("current", pageNum);
        page.put("size", size);
        page.put("pages", (all.size() + size - 1) / size);
        return page;
    }

    /** Gives a new token for the user. */
    public String login(JSONObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.getLongValue("id"));
        return token;
    }

    public JSONObject userByToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : find("user", "id", id);
    }

    /** Makes a new random six-digit code for the mobile and purpose, as an SMS gateway would send it. */
    public String newCode(String mobile, long type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "/" + type, code);
        System.out.println("[stand-in server] 短信 " + mobile + ": 您的验证码是 " + code);
        return code;
    }

    /** The last code sent to the mobile for the purpose, or null. */
    public String code(String mobile, long type) {
        return codes.get(mobile + "/" + type);
    }

    /** A plain page of the "page" table, e.g. an agreement. */
    public String page(String name) {
        JSONObject page = find("page", "name", name);
        if (page == null) {
            return "<html><body>页面不存在</body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + page.getString("title") + "</title></head><body><h3>"
                + page.getString("title") + "</h3><p>" + page.getString("text") + "</p></body></html>";
    }
}
