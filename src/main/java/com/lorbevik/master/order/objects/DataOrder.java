/*
 * Holds one order's state: a Stamp and a key-to-VarFragment map that step screens fill through
 * setVarFragment and that CheckDataStep reads as a whole.
 */
package com.lorbevik.master.order.objects;

import com.lorbevik.master.stamp.Stamp;

import java.io.Serializable;
import java.util.HashMap;

public class DataOrder implements Serializable {

    private Stamp stamp = new Stamp();
    /**
     * Because this is a HashMap, putting an existing key replaces the old fragment, and iteration
     * does not follow insertion order.
     */
    private HashMap<String, VarFragment> dataFragments = new HashMap<>();

    public Stamp getStamp() {
        return stamp;
    }

    public void setStamp(Stamp stamp) {
        this.stamp = stamp;
    }

    public void setVarFragment(String key, VarFragment var) {
        dataFragments.put(key, var);
    }

    public VarFragment getVarFragment(String key) {
        return dataFragments.get(key);
    }

    public HashMap<String, VarFragment> getDataFragments() {
        return dataFragments;
    }

    public void delete(String key) { dataFragments.remove(key); }

}
