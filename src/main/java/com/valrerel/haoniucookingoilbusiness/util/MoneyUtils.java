package com.valrerel.haoniucookingoilbusiness.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money as text with two decimals, e.g. 12.5 -> "12.50".
 */
public class MoneyUtils {

    /**
     * Takes the amount as fastjson's getBigDecimal gives it.
     */
    public static String format(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
