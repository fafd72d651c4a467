/*
 * Pins down isNewerVersion(candidate, current). Dotted parts compare as numbers one by one, and
 * missing trailing parts count as zero, so 1.0 and 1.0.0 are equal.
 */
package com.sylavel.ldp.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppUtilsTest {

    @Test
    public void versionsCompareNumericallyPartByPart() {
        assertTrue(AppUtils.isNewerVersion("1.0.2", "1.0.1"));
        // 1.0.10 beats 1.0.9 because 10 > 9, although as text it would sort lower.
        assertTrue(AppUtils.isNewerVersion("1.0.10", "1.0.9"));
        assertFalse(AppUtils.isNewerVersion("1.0.9", "1.0.10"));
        assertTrue(AppUtils.isNewerVersion("1.1", "1.0.9"));
        assertTrue(AppUtils.isNewerVersion("2.0.0", "1.9.9"));
        assertFalse(AppUtils.isNewerVersion("1.0.1", "1.0.1"));
        assertFalse(AppUtils.isNewerVersion("1.0", "1.0.0"));
        assertFalse(AppUtils.isNewerVersion("1.0.0", "1.0"));
        assertTrue(AppUtils.isNewerVersion("1.0.0.1", "1.0"));
        assertFalse(AppUtils.isNewerVersion("1.0", "1.0.1"));
        assertFalse(AppUtils.isNewerVersion("0.9.9", "1.0.0"));
    }
}
