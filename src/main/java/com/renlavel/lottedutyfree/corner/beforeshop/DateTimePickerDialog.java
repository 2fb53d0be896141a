/*
 * Dialog that lets the user pick a date and a time in five-minute steps and reports the result
 * through two optional listeners. The constructor inflates the layout, binds the pickers with
 * ButterKnife and relabels the time picker's minute spinner to twelve values, 00, 05 … 55. Because
 * of that, the picker's minute value is a step index from 0 to 11, not real minutes. updatePickers
 * converts a Calendar into that index, rounding up. onBtnConfirmClicked multiplies the index by 5
 * before building the Calendar, Date and formatted string it sends to the listeners.
 */
package com.renlavel.lottedutyfree.corner.beforeshop;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.os.ConfigurationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.util.FileLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateTimePickerDialog extends AppCompatDialog {

    private static final String TAG = DateTimePickerDialog.class.getSimpleName();

    @BindView(R.id.date_picker)
    DatePicker datePicker;
    @BindView(R.id.time_picker)
    TimePicker timePicker;

    private OnDateTimeSetListener dateTimeListener;
    private OnDateStringListener stringListener;

    public DateTimePickerDialog(Context context) {
        super(context);
        initViews();
    }

    public static String formatDate(Context context, Date date) {
        // The first locale of the context's current configuration drives both the pattern choice
        // and the formatting.
        Configuration config = context.getResources().getConfiguration();
        Locale loc = ConfigurationCompat.getLocales(config).get(0);
        SimpleDateFormat sdf = new SimpleDateFormat(getDatePattern(loc), loc);
        return sdf.format(date);
    }

    public static String getDatePattern(Locale loc) {
        String datePattern;
        Log.d(TAG, "locale.getLanguage:" + loc.getLanguage());
        // Only the language is compared, case-insensitively, so every English locale (US, GB and
        // others) gets the month-first pattern and all other languages get the year-first one;
        // both use 24-hour time.
        if (loc.getLanguage().equalsIgnoreCase("EN")) {
            datePattern = "MM. dd. yyyy. HH:mm";
        } else {
            datePattern = "yyyy. MM. dd. HH:mm";
        }
        return datePattern;
    }

    private void initViews() {
        // requestWindowFeature has to come before setContentView, and ButterKnife.bind needs the
        // content view in place, so setupMinutePicker can only run after both.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.before_shop_date_time);
        ButterKnife.bind(this);
        setupMinutePicker();
    }

    public void updatePickers(Calendar calendar) {

        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setIs24HourView(true);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        // the minute picker shows 5-minute steps, so round up to the next step
        min = min / 5;
        // At 10:23 the index is 4 with remainder 3, so it becomes 5, shown as 25. At 10:57 the
        // index goes from 11 to 12, wraps to 0 and moves the hour to 11. At 23:58 the hour also
        // wraps to 0 and the date picker moves to the next day, using a clone so the caller's
        // calendar is not changed. An exact step such as 10:25 keeps index 5.
        if ((calendar.get(Calendar.MINUTE) % 5 > 0)) {
            if (++min > 11) {
                min = 0;
                if (++hour > 23) {
                    hour = 0;
                    Calendar next = (Calendar) calendar.clone();
                    next.add(Calendar.DAY_OF_MONTH, 1);
                    datePicker.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
                }
            }
        }
        // setHour and setMinute exist only from API 23; older releases use the deprecated
        // current-hour setters with the same values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(hour);
            timePicker.setMinute(min);
        } else {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(min);
        }
    }

    public void setStringListener(OnDateStringListener listener) {
        this.stringListener = listener;
    }

    /**
     * Looks up the platform's internal minute NumberPicker by resource id and limits it to indices
     * 0 to 11 with five-minute labels. If the id is not found or the view is not a NumberPicker,
     * the exception is only logged.
     */
    public void setupMinutePicker() {
        try {
            int minuteId = Resources.getSystem().getIdentifier("minute", "id", "android");
            NumberPicker npMin = (NumberPicker) timePicker.findViewById(minuteId);
            npMin.setMinValue(0);
            npMin.setMaxValue(11);
            List<String> strOfMinutes = new ArrayList<>();
            for (int i = 0; i < 60; i += 5) {
                strOfMinutes.add(String.format("%02d", i));
            }

            npMin.setDisplayedValues(strOfMinutes.toArray(new String[strOfMinutes.size()]));
        } catch (Exception ex) {
            FileLogger.logDebug(TAG, "exception = " + ex.toString());
        }

    }

    public void setDateTimeListener(OnDateTimeSetListener dateTimeListener) {
        this.dateTimeListener = dateTimeListener;
    }

    @OnClick(R.id.btn_cancel)
    public void onBtnCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {

        int year = datePicker.getYear();
        int month = datePicker.getMonth();
        int dayOfMonth = datePicker.getDayOfMonth();

        int hour = 0;
        int min = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hour = timePicker.getHour();
            min = timePicker.getMinute();
        } else {
            hour = timePicker.getCurrentHour();
            min = timePicker.getCurrentMinute();
        }
        // Turns the step index back into minutes, so index 7 gives 35.
        min = min * 5;

        Calendar calendar = Calendar.getInstance();
        // Only year to minute are overwritten; seconds and milliseconds stay as read from the
        // current clock by Calendar.getInstance.
        calendar.set(year, month, dayOfMonth, hour, min);
        // Both listeners are optional and are called in this order with the same instant; the
        // dialog closes whether or not either one is set.
        if (dateTimeListener != null) {
            dateTimeListener.onDateTimeSet(year, month, dayOfMonth, hour, min, calendar.getTime());
        }
        if (stringListener != null) {
            stringListener.onDateStringSet(formatDate(getContext(), calendar.getTime()), calendar.getTime());
        }
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sets the window to full width and content height each time the dialog starts; getWindow
        // can return null, hence the check.
        Window win = getWindow();
        if (win != null) {
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    public interface OnDateTimeSetListener {

        /**
         * month is zero-based as read from DatePicker, and minute is already a multiple of 5.
         */
        void onDateTimeSet(int year, int month, int day, int hour, int minute, Date date);
    }

    public interface OnDateStringListener {
        void onDateStringSet(String date, Date pureDate);
    }
}
