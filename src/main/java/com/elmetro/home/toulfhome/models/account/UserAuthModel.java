/*
 * Verification details: response flag and message, a synced code, and mobile, name and ID number
 * strings.
 */
package com.elmetro.home.toulfhome.models.account;

public class UserAuthModel {
    public boolean result = false;
    public String msg = "";

    //是否已经转普惠实名认证 0-未同步 1-有同步
    public int synced = 0;

    public String mobile = "";
    public String name = "";
    public String idno = "";
}
