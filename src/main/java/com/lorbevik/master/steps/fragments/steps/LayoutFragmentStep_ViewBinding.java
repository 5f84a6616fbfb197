/*
 * Connects LayoutFragmentStep's fields to views in the inflated layout by id and routes taps on
 * the two arrow buttons to leftClick and rightClick. The constructor does every lookup at once and
 * fails on the first missing id or wrong view type. unbind reverses it, clearing the fields and
 * listeners so the views no longer refer to the fragment, and may run only once.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class LayoutFragmentStep_ViewBinding implements Unbinder {
    private LayoutFragmentStep target;

    /**
     * Kept so unbind can still remove the click listeners after the fragment's own button fields
     * have been nulled.
     */
    private View leftButtonView;

    private View rightButtonView;

    @UiThread
    public LayoutFragmentStep_ViewBinding(final LayoutFragmentStep target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the
        // view is of another type.
        target.cont = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'cont'", PagerContainer.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceView'", TextView.class);
        target.radiusLayout = Utils.findRequiredViewAsType(source, R.id.radiusLayout, "field 'radiusLayout'", LinearLayout.class);
        target.textViewRadius = Utils.findRequiredViewAsType(source, R.id.textViewRadius, "field 'textViewRadius'", TextView.class);
        target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameLayout'", TextView.class);
        target.left = Utils.findRequiredViewAsType(source, R.id.imageViewLeft, "field 'left'", ImageView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.imageViewRight, "field 'right'", ImageView.class);
        // The arrow buttons are both a field and a click target, so the view is looked up once and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'leftClick'");
        target.leftButton = Utils.castView(view, R.id.leftButton, "field 'leftButton'", FrameLayout.class);
        leftButtonView = view;
        // The debouncing listener ignores a tap that arrives while the previous one is still being
        // handled, before handing the tap to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'rightClick'");
        target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", FrameLayout.class);
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LayoutFragmentStep target = this.target;
        // A second unbind throws; target is cleared first, so the check fails on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cont = null;
        target.priceView = null;
        target.radiusLayout = null;
        target.textViewRadius = null;
        target.nameLayout = null;
        target.left = null;
        target.right = null;
        target.leftButton = null;
        target.rightButton = null;

        // Detaching the listeners drops the buttons' references back to the fragment.
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
    }
}
