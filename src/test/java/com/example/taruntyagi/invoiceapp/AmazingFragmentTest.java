/*
 * Opens the more-apps screen from the launcher's btn_moreapps and checks its list rows, the links
 * they open, the about-us button and the back key. LINKS holds the expected target of each row in
 * list order, and the list's row count must match its length. Row names and icons are checked by
 * position against the screen's own name and appImages arrays, so only the links are fixed here.
 */
package com.example.taruntyagi.invoiceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import invoice.pdf.maker.R;

/** About us, the more-apps list and its interstitial. */
@RunWith(RobolectricTestRunner.class)
public class AmazingFragmentTest {
    /**
     * Entry n is the link that row n must open; reordering the list means reordering this array.
     */
    private static final String[] LINKS = {
            "https://play.google.com/store/apps/details?id=com.Piano.Keyboard.Classic_Music",
            "http://www.barcode.example/",
            "https://play.google.com/store/apps/details?id=com.sendgroupsms.ThankYouGreetings",
            "https://play.google.com/store/apps/details?id=com.sendgroupsms.SorryCardsGreetings",
            "http://www.recovery.example/",
            "https://play.google.com/store/apps/details?id=purchase.order.pdf.maker",
            "https://play.google.com/store/apps/details?id=com.drpu.lovelab",
            "http://www.bulksms.example/",
            "https://play.google.com/store/apps/details?id=healthy.diet.help.guide",
            "http://www.billing.example/planner/employee-planner.html ",
            "https://play.google.com/store/apps/details?id=com.sendgroupsms.GetWellSoonFull",
            "https://play.google.com/store/apps/details?id=com.sendgroupsms.HoroscopeTarotCards",
            "http://www.phonebook.example/",
            "https://play.google.com/store/apps/details?id=birthday.wishes.greetings.images.full",
            "https://play.google.com/store/apps/details?id=com.sendgroupsms.AnniversaryGreetingsFull"};

    @Test
    public void listsFifteenAppsEachOpeningItsOwnLink() throws Exception {
        AmazingFragment screen = Screens.click(Screens.launch(), R.id.btn_moreapps);
        ListView list = screen.findViewById(R.id.amzing);
        assertEquals(LINKS.length, list.getCount());
        for (int n = 0; n < LINKS.length; n++) {
            // Builds each row with no view to reuse, so rows that would be off screen are checked
            // too.
            View row = list.getAdapter().getView(n, null, list);
            assertEquals(screen.name[n], ((TextView) row.findViewById(R.id.appname)).getText().toString());
            ImageView icon = row.findViewById(R.id.appimg);
            // Compares resource ids rather than images: the icon's drawable must have been made
            // from appImages[n].
            assertEquals((int) screen.appImages[n], shadowOf(icon.getDrawable()).getCreatedFromResId());

            // Clicking row n must start a view intent; started() takes it off the list, so each
            // pass reads only the intent from its own click.
            list.performItemClick(row, n, n);
            Intent link = Screens.started();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(LINKS[n], link.getDataString());
        }
    }

    @Test
    public void aboutUsOpensInformationFromBothScreens() throws Exception {
        // The button sits on both the add-item and more-apps screens and must lead to the same
        // page from each.
        Activity[] screens = {AddItemActivityTest.openAddItem(), Screens.click(Screens.launch(), R.id.btn_moreapps)};
        for (Activity screen : screens) {
            Activity information = Screens.click(screen, R.id.image_aboutus);
            assertTrue(information instanceof InformationActivity);
            // Searches only shown, non-empty texts, so the string must be visible on the page, not
            // just present in a hidden view.
            assertTrue(Screens.texts(information.getWindow().getDecorView()).contains(information.getString(R.string.information)));
        }
    }

    @Test
    public void keyRequestsAnInterstitialThatNeverShows() throws Exception {
        AmazingFragment screen = Screens.click(Screens.launch(), R.id.btn_moreapps);
        // Only the key-down is sent; with no interstitial ever loaded, the press neither starts a
        // screen nor finishes this one.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertFalse(screen.mInterstitialAd.isLoaded());
        // Null here means that no activity was started at all.
        assertNull(Screens.started());
        assertFalse(screen.isFinishing());
    }
}
