/*
 * Declares a single no-argument callback, back(), for callers to implement and invoke.
 */
package com.mimeza.gaokaocountdown.newGoal.home;

public interface CallHome {
    void back();
}
