/*
 * Builds a deterministic string from a HashMap by sorting its entries by key, since HashMap
 * iteration order is unspecified. Both methods share the same sort and differ only in whether keys
 * are appended. Any exception, for example from a null map, is printed and the text built so far
 * is returned, which is "" when it happens before the loop.
 */
package com.fenbevex.baselibmodule.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionsUtils {

    /**
     * 对map按key进行升序排序，拼接key和value
     */
    public static String sortMap(HashMap<String, String> subjectPoint) {
        String str = "";
        try {
            List<HashMap.Entry<String, String>> list = new ArrayList<>(subjectPoint.entrySet());
            //然后通过比较器来实现排序
            //升序排序
            Collections.sort(list, new Comparator<HashMap.Entry<String, String>>() {
                //升序排序
                @Override
                public int compare(HashMap.Entry<String, String> o1,
                                   HashMap.Entry<String, String> o2) {
                    // Natural String order, so uppercase keys sort before lowercase and "10" sorts
                    // before "9".
                    return o1.getKey().compareTo(o2.getKey());
                }

            });
            for (Map.Entry<String, String> mapping : list) {
                // Key and value are concatenated with no separator: {b=2, a=1} gives "a1b2".
                str = str + mapping.getKey() + mapping.getValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 对map按key进行升序排序，取出排序后的map的value封装成string
     */
    public static String sortMapValue(HashMap<String, String> subjectPoint) {
        String str = "";
        try {
            List<HashMap.Entry<String, String>> list = new ArrayList<>(subjectPoint.entrySet());
            //然后通过比较器来实现排序
            //升序排序
            Collections.sort(list, new Comparator<HashMap.Entry<String, String>>() {
                //升序排序
                @Override
                public int compare(HashMap.Entry<String, String> o1,
                                   HashMap.Entry<String, String> o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }

            });
            for (Map.Entry<String, String> mapping : list) {
                // Only values are joined, in key order: {b=2, a=1} gives "12".
                str = str + mapping.getValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
