package com.elmetro.home.toulfhome.models.loan;

/**
 * One investment in a loan; amount comes as text.
 */
public class LoanInvestModel {
    public String investor = "";
    /**
     * Text that defaults to "0"; it must be parsed before any arithmetic.
     */
    public String amount = "0";
    public String investtime = "";
}
