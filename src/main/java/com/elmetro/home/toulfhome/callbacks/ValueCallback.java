/*
 * Holder of one no-op hook, onValue, that takes an int.
 */
package com.elmetro.home.toulfhome.callbacks;

public class ValueCallback {
    public void onValue(int value) {

    }
}
