/*
 * Tests MainActivity's drawer and its new-order screen for a signed-in user. The private drawer
 * field is read by reflection, so tests can open the drawer and select items by identifier.
 * shown() returns whatever fragment sits in containerFragment, so screen changes are checked by
 * fragment type and action-bar title. The tests cover contacts, back-press behaviour, changing
 * location, logging out, the options each order kind lists, and how a new seal's organisation kind
 * decides the steps passed to OrderActivity.
 */
package com.lorbevik.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbevik.master.activities.LoginActivity;
import com.lorbevik.master.activities.MainActivity;
import com.lorbevik.master.activities.OrderActivity;
import com.lorbevik.master.activities.location.SelectLocationActivity;
import com.lorbevik.master.castom.stamp.CastomSteps;
import com.lorbevik.master.fragments.NewOrder;
import com.lorbevik.master.fragments.WhatStampFragment;
import com.lorbevik.master.managers.SaveManager;
import com.lorbevik.master.order.objects.DataOrder;
import com.lorbevik.master.pojo.User;
import com.mikepenz.materialdrawer.Drawer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class MainTest extends AppTestBase {

    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        // signedIn must run before start so MainActivity opens with a user.
        signedIn();
        main = start(MainActivity.class);
    }

    private Drawer drawer() throws Exception {
        // MainActivity keeps its Drawer in a private field literally named drawer. Reflection
        // reads it by that name, so renaming the field breaks every test here.
        java.lang.reflect.Field field = MainActivity.class.getDeclaredField("drawer");
        field.setAccessible(true);
        return (Drawer) field.get(main);
    }

    /** Opens the drawer and taps the item with the given identifier. */
    private void drawerItem(long identifier) throws Exception {
        // openDrawer with false skips the animation. setSelection with true fires the item's click
        // listener, as a tap would.
        drawer().getDrawerLayout().openDrawer(android.view.Gravity.START, false);
        drawer().setSelection(identifier, true);
        waitFor(() -> true);
    }

    private Fragment shown() {
        // Returns null when containerFragment holds no fragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.containerFragment);
    }

    /**
     * Walks the view tree depth first and appends the text of each visible TextView to into,
     * returning that same list. Visibility is checked only on the TextView itself, so a visible
     * TextView inside a hidden group is still collected.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void drawerShowsEmailAndItems() throws Exception {
        // The screen opens on NewOrder, titled Выбор печати.
        assertTrue(shown() instanceof NewOrder);
        assertEquals("Выбор печати", main.getSupportActionBar().getTitle());
        List<String> drawerTexts = texts(drawer().getSlider(), new ArrayList<>());
        // The collected list is the failure message, so a miss shows every text found. containsAll
        // ignores order and any extra texts.
        assertTrue(drawerTexts.toString(), drawerTexts.containsAll(List.of("user@example.com", "Новый заказ", "Контакты", "Сменить Локацию", "Выйти")));
    }

    @Test
    public void contactsShowsTheShopsContacts() throws Exception {
        // Identifier 4 is contacts. That fragment's root view is itself a TextView holding
        // contacts_text.
        drawerItem(4);
        assertEquals("Контакты", main.getSupportActionBar().getTitle());
        assertEquals(main.getString(R.string.contacts_text), ((TextView) shown().getView()).getText().toString());
    }

    @Test
    public void backStack() throws Exception {
        // Contacts is selected twice, yet a single back press returns to NewOrder, so the repeated
        // item adds no extra step back.
        drawerItem(4);
        drawerItem(4);
        main.onBackPressed();
        waitFor(() -> shown() instanceof NewOrder);
        assertFalse(main.isFinishing());

        // The print card swaps in WhatStampFragment at once, and back returns to NewOrder without
        // closing the activity.
        click(main.findViewById(R.id.print));
        assertTrue(shown() instanceof WhatStampFragment);
        main.onBackPressed();
        waitFor(() -> shown() instanceof NewOrder);
        assertFalse(main.isFinishing());

        // On NewOrder with nothing left to go back to, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void changeLocationOpensTheCityList() throws Exception {
        // Identifier 6 finishes MainActivity and starts SelectLocationActivity with the boolean
        // extra main set to true.
        drawerItem(6);
        assertTrue(main.isFinishing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectLocationActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("main", false));
    }

    @Test
    public void logOutReturnsToSignIn() throws Exception {
        // Identifier 7 signs out. Auth turns false, the auth system becomes -1, and LoginActivity
        // follows with its buttons visible.
        drawerItem(7);
        assertFalse(User.getUser().isAuth());
        assertEquals(-1, SaveManager.getAuthSystem());
        LoginActivity login = next(main, LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.buttons).getVisibility());
    }

    /**
     * Taps an order kind and reads each row's textViewWhatName in addLayout, in order. It then
     * presses back and waits for NewOrder, so the next call starts from the same screen.
     */
    private List<String> options(int kind) {
        click(main.findViewById(kind));
        LinearLayout items = main.findViewById(R.id.addLayout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            names.add(((TextView) items.getChildAt(i).findViewById(R.id.textViewWhatName)).getText().toString());
        }
        main.onBackPressed();
        waitFor(() -> shown() instanceof NewOrder);
        return names;
    }

    @Test
    public void newOrderKindsShowTheirOptions() {
        // Kinds with a single entry offer only the по оттиску variant.
        assertEquals(List.of("Новая печать", "Печать по оттиску"), options(R.id.print));
        assertEquals(List.of("Новый штамп", "Штамп по оттиску"), options(R.id.stamp));
        assertEquals(List.of("Факсимиле по оттиску"), options(R.id.faksimile));
        assertEquals(List.of("Новая печать врача", "Печать врача по оттиску"), options(R.id.print_doctor));
        assertEquals(List.of("Гербовая печать по оттиску"), options(R.id.gerb_print));
        assertEquals(List.of("Индивидуальная печать по оттиску"), options(R.id.individual_print));
    }

    @Test
    public void newPrintAsksForTheOrganisationKind() {
        click(main.findViewById(R.id.print));
        // Row 0 is the new-seal option. A tap unfolds its secondStep panel instead of starting an
        // activity, hence no started intent yet.
        View item = ((LinearLayout) main.findViewById(R.id.addLayout)).getChildAt(0);
        click(item);
        assertEquals(View.VISIBLE, item.findViewById(R.id.secondStep).getVisibility());
        assertTrue(shadowOf(main).getNextStartedActivity() == null);

        // buttons and steps are parallel arrays: buttonOOO goes with newOOO, buttonInn with newIp,
        // and buttonAny with newAny. Each tap must start OrderActivity with a DataOrder under
        // order whose stamp steps match and whose type variable is print.
        int[] buttons = {R.id.buttonOOO, R.id.buttonInn, R.id.buttonAny};
        Object[] steps = {CastomSteps.newOOO, CastomSteps.newIp, CastomSteps.newAny};
        for (int i = 0; i < buttons.length; i++) {
            click(item.findViewById(buttons[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(OrderActivity.class.getName(), intent.getComponent().getClassName());
            DataOrder order = (DataOrder) intent.getSerializableExtra("order");
            assertEquals(steps[i], order.getStamp().getStampWhat().getSteps());
            assertEquals("print", order.getVarFragment("type").getValueObject());
        }
    }
}
