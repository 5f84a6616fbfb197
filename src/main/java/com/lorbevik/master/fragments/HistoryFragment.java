/*
 * A static order-history page of the main menu. The title is set in the constructor, and
 * fragment_history is inflated unattached, so the fragment manager places it.
 */
package com.lorbevik.master.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbevik.master.R;

@SuppressLint("ValidFragment")
public class HistoryFragment extends BaseFragment {

  public HistoryFragment() {
    setTitle("История заказов");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_history, container, false);
  }
}
