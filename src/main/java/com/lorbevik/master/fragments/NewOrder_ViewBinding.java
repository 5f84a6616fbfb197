/*
 * Connects six required buttons in a NewOrder layout to its click methods. The constructor looks
 * each view up by id, keeps it in a field, and gives it a listener that calls the matching target
 * method. unbind later detaches those listeners and drops every reference. The constructor runs on
 * the UI thread against the inflated layout, and unbind may be called only once.
 */
package com.lorbevik.master.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

public class NewOrder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checking this field is what makes a second unbind fail.
   */
  private NewOrder target;

  private View printView;

  private View stampView;

  private View faksimileView;

  private View printDoctorView;

  private View gerbPrintView;

  private View individualPrintView;

  @UiThread
  public NewOrder_ViewBinding(final NewOrder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted method if the layout
    // lacks this id, so a missing button fails at binding time rather than on a click.
    view = Utils.findRequiredView(source, R.id.print, "method 'print'");
    printView = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled on the
    // main thread, so a quick double tap calls print only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.print();
      }
    });
    view = Utils.findRequiredView(source, R.id.stamp, "method 'stamp'");
    stampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stamp();
      }
    });
    view = Utils.findRequiredView(source, R.id.faksimile, "method 'faksimile'");
    faksimileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.faksimile();
      }
    });
    view = Utils.findRequiredView(source, R.id.print_doctor, "method 'printDoctor'");
    printDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printDoctor();
      }
    });
    view = Utils.findRequiredView(source, R.id.gerb_print, "method 'gerbPrint'");
    gerbPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gerbPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.individual_print, "method 'individualPrint'");
    individualPrintView = view;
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
    // This check comes before anything is cleared, so a second call fails loudly instead of
    // dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    printView.setOnClickListener(null);
    printView = null;
    stampView.setOnClickListener(null);
    stampView = null;
    faksimileView.setOnClickListener(null);
    faksimileView = null;
    printDoctorView.setOnClickListener(null);
    printDoctorView = null;
    gerbPrintView.setOnClickListener(null);
    gerbPrintView = null;
    individualPrintView.setOnClickListener(null);
    individualPrintView = null;
  }
}
