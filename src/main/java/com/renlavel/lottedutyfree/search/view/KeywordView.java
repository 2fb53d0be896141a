/*
 * Draws one keyword row as two cells, each a number image plus text, split at a guideline. bind
 * fills both cells and moves the guideline by the ratio of the two text lengths. setKeyword fills
 * the left cell and pushes the right cell out of the row. Each cell fill fades its number and text
 * from transparent to opaque, starting 600 ms later and lasting 400 ms. Layout changes clone the
 * current constraints into a ConstraintSet, edit them, and apply them back to this view.
 */
package com.renlavel.lottedutyfree.search.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.widget.ConstraintSet;

import com.renlavel.lottedutyfree.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class KeywordView extends ConstraintLayout {
    private ViewGroup leftContainer;
    private ViewGroup rightContainer;
    private ImageView leftNumber;
    private TextView leftText;
    private ImageView rightNumber;
    private TextView rightText;
    private View spaceView;
    private Guideline guideline;
    /**
     * Indexed by getNumberIndex. It has 20 entries, so only indices 0 to 19 are valid.
     */
    private static final int[] NUMBER_DRAWABLES = new int[] {
            R.drawable.search_num01,
            R.drawable.search_num02,
            R.drawable.search_num03,
            R.drawable.search_num04,
            R.drawable.search_num05,
            R.drawable.search_num06,
            R.drawable.search_num07,
            R.drawable.search_num08,
            R.drawable.search_num09,
            R.drawable.search_num10,
            R.drawable.search_num11,
            R.drawable.search_num12,
            R.drawable.search_num13,
            R.drawable.search_num14,
            R.drawable.search_num15,
            R.drawable.search_num16,
            R.drawable.search_num17,
            R.drawable.search_num18,
            R.drawable.search_num19,
            R.drawable.search_num20
    };

    public KeywordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyle) {
        View.inflate(context, R.layout.keyword_view, this);
        leftContainer = findViewById(R.id.left);
        rightContainer = findViewById(R.id.right);
        leftNumber = findViewById(R.id.leftNumber);
        leftText = findViewById(R.id.leftText);
        rightNumber = findViewById(R.id.rightNumber);
        rightText = findViewById(R.id.rightText);
        spaceView = findViewById(R.id.space);
        guideline = findViewById(R.id.guide);
    }

    /**
     * The ConstraintSet side constants used here are 1 for LEFT, 2 for RIGHT and 3 for TOP, and 0
     * means the parent. In the non-"right" branch, the gap's left edge is pinned to the parent's
     * right edge, and the right cell follows the gap, so both sit past the row's right edge.
     */
    private void setFullWidth(String position) {
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.clear(spaceView.getId());
        if ("right".equalsIgnoreCase(position)) {
            set.clear(leftContainer.getId());
            set.constrainWidth(leftContainer.getId(), leftContainer.getWidth());
            set.connect(spaceView.getId(), 2, 0, 1);
        } else {
            set.clear(rightContainer.getId());
            set.constrainWidth(rightContainer.getId(), rightContainer.getWidth());
            set.constrainHeight(rightContainer.getId(), rightContainer.getHeight());
            set.connect(rightContainer.getId(), 3, 0, 3);
            set.connect(rightContainer.getId(), 1, spaceView.getId(), 2);
            set.constrainWidth(spaceView.getId(), getResources().getDimensionPixelSize(R.dimen.keywordlayout_gap));
            set.connect(spaceView.getId(), 1, 0, 2);
        }
        set.applyTo(this);
    }

    private void setLeft(KeywordLayout.KeywordItem item) {
        // An index outside 0 to 19 clears the image, so no rank number shows.
        int i = item.getNumberIndex();
        if (i < 0 || i > 19) {
            leftNumber.setImageDrawable(null);
        } else {
            leftNumber.setImageResource(NUMBER_DRAWABLES[i]);
        }
        // Alpha drops to 0 before the text changes, so new text only appears through the fade. The
        // 600 ms start delay lets KeywordLayout's ChangeBounds transition finish first.
        leftNumber.setAlpha(0.f);
        leftText.setAlpha(0.f);
        leftText.setText(item.getText());
        leftText.setTextColor(item.getTextColor());
        leftNumber.animate().setStartDelay(600).alpha(1.f).setDuration(400).withEndAction(new Runnable() {
            @Override
            public void run() {
                leftNumber.setAlpha(1.f);
            }
        }).start();

        leftText.animate().setStartDelay(600).alpha(1.f).setDuration(400).withEndAction(new Runnable() {
            @Override
            public void run() {
                leftText.setAlpha(1.f);
            }
        }).start();
    }

    @SuppressLint("SetTextI18n")
    private void setRight(KeywordLayout.KeywordItem item) {
        int i = item.getNumberIndex();
        if (i < 0 || i > 19) {
            rightNumber.setImageDrawable(null);
        } else {
            rightNumber.setImageResource(NUMBER_DRAWABLES[i]);
        }
        rightNumber.setAlpha(0.f);
        rightText.setAlpha(0.f);
        // Lets the width follow the new text and the current split.
        rightText.requestLayout();
        rightText.setText(  item.getText());
        rightText.setTextColor(item.getTextColor());

        rightNumber.animate().setStartDelay(600).alpha(1.f).setDuration(400).withEndAction(new Runnable() {
            @Override
            public void run() {
                rightNumber.setAlpha(1.f);
            }
        }).start();
        rightText.animate().setStartDelay(600).alpha(1.f).setDuration(400).withEndAction(new Runnable() {
            @Override
            public void run() {
                rightText.setAlpha(1.f);
            }
        }).start();
    }

    /**
     * Moves the guideline to the given fraction of the width and centres the gap on it by tying
     * both of the gap's sides to the guideline. The right cell then spans from the gap to the
     * parent's right edge, keeping its current height. This also undoes setFullWidth after a
     * single-keyword use.
     */
    private void setWidthPercent(float percent) {
        ConstraintSet constraint = new ConstraintSet();
        constraint.clone(this);
        constraint.clear(spaceView.getId());
        constraint.setGuidelinePercent(guideline.getId(), percent);
        constraint.constrainWidth(spaceView.getId(), getResources().getDimensionPixelSize(R.dimen.keywordlayout_gap));
        constraint.clear(rightContainer.getId());
        constraint.connect(rightContainer.getId(), 1, spaceView.getId(), 2);
        constraint.connect(rightContainer.getId(), 2, 0, 2);
        constraint.connect(rightContainer.getId(), 3, 0, 3);
        constraint.constrainHeight(rightContainer.getId(), rightContainer.getHeight());
        constraint.connect(spaceView.getId(), 1, guideline.getId(), 1);
        constraint.connect(spaceView.getId(), 2, guideline.getId(), 2);
        constraint.applyTo(this);
    }

    public View getLeftView() {
        return leftContainer;
    }

    public View getRightView() {
        return rightContainer;
    }

    public void bind(KeywordLayout.KeywordItem left, KeywordLayout.KeywordItem right) {
        setLeft(left);
        setRight(right);
        // For example, 4 and 12 characters give 0.25, which rounds to one significant digit
        // (HALF_EVEN) as 0.2 and is clamped up to 0.3. Five and 4 characters give 0.555…, which
        // rounds to 0.6.
        int total = left.getText().length() + right.getText().length();
        BigDecimal bigDecimal = BigDecimal.valueOf(((float) left.getText().length()/total));
        bigDecimal = bigDecimal.round(new MathContext(1, RoundingMode.HALF_EVEN));
        setWidthPercent(androidx.core.math.MathUtils.clamp(bigDecimal.floatValue(), 0.3F, 0.7F));
    }

    /**
     * A null argument removes that cell's click handling.
     */
    public void setClickListeners(OnClickListener left, OnClickListener right) {
        if (leftContainer != null)
            leftContainer.setOnClickListener(left);
        if (rightContainer != null)
            rightContainer.setOnClickListener(right);
    }

    /**
     * The left cell is filled first, then the layout is switched to full width. The right cell is
     * then cleared with a placeholder, which has blank text and no number image.
     */
    public void setKeyword(KeywordLayout.KeywordItem item) {
        setLeft(item);
        setFullWidth("left");
        setRight(KeywordLayout.emptyKeyword());
    }
}
