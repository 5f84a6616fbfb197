/*
 * Drives the city-selection screens under Robolectric for a signed-in user whose saved location
 * has been cleared. It checks both ways a city gets stored: tapping a row in the served list, or
 * typing a name on the follow-up screen. Each test acts on the screen's views, reads the result
 * back through User.getUser(), and ends with next expecting MainActivity.
 */
package com.lorbevik.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.lorbevik.master.activities.MainActivity;
import com.lorbevik.master.activities.location.SelectLocationActivity;
import com.lorbevik.master.activities.location.TargetLocationActivity;
import com.lorbevik.master.pojo.User;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LocationTest extends AppTestBase {

    /**
     * Runs before each test. signedIn comes first so a user exists; then a null name and branch 0
     * clear the location, and save stores that, so both screens open with no city chosen.
     */
    @Before
    public void userWithoutCity() throws Exception {
        signedIn();
        User user = User.getUser();
        user.getLocation().setName(null);
        user.getLocation().setBranch(0);
        user.save();
    }

    @Test
    public void pickingACityFromTheServedList() {
        SelectLocationActivity select = start(SelectLocationActivity.class);
        ListView list = select.findViewById(R.id.listViewCities);
        // The served list must give three rows, and index 1 must read Санкт-Петербург.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Санкт-Петербург", list.getAdapter().getItem(1).toString());

        // performItemClick needs the row view, its position and its id, so position 1 and id 1 tap
        // that row. The stored branch then reads 2, so the branch is not the list position.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("Санкт-Петербург", User.getUser().getLocation().getName());
        assertEquals(2, User.getUser().getLocation().getBranch());
        next(select, MainActivity.class);
    }

    @Test
    public void typingACity() {
        SelectLocationActivity select = start(SelectLocationActivity.class);
        click(select.findViewById(R.id.buttonWriteCity));
        TargetLocationActivity target = next(select, TargetLocationActivity.class);

        // Pressing next with the field empty is refused: a toast asks for the city, and
        // Location.is() stays false.
        click(target.findViewById(R.id.buttonLoacationNext));
        assertEquals("Введите свой город", ShadowToast.getTextOfLatestToast());
        assertFalse(User.getUser().getLocation().is());

        ((AutoCompleteTextView) target.findViewById(R.id.editTextSity)).setText("Тула");
        click(target.findViewById(R.id.buttonLoacationNext));
        assertEquals("Тула", User.getUser().getLocation().getName());
        next(target, MainActivity.class);
    }
}
