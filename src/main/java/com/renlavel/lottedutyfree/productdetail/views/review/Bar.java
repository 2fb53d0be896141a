/*
 * Draws one bar of a review rating chart: a percentage label, a legend label, and a fill view
 * whose height is a share of a background view's height. The constructor inflates the layout and
 * reads the legend from the first styled attribute. setPercent stores the value, updates the label
 * and resizes the fill. The background height is zero until it has been measured, so onLayout
 * applies the stored percent again after each changed layout and the fill catches up.
 */
package com.renlavel.lottedutyfree.productdetail.views.review;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.Styleables;

public class Bar extends LinearLayout {

    private 
    TextView    percentText;
    private 
    TextView    legendText;
    private 
    View        barBack;
    private 
    View        barFill;
    
    /**
     * Holds the last value given to setPercent, which onLayout reads to redo the fill height once
     * the background has a real size; it stays 0, an empty fill, until set.
     */
    private 
    float       percent = 0f;

    public Bar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context, attributeSet, 0);
    }

    /**
     * Returns an empty string when there is no typed array, otherwise the value at index 0. A
     * resource reference is resolved through the context, and a reference with id 0 also gives an
     * empty string.
     */
    private String readLegend(Context context, TypedArray typedArray) {
        if(typedArray == null)
            return "";
        TypedValue typedValue = new TypedValue();
        typedArray.getValue(0, typedValue);
        if(typedValue.type == TypedValue.TYPE_REFERENCE) {
            if(typedArray.getResourceId(0, 0) == 0) {
                return "";
            }
            return context.getString(typedArray.getResourceId(0, 0));
        } else {
            return typedArray.getString(0);
        }
    }

    private void initialize(Context context, AttributeSet attributeSet, int defStyle) {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.prd_review_rating_bar, this, true);
        
        percentText = (TextView) findViewById(R.id.tv_percent);
        legendText  = (TextView) findViewById(R.id.tv_legend);
        
        barBack = (View) findViewById(R.id.bar_back);
        barFill = (View) findViewById(R.id.bar);
        
        // Without attributes the legend keeps whatever text the inflated layout gives it.
        if(attributeSet != null) {
            TypedArray typedArray = null;
            if(context != null && context.getTheme() != null) {
                typedArray = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.Bar, defStyle, 0);
            }
            legendText.setText(readLegend(context, typedArray));
            if(typedArray != null) typedArray.recycle();
        }
    }
    
    /**
     * The fill height is the background height times the fraction, rounded, so a 200 px background
     * with 0.42 gives an 84 px fill. Before the first layout the background height is 0, so the
     * fill stays 0 until onLayout runs this again.
     */
    private void setBarHeight(float percent) {
        
        int height = Math.round(barBack.getHeight() * percent);
        
        // The cast requires the fill's parent in the inflated layout to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)barFill.getLayoutParams();
        lp.height = height;
        
        barFill.setLayoutParams(lp);
    }
    
    
    /**
     * The value is shown multiplied by 100, so 0.42 displays as 42%. The colour scheme is applied
     * before the text and height change.
     */
    public void setPercent(boolean isFirst, float percent) { 
        setColorDark(isFirst);
        
        if(percent > 100f) {
            percent = 100f;
        }
        this.percent = percent;
        
        int percentValue = Math.round(percent * 100);
        percentText.setText(percentValue + "%");
        
        setBarHeight(this.percent);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        
        ViewCompat.P(barFill);
        
        if(changed) {
            // the background height is only known after layout
            post(new Runnable() {
                @Override
                public void run() {
                    setBarHeight(percent);
                }
            });
        }
    }
    
    public void setColorDark(boolean isDark) {
        if(isDark) {
            percentText.setTextColor(Color.BLACK);
            barFill.setBackgroundResource(R.drawable.bg_prd_review_chart_bar_front_dark);
        } else {
            percentText.setTextColor(0xff999999);
            barFill.setBackgroundResource(R.drawable.bg_prd_review_chart_bar_front_light);
        }
    }
    
    public void setLegend(CharSequence chars) {
        legendText.setText(chars);
    }
}
