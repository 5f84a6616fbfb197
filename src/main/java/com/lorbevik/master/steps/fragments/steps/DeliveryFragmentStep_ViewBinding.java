/*
 * Connects a DeliveryFragmentStep to its inflated layout. The constructor looks up the six input
 * views and stores them in the fragment's fields. It also attaches click listeners to the two
 * delivery buttons, which pass the clicked view, cast to RadioButton, to radioEvent. unbind
 * reverses this by nulling the fragment's fields and removing both listeners, and it can run only
 * once per binding.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

public class DeliveryFragmentStep_ViewBinding implements Unbinder {
  private DeliveryFragmentStep target;

  private View delivKurierView;

  private View delivVivozView;

  @UiThread
  public DeliveryFragmentStep_ViewBinding(final DeliveryFragmentStep target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or of another type; the quoted text names
    // the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'phone'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'city'", EditText.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.editTextAdress, "field 'adress'", EditText.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.delivSelector, "field 'radio'", RadioGroup.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'email'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.delivKurier, "method 'radioEvent'");
    delivKurierView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so a fast double tap
    // calls radioEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radioEvent(Utils.<RadioButton>castParam(p0, "doClick", 0, "radioEvent", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.delivVivoz, "method 'radioEvent'");
    delivVivozView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radioEvent(Utils.<RadioButton>castParam(p0, "doClick", 0, "radioEvent", 0, RadioButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryFragmentStep target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.city = null;
    target.adress = null;
    target.radio = null;
    target.email = null;

    // The listeners capture the fragment, so removing them keeps the buttons from holding it after
    // unbinding.
    delivKurierView.setOnClickListener(null);
    delivKurierView = null;
    delivVivozView.setOnClickListener(null);
    delivVivozView = null;
  }
}
