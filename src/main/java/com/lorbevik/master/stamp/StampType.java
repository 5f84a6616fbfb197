package com.lorbevik.master.stamp;

import java.io.Serializable;

/**
 * Kind of the ordered item, such as "Печать" or "Штамп"; travels with the order.
 */
public class StampType implements Serializable {

    /**
     * Serializable with no serialVersionUID, so changing the fields changes its serialized form.
     */
    private String name;

    public StampType(String name) {
        this.name = name;
    }
}
