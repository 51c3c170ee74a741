/*
 * Basic account snapshot: response flag and message, profile strings, verification and custody
 * status codes, balance and receivable sums, and a bank-card flag. All start at zero, false or
 * empty.
 */
package com.elmetro.home.toulfhome.models.account;

public class UserBasicModel {
    public boolean result = false;
    public String msg = "";
    public String mobile = "";
    public String avatar4show = "";
    public String nickname = "";

    public int isSync = 0;  //实名认证状态

    //可用余额
    public double usableSum = 0;
    //待用余额
    public double freezeSum = 0;
    //任务币
    public double virtualSum = 0;
    //待收收益
    public double dueinSum = 0;
    //待还借款
    public double dueoutSum = 0;
    //托管开户状态 0-未托管  1-托管
    public int cashStatus = 0;
    //托管机构
    public String agencyName = "";

    public double rcvPrincipal = 0; //待收本金
    public double rcvInterest = 0;  //待收利息

    /**
     * A boolean, unlike the int status codes isSync and cashStatus.
     */
    public boolean bindcard = false;

}
