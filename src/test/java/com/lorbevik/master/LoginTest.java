/*
 * Exercises LoginActivity's sign-in paths under Robolectric. Google and VK results are fed back
 * through the shadow activity, as if the provider screens had answered the requests the buttons
 * started. The tests then wait for the activity to finish and check what User and SaveManager
 * hold. They also cover cancelled sign-ins, a returning user whose data is refreshed or read from
 * saved copies, and a stopped server with nothing saved.
 */
package com.lorbevik.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.lorbevik.master.activities.LoginActivity;
import com.lorbevik.master.activities.MainActivity;
import com.lorbevik.master.activities.location.SelectLocationActivity;
import com.lorbevik.master.managers.SaveManager;
import com.lorbevik.master.pojo.User;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.api.VKError;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void startsAtSignInScreen() {
        LoginActivity login = start(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.buttons).getVisibility());
        assertEquals("Войти через Google", text(login, R.id.login_google));
        assertEquals("Войти через VK", text(login, R.id.login_vk));
    }

    /**
     * Taps the Google button and returns the intent started for a result. Its action must be the
     * Google sign-in action, and the same intent is handed to receiveResult so the answer matches
     * that request.
     */
    private static Intent googleResult(LoginActivity login) {
        click(login.findViewById(R.id.login_google));
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        return signIn;
    }

    @Test
    public void googleSignInSavesUserAndDownloadsData() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        Intent signIn = googleResult(login);
        // GoogleSignInAccount.zaa builds the account from JSON. expirationTime is in seconds: now
        // in milliseconds divided by 1000, plus 3600, so one hour ahead.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g1\",\"email\":\"ann@example.com\","
                + "\"displayName\":\"Ann\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}");
        // The account travels under the googleSignInAccount extra with RESULT_OK.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        // The checks below need the activity finished, so waitFor polls isFinishing first.
        waitFor(login::isFinishing);
        assertEquals("ann@example.com", User.getUser().getEmail());
        assertTrue(User.getUser().isAuth());
        // Google is stored as auth system 2, and VK below as 1.
        assertEquals(2, SaveManager.getAuthSystem());
        // Three cities came down, the same count the city list shows in LocationTest.
        assertEquals(3, SaveManager.getCities().length);
        next(login, SelectLocationActivity.class);
    }

    /**
     * Unlike googleResult, the VK request's action is not checked here.
     */
    private static Intent vkResult(LoginActivity login) {
        click(login.findViewById(R.id.login_vk));
        return shadowOf(login).getNextStartedActivityForResult().intent;
    }

    @Test
    public void vkSignInSavesUser() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        Intent signIn = vkResult(login);
        // tokenFromUrlString parses a query-style string, which here carries user_id 42 and the
        // email the assertions expect back.
        VKAccessToken token = VKAccessToken.tokenFromUrlString("access_token=t&expires_in=0&user_id=42&email=vk@example.com");
        // replaceToken is private, so reflection with setAccessible installs the token as the
        // current one before the result arrives. invoke gets a null target, which works only
        // because the method is static.
        Method replace = VKAccessToken.class.getDeclaredMethod("replaceToken", android.content.Context.class, VKAccessToken.class);
        replace.setAccessible(true);
        replace.invoke(null, context(), token);
        // An empty RESULT_OK intent is enough, since the token is already in place.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());

        waitFor(login::isFinishing);
        assertEquals("vk@example.com", User.getUser().getEmail());
        assertEquals(1, SaveManager.getAuthSystem());
        next(login, SelectLocationActivity.class);
    }

    @Test
    public void failedSignInShowsToast() {
        LoginActivity login = start(LoginActivity.class);
        // The cancelled Google answer carries a Status with code 12501 under googleSignInStatus.
        shadowOf(login).receiveResult(googleResult(login), Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(12501)));
        assertEquals("Ошибка входа Google", ShadowToast.getTextOfLatestToast());

        Intent vk = vkResult(login);
        shadowOf(login).receiveResult(vk, Activity.RESULT_CANCELED,
                new Intent().putExtra("vk_extra_error_id", new VKError(VKError.VK_CANCELED).registerObject()));
        assertEquals("Ошибка входа Vkontakte", ShadowToast.getTextOfLatestToast());
        // After both failures no user is signed in, and the screen stays open for another attempt.
        assertFalse(User.getUser().isAuth());
        assertFalse(login.isFinishing());
    }

    @Test
    public void returningUserRefreshesDataOrUsesSavedOne() throws Exception {
        // signedIn plus an empty Data saved through setResData give the second start saved data to
        // use. The buttons stay invisible because a signed-in user skips the choice.
        signedIn();
        SaveManager.setResData(new com.lorbevik.master.network.objects.Data());
        LoginActivity online = start(LoginActivity.class);
        assertEquals(View.INVISIBLE, online.findViewById(R.id.buttons).getVisibility());
        waitFor(online::isFinishing);
        // Once refreshed, the saved version reads "1".
        assertEquals("1", SaveManager.getVersionData());
        next(online, MainActivity.class);

        // With the server stopped, the second start still finishes and reaches MainActivity.
        server.stop();
        LoginActivity offline = start(LoginActivity.class);
        waitFor(offline::isFinishing);
        next(offline, MainActivity.class);
    }

    @Test
    public void serverDownWithNothingSavedBringsButtonsBack() {
        // Auth is set but nothing is saved, and the server is down. The buttons come back, no
        // version is stored, and the activity stays open.
        User.getUser().setAuth(true);
        server.stop();
        LoginActivity login = start(LoginActivity.class);
        waitFor(() -> login.findViewById(R.id.buttons).getVisibility() == View.VISIBLE);
        assertNull(SaveManager.getVersionData());
        assertFalse(login.isFinishing());
    }
}
