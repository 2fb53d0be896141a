package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.renlavel.lottedutyfree.common.define.AppConstants;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.external.appsflyer.AppBridge;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.renlavel.lottedutyfree.util.GPLogcatActivity;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.link.LinkMover;
import stubserver.LocalServer;

/**
 * From the main screen, an event link (no native screen) goes through the app's link handling to
 * the sub web screen, which loads the event page from the stand-in server and registers the
 * page's bridge, which answers the page's call; a page's file input gets the picked file. In a
 * debug build the screen's debug menu opens the log screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SubWebTest {

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        AppConstants.isDebugBuild = false;
    }

    @Test
    public void eventLinkOpensTheEventPageInTheSubWebScreen() throws Exception {
        Activity home = StartSupport.openMainScreen();

        // an event banner's link, as the benefit screens open it
        LinkMover.Companion.openEvent(home, "77", "", "", "");
        Intent web = shadowOf(home).getNextStartedActivity();
        assertNotNull("the event link opened no screen", web);
        assertEquals(SubWebActivity.class.getName(), web.getComponent().getClassName());

        SubWebActivity screen = (SubWebActivity) StartSupport.launch(web);
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = screen.findViewById(R.id.webview_main);
        assertNotNull("no page view", page);
        ShadowWebView shadow = shadowOf(page);
        String url = shadow.getLastLoadedUrl();
        assertNotNull("the sub web screen loaded nothing", url);
        assertTrue("not the stand-in server's page: " + url, url.startsWith(LocalServer.start()));
        assertTrue("not the event page: " + url, url.contains("event/eventDetail?evtDispNo=77"));
        // the page is asked for with the app's part of the user agent, by which the shop knows the app
        String agent = page.getSettings().getUserAgentString();
        assertTrue("no app user agent: " + agent, agent.contains("/NativeDfs/"));

        // the page asks the app's bridge whether the screen is unfolded (a phone: no)
        Object bridge = shadow.getJavascriptInterface("AppBridge");
        assertTrue("no app bridge: " + bridge, bridge instanceof AppBridge);
        assertFalse(((AppBridge) bridge).isWideScreenUnfolded());
    }

    /**
     * A link of the app's call scheme that reaches the sub web screen loads a page of the shop, and
     * not a foreign page.
     */
    @Test
    public void callLinkLoadsOnlyTheShopsPages() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.Companion.openEvent(home, "77", "", "", "");
        SubWebActivity screen = (SubWebActivity) StartSupport.launch(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = screen.findViewById(R.id.webview_main);
        Method onNewIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);

        String foreign = "https://pages.example/offer";
        onNewIntent.invoke(screen, new Intent(Intent.ACTION_VIEW, Uri.parse("lottedfs://call?" + foreign)));
        assertNotEquals("the foreign page was loaded", foreign, shadowOf(page).getLastLoadedUrl());

        String shop = ServerUrls.getBaseUrl(screen, true) + "cart";
        onNewIntent.invoke(screen, new Intent(Intent.ACTION_VIEW, Uri.parse("lottedfs://call?" + shop)));
        assertEquals(shop, shadowOf(page).getLastLoadedUrl());
    }

    /**
     * A page's file input, the camera not yet granted: the screen asks for the camera, and once it
     * is granted the chooser opens and the picked file reaches the page.
     */
    @Test
    public void fileInputGetsThePickedFileOnceTheCameraIsGranted() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.Companion.openEvent(home, "77", "", "", "");
        Activity screen = StartSupport.launch(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = screen.findViewById(R.id.webview_main);
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertNotNull("the file input asked for no permission", asked);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the granted camera opened no chooser", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("the page's file input got: " + answers, 1, answers.size());
        assertArrayEquals(new Uri[] {picked}, answers.get(0));
    }

    /**
     * The page asks for a picture from the camera or the gallery (getDeviceImage with no type): once
     * the camera is granted one chooser opens, and nothing more is asked.
     */
    @Test
    public void pagePictureCallOpensOneChooserOnceTheCameraIsGranted() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.Companion.openEvent(home, "77", "", "", "");
        Activity screen = StartSupport.launch(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = screen.findViewById(R.id.webview_main);

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String scheme = ShortcutManagerCompat.getDynamicShortcuts(home).get(0).getIntent().getData().getScheme().toLowerCase(java.util.Locale.ROOT);
        Uri call = Uri.parse(scheme + "://call?class=DeviceResource&method=getDeviceImage&callbackId=picture1&params={}");
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, StartSupport.pageRequest(call)));
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertNotNull("the picture call asked for no permission", asked);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // the last screen started is the chooser, and the camera was the last permission asked
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the granted camera opened no chooser", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("another permission was asked after the chooser", asked, shadowOf(screen).getLastRequestedPermission());
    }

    @Test
    public void debugMenuLogCatItemOpensTheLogScreen() throws Exception {
        Activity home = StartSupport.openMainScreen();
        // a debug build: the sub web screen's address label opens the debug menu on a long press
        AppConstants.isDebugBuild = true;
        LinkMover.Companion.openEvent(home, "77", "", "", "");
        Activity screen = StartSupport.launch(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.tv_url_address).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no debug menu", menu);
        assertEquals("LogCat", menu.getListView().getAdapter().getItem(36));
        shadowOf(menu).clickOnItem(36);

        Intent log = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the LogCat item opened no screen", log);
        assertEquals(GPLogcatActivity.class.getName(), log.getComponent().getClassName());
        Activity logScreen = StartSupport.launch(log);
        // the log is read, shown and scrolled to its end
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(logScreen.findViewById(R.id.logcat_text));
        assertFalse(logScreen.isFinishing());
    }
}
