/*
 * Assigns SelectOrganizationFragment's addLayout field from the inflated view and sets it back to
 * null on unbind, which may happen only once.
 */
package com.lorbevik.master.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

public class SelectOrganizationFragment_ViewBinding implements Unbinder {
  private SelectOrganizationFragment target;

  @UiThread
  public SelectOrganizationFragment_ViewBinding(SelectOrganizationFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a LinearLayout.
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field is nulled before the target's view field is cleared.
    SelectOrganizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLayout = null;
  }
}
