/*
 * One loan record. It shares the loan fields of UserInvestRecordModel but keys on id and has
 * tendertime and autorepayment instead of the investment fields. Every field starts at zero or
 * empty.
 */
package com.elmetro.home.toulfhome.models.account;

public class UserLoanRecordModel {
    //标ID
    public String id = "";
    public String title = "";
    public int status = 0;
    //借款总额
    public double borrowamount = 0;
    //已投总额
    public double hasinvestamount = 0;
    //已还总额
    public double hasrepayamount = 0;
    //利息收益
    public double interestsum = 0;
    //借款年利率
    public double annualrate = 0;
    //借款期限
    public int periods = 0;
    //期限单位 1-月  2-日
    public int periodmode = 0;
    //还款方式
    public int repaymode = 0;
    //借款了类型
    public int producttype = 0;

    public String tendertime = "";
    public String loanstime = "";
    //借款合同
    public String contract = "";
    //状态文字
    public String statusStr = "";

    /**
     * An int code, not a boolean.
     */
    public int  autorepayment = 0;
}
