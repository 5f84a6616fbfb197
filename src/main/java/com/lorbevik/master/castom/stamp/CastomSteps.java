/*
 * Holds the ordered lists of step fragment classes that make up each kind of order. Each list is a
 * public static ArrayList filled once, when the class is initialized, through an anonymous
 * subclass whose instance initializer calls add in sequence. NewOrder hands these lists to
 * StampWhat options, so one list instance is shared by every order that picks that option, and any
 * change to it is seen by all of them. Flows that start from a layout open with LayoutFragmentStep
 * and copy flows open with OnlyFileFragmentStep. StampSelectFragmentStep is second in every list,
 * and every list ends with DeliveryFragmentStep, CheckDataStep and PaymentFragmentStep in that
 * order.
 */
package com.lorbevik.master.castom.stamp;

import com.lorbevik.master.steps.fragments.BaseStepFragment;
import com.lorbevik.master.steps.fragments.steps.CheckDataStep;
import com.lorbevik.master.steps.fragments.steps.DeliveryFragmentStep;
import com.lorbevik.master.steps.fragments.steps.LayoutFragmentStep;
import com.lorbevik.master.steps.fragments.steps.OnlyFileFragmentStep;
import com.lorbevik.master.steps.fragments.steps.PaymentFragmentStep;
import com.lorbevik.master.steps.fragments.steps.StampSelectFragmentStep;
import com.lorbevik.master.steps.fragments.steps.StampTextFragmentStep;
import com.lorbevik.master.steps.fragments.steps.UserDataFragmentIpStep;
import com.lorbevik.master.steps.fragments.steps.UserDataFragmentOOOStep;

import java.util.ArrayList;

public class CastomSteps {

    /**
     * Six steps, with UserDataFragmentIpStep in the third slot; it is the only entry that differs
     * from newOOO, and NewOrder.print passes this list through setIp.
     */
    public static ArrayList<Class<? extends BaseStepFragment>> newIp = new ArrayList<Class<? extends BaseStepFragment>>(){{
        add(LayoutFragmentStep.class);
        add(StampSelectFragmentStep.class);
        add(UserDataFragmentIpStep.class);
        add(DeliveryFragmentStep.class);
        add(CheckDataStep.class);
        add(PaymentFragmentStep.class);
    }};

    /**
     * Same sequence as newIp except that UserDataFragmentOOOStep takes the third slot;
     * NewOrder.print passes it through setOoo.
     */
    public static ArrayList<Class<? extends BaseStepFragment>> newOOO = new ArrayList<Class<? extends BaseStepFragment>>(){{
        add(LayoutFragmentStep.class);
        add(StampSelectFragmentStep.class);
        add(UserDataFragmentOOOStep.class);
        add(DeliveryFragmentStep.class);
        add(CheckDataStep.class);
        add(PaymentFragmentStep.class);
    }};


    /**
     * Holds exactly the same classes in the same order as newOOO but is a separate list object, so
     * changing one does not affect the other; NewOrder.print passes it through setAny.
     */
    public static ArrayList<Class<? extends BaseStepFragment>> newAny = new ArrayList<Class<? extends BaseStepFragment>>(){{
        add(LayoutFragmentStep.class);
        add(StampSelectFragmentStep.class);
        add(UserDataFragmentOOOStep.class);
        add(DeliveryFragmentStep.class);
        add(CheckDataStep.class);
        add(PaymentFragmentStep.class);
    }};

    /**
     * StampTextFragmentStep takes the third slot that newIp and newOOO give to a user data step;
     * the other five entries match those lists.
     */
    public static ArrayList<Class<? extends BaseStepFragment>> newStamp = new ArrayList<Class<? extends BaseStepFragment>>(){{
        add(LayoutFragmentStep.class);
        add(StampSelectFragmentStep.class);
        add(StampTextFragmentStep.class);
        add(DeliveryFragmentStep.class);
        add(CheckDataStep.class);
        add(PaymentFragmentStep.class);
    }};

    /**
     * Five steps with no layout, text or user data step, opening with OnlyFileFragmentStep;
     * printImprint, gerb, doctor_print, faksimile and individual_print hold the same five classes
     * in the same order, each as its own list.
     */
    public static ArrayList<Class<? extends BaseStepFragment>> stampImprint = new ArrayList<Class<? extends BaseStepFragment>>(){{
        add(OnlyFileFragmentStep.class);
        add(StampSelectFragmentStep.class);
        add(DeliveryFragmentStep.class);
        add(CheckDataStep.class);
        add(PaymentFragmentStep.class);
    }};

    public static ArrayList<Class<? extends BaseStepFragment>> printImprint = new ArrayList<Class<? extends BaseStepFragment>>(){{
        add(OnlyFileFragmentStep.class);
        add(StampSelectFragmentStep.class);
        add(DeliveryFragmentStep.class);
        add(CheckDataStep.class);
        add(PaymentFragmentStep.class);
    }};

    public static ArrayList<Class<? extends BaseStepFragment>> gerb = new ArrayList<Class<? extends BaseStepFragment>>(){{
        add(OnlyFileFragmentStep.class);
        add(StampSelectFragmentStep.class);
        add(DeliveryFragmentStep.class);
        add(CheckDataStep.class);
        add(PaymentFragmentStep.class);
    }};

    /**
     * Five steps: newStamp without the text step, so it still opens with LayoutFragmentStep rather
     * than a file step.
     */
    public static ArrayList<Class<? extends BaseStepFragment>> doctor_new = new ArrayList<Class<? extends BaseStepFragment>>(){{
        add(LayoutFragmentStep.class);
        add(StampSelectFragmentStep.class);
        add(DeliveryFragmentStep.class);
        add(CheckDataStep.class);
        add(PaymentFragmentStep.class);
    }};

    public static ArrayList<Class<? extends BaseStepFragment>> doctor_print = new ArrayList<Class<? extends BaseStepFragment>>(){{
        add(OnlyFileFragmentStep.class);
        add(StampSelectFragmentStep.class);
        add(DeliveryFragmentStep.class);
        add(CheckDataStep.class);
        add(PaymentFragmentStep.class);
    }};

    public static ArrayList<Class<? extends BaseStepFragment>> faksimile = new ArrayList<Class<? extends BaseStepFragment>>(){{
        add(OnlyFileFragmentStep.class);
        add(StampSelectFragmentStep.class);
        add(DeliveryFragmentStep.class);
        add(CheckDataStep.class);
        add(PaymentFragmentStep.class);
    }};

    public static ArrayList<Class<? extends BaseStepFragment>> individual_print = new ArrayList<Class<? extends BaseStepFragment>>(){{
        add(OnlyFileFragmentStep.class);
        add(StampSelectFragmentStep.class);
        add(DeliveryFragmentStep.class);
        add(CheckDataStep.class);
        add(PaymentFragmentStep.class);
    }};

}
