/*
 * Connects OrderActivity's toolbar, step icon row, step counter, content frame and next button to
 * their views, and sends next-button clicks to nextButton. The button's view is kept in its own
 * field so unbind can remove the click listener. unbind nulls every bound field and can run only
 * once.
 */
package com.lorbevik.master.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbevik.master.R;
import com.lorbevik.master.views.StepView;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View buttonNextStepView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'stepView'", StepView.class);
    target.stepCounts = Utils.findRequiredViewAsType(source, R.id.stepCounts, "field 'stepCounts'", TextView.class);
    target.cont = Utils.findRequiredViewAsType(source, R.id.conteiner, "field 'cont'", FrameLayout.class);
    // One lookup serves both the nextStep field and the click handler, so the error text names
    // both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.buttonNextStep, "field 'nextStep' and method 'nextButton'");
    target.nextStep = Utils.castView(view, R.id.buttonNextStep, "field 'nextStep'", Button.class);
    buttonNextStepView = view;
    // The debouncing listener ignores further clicks until the main thread has run its queue, so a
    // quick double tap calls nextButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.stepView = null;
    target.stepCounts = null;
    target.cont = null;
    target.nextStep = null;

    // Removing the listener stops a late click from reaching an activity whose fields are already
    // null.
    buttonNextStepView.setOnClickListener(null);
    buttonNextStepView = null;
  }
}
