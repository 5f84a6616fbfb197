/*
 * Hosts the main screen: a navigation drawer whose items swap fragments into containerFragment,
 * with the toolbar title taken from each fragment. Screen history is kept by class in fragmetnList
 * instead of the fragment manager's back stack. onBackPressed rebuilds the previous screen through
 * its no-argument constructor. The drawer must be built before the first selectFrame call, because
 * selectFrame closes it; the location and logout items finish this activity and start another.
 */
package com.lorbevik.master.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.lorbevik.master.R;
import com.lorbevik.master.activities.location.SelectLocationActivity;
import com.lorbevik.master.fragments.BaseFragment;
import com.lorbevik.master.fragments.ContactsFragment;
import com.lorbevik.master.fragments.DeliveryFragment;
import com.lorbevik.master.fragments.HistoryFragment;
import com.lorbevik.master.fragments.NewOrder;
import com.lorbevik.master.fragments.NotificationsFragment;
import com.lorbevik.master.fragments.NowOrder;
import com.lorbevik.master.fragments.WhatStampFragment;
import com.lorbevik.master.managers.SaveManager;
import com.lorbevik.master.pojo.User;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.toolBar) Toolbar toolbar;

    /**
     * Back stack of fragment classes in the order shown; only selections made with addToStack true
     * are pushed.
     */
    private ArrayList<Class<? extends BaseFragment>> fragmetnList;
    private Drawer drawer;
    /**
     * Class of the fragment on screen, null before the first selection; selectFrame compares
     * against it to skip reselecting the current screen.
     */
    private Class<? extends BaseFragment> curentFragment;

    private User user;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setSupportActionBar(toolbar);
        user = User.getUser();
        fragmetnList = new ArrayList<>();
        initDrawer();
        // NewOrder becomes the first, bottom entry of the history.
        selectFrame(new NewOrder(), true);
    }

    private void initDrawer() {
        // Identifiers, not list positions, drive the click switch, so the divider and section
        // entries do not shift them.
        SecondaryDrawerItem newOrder = new SecondaryDrawerItem().withIdentifier(0).withName("Новый заказ")
                .withIcon(R.drawable.ic_edit);

        SecondaryDrawerItem contacts = new SecondaryDrawerItem().withIdentifier(4).withName("Контакты")
                .withIcon(R.drawable.ic_contact);
        // The current location name is read once, when the drawer is built.
        SecondaryDrawerItem location = new SecondaryDrawerItem().withIdentifier(6).withName("Сменить Локацию")
                .withIcon(R.drawable.ic_edit_location).withDescription(user.getLocation().getName());
        SecondaryDrawerItem logOut = new SecondaryDrawerItem().withIdentifier(7).withIcon(R.drawable.ic_exit)
                .withName("Выйти");

        AccountHeader headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withCompactStyle(true)
                .withHeaderBackground(R.color.activity_background)
                .withProfileImagesVisible(false)
                .withSelectionListEnabledForSingleProfile(false)
                .addProfiles(new ProfileDrawerItem().withEmail(user.getEmail()))
                .build();

        drawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withActionBarDrawerToggleAnimated(true)
                .withAccountHeader(headerResult)
                .withCloseOnClick(true)
                .addDrawerItems(newOrder,
                        new DividerDrawerItem(),
                        contacts,
                        location,
                        new SectionDrawerItem().withName(""),
                        logOut)
                .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                    // Each identifier maps to one action: fragment items push onto the history,
                    // while 6 and 7 leave the activity. Returning true reports the click as
                    // handled, and selectFrame closes the drawer itself.
                    switch ((int) drawerItem.getIdentifier()) {
                        case 0:
                            selectFrame(new NewOrder(), true);
                            break;
                        case 1:
                            selectFrame(new NowOrder(), true);
                            break;
                        case 2:
                            selectFrame(new HistoryFragment(), true);
                            break;
                        case 3:
                            selectFrame(new NotificationsFragment(), true);
                            break;
                        case 4:
                            selectFrame(new ContactsFragment(), true);
                            break;
                        case 5:
                            selectFrame(new DeliveryFragment(), true);
                            break;
                        case 6:
                            // This activity finishes before location selection starts, and a main
                            // extra set to true goes with the intent.
                            finish();
                            startActivity(new Intent(this, SelectLocationActivity.class)
                                    .putExtra("main", true));
                            break;
                        case 7:
                            logout();
                            break;
                    }
                    return true;
                })
                .build();
    }

    /**
     * Does nothing when this fragment's class is already on screen, so repeated taps neither
     * replace it nor grow the history. Example: with [NewOrder], tapping Contacts gives [NewOrder,
     * ContactsFragment], and tapping it again leaves that list unchanged. The transaction is not
     * added to the fragment manager back stack, so fragmetnList is the only history.
     */
    public void selectFrame(BaseFragment fragment, boolean addToStack) {
        if (curentFragment != fragment.getClass()) {
            drawer.closeDrawer();
            getSupportActionBar().setTitle(fragment.getTitle());
            getSupportFragmentManager().beginTransaction().replace(R.id.containerFragment, fragment).commit();
            // onBackPressed passes false here, so going back does not push the revisited screen
            // again.
            if (addToStack) fragmetnList.add(fragment.getClass());
            curentFragment = fragment.getClass();
            System.out.println("Add: " + Arrays.toString(fragmetnList.toArray()));
        }
    }

    private void logout() {
        // Firebase sign-out happens only for auth system 2, the value LoginActivity stores after a
        // Google sign-in; the stored auth system is then reset to -1.
        if (SaveManager.getAuthSystem() == 2) {
            FirebaseAuth.getInstance().signOut();
        }
        user.setAuth(false);
        SaveManager.setAuthSystem(-1);
        // Finishing before LoginActivity starts keeps Back from returning to the signed-out main
        // screen.
        finish();
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Clears the drawer highlight, since the screen shown next may not match the selected
        // item.
        drawer.setSelectionAtPosition(-1);
        System.out.println("Back: " + Arrays.toString(fragmetnList.toArray()));
        // Back stays inside the activity while the history holds more than one screen or
        // WhatStampFragment is showing; otherwise the default Back behaviour runs.
        if (fragmetnList.size() > 1 || curentFragment == WhatStampFragment.class) {
            Class<? extends BaseFragment> preFrame = null;
            // For WhatStampFragment the history is not popped, and its last entry is shown again.
            // Otherwise the top entry is removed and the one beneath it is shown. Example:
            // [NewOrder, ContactsFragment] shows NewOrder and leaves [NewOrder]; one more Back
            // falls through to super.
            if (curentFragment == WhatStampFragment.class) {
                preFrame = fragmetnList.get(fragmetnList.size() - 1);
            } else {
                System.out.println("Size:"+fragmetnList.size() + "     " + fragmetnList);
                preFrame = fragmetnList.get(fragmetnList.size() - 2);
                fragmetnList.remove(fragmetnList.size() - 1);
                System.out.println("Size after remove:" + fragmetnList.size() + "     " + fragmetnList);
            }
            try {
                System.out.println("Select Fragment" + preFrame);
                // Each fragment class needs a public no-argument constructor; any reflection
                // failure is only printed, and no fragment is shown.
                selectFrame(preFrame.getConstructor().newInstance(), false);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        } else {
            super.onBackPressed();
        }
    }
}
