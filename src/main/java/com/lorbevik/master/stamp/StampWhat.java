/*
 * Describes one selectable kind of order: a name, an optional description, an image resource id,
 * and four lists of step fragment classes named steps, ip, ooo and any. Every setter returns this,
 * so an instance can be built in one chained expression. No constructor sets the lists, so each
 * stays null until its setter runs, and readers of getSteps and the other list getters must handle
 * null.
 */
package com.lorbevik.master.stamp;

import com.lorbevik.master.steps.fragments.BaseStepFragment;

import java.io.Serializable;
import java.util.ArrayList;

public class StampWhat implements Serializable {

    private String name;
    private String description;
    /**
     * Image resource id; stays 0 when a constructor without an image argument is used.
     */
    private int image;
    /**
     * Holds classes rather than instances, so each step fragment has to be created from its class
     * before it can be shown.
     */
    private ArrayList<Class<? extends BaseStepFragment>> steps;
    private ArrayList<Class<? extends BaseStepFragment>> ip;
    private ArrayList<Class<? extends BaseStepFragment>> ooo;
    private ArrayList<Class<? extends BaseStepFragment>> any;

    public StampWhat(String name, String description, int image) {
        this.name = name;
        this.description = description;
        this.image = image;
    }

    public StampWhat(String name) {
        this.name = name;
    }

    public StampWhat(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public StampWhat setName(String name) {
        this.name = name;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public StampWhat setDescription(String description) {
        this.description = description;
        return this;
    }

    public int getImage() {
        return image;
    }

    public StampWhat setImage(int image) {
        this.image = image;
        return this;
    }

    public ArrayList<Class<? extends BaseStepFragment>> getSteps() {
        return steps;
    }

    public StampWhat setSteps(ArrayList<Class<? extends BaseStepFragment>> steps) {
        // Stores the caller's list itself rather than a copy, so later changes the caller makes to
        // that list show through this object.
        this.steps = steps;
        return this;
    }

    public ArrayList<Class<? extends BaseStepFragment>> getIp() {
        return ip;
    }

    public StampWhat setIp(ArrayList<Class<? extends BaseStepFragment>> ip) {
        this.ip = ip;
        return this;
    }

    public ArrayList<Class<? extends BaseStepFragment>> getOoo() {
        return ooo;
    }

    public StampWhat setOoo(ArrayList<Class<? extends BaseStepFragment>> ooo) {
        this.ooo = ooo;
        return this;
    }

    public ArrayList<Class<? extends BaseStepFragment>> getAny() {
        return any;
    }

    public StampWhat setAny(ArrayList<Class<? extends BaseStepFragment>> any) {
        this.any = any;
        return this;
    }
}
