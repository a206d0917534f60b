package com.valrerel.haoniucookingoilbusiness.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;

/**
 * Turns a whole reply (code, message, data) into a JSONObject, so callers read "data" from it,
 * and logs it under the tag. toJson and parseResponse hand on to parse.
 */
public class ResponseUtils {

    public static JSONObject parse(ResultDto resultDto, String tag) {
        String json = JSON.toJSONString(resultDto);
        Logger.log(tag, json);
        return JSON.parseObject(json);
    }

    public static JSONObject toJson(ResultDto resultDto, String tag) {
        return parse(resultDto, tag);
    }

    public static JSONObject parseResponse(ResultDto resultDto, String tag) {
        return parse(resultDto, tag);
    }
}
