package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.selverel.MakeupActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * From the main screen, the photo try-on of a lipstick (the intent the product detail's makeup
 * button builds, MakeupActivity.startMakeupWithPhoto) opens the makeup screen on a face photo; it
 * loads the product's shades from the stand-in server (data/makeup.json: three shades of Velvet
 * Lipstick #12) as colour chips and applies the first. Choosing another chip puts that shade on the
 * lips in the after view; the before/after toggle shows the untouched photo left of the split.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MakeupTest.DecodingMedia.class)
public class MakeupTest {

    private static final int SKIN = Color.rgb(0xE0, 0xAC, 0x90);
    private static final int CORAL = Color.rgb(0xF0, 0x60, 0x3C); // the second shade, "#21 Coral Crush"

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
    }

    @Test
    public void choosingAShadePutsItOnTheLipsOfTheAfterView() throws Exception {
        Activity home = StartSupport.openMainScreen();
        MakeupActivity.startMakeupWithPhoto(home, "20000003", "20000003001", "N", Uri.fromFile(facePhoto(home)));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull("the try-on opened no screen", intent);
        assertEquals(MakeupActivity.class.getName(), intent.getComponent().getClassName());

        Activity screen = StartSupport.launch(intent);
        RecyclerView chips = screen.findViewById(R.id.chip_container);
        View makeupView = screen.findViewById(R.id.makeup_view);
        for (long end = System.currentTimeMillis() + 10_000; chips.getChildCount() < 3 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            layOut(screen);
        }
        assertEquals("the product's three shades as chips", 3, chips.getChildCount());

        // the photo's lips right of the middle (the after side): the first shade is on
        int firstShade = shownPixel(makeupView, 225, 349);
        assertNotEquals("no makeup on the lips", SKIN, firstShade);

        chips.getChildAt(1).performClick();
        layOut(screen);
        int secondShade = shownPixel(makeupView, 225, 349);
        assertTrue("the chosen shade is not on the lips: " + Integer.toHexString(firstShade) + " -> " + Integer.toHexString(secondShade),
                distance(secondShade, CORAL) < distance(firstShade, CORAL));
        assertEquals(View.VISIBLE, chips.getChildAt(1).findViewById(R.id.check).getVisibility());

        // before/after: the left of the split shows the photo as it was, the right keeps the shade
        screen.findViewById(R.id.toggle_split_view).performClick();
        layOut(screen);
        assertTrue("the before side is not the photo", distance(shownPixel(makeupView, 175, 349), SKIN) < 6);
        assertTrue("the after side lost the shade", distance(shownPixel(makeupView, 225, 349), secondShade) < 6);
    }

    /**
     * The makeup camera of a lipstick (the product page's makeup button, startMakeupWithProduct):
     * choosing a photo from the gallery (source button, "gallery", the chooser's answer) puts the
     * product's first shade on the lips of that photo.
     */
    @Test
    public void galleryPhotoGetsTheShade() throws Exception {
        Activity home = StartSupport.openMainScreen();
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        // the phone's gallery app
        Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/image");
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.PickActivity";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(pick, gallery);
        MakeupActivity.startMakeupWithProduct(home, "20000003", "20000003001", "N");
        Activity screen = StartSupport.launch(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(ViewIds.sourceButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog sources = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sources.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.intent.getAction())) {
            chooser = shadowOf(screen).getNextStartedActivityForResult();
        }
        assertNotNull("choosing the gallery opened no picker", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(facePhoto(screen))));
        View makeupView = screen.findViewById(R.id.makeup_view);
        int lips = SKIN;
        for (long end = System.currentTimeMillis() + 10_000; distance(lips, SKIN) < 6 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            layOut(screen);
            lips = makeupView.getWidth() > 0 ? shownPixel(makeupView, 225, 349) : SKIN;
        }
        assertTrue("the gallery photo's lips got no shade: " + Integer.toHexString(lips), distance(lips, SKIN) >= 6);
        assertTrue("the gallery photo is not shown", distance(shownPixel(makeupView, 200, 150), SKIN) < 6);
    }

    /**
     * The makeup camera of a lipstick (startMakeupWithProduct, camera allowed): the live capture
     * button counts down 3..0 and shows the camera's frame as the taken photo; leaving the screen
     * during the count pauses it, and the first frame after coming back goes on with it.
     */
    @Test
    public void liveCaptureShowsTheCameraFrame() throws Exception {
        Activity home = StartSupport.openMainScreen();
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        MakeupActivity.startMakeupWithProduct(home, "20000003", "20000003001", "N");
        Activity screen = StartSupport.launch(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.btn_image_capture).performClick();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        Thread.sleep(3_500);
        assertEquals("the count went on while the screen was away", null, screen.findViewById(R.id.result_image));
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);

        android.widget.ImageView taken = StartSupport.waitFor(screen, R.id.result_image, 10_000);
        assertNotNull("the capture showed no photo", taken);
        Bitmap photo = ((android.graphics.drawable.BitmapDrawable) taken.getDrawable()).getBitmap();
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels, photo.getWidth());
        assertEquals(Color.GRAY, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
    }

    /** A 400 x 500 photo: a skin-coloured face (oval, box 60..340 x 60..440) on grey. */
    private static File facePhoto(Activity activity) throws Exception {
        Bitmap photo = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.GRAY);
        Paint skin = new Paint();
        skin.setColor(SKIN);
        canvas.drawOval(60, 60, 340, 440, skin);
        File file = new File(activity.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void layOut(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The colour the view shows at a point of the 400 x 500 photo (fitted into the view, centred). */
    private static int shownPixel(View view, int x, int y) {
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        float scale = Math.min(view.getWidth() / 400f, view.getHeight() / 500f);
        return shown.getPixel(Math.round((view.getWidth() - 400 * scale) / 2 + x * scale),
                Math.round((view.getHeight() - 500 * scale) / 2 + y * scale));
    }

    /** Robolectric's MediaStore.Images.Media.getBitmap gives a blank 100 x 100 bitmap; this one decodes the image as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b));
    }
}
