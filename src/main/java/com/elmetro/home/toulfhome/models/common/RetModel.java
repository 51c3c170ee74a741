package com.elmetro.home.toulfhome.models.common;

/**
 * Plain reply: result, message and a data string (an URL-encoded address where the server sends one).
 */
public class RetModel {
    public boolean result = false;
    public String msg = "";
    /**
     * Left empty when the reply carries no data key.
     */
    public String data = "";
}
