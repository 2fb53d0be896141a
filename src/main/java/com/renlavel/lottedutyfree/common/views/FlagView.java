/*
 * Builds a bordered label: a container with a shaped background holding one centred text view
 * whose text, line limit and border colour come from XML attributes or the setters. Each
 * constructor runs initDesignSpec, which adds the text view, sets the background, reads
 * attributes, applies the stroke colour and registers a one-shot pre-draw check that hides the
 * whole flag when the laid-out text needs more lines than its limit.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlavel.lottedutyfree.common.util.DensityUtils;

import res.ColorIds;
import app.res.DrawableRes2;
import app.res.StyleableIds;

public class FlagView extends ConstraintLayout {


    private Context mContext;
    private AppCompatTextView mTextView;

    public FlagView(Context context) {
        super(context);
        mContext = context;
        initDesignSpec(null);
    }

    public FlagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initDesignSpec(attrs);
    }

    public FlagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initDesignSpec(attrs);
    }

    private void initDesignSpec(AttributeSet attrs){
        mTextView = new AppCompatTextView(getContext());
        mTextView.setId(generateViewId());
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
        mTextView.setTextColor(Color.parseColor("#666666"));
        mTextView.setIncludeFontPadding(false);

        mTextView.setGravity(Gravity.CENTER);

        // Height 0 with top and bottom constraints to the parent (id 0) makes the text fill the
        // flag's height while its width wraps the text; the 7dp side margins keep the text off the
        // border.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, 0);
        params.topToTop = 0;params.bottomToBottom = 0;params.startToStart = 0;params.endToEnd = 0;
        int margin = DensityUtils.dpToPx(getContext(), 7f);
        params.setMargins(margin, 0, margin,0);
        addView(mTextView, params);

        // Must come before setStrokeColor, which does nothing without a background and casts it to
        // GradientDrawable.
        setBackgroundResource(DrawableRes2.flagViewBackground);
        int color = getContext().getColor(ColorIds.flagViewStroke);

        if(attrs != null){
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.flagView, 0, 0);
            try {
                color = a.getColor(StyleableIds.flagViewStrokeColor, color);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                a.recycle();
            }

            // Index 0 of the result is text and index 1 is maxLines; -1 marks an absent maxLines,
            // and in that case the text view keeps its own limit.
            int[] lArr = {android.R.attr.text, android.R.attr.maxLines};
            TypedArray lTypedArray = getContext().obtainStyledAttributes(attrs, lArr);
            String text = lTypedArray.getString(0);
            if(text != null)
            {
                mTextView.setText(text);
            }
            int maxLines = lTypedArray.getInt(1, -1);
            if(maxLines != -1)
            {
                mTextView.setMaxLines(maxLines);
            }
            lTypedArray.recycle();
        }


        setStrokeColor(color);

        // Hide the flag once laid out if its text needs more lines than allowed
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){
            @Override
            public boolean onPreDraw() {
                // isAlive is checked because removing a listener from a dead observer throws.
                // Removing the listener first makes the check run on the first draw only, so later
                // setText or setMaxLines calls do not re-evaluate visibility.
                ViewTreeObserver viewTreeObserver = getViewTreeObserver();
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnPreDrawListener(this);
                }

                if(mTextView.getLayout() != null)
                {
                    int lineCount = mTextView.getLayout().getLineCount();
                    if(lineCount > 0)
                    {
                        int maxLines = mTextView.getMaxLines();
                        // Example: maxLines 1 with text wrapping to 2 lines gives GONE; a 1-line
                        // text, or no positive limit, gives VISIBLE. With no layout yet or zero
                        // lines, visibility is left unchanged.
                        if(maxLines > 0 && lineCount > maxLines)
                        {
                            setVisibility(GONE);
                        }
                        else
                        {
                            setVisibility(VISIBLE);
                        }
                    }
                }

                return true;
            }
        });

    }


    public CharSequence getText()
    {
        return mTextView != null ? mTextView.getText() : "";
    }
    public void setMaxLines(int maxLines)
    {
        if(mTextView != null)
            mTextView.setMaxLines(maxLines);
    }
    public void setStrokeColor(int color)
    {
        if(getBackground() != null)
        {
            // mutate gives this view its own drawable state, so the stroke change does not reach
            // other views using the same background. The width is 1dp rounded to pixels, e.g. 3 px
            // at density 2.75.
            GradientDrawable gradientDrawable = (GradientDrawable) getBackground().mutate();
            gradientDrawable.setStroke(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics())), color);
        }
    }
    public void setText(CharSequence text)
    {
        if(mTextView != null)
            mTextView.setText(text);
    }
    public void setText(int resId)
    {
        if(mTextView != null)
            mTextView.setText(resId);
    }
}
