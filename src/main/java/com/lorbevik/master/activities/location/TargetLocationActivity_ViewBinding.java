/*
 * Binds TargetLocationActivity's views: it assigns textCity and wires the two buttons to
 * backButton and nextActivity. unbind undoes all of it. The button views are kept in fields so
 * unbind can remove their listeners.
 */
package com.lorbevik.master.activities.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

public class TargetLocationActivity_ViewBinding implements Unbinder {
  private TargetLocationActivity target;

  private View buttonLocationBackView;

  private View buttonLoacationNextView;

  @UiThread
  public TargetLocationActivity_ViewBinding(TargetLocationActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TargetLocationActivity_ViewBinding(final TargetLocationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the quoted text names the field in that
    // error.
    target.textCity = Utils.findRequiredViewAsType(source, R.id.editTextSity, "field 'textCity'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.buttonLocationBack, "method 'backButton'");
    buttonLocationBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap calls backButton
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLoacationNext, "method 'nextActivity'");
    buttonLoacationNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetLocationActivity target = this.target;
    // target set to null marks the binding as cleared, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCity = null;

    // Removing the listeners drops their references to the activity, and nulling the fields
    // releases the views.
    buttonLocationBackView.setOnClickListener(null);
    buttonLocationBackView = null;
    buttonLoacationNextView.setOnClickListener(null);
    buttonLoacationNextView = null;
  }
}
