/*
 * Lists the stamp kinds it is given as tappable items; a tap records the chosen kind in the order
 * and opens OrderActivity with it. The order, a type string and the kinds come either from the
 * constructor fields or, after recreation through the empty constructor, from the arguments read
 * back in onCreateView. A kind that carries all three variants (getOoo, getIp, getAny) is not
 * finished by the first tap. Instead, the item swaps to a second step whose buttons set one
 * variant as the kind's steps before opening the activity.
 */
package com.lorbevik.master.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbevik.master.R;
import com.lorbevik.master.activities.OrderActivity;
import com.lorbevik.master.order.objects.DataOrder;
import com.lorbevik.master.order.objects.VarFragment;
import com.lorbevik.master.stamp.StampWhat;

@SuppressLint("ValidFragment")
public class WhatStampFragment extends BaseFragment {

  @BindView(R.id.addLayout) LinearLayout addLayout;

  /**
   * Remains null when the no-argument constructor is used and no arguments were kept, and then no
   * items are shown.
   */
  private StampWhat[] stampWhats;
  DataOrder order;
  String type;

  public WhatStampFragment() {
    setTitle("Выбор типа печати");
  }

  public WhatStampFragment(DataOrder order, String type, StampWhat... stampWhat) {
    this.order = order;
    stampWhats = stampWhat;
    setTitle("Выбор типа печати");
    this.type = type;
    // Kept as arguments too, which the system hands back when it recreates the fragment.
    Bundle args = new Bundle();
    args.putSerializable("order", order);
    args.putString("type", type);
    args.putSerializable("stampWhats", stampWhat);
    setArguments(args);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_what_stamp, container, false);
    ButterKnife.bind(this, v);

    // When the array is still empty but arguments exist, as after the system rebuilds the fragment
    // with the empty constructor, all three values are restored from the arguments.
    if (stampWhats == null && getArguments() != null) {
      order = (DataOrder) getArguments().getSerializable("order");
      type = getArguments().getString("type");
      stampWhats = (StampWhat[]) getArguments().getSerializable("stampWhats");
    }
    if (stampWhats != null ) {
      for (final StampWhat what : stampWhats) {
        LinearLayout liner = (LinearLayout) inflater.inflate(R.layout.whath_item, addLayout, true);
        // inflate returned addLayout itself, so the new item is its last child.
        final View item = liner.getChildAt(liner.getChildCount() - 1);
        ((TextView) item.findViewById(R.id.textViewWhatName)).setText(what.getName());
        ((TextView) item.findViewById(R.id.textViewWhatDisc)).setText(what.getDescription());
        // A zero image id leaves the layout's own image in place.
        if (what.getImage() != 0) {
          ((ImageView) item.findViewById(R.id.imageViewWhatImg)).setImageResource(what.getImage());
        }
        item.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Set before the branch so the kind is recorded even when the activity opens directly.
            order.getStamp().setStampWhat(what);
            // The type is kept on the order under the key "type" as a hidden value.
            order.setVarFragment("type", new VarFragment<String>(type).setVisible(VarFragment.INVISIBLE));
            // Stamp kinds with variants for OOO, IP and other show a second choice step
            if (what.getIp() != null && what.getOoo() != null && what.getAny() != null) {
              LinearLayout secondStep = item.findViewById(R.id.secondStep);
              LinearLayout firstStep = item.findViewById(R.id.firstStep);

              // INVISIBLE rather than GONE keeps the first step's space, so the item does not
              // resize when the buttons appear.
              secondStep.setVisibility(View.VISIBLE);
              firstStep.setVisibility(View.INVISIBLE);

              secondStep.findViewById(R.id.buttonOOO).setOnClickListener(view -> {
                // setSteps changes the StampWhat held in the array, so the chosen variant stays on
                // it if the item is tapped again; the kind is then set on the stamp once more.
                what.setSteps(what.getOoo());
                order.getStamp().setStampWhat(what);
                startActivity(new Intent(getContext(), OrderActivity.class)
                        .putExtra("order", order));
              });
              secondStep.findViewById(R.id.buttonInn).setOnClickListener(view -> {
                what.setSteps(what.getIp());
                order.getStamp().setStampWhat(what);
                startActivity(new Intent(getContext(), OrderActivity.class)
                        .putExtra("order", order));
              });
              secondStep.findViewById(R.id.buttonAny).setOnClickListener(view -> {
                what.setSteps(what.getAny());
                order.getStamp().setStampWhat(what);
                startActivity(new Intent(getContext(), OrderActivity.class)
                        .putExtra("order", order));
              });
            } else {
              startActivity(new Intent(getContext(), OrderActivity.class)
                      .putExtra("order", order));
            }


          }
        });
      }
    }

    return v;
  }

}
