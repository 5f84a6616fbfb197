/*
 * Base for the order step screens. Each step shares the DataOrder of its OrderActivity, keeps a
 * success flag, and reports changes to an optional StepListener. Subclasses call successStep or
 * wrongStep as their input becomes valid or invalid. On each attach, onAttach replays the current
 * state to the listener, so the host learns it.
 */
package com.lorbevik.master.steps.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;

import com.lorbevik.master.R;
import com.lorbevik.master.activities.OrderActivity;
import com.lorbevik.master.order.objects.DataOrder;

@SuppressLint("ValidFragment")
public class BaseStepFragment extends Fragment {

    protected DataOrder dataOrder;
    private String title;
    private int icon;
    private boolean isSuccess = false;
    private String buttonNext = "Продолжить";

    private StepListener listener;

    public BaseStepFragment() { setIcon(R.drawable.city_icon); }

    public BaseStepFragment(StepListener listener) {
        this.listener = listener;
        isSuccess = false;
        setIcon(R.drawable.city_icon);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host, so this fragment can only attach to an OrderActivity; any other host
        // throws ClassCastException.
        this.dataOrder = ((OrderActivity) activity).getOrder() ;
        if (!isSuccess()) wrongStep(); else successStep();
    }

    protected void wrongStep() {
        if (listener != null) {
            listener.wrongStep();
            System.out.println("Wrong step");
        }
        // The flag is set even when there is no listener, so the state replayed on a later attach
        // stays accurate.
        isSuccess = false;
    }

    protected void successStep() {
        if (listener != null) {
            listener.successStep();
            System.out.println("Success step");
        }
        isSuccess = true;
    }

    public StepListener getListener() {
        return listener;
    }

    public void setListener(StepListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public int getIcon() {
        return icon;
    }

    public void setNextButtonText(String text) {
        this.buttonNext =  text;
    }

    public String getNextButtonText() {
        return buttonNext;
    }

    public BaseStepFragment setIcon(int icon) {
        this.icon = icon;
        return this;
    }
}
