/*
 * Opens the main screen, checks that the shown texts include the server's "Stores" menu, and finds
 * the GNB list row whose name text reads "Stores". Tapping that row must start the web screen on a
 * link ending with the exhibition page of shop 10001.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The main screen's GNB menu shows the server's menus; tapping one opens its page. */
@RunWith(RobolectricTestRunner.class)
public class GnbMenuTest {

    /**
     * Closes the screens and clears the signing key after the test, pass or fail.
     */
    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void aMenuEntryOpensItsPage() throws Exception {
        Activity home = StartSupport.openMainScreen();
        List<String> texts = StartSupport.shownTexts(home, 5_000, "Stores");
        assertTrue("the GNB shows no 'Stores' menu: " + texts, texts.contains("Stores"));

        RecyclerView menu = home.findViewById(R.id.gnb_menu_list);
        RecyclerView.ViewHolder stores = null;
        // A position that is not laid out has no holder and is skipped; if more than one row reads
        // "Stores", the last one is kept.
        for (int position = 0; position < menu.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = menu.findViewHolderForAdapterPosition(position);
            TextView name = holder == null ? null : holder.itemView.findViewById(R.id.gnb_menu_item_txt);
            if (name != null && "Stores".contentEquals(name.getText())) {
                stores = holder;
            }
        }
        assertNotNull(stores);
        stores.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent page = shadowOf(home).getNextStartedActivity();
        assertNotNull("the menu opened nothing", page);
        assertEquals(SubWebActivity.class.getName(), page.getComponent().getClassName());
        // The link itself is the failure message, so a mismatch shows what was opened.
        assertTrue(page.getStringExtra("linkUrl"), page.getStringExtra("linkUrl").endsWith("/shopmain/exhibition/main?dispShopNo=10001"));
    }
}
