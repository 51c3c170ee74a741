/*
 * Same fields and defaults as RepayPlanModel, declared as a separate type.
 */
package com.elmetro.home.toulfhome.models.account;

public class UserInvestRepayPlanModel {
    public int id = 0;
    public String repaydate = "";
    public int period = 0;
    public int periodcount = 0;
    public int repaymode = 0;
    public double stillPrincipal = 0;
    public double stillInterest = 0;
    public int status = 0;
}
