/*
 * Binds CheckDataStep's listView field to the LinearLayout with id data. The lookup starts from
 * the view passed in, which is the fragment's own view, since a fragment has no window to search.
 * unbind clears the field and throws if run twice.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

public class CheckDataStep_ViewBinding implements Unbinder {
  private CheckDataStep target;

  @UiThread
  public CheckDataStep_ViewBinding(CheckDataStep target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.data, "field 'listView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDataStep target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
