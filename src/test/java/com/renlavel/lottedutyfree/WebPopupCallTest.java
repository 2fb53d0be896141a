package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.link.LinkMover;
import popup.PopupWebViewDialog;
import stubserver.LocalServer;

/**
 * A shop page's call in the app's URL scheme reaches the manager it names: PopupManager.showPopup
 * from the sub web screen opens the popup web dialog on the page it asks for, and
 * ConfigManager.openVRWebView opens the VR page it names in a web screen of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPopupCallTest {

    @After
    public void clearKey() {
        // Closes the screens left open and removes the signing-key system property after each
        // test.
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void showPopupCallOpensThePopupWebDialog() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.Companion.openEvent(home, "77", "", "", "");
        Intent web = shadowOf(home).getNextStartedActivity();
        assertNotNull("the event link opened no screen", web);
        SubWebActivity screen = (SubWebActivity) StartSupport.launch(web);
        // Runs the work the sub web screen posted while starting, so its web view and client are
        // in place.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = screen.findViewById(R.id.webview_main);

        // The dialog's web view must load this exact address (checked with assertEquals below).
        String popupUrl = DefineUrl.getStoreHowToUsePopupUrl(screen);
        // get(0) throws if the main screen registered no dynamic shortcut, which fails the test.
        // Otherwise its data URI supplies the scheme the app itself publishes for calls.
        Uri shortcut = ShortcutManagerCompat.getDynamicShortcuts(home).get(0).getIntent().getData();
        // appendQueryParameter percent-encodes the JSON, so no separate Uri.encode is needed here.
        Uri call = shortcut.buildUpon().clearQuery()
                .appendQueryParameter("class", "PopupManager")
                .appendQueryParameter("method", "showPopup")
                .appendQueryParameter("callbackId", "showPopup1")
                .appendQueryParameter("params", new JSONObject().put("url", popupUrl).put("popupTitleName", "How to use").toString())
                .build();
        // pageRequest wraps the Uri as a request for the client. The client must return true,
        // meaning it took the call instead of letting the WebView load it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, StartSupport.pageRequest(call)));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = null;
        // If more than one PopupWebViewDialog is in the shown list, the last one in list order is
        // kept.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof PopupWebViewDialog) {
                dialog = shown;
            }
        }
        assertNotNull("no popup web dialog: " + ShadowDialog.getShownDialogs(), dialog);
        assertTrue(dialog.isShowing());
        // The dialog lays out its own web view, so its decor view is searched depth-first for the
        // first WebView.
        WebView popupPage = findWebView(dialog.getWindow().getDecorView());
        assertNotNull("the popup has no web view", popupPage);
        assertEquals(popupUrl, shadowOf(popupPage).getLastLoadedUrl());
        // The popupTitleName from the call's params becomes the dialog's title text.
        assertEquals("How to use", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void openVrWebViewCallOpensTheVrPageInAWebScreen() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.Companion.openEvent(home, "77", "", "", "");
        // The started intent is not null-checked here; if openEvent started nothing, launch
        // receives null.
        SubWebActivity screen = (SubWebActivity) StartSupport.launch(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = screen.findViewById(R.id.webview_main);

        // the VR page the shop page asks the app to open
        String vrUrl = LocalServer.start() + "vr/view?prdNo=10001";
        Uri call = Uri.parse("lottedfs://call").buildUpon()
                .appendQueryParameter("class", "ConfigManager")
                .appendQueryParameter("method", "openVRWebView")
                .appendQueryParameter("callbackId", "openVRWebView1")
                .appendQueryParameter("params", new JSONObject().put("url", vrUrl).toString())
                .build();
        // Unlike the popup test, the client's return value is not asserted here.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, StartSupport.pageRequest(call));

        // The VR screen is started from the sub web screen, not from the main screen.
        Intent vr = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the VR call opened no screen", vr);
        assertEquals(SubWebActivity.class.getName(), vr.getComponent().getClassName());
        // The VR address must pass unchanged into the new screen's linkUrl extra.
        assertEquals(vrUrl, vr.getStringExtra("linkUrl"));
    }

    /**
     * Same depth-first search as find in the video test, but matching any WebView.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
