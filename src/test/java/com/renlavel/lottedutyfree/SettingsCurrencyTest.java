/*
 * Follows the main screen's settings link to the settings screen and finds the language and
 * currency row by its title. It taps the row and finds the region sheet, a DialogFragment tagged
 * with that same title. It picks whichever of KRW and USD differs from the current currency and
 * taps that option. It then checks that the main screen is restarted, that deviceType holds the
 * new crc code, and that the shop's crc cookie has it too. rowTitled scans the settings list, and
 * optionShowing lays out the sheet before searching it.
 */
package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.CookieUtil;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;

import app.config.LocaleManager;
import app.link.LinkMover;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Currency: the settings screen's language and currency row opens the region sheet with the
 * server's languages and currencies; choosing a currency other than the language's own keeps it
 * (the app's currency and the shop's crc cookie) and restarts the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsCurrencyTest {

    /**
     * The currency is reset to the current language's own crc, so the next test starts with the
     * language's default currency.
     */
    @After
    public void clearKey() {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        // the currency lives in a static, which outlasts the test
        LocaleManager.setCrc(LotteApplication.currentLanguage.getCrcCode());
    }

    @Test
    public void choosingAnotherCurrencyKeepsItAndRestartsTheMainScreen() throws Exception {
        Activity home = StartSupport.openMainScreen();
        LinkMover.openUrl(home, "https://localhost/kor/mypage/getSetting");
        Activity settings = StartSupport.launch(shadowOf(home).getNextStartedActivity());
        String title = settings.getString(R.string.setting_tag_language);
        View row = null;
        // The list fills in asynchronously, so the scan is retried up to 250 times, 20 ms apart.
        for (int i = 0; i < 250 && row == null; i++) {
            row = rowTitled(settings, title);
            Thread.sleep(20);
        }
        assertNotNull("the settings list shows no language and currency row", row);
        row.findViewById(R.id.fl_tag_txt_hover).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The sheet is looked up by fragment tag, which is the same text as the row's title.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag(title);
        assertNotNull("the row opened no region sheet", sheet);
        String own = LocaleManager.getCrc();
        // The choice always differs from the current currency: "krw" (case ignored) gives USD, and
        // anything else, for example USD, gives KRW.
        String wanted = "KRW".equalsIgnoreCase(own) ? "USD" : "KRW";
        // The name must match the option's label in the sheet exactly, since clickableShowing
        // looks up the option by this text.
        String wantedName = "KRW".equals(wanted) ? "Korean Won" : "US Dollar";
        View option = optionShowing(sheet.requireView(), wantedName);
        assertNotNull("the sheet lists no " + wantedName, option);
        Thread.sleep(510); // the app ignores a tap within 500 ms of the previous one
        option.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity removes and returns the intent that the settings screen started;
        // a restart is expected from the currency choice.
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertNotNull("choosing a currency restarted nothing", restart);
        assertEquals(MainViewPagerActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(wanted, LotteApplication.deviceType.getCrcCode());
        // The cookie on the static domain is compared ignoring case, unlike the crc code above.
        assertTrue(wanted.equalsIgnoreCase(CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "crc")));
    }

    /**
     * Makes one pass over the adapter's rows, scrolling to each so its holder is bound, and
     * returns the item view whose R.id.title text equals title. It returns null if the list or
     * adapter is missing or no row matches.
     */
    private static View rowTitled(Activity activity, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.list);
        int rows = list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = 0; position < rows; position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            TextView text = holder == null ? null : holder.itemView.findViewById(R.id.title);
            if (text != null && title.contentEquals(text.getText())) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The sheet's option row showing name. */
    private static View optionShowing(View sheet, String name) {
        // The sheet's view gets a fixed 1080 by 1920 size and layout, so its children have sizes
        // and positions before clickableShowing searches them.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 1080, 1920);
        return StartSupport.clickableShowing(sheet, name);
    }
}
