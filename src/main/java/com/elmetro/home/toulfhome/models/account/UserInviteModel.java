/*
 * One invited user: mobile, registration time, two counts, agency name and sync code.
 */
package com.elmetro.home.toulfhome.models.account;

public class UserInviteModel {
    public String mobile = "";
    public String regTime = "";
    public int investnum = 0;
    public int virtualnum = 0;
    public String agencyName = "";
    public int isSync = 0;
}
