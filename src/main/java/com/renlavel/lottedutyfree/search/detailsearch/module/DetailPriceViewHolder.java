/*
 * Drives the price-range part of the detailed search filter, which has five preset rows, each with
 * a check icon, and two number fields for a typed lower and upper bound. Preset clicks and typing
 * both feed a Handler that merges repeated posts of two delayed messages: message 1 tidies and
 * bound-checks the fields, and message 2 reports the range to checkListener. selectedIndex records
 * where the range came from (0–4 for a preset, 50 for typed input, 100 for cleared, 101 for
 * finished editing). editTarget records which field was typed into (1001 lower, 2001 upper). The
 * first bind call does the one-time wiring of labels, listeners and the icon list.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.detailsearch.DetailSearchContentsView;
import com.renlavel.lottedutyfree.search.detailsearch.model.PagedStrings;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for all five preset containers, and onClick tells them apart by
 * view id.
 */
public class DetailPriceViewHolder extends BaseBindableViewHolder<PagedStrings>
	implements View.OnClickListener {

	@BindView(R.id.include)
	View container1;

	@BindView(R.id.include1)
	View container2;

	@BindView(R.id.include2)
	View container3;

	@BindView(R.id.include3)
	View container4;

	@BindView(R.id.include4)
	View container5;

	@BindView(R.id.detail_search_filter_price_tv_input_first)
	EditText tv_one;

	@BindView(R.id.detail_search_filter_price_tv_input_second)
	EditText tv_two;

	@BindView(R.id.notice_text)
	TextView tv_guide;

	/**
	 * Check marks of the five preset rows, found inside each included container by setupViews;
	 * iconViews keeps them in row order so a preset index maps to its icon.
	 */
	private ImageView icon1, icon2, icon3, icon4, icon5;
	private List<ImageView> iconViews;

	/**
	 * Allowed bounds for typed prices, parsed once when the holder is built; a non-integer shared
	 * string makes construction throw NumberFormatException.
	 */
	private int minPrice = Integer.parseInt(DetailSearchContentsView.sharedFirst);
	private int maxPrice = Integer.parseInt(DetailSearchContentsView.sharedSecond);

	private int selectedIndex;
	private int editTarget;

	/**
	 * inputPending stays true from a preset pick until the first keystroke in a focused field;
	 * while it is true, syncPriceInputs skips the bound checks.
	 */
	private boolean inputPending = false;
	private boolean rangeActive = false;
	/**
	 * editing turns true when a field gains focus; while it is true, applyPriceFilter leaves the
	 * watcher's keyboard flag on.
	 */
	private boolean editing = false;
	private boolean minFocused = false;
	private boolean maxFocused = false;
	/**
	 * While the bound dialog is open, alertShowing stops onFinishEditing from posting a sync and
	 * stops applyPriceFilter from clearing the keyboard flag.
	 */
	private boolean alertShowing = false;

	/**
	 * Latest text of each field, kept by the text watchers for typed and setText changes alike;
	 * the checks and applyPriceFilter read these, not the views.
	 */
	private String minPriceText;
	private String maxPriceText;

	private Context context;
	private Resources resources;

	public DetailPriceViewHolder(View itemView) {
		super(itemView);
		context = itemView.getContext();
		resources = context.getResources();
		trackable = false;
		setupTouchHiding(itemView);
	}

	private void clearInputs() {
		tv_one.setText("");
		tv_two.setText("");
	}

	public static RecyclerView.ViewHolder create(ViewGroup parent) {
		View v = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.filter_detail_search_price_layout, parent, false);
		return new DetailPriceViewHolder(v);
	}

	/**
	 * Runs on a touch outside the fields or when bind sees page 101. Clearing focus fires the
	 * focus listeners, which validate the field that was typed into; a sync is posted only for
	 * page 101 and never while the dialog is open.
	 */
	private void onFinishEditing() {
		if(minFocused) {
			tv_one.clearFocus();
		}
		if(maxFocused) {
			tv_two.clearFocus();
		}

		hideKeyboard();

		if(selectedIndex == 101 && !alertShowing) {

			if(!minFocused && !maxFocused) {
				editing = false;
			}
			sendDelayedMessage(1, 10);
		}
	}

	/**
	 * Message 1 runs syncPriceInputs, message 2 runs applyPriceFilter, and other codes are
	 * ignored; the handler runs on the Looper of the thread that creates the holder.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch(msg.what) {
				case 1:
					syncPriceInputs();
					break;
				case 2:
					applyPriceFilter();
					break;
			}

		}
	};

	private void cancelDelayedMessage(int what) {
		if(handler != null) {
			handler.removeMessages(what);
		}
	}

	/**
	 * Removes any pending message with the same code first, so a burst of posts runs once; for
	 * example, three posts of message 2, each within 100 ms of the last, give one
	 * applyPriceFilter.
	 */
	private void sendDelayedMessage(int what, long delayMillis) {
		cancelDelayedMessage(what);
		if(handler != null) {
			handler.sendEmptyMessageDelayed(what, delayMillis);
		}
	}

	/**
	 * The dialog cannot be cancelled, so confirm is the only way out; it clears editing if no
	 * field has focus, clears alertShowing, then reports the already-clamped value.
	 */
	private void showErrorDialog(String text) {
		alertShowing = true;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(text);
		builder.setPositiveButton(resources.getString(R.string.alert_confirm), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(!minFocused && !maxFocused) {
					editing = false;
				}

				alertShowing = false;
				applyPriceFilter();
				dialog.dismiss();
			}
		});
		builder.setCancelable(false);
		builder.create().show();
	}

	/**
	 * An index inside the icon list (0–4) checks that row, starts a preset (rangeActive and
	 * inputPending on, editTarget reset) and posts a sync; an index past the list, such as 50 or
	 * 100, unchecks every row and ends the preset. Typing after picking row 2 calls this with 50,
	 * so row 2's check disappears.
	 */
	private void updateIconSelection(int index) {

		if(iconViews != null && iconViews.size() > 0 && index <= iconViews.size() - 1) {

			editTarget = 0;

			rangeActive = true;
			inputPending = true;

			for(ImageView img : iconViews) {
				img.setVisibility(View.INVISIBLE);
			}

			iconViews.get(index)
				.setVisibility(View.VISIBLE);

			// Even with delay 0 the sync is queued behind the current click handler, so onClick
			// may fill the fields after this call and the sync still sees the new text.
			sendDelayedMessage(1, 0);

		} else if(index > iconViews.size()) {
			rangeActive = false;
			inputPending = false;

			for(ImageView img : iconViews) {
				img.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Builds the chip label and filter value from the stored texts: 10 and 50 give "$10~$50" and
	 * "10:50"; 300 alone gives "$300" plus the or-more text and "300:"; 10 in the upper field
	 * alone gives ":10"; both empty give two empty strings.
	 */
	private void applyPriceFilter() {

		String priceMin = !TextUtils.isEmpty(minPriceText) ? minPriceText : "";
		String priceMax = !TextUtils.isEmpty(maxPriceText) ? maxPriceText : "";
		String chipText = "";

		if(!TextUtils.isEmpty(priceMin) && !TextUtils.isEmpty(priceMax)) {
			chipText = "$" + priceMin + "~" + "$" + priceMax;
		} else if(!TextUtils.isEmpty(priceMin) && TextUtils.isEmpty(priceMax)) {
			chipText = "$" + priceMin + resources.getString(R.string.filter_search_price_range_or_more);
		} else if(TextUtils.isEmpty(priceMin) && !TextUtils.isEmpty(priceMax)) {
			// English puts the up-to text before the amount; other languages put it after.
			if(LotteApplication.language.equalsIgnoreCase("en")) {
				chipText = resources.getString(R.string.filter_search_price_range_up_to) + "$" + priceMax;
			} else {
				chipText = "$" + priceMax + resources.getString(R.string.filter_search_price_range_up_to);
			}
		}

		// filter value is "min:max", or empty when neither bound is set
		if(TextUtils.isEmpty(priceMin) && TextUtils.isEmpty(priceMax)) {
			priceMin = "";
		} else {
			priceMin = priceMin + ":" + priceMax;
		}

		checkListener.onFilterChanged(position, "priceMin", priceMin, chipText, selectedIndex, rangeActive, trackable);

		// The keyboard flag is cleared only when no field is being edited and no dialog is up.
		if(!editing && !alertShowing) {
			watcher.setKeyboardEvent(false);
		}
	}

	/**
	 * The watchers also fire on setText, so filling a field from code updates the stored text.
	 * Only a change in a focused field counts as typing, which sets editTarget and switches
	 * selectedIndex to 50. On losing focus, a field is validated only if it was the one typed
	 * into.
	 */
	private void setupTextListeners() {
		tv_one.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(final Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				minPriceText = s.toString();

				if(minFocused) {
					editTarget = 1001;
					selectedIndex = 50;

					// First keystroke after a preset drops that preset and unchecks all rows by
					// passing index 50.
					if(inputPending) {
						inputPending = false;
						updateIconSelection(selectedIndex);
					}

				}

			}
		});

		tv_two.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(final Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				maxPriceText = s.toString();

				if(maxFocused) {
					editTarget = 2001;
					selectedIndex = 50;

					if(inputPending) {
						inputPending = false;
						updateIconSelection(selectedIndex);
					}

				}
			}
		});

		tv_one.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus) {
					minFocused = false;

					if(editTarget == 1001) {
						checkMinPrice();
					}

				} else {
					minFocused = true;
					editing = true;
					// Gaining focus turns on the watcher's keyboard flag; applyPriceFilter turns
					// it off later.
					watcher.setKeyboardEvent(true);
				}

			}
		});

		tv_two.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus) {
					maxFocused = false;

					if(editTarget == 2001) {
						checkMaxPrice();
					}

				} else {
					maxFocused = true;
					editing = true;
					watcher.setKeyboardEvent(true);
				}
			}
		});
	}

	/**
	 * Must run after setupViews, which looks up the icons; run earlier, the list would hold nulls.
	 */
	private void initIconViews() {

		iconViews = new ArrayList<>();

		iconViews.add(icon1);
		iconViews.add(icon2);
		iconViews.add(icon3);
		iconViews.add(icon4);
		iconViews.add(icon5);
	}

	/**
	 * Clamps a typed upper price into minPrice..maxPrice and explains the change in the dialog;
	 * with bounds 1 and 1000, 5000 becomes 1000 and the max message shows. An in-range value posts
	 * a sync, which checks it against the lower field, and an empty field is reported directly.
	 * The clamping setText runs the watcher, so maxPriceText holds the new value.
	 */
	private void checkMaxPrice() {

		if(!TextUtils.isEmpty(maxPriceText)) {
			final int second = Integer.parseInt(maxPriceText);

			String text = "";

			if(second < minPrice) {
				tv_two.setText(minPrice + "");
				text = resources.getString(R.string.detail_search_price_min_message);
			} else if(second > maxPrice) {
				tv_two.setText(maxPrice + "");
				text = resources.getString(R.string.detail_search_price_max_message);
			}

			if(text != null && text.length() > 0) {
				showErrorDialog(text);
			} else {
				sendDelayedMessage(1, 100);
			}
		} else {
			sendDelayedMessage(2, 100);
		}
	}

	/**
	 * Same rule for the lower field: below minPrice it becomes minPrice, above maxPrice it becomes
	 * maxPrice.
	 */
	private void checkMinPrice() {

		if(!TextUtils.isEmpty(minPriceText)) {
			final int first = Integer.parseInt(minPriceText);

			String text = "";

			if(first < minPrice) {
				tv_one.setText(minPrice + "");
				text = resources.getString(R.string.detail_search_price_min_message);
			} else if(first > maxPrice) {
				tv_one.setText(maxPrice + "");
				text = resources.getString(R.string.detail_search_price_max_message);
			}

			if(text != null && text.length() > 0) {
				showErrorDialog(text);
			} else {
				sendDelayedMessage(1, 100);
			}
		} else {
			sendDelayedMessage(2, 100);
		}
	}

	/**
	 * Runs for a fresh preset or for any range that is not cleared (selectedIndex other than 100).
	 * Each non-empty field is rewritten with its parsed value, so "050" becomes "50"; -1 marks an
	 * empty field.
	 */
	private void syncPriceInputs() {

		if(inputPending || selectedIndex != 100) {

			int one = -1;
			int two = -1;

			if(!TextUtils.isEmpty(minPriceText)) {
				one = Integer.parseInt(minPriceText);
				tv_one.setText(one + "");
			}
			if(!TextUtils.isEmpty(maxPriceText)) {
				two = Integer.parseInt(maxPriceText);
				tv_two.setText(two + "");
			}

			// Bound checks apply only to typed input, because preset values arrive while
			// inputPending is still true.
			if(!inputPending && editTarget == 1001 && one > -1 && (one < minPrice || one > maxPrice)) {
				checkMinPrice();
			} else if(!inputPending && editTarget == 2001 && two > -1 && (two > maxPrice || two < minPrice)) {
				checkMaxPrice();
			} else {

				// If the lower value exceeds the upper, the field just typed into takes the other
				// field's value: a lower of 80 against an upper of 50 becomes 50, and an upper of
				// 30 against a lower of 50 becomes 50.
				if(editTarget > 0 && one > -1 && two > -1 && one > two) {
					if(editTarget == 1001) {
						tv_one.setText(maxPriceText);
					} else if(editTarget == 2001) {
						tv_two.setText(minPriceText);
					}

				}

				sendDelayedMessage(2, 100);

			}

		} else {
			sendDelayedMessage(2, 100);
		}
	}

	/**
	 * Walks the view tree recursively. Every view except an EditText gets a listener that ends
	 * editing and hides the keyboard, so tapping a field keeps the keyboard up. Returning false
	 * leaves the touch unconsumed, so preset clicks still fire.
	 */
	private void setupTouchHiding(View view) {

		if(!(view instanceof EditText)) {
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					onFinishEditing();
					hideKeyboard();
					return false;
				}
			});

		}

		//If a layout container, iterate over children and seed recursion.
		if(view instanceof ViewGroup) {

			for(int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {

				setupTouchHiding(((ViewGroup)view).getChildAt(i));

			}

		}

	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the row's window token, so the keyboard hides whichever field has it.
		imm.hideSoftInputFromWindow(itemView.getWindowToken(), 0);
	}

	/**
	 * Each container includes the same row layout, which is why icon_check and tv_lang are looked
	 * up inside each container rather than in the item view.
	 */
	private void setupViews() {

		tv_guide.setText(AppUtils.toSpannedHtml(resources.getString(R.string.detail_search_notice)));

		container1.setOnClickListener(this);
		icon1 = container1.findViewById(R.id.icon_check);

		container2.setOnClickListener(this);
		icon2 = container2.findViewById(R.id.icon_check);

		container3.setOnClickListener(this);
		icon3 = container3.findViewById(R.id.icon_check);

		container4.setOnClickListener(this);
		icon4 = container4.findViewById(R.id.icon_check);

		container5.setOnClickListener(this);
		icon5 = container5.findViewById(R.id.icon_check);

		TextView tv1 = container1.findViewById(R.id.tv_lang);
		TextView tv2 = container2.findViewById(R.id.tv_lang);
		TextView tv3 = container3.findViewById(R.id.tv_lang);
		TextView tv4 = container4.findViewById(R.id.tv_lang);
		TextView tv5 = container5.findViewById(R.id.tv_lang);

		String ten;
		String fifty;
		String hundered;
		String threeHundred;
		// English with USD uses fixed dollar labels. KRW and JPY cut the exchange rate to an
		// integer before multiplying, so a rate of 1300.7 gives 13000 for the 10 row. Other
		// currencies keep the fraction through BigDecimal.
		if(LotteApplication.language.equalsIgnoreCase("en") && "USD".equalsIgnoreCase(LotteApplication.deviceType.getCrcCode())) {
			ten = resources.getString(R.string.detail_search_price_us_10);
			fifty = resources.getString(R.string.detail_search_price_us_50);
			hundered = resources.getString(R.string.detail_search_price_us_100);
			threeHundred = resources.getString(R.string.detail_search_price_us_300);

		} else if("KRW".equalsIgnoreCase(LotteApplication.deviceType.getCrcCode()) || "JPY".equalsIgnoreCase(LotteApplication.deviceType.getCrcCode())) {
			ten = TextFormatUtils.formatIntegerCurrency(context, exchangeRate.intValue() * 10);
			fifty = TextFormatUtils.formatIntegerCurrency(context, exchangeRate.intValue() * 50);
			hundered = TextFormatUtils.formatIntegerCurrency(context, exchangeRate.intValue() * 100);
			threeHundred = TextFormatUtils.formatIntegerCurrency(context, exchangeRate.intValue() * 300);
		} else {
			ten = TextFormatUtils.formatCurrency(context, exchangeRate.multiply(new BigDecimal(10)));
			fifty = TextFormatUtils.formatCurrency(context, exchangeRate.multiply(new BigDecimal(50)));
			hundered = TextFormatUtils.formatCurrency(context, exchangeRate.multiply(new BigDecimal(100)));
			threeHundred = TextFormatUtils.formatCurrency(context, exchangeRate.multiply(new BigDecimal(300)));
		}

		String one = String.format(resources.getString(R.string.detail_search_price_one), ten);
		String two = String.format(resources.getString(R.string.detail_search_price_two), ten, fifty);
		String three = String.format(resources.getString(R.string.detail_search_price_three), fifty, hundered);
		String four = String.format(resources.getString(R.string.detail_search_price_four), hundered, threeHundred);
		String five = String.format(resources.getString(R.string.detail_search_price_five), threeHundred);

		// Each row's dollar amounts are passed for bolding; an empty string means there is no
		// second amount.
		tv1.setText(TextFormatUtils.boldTwoSubstrings(one, resources.getString(R.string.detail_search_price_us_10), ""));
		tv2.setText(TextFormatUtils.boldTwoSubstrings(two, resources.getString(R.string.detail_search_price_us_10), resources.getString(R.string.detail_search_price_us_50)));
		tv3.setText(TextFormatUtils.boldTwoSubstrings(three, resources.getString(R.string.detail_search_price_us_50), resources.getString(R.string.detail_search_price_us_100)));
		tv4.setText(TextFormatUtils.boldTwoSubstrings(four, resources.getString(R.string.detail_search_price_us_100), resources.getString(R.string.detail_search_price_us_300)));
		tv5.setText(TextFormatUtils.boldTwoSubstrings(five, resources.getString(R.string.detail_search_price_us_300), ""));

	}

	/**
	 * Each row sets its index, checks its icon and fills both fields with its dollar bounds, where
	 * an empty field means open-ended. The fields are not focused, so the watchers only store the
	 * texts, and the sync already posted then reports the range.
	 */
	@Override
	public void onClick(View v) {

		switch(v.getId()) {
			case R.id.include:  //->10달러 이하

				selectedIndex = 0;
				updateIconSelection(0);

				tv_one.setText("");
				tv_two.setText("10");

				break;
			case R.id.include1: //->10달러 이상~50달러이하

				selectedIndex = 1;
				tv_one.setText("10");
				tv_two.setText("50");
				updateIconSelection(selectedIndex);

				break;
			case R.id.include2: //->50달러 이상~100달러 이하

				selectedIndex = 2;
				updateIconSelection(2);

				tv_one.setText("50");
				tv_two.setText("100");

				break;
			case R.id.include3: //->100달러 이상~300달러 이하

				selectedIndex = 3;
				updateIconSelection(3);

				tv_one.setText("100");
				tv_two.setText("300");

				break;
			case R.id.include4: //->300달러 이상

				selectedIndex = 4;
				updateIconSelection(4);
				tv_one.setText("300");
				tv_two.setText("");

				break;

		}

	}

	/**
	 * The first call wires views and listeners, restores saved values (one value fills only the
	 * lower field, two fill both) and checks the saved page's row. The listeners are added before
	 * the restore so the watchers store the restored texts.
	 */
	@Override
	public void bind(PagedStrings data, int position, boolean selected) {

		if(!checkable) {

			checkable = true;
			setupViews();
			setupTextListeners();
			initIconViews();

			if(null != data.getValues() && data.getValues()
				.size() > 0) {

				if(data.getValues()
					.size() == 1) {
					tv_one.setText(data.getValues()
						.get(0));
					tv_two.setText("");
				} else if(data.getValues()
					.size() == 2) {
					tv_one.setText(data.getValues()
						.get(0));
					tv_two.setText(data.getValues()
						.get(1));
				}

			}

			selectedIndex = data.getPage();
			updateIconSelection(selectedIndex);

		} else {

			// A selected rebind restores typed values only for pages 50 and 101, resets the icons
			// and reports straight away.
			if(selected) {

				if(editTarget > 0) {
					editTarget = 0;
				}

				selectedIndex = data.getPage();

				if(selectedIndex == 50 || selectedIndex == 101) {

					if(data.getValues() != null && data.getValues()
						.size() > 0) {

						if(data.getValues()
							.size() == 1) {
							tv_one.setText(data.getValues()
								.get(0));
							tv_two.setText("");
						} else if(data.getValues()
							.size() == 2) {
							tv_one.setText(data.getValues()
								.get(0));
							tv_two.setText(data.getValues()
								.get(1));
						}

					}

				}

				updateIconSelection(selectedIndex);

				applyPriceFilter();

			} else {
				selectedIndex = data.getPage();
				// Page 100 clears both fields and unchecks every row without reporting; page 101
				// ends editing.
				if(selectedIndex == 100) {

					if(editTarget > 0) {
						editTarget = 0;
					}

					clearInputs();
					updateIconSelection(selectedIndex);

				} else if(selectedIndex == 101) {
					onFinishEditing();
				}
			}
		}
	}

}
