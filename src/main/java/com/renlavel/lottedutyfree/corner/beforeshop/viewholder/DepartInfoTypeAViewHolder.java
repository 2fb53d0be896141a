/*
 * Drives the departure-information card of the BeforeShop screen. The user picks a depart place
 * and a date and time, and once the DepartSearchItem holds order time info, the card shows
 * order-availability messages, a D-day label and a live hours, minutes and seconds countdown to
 * orderDeadline. View state is read from and written back to the bound DepartSearchItem (selected
 * place, depart date, learn-more expansion), so rebinding a recycled holder shows the user's
 * choices again. The countdown runs as refreshTask on the Handler passed in and reposts itself
 * every refreshIntervalMs until the deadline passes or the card is cleared. The query, guide and
 * recent-order buttons only post events on the default EventBus.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.beforeshop.model.DepartPlace;
import com.renlavel.lottedutyfree.common.data.sub_data.BeforeShop;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.corner.beforeshop.DateTimePickerDialog;
import com.renlavel.lottedutyfree.corner.beforeshop.DepartPlacePicker;
import com.renlavel.lottedutyfree.corner.beforeshop.data.BeforeShopPlaceholder;
import com.renlavel.lottedutyfree.corner.beforeshop.data.BeforeShopSpacer;
import com.renlavel.lottedutyfree.corner.beforeshop.data.SortFilterSection;
import com.renlavel.lottedutyfree.corner.beforeshop.item.DepartSearchItem;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.web.ServerUrls;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DepartInfoTypeAViewHolder extends CornerViewHolder<BeforeShop> {

    @BindView(R.id.btn_query_depart_info)
    TextView btnQueryDepartInfo;
    @BindView(R.id.query_result_container)
    ViewGroup queryResult;
    @BindView(R.id.depart_place_name)
    TextView departPlaceName;
    @BindView(R.id.depart_time)
    TextView departTime;
    @BindView(R.id.text_d_day)
    TextView textDDay;
    @BindView(R.id.depart_info)
    TextView departInfo;
    @BindView(R.id.hours)
    TextView hours;
    @BindView(R.id.mins)
    TextView mins;
    @BindView(R.id.secs)
    TextView secs;
    @BindView(R.id.order_available_message_1)
    TextView orderAvailableMessage1;
    @BindView(R.id.order_available_message_2)
    TextView orderAvailableMessage2;
    @BindView(R.id.order_available_message_3)
    TextView orderAvailableMessage3;

    @BindView(R.id.detail_explain_1)
    TextView detailExplainText1;
    @BindView(R.id.detail_explain_2)
    TextView detailExplainText2;
    @BindView(R.id.detail_explain_3)
    TextView detailExplainText3;

    @BindView(R.id.available_time_desc)
    TextView availableTimeDesc;
    @BindView(R.id.divider_learn_more)
    View dividerLearnMore;
    @BindView(R.id.depart_info_title
    )
    TextView departInfoTitle;
    @BindView(R.id.detail_explain_container)
    ViewGroup detailExplainContainer;
    @BindView(R.id.dashed_line)
    View dahedLine;
    @BindView(R.id.btn_order_time_guide)
    LinearLayout btnOrderTimeGuide;
    @BindView(R.id.learn_more_container)
    ViewGroup learnMoreContainer;
    @BindView(R.id.depart_site_picker)
    FrameLayout btnSelectDepartSite;
    @BindView(R.id.depart_time_picker)
    FrameLayout btnSelectDepartTime;
    @BindView(R.id.img_more_pickup_down)
    ImageView imgMorePickupDown;
    @BindView(R.id.learn_more_guide_image)
    ImageView learnMoreGuideImage;
    @BindView(R.id.learn_more_guide_contents)
    LinearLayout learnMoreGuideContents;

    /**
     * Supplied by the caller; the countdown task runs on it, and startCountdown and stopCountdown
     * do nothing when it is null.
     */
    private Handler handler;
    /**
     * The item from the latest bind; click handlers and the countdown read and change it directly.
     */
    private DepartSearchItem queryState;

    /**
     * Countdown tick period; at 300 ms the seconds digits refresh several times a second, so they
     * change close to each real second boundary.
     */
    private long refreshIntervalMs = 300;

    public DepartInfoTypeAViewHolder(View itemView, Handler handler) {
        super(itemView);

        this.handler = handler;

        dahedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public static CornerViewHolder<BeforeShop> inflateViewHolder(ViewGroup parent, Handler handler) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.listitem_before_shop_depart_info, parent, false);
        return new DepartInfoTypeAViewHolder(rootView, handler);
    }

    @Override
    public void bind(BeforeShop beforeShop, CornerItem cornerItem) {
        // The cornerItem bound here must be a DepartSearchItem, or the cast throws.
        queryState = (DepartSearchItem) cornerItem;
        showDepartInfoTitle(queryState.loginSession);
        if (queryState != null) {
            // default to the first depart place
            if (queryState.selectedPlace == null) {
                ArrayList<DepartPlace> places = queryState.departPlaces;
                // A null or empty place list leaves selectedPlace null, so no place name is set.
                if (places != null && places.size() > 0) {
                    queryState.selectedPlace = queryState.departPlaces.get(0);
                }
            }
            // setDepartDate is called with null whenever no date is stored, before showDepartTime
            // below reads departDate.
            if (queryState.departDate == null) {
                queryState.setDepartDate(null);
            }
            if (queryState.selectedPlace != null) {
                // setDepartPlace also writes selectedPlace back into queryState, so the shown text
                // and the stored place stay in step.
                setDepartPlace(queryState.selectedPlace.dprtArptNm, queryState.selectedPlace);
            }
            showDepartTime(queryState.departDate);
            // A non-null orderTimeInfo marks a finished query: the result block is shown, and
            // otherwise only the available-time description is shown.
            if (queryState.orderTimeInfo != null) {
                showTitleAfterQuery(queryState.loginSession);
                availableTimeDesc.setVisibility(View.GONE);
                queryResult.setVisibility(View.VISIBLE);
                bindQueryResult();
            } else {
                availableTimeDesc.setVisibility(View.VISIBLE);
                queryResult.setVisibility(View.GONE);
                showAvailableTime(queryState.availableTime);
            }
            LoginSession session = queryState.loginSession;
            // For a logged-in member whose name is not to be shown, the departInfo line is also
            // hidden, but only when it is currently visible.
            if (session != null && session.isLogin() && queryState.loginSession.isNotShowName
                    && departInfo.getVisibility() == View.VISIBLE) {
                departInfo.setVisibility(View.GONE);
            }
        }
        // Non-Korean locales get the learn-more guide; its image URL joins the environment prefix,
        // the static host and the domain suffix with a path taken from string resources.
        if (!LocaleManager.isKo()) {
            if (learnMoreContainer != null) {
                learnMoreContainer.setVisibility(View.VISIBLE);
                String img = "https://" + ServerUrls.getDevEnvPrefixAlt() + "static" + ServerUrls.getDomainSuffix() + itemView.getResources().getString(R.string.beforeshop_learn_more_guide_url);
                imageLoader.load(img).into(learnMoreGuideImage);
                // Expansion is restored from queryState, and the arrow is rotated 180 degrees
                // while the guide is open.
                if (queryState.learnMoreExpanded) {
                    learnMoreGuideContents.setVisibility(View.VISIBLE);
                    imgMorePickupDown.setRotation(180);
                } else {
                    learnMoreGuideContents.setVisibility(View.GONE);
                    imgMorePickupDown.setRotation(0);
                }
            }
        }
    }

    private void bindQueryResult() {

        if (queryState.departDate == null) {
            queryState.setDepartDate(null);
        }

        // updateCountdown runs once right away so the digits are filled before the first tick,
        // which startCountdown schedules refreshIntervalMs later.
        if (queryState.showCountdown) {
            showDDay(queryState.dDay);
            updateCountdown();
            startCountdown();
        }

        if (queryState.selectedPlace != null) {
            setDepartPlace(queryState.selectedPlace.dprtArptNm, queryState.selectedPlace);
        }
        showDepartTime(queryState.departDate);

        if (queryState.orderTimeInfo != null) {
            // The order messages depend on the D-day value and orderInterval; the detail text uses
            // ableTime from the same query result.
            showOrderMessage(queryState.dDay, queryState.orderInterval);
            showDetailExplain(queryState.orderTimeInfo.ableTime, queryState.selectedPlace);
        }

        // Hidden by default; the divider is shown only for non-Korean locales that have a
        // learn-more container.
        dividerLearnMore.setVisibility(View.GONE);

        if (!LocaleManager.isKo() && learnMoreContainer != null) {//enable learnmore
            dividerLearnMore.setVisibility(View.VISIBLE);
            learnMoreContainer.setVisibility(View.VISIBLE);
            learnMoreContainer.findViewById(R.id.bottom_padding).setVisibility(View.GONE);
            String img = "https://" + ServerUrls.getDevEnvPrefixAlt() + "static" + ServerUrls.getDomainSuffix() +itemView.getResources().getString(R.string.beforeshop_learn_more_guide_url);
            imageLoader.load(img).into(learnMoreGuideImage);
            if (queryState.learnMoreExpanded) {
                learnMoreGuideContents.setVisibility(View.VISIBLE);
                queryState.learnMoreExpanded = true;
                imgMorePickupDown.setRotation(180);
            } else {
                queryState.learnMoreExpanded = false;
                learnMoreGuideContents.setVisibility(View.GONE);
                imgMorePickupDown.setRotation(0);
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void showAvailableTime(int time) {
        Resources res = itemView.getResources();

        // time fills the format argument of the description, which is then parsed as HTML.
        String text = res.getString(R.string.beforeshop_msg_order_avail_time_description, time);
        Spanned spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
        availableTimeDesc.setText(spanned);

        // A wrong depart place replaces the description with a plain-text message built from
        // departPlaceDesc.
        if (queryState.wrongDepartPlace) {
            String wrongText = res.getString(R.string.beforeshop_wrong_depart_place_desc, queryState.departPlaceDesc);
            availableTimeDesc.setText(wrongText);
        }
    }

    private void setDepartTime(String time) {
        departTime.setText(time);
    }

    private void showDepartTime(Calendar departTime) {
        setDepartTime(DateTimePickerDialog.formatDate(itemView.getContext(), departTime.getTime()));
    }

    @SuppressLint("StringFormatInvalid")
    private void showDepartInfoTitle(LoginSession session) {
        final Resources res = itemView.getResources();
        Spanned title;
        // The member name appears only for a logged-in session that allows showing it; English
        // always passes an empty name.
        if (session != null && session.isLogin() && !session.isNotShowName) {
            String name = "";
            if (!TextUtils.isEmpty(session.getMbrNm())) {
                name = session.getMbrNm();
            }
            if (LocaleManager.isEn()) {
                name = "";
            }
            String titleText = res.getString(R.string.beforeshop_departinfo_title_login, name);
            title = HtmlCompat.fromHtml(titleText, HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else {
            title = HtmlCompat.fromHtml(res.getString(R.string.beforeshop_departinfo_title), HtmlCompat.FROM_HTML_MODE_LEGACY);
        }

        departInfoTitle.setText(title);
    }

    /**
     * Follows the same name rules as showDepartInfoTitle but uses the after-query title strings.
     */
    private void showTitleAfterQuery(LoginSession session) {
        final Resources res = itemView.getResources();
        Spanned title;
        if (session != null && session.isLogin() && !session.isNotShowName) {
            String name = "";
            if (!TextUtils.isEmpty(session.getMbrNm())) {
                name = session.getMbrNm();
            }
            if (LocaleManager.isEn()) {
                name = "";
            }
            String titleText = res.getString(R.string.beforeshop_departinfo_title_login_after_query, name);
            title = HtmlCompat.fromHtml(titleText, HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else {
            title = HtmlCompat.fromHtml(res.getString(R.string.beforeshop_departinfo_title_after_query), HtmlCompat.FROM_HTML_MODE_LEGACY);
        }

        departInfoTitle.setText(title);
    }

    private void setDepartPlace(String place, DepartPlace departPlace) {
        queryState.selectedPlace = departPlace;
        departPlaceName.setText(place);
    }

    @SuppressLint("StringFormatInvalid")
    private void showDetailExplain(int time, DepartPlace departPlace) {
        detailExplainContainer.setVisibility(View.VISIBLE);
        Resources resources = itemView.getResources();
        String timeText = "";
        // English strings get an empty time argument; other locales get ableTime as digits.
        if (!LocaleManager.isEn()) {
            timeText = "" + time;
        }
        String text1 = resources.getString(R.string.beforeshop_detail_explain1, timeText);
        String text2 = resources.getString(R.string.beforeshop_detail_explain2, timeText);
        String text3 = resources.getString(R.string.beforeshop_detail_explain3);
        detailExplainText1.setText(HtmlCompat.fromHtml(text1, HtmlCompat.FROM_HTML_MODE_LEGACY));
        detailExplainText2.setText(HtmlCompat.fromHtml(text2, HtmlCompat.FROM_HTML_MODE_LEGACY));
        detailExplainText3.setText(HtmlCompat.fromHtml(text3, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    private void showOrderMessage(String holiday, long interval) {

        int intervalHoliday = 0;

        // A null or non-numeric holiday value makes parseInt throw, leaving intervalHoliday at 0,
        // so the short-time or not-available branch is used.
        try {
            intervalHoliday = Integer.parseInt(holiday);
        } catch (Exception ignored) {
        }

        Resources resources = itemView.getResources();

        orderAvailableMessage3.setText(HtmlCompat.fromHtml(resources.getString(R.string.beforeshop_avail_order_message3), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // Example: holiday "3" gives the available messages; "0" with a positive interval gives
        // the short-time messages; "0" with interval 0 gives the not-available messages.
        if (intervalHoliday > 0) {
            orderAvailableMessage1.setText(R.string.beforeshop_avail_order_message1);
            orderAvailableMessage2.setText(R.string.beforeshop_avail_order_message2);
        } else {
            if (interval > 0) {
                orderAvailableMessage1.setText(R.string.beforeshop_short_time_order_message1);
                orderAvailableMessage2.setText(R.string.beforeshop_short_time_order_message2);
            } else {
                orderAvailableMessage1.setText(R.string.beforeshop_not_avail_order_message1);
                orderAvailableMessage2.setText(R.string.beforeshop_not_avail_order_message2);
            }
        }

    }

    private void showDDay(String dDay) {
        // A D-day of "0" shows just "D"; any other value, such as "3", is shown as given.
        if ("0".equals(dDay)) {
            textDDay.setText("D");
        } else {
            textDDay.setText(dDay);
        }
    }

    private void showDepartSiteDialog() {
        // With no places there is nothing to pick, so no dialog opens.
        if (queryState.departPlaces != null && queryState.departPlaces.size() > 0) {
            DepartPlacePicker picker = new DepartPlacePicker(itemView.getContext(), queryState.departPlaces, queryState.selectedPlace);
            picker.setOnPlaceSelectedListener(new DepartPlacePicker.OnPlaceSelectedListener() {
                @Override
                public void onPlaceSelected(String place, DepartPlace departPlace) {
                    setDepartPlace(place, departPlace);
                }
            });
            picker.showPicker();
        }
    }

    public void startCountdown() {
        if (handler != null) {
            // Removing first keeps repeated binds from stacking several copies of refreshTask on
            // the handler.
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, refreshIntervalMs);
        }
    }

    public void stopCountdown() {
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    private void updateCountdown() {
        // Covers ticks that arrive after the item no longer shows a countdown.
        if (!queryState.showCountdown) {
            stopCountdown();
            return;
        }

        Date current = Calendar.getInstance().getTime();
        // Milliseconds left until orderDeadline, clamped to 0 once it has passed.
        long orderTimeOut = queryState.orderDeadline - current.getTime();

        if (orderTimeOut < 0) {
            orderTimeOut = 0;
        }

        // At the deadline the ticks stop and the messages are redrawn with interval 0, which gives
        // the not-available text unless the D-day is positive.
        if (orderTimeOut == 0) {
            stopCountdown();
            showOrderMessage(queryState.dDay, 0);
        }

        // Example: 3,725,000 ms left is 3725 s, which gives 5 s and 62 min, shown as 01:02:05;
        // hours are not capped, so 100 or more hours print three digits.
        long timeMills = orderTimeOut / 1000;
        long second = timeMills % 60;
        long minutes = timeMills / 60;
        long classMin = (minutes) % 60;
        long classHour = minutes / 60;

        hours.setText(String.format(Locale.ENGLISH, "%02d", classHour));
        mins.setText(String.format(Locale.ENGLISH, "%02d", classMin));
        secs.setText(String.format(Locale.ENGLISH, "%02d", second));
    }

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Reposting before updating lets stopCountdown inside updateCountdown remove this very
            // post at the deadline; in the other order the loop would keep running.
            handler.postDelayed(this, refreshIntervalMs);
            updateCountdown();
        }
    };


    @OnClick(R.id.depart_time_picker)
    public void onClickDepartTime() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(itemView.getContext());
        // The picker starts at the stored depart date, or at the current time when none is set.
        Calendar departTime = queryState.departDate;
        if (departTime == null) {
            departTime = Calendar.getInstance();
        }
        dialog.updatePickers(departTime);
        dialog.show();

        dialog.setDateTimeListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(int year, int month, int dayOfMonth, int hour, int minute, Date date) {

            }
        });

        dialog.setStringListener(new DateTimePickerDialog.OnDateStringListener() {
            @Override
            public void onDateStringSet(String date, Date departDate) {
                // The outer field is named explicitly because the local departTime Calendar of
                // onClickDepartTime hides it inside this listener.
                DepartInfoTypeAViewHolder.this.departTime.setText(date);
                queryState.setDepartDate(departDate);
            }
        });
    }

    @OnClick({R.id.btn_clear_depart_place_time, R.id.btn_reset})
    public void onClickClear() {
        // Clearing place, date and orderTimeInfo in queryState makes the next bind show the empty,
        // not-yet-queried state.
        queryState.departDate = null;
        queryState.selectedPlace = null;
        departPlaceName.setText("");
        departTime.setText("");
        queryResult.setVisibility(View.GONE);
        // Removes every pending callback and message on the handler, which also stops refreshTask.
        handler.removeCallbacksAndMessages(null);
        availableTimeDesc.setVisibility(View.VISIBLE);
        dividerLearnMore.setVisibility(LocaleManager.isKo() ? View.GONE : View.VISIBLE);
        detailExplainContainer.setVisibility(View.GONE);

        queryState.orderTimeInfo = null;

        // The title uses the application's current login session, not the one stored in
        // queryState.
        showDepartInfoTitle(LotteApplication.getInstance().getLoginSession());
    }

    @OnClick(R.id.btn_order_time_guide)
    public void onClickOderTimeGuide() {

        // Only posts a new SortFilterSection event; any handling is left to EventBus subscribers.
        EventBus.getDefault().post(new SortFilterSection());
    }

    @OnClick(R.id.btn_query_depart_info)
    public void onClickQueryDepartInfo() {
        // No query runs here; a new BeforeShopSpacer event is posted for subscribers.
        EventBus.getDefault().post(new BeforeShopSpacer());
    }

    @OnClick(R.id.btn_recent_order)
    public void onClickRecentDepartInfo() {
        EventBus.getDefault().post(new BeforeShopPlaceholder());
    }

    @OnClick(R.id.depart_site_picker)
    public void onClickDepartSite() {
        showDepartSiteDialog();
    }

    @OnClick(R.id.see_details)
    public void onClickSeeDetails() {

        // The customer-service contents page URL is built from the base URL plus a fixed path and
        // posted as a QueryParam event.
        String  url = ServerUrls.buildBaseUrl(itemView.getContext(), false, true) +
                "/customer/csContents?prmr=01&scnd=05";

        EventBus.getDefault().post(new QueryParam(url));
    }

    @OnClick({R.id.btn_learn_more_guide})
    public void onLearnMoreClick(View v) {
        if (v.getId() == R.id.btn_learn_more_guide) {
            // Toggles the guide and stores the new state in queryState so that a rebind keeps it.
            if (learnMoreGuideContents.getVisibility() == View.GONE) {
                learnMoreGuideContents.setVisibility(View.VISIBLE);
                queryState.learnMoreExpanded = true;
                imgMorePickupDown.setRotation(180);
            } else {
                learnMoreGuideContents.setVisibility(View.GONE);
                queryState.learnMoreExpanded = false;
                imgMorePickupDown.setRotation(0);
            }
        }
    }
}
