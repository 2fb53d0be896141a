/*
 * Shows a full-screen transparent dialog with the candies paid for an event, the logged-in
 * member's name and a grouped candy total. The constructor stores the two strings. onCreate
 * inflates triptalk_event_cand_popup, binds the views, builds the styled texts and animates
 * llCandyView in, and when that animation ends showCandyView reveals candyView. Unlike
 * TripTalkCandyPopupDialog, it has no participant line and OK only dismisses.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.util.DisplayUtil;

import java.text.DecimalFormat;

public class TripTalkEventCandyPopupDialog extends Dialog{
	@BindView(R.id.image_candy)
	ImageView imageCandy;

	@BindView(R.id.candy_view)
	ConstraintLayout candyView;

	@BindView(R.id.text_candy_count)
	TextView textCandyCount;

	@BindView(R.id.text_candy)
	TextView textCandy;

	@BindView(R.id.text_count)
	TextView textCount;

	@BindView(R.id.text_ok)
	TextView textOkBtn;

	@BindView(R.id.total_count)
	TextView textTotalCandyCount;

	@BindView(R.id.constraint_root)
	ConstraintLayout constraintRoot;

	@BindView(R.id.constrant_main)
	ConstraintLayout constrantMain;

	@BindView(R.id.ll_candy_view)
	LinearLayout llCandyView;

	@BindView(R.id.text_name)
	TextView textName;

	@BindView(R.id.guideline1)
	Guideline guideline1;

	@BindView(R.id.guideline2)
	Guideline guideline2;

	@BindView(R.id.blurred_view_temp)
	View blurredViewTemp;

	/**
	 * Must be non-null because onCreate calls equals on it; an empty value skips the paid-candy
	 * text.
	 */
	private String candyCount = "";
	/**
	 * Null or empty skips both total blocks; anything else must be a plain integer string, since
	 * Long.parseLong throws on text like "1,200".
	 */
	private String totalCandy = "";

	private Resources resources;
	/**
	 * Cast to Activity when the entry animation ends, so the dialog needs an Activity context.
	 */
	private Context context;

	public TripTalkEventCandyPopupDialog(Context context, String candyCount, String totalCandy) {
		super(context);
		this.candyCount = candyCount;
		this.totalCandy = totalCandy;
		resources = context.getResources();
		this.context = context;
	}

	/**
	 * Takes the name from the application-wide login session and returns null when there is none.
	 */
	private String getLoginMemberName() {
		LoginSession loginSession = LotteApplication.getInstance().getLoginSession();

		if (loginSession != null) {
			return loginSession.getMbrNm();
		}

		return null;
	}


	public void showCandyView(){
		// Ordering 0 is ORDERING_TOGETHER, so AutoTransition's fade and bounds changes run at
		// once. Starting it before setVisibility lets the next layout animate the reveal.
		androidx.transition.TransitionSet constraintSet = new androidx.transition.AutoTransition() ;
		constraintSet.setOrdering(0);
		androidx.transition.TransitionManager.beginDelayedTransition(constraintRoot, constraintSet);
		candyView.setVisibility(View.VISIBLE);
	}

	/**
	 * Scales and fades the view from 0.5 to 1 over 300 ms; the overshoot interpolator briefly
	 * passes 1 before settling.
	 */
	public void playEntryAnimation(final View view) {

		AnimatorSet animatorSet = new AnimatorSet();

		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f);
		ObjectAnimator animatorX     = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f);
		ObjectAnimator animatorY     = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f);
		animatorSet.playTogether(alphaAnimator, animatorX, animatorY);
		animatorSet.setInterpolator(new OvershootInterpolator());
		animatorSet.setDuration(300);
		animatorSet.addListener(new Animator.AnimatorListener() {
		    @Override
		    public void onAnimationStart(Animator animator) {

		    }

		    @Override
		    public void onAnimationEnd(Animator animator) {

		    	// Skips the reveal once the activity is finishing, and runs it on the UI thread.
		    	if(!((Activity) context).isFinishing() && context != null){
					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showCandyView();
						}
					});
				}
		    }

		    @Override
		    public void onAnimationCancel(Animator animator) {

		    }

		    @Override
		    public void onAnimationRepeat(Animator animator) {

		    }
		});
		animatorSet.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.triptalk_event_cand_popup);
		ButterKnife.bind(this);

		if (!candyCount.equals("")) {
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			String strcandyCount = String.format(resources.getString(R.string.triptalk_candy_count), candyCount);
			ssb.append(String.format(resources.getString(R.string.triptalk_candy_has_been_paid), strcandyCount));
			// The spans run from index 0 for the formatted count's length, so the template must
			// start with its placeholder; a 5-character count is styled over indexes 0 to 5.
			ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, strcandyCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2780fe")), 0, strcandyCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			textCandy.setText(ssb);
		}

		if (!TextUtils.isEmpty(getLoginMemberName())) {
			textName.setText(getLoginMemberName());

			SpannableStringBuilder ssb = new SpannableStringBuilder();
			String strcandyCount = resources.getString(R.string.triptalk_my_candy);
			ssb.append(strcandyCount);
			// AbsoluteSizeSpan's int constructor takes pixels, so 12dp is converted first; only
			// the appended label is resized, not the name set before it.
			ssb.setSpan(new AbsoluteSizeSpan(DisplayUtil.dpToPx(getContext(), 12f)), 0, strcandyCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			/* setSpan()  문자열(string)의 앞(start)과 뒤(end)를 원하는 형식으로 바꾸는 일을 한다.
			 * EXCLUSIVE_EXCLUSIVE - 양 쪽끝을 포함하지 않음.
			 * INCLUSIVE_EXCLUSIVE - begin을 포함하고 end를 포함하지 않는다.
			 * EXCLUSIVE_INCLUSIVE - end를 포함하고, begin을 포함하지 않는다.
			 */
			textName.append(ssb);
		}

		if(this.totalCandy != null && !this.totalCandy.equals("")){
			long totalCandyCount = Long.parseLong(this.totalCandy);
			// Groups digits in threes with the default locale's separator, so "1234567" is shown
			// as "1,234,567" followed by the fixed suffix.
			DecimalFormat dfDfr = new DecimalFormat("###,###");
			String dfDfrTotalCandyCount = dfDfr.format(totalCandyCount);
			textTotalCandyCount.setText(dfDfrTotalCandyCount+"개");
		}


		textOkBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TripTalkEventCandyPopupDialog.this.dismiss();
			}
		});

		if(totalCandy != null && !totalCandy.equals("")){
			long totalCandyCount = Long.parseLong(this.totalCandy);
			DecimalFormat dfDfr = new DecimalFormat("###,###");
			String dfDfrTotalCandyCount = dfDfr.format(totalCandyCount);

			String str = String.format(resources.getString(R.string.triptalk_count), dfDfrTotalCandyCount);
			SpannableStringBuilder ssbTotalcHeart = new SpannableStringBuilder(str);
			// indexOf gives -1 when the formatted template does not contain the grouped number
			// verbatim. The guard then shows the text unstyled, since setSpan rejects negative
			// indexes. With "12,345" found at index 3, both spans cover 3 to 9.
			int start = str.indexOf(dfDfrTotalCandyCount);
			if (start >= 0) {
				int end = start + dfDfrTotalCandyCount.length();
				ssbTotalcHeart.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				ssbTotalcHeart.setSpan(new AbsoluteSizeSpan(DisplayUtil.dpToPx(getContext(), 13f)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			textTotalCandyCount.setText(ssbTotalcHeart);
		}

		// Started after all texts are set, so candyView is revealed over finished content.
		playEntryAnimation(llCandyView);
	}

	@Override
	protected void onStart() {
		super.onStart();
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// Matching the parent in both directions makes the window fill the screen instead of
		// wrapping the layout; the flag asks for the content behind to be blurred.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
	}
}
