/*
 * Shows a keyword list as six rows and pages through the keyword array ten at a time, changing
 * page and row arrangement every 5 seconds. setKeywords resets the state, picks four row patterns,
 * renders the first page and starts rotateRunnable on the handler. Each tick builds the next page
 * and applies the next pattern. buildPage pads each page to ten keywords, and applyPattern takes
 * them in order: a single row gets one keyword and a double row gets two, while ChangeBounds
 * animates the resizing. Hiding or detaching the view stops the timer, and showing it again
 * restarts it.
 */
package com.renlavel.lottedutyfree.triptalk.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.renlavel.lottedutyfree.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

public class TripTalkKeywordLayout extends LinearLayout {
    private static final Integer SINGLE_TYPE = 1;
    private static final Integer DOUBLE_TYPE = 2;
    private TripTalkKeywordView[] keywordViews = new TripTalkKeywordView[6];
    /**
     * Each pattern gives one row type per row, in the order of keywordViews. Every pattern has two
     * single and four double rows, so one page uses exactly the ten keywords that buildPage
     * supplies.
     */
    private final ArrayList<Integer> rowPatternA = new ArrayList<>();
    private final ArrayList<Integer> rowPatternB = new ArrayList<>();
    private final ArrayList<Integer> rowPatternC = new ArrayList<>();
    private final ArrayList<Integer> rowPatternD = new ArrayList<>();
    private final ArrayList<Integer> rowPatternE = new ArrayList<>();
    /**
     * Always holds four patterns after a non-empty setKeywords, which the wrap at 3 in
     * rotateRunnable depends on.
     */
    private final ArrayList<ArrayList<Integer>> patternSets = new ArrayList<>();
    private OnKeywordClickListener keywordClickListener;
    private Keyword[] keywords = null;
    private int patternIndex = 0;
    private int pageIndex = 0;
    private int pageCount = 0;
    private Handler handler = new Handler();
    /**
     * Moves page and pattern forward together but wraps them separately. With 23 keywords (3
     * pages) the ticks go page1/pattern1, page2/pattern2, page0/pattern3, page1/pattern0, so the
     * same page rarely returns with the same arrangement.
     */
    private Runnable rotateRunnable = new Runnable() {
        @Override
        public void run() {

            pageIndex++;
            patternIndex++;
            if (pageIndex >= pageCount) {
                pageIndex = 0;
            }
            if (patternIndex > 3) {
                patternIndex = 0;
            }

            applyPattern(buildPage(pageIndex), patternSets.get(patternIndex));
            // Re-posts itself, so the chain only ends through the removeCallbacks calls in
            // setKeywords, onVisibilityChanged and onDetachedFromWindow.
            handler.postDelayed(this, 5000);
        }
    };

    public TripTalkKeywordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    /**
     * Takes slots pageIndex*10 to pageIndex*10+9. An out-of-range index, or a null entry
     * (ArrayDeque rejects nulls), throws and is caught, which adds an empty keyword. For example,
     * with 23 keywords page 2 holds indexes 20 to 22 followed by seven empty keywords.
     */
    private ArrayDeque<Keyword> buildPage(int pageIndex) {
        ArrayDeque<Keyword> page = new ArrayDeque<>(10);
        for (int i = 0; i < 10; i++) {
            try {
                page.add(keywords[pageIndex * 10 + i]);
            } catch (Exception e) {
                page.add(createEmptyKeyword());
            }
        }
        return page;
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        //set pattern
        rowPatternA.addAll(Arrays.asList(DOUBLE_TYPE, SINGLE_TYPE, DOUBLE_TYPE, DOUBLE_TYPE, DOUBLE_TYPE, SINGLE_TYPE));
        rowPatternB.addAll(Arrays.asList(SINGLE_TYPE, DOUBLE_TYPE, DOUBLE_TYPE, DOUBLE_TYPE, SINGLE_TYPE, DOUBLE_TYPE));
        rowPatternC.addAll(Arrays.asList(DOUBLE_TYPE, DOUBLE_TYPE, SINGLE_TYPE, DOUBLE_TYPE, DOUBLE_TYPE, SINGLE_TYPE));
        rowPatternD.addAll(Arrays.asList(SINGLE_TYPE, DOUBLE_TYPE, DOUBLE_TYPE, SINGLE_TYPE, DOUBLE_TYPE, DOUBLE_TYPE));
        rowPatternE.addAll(Arrays.asList(DOUBLE_TYPE, SINGLE_TYPE, DOUBLE_TYPE, DOUBLE_TYPE, SINGLE_TYPE, DOUBLE_TYPE));

        // The inflated layout must contain TripTalkKeywordView children with ids line1 to line6,
        // because applyPattern indexes rows 0 to 5 in that order.
        View.inflate(context, R.layout.triptalk_keyword_layout, this);

        setOrientation(VERTICAL);
        setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_v_6dp_keywordlayout));
        setShowDividers(SHOW_DIVIDER_MIDDLE);

        keywordViews = new TripTalkKeywordView[]
                {
                        findViewById(R.id.line1),
                        findViewById(R.id.line2),
                        findViewById(R.id.line3),
                        findViewById(R.id.line4),
                        findViewById(R.id.line5),
                        findViewById(R.id.line6)
                };
    }

    /**
     * Reads keywordClickListener when the click happens, so a listener set after the rows are
     * bound still receives clicks.
     */
    private View.OnClickListener createClickListener(final Keyword keyword, final View targetView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keywordClickListener != null) {
                    keywordClickListener.onKeywordClick(keyword.getText(), targetView);
                }
            }
        };
    }

    /**
     * A placeholder with one space as its text and isEmpty true. applyPattern gives it no click
     * listener, and TripTalkKeywordView uses it to blank the right side of a single row.
     */
    static Keyword createEmptyKeyword() {
        return new Keyword() {
            @Override
            public String getText() {
                return " ";
            }

            @Override
            public int getPriority() {
                return -1;
            }

            @Override
            public int getTextColor() {
                return 0x666666;
            }

            @Override
            public boolean isEmpty() {
                return true;
            }
        };
    }

    /**
     * 전달된 패턴을 레이아웃에 적용한다.
     */
    private void applyPattern(ArrayDeque<Keyword> keywords, ArrayList<Integer> rowTypePatten) {

        // Only bounds are animated, over 600 ms. The text views are excluded because
        // TripTalkKeywordView fades new text in after a 600 ms start delay, that is, after this
        // transition finishes.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeBounds()).setDuration(600L);

        transitionSet.excludeTarget(R.id.leftNumber, true);
        transitionSet.excludeTarget(R.id.rightNumber, true);
        transitionSet.excludeTarget(R.id.leftText, true);
        transitionSet.excludeTarget(R.id.rightText, true);

        // Must come before the row changes below, so that the transition captures the new bounds
        // they cause.
        TransitionManager.beginDelayedTransition(this, transitionSet);

        for (int i = 0; i < 6; i++) {
            // Keywords are consumed in deque order. The null fallbacks keep a row filled if the
            // deque runs short.
            if (rowTypePatten.get(i).equals(SINGLE_TYPE)) {
                Keyword keyword = keywords.poll();
                if (keyword == null) keyword = createEmptyKeyword();
                View leftView = keywordViews[i].getLeftView();

                keywordViews[i].setKeyword(keyword);
                // Passing null for the right listener removes any listener left on the right side
                // from an earlier double row.
                keywordViews[i].setClickListeners(keyword.isEmpty() ? null : createClickListener(keyword, leftView), null);
            } else {
                View leftView = keywordViews[i].getLeftView();
                View rightView = keywordViews[i].getRightView();

                Keyword left = keywords.poll();
                Keyword right = keywords.poll();
                if (left == null) left = createEmptyKeyword();
                if (right == null) right = createEmptyKeyword();

                keywordViews[i].bindKeywords(left, right);
                keywordViews[i].setClickListeners(
                        left.isEmpty() ? null : createClickListener(left, leftView),
                        right.isEmpty() ? null : createClickListener(right, rightView)
                );
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The handler only ever carries rotateRunnable, so clearing all of its messages simply
        // stops the rotation.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Rotation resumes only if keywords are loaded. Removing the runnable first stops a
            // second chain from starting, which would make the pages change twice as fast.
            if (patternSets.size() > 0) if (keywords != null && keywords.length > 0) {
                handler.removeCallbacks(rotateRunnable);
                handler.postDelayed(rotateRunnable, 5000);
            }
        } else {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Null or empty input hides the layout and leaves the timer stopped. pageCount rounds up: 23
     * keywords give ceil(2.3) = 3 pages, and 10 keywords give 1.
     */
    public void setKeywords(Keyword[] keywords) {
        patternSets.clear();
        this.keywords = keywords;
        patternIndex = 0;
        handler.removeCallbacksAndMessages(null);
        pageIndex = 0;
        pageCount = 0;
        if (keywords != null && keywords.length > 0) {
            // This runs while patternSets is still empty, so if it triggers onVisibilityChanged
            // nothing is scheduled there. The post below therefore stays the only chain.
            setVisibility(VISIBLE);
            pageCount = (int) Math.ceil(((float) keywords.length) / 10.0f);
            // When the first keyword is 20 or more characters, the set starts with rowPatternD,
            // whose first row is single. That gives the first keyword, which lands in row 0, the
            // full row width.
            if (keywords[0].getText().length() >= 20) {
                patternSets.addAll(Arrays.asList(rowPatternD, rowPatternE, rowPatternC, rowPatternE));
            } else {
                patternSets.addAll(Arrays.asList(rowPatternA, rowPatternB, rowPatternC, rowPatternD));
            }
            // The first page appears at once, and the first rotation follows 5 seconds later.
            applyPattern(buildPage(pageIndex), patternSets.get(patternIndex));
            handler.postDelayed(rotateRunnable, 5000);
        } else {
            setVisibility(GONE);
        }
    }

    public void setOnKeywordClickListener(OnKeywordClickListener clickListener) {
        keywordClickListener = clickListener;
    }

    /**
     * isEmpty marks a placeholder slot, which gets no click listener.
     */
    public interface Keyword {
        String getText();

        int getPriority();

        int getTextColor();

        boolean isEmpty();
    }

    /**
     * view is the container (left or right side) of the row that was clicked.
     */
    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword, View view);
    }
}
