/*
 * Tags an order by pairing a StampType with a StampWhat. Each constructor leaves the parts it is
 * not given as null, and DataOrder starts from the no-argument form, so both parts begin null.
 */
package com.lorbevik.master.stamp;

import java.io.Serializable;

public class Stamp implements Serializable {

    private StampType stampType;
    private StampWhat stampWhat;

    public Stamp() {}

    public Stamp(StampType stampType) {
        this.stampType = stampType;
    }

    public Stamp(StampWhat stampWhat) {
        this.stampWhat = stampWhat;
    }

    public Stamp(StampType stampType, StampWhat stampWhat) {
        this.stampType = stampType;
        this.stampWhat = stampWhat;
    }

    public StampType getStampType() {
        return stampType;
    }

    public void setStampType(StampType stampType) {
        this.stampType = stampType;
    }

    public StampWhat getStampWhat() {
        return stampWhat;
    }

    public void setStampWhat(StampWhat stampWhat) {
        this.stampWhat = stampWhat;
    }
}
