/*
 * Checks four text fields as the user types and saves each field's text into the shared order
 * object under its own key. Each of three fields is matched against a regular expression and turns
 * red when it does not match. After every edit, check() re-tests all three fields together and
 * marks the step as passed or failed. The city field is saved and triggers the check, but it has
 * no pattern and never affects the result.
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

@SuppressLint("ValidFragment")
public class UserDataFragmentIpStep extends BaseStepFragment {

    /**
     * Needs three runs of word characters separated by one or more spaces, for example "Ivanov
     * Ivan Ivanovich"; two words or a trailing space fail.
     */
    final String fioPattern = "^[\\w]+ +[\\w]+ +[\\w]+$";

    /**
     * Exactly 15 digits with nothing else around them, so a 14-digit entry such as
     * "12345678901234" fails.
     */
    final String ogrnipPattern = "^[\\d]{15}$";

    final String innPattern = "^[\\d]{12}$";

    @BindView(R.id.editFIO)
    EditText fio;

    @BindView(R.id.editOGRNIP)
    EditText ogrnip;

    @BindView(R.id.editINN)
    EditText inn;

    @BindView(R.id.editCity)
    EditText city;

    /**
     * Framework recreation uses this constructor, and it leaves the listener, title and icon
     * unset.
     */
    public UserDataFragmentIpStep() {
    }

    public UserDataFragmentIpStep(StepListener listener) {
        super(listener);
        setTitle("Реквизиты");
        setIcon(R.drawable.write_icon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here (false) because the fragment container attaches the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_user_data_fragment_ip, container, false);
        // Must run before the subscriptions below, because they read the bound EditText fields.
        ButterKnife.bind(this, view);

        // textChanges emits the current text as soon as it is subscribed, so the colour, check and
        // save steps also run once for the initial contents; the steps run in the order written.
        RxTextView.textChanges(fio)
                .doOnNext((text) -> {
                    if (!text.toString().matches(fioPattern)) {
                        fio.setTextColor(Color.RED);
                    } else {
                        fio.setTextColor(Color.BLACK);
                    }
                })
                .doOnNext((text) -> {
                    check();
                })
                .doOnNext((text) -> {
                    // Saves the raw text even when it fails the pattern, so the stored value can
                    // be invalid.
                    dataOrder.setVarFragment("ip_fio",new VarFragment<String>(text.toString(),"ФИО ИП"));
                })
                .subscribe();

        RxTextView.textChanges(ogrnip)
                .doOnNext((text) -> {
                    if (!text.toString().matches(ogrnipPattern)) {
                        ogrnip.setTextColor(Color.RED);
                    } else {
                        ogrnip.setTextColor(Color.BLACK);
                    }
                })
                .doOnNext((text) -> {
                    check();
                })
                .doOnNext((text) -> {
                    dataOrder.setVarFragment("ip_ogrnip",new VarFragment<String>(text.toString(),"ОГРНИП"));
                })
                .subscribe();


        RxTextView.textChanges(inn)
                .doOnNext((text) -> {
                    if (!text.toString().matches(innPattern)) {
                        inn.setTextColor(Color.RED);
                    } else {
                        inn.setTextColor(Color.BLACK);
                    }
                })
                .doOnNext((text) -> {
                    check();
                })
                .doOnNext((text) -> {
                    dataOrder.setVarFragment("ip_inn",new VarFragment<String>(text.toString(),"ИНН"));
                })
                .subscribe();

        // City has no colour step because it has no pattern.
        RxTextView.textChanges(city)
                .doOnNext((text) -> {
                    check();
                })
                .doOnNext((text) -> {
                    dataOrder.setVarFragment("ip_city",new VarFragment<String>(text.toString(),"Город Организации"));
                })
                .subscribe();


        return view;
    }

    /**
     * Reads every field's current text rather than the emitted value, so an edit in any one field
     * re-evaluates all three patterns together.
     */
    private void check(){
        if (fio.getText().toString().matches(fioPattern) &&
                ogrnip.getText().toString().matches(ogrnipPattern) &&
                inn.getText().toString().matches(innPattern)
                ) {
            successStep();
        }else {
            wrongStep();
        }
    }
}
