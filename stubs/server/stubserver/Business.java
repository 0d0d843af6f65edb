/*
 * Answers each path from the Store tables: lists come from store.table or store.where, and
 * serviceShopList pages its filtered shops with Store.paged. Shop lookups go through shop(), which
 * throws a 400 Fail for an unknown id. Shop favourites are collect rows of kind "shop" keyed by
 * userId and productId. shopCollect finds such a row, so collectShop adds at most one per user and
 * shop.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's business services: brand franchising, service types and shops (lists,
 * search, shop page and images, shop collections) and company entry.
 */
class Business {

    static void register(StandInServer server) {
        Store store = server.store;

        // 品牌招商
        server.on("teacher/findAllMerchantsJoin", req -> store.table("merchant"));

        // 服务类型：推荐的（宫格）和全部（标签页）
        server.on("tileParts/serviceTypeListIsRecommend", req -> store.where("serviceType", "recommend", 1));
        server.on("tileParts/serviceTypeList", req -> store.table("serviceType"));

        // 某类型在某城市的企业，分页
        server.on("tileParts/serviceShopList", req -> {
            List<JSONObject> shops = new ArrayList<>();
            for (JSONObject shop : store.where("shop", "typeId", req.num("typeId"))) {
                if (shop.getString("city").equals(req.str("city"))) {
                    shops.add(shop);
                }
            }
            return Store.paged(shops, req);
        });

        // 城市的区县
        server.on("tileParts/getDistrictsByCity", req -> {
            JSONObject city = store.find("city", "name", req.str("city"));
            return city == null ? new ArrayList<>() : store.where("district", "cityId", city.getLongValue("id"));
        });

        // 在城市（和区县）内按企业名、公司名、服务类型搜索；cityId 是区县 id
        server.on("tileParts/shopSearch", req -> {
            String search = req.str("search");
            List<JSONObject> shops = new ArrayList<>();
            for (JSONObject shop : store.where("shop", "city", req.str("city"))) {
                boolean inArea = req.str("cityId") == null || req.str("cityId").equals(shop.getString("districtId"));
                boolean matches = search == null || shop.getString("shopName").contains(search)
                        || shop.getString("companyName").contains(search) || shop.getString("serviceTypeName").contains(search);
                if (inArea && matches) {
                    shops.add(shop);
                }
            }
            return shops;
        });

        server.on("tileParts/shopInfo", req -> {
            JSONObject shop = shop(store, req.num("shopId"));
            JSONObject user = req.userOrNull();
            JSONObject result = new JSONObject(true);
            result.put("isCollect", user != null && shopCollect(store, user, shop) != null);
            result.put("shopInfo", shop);
            return result;
        });

        server.on("tileParts/shopImages", req -> store.where("shopImage", "shopId", shop(store, req.num("shopId")).getLongValue("id")));

        // 店铺收藏，productId 是店铺 id
        server.on("tileParts/collectShop", req -> {
            JSONObject user = req.user();
            JSONObject shop = shop(store, req.num("productId"));
            if (shopCollect(store, user, shop) == null) {
                JSONObject collect = new JSONObject(true);
                collect.put("userId", user.getLongValue("id"));
                collect.put("kind", "shop");
                collect.put("productId", shop.getLongValue("id"));
                store.insert("collect", collect);
            }
            return null;
        });

        server.on("tileParts/removeCollect", req -> {
            JSONObject user = req.user();
            store.table("collect").remove(shopCollect(store, user, shop(store, req.num("productId"))));
            return null;
        });

        // 企业入驻
        server.on("member/companyEntryImage", req -> store.find("setting", "name", "companyEntryImage").getString("value"));

        server.on("member/newCompanyEntry", req -> {
            JSONObject entry = new JSONObject(true);
            for (String key : new String[]{"name", "mobile", "companyName"}) {
                if (req.str(key) == null) {
                    throw new StandInServer.Fail(400, "入驻信息不完整");
                }
                entry.put(key, req.str(key));
            }
            store.insert("companyEntry", entry);
            return null;
        });
    }

    private static JSONObject shop(Store store, long id) {
        JSONObject shop = store.find("shop", "id", id);
        if (shop == null) {
            throw new StandInServer.Fail(400, "企业不存在");
        }
        return shop;
    }

    /** The user's collect row of the shop, or null. */
    private static JSONObject shopCollect(Store store, JSONObject user, JSONObject shop) {
        for (JSONObject row : store.where("collect", "userId", user.getLongValue("id"))) {
            if ("shop".equals(row.getString("kind")) && row.getLongValue("productId") == shop.getLongValue("id")) {
                return row;
            }
        }
        return null;
    }
}
