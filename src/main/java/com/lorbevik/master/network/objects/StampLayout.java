package com.lorbevik.master.network.objects;

/**
 * A layout of one order type, with its image, sizes and normal and fast prices.
 */
public class StampLayout {

    private String name;
    private String url;
    private String[] sizes;
    private double price;
    /**
     * The name matches the JSON key, which Gson reads by field name; renaming it loses the fast
     * price.
     */
    private double price_fast;
    /**
     * SaveManager.getLayoutByType compares this with equals against the order's type.
     */
    private String type;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String[] getSizes() {
        return sizes;
    }

    public double getPrice() {
        return price;
    }

    public double getPrice_fast() {
        return price_fast;
    }

    public String getType() {
        return type;
    }
}
