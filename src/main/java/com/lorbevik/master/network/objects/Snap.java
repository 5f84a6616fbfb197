package com.lorbevik.master.network.objects;

/**
 * A mount of one order type: one image per colour, the colours as "#RRGGBB" and its price.
 */
public class Snap {

    private String name;
    /**
     * Gson reads these by field name. url has one entry per colour, as the class says.
     */
    private String[] url;
    private String[] colors;
    private double price;
    /**
     * SaveManager.getSnapByType matches this with equals, so it must equal the order's type
     * exactly.
     */
    private String type;

    public String getName() {
        return name;
    }

    public String[] getUrl() {
        return url;
    }

    public String[] getColors() {
        return colors;
    }

    public double getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }
}
