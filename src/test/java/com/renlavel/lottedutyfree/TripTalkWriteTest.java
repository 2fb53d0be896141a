package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.lottedutyfree.triptalk.TripTalkAddProductActivity;
import com.renlavel.lottedutyfree.triptalk.TripTalkLibraryActivity;
import com.renlavel.lottedutyfree.triptalk.file.model.MediaFile;
import com.renlavel.lottedutyfree.triptalk.ui.add.TripTalkAddPageActivity;
import com.renlavel.lottedutyfree.triptalk.ui.collect.TripTalkCollectActivity;
import com.renlavel.lottedutyfree.triptalk.ui.edit.TripTalkDetailEditPageActivity;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import com.renlavel.lottedutyfree.triptalk.ui.place.TriptalkPlaceActivity;
import com.renlavel.lottedutyfree.triptalk.view.AwsTransView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Writing a trip talk post, from the app's start: the feed's write button (once the camera, storage
 * and microphone are allowed) opens the media library, whose gallery lists the device's picture;
 * picked, its next button opens the place picker, where a city opens the write screen. There a text
 * under 20 characters is refused with the screen's message; a longer one with a hashtag is posted:
 * the stand-in server keeps it, the picture is uploaded to its media store, the post is completed
 * (the write screen then opens the collection) and the feed lists it under its writer. A writer's
 * post is edited from the feed's menu: the place picker's search finds a new city, the edit screen
 * sends the new text and the feed lists the post with it. A product the edit screen's product
 * search adds is kept with the post: the post's detail shows it. The library's camera takes the
 * camera's frame as a photo, which its next button hands to the place picker; a photo discarded at
 * the back arrow's question is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTalkWriteTest {

    private static final String POST = "Evening walk along the Han river #Seoul";
    private static final String EDITED = "Sunrise over Haeundae beach #Busan";

    @After
    public void signOut() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        LotteApplication.getInstance().setLoginSession(null);
    }

    @Test
    public void writtenPostIsPostedAndListed() throws Exception {
        Activity library = openLibrary();
        // the gallery loads the device's media a moment after it is laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View photo = StartSupport.waitFor(library, R.id.ll_photo, 10_000);
        assertNotNull("the gallery shows no picture", photo);
        photo.performClick();
        library.findViewById(R.id.text_next_btn).performClick();
        Intent placeIntent = StartSupport.awaitNextActivity(library, 5_000);
        assertNotNull("the gallery's next button opens nothing", placeIntent);
        assertEquals(TriptalkPlaceActivity.class.getName(), placeIntent.getComponent().getClassName());

        Activity places = StartSupport.launch(placeIntent);
        StartSupport.shownTexts(places, 10_000, "Korea");
        View country = StartSupport.clickableShowing(places.getWindow().getDecorView(), "Korea");
        assertNotNull("the place picker shows no country of the server's places", country);
        country.performClick();
        StartSupport.shownTexts(places, 5_000, "Seoul");
        View city = StartSupport.clickableShowing(places.getWindow().getDecorView(), "Seoul");
        assertNotNull("the country shows none of its cities", city);
        city.performClick();
        Intent addIntent = StartSupport.awaitNextActivity(places, 5_000);
        assertNotNull("picking a city opens nothing", addIntent);
        assertEquals(TripTalkAddPageActivity.class.getName(), addIntent.getComponent().getClassName());

        Activity add = StartSupport.launch(addIntent);
        assertTrue("the write screen does not show the picked place", StartSupport.shownTexts(add, 5_000, "Seoul").contains("Seoul"));
        add.findViewById(R.id.ll_add_context).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = add.findViewById(R.id.edit_context);
        View upload = add.findViewById(R.id.text_next_btn);

        // a text of fewer than 20 characters is refused with the screen's message
        field.setText("Han river #Seoul");
        upload.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue("a too short post shows no message", limit != null && limit.isShowing());
        TextView message = limit.findViewById(android.R.id.message);
        assertEquals(add.getString(R.string.triptalk_character_limit_fail), message.getText().toString());
        limit.dismiss();

        field.setText(POST);
        upload.performClick();
        // the picture goes to the media store (S3 through Cognito credentials, both the stand-in
        // server's); once it is there the post is completed and the write screen opens the collection
        Intent done = null;
        for (long end = System.currentTimeMillis() + 15_000; done == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            done = shadowOf(add).getNextStartedActivity();
        }
        assertNotNull("the upload did not complete the post", done);
        assertEquals(TripTalkCollectActivity.class.getName(), done.getComponent().getClassName());

        // the feed, opened again, lists the post under its writer
        Activity again = StartSupport.launch(new Intent(add, TripTalkMainActivity.class));
        View listIcon = StartSupport.waitFor(again, R.id.image_list_icon, 15_000);
        assertNotNull("the feed shows no sort row", listIcon);
        listIcon.performClick();
        List<String> texts = StartSupport.shownTexts(again, 10_000, "cityhopper");
        assertTrue("the feed does not show the post's writer: " + texts, texts.contains("cityhopper"));
        assertTrue("the feed does not show the post: " + texts, texts.stream().anyMatch(t -> t.contains("Evening walk along the Han river")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraPhotoGoesToThePlacePicker() throws Exception {
        Activity library = openLibrary();
        // the device's storage, where the camera keeps its photos, is there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImageView taken = takePhoto(library);
        Bitmap frame = ((BitmapDrawable) taken.getDrawable()).getBitmap();
        assertEquals("the photo is not the camera's frame", Color.GRAY, frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));

        ((View) taken.getParent()).findViewById(R.id.text_next_btn).performClick();
        Intent placeIntent = StartSupport.awaitNextActivity(library, 5_000);
        assertNotNull("the camera's next button opens nothing", placeIntent);
        assertEquals(TriptalkPlaceActivity.class.getName(), placeIntent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<MediaFile> media = (List<MediaFile>) placeIntent.getSerializableExtra("mediaData");
        assertTrue("the photo was not saved", new File(media.get(0).getPath()).length() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void discardedCameraPhotoIsDeleted() throws Exception {
        Activity library = openLibrary();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the camera keeps its photos in the pictures folder's TripTalk folder
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TripTalk");
        List<File> before = folder.exists() ? Arrays.asList(folder.listFiles()) : new ArrayList<>();
        ImageView taken = takePhoto(library);
        List<File> saved = new ArrayList<>(Arrays.asList(folder.listFiles()));
        saved.removeAll(before);
        assertTrue("the photo was not saved", !saved.isEmpty() && saved.get(0).length() > 0);

        // the back arrow asks whether the photo taken is deleted; confirmed, its file is gone
        ((View) taken.getParent()).findViewById(R.id.text_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(library.getString(R.string.triptalk_photos_taken_are_deleted), messageOf(ask));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the discarded photo is kept: " + saved, saved.get(0).exists());
    }

    /**
     * From the app's start, signed in as M2001 (the stand-in server's "cityhopper") with one picture in
     * the gallery: the feed's write button, once the camera, storage and microphone are allowed, opens
     * the media library.
     */
    private static Activity openLibrary() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.startToMainScreen(app, launcher -> launcher);
        // a signed-in member (the stand-in server names M2001 "cityhopper") whose gallery holds one picture
        StartSupport.holdMemberSession("M2001");
        Gallery.picture = new File(app.getFilesDir(), "DCIM/Camera/hanriver.jpg");
        Gallery.picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            out.write("a picture of the river".getBytes("UTF-8"));
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);

        Intent open = new Intent(app, TripTalkMainActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Activity feed = StartSupport.launch(open);
        View write = StartSupport.waitFor(feed, R.id.img_add_btn, 15_000);
        assertNotNull("the feed shows no write button", write);
        StartSupport.waitFor(feed, R.id.root, 10_000);
        write.performClick();
        Intent libraryIntent = allowAsked(feed);
        assertNotNull("the write button opens nothing", libraryIntent);
        assertEquals(TripTalkLibraryActivity.class.getName(), libraryIntent.getComponent().getClassName());

        Activity library = StartSupport.launch(libraryIntent);
        StartSupport.waitFor(library, R.id.rv_gallery, 5_000);
        return library;
    }

    /**
     * From the app's start, signed in as member: the feed's menu on the member's post (the row showing
     * post, once the list shows writer), its edit, the place picker's search for Busan, the edit screen.
     */
    private static Activity openEditScreen(String member, String writer, String post) throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.startToMainScreen(app, launcher -> launcher);
        StartSupport.holdMemberSession(member);
        Intent open = new Intent(app, TripTalkMainActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Activity feed = StartSupport.launch(open);
        StartSupport.waitFor(feed, R.id.image_list_icon, 15_000).performClick();
        StartSupport.shownTexts(feed, 10_000, writer);
        View row = TripTalkDeleteTest.rowShowing(feed.getWindow().getDecorView(), post);
        assertNotNull("the feed does not show the member's post", row);
        row.findViewById(R.id.ll_menu_icon).performClick();
        // the menu's buttons take a tap only 800 ms after the device started (ThrottledClickListener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        feed.findViewById(R.id.text_menu_edit_btn).performClick();

        // a post without a picked place goes through the place picker to the edit screen
        Intent placeIntent = StartSupport.awaitNextActivity(feed, 5_000);
        assertNotNull("the menu's edit opens nothing", placeIntent);
        assertEquals(TriptalkPlaceActivity.class.getName(), placeIntent.getComponent().getClassName());
        Activity places = StartSupport.launch(placeIntent);
        // the picker's search lists the cities whose name or country's name holds the text
        ((EditText) places.findViewById(R.id.edit_search)).setText("Busan");
        places.findViewById(R.id.search_start_btn).performClick();
        StartSupport.shownTexts(places, 5_000, "Korea");
        View found = StartSupport.clickableShowing(places.findViewById(R.id.searchList), "Busan");
        assertNotNull("the place search does not list the city", found);
        found.performClick();
        Intent editIntent = StartSupport.awaitNextActivity(places, 5_000);
        assertNotNull("picking a city opens nothing", editIntent);
        assertEquals(TripTalkDetailEditPageActivity.class.getName(), editIntent.getComponent().getClassName());

        return StartSupport.launch(editIntent);
    }

    @Test
    public void uploadKeptAtTheCancelQuestionIsCheckedAgain() throws Exception {
        Application app = StartSupport.prepareApp();
        StartSupport.startToMainScreen(app, launcher -> launcher);
        StartSupport.holdMemberSession("M2001");
        // the write screen hands a video post to the collection, which checks its conversion every 10 s
        Intent open = new Intent(app, TripTalkCollectActivity.class)
                .putExtra("search_place", true).putExtra("isOnlyImagYn", false)
                .putExtra("resultKey", "9005").putExtra("mbrNo_place", "M2001");
        Activity collect = StartSupport.launch(open);
        AwsTransView transfer = collect.findViewById(R.id.awsTransView);
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && transfer.requesting; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the first check got no answer", !transfer.requesting);

        // the upload's cancel button asks first; its cancel keeps the upload
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        collect.findViewById(R.id.image_transfer_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the cancel button asks nothing", question != null && question.isShowing());
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the kept upload is no longer checked", transfer.retryHandler.hasMessages(0));
    }

    @Test
    public void ownPostIsEditedWithANewPlace() throws Exception {
        // the member the stand-in server names M1002 "islandwalker", writer of the Jeju post
        Activity edit = openEditScreen("M1002", "islandwalker", "Jeju sunrise");
        List<String> texts = StartSupport.shownTexts(edit, 10_000, "Jeju sunrise");
        assertTrue("the edit screen does not show the post: " + texts, texts.contains("Jeju sunrise"));
        assertEquals("Busan", ((TextView) edit.findViewById(R.id.textPlace)).getText().toString());
        sendEdit(edit, EDITED);

        // the feed, opened again, lists the post with its new text
        Activity again = StartSupport.launch(new Intent(edit, TripTalkMainActivity.class));
        StartSupport.waitFor(again, R.id.image_list_icon, 15_000).performClick();
        texts = StartSupport.shownTexts(again, 10_000, "islandwalker");
        assertTrue("the feed does not show the edited post: " + texts, texts.stream().anyMatch(t -> t.contains("Sunrise over Haeundae beach")));
        assertTrue("the feed still shows the old text: " + texts, texts.stream().noneMatch(t -> t.contains("Jeju sunrise")));
    }

    @Test
    public void productAddedInTheEditShowsOnThePostsDetail() throws Exception {
        // the member the stand-in server names M1001 "traveller01", writer of the most liked post
        Activity edit = openEditScreen("M1001", "traveller01", "Night market in Myeongdong");
        edit.findViewById(R.id.img_add_item_btn).performClick();
        Intent pickIntent = StartSupport.awaitNextActivity(edit, 5_000);
        assertNotNull("the edit screen's add product button opens nothing", pickIntent);
        assertEquals(TripTalkAddProductActivity.class.getName(), pickIntent.getComponent().getClassName());
        Activity pick = StartSupport.launch(pickIntent);
        ((EditText) pick.findViewById(R.id.edit_search)).setText("serum");
        pick.findViewById(R.id.search_start_btn).performClick();
        StartSupport.shownTexts(pick, 10_000, "Hydrating Serum 50ml");
        pick.findViewById(R.id.add_image_layout).performClick();
        pick.findViewById(R.id.text_next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(edit).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        sendEdit(edit, "Night market in Myeongdong #Seoul");

        // the feed's first cell, the most liked post, opens its detail, which shows the product
        Activity feed = StartSupport.launch(new Intent(edit, TripTalkMainActivity.class));
        StartSupport.waitFor(feed, R.id.root, 15_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        feed.findViewById(R.id.root).performClick();
        Activity detail = StartSupport.launch(shadowOf(feed).getNextStartedActivity());
        List<String> texts = StartSupport.shownTexts(detail, 10_000, "Hydrating Serum 50ml");
        assertTrue("the post's detail does not show the added product: " + texts, texts.contains("Hydrating Serum 50ml"));
    }

    /** Uploads the edit screen's post with text (confirmed) and closes the screen once it says the server kept it. */
    /** Opens the library's camera page and takes a photo: the view that shows it. */
    private static ImageView takePhoto(Activity library) throws InterruptedException {
        library.findViewById(R.id.img_camera_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView taken = library.findViewById(R.id.image_photo_2);
        library.findViewById(R.id.img_camera_btn_icon).performClick();
        // the shutter copies the camera's preview into a picture, saved and shown on the copier's answer
        for (long end = System.currentTimeMillis() + 10_000; taken.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("the shutter shows no photo", View.VISIBLE, taken.getVisibility());
        return taken;
    }

    private static void sendEdit(Activity edit, String text) throws InterruptedException {
        edit.findViewById(R.id.ll_content_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) edit.findViewById(R.id.edit_context)).setText(text);
        edit.findViewById(R.id.text_next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the server keeps the edit; the screen says so (the feed, told of the edit, loads again meanwhile)
        String success = edit.getString(R.string.triptalk_eidt_upload_success);
        AlertDialog done = null;
        for (long end = System.currentTimeMillis() + 10_000; done == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            done = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                    .filter(dialog -> dialog.isShowing() && success.equals(messageOf(dialog))).findFirst().orElse(null);
        }
        assertNotNull("the edit screen does not say the edit was kept", done);
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the edit screen stays open", edit.isFinishing());
    }

    private static String messageOf(Dialog dialog) {
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Plays the system's permission dialog: allows what the screen asks for, until it opens another screen. */
    private static Intent allowAsked(Activity screen) throws InterruptedException {
        for (int step = 0; step < 5; step++) {
            Intent next = StartSupport.awaitNextActivity(screen, 2_000);
            if (next == null || next.getComponent() != null) {
                return next;
            }
            String[] asked = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] allowed = new int[asked.length];
            java.util.Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
            Intent answer = new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", allowed);
            shadowOf(screen).receiveResult(next, Activity.RESULT_OK, answer);
        }
        return null;
    }

    /** The device's media store, holding one picture (the columns the app's media loader reads). */
    public static class Gallery extends ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns._ID: row[i] = 1L; break;
                    case MediaStore.MediaColumns.TITLE: row[i] = "hanriver"; break;
                    case MediaStore.MediaColumns.DATA: row[i] = picture.getAbsolutePath(); break;
                    case MediaStore.MediaColumns.SIZE: row[i] = picture.length(); break;
                    case MediaStore.MediaColumns.DATE_ADDED: row[i] = System.currentTimeMillis() / 1000; break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[i] = "image/jpeg"; break;
                    case MediaStore.MediaColumns.HEIGHT: row[i] = 1080L; break;
                    case MediaStore.MediaColumns.WIDTH: row[i] = 1440L; break;
                    case MediaStore.Files.FileColumns.MEDIA_TYPE: row[i] = (long) MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; break;
                    case MediaStore.Images.ImageColumns.BUCKET_ID: row[i] = "1"; break;
                    case MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME: row[i] = "Camera"; break;
                    default: row[i] = 0L;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
