package com.elmetro.home.toulfhome.models.loan;

/**
 * One loan as the list and the detail page show it.
 */
public class LoanBasicModel {
    //标ID
    public String id = "";
    /**
     * Every field starts as an empty string or zero, so a key missing from the reply shows as
     * blank or 0, not null.
     */
    public String title = "";
    //状态 2-投标中
    public int status = 0;
    //状态文字
    public String statusStr = "";
    public String status_ico = "";
    public String product_ico = "";
    public String act_ico = "";
    //年利率
    public double annualrate = 0;
    //借款期限
    public int periods = 0;
    //期限单位 1-日
    public int periodmode = 0;
    //借款总额
    public double borrowamount = 0;
    //已投总额
    public double hasinvestamount = 0;
    //最小投标金额
    public double mintender = 0;
    //最大投标金额
    public double maxtender = 0;
    //还款方式
    public int repaymode = 0;
    //担保方式
    public String guaranteename = "";
    //融资方
    public String borrowername = "";
    //截止时间
    public String raiseenddt = "";
    //项目描述
    public String detail = "";
    //风险控制
    public String riskcontrol = "";
    //合同范本
    public String contracttemplate = "";
}
