/*
 * Binds PaymentFragmentStep's price text view and routes taps on the two speed and two payment
 * buttons to longButton, fastButton, nalButton and cardButton. Each handler receives the tapped
 * view itself, checked as a RadioButton before the call. Only price is a fragment field, so the
 * four buttons are tracked here to detach their listeners in unbind, which can run once.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

public class PaymentFragmentStep_ViewBinding implements Unbinder {
    private PaymentFragmentStep target;

    /**
     * Held only so unbind can clear this button's listener.
     */
    private View radioButtonLongView;

    private View radioButtonFastView;

    private View buttonNalView;

    private View buttonCardView;

    @UiThread
    public PaymentFragmentStep_ViewBinding(final PaymentFragmentStep target, View source) {
        this.target = target;

        View view;
        target.price = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.radioButtonLong, "method 'longButton'");
        radioButtonLongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam throws, naming longButton and its first parameter, when the tapped
                // view is not a RadioButton.
                target.longButton(Utils.<RadioButton>castParam(p0, "doClick", 0, "longButton", 0, RadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButtonFast, "method 'fastButton'");
        radioButtonFastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fastButton(Utils.<RadioButton>castParam(p0, "doClick", 0, "fastButton", 0, RadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonNal, "method 'nalButton'");
        buttonNalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nalButton(Utils.<RadioButton>castParam(p0, "doClick", 0, "nalButton", 0, RadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonCard, "method 'cardButton'");
        buttonCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardButton(Utils.<RadioButton>castParam(p0, "doClick", 0, "cardButton", 0, RadioButton.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentFragmentStep target = this.target;
        // target is cleared before the field is nulled, so any second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.price = null;

        // Detaching each listener removes the buttons' references to the fragment.
        radioButtonLongView.setOnClickListener(null);
        radioButtonLongView = null;
        radioButtonFastView.setOnClickListener(null);
        radioButtonFastView = null;
        buttonNalView.setOnClickListener(null);
        buttonNalView = null;
        buttonCardView.setOnClickListener(null);
        buttonCardView = null;
    }
}
