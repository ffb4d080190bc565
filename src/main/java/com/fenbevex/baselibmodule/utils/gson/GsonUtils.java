/*
 * Converts between Java objects and JSON text, mostly through Gson and, for maps, through
 * org.json's JSONObject. Each method builds its own converter on every call, so no state is shared
 * between calls. Each one catches any exception, prints its stack trace and returns an empty
 * string or null instead of throwing.
 */
package com.fenbevex.baselibmodule.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Gson处理工具类
 */
public class GsonUtils {

    /**
     * 类转json
     *
     * @param tClass 类
     */
    public static String classToJson(Object tClass) {
        String json;
        try {
            Gson gson = new Gson();
            json = gson.toJson(tClass);
        } catch (Exception ex) {
            ex.printStackTrace();
            json = "";
        }
        return json;
    }

    /**
     * 类转json
     *
     * @param tClass 类
     */
    public static String classToJsonGsonBuilder(Object tClass) {
        String json;
        try {
            // With HTML escaping disabled, the same field is written literally as a<b.
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            json = gson.toJson(tClass);
        } catch (Exception ex) {
            ex.printStackTrace();
            json = "";
        }
        return json;
    }


    /**
     * json转类
     *
     * @param json 需要转换的json
     * @param cls  需要被转换类的类型
     * @return json所对应的传入类型的类
     */
    public static <T> T jsonToClassGsonBuilder(String json, Class<T> cls) {
        T model;
        try {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            // Malformed JSON is caught below and also yields null. A null result therefore does
            // not show whether the input was null, JSON null or invalid.
            model = gson.fromJson(json, cls);
        } catch (Exception ex) {
            ex.printStackTrace();
            model = null;
        }
        return model;
    }

    /**
     * json转类
     *
     * @param json 需要转换的json
     * @param cls  需要被转换类的类型
     * @return json所对应的传入类型的类
     */
    public static <T> T jsonToClass(String json, Class<T> cls) {
        T model;
        try {
            Gson gson = new Gson();
            model = gson.fromJson(json, cls);
        } catch (Exception ex) {
            ex.printStackTrace();
            model = null;
        }
        return model;
    }

    public static String hashMapToJson(HashMap tClass) {
        String json;
        try {
            // The map goes through org.json rather than Gson, so its values are converted by
            // JSONObject's own rules.
            json = (new JSONObject(tClass)).toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            json = "";
        }
        return json;
    }

    public static String arrayListToJson(ArrayList tClass) {
        String json;
        try {
            // This uses the same escaping setting as classToJsonGsonBuilder, so list elements
            // containing HTML characters come out literal.
            json = (new GsonBuilder().disableHtmlEscaping().create()).toJson(tClass);
        } catch (Exception ex) {
            ex.printStackTrace();
            json = "";
        }
        return json;
    }


}
