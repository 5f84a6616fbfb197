/*
 * Connects a LayoutFragmentFileStep to its inflated view: the constructor looks up each required
 * view by id, assigns it to the matching fragment field, and routes the two buttons to selectFile
 * and the no-argument selectLayout. unbind reverses this by nulling the fields and detaching the
 * listeners; it may run only once per binding.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class LayoutFragmentFileStep_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LayoutFragmentFileStep target;

  /**
   * Kept so that unbind can remove the click listener that was attached to this button.
   */
  private View buttonSelectFileView;

  private View buttonNoFileView;

  @UiThread
  public LayoutFragmentFileStep_ViewBinding(final LayoutFragmentFileStep target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type; the quoted string
    // names the field in that error.
    target.cont = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'cont'", PagerContainer.class);
    target.imageFile = Utils.findRequiredViewAsType(source, R.id.imageViewFile, "field 'imageFile'", ImageView.class);
    target.nameFile = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'nameFile'", TextView.class);
    target.fileChoosLayout = Utils.findRequiredViewAsType(source, R.id.fileChoos, "field 'fileChoosLayout'", LinearLayout.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", LinearLayout.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceView'", TextView.class);
    target.radiusLayout = Utils.findRequiredViewAsType(source, R.id.radiusLayout, "field 'radiusLayout'", LinearLayout.class);
    target.textViewRadius = Utils.findRequiredViewAsType(source, R.id.textViewRadius, "field 'textViewRadius'", TextView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonSelectFile, "method 'selectFile'");
    buttonSelectFileView = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so one tap opens the
    // chooser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFile();
      }
    });
    // Bound to the no-argument overload, not to selectLayout(int).
    view = Utils.findRequiredView(source, R.id.buttonNoFile, "method 'selectLayout'");
    buttonNoFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutFragmentFileStep target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call to unbind fails the check above.
    this.target = null;

    target.cont = null;
    target.imageFile = null;
    target.nameFile = null;
    target.fileChoosLayout = null;
    target.selectLayout = null;
    target.priceView = null;
    target.radiusLayout = null;
    target.textViewRadius = null;
    target.nameLayout = null;

    // Detaching the listeners stops the buttons from calling into the fragment once the bindings
    // are cleared.
    buttonSelectFileView.setOnClickListener(null);
    buttonSelectFileView = null;
    buttonNoFileView.setOnClickListener(null);
    buttonNoFileView = null;
  }
}
