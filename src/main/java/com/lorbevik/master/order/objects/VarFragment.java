/*
 * Wraps one entered order value with a display description and a visibility status. Setters return
 * this, so calls can be chained, and CheckDataStep skips any fragment whose status equals
 * INVISIBLE.
 */
package com.lorbevik.master.order.objects;

import java.io.Serializable;

public class VarFragment<T> implements Serializable {

    public static int VISIBLE = -234;
    public static int INVISIBLE = 45234;
    private int status = VISIBLE;

    private T valueObject;
    private Class thisClass;
    private String desc;

    public VarFragment(T valueObject) {
        this.valueObject = valueObject;
        // The class is read from the runtime value, so a null value throws NullPointerException
        // here; setValueObject later does not update thisClass.
        thisClass = valueObject.getClass();
    }

    public VarFragment(T valueObject, String desc) {
        this.valueObject = valueObject;
        thisClass = valueObject.getClass();
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public VarFragment setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public T getValueObject() {
        return valueObject;
    }

    public VarFragment setValueObject(T valueObject) {
        this.valueObject = valueObject;
        return this;
    }

    public Class getThisClass() {
        return thisClass;
    }

    public int getVisible() {
        return status;
    }

    public VarFragment setVisible(int stat) {
        status = stat;
        return this;
    }
}
