/*
 * Binds OnlyFileFragmentStep's file name and price text views and sends taps on the photo and
 * file-selection buttons to dispatchTakePictureIntent and clickFile. Lookup fails on a missing id
 * or wrong type. unbind, allowed once, clears both fields and detaches both listeners.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbevik.master.R;

public class OnlyFileFragmentStep_ViewBinding implements Unbinder {
    private OnlyFileFragmentStep target;

    /**
     * The two buttons have no fields in the fragment, so these references exist only to detach
     * their listeners in unbind.
     */
    private View buttonFotoView;

    private View buttonSelectFileView;

    @UiThread
    public OnlyFileFragmentStep_ViewBinding(final OnlyFileFragmentStep target, View source) {
        this.target = target;

        View view;
        target.nameFile = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'nameFile'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        // Looked up as a plain View since only its click is used; the message names the method for
        // the error on a missing id.
        view = Utils.findRequiredView(source, R.id.buttonFoto, "method 'dispatchTakePictureIntent'");
        buttonFotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dispatchTakePictureIntent();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSelectFile, "method 'clickFile'");
        buttonSelectFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFile();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlyFileFragmentStep target = this.target;
        // target is cleared first, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameFile = null;
        target.price = null;

        // Removing the listeners drops the last references from the buttons back to the fragment.
        buttonFotoView.setOnClickListener(null);
        buttonFotoView = null;
        buttonSelectFileView.setOnClickListener(null);
        buttonSelectFileView = null;
    }
}
