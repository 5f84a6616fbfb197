/*
 * Fills the fragment's package-private view fields from the inflated layout by id and wires the
 * three click handlers. Utils throws if a required view is absent or has another type. Each
 * field's description string goes into that error. unbind clears every field and listener so that
 * the views can be released; a second call throws.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbevik.master.R;
import com.lorbevik.master.views.CustomViewPager;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class StampSelectFragmentStep_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which needs it to clear the fields.
   */
  private StampSelectFragmentStep target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View buttonNoView;

  private View leftButtonView;

  private View rightButtonView;

  @UiThread
  public StampSelectFragmentStep_ViewBinding(final StampSelectFragmentStep target, View source) {
    this.target = target;

    View view;
    target.cont = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'cont'", PagerContainer.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.overlap_pager, "field 'pager'", CustomViewPager.class);
    target.radiusLayout = Utils.findRequiredViewAsType(source, R.id.radiusLayout, "field 'radiusLayout'", LinearLayout.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.buttonNo, "field 'buttonNo' and method 'noCkick'");
    target.buttonNo = Utils.castView(view, R.id.buttonNo, "field 'buttonNo'", CheckBox.class);
    buttonNoView = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the main
    // thread has run, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to CheckBox for noCkick's parameter.
        target.noCkick(Utils.castParam(p0, "doClick", 0, "noCkick", 0, CheckBox.class));
      }
    });
    target.colorConteiner = Utils.findRequiredViewAsType(source, R.id.colorConteiner, "field 'colorConteiner'", LinearLayout.class);
    target.textViewRadius = Utils.findRequiredViewAsType(source, R.id.textViewRadius, "field 'textViewRadius'", TextView.class);
    target.layoutDisabled = Utils.findRequiredViewAsType(source, R.id.layoutDisabled, "field 'layoutDisabled'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.imageViewLeft, "field 'left'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.imageViewRight, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'leftClick'");
    target.leftButton = Utils.castView(view, R.id.leftButton, "field 'leftButton'", FrameLayout.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // leftClick takes no parameter, so the clicked view is ignored.
        target.leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'rightClick'");
    target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", FrameLayout.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StampSelectFragmentStep target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.cont = null;
    target.pager = null;
    target.radiusLayout = null;
    target.buttonNo = null;
    target.colorConteiner = null;
    target.textViewRadius = null;
    target.layoutDisabled = null;
    target.name = null;
    target.price = null;
    target.left = null;
    target.right = null;
    target.leftButton = null;
    target.rightButton = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the fragment.
    buttonNoView.setOnClickListener(null);
    buttonNoView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
