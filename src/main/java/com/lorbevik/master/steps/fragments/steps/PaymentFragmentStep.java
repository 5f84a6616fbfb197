/*
 * Final order step: picks production speed and payment method and shows a total built from every
 * Price entry already in dataOrder. Each speed button sets isFast before calling updatePrice, so
 * the total uses the fast or regular amount of each Price, and the button's text is stored as the
 * speed. The payment buttons store only their text. onCreateView applies the regular-speed and
 * buttonNal handlers once so both entries exist before any tap.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbevik.master.R;
import com.lorbevik.master.order.objects.Price;
import com.lorbevik.master.order.objects.VarFragment;
import com.lorbevik.master.steps.fragments.BaseStepFragment;
import com.lorbevik.master.steps.fragments.StepListener;

import java.util.Map;

@SuppressLint("ValidFragment")
public class PaymentFragmentStep extends BaseStepFragment {

    @BindView(R.id.textViewPrice)
    TextView price;

    /**
     * Chooses which amount of each Price updatePrice adds; each speed handler sets it before
     * calling updatePrice.
     */
    private boolean isFast = false;

    public static String PAYMENT_SUMM_PRICE = "pay_summ_price";
    public static String CREATE_TIME = "create_time";
    public static String PAYMENT_TYPE = "payment_type";

    public PaymentFragmentStep() {
    }

    public PaymentFragmentStep(StepListener stepListener) {
        super(stepListener);
        setTitle("Оплата");
        setNextButtonText("Отправить");
        setIcon(R.drawable.ruble_icon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_fragment_step, container, false);

        ButterKnife.bind(this, view);
        successStep();
        // findViewById's result is passed where a RadioButton is expected, so these ids must be
        // RadioButtons or the calls fail with a cast error.
        longButton(view.findViewById(R.id.radioButtonLong));
        nalButton(view.findViewById(R.id.buttonNal));
        return view;
    }

    @OnClick(R.id.radioButtonLong)
    public void longButton(RadioButton v) {
        isFast = false;
        updatePrice();
        dataOrder.setVarFragment(CREATE_TIME, new VarFragment(v.getText(), "Скорость изготовления"));
    }

    @OnClick(R.id.radioButtonFast)
    public void fastButton(RadioButton v) {
        isFast = true;
        updatePrice();
        dataOrder.setVarFragment(CREATE_TIME, new VarFragment(v.getText(), "Скорость изготовления"));
    }

    @OnClick(R.id.buttonNal)
    public void nalButton(RadioButton v) {
        dataOrder.setVarFragment(PAYMENT_TYPE, new VarFragment(v.getText(), "Способ оплаты"));
    }

    @OnClick(R.id.buttonCard)
    public void cardButton(RadioButton v) {
        dataOrder.setVarFragment(PAYMENT_TYPE, new VarFragment(v.getText(), "Способ оплаты"));
    }

    private void updatePrice() {
        double summ = 0;

        // Only entries whose class is exactly Price are counted. Example: a layout Price of 500
        // regular and 800 fast plus another Price of 200 and 300 sums to 700, or 1100 when fast,
        // shown as "~700.0" with its suffix.
        for (Map.Entry<String, VarFragment> entry : dataOrder.getDataFragments().entrySet()) {
            VarFragment value = entry.getValue();

            System.out.println("Class: " + value.getThisClass());

            if (value.getThisClass() == Price.class) {
                if (isFast) {
                    summ += ((Price) value.getValueObject()).getPriceFast();
                } else
                    summ += ((Price) value.getValueObject()).getPrice();
            }
        }
        System.out.println("Summ: " + summ);
        // The sum is recomputed from scratch on each call, so switching speed back and forth does
        // not accumulate.
        dataOrder.setVarFragment(PAYMENT_SUMM_PRICE, new VarFragment(summ, "Общая сумма"));
        price.setText("~" + summ + " р.");
    }
}
