/*
 * Checks the main screen's locale dialog for two cases. In the first, choosing a language saves it
 * and restarts the main screen with a langChange flag. In the second, choosing the currency
 * already in use only closes the dialog. Both tests read rows by the LangInfo or CrcInfo tag each
 * dialog row carries. They also record the language or currency before changing it, so the after
 * hook can put the process-wide values back.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.CookieUtil;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.home.data.sub_data.CrcInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.LangInfo;
import com.renlavel.lottedutyfree.home.locale.FullScreenDialogFragment;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Language change: the main screen's locale button opens the locale dialog with the server's
 * languages; choosing another one saves it and restarts the main screen in that language.
 */
@RunWith(RobolectricTestRunner.class)
public class LocaleChangeTest {

    /**
     * Language code held before the test, or null if the test never read it; the after hook
     * restores it only when set.
     */
    private String before;
    /**
     * Currency code held before the test, or null if this test did not change it.
     */
    private String crcBefore;

    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        // the language lives in statics and the default locale, which outlast the test
        if (before != null) {
            LocaleManager.changeLanguage(RuntimeEnvironment.getApplication(), before);
        }
        if (crcBefore != null) {
            LocaleManager.changeCrc(crcBefore);
        }
    }

    @Test
    public void choosingAnotherLanguageSavesItAndReloadsTheMainScreen() throws Exception {
        Activity home = StartSupport.openMainScreen();
        before = LotteApplication.currentLanguage.getLangCode();

        home.findViewById(R.id.btn_locale).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FullScreenDialogFragment dialog = (FullScreenDialogFragment) ((FragmentActivity) home)
                .getSupportFragmentManager().findFragmentByTag("locale_dialog");
        assertNotNull("the locale button opened no locale dialog", dialog);
        ViewGroup languages = dialog.getContent().getView().findViewById(R.id.locale_language_container);
        View korean = null;
        // Keeps the last row whose language code is ko, ignoring case; the cast assumes every
        // row's tag is a LangInfo.
        for (int i = 0; i < languages.getChildCount(); i++) {
            LangInfo info = (LangInfo) languages.getChildAt(i).getTag();
            if ("ko".equalsIgnoreCase(info.langCd)) {
                korean = languages.getChildAt(i);
            }
        }
        assertNotNull("the dialog lists no Korean", korean);
        // Checked after the lookup: with Korean already active, clicking it would not test a
        // change.
        assertFalse("the main screen started in Korean already", "ko".equalsIgnoreCase(before));
        korean.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent reload = shadowOf(home).getNextStartedActivity();
        assertNotNull("choosing a language reloaded nothing", reload);
        assertEquals(MainViewPagerActivity.class.getName(), reload.getComponent().getClassName());
        assertTrue("the main screen is not told of the language change", reload.getBooleanExtra("langChange", false));
        // the reloaded app reads the language from the saved setting and the lang_mc cookie
        assertEquals("ko", StringUtils.getDeviceInfoString(home, "deviceinfo_language").toLowerCase());
        assertTrue(CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "lang_mc").toLowerCase().startsWith("ko"));
        assertEquals("ko", LotteApplication.currentLanguage.getLangCode().toLowerCase());
    }

    /**
     * The currency in use, here not the language's own, is chosen again: the dialog closes and
     * nothing restarts.
     */
    @Test
    public void choosingTheCurrencyInUseClosesTheDialogWithoutARestart() throws Exception {
        Activity home = StartSupport.openMainScreen();
        crcBefore = LotteApplication.deviceType.getCrcCode();
        // Picks a currency that is not the language's own: USD when the language's currency is
        // KRW, KRW otherwise. The dialog then has an in-use choice that differs from the default.
        String inUse = "KRW".equalsIgnoreCase(LotteApplication.currentLanguage.getCrcCode()) ? "USD" : "KRW";
        LocaleManager.changeCrc(inUse);

        home.findViewById(R.id.btn_locale).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FullScreenDialogFragment dialog = (FullScreenDialogFragment) ((FragmentActivity) home)
                .getSupportFragmentManager().findFragmentByTag("locale_dialog");
        assertNotNull("the locale button opened no locale dialog", dialog);
        ViewGroup currencies = dialog.getContent().getView().findViewById(R.id.locale_currency_container);
        View row = null;
        for (int i = 0; i < currencies.getChildCount(); i++) {
            if (inUse.equalsIgnoreCase(((CrcInfo) currencies.getChildAt(i).getTag()).crcCd)) {
                row = currencies.getChildAt(i);
            }
        }
        assertNotNull("the dialog lists no " + inUse, row);
        // Drains every activity the start already launched, so the assertNull after the click sees
        // only what the click itself starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull("choosing the currency in use restarted the app", shadowOf(home).getNextStartedActivity());
        // The in-use currency must still be set after the click, since choosing it again changes
        // nothing.
        assertEquals(inUse, LotteApplication.deviceType.getCrcCode());
        // isAdded turns false once the fragment is dismissed and removed from its manager.
        assertFalse("the dialog stayed open", dialog.isAdded());
    }
}
