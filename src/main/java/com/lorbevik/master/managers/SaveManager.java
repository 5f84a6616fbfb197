/*
 * Stores everything under one private preferences file named "master". The served data is one JSON
 * object; every getter parses it again and filters or defaults it, so an absent list yields an
 * empty array, never null. The user is stored as a second JSON object, while the sign-in flag and
 * the sign-in system are plain values with defaults of false and -1.
 */
package com.lorbevik.master.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorbevik.master.network.objects.Cities;
import com.lorbevik.master.network.objects.Data;
import com.lorbevik.master.network.objects.Snap;
import com.lorbevik.master.network.objects.StampLayout;
import com.lorbevik.master.pojo.User;

import java.util.ArrayList;

/**
 * Keeps the served data, the user and the sign-in state in SharedPreferences, as JSON where it is
 * an object. init runs once, from the Application, before any screen.
 */
public class SaveManager {

    private static final String DATA = "data";
    private static final String USER = "user";
    private static final String AUTH = "auth";
    private static final String AUTH_SYSTEM = "auth_system";

    /**
     * Null until init runs, and every method dereferences it, so a call made before init fails.
     */
    private static SharedPreferences preferences;
    private static final Gson gson = new Gson();

    public static void init(Context context) {
        preferences = context.getSharedPreferences("master", Context.MODE_PRIVATE);
    }

    public static void setResData(Data data) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // read right after this sees the new data.
        preferences.edit().putString(DATA, gson.toJson(data)).apply();
    }

    /**
     * Version of the saved data, or null when nothing is saved.
     */
    public static String getVersionData() {
        Data data = getData();
        return data == null ? null : data.getVersion();
    }

    public static Cities[] getCities() {
        Data data = getData();
        // A missing data object and a missing city list give the same result: an empty array that
        // callers can loop over without a null check.
        return data == null || data.getCities() == null ? new Cities[0] : data.getCities();
    }

    public static StampLayout[] getLayout() {
        Data data = getData();
        return data == null || data.getLayouts() == null ? new StampLayout[0] : data.getLayouts();
    }

    public static StampLayout[] getLayoutByType(String type) {
        ArrayList<StampLayout> list = new ArrayList<>();
        // Example: served layouts typed A, B, A and the type A give a two-element array in served
        // order. type must not be null, and layouts with a null type never match.
        for (StampLayout layout : getLayout()) {
            if (type.equals(layout.getType())) list.add(layout);
        }
        return list.toArray(new StampLayout[0]);
    }

    public static Snap[] getSnap() {
        Data data = getData();
        return data == null || data.getSnaps() == null ? new Snap[0] : data.getSnaps();
    }

    public static Snap[] getSnapByType(String type) {
        ArrayList<Snap> list = new ArrayList<>();
        for (Snap snap : getSnap()) {
            if (type.equals(snap.getType())) list.add(snap);
        }
        return list.toArray(new Snap[0]);
    }

    public static User getUser() {
        // With nothing saved, getString gives null and Gson parses that as null, so a new default
        // User is returned; changes to it last only after setUser.
        User user = gson.fromJson(preferences.getString(USER, null), User.class);
        return user == null ? new User() : user;
    }

    public static void setUser(User user) {
        preferences.edit().putString(USER, gson.toJson(user)).apply();
    }

    public static boolean isAuth() {
        return preferences.getBoolean(AUTH, false);
    }

    public static void setAuth(boolean auth) {
        preferences.edit().putBoolean(AUTH, auth).apply();
    }

    /**
     * 2 for Google, 1 for VK, -1 for none.
     */
    public static void setAuthSystem(int system) {
        preferences.edit().putInt(AUTH_SYSTEM, system).apply();
    }

    public static int getAuthSystem() {
        // Before any setAuthSystem call this gives -1, the same value as signing out with no
        // system.
        return preferences.getInt(AUTH_SYSTEM, -1);
    }

    /**
     * Parses the full saved JSON on each call; with nothing saved it returns null, which the
     * public getters turn into defaults.
     */
    private static Data getData() {
        return gson.fromJson(preferences.getString(DATA, null), Data.class);
    }
}
