/*
 * Shows a departure-info list item: the customer name, departure airport and date, days left,
 * order-availability messages and a live countdown to the order deadline. bindView copies
 * everything from the BeforeShopDepartInfo model, and the dialogs opened by clicks write their
 * choices back into that same model, so a later rebind shows them. The countdown runs on the
 * Handler passed in: startTimer posts updateRunnable, which reposts itself every DELAY_TIME ms and
 * redraws hours, minutes and seconds through three DigitHolders until the model's endTime passes.
 * The order-time guide and query clicks only post events on the default EventBus.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.BeforeShop;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.corner.beforeshop.model.DepartPlace;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerItemViewHolder;
import com.renlavel.lottedutyfree.corner.beforeshop.DateTimePickerDialog;
import com.renlavel.lottedutyfree.corner.beforeshop.DepartPlaceDialogController;
import com.renlavel.lottedutyfree.corner.beforeshop.event.OrderTimeGuideClickEvent;
import com.renlavel.lottedutyfree.corner.beforeshop.event.QueryDepartInfoClickEvent;
import com.renlavel.lottedutyfree.corner.beforeshop.model.BeforeShopDepartInfo;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 출국 정보 및 남은 주문 가능 시간 뷰홀더
 */
public class DepartInfoTypeBViewHolder extends CornerItemViewHolder<BeforeShop> {

	private final static String TAG = DepartInfoTypeBViewHolder.class.getSimpleName();


	private static final long HOUR_IN_MILLIS = 1000 * 60 * 60;
	private static final long DAY_IN_MILLIS = HOUR_IN_MILLIS * 24;

    /**
     * Item bound last; the click handlers and the timer read and write it, so bindView must have
     * run before any of them.
     */
    private BeforeShopDepartInfo model;

	@BindView(R.id.text_customer_name)
	TextView textCustomerName;
	@BindView(R.id.text_depart_place)
	TextView textDepartPlace;
	@BindView(R.id.text_depart_date)
	TextView textDepartDate;
	@BindView(R.id.text_d_day)
	TextView textDDay;

    @BindView(R.id.tv_depart_info_title)
    TextView textDepartInfoTitle;
	@BindView(R.id.bfshop_order_available_message)
	TextView orderAvailableMessage;

    @BindView(R.id.image_guide)
    ImageView learnMoreGuideImage;
    @Nullable
    @BindView(R.id.learn_more_container)
    ViewGroup learnMoreContainer;
    @Nullable
    @BindView(R.id.beforeshop_learnmore_conents_container)
    LinearLayout learnMoreGuideContents;

	@BindView(R.id.dahed_line)
	View dahedLine;

	@BindView(R.id.detail_explain_text1)
	TextView detailExplainText1;
	@BindView(R.id.detail_explain_text2)
	TextView detailExplainText2;
	@BindView(R.id.detail_explain_text3)
	TextView detailExplainText3;

    @BindView(R.id.divider_learn_more)
    View dividerLearnMore;

    //=========================================================================================
    //	Time Object for CountDown Timer
    //=========================================================================================
	DigitHolder hours;
	DigitHolder mins;
	DigitHolder secs;

	/**
	 * Handler supplied by the caller; when it is null, startTimer and stopTimer do nothing and the
	 * countdown keeps the value drawn at bind.
	 */
	private Handler handler;
	/**
	 * Refresh period in ms; at 300 ms the seconds digit is redrawn about three times a second, so
	 * it lags a real tick by at most 0.3 s.
	 */
	private long DELAY_TIME = 300L; //타이머 갱신 시간
	private boolean initTime = false;

	public DepartInfoTypeBViewHolder(View itemView, Handler handler) {
		super(itemView);
		this.handler = handler;

		// Each timer group is an included view with its own digit_01 and digit_02, so each
		// DigitHolder binds its own pair.
		hours = new DigitHolder(itemView.findViewById(R.id.timer_hours));
		mins = new DigitHolder(itemView.findViewById(R.id.timer_mins));
		secs = new DigitHolder(itemView.findViewById(R.id.timer_secs));

		dahedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}



	/**
	 * Casts the item to BeforeShopDepartInfo, so only items of that type may be bound here. The
	 * calendar is created on first bind, and the countdown starts only when the model's time is
	 * initialised. The learn-more section shows only outside Korean and restores its open state
	 * from the model, so each item keeps its own state when holders are reused.
	 */
	@Override
	public void bindView(BeforeShop beforeShop, CornerItem item) {
        model = (BeforeShopDepartInfo) item;

		if(model.calendar == null) {
			model.initCalendar();
		}

        if(model.initTime) {
            setRemainDay(model.remainDay);
            updateRemainTime();
            startTimer();
        }

        setCustomerName(model.session);

        if(model.selectedPlace != null) {
            setDepartSite(model.selectedPlace.dprtArptNm, model.selectedPlace);
        } else {
            textDepartPlace.setText(null);
        }
        setDepartDate(model.calendar);

        String departTitle = itemView.getResources().getString(R.string.beforeshop_remain_time_left_to_order);
        textDepartInfoTitle.setText(HtmlCompat.fromHtml(departTitle, HtmlCompat.FROM_HTML_MODE_LEGACY));

		if(model.orderAvailable != null) {
			setOrderAvailableMessage(model.remainDay, model.remainTime);
			setDetailExplainMessage(model.orderAvailable.ableTime, model.selectedPlace);
		}

		// 더 알아보기 영역은 국문을 제외한 언어에서만 노출
        if(!LocaleManager.isKo() && learnMoreContainer != null){

			dividerLearnMore.setVisibility(View.VISIBLE);
			learnMoreContainer.setVisibility(View.VISIBLE);
			learnMoreContainer.findViewById(R.id.bottom_padding).setVisibility(View.GONE);

			glideManager.load(itemView.getResources().getString(R.string.beforeshop_learn_more_guide_url)).into(learnMoreGuideImage);

			if(model.isOpenLearnMoreGuide) {
				learnMoreGuideContents.setVisibility(View.VISIBLE);
                model.isOpenLearnMoreGuide = true;
			}else {
                model.isOpenLearnMoreGuide = false;
				learnMoreGuideContents.setVisibility(View.GONE);
			}
        }
	}

	/**
	 * Fills three explanation lines from HTML string resources. The first line needs
	 * model.selectedPlace to be set, because it formats the tab explanation looked up by airport
	 * code together with the airport name. In English the second line leaves out the ableTime
	 * argument.
	 */
	@SuppressLint("StringFormatInvalid")
	private void setDetailExplainMessage(int ableTime, DepartPlace departSite) {
		Resources resources = itemView.getResources();

		CharSequence explain2;

		Spanned explain1 = HtmlCompat.fromHtml(resources.getString(R.string.beforeshop_detail_explain1, model.getTabInfo(model.selectedPlace.dprtArptCd).explainText, model.selectedPlace.dprtArptNm) , HtmlCompat.FROM_HTML_MODE_LEGACY);
		detailExplainText1.setText(explain1);

		// 영문은 주문 가능 시간 없이 표시
		if(LocaleManager.isEn()){
			detailExplainText2.setText(HtmlCompat.fromHtml(resources.getString(R.string.beforeshop_detail_explain2) , HtmlCompat.FROM_HTML_MODE_LEGACY));
		}else{
			explain2 = HtmlCompat.fromHtml(resources.getString(R.string.beforeshop_detail_explain2, ableTime) , HtmlCompat.FROM_HTML_MODE_LEGACY);
			detailExplainText2.setText(explain2);
		}

		detailExplainText3.setText(HtmlCompat.fromHtml(resources.getString(R.string.beforeshop_detail_explain3) , HtmlCompat.FROM_HTML_MODE_LEGACY));

	}

	/**
	 * Picks one of three messages: a positive day count gives the available message, zero days
	 * with time left gives the short-time one, and otherwise the not-available one. A null or
	 * non-numeric day string fails parsing and counts as zero, so "abc" with remainTime 5000 gives
	 * the short-time message.
	 */
	private void setOrderAvailableMessage(String remainDayStr, long remainTime) {

		int remainDay = 0;

		try {
			remainDay = Integer.parseInt(remainDayStr);
		}catch(Exception e) {

		}

		if(remainDay > 0) {
			orderAvailableMessage.setText(R.string.beforeshop_avail_order_message);

		}else {

			if(remainTime > 0) {
				orderAvailableMessage.setText(R.string.beforeshop_short_time_order_message);
			}else {
				orderAvailableMessage.setText(R.string.beforeshop_not_avail_order_message);
			}
		}
	}

	/**
	 * A null or logged-out session gets the not-logged-in text; for a logged-in user, every
	 * language but English formats the member name into the string.
	 */
	@SuppressLint("StringFormatInvalid")
	private void setCustomerName(LoginSession session) {
		Resources resources = textCustomerName.getResources();

		String customerName = null;
		if(session == null || !session.isLogin()) {
			customerName = resources.getString(R.string.beforeshop_not_login_customer_name);
		}else {
			if(LocaleManager.isEn()){
				customerName = resources.getString(R.string.beforeshop_customer_name);
			}else{
				customerName = resources.getString(R.string.beforeshop_customer_name, session.getMbrNm());
			}
		}

		textCustomerName.setText(customerName);
	}

	/**
	 * Keeps model.selectedPlace in step with the label, so the next bind and the explanation text
	 * use the chosen airport.
	 */
	private void setDepartSite(String departSite, DepartPlace departPlace) {
		model.selectedPlace = departPlace;
		textDepartPlace.setText(departSite);
	}

	private void setDepartDate(final Calendar calendar) {
		String departTime = DateTimePickerDialog.getFormattedDateTime(itemView.getContext(), calendar.getTime());
		setDepartDate(departTime);
	}

    private void setDepartDate(String departDate) {
        textDepartDate.setText(departDate);
    }

	/**
	 * Two buttons share this handler; it only posts the event, and subscribers on the default
	 * EventBus react to it.
	 */
	@OnClick({R.id.btn_order_time_guide, R.id.btn_beforeshop_see_details})
	public void onClickOderTimeGuide() {
		EventBus.getDefault().post(new OrderTimeGuideClickEvent());
	}

	@OnClick(R.id.btn_learn_more_guide)
	public void onLearnMoreClick(View v) {
		// Toggles the contents and records the state in the model, so bindView restores it after
		// the holder is reused.
		if(v.getId() == R.id.btn_learn_more_guide) {
			if(learnMoreGuideContents.getVisibility() == View.GONE) {
				learnMoreGuideContents.setVisibility(View.VISIBLE);
                model.isOpenLearnMoreGuide = true;
			} else {
				learnMoreGuideContents.setVisibility(View.GONE);
                model.isOpenLearnMoreGuide = false;
			}
		}
	}

	@OnClick(R.id.btn_depart_place)
	public void onClickDepartSite() {
		showDepartList();
	}

	@OnClick(R.id.btn_query)
	public void onClickQueryDepartInfo() {
		EventBus.getDefault().post(new QueryDepartInfoClickEvent());
	}

	/**
	 * Opens the date-time picker preset to the model's calendar. The string listener updates both
	 * the label and model.calendar, so a rebind shows the picked date.
	 */
	@OnClick(R.id.btn_depart_date)
	public void onClickDepartTime() {
		final DateTimePickerDialog dialog = new DateTimePickerDialog(itemView.getContext());
		dialog.set(model.calendar);
		dialog.show();

		dialog.setListener(new DateTimePickerDialog.OnDateTimeListener() {
			@Override
			public void onDateTime(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, Date dateTime) {
			}
		});

		dialog.setDateTimeStringListener(new DateTimePickerDialog.OnDateTimeStringListener() {
			@Override
			public void onDateTimeString(String s, Date dateTime) {
				textDepartDate.setText(s);
				model.calendar.setTime(dateTime);
			}
		});
	}

	/**
	 * Does nothing when the model has no departure places; a selection goes through setDepartSite
	 * into the model.
	 */
	private void showDepartList() {
        if(model.departPlaceList != null && model.departPlaceList.size() > 0) {
			DepartPlaceDialogController controller = new DepartPlaceDialogController(itemView.getContext(), model.departPlaceList, model.selectedPlace);
			controller.setCallback(new DepartPlaceDialogController.OnSelelctDepartPlaceCallback() {
				@Override
				public void onSelectDepartPlace(String departSite, DepartPlace departPlace) {
					setDepartSite(departSite, departPlace);
				}
			});
			controller.show();
		}
	}

	/**
	 * Removing first leaves at most one pending update, so calling startTimer on every bind does
	 * not stack runnables.
	 */
	public void startTimer() {
		// start timer
		if(this.handler != null) {
			handler.removeCallbacks(updateRunnable);
			handler.postDelayed(updateRunnable, DELAY_TIME);
		}
	}
	public void stopTimer() {
		// stop timer
		if(this.handler != null) {
			handler.removeCallbacks(updateRunnable);
		}
	}

	private Runnable updateRunnable = new Runnable() {

		@Override
		public void run() {
			// Reposting before the update lets updateRemainTime cancel this very post through
			// stopTimer when the deadline is reached or the model has no time set.
			handler.postDelayed(this, DELAY_TIME);
			updateRemainTime();
		}
	};

	/**
	 * Draws the time left until model.endTime, clamped at zero; at zero it stops the timer and
	 * resets the order message with no time left. Example: 3,723,000 ms left is 3723 s, giving
	 * seconds 3, minutes 62 % 60 = 2 and hours 1, drawn as 01:02:03. Hours are not wrapped into
	 * days.
	 */
	private void updateRemainTime() {
		if(!this.model.initTime) {
			stopTimer();
			return ;
		}

		long hoursMillis = 0;
		long minMillis = 0;
		long secMillis = 0;

		Date current = Calendar.getInstance().getTime();

		long diff = this.model.endTime - current.getTime();

		if( diff < 0 )
			diff = 0;

		if( diff == 0 ) {
			stopTimer();
			setOrderAvailableMessage(this.model.remainDay, 0);
		}

		// Calculate the hours, minutes and seconds
		secMillis = (diff / 1000) % 60;
		minMillis = (diff / (1000 * 60)) % 60;
		hoursMillis = (diff / (1000 * 60 * 60));

		String s = null;

		s = String.format(Locale.ENGLISH, "%02d", hoursMillis);
		hours.set(s);

		s = String.format(Locale.ENGLISH, "%02d", minMillis);
		mins.set(s);

		s = String.format(Locale.ENGLISH, "%02d", secMillis);
		secs.set(s);
	}

	class DigitHolder {
		@BindView(R.id.digit_01) TextView digit0;
		@BindView(R.id.digit_02) TextView digit1;

		public DigitHolder(View view) {
			ButterKnife.bind(this, view);
		}

		/**
		 * Expects a string of at least two characters and shows its first two, one per TextView.
		 */
		public void set(String set) {
			char[] chars = set.toCharArray();

			digit0.setText(new String(new char[]{chars[0]}));
			digit1.setText(new String(new char[]{chars[1]}));

		}
	}

	/**
	 * "0" is shown as D-day, and any other value gets a days suffix, so "5" becomes "5 days".
	 */
	private void setRemainDay(String remainDay) {
		if("0".equals(remainDay)) {
			textDDay.setText("D-day");
		} else {
			textDDay.setText(remainDay + " days");
		}
	}

    /**
     * Inflates the item layout without attaching it to the parent, as list adapters require, and
     * passes on the timer handler.
     */
    public static CornerItemViewHolder<BeforeShop> newInstance(ViewGroup parent, Handler handler) {
        return new DepartInfoTypeBViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_before_shop_depart_info_available_time, parent, false), handler);
    }
}
