/*
 * Connects the four EditText fields of UserDataFragmentIpStep to their views by id, and clears
 * them again on unbind.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

public class UserDataFragmentIpStep_ViewBinding implements Unbinder {
  private UserDataFragmentIpStep target;

  @UiThread
  public UserDataFragmentIpStep_ViewBinding(UserDataFragmentIpStep target, View source) {
    this.target = target;

    // Throws if a view with this id is missing from the source layout or has a different type; the
    // quoted field name is used in that error.
    target.fio = Utils.findRequiredViewAsType(source, R.id.editFIO, "field 'fio'", EditText.class);
    target.ogrnip = Utils.findRequiredViewAsType(source, R.id.editOGRNIP, "field 'ogrnip'", EditText.class);
    target.inn = Utils.findRequiredViewAsType(source, R.id.editINN, "field 'inn'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.editCity, "field 'city'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDataFragmentIpStep target = this.target;
    // A second unbind call fails, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fio = null;
    target.ogrnip = null;
    target.inn = null;
    target.city = null;
  }
}
