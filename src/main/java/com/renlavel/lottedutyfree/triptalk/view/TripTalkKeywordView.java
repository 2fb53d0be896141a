/*
 * Lays out one keyword row as left and right containers separated by a fixed-width gap view, whose
 * position is set by a percent guideline. bindKeywords fills both sides and places the guideline
 * according to the relative text lengths. setKeyword gives one keyword the row by pushing the
 * right container past the right edge. Every layout change clones the current constraints, edits
 * them and applies them. New text fades in once the parent's 600 ms bounds transition has run.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import androidx.core.math.MathUtils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.view.TripTalkKeywordLayout.Keyword;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class TripTalkKeywordView extends ConstraintLayout {

    private TextView leftText;
    private TextView rightText;
    private ViewGroup leftContainer;
    private ViewGroup rightContainer;
    /**
     * The gap between the two sides. Its position, not its width, decides the split.
     */
    private View spaceView;
    private Guideline guideline;


    public TripTalkKeywordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        // The inflated layout must provide the ids left, right, leftText, rightText, space and
        // guide, because every later method uses these fields without null checks apart from
        // setClickListeners.
        View.inflate(context, R.layout.triptalk_keyword_view, this);

        leftContainer = findViewById(R.id.left);
        rightContainer = findViewById(R.id.right);
        leftText = findViewById(R.id.leftText);
        rightText = findViewById(R.id.rightText);
        spaceView = findViewById(R.id.space);
        guideline = findViewById(R.id.guide);
    }

    /**
     * Any argument other than a case-insensitive "right" takes the second branch, which is the one
     * setKeyword uses.
     */
    private void setFullWidth(String which) {

        ConstraintSet temp = new ConstraintSet();
        temp.clone(this);
        temp.clear(spaceView.getId());

        if ("right".equalsIgnoreCase(which)) {
            temp.clear(leftContainer.getId());
            temp.constrainWidth(leftContainer.getId(), leftContainer.getWidth());
            temp.connect(spaceView.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.LEFT);
        } else {
            // Fixes the right container at its current measured size (0 before the first layout),
            // top-aligned just after the gap. The gap's left edge is attached to the parent's
            // right edge, so the right container ends up beyond the row.
            temp.clear(rightContainer.getId());
            temp.constrainWidth(rightContainer.getId(), rightContainer.getWidth());
            temp.constrainHeight(rightContainer.getId(), rightContainer.getHeight());
            temp.connect(rightContainer.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
            temp.connect(rightContainer.getId(), ConstraintSet.LEFT, spaceView.getId(), ConstraintSet.RIGHT);
            temp.constrainWidth(spaceView.getId(), getResources().getDimensionPixelSize(R.dimen.keywordlayout_gap));
            temp.connect(spaceView.getId(), ConstraintSet.LEFT, 0, ConstraintSet.RIGHT);
        }

        temp.applyTo(this);
    }

    /**
     * Hides the old text at once, then fades the new text in over 400 ms after a 600 ms delay. The
     * end action ensures the final alpha is 1.
     */
    private void setLeft(Keyword keyword) {
        keyword.getPriority();

        leftText.setAlpha(0);
        leftText.setText(keyword.getText());
        leftText.setTextColor(keyword.getTextColor());

        leftText.animate().setStartDelay(600).alpha(1.0f).setDuration(400).withEndAction(new Runnable() {
            @Override
            public void run() {
                leftText.setAlpha(1);
            }
        }).start();

    }

    @SuppressLint("SetTextI18n")
    private void setRight(Keyword keyword) {

        keyword.getPriority();

        rightText.setAlpha(0);
        // Lets the width follow the new text and the current split.
        rightText.requestLayout();
        rightText.setText(keyword.getText());
        rightText.setTextColor(keyword.getTextColor());

        rightText.animate().setStartDelay(600).alpha(1).setDuration(400).withEndAction(new Runnable() {
            @Override
            public void run() {
                rightText.setAlpha(1);
            }
        }).start();
    }

    /**
     * Puts the guideline at the given fraction of the width and centres the fixed-width gap on it.
     * The right container then stretches from the gap to the parent's right edge, with its height
     * held at its current value.
     */
    private void setWidthPercent(float percent) {

        ConstraintSet temp = new ConstraintSet();
        temp.clone(TripTalkKeywordView.this);

        //space는 명확히 정해져서 연결
        temp.clear(spaceView.getId());
        temp.setGuidelinePercent(guideline.getId(), percent);
        temp.constrainWidth(spaceView.getId(), getResources().getDimensionPixelSize(R.dimen.keywordlayout_gap));

        //right는 스페이스 우측에 가변적으로 붙임
        temp.clear(rightContainer.getId());
        temp.connect(rightContainer.getId(), ConstraintSet.LEFT, spaceView.getId(), ConstraintSet.RIGHT);
        temp.connect(rightContainer.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT);
        temp.connect(rightContainer.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
        temp.constrainHeight(rightContainer.getId(), rightContainer.getHeight());

        //space는 명확히 정해져서 연결
        temp.connect(spaceView.getId(), ConstraintSet.LEFT, guideline.getId(), ConstraintSet.LEFT);
        temp.connect(spaceView.getId(), ConstraintSet.RIGHT, guideline.getId(), ConstraintSet.RIGHT);

        temp.applyTo(TripTalkKeywordView.this);
    }

    public View getLeftView() {
        return leftContainer;
    }

    public View getRightView() {
        return rightContainer;
    }

    public void bindKeywords(Keyword leftKeyword, Keyword rightKeyword) {
        setLeft(leftKeyword);
        setRight(rightKeyword);

        // Both texts must not be empty strings, because 0/0 gives NaN and BigDecimal.valueOf
        // rejects it. Placeholders have length 1, so they are safe.
        int totalLength = leftKeyword.getText().length() + rightKeyword.getText().length();
        BigDecimal leftLength = BigDecimal.valueOf((float) leftKeyword.getText().length() / (float) totalLength);

        // Rounds to one significant digit, then limits the result to the 30% to 70% range. For
        // example, lengths 5 and 10 give 0.333, which rounds to 0.3 and is kept; lengths 12 and 3
        // give 0.8, which is clamped to 0.7.
        BigDecimal calculated = leftLength.round(new MathContext(1, RoundingMode.HALF_EVEN));
        // left share of the row, clamped to 30%..70%
        setWidthPercent(MathUtils.clamp(calculated.floatValue(), 0.3f, 0.7f));

    }

    /**
     * A null argument removes that side's listener.
     */
    public void setClickListeners(View.OnClickListener leftClick, View.OnClickListener rightClick) {
        if (leftContainer != null) leftContainer.setOnClickListener(leftClick);
        if (rightContainer != null) rightContainer.setOnClickListener(rightClick);
    }

    public void setKeyword(Keyword keyword) {

        setLeft(keyword);
        setFullWidth("left");
        // Blanks the right text so that text from an earlier double row does not stay visible.
        setRight(TripTalkKeywordLayout.createEmptyKeyword());
    }
}
