/*
 * Checks AppUtils' helpers with fixed inputs: money and decimal formatting, repayment interest per
 * repayment type, phone, ID card and digit checks, and URL encoding with its reverse.
 */
package com.elmetro.home.toulfhome.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Test
    public void formatsMoneyAndDecimals() {
        // From 10000 up the sum is shown in 万 with at most two decimals and trailing zeros
        // dropped: 12345 shows as 1.23万元.
        assertEquals("1.23万元", AppUtils.formatMoney(12345));
        assertEquals("1万元", AppUtils.formatMoney(10000));
        assertEquals("9999.5元", AppUtils.formatMoney(9999.5));
        assertEquals("3.1", AppUtils.formatDecimal(3.10));
        assertEquals("2", AppUtils.formatDecimal(2.0));
        // 0.005001 lies just above half a cent, so it goes up to 0.01.
        assertEquals("0.01", AppUtils.formatDecimal(0.005001));
        assertEquals("7", AppUtils.getRepayTypeName(7));
    }

    @Test
    public void computesRepaymentsPerType() {
        assertEquals(100.0, AppUtils.computePeriodRepayment(10000, 1, 1, 3, 12), 0);
        // 91.66 is 10000 at 11% for one month, 91.666…, cut rather than rounded to cents.
        assertEquals(91.66, AppUtils.computePeriodRepayment(10000, 2, 1, 3, 11), 0);
        // equal installments of 3400.22 a month: interest 100.00, 67.00, 33.67
        assertEquals(67.00, AppUtils.computePeriodRepayment(10000, 3, 1, 3, 12), 0.005);
        assertEquals(200.66, AppUtils.computeTotalRepayment(10000, 3, 3, 12), 0.005);
        // equal principal of 3333.33: interest 100 + 66.66 + 33.33
        assertEquals(66.66, AppUtils.computePeriodRepayment(10000, 4, 1, 3, 12), 0);
        // The total adds the monthly interests after each is cut to cents, which gives 199.99
        // rather than 200.
        assertEquals(199.99, AppUtils.computeTotalRepayment(10000, 4, 3, 12), 1e-9);
        assertEquals(300.0, AppUtils.computePeriodRepayment(10000, 5, 1, 30, 36), 0);
        assertEquals(0.0, AppUtils.computePeriodRepayment(10000, 6, 1, 3, 12), 0);

        assertEquals(300.0, AppUtils.computeTotalRepayment(10000, 1, 3, 12), 0);
        // a one-time repayment is charged once, not once per day
        assertEquals(300.0, AppUtils.computeTotalRepayment(10000, 5, 30, 36), 0);
        assertEquals(0.0, AppUtils.computeTotalRepayment(10000, 1, 0, 12), 0);
    }

    @Test
    public void checksPhoneIdCardAndDigits() {
        assertTrue(AppUtils.isPhoneNumber("13800138000"));
        assertTrue(AppUtils.isPhoneNumber("18800138000"));
        assertFalse(AppUtils.isPhoneNumber("12800138000"));
        assertFalse(AppUtils.isPhoneNumber("1380013800"));
        assertFalse(AppUtils.isPhoneNumber(""));
        assertFalse(AppUtils.isPhoneNumber(null));

        assertTrue(AppUtils.isIdCardNumber("110101900307123"));
        assertTrue(AppUtils.isIdCardNumber("110101199003071234"));
        // ID numbers of 15 or 18 digits pass, and the 18th may be a lowercase x; 16 digits or a
        // trailing Y fail.
        assertTrue(AppUtils.isIdCardNumber("11010119900307123x"));
        assertFalse(AppUtils.isIdCardNumber("1101011990030712"));
        assertFalse(AppUtils.isIdCardNumber("11010119900307123Y"));

        assertTrue(AppUtils.isDigits("0123"));
        assertFalse(AppUtils.isDigits(""));
        assertFalse(AppUtils.isDigits("1.5"));
        assertFalse(AppUtils.isDigits("-1"));
    }

    @Test
    public void encodesAndDecodesAddresses() {
        // Spaces stay as they are while + and / become %2B and %2F, unlike URLEncoder, which turns
        // a space into +.
        assertEquals("a b%2Bc%2F%E4%B8%AD", AppUtils.urlEncode("a b+c/中"));
        assertEquals("a b+c/中", AppUtils.urlDecode(AppUtils.urlEncode("a b+c/中")));
        assertEquals("http://h/p?x=1&y=2", AppUtils.urlDecode("http%3A%2F%2Fh%2Fp%3Fx%3D1%26y%3D2"));
        // A malformed escape decodes to an empty string instead of throwing.
        assertEquals("", AppUtils.urlDecode("%zz"));
    }
}
