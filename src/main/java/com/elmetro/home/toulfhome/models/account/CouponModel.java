/*
 * Response flag and message with a coupon name, all starting empty or false.
 */
package com.elmetro.home.toulfhome.models.account;

public class CouponModel {
    public boolean result = false;
    public String msg = "";

    public String name = "";
}
