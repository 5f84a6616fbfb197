/*
 * Shows the first screen of an order, with one button per product kind. When onCreateView runs,
 * ButterKnife binds each @OnClick handler to its view. Each handler creates a DataOrder, records a
 * product name on its stamp through setStampType, and builds a WhatStampFragment that carries that
 * order, a short key string and one or two StampWhat options. Each option has a title, a
 * description, an icon and the step class lists from CastomSteps for its flow. The fragment is
 * then shown through MainActivity.selectFrame, so the hosting activity has to be a MainActivity or
 * the cast fails with a ClassCastException.
 */
package com.lorbevik.master.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbevik.master.R;
import com.lorbevik.master.activities.MainActivity;
import com.lorbevik.master.castom.stamp.CastomSteps;
import com.lorbevik.master.order.objects.DataOrder;
import com.lorbevik.master.stamp.StampType;
import com.lorbevik.master.stamp.StampWhat;

@SuppressLint("ValidFragment")
public class NewOrder extends BaseFragment{

    /**
     * The title is set in the constructor so that it is already in place before the fragment is
     * shown; setTitle is inherited from BaseFragment.
     */
    public NewOrder() {
        setTitle("Выбор печати");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself; passing the container still lets the layout root's parameters be
        // resolved against it.
        View view = inflater.inflate(R.layout.fragment_new_order, container, false);

        // Has to run after inflation and before the view is returned; without it none of the click
        // handlers below are connected to their buttons.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * On the seal button, the first option receives three step lists through setAny, setIp and
     * setOoo instead of one list through setSteps, so which of them runs is decided by whatever
     * later reads the option; the second option copies an existing seal with printImprint.
     */
    @OnClick(R.id.print)
    public void print() {

        // A new DataOrder on every click keeps data from an earlier choice out of the new order.
        DataOrder dataOrder = new DataOrder();
        // Each handler stores its own literal product name here; this is the only order data set
        // before the next screen.
        dataOrder.getStamp().setStampType(new StampType("Печать"));

        ((MainActivity)getActivity()).selectFrame(new WhatStampFragment(
                dataOrder,
                "print",
                new StampWhat(
                        "Новая печать",
                        "Новая печать заказывается когда у организации (ИП) никогда не было печати или для новой организации. Здесь можно выбрать макет по которому будет делаться печать."
                )
                        .setAny(CastomSteps.newAny)
                        .setIp(CastomSteps.newIp)
                        .setOoo(CastomSteps.newOOO)
                        .setImage(R.drawable.new_icon),
                new StampWhat(
                        "Печать по оттиску",
                        "Печать по оттиску заказывается когда есть сама печать, либо оттиск печати на документе или бумаги. Т.е. когда печать утеряна или нужно сделать дубликат имеющейся печати."
                )
                        .setSteps(CastomSteps.printImprint)
                        .setImage(R.drawable.dublicate_icon)
        ), false);

    }

    /**
     * On the stamp button, the new option runs newStamp, which includes the text step, and the
     * copy option runs stampImprint; the key passed along is "stamp".
     */
    @OnClick(R.id.stamp)
    public void stamp() {

        DataOrder dataOrder = new DataOrder();
        dataOrder.getStamp().setStampType(new StampType("Штамп"));

        ((MainActivity)getActivity()).selectFrame(new WhatStampFragment(
                dataOrder,
                "stamp",
                new StampWhat(
                        "Новый штамп",
                        "Вы можете выбрать один из представленных макетов штампа или загрузить свой."
                )
                        .setSteps(CastomSteps.newStamp)
                        .setImage(R.drawable.new_icon),
                new StampWhat(
                        "Штамп по оттиску",
                        "Штамп по оттиску заказывается когда есть сам штамп, либо оттиск штампа на документе. Т.е. когда требуется сделать дубликат имеющегося или утерянного штампа."
                )
                        .setSteps(CastomSteps.stampImprint)
                        .setImage(R.drawable.dublicate_icon)
        ), false);

    }

    /**
     * Offers only one option, so the WhatStampFragment receives a single StampWhat, which runs the
     * file-first faksimile list.
     */
    @OnClick(R.id.faksimile)
    public void faksimile() {

        DataOrder dataOrder = new DataOrder();
        dataOrder.getStamp().setStampType(new StampType("Факсимиле"));

        ((MainActivity)getActivity()).selectFrame(new WhatStampFragment(
                dataOrder,
                "faksimile",
                new StampWhat(
                        "Факсимиле по оттиску",
                        "Вы можете заказать факсимиле, прислав нам фотографию или скан своей подписи."
                )
                        .setSteps(CastomSteps.faksimile)
                        .setImage(R.drawable.dublicate_icon)
        ), false);

    }

    /**
     * On the doctor seal button, the new option uses doctor_new, which opens with the layout step,
     * and the copy option uses doctor_print, which opens with the file step; the key is "doctor".
     */
    @OnClick(R.id.print_doctor)
    public void printDoctor() {

        DataOrder dataOrder = new DataOrder();
        dataOrder.getStamp().setStampType(new StampType("Печать врача"));

        ((MainActivity)getActivity()).selectFrame(new WhatStampFragment(
                dataOrder,
                "doctor",
                new StampWhat(
                        "Новая печать врача",
                        "Новая печать заказыватся когда у врача никогда не было печати или требуется сделать ее другой. Вы можете выбрать один из представленных макетов или загрузить свой."
                )
                        .setSteps(CastomSteps.doctor_new)
                        .setImage(R.drawable.new_icon),
                new StampWhat(
                        "Печать врача по оттиску",
                        "Печать врача по оттиску заказывается когда есть сама печать, либо оттиск печати на документе. Т.е. когда печать утеряна или требуется сделать дубликат имеющейся печати."
                )
                        .setSteps(CastomSteps.doctor_print)
                        .setImage(R.drawable.dublicate_icon)
        ), false);
    }

    /**
     * Single-option button whose gerb list is the file-first flow with no user data step.
     */
    @OnClick(R.id.gerb_print)
    public void gerbPrint() {

        DataOrder dataOrder = new DataOrder();
        dataOrder.getStamp().setStampType(new StampType("Гербовая печать"));

        ((MainActivity)getActivity()).selectFrame(new WhatStampFragment(
                dataOrder,
                "gerb",
                new StampWhat(
                        "Гербовая печать по оттиску",
                        "Чтобы заказать гербовую печать вам необходимо прислать оттиск печати и разрешителные документы на изготовление дубликата печати."
                )
                        .setSteps(CastomSteps.gerb)
                        .setImage(R.drawable.dublicate_icon)
        ), false);

    }

    /**
     * Single-option button using the individual_print list under the key "individual"; like the
     * other copy flows it opens with OnlyFileFragmentStep.
     */
    @OnClick(R.id.individual_print)
    public void individualPrint() {

        DataOrder dataOrder = new DataOrder();
        dataOrder.getStamp().setStampType(new StampType("Индивидуальная печать"));

        ((MainActivity)getActivity()).selectFrame(new WhatStampFragment(
                dataOrder,
                "individual",
                new StampWhat(
                        "Индивидуальная печать по оттиску",
                        "Если вы считаете что ваша печать должна быть индивидуальной или очень особенной, то здесь Вы можете прислать нам желаемый макет и мы будем рады удивить Вас."
                )
                        .setSteps(CastomSteps.individual_print)
                        .setImage(R.drawable.dublicate_icon)
        ), false);

    }

}
