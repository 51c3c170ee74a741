/*
 * One recharge: amount, integer status, and creation and success times kept as strings.
 */
package com.elmetro.home.toulfhome.models.account;

public class RechargeRecordModel {
    public double amount = 0;
    public int status = 0;
    public String createdt = "";
    public String successdt = "";
}
