/*
 * Abstract row of text tabs, each paired with an underline view at the same list index, with one
 * tab shown as selected at a time. Each constructor calls initialize(), which has the subclass
 * inflate its layout and fill tabs and lines, then attaches a click listener to every tab and
 * selects index 0. Clicks, select and selectNoEvent all go through updateViews, which restyles
 * every tab: the match gets the selected colors and optional bold and size, and the rest are
 * reset.
 */
package com.renlavel.lottedutyfree.search.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

/**
 * 라벨과 밑줄로 구성된 탭 레이아웃
 */
public abstract class BaseTabLayout extends ConstraintLayout {

    private static final int colorTextDefault = Color.parseColor("#333333");
    private static final int colorTextSelected = Color.parseColor("#F11D13");
    private static final int colorLineSelected = Color.parseColor("#E70E0E");   //  탭 선택시 밑줄
    private static final int colorLineDefault = Color.parseColor("#cccccc"); //    탭 선택되지 않았을때 밑줄
    private OnTabSelectListener selectListener;                                     //  선택 리스너
    /**
     * tabs and lines are parallel lists, since updateViews pairs tabs.get(i) with lines.get(i), so
     * subclasses must add them in matching order.
     */
    ArrayList<TextView> tabs = new ArrayList<>();                                   //  라벨
    ArrayList<View> lines = new ArrayList<>();                                   //  라벨 선택시 밑줄
    private float selectedTextSize, normalTextSize;                         //  텍스트 사이즈
    /**
     * Both flags start false, so the select(0) run inside the constructor sets only colors;
     * turning them on later shows at the next selection.
     */
    private boolean boldUse, textSizeUse;                                           //  볼드속성 사용유무, 텍스트 사이즈 사용유무

    public BaseTabLayout(Context context) {
        super(context);
        initialize();
    }

    public BaseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BaseTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * 선택된 라벨에 활성화 처리 (폰트 사이즈 및 볼드 처리)
     */
    private void highlightTab(TextView tab, View line) {
        // Exceptions while styling are swallowed, so one failed tab does not stop the loop in
        // updateViews.
        try {
            if (boldUse) {
                tab.setTypeface(null, Typeface.BOLD);
            }
            if (textSizeUse) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSize);
            }
            tab.setTextColor(colorTextSelected);
            line.setBackgroundColor(colorLineSelected);
        } catch (Exception e) {
        }

    }

    /**
     * XML 으로 구현된 뷰에서 하위 view 참조 포인트
     */
    protected abstract void findLines(ArrayList<View> lines);

    /**
     * XML 으로 구현된 뷰에서 하위 view 참조 포인트
     */
    protected abstract void findTabs(ArrayList<TextView> tabs);


    /**
     * 인플레이션 지점
     */
    protected abstract void inflate(LayoutInflater inflater);

    /**
     * 해당 라벨 인덱스 선택
     */
    private void select(int targetIndex) {
        // Called only from initialize, where selectListener is still null, so passing true fires
        // no callback here.
        if (targetIndex >= this.tabs.size()) return;
        updateViews(tabs.get(targetIndex), true);
    }

    private void setOnTabClickListener(TextView tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateViews((TextView) v, true);
            }
        });
    }


    /**
     * 라벨 변경
     */
    public void setText(String text, int index) {
        if (index >= this.tabs.size()) return;
        tabs.get(index).setText(text);
    }

    public void setText(Spanned text, int index) {
        if (index >= this.tabs.size()) return;
        tabs.get(index).setText(text);
    }

    /**
     * 인플레이션시작 및 기타 초기 핸들링 및 로직들.
     */
    public void initialize() {
        // Runs from the superclass constructor, before subclass field initializers and constructor
        // bodies, so inflate, findTabs and findLines must not depend on subclass state; the views
        // must also be inflated before they are looked up.
        inflate(LayoutInflater.from(getContext()));
        findTabs(tabs);
        findLines(lines);

        for (int i = 0; i < tabs.size(); i++) {
            setOnTabClickListener(tabs.get(i));
        }
        select(0);
    }

    /**
     * 해당 라벨 선택시 이벤트 콜백 발생 없이 선택상태로
     */
    public void selectNoEvent(int targetIndex) {
        // Indexes at or above the tab count are ignored; false restyles the tabs without telling
        // the listener.
        if (targetIndex >= this.tabs.size()) return;
        updateViews(tabs.get(targetIndex), false);
    }

    /**
     * 뷰 업데이트
     */
    private void updateViews(TextView selected, boolean callback) {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            View line = lines.get(i);

            // Matching is by view id, so tabs need distinct ids. The listener gets index i before
            // the tab is restyled.
            if (selected.getId() == tab.getId()) {
                if (callback && selectListener != null) {
                    selectListener.onTabSelected(i, tab);
                }
                highlightTab(tab, line);
            } else {
                resetTab(tab, line);
            }
        }
    }


    /**
     * 선택되지않은 라벨 디폴트상태로 렌더링하도록하는 로직
     */
    private void resetTab(TextView tab, View line) {
        try {
            if (boldUse) {
                tab.setTypeface(null, Typeface.NORMAL);
            }
            if (textSizeUse) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSize);
            }
            tab.setTextColor(colorTextDefault);
            line.setBackgroundColor(colorLineDefault);
        } catch (Exception e) {
        }
    }

    public void setBoldUse(boolean boldUse) {
        this.boldUse = boldUse;
    }

    /**
     * 라벨 선택 리스너 적용
     */
    public void setOnSelectListener(OnTabSelectListener selectListener) {
        this.selectListener = selectListener;
    }


    /**
     * 선택하지않은 텍스트 기본사이즈 및 선택됐을때 텍스트 사이즈를 설정
     */
    public void setTextSizeUse(boolean textSizeUse, float selectedSize, float normalSize) {
        // Sizes are in dp, as they are applied with COMPLEX_UNIT_DIP; existing tabs keep their
        // size until the next selection.
        this.textSizeUse = textSizeUse;
        this.selectedTextSize = selectedSize;
        this.normalTextSize = normalSize;
    }

    /**
     * 탭 클릭 또는 프로그래밍 방식의 탭 전환시 콜백.
     */
    public interface OnTabSelectListener {
        public void onTabSelected(int index, TextView text);

    }
}
