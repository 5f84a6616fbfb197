/*
 * Step where the user types the text for the stamp. Each change is stored in dataOrder under
 * "text_stamp" as a hidden entry. successStep is called on creation, before any text exists.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorbevik.master.R;
import com.lorbevik.master.order.objects.VarFragment;
import com.lorbevik.master.steps.fragments.BaseStepFragment;
import com.lorbevik.master.steps.fragments.StepListener;

@SuppressLint("ValidFragment")
public class StampTextFragmentStep extends BaseStepFragment {

    @BindView(R.id.editTextStamp)
    EditText text;
    public StampTextFragmentStep(){

    }

    /**
     * Title and icon are set only in this constructor, not in the no-argument one that Android
     * uses when it recreates the fragment.
     */
    public StampTextFragmentStep(StepListener listener) {
        super(listener);
        setTitle("Текст на штампе");
        setIcon(R.drawable.write_icon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stamp_text, container, false);
        ButterKnife.bind(this, view);
        successStep();
        // textChanges emits the current text as soon as it is subscribed, so an entry, empty at
        // first, is written at creation and updated on every edit.
        RxTextView.textChanges(text).subscribe(charSequence -> {
            dataOrder.setVarFragment("text_stamp", new VarFragment<String>(charSequence.toString(), "Тектс на штампе").setVisible(VarFragment.INVISIBLE));
        });
        return view;
    }
}
