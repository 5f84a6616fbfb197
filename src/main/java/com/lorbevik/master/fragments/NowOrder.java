/*
 * A fragment that only inflates the now-order layout; passing false lets the fragment manager, not
 * the inflater, attach the view to container.
 */
package com.lorbevik.master.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbevik.master.R;

@SuppressLint("ValidFragment")
public class NowOrder extends BaseFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_now_order, container, false);
  }
}
