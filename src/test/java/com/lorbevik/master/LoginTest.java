package com.lorbevik.master;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lorbevik.master.activities.LoginActivity;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void startsAtSignInScreen() {
        LoginActivity login = start(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.buttons).getVisibility());
        assertEquals("Войти через Google", text(login, R.id.login_google));
        assertEquals("Войти через VK", text(login, R.id.login_vk));
    }
}
