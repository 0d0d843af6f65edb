package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in server's 我的 calls: profile changes, the invite data, messages, publications
 * (reviews, questions, teacher questions), tile and shop collections and browsing history with
 * deletion, and price inquiries. All are the logged-in caller's own.
 */
class Mine {

    /** 新的在前：按时间，同一秒按id */
    private static final Comparator<JSONObject> NEWEST_FIRST = Comparator
            .comparing((JSONObject row) -> row.getString("ct"))
            .thenComparing(row -> row.getLongValue("id")).reversed();

    static void register(StandInServer server) {
        Store store = server.store;

        // 修改昵称（userName）或头像（touxiang，上传后的地址）；/mobile/member/changeUserInfo 也到这里
        server.on("member/changeUserInfo", req -> {
            JSONObject user = req.user();
            if (req.str("userName") != null) {
                user.put("nickName", req.str("userName"));
            }
            if (req.str("touxiang") != null) {
                user.put("logo", req.str("touxiang"));
            }
            return null;
        });

        // 邀请好友：自己的邀请码、用它注册的人数、累计奖励（每人的奖励见设置 inviteReward）；成功码为0
        server.on("member/recommendBeiTa", req -> {
            JSONObject user = req.user();
            String recCode = user.getString("recCode");
            int invited = store.where("user", "referrer", recCode).size();
            double each = Double.parseDouble(store.find("setting", "name", "inviteReward").getString("value"));
            JSONObject result = new JSONObject(true);
            result.put("recCode", recCode);
            result.put("invitationNumber", String.valueOf(invited));
            result.put("reward", String.format("%.2f元", invited * each));
            result.put("shareUrl", server.baseUrl + "page/share?recCode=" + recCode);
            result.put("message", "注册时填写我的邀请码" + recCode + "，一起来瓷砖之家选好砖");
            result.put("invitationUrl", server.baseUrl + "page/invite");
            return new StandInServer.Envelope(0, "成功", result);
        });

        // 询价订单：瓷砖和所询的经销商；经销商报价前价格为空
        server.on("member/myInquiry", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject inquiry : newest(store.where("inquiry", "userId", req.user().get("id")))) {
                JSONObject tile = store.find("tile", "id", inquiry.get("tileId"));
                JSONObject dealer = store.find("dealer", "id", inquiry.get("shopId"));
                JSONObject record = new JSONObject(true);
                record.put("id", inquiry.getLongValue("id"));
                record.put("tile_brand", tile.getString("brandName"));
                record.put("tile_name", tile.getString("productName"));
                record.put("tile_image", tile.getString("image"));
                record.put("tile_price", inquiry.getString("price"));
                record.put("shop_name", dealer.getString("shopName"));
                record.put("shop_address", dealer.getString("address"));
                record.put("shop_mobile", dealer.getString("mobile"));
                record.put("ct", inquiry.getString("ct"));
                list.add(record);
            }
            return Store.paged(list, req);
        });

        server.on("member/messageCenter", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject message : newest(store.where("message", "userId", req.user().get("id")))) {
                list.add(pick(message, "id", "content", "ct"));
            }
            return Store.paged(list, req);
        });

        // 我的发表：type 1 口碑，2 疑难问答，3 向名师的提问
        server.on("member/myQuestion", req -> {
            JSONObject user = req.user();
            List<JSONObject> list = new ArrayList<>();
            if (req.num("type") == 1) {
                for (JSONObject comment : newest(store.where("comment", "userId", user.get("id")))) {
                    list.add(pick(comment, "id", "status", "title", "ct"));
                }
            } else if (req.num("type") == 2) {
                for (JSONObject question : newest(store.where("question", "userId", user.get("id")))) {
                    JSONObject record = pick(question, "id", "status", "title", "content", "ct");
                    record.put("nick_name", user.getString("nickName"));
                    record.put("answer_num", question.getIntValue("answerNum"));
                    list.add(record);
                }
            } else if (req.num("type") == 3) {
                for (JSONObject q : newest(store.where("teacherQuestion", "userId", user.get("id")))) {
                    JSONObject record = pick(q, "id", "content", "ct");
                    record.put("is_answer", q.getIntValue("isAnswer"));
                    record.put("answer_content", q.getString("answerContent"));
                    record.put("teacher_id", q.getLongValue("teacherId"));
                    list.add(record);
                }
            }
            return Store.paged(list, req);
        });

        // 瓷砖收藏、店铺收藏（type 2）、浏览历史
        server.on("member/myCollect", req -> Store.paged(collects(store, req.user(), "tile"), req));

        server.on("member/newMyCollect", req -> Store.paged(collects(store, req.user(), req.num("type") == 2 ? "shop" : "tile"), req));

        server.on("member/history", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject history : newest(store.where("history", "userId", req.user().get("id")))) {
                list.add(tileRecord(store, history, history.get("tileId")));
            }
            return Store.paged(list, req);
        });

        server.on("member/deleteMyCollect", req -> delete(store, "collect", req.user(), req.list("collectIds")));

        server.on("member/deleteHistory", req -> delete(store, "history", req.user(), req.list("historyIds")));
    }

    /** The user's collections of one kind, as records whose product is the tile or the shop. */
    private static List<JSONObject> collects(Store store, JSONObject user, String kind) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject collect : newest(store.where("collect", "userId", user.get("id")))) {
            if (!kind.equals(collect.getString("kind"))) {
                continue;
            }
            if (kind.equals("tile")) {
                list.add(tileRecord(store, collect, collect.get("productId")));
            } else {
                JSONObject shop = store.find("shop", "id", collect.get("productId"));
                JSONObject record = pick(collect, "id", "ct");
                record.put("product_id", shop.getLongValue("id"));
                record.put("product_name", shop.getString("shopName"));
                record.put("product_price", "");
                record.put("product_image", shop.getString("shopLog"));
                list.add(record);
            }
        }
        return list;
    }

    private static JSONObject tileRecord(Store store, JSONObject row, Object tileId) {
        JSONObject tile = store.find("tile", "id", tileId);
        JSONObject record = pick(row, "id", "ct");
        record.put("product_id", tile.getLongValue("id"));
        record.put("product_name", tile.getString("productName"));
        record.put("product_price", tile.getString("productPrice"));
        record.put("product_image", tile.getString("image"));
        return record;
    }

    /** Deletes the user's own rows with these ids. */
    private static Object delete(Store store, String table, JSONObject user, List<String> ids) {
        for (String id : ids) {
            JSONObject row = store.find(table, "id", id);
            if (row != null && row.getLongValue("userId") == user.getLongValue("id")) {
                store.table(table).remove(row);
            }
        }
        return null;
    }

    private static List<JSONObject> newest(List<JSONObject> rows) {
        rows.sort(NEWEST_FIRST);
        return rows;
    }

    private static JSONObject pick(JSONObject row, String... fields) {
        JSONObject out = new JSONObject(true);
        for (String field : fields) {
            out.put(field, row.get(field));
        }
        return out;
    }
}
