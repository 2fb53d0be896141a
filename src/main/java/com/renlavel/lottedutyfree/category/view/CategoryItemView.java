/*
 * A clickable category tile made of an icon and a label inflated from a layout. It keeps a base
 * URL, on and off icon paths and two background colours. toggleSelect and setSelect change the
 * selection through refreshState, which swaps the background, the text colour and the icon,
 * loading the image with Glide.
 */
package com.renlavel.lottedutyfree.category.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;

import com.bumptech.glide.request.RequestOptions;

public class CategoryItemView extends LinearLayout {

    private ImageView iconView;
    private TextView labelView;
    private boolean selected = false;
    private String baseUrl;
    private String onImageUrl = "";
    private String offImageUrl = "";
    /**
     * Default selected background, opaque red, used until setOnBgColor runs.
     */
    private int onBgColor = 0XFFFF0000;
    private int offBgColor = Color.WHITE;

    public CategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.category_item, this, true);
        iconView = findViewById(R.id.category_icon);
        labelView = findViewById(R.id.category_label);
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setOnImageUrl(String onImageUrl) {
        this.onImageUrl = onImageUrl;
    }

    public void setOffImageUrl(String offImageUrl) {
        this.offImageUrl = offImageUrl;
    }

    /**
     * Any exception from parsing, such as a null or malformed string, sets the fallback #d92020
     * rather than keeping the previous colour.
     */
    public void setOnBgColor(String rgbColor) {
        try {
            onBgColor = Color.parseColor(rgbColor);
        } catch (Exception e) {
            onBgColor = Color.parseColor("#d92020");
        }
    }

    public void toggleSelect() {
        selected = !selected;
        refreshState();
    }

    /**
     * Redraws only when the state actually changes, so repeated calls with the same value start no
     * image loads.
     */
    public void setSelect(boolean selected) {
        if (selected != this.selected) {
            this.selected = selected;
            refreshState();
        }
    }

    public void refreshState() {
        if (selected) {
            setBackgroundColor(onBgColor);
            labelView.setTextColor(Color.WHITE);
            loadOnImage();
        } else {
            setBackgroundColor(offBgColor);
            labelView.setTextColor(Color.parseColor("#333333"));
            loadOffImage();
        }
    }

    /**
     * Glide loads the base URL followed directly by the off path, with no separator added, and
     * shows the placeholder drawable until the image arrives; loadOnImage does the same with the
     * on path.
     */
    public void loadOffImage() {
        com.bumptech.glide.Glide.with(this)
                .load(baseUrl + offImageUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.no_img02))
                .into(iconView);
    }

    public void loadOnImage() {
        com.bumptech.glide.Glide.with(this)
                .load(baseUrl + onImageUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.no_img02))
                .into(iconView);
    }

    public void setText(String text) {
        labelView.setText(text);
    }
}
