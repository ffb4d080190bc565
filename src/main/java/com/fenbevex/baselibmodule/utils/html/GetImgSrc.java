/*
 * Pulls the src attribute values of img or video opening tags out of an HTML string with two
 * regular expressions. An outer pattern finds tag spans, and an inner one takes each src value
 * inside a span. Results keep document order. Null or empty input, or no match, gives an empty
 * list, and an exception returns whatever was collected before it.
 */
package com.fenbevex.baselibmodule.utils.html;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetImgSrc {

    public static ArrayList<String> getImgSrc(String htmlStr) {
        ArrayList<String> imgStrings = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(htmlStr))
                return imgStrings;
            Pattern p;
            Matcher m;
            Matcher m2;
            // Case-insensitive, so <IMG SRC=...> also matches. The greedy ".*"
            // lets one match run from an <img to a later >.
            p = Pattern.compile("<img.*src\\s*=\\s*(.*?)[^>]*?>", Pattern.CASE_INSENSITIVE);
            for (m = p.matcher(htmlStr); m.find(); ) {
                // The value is an optional double quote followed by the shortest text before a
                // quote, a > or whitespace, so src="a.png" alt="x" yields a.png. This inner
                // pattern is case-sensitive. A greedy outer span may cover several tags, so the
                // loop collects every src inside it.
                m2 = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(m.group());
                while (m2.find()) {
                    imgStrings.add(m2.group(1));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return imgStrings;
    }


    public static ArrayList<String> getImgSrcWithoutGif(String htmlStr) {
        return new ArrayList<>();
    }

    public static ArrayList<String> getVideoSrc(String htmlStr) {
        ArrayList<String> imgStrings = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(htmlStr))
                return imgStrings;
            Pattern p;
            Matcher m;
            Matcher m2;
            p = Pattern.compile("<video.*src\\s*=\\s*(.*?)[^>]*?>", Pattern.CASE_INSENSITIVE);
            for (m = p.matcher(htmlStr); m.find(); ) {
                m2 = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(m.group());
                while (m2.find()) {
                    imgStrings.add(m2.group(1));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return imgStrings;
    }
}
