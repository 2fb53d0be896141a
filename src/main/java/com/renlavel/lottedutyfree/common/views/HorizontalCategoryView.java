/*
 * Builds a horizontally scrolling row of category tabs inside one horizontal LinearLayout that is
 * created at construction. addCategory inflates an item with an image and a title, wraps it in a
 * Holder that starts off, and appends it to both the holders list and the container, so a list
 * index equals the tab's position. Clicking a tab turns it on, turns all the others off and
 * reports its index to the listener. setGlideRequests must be called before addCategory, because
 * each Holder loads its off image in its constructor.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.util.DisplayUtil;

import java.util.ArrayList;

public class HorizontalCategoryView extends HorizontalScrollView {
	private ImageRequestManager glideRequests;
	private LayoutInflater inflater;
	private LinearLayout container = null;
	private ArrayList<Holder> holders = new ArrayList<Holder>();
	private CategorySelectListener listener;

	public HorizontalCategoryView(Context context) {
		super(context);
		initialize();
	}

	public HorizontalCategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public HorizontalCategoryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	public void setOnSelectListener(CategorySelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Each call appends a new tab at the end; duplicate names are not checked.
	 */
	public void addCategory(String name, String onUrl, String offUrl) {
		View root = inflater.inflate(R.layout.corner_category_item, container, false);
		Holder holder = new Holder(name, root, onUrl, offUrl);
		setOnClickListener(holder);
		holders.add(holder);

		container.addView(root);
	}

	private void setOnClickListener(Holder target) {
		target.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Matches the clicked view to a holder by identity. Clicking the third tab calls
				// on() for index 2 and sends 2 to the listener, and every other tab gets off().
				for (int i = 0; i < holders.size(); i++) {
					Holder holder = holders.get(i);
					if (v == holder.root) {
						holder.on();
						if (listener != null) {
							listener.onSelect(i);
						}
					} else {
						holder.off();
					}
				}
			}
		});
	}

	public void setGlideRequests(ImageRequestManager glideRequests) {
		this.glideRequests = glideRequests;
	}

	/**
	 * Also drops the listener, so setOnSelectListener must be called again after the tabs are
	 * rebuilt.
	 */
	public void clearCategoryView() {
		listener = null;
		if (holders != null) {
			holders.clear();
		}
		if (container != null) {
			container.removeAllViews();
		}
	}

	public void initialize() {
		inflater = LayoutInflater.from(getContext());

		container = new LinearLayout(getContext());
		container.setOrientation(LinearLayout.HORIZONTAL);
		// Converts 7.5dp to pixels for the top padding.
		container.setPadding(0, DisplayUtil.dpToPx(getContext(), 7.5f), 0, 0);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL);
		addView(container, params);
	}

	/**
	 * An out-of-range index is ignored. Unlike a click, this neither turns the other tabs off nor
	 * notifies the listener.
	 */
	public void on(int index) {
		if (index >= 0 && index < holders.size()) {
			Holder holder = holders.get(index);
			holder.on();
		}
	}

	public interface CategorySelectListener {
		public void onSelect(int index);
	}

	private class Holder {
		public String name;
		public View root;
		public String onUrl;
		public String offUrl;
		public ImageView image;
		public TextView title;
		public boolean isOn = false;

		public Holder(String name, View root, String onUrl, String offUrl) {
			this.name = name;
			this.root = root;
			this.onUrl = onUrl;
			this.offUrl = offUrl;

			image = root.findViewById(R.id.image);
			title = root.findViewById(R.id.title);
			title.setText(name);
			off();
		}

		public int getId() {
			return root.getId();
		}

		public void setOnClickListener(OnClickListener l) {
			root.setOnClickListener(l);
		}

		public void on() {
			isOn = true;
			glideRequests.load(onUrl).into(image);
			// Keeps the current typeface family and applies the bold style.
			title.setTypeface(title.getTypeface(), Typeface.BOLD);
			title.setTextColor(0xFF333333);
		}

		public void off() {
			isOn = false;
			glideRequests.load(offUrl).into(image);
			title.setTypeface(Typeface.create(title.getTypeface(), Typeface.NORMAL));
			title.setTextColor(0xFF666666);
		}

		/**
		 * Relies on isOn, which on() and off() keep in step with what is displayed.
		 */
		public void toggle() {
			if (isOn) {
				off();
			} else {
				on();
			}
		}
	}
}
