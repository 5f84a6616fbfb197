/*
 * Binds WhatStampFragment's addLayout field to the view with that id and sets it back to null on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.lorbevik.master.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

public class WhatStampFragment_ViewBinding implements Unbinder {
  private WhatStampFragment target;

  @UiThread
  public WhatStampFragment_ViewBinding(WhatStampFragment target, View source) {
    this.target = target;

    // Fails with an exception naming addLayout if the view is absent or is not a LinearLayout.
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatStampFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLayout = null;
  }
}
