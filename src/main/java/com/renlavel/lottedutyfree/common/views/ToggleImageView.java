/*
 * An image view whose on/off state is shown by rotation, not by swapping images: the off image is
 * always shown, turned 180° when on and 360° (or 0°) when off. Clicks on it, or on a delegate
 * view, call toggle after a 400 ms debounce, and only toggle notifies the OnToggleListener.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import app.res.StyleableIds;

/**
 On/Off 상태값을 가지는 이미지 뷰
 */
public class ToggleImageView extends AppCompatImageView implements View.OnClickListener {

	private final long defaultTime = 400; // minimum interval between handled clicks
	private long lastClickTime = 0;

	public ToggleImageView(Context context) {
		super(context);
		init(context, null, 0);
	}

	public ToggleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public ToggleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private boolean isOn = false;
	private int onImageResourceID;
	private int offImageResourceID;

	private void init(Context context, AttributeSet attrs, int defStyle) {
		TypedArray mTypedArray = null;
		if (context.getTheme() != null) {
			mTypedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.toggleImageView, defStyle, 0);
		}

		// Without a theme or attributes every value falls back to false or 0; resource id 0 clears
		// the image.
		isOn = mTypedArray != null && mTypedArray.getBoolean(StyleableIds.toggleImageViewIsOn, false);
		onImageResourceID = mTypedArray != null ? mTypedArray.getResourceId(StyleableIds.toggleImageViewOnImage, 0) : 0;
		offImageResourceID = mTypedArray != null ? mTypedArray.getResourceId(StyleableIds.toggleImageViewOffImage, 0) : 0;
		if (mTypedArray != null) mTypedArray.recycle();
		setImageResource(offImageResourceID);
		if (isOn) setRotation(180);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Example: after a handled click at 1000 ms, a click at 1300 is dropped and one at 1450 is
		// handled; dropped clicks do not move lastClickTime.
		if (SystemClock.elapsedRealtime() - lastClickTime < defaultTime){
			return;
		}
		lastClickTime = SystemClock.elapsedRealtime();
		toggle();
	}
	public void setClickDelegateView(View v) {
		// This view stops taking clicks itself; clicks on v then run the same debounced toggle.
		setOnClickListener(null);
		setClickable(false);
		if (v != null) v.setOnClickListener(this);
	}
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}

	private final long TIME = 200L;
	public void setToggle(boolean isOn) {
		this.isOn = isOn;
		// Sets the angle without animation and without calling the listener.
		setRotation(isOn ? 180 : 360);
	}
	/**
	 * Makes the same turn as toggle, but takes the state as given and does not call the listener.
	 */
	public void setAnimToggle(boolean isOn) {
		if(getRotation() > 180)
			setRotation(0);

		this.isOn = isOn;
		if (isOn) {
			animate().rotation(180).setDuration(TIME).start();
		} else {
			animate().rotation(360).setDuration(TIME).start();
		}
	}
	public boolean getToggle() {
		return isOn;
	}
	public boolean toggle() {
		isOn = !isOn;

		// Resetting an angle above 180 to 0 makes each turn go forward by 180: off at 360 becomes
		// 0 and then animates to 180, and on at 180 animates on to 360.
		if(getRotation() > 180)
			setRotation(0);

		if (isOn) {
			animate().rotation(180).setDuration(TIME).start();
		} else {
			animate().rotation(360).setDuration(TIME).start();
		}
		if (listener != null) listener.onToggle(isOn);
		return isOn;
	}
	public void setOnImageResource(@DrawableRes int resource) {
		onImageResourceID = resource;
		setImageResource(offImageResourceID);
		if (isOn) setRotation(180);
	}
	public void setOffImageResource(@DrawableRes int resource) {
		offImageResourceID = resource;
		setImageResource(offImageResourceID);
		if (isOn) setRotation(180);
	}
	public interface OnToggleListener {
		void onToggle(boolean on);
	}

	OnToggleListener listener;
	public void setListener(OnToggleListener listener) {
		this.listener = listener;
	}
}
