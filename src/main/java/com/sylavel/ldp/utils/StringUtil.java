/*
 * Static string helpers: an 11-digit phone check, a blank check, and money formatting. formatMoney
 * renders two decimals, formatDecimal drops a trailing .00 from that result, and formatYuan scales
 * an integer amount into 万元 or 千万 units through formatDecimal.
 */
package com.sylavel.ldp.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class StringUtil {
    /**
     * 校验手机号 合法性
     **/
    public static boolean isPhoneNumber(String phone) {
        if (!StringUtils.isEmpty(phone) && phone.length() == 11) {
            // The length is already known to be 11, so this accepts only a 1 followed by ten
            // digits; e.g. 13800000000 passes and 23800000000 fails.
            return phone.matches("1\\d{10}");
        } else {
            return false;
        }

    }

    public static boolean isBlank(String str) {
        if (str == null || str.trim().length() == 0) {
            return true;
        }
        return false;
    }
    /**
     * 将金钱转成#0.00 的格式
     */
    public static String formatMoney(String moneyStr) {
        if (StringUtils.isEmpty(moneyStr)) {
            return "0.00";
        } else {
            // A string that is not a plain number makes the BigDecimal constructor throw
            // NumberFormatException.
            BigDecimal bDecimal = new BigDecimal(moneyStr);
            return new DecimalFormat("#0.00").format(bDecimal);
        }
    }

    /**
     * 格式化
     */
    public static String formatDecimal(Double dDouble) {
        // 11.00转成11 10.50转成10.50处理
        String str = formatMoney(String.valueOf(dDouble));
        String[] strArray = str.split("\\.");
        // 00结尾删除小数点
        if (strArray.length == 2 && "00".equals(strArray[1])) {
            str = strArray[0];
        }
        return str;
    }

    /** 以元为单位 */
    public static String formatYuan(int value) {
        /** 小于1万 不做转换 */
        if(value< 10000){
            return value +"元";
        }
        else if( value>=10000 && value <10000000){
            // e.g. 25000 gives 2.5, formatted as "2.50", so the result is "2.50万元"; 30000 gives
            // "3.00", which is trimmed to "3万元".
            Double dDouble = value/10000.0;
            return StringUtil.formatDecimal(dDouble)+ "万元";
        }
        else {
            // Amounts of 10,000,000 and up are divided by 1e7; e.g. 12000000 gives 1.2, shown as
            // "1.20千万".
            Double dDouble = value/1e7;
            return  StringUtil.formatDecimal(dDouble)+ "千万";
        }

    }
}
