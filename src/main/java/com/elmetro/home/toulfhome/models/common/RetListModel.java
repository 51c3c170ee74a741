package com.elmetro.home.toulfhome.models.common;

import java.util.ArrayList;
import java.util.List;

/**
 * List reply; total is the record count when asked with needtotal=y.
 */
public class RetListModel<T> {
    public boolean result = false;
    public String msg = "";
    public int total = 0;   //总记录数
    /**
     * Starts empty, so a reply without a list key iterates zero times.
     */
    public List<T> list = new ArrayList<T>();
}
