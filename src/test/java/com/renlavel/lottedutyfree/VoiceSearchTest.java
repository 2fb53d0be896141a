/*
 * Opens the search screen through openSearchScreen, which also registers a recognition service
 * with the shadow package manager and grants RECORD_AUDIO. Each test then taps the voice button
 * and answers the recorded permission request by calling onRequestPermissionsResult itself. The
 * first test feeds recognised words through the shadow recognizer and polls for the result screen.
 * The second sets a Chinese language and follows the chain from the phone-state request to the
 * microphone request. The two fields capture the static language settings when the test instance
 * is made, and clearKey writes them back after each test.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

import com.renlavel.lottedutyfree.common.define.Language;
import com.renlavel.lottedutyfree.search.SearchActivity;
import com.renlavel.lottedutyfree.search.SearchResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice search: the search screen's microphone button asks for the microphone; once granted, the
 * voice dialog listens through the device's speech recognizer, and the text the recognizer hands
 * back (its onResults callback) is searched: the result screen lists the matching product.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {

    /**
     * Read when JUnit builds the test instance, before any test body runs, so these hold the
     * values in place before the Chinese test replaces them.
     */
    private final String language = LotteApplication.language;
    private final Language currentLanguage = LotteApplication.currentLanguage;

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        // The language settings are static, so without restoring them the zh / CHINA_KR choice
        // would carry over into later tests in the same JVM.
        LotteApplication.language = language;
        LotteApplication.currentLanguage = currentLanguage;
    }

    @Test
    public void recognisedWordIsSearched() throws Exception {
        Activity search = openSearchScreen();
        // The test requires this click to record a permission request whose first entry is
        // RECORD_AUDIO.
        search.findViewById(R.id.search_voice_btn).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(search).getLastRequestedPermission();
        assertNotNull("the voice button asked for no permission", asked);
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        // Robolectric does not answer permission requests itself, so the test hands the activity a
        // grant for the recorded request code.
        search.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // The shadow keeps the most recently created recognizer; null means the granted permission
        // led to no listening.
        SpeechRecognizer listening = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertNotNull("the voice dialog started no recognizer", listening);
        Bundle heard = new Bundle();
        ArrayList<String> words = new ArrayList<>();
        words.add("serum");
        // RESULTS_RECOGNITION is the key a recognizer's onResults bundle uses for its candidate
        // texts; here there is one candidate, "serum".
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, words);
        shadowOf(listening).triggerOnResults(heard);

        Intent result = null;
        // Polls for up to 10 s, idling the main looper on each 20 ms pass, until an explicit
        // intent appears.
        for (long end = System.currentTimeMillis() + 10_000; result == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(search).getNextStartedActivity();
            // intents the screen hands to the system (no component) are passed over
            result = next != null && next.getComponent() != null ? next : null;
        }
        assertNotNull("the recognised word opened no result screen", result);
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        // shownTexts waits up to 10 s for the product name and returns the texts it saw, which are
        // printed if the assertion fails.
        List<String> texts = StartSupport.shownTexts(StartSupport.launch(result), 10_000, "Hydrating Serum 50ml");
        assertTrue("the results of the spoken word do not list the serum: " + texts, texts.contains("Hydrating Serum 50ml"));
    }

    /**
     * In Chinese (the Korean site's, whose voice search runs on the platform recognizer) the voice
     * button first asks for the phone state; its answer goes on to the microphone, whose answer
     * starts the voice dialog's recognizer.
     */
    @Test
    public void chineseVoiceButtonAsksThePhoneStateThenListens() throws Exception {
        Activity search = openSearchScreen();
        // READ_PHONE_STATE is granted in advance, yet the test still expects the button to request
        // it.
        shadowOf(search.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Set after openSearchScreen returns and before the click.
        LotteApplication.language = "zh";
        LotteApplication.currentLanguage = Language.CHINA_KR;

        search.findViewById(R.id.search_voice_btn).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(search).getLastRequestedPermission();
        assertNotNull("the voice button asked for no permission", asked);
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        // Answering the phone-state request with a grant must lead on to the microphone request.
        search.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // The request read again here is the newer one, made after the phone-state answer.
        asked = shadowOf(search).getLastRequestedPermission();
        assertEquals("the phone state answer did not go on to the microphone", Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        search.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // A non-null recognizer after the second grant shows the chain reached the voice dialog.
        assertNotNull("the voice dialog started no recognizer", ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    /** The search screen opened by the main screen's search button, on a device with a speech recognition service and the microphone granted. */
    private static Activity openSearchScreen() throws Exception {
        Activity home = StartSupport.openMainScreen();
        home.findViewById(R.id.btn_search).performClick();
        // Takes the intent the search button started; null means the tap opened nothing.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull("the main screen's search button opened nothing", open);
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        Activity search = StartSupport.launch(open);
        // waitFor returns the view, or null if it is not shown within 10 s.
        assertNotNull("the search screen shows no voice button", StartSupport.waitFor(search, R.id.search_voice_btn, 10_000));

        // Registers a service with an intent filter for RecognitionService.SERVICE_INTERFACE;
        // SpeechRecognizer.isRecognitionAvailable looks for services matching that action.
        ComponentName recognizer = new ComponentName("com.example.speech", "com.example.speech.RecognizerService");
        shadowOf(search.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(search.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        // Grants the microphone at application level, so permission checks made through the app
        // find it granted.
        shadowOf(search.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        return search;
    }
}
