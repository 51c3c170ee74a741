package com.elmetro.home.toulfhome.models.account;

/**
 * One investment joined with its loan's terms.
 */
public class UserInvestRecordModel {
    //标ID
    public String loansid = "";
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

    public String investtime = "";
    public String loanstime = "";

    //投资ID
    public String investid = "";
    //状态
    public int investstatus = 0;

    /**
     * This investor's own amount, apart from the loan's hasinvestamount.
     */
    public double investamount = 0;
    //借款合同
    public String contract = "";
    //状态文字
    public String statusStr = "";
}
