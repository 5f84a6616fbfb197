/*
 * Callback a step uses to report that it became invalid or valid.
 */
package com.lorbevik.master.steps.fragments;

public interface StepListener {
    void wrongStep();
    void successStep();
}
