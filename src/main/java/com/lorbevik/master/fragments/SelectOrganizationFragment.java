/*
 * Shows three identical organization items and opens OrderActivity with the order this fragment
 * was built with when any item is tapped. The order is read from the fragment's arguments at click
 * time rather than held in a field. The items are added to addLayout in onCreateView, after
 * ButterKnife has bound that container.
 */
package com.lorbevik.master.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbevik.master.R;
import com.lorbevik.master.activities.OrderActivity;
import com.lorbevik.master.order.objects.DataOrder;

/**
 * Lint flags fragments with non-default constructors because the system recreates them through the
 * empty one; that warning is suppressed here.
 */
@SuppressLint("ValidFragment")
public class SelectOrganizationFragment extends BaseFragment {

  @BindView(R.id.addLayout) LinearLayout addLayout;

  public SelectOrganizationFragment() {
  }

  /**
   * The order travels in the arguments, which the system hands back when it recreates the
   * fragment.
   */
  public SelectOrganizationFragment(DataOrder order) {
    Bundle args = new Bundle();
    args.putSerializable("order", order);
    setArguments(args);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_select_organization, container, false);
    // Binding sets addLayout, which the inflations below use as their parent, so it has to come
    // first.
    ButterKnife.bind(this, v);

    // With attachToRoot true, inflate returns the parent addLayout rather than the new item, so
    // the item is fetched as its last child.
    LinearLayout liner = (LinearLayout) inflater.inflate(R.layout.whath_item, addLayout, true);

    View item = liner.getChildAt(liner.getChildCount() - 1);
    ((TextView) item.findViewById(R.id.textViewWhatName)).setText("ИП");
    ((TextView) item.findViewById(R.id.textViewWhatDisc)).setText("ИП");
    item.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Every item opens OrderActivity with the same extra, the order this fragment was given.
        startActivity(new Intent(getContext(), OrderActivity.class).putExtra("order", getArguments().getSerializable("order")));
      }
    });

    // Each further item repeats the same steps; the last child is the item just appended.
    liner = (LinearLayout) inflater.inflate(R.layout.whath_item, addLayout, true);
    item = liner.getChildAt(liner.getChildCount() - 1);
    ((TextView) item.findViewById(R.id.textViewWhatName)).setText("ИП");
    ((TextView) item.findViewById(R.id.textViewWhatDisc)).setText("ИП");
    item.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getContext(), OrderActivity.class).putExtra("order", getArguments().getSerializable("order")));
      }
    });

    liner = (LinearLayout) inflater.inflate(R.layout.whath_item, addLayout, true);
    item = liner.getChildAt(liner.getChildCount() - 1);
    ((TextView) item.findViewById(R.id.textViewWhatName)).setText("ИП");
    ((TextView) item.findViewById(R.id.textViewWhatDisc)).setText("ИП");
    item.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getContext(), OrderActivity.class).putExtra("order", getArguments().getSerializable("order")));
      }
    });

    // The returned root already holds all three items under addLayout.
    return v;
  }

}
