/*
 * Paged invite response: flag, message, total and page, a data string, UserInviteModel rows, and
 * link and tip strings.
 */
package com.elmetro.home.toulfhome.models.account;

import java.util.ArrayList;
import java.util.List;

public class UserInviteListModel {
    public boolean result = false;
    public String msg = "";
    public int total = 0;
    public int page = 0;

    public String data = "";

    /**
     * Starts as an empty list, not null.
     */
    public List<UserInviteModel> list = new ArrayList<UserInviteModel>();

    public String invetelink = "";
    public String tip1 = "";
}
