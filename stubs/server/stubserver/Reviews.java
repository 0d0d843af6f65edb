package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in server's review calls: the review feed, a tile's reviews, a review's page, publishing,
 * the ranking of tiles by their reviews, each user's compare set and the free design requests.
 */
class Reviews {

    /** 五项评分的顺序：防滑、吸水率、耐磨、款式、性价比 */
    private static final String[] ASPECTS = {"fangHua", "xiShui", "naiMo", "kuanShi", "xingJiaBi"};

    /** 新的在前：按时间，同一秒按id */
    private static final Comparator<JSONObject> NEWEST_FIRST = Comparator
            .comparing((JSONObject row) -> row.getString("ct"))
            .thenComparing(row -> row.getLongValue("id")).reversed();

    static void register(StandInServer server) {
        Store store = server.store;

        // type 2 最新，type 1 最热（浏览最多）
        server.on("comment/commentTypeList", req -> {
            List<JSONObject> list = new ArrayList<>(store.table("comment"));
            list.sort(NEWEST_FIRST);
            if (req.num("type") == 1) {
                list.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue("views")).reversed());
            }
            return Store.paged(records(store, list), req);
        });

        server.on("comment/tileCommentList", req -> {
            List<JSONObject> list = store.where("comment", "tileId", req.num("tileId"));
            list.sort(NEWEST_FIRST);
            return Store.paged(records(store, list), req);
        });

        // 口碑详情；每打开一次浏览数加一
        server.on("comment/commentDetails", req -> {
            JSONObject comment = store.find("comment", "id", req.num("commentId"));
            if (comment == null) {
                throw new StandInServer.Fail(400, "口碑不存在");
            }
            comment.put("views", comment.getIntValue("views") + 1);
            JSONObject tile = tile(store, comment);
            JSONObject user = store.find("user", "id", comment.get("userId"));
            JSONObject result = new JSONObject(true);
            result.put("tileId", comment.getLongValue("tileId"));
            result.put("tileImage", tile.getString("image"));
            result.put("tileName", tile.getString("productName"));
            result.put("remarks2", tile.getString("productPrice"));
            result.put("memberLogo", user == null ? "" : user.getString("logo"));
            result.put("memberName", user == null ? "" : user.getString("nickName"));
            result.put("tileColor", comment.getString("color"));
            for (String key : new String[]{"commentImage", "address", "payPrice", "payTime", "ct", "purpose", "mostSatisfy", "mostNoSatisfy", "reason"}) {
                result.put(key, comment.getString(key));
            }
            for (int i = 0; i < ASPECTS.length; i++) {
                result.put(ASPECTS[i] + "Score", comment.getJSONArray("scores").getIntValue(i));
                result.put(ASPECTS[i] + "Content", comment.getJSONArray("contents").getString(i));
            }
            return result;
        });

        // 发口碑：新口碑待审核（status 0）
        server.on("comment/putComment", req -> {
            JSONObject user = req.user();
            JSONObject tile = store.find("tile", "id", req.num("tileId"));
            if (tile == null) {
                throw new StandInServer.Fail(400, "请选择砖型");
            }
            if (req.str("title") == null || req.list("commentImage").isEmpty() || req.list("scoreInfo").size() != 5) {
                throw new StandInServer.Fail(400, "口碑信息不完整");
            }
            JSONObject comment = new JSONObject(true);
            comment.put("userId", user.getLongValue("id"));
            comment.put("tileId", tile.getLongValue("id"));
            for (String key : new String[]{"title", "purpose", "payTime", "address", "shop", "color", "mostSatisfy", "mostNoSatisfy", "reason"}) {
                comment.put(key, req.str(key));
            }
            comment.put("remarks", req.str("mostSatisfy"));
            comment.put("payPrice", new BigDecimal(req.str("payPrice")).stripTrailingZeros().toPlainString());
            comment.put("satisfiedScore", Double.parseDouble(req.str("satisfiedScore")));
            comment.put("commentImage", req.list("commentImage").get(0));
            JSONArray scores = new JSONArray();
            for (String score : req.list("scoreInfo")) {
                scores.add(Integer.parseInt(score));
            }
            comment.put("scores", scores);
            comment.put("contents", new JSONArray(new ArrayList<>(req.list("contentInfo"))));
            comment.put("status", 0);
            comment.put("views", 0);
            store.insert("comment", comment);
            return null;
        });

        // 口碑排行：每款有口碑的瓷砖一行。type 1 综合（总分×条数），2 评分最高，3 评价最多，4..8 按单项
        server.on("comment/commentRank", req -> {
            int type = (int) req.num("type");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject tile : store.table("tile")) {
                List<JSONObject> comments = store.where("comment", "tileId", tile.get("id"));
                if (comments.isEmpty()) {
                    continue;
                }
                // 4 防滑 5 吸水率 6 样式 7 耐磨 8 性价比
                double score = average(comments, type < 4 ? -1 : new int[]{0, 1, 3, 2, 4}[type - 4]);
                JSONObject row = new JSONObject(true);
                row.put("id", tile.getLongValue("id"));
                row.put("tile_id", tile.getLongValue("id"));
                row.put("tile_name", tile.getString("productName"));
                row.put("comment_num", comments.size());
                row.put("score", score);
                row.put("tile_image", tile.getString("image"));
                row.put("order", type == 1 ? score * comments.size() : type == 3 ? comments.size() : score);
                list.add(row);
            }
            list.sort(Comparator.comparingDouble((JSONObject row) -> row.getDoubleValue("order")).reversed()
                    .thenComparing(Comparator.comparingInt((JSONObject row) -> row.getIntValue("comment_num")).reversed()));
            for (JSONObject row : list) {
                row.remove("order");
            }
            return Store.paged(list, req);
        });

        server.on("comment/showCommentCompare", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject row : store.where("compare", "userId", req.user().getLongValue("id"))) {
                JSONObject tile = tile(store, row);
                JSONObject item = new JSONObject(true);
                item.put("tileId", tile.getLongValue("id"));
                item.put("tileName", tile.getString("productName"));
                item.put("tilePrice", tile.getString("productPrice"));
                item.put("tileImage", tile.getString("image"));
                list.add(item);
            }
            return list;
        });

        // 对比页的推荐：最热门的三款瓷砖
        server.on("comment/recCommentCompare", req -> {
            List<JSONObject> tiles = new ArrayList<>(store.table("tile"));
            tiles.sort(Comparator.comparingInt((JSONObject tile) -> tile.getIntValue("hot")).reversed());
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject tile : tiles.subList(0, Math.min(3, tiles.size()))) {
                JSONObject item = new JSONObject(true);
                item.put("id", tile.getLongValue("id"));
                item.put("productName", tile.getString("productName"));
                item.put("productPrice", tile.getString("productPrice"));
                item.put("image", tile.getString("image"));
                list.add(item);
            }
            return list;
        });

        server.on("comment/addCommentCompare", req -> {
            JSONObject user = req.user();
            if (store.find("tile", "id", req.num("tileId")) == null) {
                throw new StandInServer.Fail(400, "瓷砖不存在");
            }
            if (compare(store, user, req.num("tileId")) == null) {
                JSONObject row = new JSONObject(true);
                row.put("userId", user.getLongValue("id"));
                row.put("tileId", req.num("tileId"));
                store.insert("compare", row);
            }
            return null;
        });

        server.on("comment/deleteCommentCompare", req -> {
            JSONObject user = req.user();
            for (String tileId : req.list("tileId")) {
                store.table("compare").remove(compare(store, user, Long.parseLong(tileId)));
            }
            return null;
        });

        // 对比：每款瓷砖的属性和口碑各项平均分
        server.on("comment/commentCompare", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (String tileId : req.list("tileIds")) {
                JSONObject tile = store.find("tile", "id", tileId);
                if (tile == null) {
                    throw new StandInServer.Fail(400, "瓷砖不存在");
                }
                List<JSONObject> comments = store.where("comment", "tileId", tileId);
                JSONObject row = new JSONObject(true);
                row.put("brandName", tile.getString("brandName"));
                row.put("price", tile.getString("productPrice"));
                row.put("purpose", tile.getString("tilePurpose"));
                row.put("style", tile.getString("tileStyle"));
                row.put("color", tile.getString("productColor"));
                row.put("material", tile.getString("materialName"));
                row.put("placeOfOrigin", tile.getString("placeOfOrigin"));
                String[] keys = {"zongHe", "fangHua", "xiShui", "naiMo", "yangShi"};
                for (int i = 0; i < keys.length; i++) {
                    row.put(keys[i], comments.isEmpty() ? "暂无" : String.valueOf(average(comments, i - 1)));
                }
                list.add(row);
            }
            return list;
        });

        server.on("freeDesign/design", req -> {
            JSONObject user = req.user();
            JSONObject design = new JSONObject(true);
            design.put("userId", user.getLongValue("id"));
            for (String key : new String[]{"city", "area", "apartment", "name", "brand", "mobile"}) {
                if (req.str(key) == null) {
                    throw new StandInServer.Fail(400, "申请信息不完整");
                }
                design.put(key, req.str(key));
            }
            store.insert("design", design);
            return null;
        });
    }

    /** 列表里的口碑：带上发布人和瓷砖 */
    private static List<JSONObject> records(Store store, List<JSONObject> comments) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject comment : comments) {
            JSONObject tile = tile(store, comment);
            JSONObject user = store.find("user", "id", comment.get("userId"));
            JSONObject row = new JSONObject(true);
            row.put("id", comment.getLongValue("id"));
            row.put("tile_id", comment.getLongValue("tileId"));
            row.put("member_name", user == null ? "" : user.getString("nickName"));
            row.put("member_logo", user == null ? "" : user.getString("logo"));
            row.put("tile_name", tile.getString("productName"));
            row.put("tile_color", comment.getString("color"));
            row.put("score", String.valueOf(comment.getDoubleValue("satisfiedScore")));
            row.put("pay_price", comment.getString("payPrice"));
            row.put("address", comment.getString("address"));
            row.put("most_satisfy", comment.getString("mostSatisfy"));
            row.put("most_no_satisfy", comment.getString("mostNoSatisfy"));
            row.put("pay_time", comment.getString("payTime"));
            row.put("comment_image", comment.getString("commentImage"));
            row.put("title", comment.getString("title"));
            row.put("remarks", comment.getString("remarks"));
            list.add(row);
        }
        return list;
    }

    /** 平均分，保留一位小数；aspect -1 为总体评分，否则为第几项 */
    private static double average(List<JSONObject> comments, int aspect) {
        double sum = 0;
        for (JSONObject comment : comments) {
            sum += aspect < 0 ? comment.getDoubleValue("satisfiedScore") : comment.getJSONArray("scores").getDoubleValue(aspect);
        }
        return Math.round(sum * 10 / comments.size()) / 10.0;
    }

    private static JSONObject tile(Store store, JSONObject row) {
        return store.find("tile", "id", row.get("tileId"));
    }

    /** The user's compare row of the tile, or null. */
    private static JSONObject compare(Store store, JSONObject user, long tileId) {
        for (JSONObject row : store.where("compare", "userId", user.getLongValue("id"))) {
            if (row.getLongValue("tileId") == tileId) {
                return row;
            }
        }
        return null;
    }
}
