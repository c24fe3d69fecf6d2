/*
 * Drives the add-item screen through Robolectric, reaching it the way a user would by launching
 * the app and tapping btn_additem. Each test types into the three fields in FIELDS order, clicks a
 * button or presses back, then checks the saved rows, field errors and focus, the started intent
 * or the ad views. The static stopads flag is shared by every test in the run, so the one test
 * that turns ads off relies on the @After method to turn them back on.
 */
package com.example.taruntyagi.invoiceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import invoice.pdf.maker.R;

/** Saving, refusing, passing on and leaving an invoice line, and the ads. */
@RunWith(RobolectricTestRunner.class)
public class AddItemActivityTest {
    /**
     * The order here fixes which entry of a texts array lands in which field, both in type() and
     * in the blank-field test's inputs and error names.
     */
    private static final int[] FIELDS = {R.id.edt_itemdescription, R.id.edt_quantity, R.id.edt_unitprice};

    /**
     * Runs after every test, pass or fail, so a test that sets stopads to false cannot leave ads
     * off for the tests after it.
     */
    @After
    public void adsOn() {
        InvoiceDetailActivity.stopads = true;
    }

    @Test
    public void savesEachLineAndClearsTheFields() throws Exception {
        Activity screen = openAddItem();
        save(screen, "Pencil", "3", "1.5");
        assertEquals("Data saved", ShadowToast.getTextOfLatestToast());
        save(screen, "Paper", "10", "4.25");

        // Rows come back in _id order, so the two saves must appear in the order they were made,
        // with nothing else in the table.
        assertEquals("Pencil|3|1.5\nPaper|10|4.25\n", rows(screen));
        for (int id : FIELDS) {
            assertEquals("", field(screen, id).getText().toString());
        }
        // After a save, the description field takes focus and the screen stays open for the next
        // line.
        assertTrue(field(screen, R.id.edt_itemdescription).isFocused());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void firstBlankFieldGetsItsErrorAndNothingIsSaved() throws Exception {
        Activity screen = openAddItem();
        // Row n leaves field n blank, and whitespace such as "  " or " " counts as blank. In row
        // 1, quantity " " and unit price "" are both blank, yet only quantity may get an error,
        // because checking stops at the first blank field.
        String[][] inputs = {{"  ", "", "2"}, {"Pen", " ", ""}, {"Pen", "2", "  "}};
        String[] errors = {"Item Description", "Quantity", "Unit Price"};
        for (int blank = 0; blank < FIELDS.length; blank++) {
            save(screen, inputs[blank]);
            EditText field = field(screen, FIELDS[blank]);
            assertEquals("Please enter the valid " + errors[blank], String.valueOf(field.getError()));
            assertTrue(field.isFocused());
            for (int i = 0; i < FIELDS.length; i++) {
                // A refused save leaves every field's text as typed, unlike a successful save,
                // which clears them.
                assertEquals(inputs[blank][i], field(screen, FIELDS[i]).getText().toString());
                // Only the fields after the blank one must be free of errors, which shows that
                // validation stops there.
                if (i > blank) {
                    assertNull(field(screen, FIELDS[i]).getError());
                }
            }
        }
        // Checks the file instead of calling rows(), because openOrCreateDatabase would create the
        // database and hide whether a save ever did.
        assertFalse(screen.getDatabasePath("userdata").exists());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void updatePassesTheLineToTheInvoiceScreen() throws Exception {
        Activity screen = openAddItem();
        type(screen, "Pencil", "3", "1.5");
        // The returned screen is built from the intent that the click started, so its text views
        // show the extras the click put in it.
        Activity invoice = Screens.click(screen, R.id.btn_updatedata);

        assertTrue(invoice instanceof InvoiceDetailActivity);
        assertEquals("Pencil", ((TextView) invoice.findViewById(R.id.txt_itemdescription)).getText().toString());
        assertEquals("3", ((TextView) invoice.findViewById(R.id.txt_quantity)).getText().toString());
        assertEquals("1.5", ((TextView) invoice.findViewById(R.id.txt_unitprice)).getText().toString());
    }

    @Test
    public void backStartsTheInvoiceScreen() throws Exception {
        Activity screen = openAddItem();
        // Both halves of the key press are sent, as a real back press delivers a key-down and then
        // a key-up.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertEquals(InvoiceDetailActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adsAreRequestedOnlyWhileOnAndNeverFill() throws Exception {
        Activity screen = openAddItem();
        // The two layout ad views stay hidden, and the banner goes into the placeholder instead as
        // a single AdView.
        assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.adView2).getVisibility());
        FrameLayout placeholder = screen.findViewById(R.id.fl_adplaceholder1);
        assertEquals(1, placeholder.getChildCount());
        assertTrue(placeholder.getChildAt(0) instanceof AdView);

        // A new screen is opened after the flag changes, and its placeholder must get no banner at
        // all.
        InvoiceDetailActivity.stopads = false;
        placeholder = openAddItem().findViewById(R.id.fl_adplaceholder1);
        assertEquals(0, placeholder.getChildCount());
    }

    /**
     * Package-private so that other tests, such as the about-us test, reach the add-item screen
     * the same way.
     */
    static Activity openAddItem() throws Exception {
        return Screens.click(Screens.launch(), R.id.btn_additem);
    }

    private static EditText field(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * Needs at least FIELDS.length texts; any extra ones are ignored.
     */
    private static void type(Activity screen, String... texts) {
        for (int i = 0; i < FIELDS.length; i++) {
            field(screen, FIELDS[i]).setText(texts[i]);
        }
    }

    private static void save(Activity screen, String... texts) {
        type(screen, texts);
        screen.findViewById(R.id.btn_savedata).performClick();
    }

    /**
     * Reads every column as a string, so the save test's expected text pins the stored values, for
     * example 3 and 1.5 come back as "3" and "1.5".
     */
    private static String rows(Activity screen) {
        StringBuilder rows = new StringBuilder();
        SQLiteDatabase database = screen.openOrCreateDatabase("userdata", Context.MODE_PRIVATE, null);
        Cursor cursor = database.rawQuery("SELECT itemdescription, quantity, unitprice FROM user ORDER BY _id", null);
        while (cursor.moveToNext()) {
            rows.append(cursor.getString(0)).append('|').append(cursor.getString(1)).append('|').append(cursor.getString(2)).append('\n');
        }
        // Closes both the cursor and the database before returning, so no handle stays open when
        // the next test runs.
        cursor.close();
        database.close();
        return rows.toString();
    }
}
