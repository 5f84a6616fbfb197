package com.lorbevik.master;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbevik.master.activities.LoginActivity;

import org.junit.Test;

/**
 * The README's start command: with the server stand-in up, opens the launcher screen through the
 * Application class under Robolectric and prints what it shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        LoginActivity login = start(LoginActivity.class);
        System.out.println("Screen: " + login.getClass().getSimpleName());
        print(login.getWindow().getDecorView());
    }

    /**
     * A hidden view ends the walk for everything under it, unlike MainTest.texts, which still
     * walks hidden groups.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
