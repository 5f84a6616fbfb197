/*
 * Binds the single EditText by id, throwing if it is missing or of another type, and clears it on
 * unbind.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

public class StampTextFragmentStep_ViewBinding implements Unbinder {
  private StampTextFragmentStep target;

  @UiThread
  public StampTextFragmentStep_ViewBinding(StampTextFragmentStep target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.editTextStamp, "field 'text'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StampTextFragmentStep target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
