package com.lorbevik.master.network.objects;

/**
 * Gson fills these fields by name from the JSON keys, so renaming a field stops it being read.
 */
public class Cities {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The name, as the city list shows it.
     */
    @Override
    public String toString() {
        return name;
    }
}
