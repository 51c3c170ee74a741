/*
 * Lets callers ask an object whether it is ready and whether it is busy.
 */
package com.elmetro.home.toulfhome.listeners;

/**
 * 校验
 */
public interface Checkable {
    boolean isReady();

    boolean isBusy();
}
