/*
 * One row of a repayment plan. Every field starts at zero or an empty string, and dates are kept
 * as plain strings.
 */
package com.elmetro.home.toulfhome.models.account;

public class RepayPlanModel {
    public int id = 0;
    public String repaydate = "";       //还款日
    public int period = 0;              //期数
    public int periodcount = 0;         //总期数
    public int repaymode = 0;           //还款方式
    public double stillPrincipal = 0;   //待还本金
    public double stillInterest = 0;    //待还利息
    public int status = 0;              //还款状态
}
