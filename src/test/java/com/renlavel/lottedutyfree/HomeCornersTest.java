package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab's best-seller corner shows the catalogue's best seller (rank 1, product 20000001);
 * tapping its row opens that product's page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCornersTest {

    @After
    public void clearKey() {
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void bestSellerCornerOpensTheProduct() throws Exception {
        Activity home = StartSupport.openMainScreen();

        RecyclerView modules = home.findViewById(R.id.rvHomeModules);
        assertNotNull(modules);
        String name = null;
        View row = null;
        for (int position = 0; position < modules.getAdapter().getItemCount() && row == null; position++) {
            modules.scrollToPosition(position);
            settle(300);
            modules.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            modules.layout(0, 0, 1080, 1920);
            for (String candidate : new String[] {"Hydrating Serum 50ml", "하이드레이팅 세럼 50ml"}) {
                row = rowShowing(modules, candidate);
                if (row != null) {
                    name = candidate;
                    break;
                }
            }
        }
        assertNotNull("the best-seller corner shows no catalogue product", row);
        row.performClick();
        Intent detail = StartSupport.awaitNextActivity(home, 3_000);
        assertNotNull("tapping " + name + " started nothing", detail);
        // the code's link handling opens the product's page in the web screen
        assertEquals("com.renlavel.lottedutyfree.subweb.SubWebActivity", detail.getComponent().getClassName());
        String link = detail.getStringExtra("linkUrl");
        assertTrue(link, link.contains("/product/productDetail?prdNo=20000001"));
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The clickable view holding a text that shows name. */
    private static View rowShowing(View view, String name) {
        if (view instanceof TextView && view.isShown() && name.contentEquals(((TextView) view).getText())) {
            View v = view;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowShowing(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
