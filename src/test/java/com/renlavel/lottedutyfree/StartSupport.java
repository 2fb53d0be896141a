package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.tms.sdk.TMS;
import com.tms.sdk.db.TMSDB;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import app.link.LinkMover;
import app.activitystack.BeaconManager;
import app.data.DataManager;
import stubserver.LocalServer;

/**
 * What the start tests share: the stand-in server, the app's signing certificate and the signing
 * key the server is told to accept, the launcher intent from the manifest, and waiting for the
 * next screen while the app's network answers come in on the main looper.
 */
final class StartSupport {
    static final String SIGNING_KEY_PROPERTY = "lotte.server.signingKey";
    /** The test certificate the app is "signed" with (Robolectric installs the package unsigned). */
    static final byte[] CERTIFICATE = "lotte-start-test-certificate".getBytes(StandardCharsets.UTF_8);

    /** The screens launch() started; closeScreens() closes them, so that they leave the app's event bus. */
    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    private StartSupport() {
    }

    /**
     * Closes the screens launch() started. A test's @After calls it: Robolectric resets the app after
     * @After, and a screen closed after that reset fails to close and stays alive with its requests.
     */
    static void closeScreens() {
        for (ActivityController<?> screen : LAUNCHED) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // a screen that finished itself
            }
        }
        LAUNCHED.clear();
    }

    /** Starts the stand-in server (lotte.server.url) and signs the installed package with CERTIFICATE. */
    static Application prepareApp() {
        closeScreens();
        // the push SDK keeps the context it was first asked with, and its inbox database, for the
        // process; the start's device certification asks for both, and this test's app is another
        TMS.clear();
        try {
            java.lang.reflect.Field inbox = TMSDB.class.getDeclaredField("instance");
            inbox.setAccessible(true);
            inbox.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("the push SDK's inbox is not in the build", e);
        }
        // the web pages' sign-in calls tell the last main screen created (a static listener), which
        // then asks the server for the session: not an earlier test's closed main screen
        BeaconManager.Companion.setLoginListener(null);
        // a started app has no tabbed main screen's menu list yet: an earlier test's main screen leaves it,
        // and links would open that screen's tabs
        DataManager.INSTANCE.setItemList(null);
        // the app's buttons ignore a tap within 500 ms (wall clock) of the last tap on any screen,
        // so a test starts as long after the previous test's last tap
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // a test's app starts signed out: no shop session kept from an earlier test's web view
        CookieManager.getInstance().removeAllCookies(null);
        LocalServer.start();
        forgetApiClients();
        // a release-signed (not rooted) device for the intro's device check
        ShadowBuild.setTags("release-keys");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(CERTIFICATE)};
        return app;
    }

    /**
     * The app keeps its Retrofit clients (and so the server's address) for the process; a test
     * that moved the server makes the next one build them again.
     */
    static void forgetApiClients() {
        try {
            Class.forName("com.renlavel.lottedutyfree.network.ApiClientFactory").getMethod("reset").invoke(null);
            // and the shared main API client, built for the language of its first call
            com.renlavel.lottedutyfree.common.data.network.RetrofitClient.newInstance().resetRetrofit();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("the app's ApiClientFactory is not in the build", e);
        }
    }

    /** The key an app signed with CERTIFICATE sends: SHA-256 of the certificate, Base64. */
    static String keyOfCertificate() throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(CERTIFICATE));
    }

    /** The device-info preference the intro reads ("deviceinfo_isfirst" == "false": not a first run). */
    static void setReturningRun(Application app, boolean returning) {
        StringUtils.putDeviceInfoString(app, "deviceinfo_isfirst", returning ? "false" : "");
    }

    static Intent launcherIntent(Application app) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        return launch;
    }

    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent);
        LAUNCHED.add(screen);
        return screen.setup().get();
    }

    /** The app's restart to home (LocaleManager.restartToHome), its main screen set up. */
    static ActivityController<com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity> restartToHome(Application application) {
        app.config.LocaleManager.restartToHome(application);
        return Robolectric.buildActivity(com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity.class,
                shadowOf(application).getNextStartedActivity()).setup();
    }

    /**
     * Runs the main looper until the activity starts another one (returned), shows a dialog (other
     * than the loading spinner a request shows while it waits for the server), or finishes, or until
     * the time is up (null).
     */
    static Intent awaitNextActivity(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (activity.isFinishing() || shown != null && shown.isShowing()
                    && !(shown instanceof com.renlavel.lottedutyfree.common.views.LoadingDialog)) {
                return null;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Starts the app from the launcher (returning run, key accepted) to the main screen and returns
     * it once its splash has ended and the first launch's language gate is closed.
     */
    static Activity openMainScreen() throws Exception {
        Activity home = launchMainScreen(launcher -> launcher);
        awaitNextActivity(home, 2_000);
        // the splash over the main screen takes back presses and taps until its time is up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Dialog gate = ShadowDialog.getLatestDialog();
        if (gate != null) {
            gate.dismiss();
        }
        return home;
    }

    /**
     * Starts the app (returning run, key accepted) with the launcher intent as start makes it (its
     * extras) and returns the main screen the start opens, just set up: its splash still showing.
     */
    static Activity launchMainScreen(UnaryOperator<Intent> start) throws Exception {
        return launch(startToMainScreen(prepareApp(), start));
    }

    /**
     * Starts the prepared app (returning run, key accepted) with the launcher intent as start makes
     * it, through the screens before the main screen, and returns the intent that opens the main
     * screen, not launched.
     */
    static Intent startToMainScreen(Application app, UnaryOperator<Intent> start) throws Exception {
        System.setProperty(SIGNING_KEY_PROPERTY, keyOfCertificate());
        setReturningRun(app, true);
        Intent intent = start.apply(launcherIntent(app));
        for (int hop = 0; hop < 5 && !AppStartTest.MAIN_SCREEN.equals(intent.getComponent().getClassName()); hop++) {
            intent = awaitNextActivity(launch(intent), 10_000);
            assertNotNull("the start stopped before the main screen", intent);
        }
        if (!AppStartTest.MAIN_SCREEN.equals(intent.getComponent().getClassName())) {
            throw new AssertionError("the start did not open the main screen: " + intent);
        }
        return intent;
    }

    /** The texts the screen shows, once one of them is the wanted text or the time is up. */
    static List<String> shownTexts(Activity activity, long millis, String wanted) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        List<String> texts = new ArrayList<>();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            layOut(activity);
            texts.clear();
            collectShownTexts(activity.getWindow().getDecorView(), texts);
            if (texts.contains(wanted)) {
                break;
            }
            Thread.sleep(20);
        }
        return texts;
    }

    /**
     * The texts of a list's rows, each row scrolled into view (rows taller than the screen show one
     * at a time), once done or the time is up.
     */
    static Set<String> listedTexts(Activity activity, int listId, long millis, Predicate<Set<String>> done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Set<String> texts = new LinkedHashSet<>();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = activity.findViewById(listId);
            texts = new LinkedHashSet<>();
            int rows = list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int position = 0; position < rows; position++) {
                scrollTo(activity, list, position);
                List<String> shown = new ArrayList<>();
                collectShownTexts(list, shown);
                texts.addAll(shown);
            }
            if (done.test(texts)) {
                break;
            }
            Thread.sleep(50);
        }
        return texts;
    }

    /** The view id in the first row of the list that holds it, scrolled into view (null when no row does). */
    static View scrolledTo(Activity activity, int listId, int id) {
        RecyclerView list = activity.findViewById(listId);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            scrollTo(activity, list, position);
            View view = list.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static void scrollTo(Activity activity, RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut(activity);
    }

    /** Lays the window out at the phone size the screens are drawn for (1080x1920). */
    static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The texts of the shown text views under view, in layout order. */
    static void collectShownTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The shop's session cookie, kept in the web view cookie store whose cookies the app's API
     * client sends (on a device the shop's pages leave it there; Robolectric's web views load none).
     */
    static String keepShopSession() throws Exception {
        String base = DefineUrl.getLangOnlyBaseUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(base + "/footer/sub/getBaseketCnt.json").openConnection();
        String cookie = page.getHeaderField("Set-Cookie");
        page.disconnect();
        assertNotNull("the shop gave no session", cookie);
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().setCookie(base, cookie);
        return cookie.split(";")[0];
    }

    /**
     * Signs login.json's member in as the shop's login page leaves it: the login form posted with the
     * shop session on the stand-in server, and the app holding the member's session.
     */
    static void signInMember() throws Exception {
        String shopSession = keepShopSession();
        HttpURLConnection form = (HttpURLConnection) new URL(DefineUrl.getLangOnlyBaseUrl() + "/member/login").openConnection();
        form.setRequestMethod("POST");
        form.setDoOutput(true);
        form.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        form.setRequestProperty("Cookie", shopSession);
        try (OutputStream out = form.getOutputStream()) {
            out.write("loginId=traveler01&password=duty-free-7".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer;
        try (InputStream in = form.getInputStream()) {
            answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        assertEquals("00", answer.get("loginRtnCd").getAsString());
        holdMemberSession(answer.get("mbrNo").getAsString());
    }

    /** The app holding the signed-in session of the member numbered memberNumber, as the shop's login leaves it. */
    static void holdMemberSession(String memberNumber) {
        JsonObject session = new JsonObject();
        session.addProperty("SESSION_LODFS_LOGIN_YN", "Y");
        session.addProperty("SESSION_LODFS_MBR_NO", memberNumber);
        LotteApplication.getInstance().setLoginSession(new Gson().fromJson(session, LoginSession.class));
    }

    /** The toggle of the settings row titled {@code title}, once the settings list shows it. */
    static View settingsToggle(Activity activity, String title, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = activity.findViewById(R.id.list);
            int rows = list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int position = 0; position < rows; position++) {
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                TextView text = holder == null ? null : holder.itemView.findViewById(R.id.title);
                if (text != null && title.contentEquals(text.getText())) {
                    return holder.itemView.findViewById(R.id.btn_toggle);
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The clickable view holding a shown text equal to name. */
    static View clickableShowing(View view, String name) {
        if (view instanceof TextView && view.isShown() && name.contentEquals(((TextView) view).getText())) {
            View v = view;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableShowing(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with id, once the screen (laid out at a phone's size) has it, or null when the time is up. */
    static <T extends View> T waitFor(Activity activity, int id, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            layOut(activity);
            T view = activity.findViewById(id);
            if (view != null) {
                return view;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper until the activity starts another one (a dialog may show meanwhile); fails when the time is up. */
    static Intent nextStarted(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " opened no next screen");
    }

    /** From the app's start, the shop's order page (the link the app builds for it) in the sub web screen. */
    static SubWebActivity openOrderPage() throws Exception {
        Activity home = openMainScreen();
        LinkMover.openUrl(home, com.renlavel.lottedutyfree.common.define.DefineUrl.getNewOrderUrl(home));
        Intent web = awaitNextActivity(home, 5_000);
        assertNotNull("the order page opened no screen", web);
        SubWebActivity screen = (SubWebActivity) launch(web);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The page's call to the app: its web view client handling the page's navigation to url. */
    static boolean pageCalls(WebView page, String url) {
        return shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, pageRequest(Uri.parse(url)));
    }

    /** A page's navigation to url in its main frame, as a tap on its link makes it. */
    static WebResourceRequest pageRequest(Uri url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return url; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
