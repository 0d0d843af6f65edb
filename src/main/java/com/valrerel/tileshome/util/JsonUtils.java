package com.valrerel.tileshome.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.model.ResultDto;

/**
 * 把接口返回的整个结果转为JSONObject并打印日志，各处调用名不同，做的是同一件事
 */
public class JsonUtils {

    public static JSONObject parseResult(ResultDto body, String tag) {
        if (body == null) {
            return null;
        }
        String json = JSON.toJSONString(body);
        LogUtils.debug(tag, json);
        return JSON.parseObject(json);
    }

    public static JSONObject parseResponse(ResultDto body, String tag) {
        return parseResult(body, tag);
    }

    public static JSONObject getNode(ResultDto body, String tag) {
        return parseResult(body, tag);
    }

    public static JSONObject toJsonObject(ResultDto body, String tag) {
        return parseResult(body, tag);
    }

    public static JSONObject toJsonNode(ResultDto body, String tag) {
        return parseResult(body, tag);
    }

    public static JSONObject parse(ResultDto body, String tag) {
        return parseResult(body, tag);
    }

    public static JSONObject getData(ResultDto body, String tag) {
        return parseResult(body, tag);
    }

    public static JSONObject printJson(ResultDto body, String tag) {
        return parseResult(body, tag);
    }

    public static JSONObject parseData(ResultDto body, String tag) {
        return parseResult(body, tag);
    }

    public static JSONObject extractNode(ResultDto body, String tag) {
        return parseResult(body, tag);
    }

    public static JSONObject toJson(ResultDto body, String tag) {
        return parseResult(body, tag);
    }

    public static JSONObject extract(ResultDto body, String tag) {
        return parseResult(body, tag);
    }

    public static JSONObject parseField(ResultDto body, String tag) {
        return parseResult(body, tag);
    }

    public static JSONObject parseNode(ResultDto body, String tag) {
        return parseResult(body, tag);
    }

    public static JSONObject getJsonNode(ResultDto body, String tag) {
        return parseResult(body, tag);
    }

    public static JSONObject getJsonObject(ResultDto body, String tag) {
        return parseResult(body, tag);
    }

    public static JSONObject parseJson(ResultDto body, String tag) {
        return parseResult(body, tag);
    }
}
