/*
 * Fixes StringUtil's phone-number check and its money formatting helpers with sample inputs and
 * their exact outputs.
 */
package com.sylavel.ldp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void phoneNumberIsElevenDigitsStartingWith1() {
        // Only 11 digits starting with 1 pass. Ten or twelve digits, a leading 2, a letter, a plus
        // sign, null and empty all fail.
        assertTrue(StringUtil.isPhoneNumber("13800138000"));
        assertTrue(StringUtil.isPhoneNumber("19999999999"));
        assertFalse(StringUtil.isPhoneNumber(null));
        assertFalse(StringUtil.isPhoneNumber(""));
        assertFalse(StringUtil.isPhoneNumber("1380013800"));
        assertFalse(StringUtil.isPhoneNumber("138001380001"));
        assertFalse(StringUtil.isPhoneNumber("23800138000"));
        assertFalse(StringUtil.isPhoneNumber("1380013800a"));
        assertFalse(StringUtil.isPhoneNumber("+8613800138"));
    }

    @Test
    public void moneyFormats() {
        // formatMoney treats null and empty as zero, rounds to two places (3.456 gives 3.46) and
        // lets NumberFormatException through for text that is not a number.
        assertEquals("0.00", StringUtil.formatMoney(null));
        assertEquals("0.00", StringUtil.formatMoney(""));
        assertEquals("5.00", StringUtil.formatMoney("5"));
        assertEquals("0.10", StringUtil.formatMoney("0.1"));
        assertEquals("3.46", StringUtil.formatMoney("3.456"));
        assertEquals("1234567.89", StringUtil.formatMoney("1234567.891"));
        try {
            StringUtil.formatMoney("abc");
            fail();
        } catch (NumberFormatException expected) {
        }
        // formatDecimal drops a fraction that rounds away: 11.0 gives 11 and 0.001 gives 0, while
        // 10.5 keeps two places.
        assertEquals("11", StringUtil.formatDecimal(11.0));
        assertEquals("10.50", StringUtil.formatDecimal(10.5));
        assertEquals("0", StringUtil.formatDecimal(0.001));

        // formatYuan switches unit at 10000 and again at 10000000. For example, 25000 becomes 2.50
        // of the 万 unit, while 9999999 rounds up to 1000 of that unit and does not move on to the
        // next unit.
        assertEquals("0元", StringUtil.formatYuan(0));
        assertEquals("9999元", StringUtil.formatYuan(9999));
        assertEquals("1万元", StringUtil.formatYuan(10000));
        assertEquals("2.50万元", StringUtil.formatYuan(25000));
        assertEquals("1000万元", StringUtil.formatYuan(9999999));
        assertEquals("1千万", StringUtil.formatYuan(10000000));
        assertEquals("1.50千万", StringUtil.formatYuan(15000000));
    }
}
