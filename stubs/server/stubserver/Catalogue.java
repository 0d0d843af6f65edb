package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in server's catalogue calls: brands, series, tiles (norms, gallery), dealers with their
 * distance, brand services, hot rankings, the tiling assistant's labels, tile collections, browsing
 * history and price inquiries.
 */
class Catalogue {

    static void register(StandInServer server) {
        Store store = server.store;

        server.on("tileBrand/getBrandList", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject brand : store.table("brand")) {
                list.add(pick(brand, "id", "brandName", "brandLogo", "initials"));
            }
            return list;
        });

        // 热点品牌、热点产品：按排名
        server.on("tile/hotBrandList", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject brand : hot(store.table("brand"))) {
                JSONObject row = new JSONObject(true);
                row.put("brand_id", brand.getLongValue("id"));
                row.put("brand_logo", brand.getString("brandLogo"));
                row.put("brand_name", brand.getString("brandName"));
                row.put("brand_synopsis", brand.getString("brandSynopsis"));
                list.add(row);
            }
            return Store.paged(list, req);
        });

        server.on("tile/hotTileList", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject tile : hot(store.table("tile"))) {
                JSONObject row = new JSONObject(true);
                row.put("tile_id", tile.getLongValue("id"));
                row.put("tile_iamge", tile.getString("image"));
                row.put("tile_name", tile.getString("productName"));
                row.put("tile_brand", tile.getString("brandName"));
                list.add(row);
            }
            return Store.paged(list, req);
        });

        server.on("tileBrand/brandDetail", req -> {
            JSONObject brand = store.find("brand", "id", req.num("brandId"));
            if (brand == null) {
                throw new StandInServer.Fail(400, "品牌不存在");
            }
            return brand;
        });

        server.on("tileBrand/byBrandToSeries", req -> store.where("series", "brandId", req.num("brandId")));

        server.on("tileBrand/brandService", req -> store.where("brandService", "brandId", req.num("brandId")));

        StandInServer.Handler shops = req -> dealers(store, req.num("brandId"), req.str("city"), req.str("longitude"), req.str("latitude"));
        server.on("tileBrand/byBrandToShopNew", shops);
        server.on("tileBrand/byBrandToShop", shops);

        server.on("tile/byBrandToProduct", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject tile : store.where("tile", "brandId", req.num("brandId"))) {
                if (req.num("seriesId") == 0 || tile.getLongValue("seriesId") == req.num("seriesId")) {
                    list.add(tile);
                }
            }
            return list;
        });

        // 瓷砖详情；登录用户同时记下浏览足迹
        server.on("tile/tileDetails", req -> {
            JSONObject tile = store.find("tile", "id", req.num("productId"));
            JSONObject user = req.userOrNull();
            JSONObject result = new JSONObject(true);
            result.put("isCollect", user != null && tile != null && collect(store, user, tile.getLongValue("id")) != null);
            result.put("tileInfo", tile);
            if (user != null && tile != null) {
                for (JSONObject row : store.where("history", "userId", user.getLongValue("id"))) {
                    if (row.getLongValue("tileId") == tile.getLongValue("id")) {
                        store.table("history").remove(row);
                    }
                }
                JSONObject row = new JSONObject(true);
                row.put("userId", user.getLongValue("id"));
                row.put("tileId", tile.getLongValue("id"));
                store.insert("history", row);
            }
            return result;
        });

        server.on("tile/TileBroadcast", req -> store.where("tileImage", "tileId", req.num("tileId")));

        server.on("tile/byProductToNorms", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject norm : store.where("norm", "tileId", req.num("productId"))) {
                JSONObject row = new JSONObject(true);
                row.put("salePrice", norm.getBigDecimal("salePrice"));
                JSONArray norms = new JSONArray();
                norms.add(pick(norm, "id", "normalValue"));
                row.put("norms", norms);
                list.add(row);
            }
            return list;
        });

        server.on("tile/bySeriesId", req -> store.where("tile", "seriesId", req.num("seriesId")));

        server.on("tile/addCollect", req -> {
            JSONObject user = req.user();
            JSONObject tile = store.find("tile", "id", req.num("productId"));
            if (tile == null) {
                throw new StandInServer.Fail(400, "瓷砖不存在");
            }
            if (collect(store, user, tile.getLongValue("id")) == null) {
                JSONObject row = new JSONObject(true);
                row.put("userId", user.getLongValue("id"));
                row.put("kind", "tile");
                row.put("productId", tile.getLongValue("id"));
                store.insert("collect", row);
            }
            return null;
        });

        server.on("tile/cancelCollect", req -> {
            JSONObject row = collect(store, req.user(), req.num("productId"));
            if (row != null) {
                store.table("collect").remove(row);
            }
            return null;
        });

        // 铺贴助手：标签按组，组名即用途、风格、材质、尺寸、颜色
        server.on("putie/labelList", req -> {
            List<JSONObject> groups = new ArrayList<>();
            for (JSONObject label : store.table("label")) {
                JSONObject group = null;
                for (JSONObject g : groups) {
                    if (g.getString("name").equals(label.getString("groupName"))) {
                        group = g;
                    }
                }
                if (group == null) {
                    group = new JSONObject(true);
                    group.put("name", label.getString("groupName"));
                    group.put("items", new JSONArray());
                    groups.add(group);
                }
                group.getJSONArray("items").add(pick(label, "id", "labelValue"));
            }
            return groups;
        });

        server.on("putie/quanJing", req -> {
            JSONObject result = new JSONObject(true);
            result.put("quanJing", "");
            for (JSONObject row : store.table("quanjing")) {
                if (row.getLongValue("purposeId") == req.num("purposeId") && row.getLongValue("styleId") == req.num("styleId")
                        && row.getLongValue("colorId") == req.num("colorId")) {
                    result.put("quanJing", row.getString("url"));
                }
            }
            return result;
        });

        // 符合全部所选标签的瓷砖在前，只符合部分标签的作为推荐排在后面
        server.on("putie/tileList", req -> {
            String[] keys = {"purposeId", "styleId", "materialId", "sizeId", "colorId"};
            List<JSONObject> matches = new ArrayList<>();
            List<JSONObject> others = new ArrayList<>();
            for (JSONObject tile : store.table("tile")) {
                int hits = 0;
                int asked = 0;
                for (String key : keys) {
                    if (req.num(key) != 0) {
                        asked++;
                        hits += tile.getLongValue(key) == req.num(key) ? 1 : 0;
                    }
                }
                if (hits == asked) {
                    matches.add(tile);
                } else if (hits > 0) {
                    others.add(tile);
                }
            }
            JSONObject result = new JSONObject(true);
            if (!matches.isEmpty()) {
                matches.addAll(others);
            }
            result.put("item", matches);
            result.put("message", matches.isEmpty() ? "暂无符合条件的瓷砖" : "");
            return result;
        });

        // 询底价：所选城市里经销该瓷砖品牌的商家
        server.on("inquiryPrice/queryShop", req -> {
            JSONObject tile = store.find("tile", "id", req.num("tileId"));
            List<JSONObject> list = new ArrayList<>();
            if (tile != null) {
                for (JSONObject dealer : dealers(store, tile.getLongValue("brandId"), req.str("city"), null, null)) {
                    list.add(pick(dealer, "id", "shopName", "address"));
                }
            }
            return list;
        });

        server.on("inquiryPrice/inquiry", req -> {
            JSONObject user = req.user();
            if (req.str("name") == null || req.str("mobile") == null || req.list("shopId").isEmpty()) {
                throw new StandInServer.Fail(400, "询价信息不完整");
            }
            for (String shopId : req.list("shopId")) {
                JSONObject row = new JSONObject(true);
                row.put("userId", user.getLongValue("id"));
                row.put("tileId", req.num("tileId"));
                row.put("shopId", Long.parseLong(shopId));
                row.put("name", req.str("name"));
                row.put("mobile", req.str("mobile"));
                store.insert("inquiry", row);
            }
            return null;
        });
    }

    /** A brand's dealers in the city (all cities when none is given), nearest first, with the distance in km from the caller. */
    static List<JSONObject> dealers(Store store, long brandId, String city, String longitude, String latitude) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject dealer : store.where("dealer", "brandId", brandId)) {
            if (city != null && !city.equals(dealer.getString("city"))) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.putAll(dealer);
            double km = distance(latitude, longitude, dealer.getString("latitude"), dealer.getString("longitude"));
            row.put("distance", km < 0 ? "" : String.format("%.1f", km));
            row.put("km", km < 0 ? Double.MAX_VALUE : km);
            list.add(row);
        }
        list.sort(Comparator.comparingDouble(row -> row.getDoubleValue("km")));
        for (JSONObject row : list) {
            row.remove("km");
        }
        return list;
    }

    /** Great-circle distance in km, or -1 when either position is unknown. */
    static double distance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a = Math.toRadians(Double.parseDouble(lat1));
            double b = Math.toRadians(Double.parseDouble(lat2));
            double dLng = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double h = Math.sin((b - a) / 2) * Math.sin((b - a) / 2) + Math.cos(a) * Math.cos(b) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (NullPointerException | NumberFormatException e) {
            return -1;
        }
    }

    /** The rows that have a rank under "hot", best first. */
    private static List<JSONObject> hot(List<JSONObject> rows) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : rows) {
            if (row.containsKey("hot")) {
                list.add(row);
            }
        }
        list.sort(Comparator.comparingInt(row -> row.getIntValue("hot")));
        return list;
    }

    /** The user's collect row of the tile, or null. */
    private static JSONObject collect(Store store, JSONObject user, long tileId) {
        for (JSONObject row : store.where("collect", "userId", user.getLongValue("id"))) {
            if ("tile".equals(row.getString("kind")) && row.getLongValue("productId") == tileId) {
                return row;
            }
        }
        return null;
    }

    private static JSONObject pick(JSONObject row, String... fields) {
        JSONObject out = new JSONObject(true);
        for (String field : fields) {
            out.put(field, row.get(field));
        }
        return out;
    }
}
