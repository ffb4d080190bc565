/*
 * Does decimal arithmetic on numeric strings through BigDecimal: each method parses its operands,
 * performs one operation, rounds to a scale clamped at zero, and returns a string or a double. The
 * int overloads convert to strings and delegate. subCheckZero reuses compare to floor a difference
 * at zero. Unparseable strings make BigDecimal throw NumberFormatException.
 */
package com.fenbevex.baselibmodule.utils.bigdecimal;

import java.math.BigDecimal;

/**
 * @ClassName: BigDecimalUtils
 * @Desc: 大数工具类
 */
public class BigDecimalUtils {

    public static String mul(int a, int b, int len) {
        // The product is computed as decimals, so ints whose product exceeds int range do not
        // overflow; e.g. mul(3, 4, 2) gives "12.00".
        return mul(a + "", b + "", len);
    }

    public static String add(String a, String b, int len) {
        // A negative scale becomes zero, so results are never rounded to the left of the decimal
        // point.
        len = len < 0 ? 0 : len;
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        BigDecimal bigC = bigA.add(bigB);
        BigDecimal bigD = bigC.setScale(len, BigDecimal.ROUND_HALF_UP);
        return bigD.toString();
    }

    public static String sub(String a, String b, int len) {
        len = len < 0 ? 0 : len;
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        BigDecimal bigC = bigA.subtract(bigB);
        BigDecimal bigD = bigC.setScale(len, BigDecimal.ROUND_HALF_UP);
        return bigD.toString();
    }

    public static String mul(String a, String b, int len) {
        len = len < 0 ? 0 : len;
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        BigDecimal bigC = bigA.multiply(bigB);
        BigDecimal bigD = bigC.setScale(len, BigDecimal.ROUND_HALF_UP);
        return bigD.toString();
    }

    public static String div(int a, int b, int len, boolean isHalfUp) {
        return div(a + "", b + "", len, isHalfUp);
    }

    /**
     * isHalfUp chooses half-up rounding or truncation toward zero, e.g. 2/3 at two places gives
     * "0.67" or "0.66"; a zero divisor throws ArithmeticException.
     */
    public static String div(String a, String b, int len, boolean isHalfUp) {
        if (len < 0) len = 0;
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        BigDecimal bigC;
        if (isHalfUp) {
            bigC = bigA.divide(bigB, len, BigDecimal.ROUND_HALF_UP);
        } else {
            bigC = bigA.divide(bigB, len, BigDecimal.ROUND_DOWN);
        }
        return bigC.toString();
    }

    public static double round(double a, int len) {
        len = len < 0 ? 0 : len;
        // Parsing through Double.toString keeps the short decimal form, so round(2.675, 2) gives
        // 2.68 rather than the 2.67 that the binary value of 2.675 would round to.
        BigDecimal bigA = new BigDecimal(Double.toString(a));
        return bigA.setScale(len, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String round(String a, int len) {
        len = len < 0 ? 0 : len;
        BigDecimal bigA = new BigDecimal(a);
        return bigA.setScale(len, BigDecimal.ROUND_HALF_UP).toString();
    }

    //求余数
    public static String remainder(String x, String y, int len) {
        len = len < 0 ? 0 : len;
        BigDecimal bigA = new BigDecimal(x);
        BigDecimal bigY = new BigDecimal(y);
        // The remainder keeps the sign of x, e.g. remainder("-7", "3", 0) gives "-1".
        return bigA.remainder(bigY).setScale(len, BigDecimal.ROUND_HALF_UP).toString();
    }

    //比较大小  返回 a > b
    public static boolean compare(String a, String b) {
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        // Scale is ignored and equal values return false, so compare("2.0", "2") is false.
        int compareTo = bigA.compareTo(bigB);
        if (compareTo > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static String subCheckZero(String a, String b, int len) {
        len = len < 0 ? 0 : len;
        BigDecimal bigA = new BigDecimal(a);
        BigDecimal bigB = new BigDecimal(b);
        BigDecimal bigC = bigA.subtract(bigB);
        BigDecimal bigD = bigC.setScale(len, BigDecimal.ROUND_HALF_UP);
        // A difference that rounds to zero or below yields an unscaled "0", e.g.
        // subCheckZero("1.5", "2", 2) gives "0" rather than "-0.50".
        if (compare(bigD.toString(), "0")) {
            return bigD.toString();
        } else {
            return "0";
        }
    }
}
