package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.function.BooleanSupplier;

import app.link.LinkMover;
import dialogs.MessageDialog;

/**
 * On the product page (opened from the app's start through the app's link handling), the action
 * bar's buy button opens the option box with the product's row; its plus button raises the
 * quantity, and the row's price and the box's total with it (as the server prices them); the
 * box's cart button puts that many pieces into the cart on the stand-in server: the page confirms
 * it and its header shows the server's new cart count. Its buy now button opens
 * the order page once the server has taken the pieces.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductOptionBoxTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        // a member signed in for the cart signs out, as the next test's app starts signed out
        LotteApplication.getInstance().setLoginSession(null);
    }

    @Test
    public void buyButtonOpensTheOptionBoxWhosePlusRaisesTheQuantity() throws Exception {
        Activity page = productPage("20000001", "20000001001", "Hydrating Serum 50ml");

        // the page's action bar (the product page layout also holds the offline page's bar)
        page.findViewById(R.id.prdActionBar).findViewById(R.id.prdActionBarBuyNowContainer).performClick();
        View box = page.findViewById(R.id.prdOptionBox);
        // the product's row, at the product's minimum quantity; its plus button adds one
        await("the option box shows no row", () -> shownView(box, R.id.countText) != null);
        TextView count = (TextView) shownView(box, R.id.countText);
        assertEquals("1", count.getText().toString());
        // the box's total: the catalogue's sale price (58.00 USD less 15%: 49.30); the box shows each of
        // the server's answers as it comes, so the plus waits for this one
        TextView total = box.findViewById(R.id.secondaryText);
        await("the total is not one piece's price", () -> "49.30 USD".equals(total.getText().toString()));
        ((View) count.getParent()).findViewById(R.id.contentLayout).performClick();
        assertEquals("2", count.getText().toString());
        // then the row's price and the total are two pieces'
        TextView rowPrice = (TextView) shownView(box, R.id.textSix);
        await("the row's price is not two pieces'", () -> "98.60 USD".equals(rowPrice.getText().toString()));
        await("the total is not two pieces' price", () -> "98.60 USD".equals(total.getText().toString()));
    }

    /** The shop keeps three of the watch: the plus stops at three and tells the most one order takes. */
    @Test
    public void plusStopsAtTheMostOneOrderTakes() throws Exception {
        Activity page = productPage("20000007", "20000007001", "Chronograph Steel 42mm");
        page.findViewById(R.id.prdActionBar).findViewById(R.id.prdActionBarBuyNowContainer).performClick();
        View box = page.findViewById(R.id.prdOptionBox);
        await("the option box shows no row", () -> shownView(box, R.id.countText) != null);
        TextView count = (TextView) shownView(box, R.id.countText);
        View plus = ((View) count.getParent()).findViewById(R.id.contentLayout);
        plus.performClick();
        plus.performClick();
        assertEquals("3", count.getText().toString());
        assertNull("an alert before the limit", ShadowAlertDialog.getLatestAlertDialog());

        plus.performClick();
        assertEquals("3", count.getText().toString());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no alert at the limit", alert != null && alert.isShowing());
        assertEquals(page.getString(R.string.max_qty_format, "3"), shadowOf(alert).getMessage().toString());
    }

    /** Signed in, the box's cart button puts the two pieces into the session's cart on the server and confirms it. */
    @Test
    public void cartButtonPutsTheQuantityInTheServersCart() throws Exception {
        Activity page = productPage("20000001", "20000001001", "Hydrating Serum 50ml");
        String cookie = StartSupport.keepShopSession();
        StartSupport.holdMemberSession("M2001");
        page.findViewById(R.id.prdActionBar).findViewById(R.id.prdActionBarBuyNowContainer).performClick();
        View box = page.findViewById(R.id.prdOptionBox);
        await("the option box shows no row", () -> shownView(box, R.id.countText) != null);
        TextView count = (TextView) shownView(box, R.id.countText);
        ((View) count.getParent()).findViewById(R.id.contentLayout).performClick();

        box.findViewById(R.id.postsLayout).performClick();
        await("no confirmation that the product is in the cart", () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest instanceof MessageDialog && latest.isShowing();
        });
        HttpURLConnection basket = (HttpURLConnection) new URL(DefineUrl.getLangOnlyBaseUrl() + "/footer/sub/getBaseketCnt.json").openConnection();
        basket.setRequestProperty("Cookie", cookie);
        try (InputStream in = basket.getInputStream()) {
            assertEquals("2", new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
        }
    }

    /** Signed in, the box's buy now button has the server take the pieces for an order, and the order page opens. */
    @Test
    public void buyNowOpensTheOrderPage() throws Exception {
        Activity page = productPage("20000001", "20000001001", "Hydrating Serum 50ml");
        StartSupport.holdMemberSession("M2001");
        page.findViewById(R.id.prdActionBar).findViewById(R.id.prdActionBarBuyNowContainer).performClick();
        View box = page.findViewById(R.id.prdOptionBox);
        await("the option box shows no row", () -> shownView(box, R.id.countText) != null);

        box.findViewById(R.id.actionLayout).performClick();
        Intent order = StartSupport.awaitNextActivity(page, 5_000);
        assertNotNull("buy now opened no page", order);
        assertEquals(SubWebActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("linkUrl"), order.getStringExtra("linkUrl").endsWith("/newOrder"));
    }

    /** The app's start, then the product link as the app builds it, opened through LinkMover. */
    private static Activity productPage(String prdNo, String prdOptNo, String name) throws Exception {
        Application app = StartSupport.prepareApp();
        System.setProperty(StartSupport.SIGNING_KEY_PROPERTY, StartSupport.keyOfCertificate());
        StartSupport.setReturningRun(app, true);
        Activity intro = StartSupport.launch(StartSupport.launcherIntent(app));
        assertNotNull("the start opened no next screen", StartSupport.awaitNextActivity(intro, 10_000));

        LinkMover.openUrl(intro, ServerUrls.buildProductDetailUrl(new ProductDetail2(prdNo, prdOptNo, false)));
        Intent detail = null;
        for (long end = System.currentTimeMillis() + 10_000; detail == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(intro).getNextStartedActivity();
        }
        assertNotNull("the product link opened no screen", detail);
        Activity page = StartSupport.launch(detail);
        StartSupport.shownTexts(page, 10_000, name);
        return page;
    }

    /** The first shown view with that id under view. */
    private static View shownView(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void await(String failure, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(failure, done.getAsBoolean());
    }
}
