/*
 * One fund record with a response flag and message. It holds the handled amount and type plus
 * usable, frozen, virtual, due-in and due-out balances, all starting at zero or empty.
 */
package com.elmetro.home.toulfhome.models.account;

public class FundRecordModel {
    public boolean result = false;
    public String msg = "";

    public int id = 0;
    public String uid = "";
    public double handleSum = 0;
    public int handleType = 0;
    public String typeStr = "";
    public double preUsableSum = 0;
    public double usableSum = 0;
    public double freezeSum = 0;
    public double virtualSum = 0;
    public double dueInSum = 0;
    public double dueOutSum = 0;
    public String desc = "";
    public String dt = "";
}
