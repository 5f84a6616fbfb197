/*
 * Holds a normal price and a fast price; toString shows only the normal price followed by a
 * currency suffix, so 150.0 prints as "150.0 руб.".
 */
package com.lorbevik.master.order.objects;

public class Price {

    private double price;
    private double priceFast;

    public Price(double price, double priceFast) {
        this.price = price;
        this.priceFast = priceFast;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPriceFast() {
        return priceFast;
    }

    public void setPriceFast(double priceFast) {
        this.priceFast = priceFast;
    }

    @Override
    public String toString() {
        return price + " руб.";
    }
}
