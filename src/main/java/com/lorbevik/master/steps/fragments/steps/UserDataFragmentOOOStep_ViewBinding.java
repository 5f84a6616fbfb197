/*
 * Fills the fragment's four EditText fields by resource id from the inflated layout and sets them
 * back to null on unbind. Each lookup fails at bind time if its id is missing or is not an
 * EditText.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

public class UserDataFragmentOOOStep_ViewBinding implements Unbinder {
  private UserDataFragmentOOOStep target;

  @UiThread
  public UserDataFragmentOOOStep_ViewBinding(UserDataFragmentOOOStep target, View source) {
    this.target = target;

    target.ooo = Utils.findRequiredViewAsType(source, R.id.editOOO, "field 'ooo'", EditText.class);
    target.ogrn = Utils.findRequiredViewAsType(source, R.id.editOGRN, "field 'ogrn'", EditText.class);
    target.inn = Utils.findRequiredViewAsType(source, R.id.editINN, "field 'inn'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.editCity, "field 'city'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDataFragmentOOOStep target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the instance counts as unbound from this point
    // on.
    this.target = null;

    target.ooo = null;
    target.ogrn = null;
    target.inn = null;
    target.city = null;
  }
}
