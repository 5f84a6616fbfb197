/*
 * Collects recipient name, phone, city, address, delivery type and email for one order step,
 * writing each value into the shared dataOrder under its own key with a display label. Each text
 * field feeds an RxTextView stream that stores the text and runs check, and the two delivery radio
 * buttons reach radioEvent through the generated binding. check then marks the step wrong or
 * successful, so the step state follows the latest input.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorbevik.master.R;
import com.lorbevik.master.order.objects.VarFragment;
import com.lorbevik.master.pojo.User;
import com.lorbevik.master.steps.fragments.BaseStepFragment;
import com.lorbevik.master.steps.fragments.StepListener;

@SuppressLint("ValidFragment")
public class DeliveryFragmentStep extends BaseStepFragment {
    @BindView(R.id.editTextName)
    EditText name;
    @BindView(R.id.editTextPhone)
    EditText phone;
    @BindView(R.id.editTextCity)
    EditText city;
    @BindView(R.id.editTextAdress)
    EditText adress;
    @BindView(R.id.delivSelector)
    RadioGroup radio;
    @BindView(R.id.editTextEmail)
    EditText email;

    final  String emailPattern = "^.*@.{2,}\\..{2,}$";

    public DeliveryFragmentStep() {
    }

    /**
     * Only this constructor sets the title and icon.
     */
    public DeliveryFragmentStep(StepListener stepListener) {
        super(stepListener);
        setTitle("Доставка");
        setIcon(R.drawable.delivery_icon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_step, container, false);
        ButterKnife.bind(this, view);


        // textChanges emits the current text on subscribe and then on each edit, so every field is
        // stored and checked once at creation, before any typing.
        RxTextView.textChanges(name)
                .doOnNext(message-> dataOrder.setVarFragment("deliv_name", new VarFragment<>(message.toString(), "Имя получателя")))
                .subscribe(message-> check());

        RxTextView.textChanges(phone)
                .doOnNext(message-> dataOrder.setVarFragment("deliv_phone", new VarFragment<>(message.toString(), "Телефон получателя")))
                .subscribe(message-> check());

        RxTextView.textChanges(city)
                .doOnNext(message-> dataOrder.setVarFragment("deliv_city", new VarFragment<>(message.toString(), "Город доставки")))
                .subscribe(message-> check());

        RxTextView.textChanges(adress)
                .doOnNext(message-> dataOrder.setVarFragment("deliv_adress", new VarFragment<>(message.toString(), "Адресс доставки")))
                .subscribe(message-> check());

        // Recolors first, then checks, then stores under email_edit; check reads the field
        // directly, so storing last does not affect validation.
        RxTextView.textChanges(email)
                .doOnNext(message-> {
                    if (!message.toString().matches(emailPattern)) {
                        email.setTextColor(Color.RED);
                    }
                    else email.setTextColor(Color.BLACK);
                })
                .doOnNext(message-> check())
                .doOnNext(message-> dataOrder.setVarFragment("email_edit", new VarFragment<>(message.toString(), "Почта")))
                .subscribe();


        // Set after subscribing, so the prefilled email is colored, checked and stored like typed
        // input.
        email.setText(User.getUser().getEmail());


        return view;
    }

    /**
     * The stored delivery type is the button's visible label, not its id.
     */
    @OnClick({R.id.delivKurier,R.id.delivVivoz})
    public void radioEvent(RadioButton radioButton){
        dataOrder.setVarFragment("deliv_type", new VarFragment<>(radioButton.getText().toString(), "Тип доставки"));
        check();

    }

    /**
     * The step is complete only with a non-empty name, phone and city, a checked radio button
     * (getCheckedRadioButtonId returns -1 for none) and an email matching emailPattern.
     */
    private void check(){
        System.out.println("Checked button:" + radio.getCheckedRadioButtonId() );
        if (name.getText().toString().isEmpty() || phone.getText().toString().isEmpty() || city.getText().toString().isEmpty()
                || radio.getCheckedRadioButtonId()==-1 || !email.getText().toString().matches(emailPattern)){
            wrongStep();
        } else {
            successStep();
        }
    }

}
