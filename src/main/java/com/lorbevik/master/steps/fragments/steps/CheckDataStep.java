/*
 * Final review step: it marks itself successful as soon as its view is built, then lists every
 * visible, non-empty order value as a description and value row. Rows come from iterating the
 * shared DataOrder map, so they appear in HashMap order, not in the order the steps were filled.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbevik.master.R;
import com.lorbevik.master.order.objects.VarFragment;
import com.lorbevik.master.steps.fragments.BaseStepFragment;
import com.lorbevik.master.steps.fragments.StepListener;

import java.util.ArrayList;
import java.util.Map;

@SuppressLint("ValidFragment")
public class CheckDataStep extends BaseStepFragment {

    private LayoutInflater lInflater;
    @BindView(R.id.data) LinearLayout listView;

    public CheckDataStep() {}

    public CheckDataStep(StepListener stepListener) {
        super(stepListener);
        // Replaces the city icon that the base constructor set.
        setIcon(R.drawable.accept_icon);
        setTitle("Проверка данных");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_data, container, false);
        ButterKnife.bind(this, view);
        // Runs before the rows are added, so the step counts as complete even when it shows
        // nothing.
        successStep();

        lInflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (Map.Entry<String, VarFragment> entry : dataOrder.getDataFragments().entrySet()) {
            // A row appears only when the status is not INVISIBLE, the value is non-null, and the
            // value's toString is not empty; for example, a visible fragment holding null is
            // skipped.
            if (entry.getValue().getVisible() != VarFragment.INVISIBLE && entry.getValue().getValueObject() != null && !entry.getValue().getValueObject().toString().equals("")) {
                // Inflated with no parent, so the row's XML layout params are not applied; addView
                // then attaches the row to the data container.
                View v = lInflater.inflate(R.layout.check_data_item,null, false);
                VarFragment var = entry.getValue();
                ((TextView) v.findViewById(R.id.text1)).setText(var.getDesc() + ":");
                ((TextView) v.findViewById(R.id.text2)).setText(var.getValueObject().toString());
                listView.addView(v);
            }
        }

        return view;
    }

    /**
     * Adapter over a list of VarFragments that shows the description and the value in a two-line
     * system layout, reusing a recycled row view when one is passed in.
     */
    private class MyAdapter extends BaseAdapter {
        Context ctx;
        LayoutInflater lInflater;
        ArrayList<VarFragment> objects;

        MyAdapter(Context context, ArrayList<VarFragment> items) {
            ctx = context;
            objects = items;
            lInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // кол-во элементов
        @Override
        public int getCount() {
            return objects.size();
        }

        // элемент по позиции
        @Override
        public VarFragment getItem(int i) {
            return objects.get(i);
        }

        // id по позиции
        @Override
        public long getItemId(int i) {
            return i;
        }

        // пункт списка
        @Override
        public View getView(int i, View v, ViewGroup viewGroup) {
            View view = v;
            if (view == null) view = lInflater.inflate(android.R.layout.simple_expandable_list_item_2, viewGroup, false);

            VarFragment var = getItem(i);

            ((TextView) view.findViewById(android.R.id.text1)).setText(var.getDesc());
            ((TextView) view.findViewById(android.R.id.text2)).setText(var.getValueObject().toString());

            return view;
        }


    }
}
