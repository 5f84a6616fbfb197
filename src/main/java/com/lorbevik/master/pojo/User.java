package com.lorbevik.master.pojo;

import com.lorbevik.master.managers.SaveManager;

/**
 * The signed-in user and the chosen location; kept by SaveManager, so it lasts across restarts.
 * The auth flag is stored apart from the user, by SaveManager.
 */
public class User {

    private String email;
    private String name;
    private String id;
    /**
     * getLocation still guards against null, which JSON can set through Gson.
     */
    private Location location = new Location();

    public static User getUser() {
        return SaveManager.getUser();
    }

    public boolean isAuth() {
        return SaveManager.isAuth();
    }

    /**
     * This is written at once and stored apart from the user's JSON, so save is not needed for it.
     */
    public void setAuth(boolean auth) {
        SaveManager.setAuth(auth);
    }

    /**
     * Sign-in gave usable data: an email, which every order is sent with.
     */
    public boolean is() {
        return email != null && !email.isEmpty();
    }

    public Location getLocation() {
        // Callers never get null. A Location created here is stored only when save runs.
        if (location == null) location = new Location();
        return location;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Until this runs, changes to the user and its location live only in this object.
     */
    public void save() {
        SaveManager.setUser(this);
    }

    public static class Location {

        private String name;
        /**
         * Id of a city from the served list; a city typed by hand keeps 0.
         */
        private int branch;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBranch() {
            return branch;
        }

        public void setBranch(int branch) {
            this.branch = branch;
        }

        public boolean is() {
            return name != null && !name.isEmpty();
        }
    }
}
