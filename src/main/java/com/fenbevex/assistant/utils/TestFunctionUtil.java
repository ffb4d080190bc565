/*
 * Prints the pieces produced by splitting a sample sentence on its own leading phrase. The
 * full-width brackets in that phrase are not regex metacharacters, so it matches literally.
 * Because the match starts at index 0, the first piece is empty and the second piece is the rest
 * of the sentence.
 */
package com.fenbevex.assistant.utils;

public class TestFunctionUtil {
    public static void test() {
        try {
            String test = "甲胎蛋白（AFP）是早期诊断肝癌的最特异性的肿瘤标记物，对肝癌的普查、诊断、判断疗效、预防复发等有重要意义（C对ABDE错）。";
            System.out.println("test=split1:");
            String[] aa = test.split("甲胎蛋白（AFP）是早期诊断肝癌的最特异性的肿瘤标记物");
            System.out.println("test=split2:"+aa[0]);
            System.out.println("test=split3:"+aa[1]);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
