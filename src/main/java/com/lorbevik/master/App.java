package com.lorbevik.master;

import android.app.Application;

import com.lorbevik.master.managers.SaveManager;
import com.lorbevik.master.network.ApiService;
import com.vk.sdk.VKSdk;

/**
 * The app's start: storage, the server's address and the VK SDK are set up before any screen.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Both keep static state that screens read; without these two calls the first such read
        // throws NullPointerException.
        SaveManager.init(this);
        ApiService.init(this);
        VKSdk.initialize(this);
    }
}
