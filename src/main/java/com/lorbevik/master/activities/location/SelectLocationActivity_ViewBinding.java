/*
 * Binds SelectLocationActivity's city list and sends debounced clicks of the write-city button to
 * writeCity. The activity has no field for the button, so this binding keeps the button's view
 * itself. unbind removes that listener and clears the list field, and it throws if run twice.
 */
package com.lorbevik.master.activities.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  private View buttonWriteCityView;

  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    target.listCities = Utils.findRequiredViewAsType(source, R.id.listViewCities, "field 'listCities'", ListView.class);
    // The view is looked up only to attach the handler; it is kept so unbind can detach the
    // listener again.
    view = Utils.findRequiredView(source, R.id.buttonWriteCity, "method 'writeCity'");
    buttonWriteCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeCity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listCities = null;

    buttonWriteCityView.setOnClickListener(null);
    buttonWriteCityView = null;
  }
}
