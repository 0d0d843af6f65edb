package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in server's home calls: version check, banners, news and the city lists.
 */
class Home {

    static void register(StandInServer server) {
        Store store = server.store;

        // 最新版本：版本号最大的一行
        server.on("appVersion/version", req -> {
            JSONObject newest = null;
            for (JSONObject row : store.where("version", "apptype", req.num("apptype"))) {
                if (newest == null || row.getIntValue("versionCode") > newest.getIntValue("versionCode")) {
                    newest = row;
                }
            }
            if (newest == null) {
                throw new StandInServer.Fail(400, "暂无版本信息");
            }
            return newest;
        });

        server.on("cms/broadcastData", req -> {
            List<JSONObject> banners = new ArrayList<>();
            for (JSONObject row : store.where("banner", "position", req.num("position"))) {
                JSONObject banner = new JSONObject(true);
                for (String key : new String[]{"type", "brandId", "tileId", "cmsId", "commentId"}) {
                    banner.put(key, row.getLongValue(key));
                }
                banner.put("image", row.getString("image"));
                banner.put("url", row.getString("url") == null ? "" : row.getString("url"));
                banners.add(banner);
            }
            return banners;
        });

        // 资讯/活动/视频/风水，新的在前
        StandInServer.Handler news = req -> {
            List<JSONObject> rows = store.where("news", "itemId", req.num("itemId"));
            rows.sort((a, b) -> b.getString("ct").compareTo(a.getString("ct")));
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject row : rows) {
                JSONObject record = new JSONObject(true);
                record.put("id", row.getLongValue("id"));
                record.put("title", row.getString("title"));
                record.put("timeAgo", timeAgo(row.getString("ct")));
                record.put("url", row.getString("url") == null ? "" : row.getString("url"));
                record.put("content", row.getString("content") == null ? "" : row.getString("content"));
                record.put("image", row.getString("image"));
                records.add(record);
            }
            return Store.paged(records, req);
        };
        server.on("cms/newsContent2", news);
        server.on("cms/newsContent", news);

        server.on("city/getProvinces", req -> idNames(store.table("province")));

        server.on("city/getCities", req -> idNames(store.where("city", "provinceId", req.num("provincesId"))));

        server.on("city/getDistricts", req -> idNames(store.where("district", "cityId", req.num("cityId"))));

        server.on("city/getStreets", req -> idNames(store.where("street", "districtId", req.num("countyId"))));

        // 按首字母分组的全部城市
        server.on("city/getAllCityByPinYin", req -> {
            Map<String, List<JSONObject>> groups = new TreeMap<>();
            for (JSONObject city : store.table("city")) {
                groups.computeIfAbsent(city.getString("firstLetter"), k -> new ArrayList<>()).add(city);
            }
            List<JSONObject> result = new ArrayList<>();
            for (Map.Entry<String, List<JSONObject>> group : groups.entrySet()) {
                JSONObject letter = new JSONObject(true);
                letter.put("firstLetter", group.getKey());
                letter.put("mailList", idNames(group.getValue()));
                result.add(letter);
            }
            return result;
        });
    }

    private static List<JSONObject> idNames(List<JSONObject> rows) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject item = new JSONObject(true);
            item.put("id", row.getLongValue("id"));
            item.put("name", row.getString("name"));
            list.add(item);
        }
        return list;
    }

    /** "15分钟前" style age of a "yyyy-MM-dd HH:mm:ss" time. */
    static String timeAgo(String ct) {
        long minutes;
        try {
            minutes = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(ct).getTime()) / 60000;
        } catch (ParseException | NullPointerException e) {
            return "";
        }
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        } else if (minutes < 60 * 24 * 30) {
            return minutes / (60 * 24) + "天前";
        }
        return ct.substring(0, 10);
    }
}
