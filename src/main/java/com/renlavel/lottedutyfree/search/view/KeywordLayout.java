/*
 * Shows keywords five per page across three KeywordView rows, each row holding one keyword or two
 * side by side. setKeywords resets all paging state, shows the first page, and starts a Handler
 * loop. Every 5 seconds that loop moves to the next page and the next of four row patterns,
 * animating the change. onVisibilityChanged and onDetachedFromWindow stop the loop, and a return
 * to VISIBLE restarts it. Each pattern has one single row and two double rows, so it takes exactly
 * the five keywords buildPage supplies.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.renlavel.lottedutyfree.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

public class KeywordLayout extends LinearLayout {
    /**
     * Replaced in initialize by the three rows inflated from the layout.
     */
    private KeywordView[] keywordViews = new KeywordView[3];

    private static final Integer TYPE_SINGLE = 1;
    private static final Integer TYPE_DOUBLE = 2;
    private KeywordClickListener keywordClickListener;
    /**
     * Each list gives, row by row, how many keywords that row shows. Every list sums to 5.
     */
    private final ArrayList<Integer> patternA = new ArrayList<>();
    private final ArrayList<Integer> patternB = new ArrayList<>();
    private final ArrayList<Integer> patternC = new ArrayList<>();
    /**
     * Empty until setKeywords adds four entries. onVisibilityChanged uses that emptiness to tell
     * that no keywords were ever set.
     */
    private final ArrayList<ArrayList<Integer>> patterns = new ArrayList<>();
    private KeywordItem[] keywords = null;
    private int patternIndex = 0;
    private int pageIndex = 0;
    private int pageCount = 0;
    private Handler handler = new Handler();

    public interface KeywordClickListener {
        void onKeywordClick(String word, View anchorView);
    }

    public KeywordLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0, 0);
    }

    private Runnable rotateRunnable = new Runnable() {
        @Override
        public void run() {
            // Page and pattern advance independently: the page wraps at pageCount and the pattern
            // wraps after index 3. With 12 keywords, pageCount is 3, so pages run 0,1,2,0… while
            // patterns run 0,1,2,3,0….
            pageIndex++;
            patternIndex++;
            if (pageIndex >= pageCount) {
                pageIndex = 0;
            }
            if (patternIndex > 3) {
                patternIndex = 0;
            }
            ArrayDeque<KeywordItem> pageKeywords = buildPage(pageIndex);
            applyPattern(pageKeywords, patterns.get(patternIndex));
            // Reposts itself, so the loop runs until removeCallbacks or removeCallbacksAndMessages
            // clears it.
            handler.postDelayed(this, 5000);
        }
    };

    /**
     * Always returns five items. An index past the end of keywords throws and is caught, and so
     * does a null element, because ArrayDeque rejects null. Either case becomes a blank
     * placeholder. For example, with 7 keywords, page 1 holds indices 5 and 6 followed by three
     * placeholders.
     */
    private ArrayDeque<KeywordItem> buildPage(int pageIndex) {
        ArrayDeque<KeywordItem> result = new ArrayDeque<>(5);
        for (int i = 0; i < 5; i++) {
            try {
                result.add(keywords[pageIndex * 5 + i]);
            } catch (Exception e) {
                result.add(emptyKeyword());
            }
        }
        return result;
    }

    private void initialize(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        patternA.addAll(Arrays.asList(TYPE_SINGLE, TYPE_DOUBLE, TYPE_DOUBLE));
        patternB.addAll(Arrays.asList(TYPE_DOUBLE, TYPE_SINGLE, TYPE_DOUBLE));
        patternC.addAll(Arrays.asList(TYPE_DOUBLE, TYPE_DOUBLE, TYPE_SINGLE));
        View.inflate(context, R.layout.keyword_layout, this);
        setOrientation(VERTICAL);
        setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_v_6dp_keywordlayout));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        // The ids line1 to line3 in keyword_layout must be KeywordView instances, in top-to-bottom
        // order.
        keywordViews = new KeywordView[] {
                findViewById(R.id.line1),
                findViewById(R.id.line2),
                findViewById(R.id.line3)
        };
    }

    /**
     * The listener is read at click time, so one set after binding still receives clicks. The
     * anchor passed on is the row's left or right container.
     */
    private OnClickListener createClickListener(final KeywordItem item, View anchorView) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (KeywordLayout.this.keywordClickListener != null) {
                    KeywordLayout.this.keywordClickListener.onKeywordClick(item.getText(), anchorView);
                }
            }
        };
    }

    /**
     * Blank placeholder: its number index is -1, so KeywordView shows no rank image. Its isEmpty
     * value makes applyPattern attach no click listener.
     */
    static KeywordItem emptyKeyword() {
        return new KeywordItem() {
            @Override
            public String getText() {
                return " ";
            }

            @Override
            public int getTextColor() {
                return 0x666666;
            }

            @Override
            public boolean isEmpty() {
                return true;
            }
            
            @Override
            public int getNumberIndex() { return -1;}
        };
    }

    private void applyPattern(ArrayDeque<KeywordItem> keywords, ArrayList<Integer> pattern) {
        // ChangeBounds animates the row containers for 600 ms. The number and text views are
        // excluded because KeywordView fades them in itself, starting after a matching 600 ms
        // delay.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new androidx.transition.ChangeBounds());
        transitionSet.setDuration(600);
        transitionSet.excludeTarget(R.id.leftNumber, true);
        transitionSet.excludeTarget(R.id.rightNumber, true);
        transitionSet.excludeTarget(R.id.leftText, true);
        transitionSet.excludeTarget(R.id.rightText, true);
        TransitionManager.beginDelayedTransition(this, transitionSet);
        for (int i = 0; i < 3; i++) {
            // The deque is taken in page order, filling rows top to bottom and left to right. A
            // single row uses one keyword and a double row uses two.
            if (pattern.get(i).equals(TYPE_SINGLE)) {
                KeywordItem keyword = keywords.poll();
                // poll returns null once the deque is empty, so a shortfall is padded with
                // placeholders rather than failing.
                if (keyword == null) {
                    keyword = emptyKeyword();
                }
                View view = keywordViews[i].getLeftView();
                keywordViews[i].setKeyword(keyword);
                // A single row's right side gets a null listener, because its right cell only
                // shows a placeholder.
                keywordViews[i].setClickListeners(keyword.isEmpty() ? null: createClickListener(keyword, view), null);
            } else {
                View viewLeft = keywordViews[i].getLeftView();
                View viewRight = keywordViews[i].getRightView();
                KeywordItem keywordLeft = keywords.poll();
                KeywordItem keywordRight = keywords.poll();
                if (keywordLeft == null) {
                    keywordLeft = emptyKeyword();
                }
                if (keywordRight == null) {
                    keywordRight = emptyKeyword();
                }
                keywordViews[i].bind(keywordLeft, keywordRight);
                keywordViews[i].setClickListeners(keywordLeft.isEmpty() ? null: createClickListener(keywordLeft, viewLeft),
                        keywordRight.isEmpty() ? null: createClickListener(keywordRight, viewRight));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Restarting with the full delay keeps the current page on screen for 5 seconds. The
        // removeCallbacks call stops a second copy of the runnable from being queued.
        if (visibility == VISIBLE) {
            if (patterns.size() > 0 && keywords != null && keywords.length > 0) {
                handler.removeCallbacks(rotateRunnable);
                handler.postDelayed(rotateRunnable, 5000);
            }
        } else {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setKeywords(KeywordItem[] keywords) {
        patterns.clear();
        this.keywords = keywords;
        patternIndex = 0;
        // Drops any pending rotation from a previous list before the state below is reset.
        handler.removeCallbacksAndMessages(null);
        pageCount = 0;
        pageIndex = 0;
        if (keywords != null && keywords.length > 0) {
            setVisibility(View.VISIBLE);
            // Rounds up: 12 keywords give 12 / 5 = 2.4, so 3 pages.
            pageCount = (int) Math.ceil(keywords.length / 5f);
            // If the first keyword has 10 or more characters, the cycle starts with patternA,
            // which puts that keyword alone on the first row. Otherwise it starts with patternB.
            if (keywords[0].getText().length() >= 10) {
                patterns.addAll(Arrays.asList(patternA, patternB, patternA, patternC));
            } else {
                patterns.addAll(Arrays.asList(patternB, patternA, patternC, patternA));
            }
            ArrayDeque<KeywordItem> pageKeywords = buildPage(pageIndex);
            applyPattern(pageKeywords, patterns.get(patternIndex));
            // The first page shows at once and the next one after 5 seconds.
            handler.postDelayed(rotateRunnable, 5000);
        } else {
            setVisibility(GONE);
        }
    }

    public void setOnKeywordClickListener(KeywordClickListener listener) {
        keywordClickListener = listener;
    }

    /**
     * getNumberIndex values 0 to 19 choose a rank image in KeywordView; any other value shows
     * none.
     */
    public interface KeywordItem {
        String getText();

        int getTextColor();

        int getNumberIndex();

        boolean isEmpty();
    }
}
