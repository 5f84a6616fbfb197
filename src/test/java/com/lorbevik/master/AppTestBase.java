package com.lorbevik.master;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorbevik.master.managers.SaveManager;
import com.lorbevik.master.network.objects.Data;
import com.lorbevik.master.pojo.User;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import shop.ShopServer;

/**
 * Runs the shop's server stand-in for each test and drives screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected ShopServer server;
    protected File orders;

    @Before
    public void startServer() throws Exception {
        // A fresh orders folder for each test, handed to the server.
        orders = folder.newFolder("orders");
        server = new ShopServer(8080, new File("stubs/server"), orders);
        server.start(5000, true);
        // ButterKnife's debounce flag is static and is reset by a posted runnable. Setting it here
        // keeps a click left pending by an earlier test from swallowing the first click.
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (network and Rx delays run for real). */
    protected static void waitFor(BooleanSupplier condition) {
        // Real time rather than looper time, since the server and the io scheduler run on their
        // own threads. The limit is 10 s, checked every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A click as a user makes it, then the main looper runs. */
    protected static void click(View view) {
        // performClick is false when no listener took the click, so an unbound view fails here.
        assertTrue(view.performClick());
        // Runs the work the listener posted, the debounce reset included.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(activity).setup().get();
    }

    /** Opens the activity that the given one started last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> activity) {
        return nextController(from, activity).get();
    }

    /** As next, keeping the controller that can recreate the activity. */
    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> activity) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + intent, intent != null && intent.getComponent().getClassName().equals(activity.getName()));
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /** A signed-in user with a city and the served data saved, as after a first start. */
    protected static void signedIn() throws Exception {
        // The data file comes from the same folder the server is started with.
        SaveManager.setResData(new com.google.gson.Gson().fromJson(
                new InputStreamReader(Files.newInputStream(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8), Data.class));
        User user = User.getUser();
        user.setEmail("user@example.com");
        user.getLocation().setName("Москва");
        user.getLocation().setBranch(1);
        user.save();
        // Auth is stored apart from the user, so save alone would not sign in.
        user.setAuth(true);
        // 2 stands for Google, as SaveManager notes.
        SaveManager.setAuthSystem(2);
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    protected static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
