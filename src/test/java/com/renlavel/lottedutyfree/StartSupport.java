package com.renlavel.lottedutyfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.renlavel.lottedutyfree.common.util.StringUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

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

    private StartSupport() {
    }

    /** Starts the stand-in server (lotte.server.url) and signs the installed package with CERTIFICATE. */
    static Application prepareApp() {
        LocalServer.start();
        // a release-signed (not rooted) device for the intro's device check
        ShadowBuild.setTags("release-keys");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(CERTIFICATE)};
        return app;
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
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper until the activity starts another one (returned), shows a dialog, or
     * finishes, or until the time is up (null).
     */
    static Intent awaitNextActivity(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            if (activity.isFinishing() || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()) {
                return null;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
