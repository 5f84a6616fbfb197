/*
 * Walks OrderActivity's step wizard for the order kinds under Robolectric. open() goes from
 * MainActivity through an order kind, one of its options and an optional organisation button, and
 * keeps the ActivityController so a test can recreate the activity. step() is the fragment in
 * conteiner, and view, text and type act only inside that fragment's view. Input checks are tested
 * through nextShown, and value reads the order's stored variables by key. The tests cover
 * navigation, the layout and mount steps, requisites, stamp text, imprint files, delivery, the
 * check and payment steps, and sending, whose saved files are read from orders.
 */
package com.lorbevik.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbevik.master.activities.MainActivity;
import com.lorbevik.master.activities.OrderActivity;
import com.lorbevik.master.order.objects.Price;
import com.lorbevik.master.steps.fragments.steps.CheckDataStep;
import com.lorbevik.master.steps.fragments.steps.DeliveryFragmentStep;
import com.lorbevik.master.steps.fragments.steps.LayoutFragmentStep;
import com.lorbevik.master.steps.fragments.steps.OnlyFileFragmentStep;
import com.lorbevik.master.steps.fragments.steps.PaymentFragmentStep;
import com.lorbevik.master.steps.fragments.steps.StampSelectFragmentStep;
import com.lorbevik.master.steps.fragments.steps.StampTextFragmentStep;
import com.lorbevik.master.steps.fragments.steps.UserDataFragmentIpStep;
import com.lorbevik.master.steps.fragments.steps.UserDataFragmentOOOStep;
import com.lorbevik.master.views.RadioColor;
import com.lorbevik.master.views.StepView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import me.crosswall.lib.coverflow.core.PagerContainer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class WizardTest extends AppTestBase {

    private ActivityController<OrderActivity> controller;
    private OrderActivity order;

    @Before
    public void user() throws Exception {
        // Each wizard starts from a signed-in user, as MainActivity needs.
        signedIn();
    }

    /** From the main screen: an order kind, one of its options and, for a new seal, the organisation kind. */
    private void open(int kind, int option, int variant) {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(kind));
        View item = ((LinearLayout) main.findViewById(R.id.addLayout)).getChildAt(option);
        click(item);
        // A variant of 0 presses no organisation button, for options that open the wizard
        // directly.
        if (variant != 0) click(item.findViewById(variant));
        // The controller is kept in a field because wizardNavigation recreates the activity
        // through it.
        controller = nextController(main, OrderActivity.class);
        order = controller.get();
        waitFor(() -> true);
    }

    private Fragment step() {
        // OrderActivity uses the framework FragmentManager and android.app.Fragment, unlike the
        // support manager MainTest reads, and its container id is conteiner.
        return order.getFragmentManager().findFragmentById(R.id.conteiner);
    }

    private View view(int id) {
        // Searches only the current step's view, so an id used on several steps resolves to the
        // one on screen.
        return step().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * nextShown is read right after type with nothing else pressed, so these tests rely on a step
     * re-checking its input as the text changes.
     */
    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        waitFor(() -> true);
    }

    private boolean nextShown() {
        View next = order.findViewById(R.id.buttonNextStep);
        // Next counts as offered only when it is both visible and enabled.
        return next.getVisibility() == View.VISIBLE && next.isEnabled();
    }

    private void next() {
        // Puts the current step in the failure message, so a walk that breaks names the step that
        // refused to go on.
        assertTrue("next is hidden on " + step(), nextShown());
        click(order.findViewById(R.id.buttonNextStep));
        waitFor(() -> true);
    }

    private Object value(String key) {
        return order.getOrder().getVarFragment(key).getValueObject();
    }

    /**
     * Fills name, phone and city and picks courier delivery. The email field arrives already
     * filled with the user's email, and with these the delivery step lets the user go on.
     */
    private void deliveryFilled() {
        type(R.id.editTextName, "Анна");
        type(R.id.editTextPhone, "+70000000000");
        type(R.id.editTextCity, "Москва");
        click(view(R.id.delivKurier));
    }

    /** A new OOO seal walked to its payment step with good input. */
    private void oooOrderToPayment() {
        // The walk runs layout, then mount, then requisites with a name, a 13-digit OGRN and a
        // 10-digit INN, then delivery and check, reaching payment as the sixth step.
        open(R.id.print, 0, R.id.buttonOOO);
        next();
        next();
        type(R.id.editOOO, "Ромашка");
        type(R.id.editOGRN, "1234567890123");
        type(R.id.editINN, "1234567890");
        next();
        deliveryFilled();
        next();
        next();
        assertTrue(step() instanceof PaymentFragmentStep);
    }

    @Test
    public void wizardNavigation() {
        open(R.id.print, 0, R.id.buttonOOO);
        assertTrue(step() instanceof LayoutFragmentStep);
        assertEquals("Выбор макета", order.getSupportActionBar().getTitle());
        // The counter reads current/total. The StepView's first row holds one icon per step, and
        // the current icon is selected.
        assertEquals("1/6", ((TextView) order.findViewById(R.id.stepCounts)).getText().toString());
        StepView icons = order.findViewById(R.id.scroll);
        LinearLayout row = (LinearLayout) icons.getChildAt(0);
        assertEquals(6, row.getChildCount());
        assertTrue(row.getChildAt(0).isSelected());

        next();
        assertTrue(step() instanceof StampSelectFragmentStep);
        assertEquals("2/6", ((TextView) order.findViewById(R.id.stepCounts)).getText().toString());
        assertTrue(row.getChildAt(1).isSelected());
        next();
        assertTrue(step() instanceof UserDataFragmentOOOStep);
        assertEquals("Реквизиты", order.getSupportActionBar().getTitle());
        // On the requisites step with nothing typed, next is held back.
        assertTrue(!nextShown());

        // Up goes back one step, and the counter follows to 2/6.
        order.onSupportNavigateUp();
        waitFor(() -> true);
        assertTrue(step() instanceof StampSelectFragmentStep);
        assertEquals("2/6", ((TextView) order.findViewById(R.id.stepCounts)).getText().toString());

        // turning the screen rebuilds the wizard from its first step
        order = controller.recreate().get();
        waitFor(() -> true);
        assertTrue(step() instanceof LayoutFragmentStep);
        assertEquals("1/6", ((TextView) order.findViewById(R.id.stepCounts)).getText().toString());

        // Back on the first step asks for confirmation, and the positive button closes the wizard.
        order.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(order::isFinishing);
    }

    @Test
    public void layoutStepArrowsSizesAndPrice() {
        open(R.id.print, 0, R.id.buttonInn);
        // Layout 1 costs 500 with size 40. Its left arrow is hidden, and after one step right the
        // right arrow hides, so this kind has two layouts.
        assertEquals("Печать — макет 1", text(R.id.name));
        assertEquals("500.0 р.", text(R.id.price));
        assertEquals("Ø 40MM", text(R.id.textViewRadius));
        assertEquals(View.INVISIBLE, view(R.id.leftButton).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rightButton).getVisibility());

        click(view(R.id.rightButton));
        assertEquals("Печать — макет 2", text(R.id.name));
        assertEquals("600.0 р.", text(R.id.price));
        assertEquals(View.VISIBLE, view(R.id.leftButton).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.rightButton).getVisibility());
        // LAYOUT_PRICE_KEY holds a Price; layout 2 shows 600 but its fast price is 900.
        assertEquals(900.0, ((Price) value(LayoutFragmentStep.LAYOUT_PRICE_KEY)).getPriceFast(), 0);

        click(view(R.id.leftButton));
        // Tapping the size row opens a PopupMenu whose item 1 is 42. Its click listener is called
        // through the shadow to pick that size.
        click(view(R.id.radiusLayout));
        MenuItem size = ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(1);
        assertEquals("42", size.getTitle().toString());
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(size);
        assertEquals("Ø 42MM", text(R.id.textViewRadius));
        assertEquals("42", value(LayoutFragmentStep.LAYOUT_SIZE_KEY));

        // a swipe to a layout without the picked size takes that layout's first size
        ((PagerContainer) view(R.id.pager_container)).getViewPager().setCurrentItem(1);
        // Both the shown size and the stored one follow the new layout.
        assertEquals("Ø 38MM", text(R.id.textViewRadius));
        assertEquals("38", value(LayoutFragmentStep.LAYOUT_SIZE_KEY));
    }

    @Test
    public void mountStepColoursNoMountAndPrice() {
        // The stamp's option 0 has no organisation button, so the variant is 0.
        open(R.id.stamp, 0, 0);
        next();
        assertTrue(step() instanceof StampSelectFragmentStep);
        assertEquals("Оснастка автомат", text(R.id.name));
        assertEquals("300.0 р.", text(R.id.price));
        assertEquals("Ø 60x20MM", text(R.id.textViewRadius));
        LinearLayout colours = (LinearLayout) view(R.id.colorConteiner);
        // Two colours are offered, and the first is selected at start. Picking the second
        // deselects the first and stores the hex string #B91C1C.
        assertEquals(2, colours.getChildCount());
        assertTrue(colours.getChildAt(0).isSelected());

        click(colours.getChildAt(1));
        assertTrue(colours.getChildAt(1).isSelected() && !colours.getChildAt(0).isSelected());
        assertEquals("#B91C1C", value(StampSelectFragmentStep.STAMP_COLOR));

        // Moving to another mount keeps the chosen colour.
        click(view(R.id.rightButton));
        assertEquals("Оснастка ручная", text(R.id.name));
        assertEquals("150.0 р.", text(R.id.price));
        assertTrue(((RadioColor) colours.getChildAt(1)).isSelected());

        // buttonNo toggles. The first tap stores Без Оснастки, and a second restores the mount on
        // screen.
        click(view(R.id.buttonNo));
        assertEquals("Без Оснастки", value(StampSelectFragmentStep.STAMP_NAME_KEY));
        click(view(R.id.buttonNo));
        assertEquals("Оснастка ручная", value(StampSelectFragmentStep.STAMP_NAME_KEY));
    }

    @Test
    public void requisitesAcceptGoodInputAndRefuseBad() {
        open(R.id.print, 0, R.id.buttonInn);
        next();
        next();
        assertTrue(step() instanceof UserDataFragmentIpStep);
        // Accepted IP input is a three-word FIO, a 15-digit OGRNIP and a 12-digit INN. Each later
        // edit breaks one rule: a 14-digit OGRNIP, a two-word FIO, then a 10-digit INN.
        type(R.id.editFIO, "Ivanov Ivan Ivanovich");
        type(R.id.editOGRNIP, "123456789012345");
        type(R.id.editINN, "123456789012");
        assertTrue(nextShown());
        type(R.id.editOGRNIP, "12345678901234");
        assertTrue(!nextShown());
        type(R.id.editOGRNIP, "123456789012345");
        type(R.id.editFIO, "Ivanov Ivan");
        assertTrue(!nextShown());
        type(R.id.editFIO, "Ivanov Ivan Ivanovich");
        type(R.id.editINN, "1234567890");
        assertTrue(!nextShown());
        // finish ends this wizard before open builds a fresh one from MainActivity.
        order.finish();

        open(R.id.print, 0, R.id.buttonOOO);
        next();
        next();
        assertTrue(step() instanceof UserDataFragmentOOOStep);
        // An OOO needs a non-empty name, a 13-digit OGRN and a 10-digit INN. A 12-digit INN or a
        // 12-digit OGRN is refused.
        type(R.id.editOGRN, "1234567890123");
        type(R.id.editINN, "1234567890");
        assertTrue(!nextShown());
        type(R.id.editOOO, "Ромашка");
        assertTrue(nextShown());
        type(R.id.editINN, "123456789012");
        assertTrue(!nextShown());
        type(R.id.editINN, "1234567890");
        type(R.id.editOGRN, "123456789012");
        assertTrue(!nextShown());
    }

    @Test
    public void stampText() {
        open(R.id.stamp, 0, 0);
        next();
        next();
        assertTrue(step() instanceof StampTextFragmentStep);
        // Next is offered before anything is typed, so empty stamp text passes. Typed text is
        // stored under text_stamp.
        assertTrue(nextShown());
        type(R.id.editTextStamp, "ООО «Ромашка»");
        assertEquals("ООО «Ромашка»", value("text_stamp"));
    }

    @Test
    public void imprintFileFromAPickedFileOrAPhoto() throws Exception {
        // Print option 1 opens on a file step priced 500, and next is held back until a file is
        // chosen.
        open(R.id.print, 1, 0);
        assertTrue(step() instanceof OnlyFileFragmentStep);
        assertEquals("Оттиск", order.getSupportActionBar().getTitle());
        assertEquals("500.0 р.", text(R.id.price));
        assertTrue(!nextShown());

        File picked = folder.newFile("imprint.png");
        // Three bytes are written so the stored file's length can be checked as 3.
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        click(view(R.id.buttonSelectFile));
        // The pick goes out as ACTION_CHOOSER. The answer carries the file's Uri, and the step
        // then shows its name and stores a 3-byte File under layout_file.
        Intent chooser = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(order).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals("imprint.png", text(R.id.fileName));
        assertTrue(nextShown());
        assertEquals(3, ((File) value("layout_file")).length());

        click(view(R.id.buttonFoto));
        Intent camera = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 4x4 Bitmap returns under data, the extra ACTION_IMAGE_CAPTURE uses for its thumbnail.
        // The step then names the stored file with a photo_ prefix.
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(order).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(text(R.id.fileName).startsWith("photo_"));
        assertTrue(((File) value("layout_file")).getName().startsWith("photo_"));
    }

    @Test
    public void deliveryAcceptsGoodInputAndRefusesBad() {
        open(R.id.print_doctor, 0, 0);
        // For the doctor's seal, two nexts reach delivery, so no requisites step comes before it.
        next();
        next();
        assertTrue(step() instanceof DeliveryFragmentStep);
        // Email comes from the user. Next stays held back until deliveryFilled adds the rest, and
        // user@example or an empty phone are refused again.
        assertEquals("user@example.com", text(R.id.editTextEmail));
        assertTrue(!nextShown());
        deliveryFilled();
        assertTrue(nextShown());
        type(R.id.editTextEmail, "user@example");
        assertTrue(!nextShown());
        type(R.id.editTextEmail, "user@example.com");
        type(R.id.editTextPhone, "");
        assertTrue(!nextShown());
    }

    @Test
    public void checkStepListsTheVisibleValues() {
        oooOrderToPayment();
        // Up from payment returns to the check step, whose rows pair a label in text1 with a value
        // in text2.
        order.onSupportNavigateUp();
        waitFor(() -> true);
        assertTrue(step() instanceof CheckDataStep);
        LinearLayout rows = (LinearLayout) view(R.id.data);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.append(((TextView) rows.getChildAt(i).findViewById(R.id.text1)).getText())
                    .append(((TextView) rows.getChildAt(i).findViewById(R.id.text2)).getText()).append('\n');
        }
        // Each row is joined as label plus value and ended with a newline, so a whole row can be
        // matched.
        assertTrue(shown.toString(), shown.toString().contains("Имя получателя:Анна\n"));
        assertTrue(shown.toString(), shown.toString().contains("Название организации:Ромашка\n"));
        // hidden values and empty ones are left out
        assertTrue(shown.toString(), !shown.toString().contains("Ø") && !shown.toString().contains("Адресс доставки"));
        assertTrue(shown.toString(), !shown.toString().contains("Размер макета"));
    }

    @Test
    public void paymentTotalsNormalAndFast() {
        oooOrderToPayment();
        // On payment the next button reads Отправить. The fast option raises the total from ~800
        // to ~1100.
        assertEquals("Отправить", ((TextView) order.findViewById(R.id.buttonNextStep)).getText().toString());
        assertEquals("~800.0 р.", text(R.id.textViewPrice));
        click(view(R.id.radioButtonFast));
        assertEquals("~1100.0 р.", text(R.id.textViewPrice));
        click(view(R.id.buttonCard));
        // Card payment is stored under PAYMENT_TYPE as Картой.
        assertEquals("Картой", value(PaymentFragmentStep.PAYMENT_TYPE).toString());
    }

    @Test
    public void sendingAnOrderShowsItsNumber() throws Exception {
        oooOrderToPayment();
        // Next on payment sends the order. The test waits for the AlertDialog to show before
        // reading order number 1.
        next();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Номер заказа 1", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        String fields = new String(Files.readAllBytes(new File(orders, "1/fields.txt").toPath()), StandardCharsets.UTF_8);
        // fields.txt under orders/1 holds key=value lines, among them ooo_name, branch=1 and
        // type=print.
        assertTrue(fields, fields.contains("ooo_name=Ромашка\n") && fields.contains("branch=1\n") && fields.contains("type=print\n"));
        // Confirming the dialog closes the wizard.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(order::isFinishing);
    }

    @Test
    public void sendingAnImprintKeepsItsFile() throws Exception {
        // The coat-of-arms seal opens on a file step. Two nexts then reach delivery, and three
        // more pass check and payment and send.
        open(R.id.gerb_print, 0, 0);
        File picked = folder.newFile("gerb.png");
        Files.write(picked.toPath(), new byte[] {7, 7});
        click(view(R.id.buttonSelectFile));
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        next();
        next();
        deliveryFilled();
        next();
        next();
        next();
        // The picked file is kept under orders/1 with its own name and its 2 bytes.
        waitFor(() -> new File(orders, "1/gerb.png").isFile());
        assertEquals(2, new File(orders, "1/gerb.png").length());
    }

    @Test
    public void failedSendingShowsAToast() {
        oooOrderToPayment();
        // The server stops only after payment is reached, so just the send fails. A toast reads
        // Ошибка отправки. and the wizard stays open.
        server.stop();
        next();
        waitFor(() -> "Ошибка отправки.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!order.isFinishing());
    }
}
