package com.lorbevik.master.fragments;

import android.support.v4.app.Fragment;

/**
 * A screen of the main activity; its title shows in the toolbar.
 */
public class BaseFragment extends Fragment {

    /**
     * Null unless it is set; the shown subclasses set it in their constructors.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
