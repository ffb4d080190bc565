package com.fenbevex.baselibmodule.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyCheckUtils {
    /**
     * 去除\n \r \t \s \f空格
     */
    public static String replaceBlank(String str) {
        String dest = "";
        try {

            if (!TextUtils.isEmpty(str)) {
                // "\\s*" can match an empty string, and it already covers tab, CR and LF, so every
                // whitespace character is removed.
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(str);
                dest = m.replaceAll("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dest;
    }


    /**
     * 去除\r \t \s \f空格
     */
    public static String replaceBlankWithoutN(String str) {
        String dest = "";
        try {

            if (!TextUtils.isEmpty(str)) {
                // "[^\\S\\n]*" matches any whitespace except "\n", so newlines are kept.
                Pattern p = Pattern.compile("[^\\S\\n]*|\t|\r");
                Matcher m = p.matcher(str);
                dest = m.replaceAll("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dest;
    }

    /**
     * 去除\n \t 空格
     */
    public static String replaceBlankWithoutReturn(String str) {
        String dest = "";
        try {

            if (!TextUtils.isEmpty(str)) {
                // "[^\\S\\r]*" matches any whitespace except "\r", so carriage returns are kept.
                Pattern p = Pattern.compile("[^\\S\\r]*|\t|\n");
                Matcher m = p.matcher(str);
                dest = m.replaceAll("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dest;
    }

    public static String formBankCard(String bankCard) {
        // Inserts a space after each group of four digits that is followed by another digit, e.g.
        // "12345678" becomes "1234 5678". A null input throws.
        return bankCard.replaceAll("([\\d]{4})(?=\\d)", "$1 ");
    }


    /**
     *  简单中文判断，有些不准，如果特殊需求可以在这个基础上做修改
     */
    public static  boolean isChinese(char ch) {

        // Only the basic CJK Unified Ideographs block (0x4E00 to 0x9FA5) is accepted.
        return ch>=0x4E00 && ch<=0x9FA5;
    }


}
