/*
 * Collects an organisation's details in four text fields as one step of a multi-step flow, saving
 * each value into dataOrder under a fixed key with a display label as the user types. Every
 * field's text-change stream calls check(), which reports the step as wrong or successful to the
 * base class. The listener constructor sets the step's title and icon, and onCreateView must bind
 * the views before the streams subscribe.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.annotation.SuppressLint;
import android.graphics.Color;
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

/**
 * Silences the lint warning about a fragment having a constructor with arguments; a fragment the
 * system recreates goes through the no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class UserDataFragmentOOOStep extends BaseStepFragment {

    @BindView(R.id.editOOO) EditText ooo;
    @BindView(R.id.editOGRN) EditText ogrn;
    @BindView(R.id.editINN) EditText inn;
    @BindView(R.id.editCity) EditText city;

    /**
     * Matches exactly 13 digits, so "123456789012" (12 digits) or any value with a space or letter
     * fails.
     */
    final String ogrnPattern = "^[\\d]{13}$";
    /**
     * Matches exactly 10 digits; a 12-digit value fails.
     */
    final String innPattern = "^[\\d]{10}$";


    public UserDataFragmentOOOStep() {
    }

    /**
     * Main constructor
     * @param listener listener notified about the step state
     */
    public UserDataFragmentOOOStep(final StepListener listener) {

        super(listener);

        // Set name and icon for this step
        setTitle("Реквизиты");
        setIcon(R.drawable.write_icon);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set step
        View v = inflater.inflate(R.layout.fragment_user_data, container, false);

        // Bindings
        ButterKnife.bind(this, v);

        // textChanges emits the field's current text on subscription, so each chain runs once
        // straight away, storing even an empty field as "" and setting the step state before any
        // typing.
        RxTextView.textChanges(ooo)
                .doOnNext(t -> check())
                .doOnNext(t -> dataOrder.setVarFragment("ooo_name",
                        new VarFragment<String>(t.toString(), "Название организации"))).subscribe();
        RxTextView.textChanges(ogrn)
                .doOnNext(t -> {
                    // The text stays red while the value is not yet 13 digits, e.g. after only 12
                    // have been typed.
                    if (!t.toString().matches(ogrnPattern)) {
                        ogrn.setTextColor(Color.RED);
                    } else {
                        ogrn.setTextColor(Color.BLACK);
                    }

                })
                .doOnNext(t -> check())
                .doOnNext(t -> dataOrder.setVarFragment("ooo_ogrn",
                        new VarFragment<String>(t.toString(), "ОГРН"))).subscribe();
        RxTextView.textChanges(inn)
                .doOnNext(t -> {
                    if (!t.toString().matches(innPattern)) {
                        inn.setTextColor(Color.RED);
                    } else {
                        inn.setTextColor(Color.BLACK);
                    }

                })
                .doOnNext(t -> check())
                .doOnNext(t -> dataOrder.setVarFragment("ooo_inn",
                        new VarFragment<String>(t.toString(), "ИНН"))).subscribe();
        // City is stored like the other fields and triggers check(), but check() never reads it,
        // so an empty city still lets the step succeed.
        RxTextView.textChanges(city)
                .doOnNext(t -> check())
                .doOnNext(t -> dataOrder.setVarFragment("ooo_city",
                        new VarFragment<String>(t.toString(), "Город Организации"))).subscribe();


        return v;
    }


    /**
     * Reads all three views directly rather than the emitted text, so the result is the same
     * whichever field changed.
     */
    private void check() {

        // The step fails if the name is empty, the OGRN is not 13 digits, or the INN is not 10
        // digits.
        if (ooo.getText().toString().isEmpty() ||
                !ogrn.getText().toString().matches(ogrnPattern) ||
                !inn.getText().toString().matches(innPattern))
            wrongStep();
        else
            successStep();
    }

}
