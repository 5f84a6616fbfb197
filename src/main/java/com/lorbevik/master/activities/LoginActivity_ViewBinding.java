/*
 * Binds LoginActivity's button container, progress bar and both sign-in buttons from a source
 * view, and routes clicks to signInGoogle and signInVk; unbind undoes all of it. The one-argument
 * constructor uses the activity window's decor view as the source, so it needs the content view
 * already set.
 */
package com.lorbevik.master.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View loginGoogleView;
  private View loginVkView;

  @UiThread public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id fails at bind time, and the quoted field or method
    // name appears in the message.
    target.buttons = Utils.findRequiredView(source, R.id.buttons, "field 'buttons'");
    target.bar = Utils.findRequiredViewAsType(source, R.id.progressBarGetData, "field 'bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.login_google, "method 'signInGoogle'");
    loginGoogleView = view;
    // The debouncing listener drops taps that follow another too closely before reaching
    // signInGoogle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.signInGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_vk, "method 'signInVk'");
    loginVkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.signInVk();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws. The target is cleared before its fields, so the fields are released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttons = null;
    target.bar = null;

    loginGoogleView.setOnClickListener(null);
    loginGoogleView = null;
    loginVkView.setOnClickListener(null);
    loginVkView = null;
  }
}
