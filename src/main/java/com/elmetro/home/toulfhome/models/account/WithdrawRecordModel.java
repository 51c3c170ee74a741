/*
 * One withdrawal: amount and fee, card number and bank, apply and success times as strings, and an
 * integer status.
 */
package com.elmetro.home.toulfhome.models.account;

public class WithdrawRecordModel {
    public double amount = 0;
    public double fee = 0;
    public String bankCardNo = "";
    public String bank = "";
    public String applydt = "";
    public String successdt = "";
    public int status = 0;
}
