/*
 * Turns a ResultDto into a fastjson JSONObject by serializing it to a string, logging that string
 * under the tag and parsing it back, so callers read fields by name whatever T is. A null body
 * gives null.
 */
package com.valrerel.tileshome.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.model.ResultDto;

/**
 * 把接口返回的整个结果转为JSONObject并打印日志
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
}
