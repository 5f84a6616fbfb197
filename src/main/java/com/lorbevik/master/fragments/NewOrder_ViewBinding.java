package com.lorbevik.master.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

/**
 * Binds six clickable views in the layout passed as source to the matching NewOrder methods, and
 * unbind() detaches them again.
 */
public class NewOrder_ViewBinding implements Unbinder {
  private NewOrder target;

  /**
   * Each view is kept in its own field only so unbind() can remove its click listener.
   */
  private View view2131689699;

  private View view2131689700;

  private View view2131689701;

  private View view2131689702;

  private View view2131689703;

  private View view2131689704;

  @UiThread
  public NewOrder_ViewBinding(final NewOrder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming 'print' if the layout has no view with this id,
    // so a layout without any of these buttons cannot be bound.
    view = Utils.findRequiredView(source, R.id.print, "method 'print'");
    view2131689699 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls print() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.print();
      }
    });
    view = Utils.findRequiredView(source, R.id.stamp, "method 'stamp'");
    view2131689700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stamp();
      }
    });
    view = Utils.findRequiredView(source, R.id.faksimile, "method 'faksimile'");
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.faksimile();
      }
    });
    view = Utils.findRequiredView(source, R.id.print_doctor, "method 'printDoctor'");
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printDoctor();
      }
    });
    view = Utils.findRequiredView(source, R.id.gerb_print, "method 'gerbPrint'");
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gerbPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.individual_print, "method 'individualPrint'");
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.individualPrint();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Bindings may be cleared only once; a second unbind() throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners removes the only references from the views back to the fragment, so a
    // view that outlives the fragment does not hold it.
    view2131689699.setOnClickListener(null);
    view2131689699 = null;
    view2131689700.setOnClickListener(null);
    view2131689700 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
  }
}
