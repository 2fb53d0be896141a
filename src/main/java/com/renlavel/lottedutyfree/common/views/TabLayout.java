/*
 * Shows a row of text tabs and marks one as selected by restyling it and re-anchoring five line
 * views around it. During construction, initialize has the subclass inflate a layout that shares
 * the ViewIds line IDs, then fill tabList in display order. It then attaches a click listener to
 * each tab and selects tab 0. Clicks, select and selectWithoutSelectNoti all go through
 * updateViews. updateViews styles every tab and rewires the lines with a ConstraintSet for the
 * matching tab. It calls the OnTabSelectListener only when its flag is true. Theme and text size
 * are stored fields that the styling helpers read on every restyle.
 */
package com.renlavel.lottedutyfree.common.views;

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
import androidx.constraintlayout.widget.ConstraintSet;

import com.renlavel.lottedutyfree.ViewIds;

import java.util.ArrayList;

/**
 * 0 / 1번 / 2번 ... n번으로 구성되는 탭 레이아웃
 * n은 탭 갯수.
 * --> 한 탭이 선택되면, 선택된 탭 주변의 선들을 끊고 다시 연결해주는 방식으로 탭을 나눔.
 *
 * 구현 방법
 *
 * 탭 레이아웃을 상속하는 클래스에 Constraint만 지정하고 viewIds를 공유하는 레이아웃 파일을 만들면
 * 각 탭 클래스끼리 서로 호환가능한 레이아웃이 됨.
 */

public abstract class TabLayout extends ConstraintLayout{
    //===============================================================
    //상수
    //---------------------------------------------------------------
    private static final int TEXT_GRAY = Color.parseColor("#AAAAAA");
    /**
     * These are the selected-tab text colors and the red-theme line color. SELECT_BLACK also
     * colors the lines in the default theme, while TEXT_GRAY marks unselected text.
     */
    private static final int SELECT_BLACK = Color.parseColor("#4B5563");
    private static final int SELECT_RED = Color.parseColor("#F11D13");
    private static final int SELECT_RED_LINE = Color.parseColor("#E70E0E");
    //===============================================================

    //===============================================================
    // data
    //---------------------------------------------------------------
    View line1;
    /**
     * All five lines are looked up by the shared ViewIds in initialize, so every subclass layout
     * must contain them; reconnectLine moves them around the selected tab.
     */
    View line2;
    View line3;
    View line4;
    View line5;

    /**
     * Read by changeBoldAndTextColor on each selection, so a theme set once persists through later
     * tab changes.
     */
    boolean isRedTheme = false;

    /**
     * Size in dip reapplied to every tab on each restyle.
     */
    private int textSize = 15;

    /**
     * A tab's position in this list is its index for select, setText and the listener; only the
     * subclass's initView fills it.
     */
    ArrayList<TextView> tabList = new ArrayList<>();

    private OnTabSelectListener listener;
    //===============================================================

    //===============================================================
    //event method
    //---------------------------------------------------------------
    //폰트를 선택되지 않았을 때로 표시, 백그라운드도 투명으로 만듦.
    private void NoBoldAndBgWhite(TextView target){
        // setRedTheme relies on unselected tabs having exactly TEXT_GRAY as their text color to
        // tell them from the selected one.
        target.setTextColor(TEXT_GRAY);
        target.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        target.setTypeface(null, Typeface.NORMAL);
        target.setBackgroundColor(Color.TRANSPARENT);
    }

    //폰트를 선택되었을 때로 표시, 백그라운드도 화이트로 만듦.
    private void changeBoldAndTextColor(TextView target) {
        // The selected color depends on isRedTheme at the moment of the call.
        target.setTextColor(isRedTheme ? SELECT_RED : SELECT_BLACK);
        target.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        target.setTypeface(null, Typeface.BOLD);
        target.setBackgroundColor(Color.WHITE);
    }

    //선택된 탭 기준으로 선들을 새로 잇고 dummy를 적절한 위치에 레이아웃을 조정.
    private void reconnectLine(TextView target, int index) {
        // Cloning the current layout keeps every constraint not reset below, so each line keeps
        // its size and any other anchors from the layout file.
        ConstraintSet set = new ConstraintSet();
        set.clone(this);

        // line1 runs along the bottom from the parent's left edge up to the selected tab's left
        // edge.
        set.connect(line1.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        set.connect(line1.getId(), ConstraintSet.RIGHT, target.getId(), ConstraintSet.LEFT, 0);
        set.connect(line1.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

        //0번으로 넘어오는 상황이라면 dummy line이어야 하니 숨기기
        if (index == 0) {
            // For tab 0, line2 is hidden without being re-anchored; for any other index it is
            // shown as a top-to-bottom line on the selected tab's left edge.
            set.setVisibility(line2.getId(), GONE);
        } else {
            set.setVisibility(line2.getId(), VISIBLE);
            set.connect(line2.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.connect(line2.getId(), ConstraintSet.LEFT, target.getId(), ConstraintSet.LEFT, 0);
            set.connect(line2.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        }

        // line3 spans the selected tab's width along the top, line4 mirrors line2 on the tab's
        // right edge, and line5 continues the bottom from that right edge.
        set.connect(line3.getId(), ConstraintSet.LEFT, target.getId(), ConstraintSet.LEFT, 0);
        set.connect(line3.getId(), ConstraintSet.RIGHT, target.getId(), ConstraintSet.RIGHT, 0);
        set.connect(line3.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);

        set.connect(line4.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        set.connect(line4.getId(), ConstraintSet.LEFT, target.getId(), ConstraintSet.RIGHT, 0);
        set.connect(line4.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

        set.connect(line5.getId(), ConstraintSet.LEFT, target.getId(), ConstraintSet.RIGHT, 0);
        set.connect(line5.getId(), ConstraintSet.LEFT, target.getId(), ConstraintSet.RIGHT, 0);
        set.connect(line5.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);


        // Nothing changes on screen until the set is applied back to this layout.
        set.applyTo(this);
    }

    //해당 인덱스의 탭을 선택하고 리스너에 알림
    private void select(int index) {
        // Indexes at or past the end are ignored. This path always passes the notify flag, but it
        // is called only from initialize, before any listener can be set.
        if (index >= tabList.size()) return;
        updateViews(tabList.get(index), true);
    }
    //===============================================================


    //===============================================================
    //util method
    //---------------------------------------------------------------
    //탭을 눌렀을 때 선택되도록 리스너를 붙여줌
    private void setOnClickListener(TextView target) {
        // Each tab routes its own clicks into updateViews with notification on, passing the
        // clicked view as the target.
        target.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateViewsFromClick(TabLayout.this, (TextView) v, true);
            }
        });
    }

    //눌렸을 때 상태변화
    static void updateViewsFromClick(TabLayout self, TextView target, boolean select_trigger) {
        self.updateViews(target, select_trigger);
    }

    //bold화, 폰트 바꾸기 한번에 실행
    private void updateViews(TextView target, boolean select_trigger) {
        TextView t;
        // Tabs are matched by view ID, so each tab needs a distinct ID. Example with three tabs
        // and the target at index 1: tabs 0 and 2 get the gray unselected style. The listener
        // receives (1, target) if it is set and the flag is true, then tab 1 is made bold and the
        // lines are rewired around it.
        for (int i = 0; i < tabList.size(); i++) {
            t = tabList.get(i);
            if (target.getId() == t.getId()) {
                if (select_trigger) {
                    if (listener != null) {
                        listener.onTabSelected(i, target);
                    }
                }
                changeBoldAndTextColor(t);
                reconnectLine(t, i);
            } else {
                NoBoldAndBgWhite(t);
            }
        }
    }
    //===============================================================


    //===============================================================
    //main method
    //---------------------------------------------------------------
    public TabLayout(Context context) {
        // Every constructor runs initialize, so the subclass hooks inflate and initView execute
        // inside super construction, before the subclass's own field initializers run.
        super(context);
        initialize();
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * The subclass must inflate its layout into this view so the findViewById calls in initialize
     * can see the lines and tabs.
     */
    protected abstract void inflate(LayoutInflater inflater);
    /**
     * The subclass adds its tabs to the given list in display order.
     */
    protected abstract void initView(ArrayList<TextView> tabList);

    /**
     * Order matters here: the lines and tabs must exist before select(0) rewires constraints, and
     * the listener is still null, so the initial selection notifies nobody.
     */
    public void initialize() {
        inflate(LayoutInflater.from(getContext()));
        line1 = findViewById(ViewIds.tabLine1);
        line2 = findViewById(ViewIds.tabLine2);
        line3 = findViewById(ViewIds.tabLine3);
        line4 = findViewById(ViewIds.tabLine4);
        line5 = findViewById(ViewIds.tabLine5);

        // 각 텍스트들을 적절한 순서에 맞게 리스트에 넣는다.
        initView(tabList);

        for (int i = 0; i < tabList.size(); i++) {
            TextView t = tabList.get(i);
            setOnClickListener(t);
        }

        //첫번째 탭 선택
        select(0);
        // Selected tabs get a white background and unselected ones are transparent, so this color
        // shows behind the unselected tabs.
        setBackgroundColor(0xfff3f5f9);
    }

    //선택을 외부에서 셋해줄 수 있도록
    public void selectWithoutSelectNoti(int index) {
        // This does the same restyle as a click but with the flag off, so choosing a tab from code
        // never calls onTabSelected; indexes past the end are ignored.
        if (index >= tabList.size()) return;
        updateViews(tabList.get(index), false);
    }

    //색상변환
    public void setRedTheme(boolean setTo) {
        isRedTheme = setTo;
        // Lines use the red line color in the red theme and SELECT_BLACK otherwise.
        line1.setBackgroundColor(isRedTheme ? SELECT_RED_LINE : SELECT_BLACK);
        line2.setBackgroundColor(isRedTheme ? SELECT_RED_LINE : SELECT_BLACK);
        line3.setBackgroundColor(isRedTheme ? SELECT_RED_LINE : SELECT_BLACK);
        line4.setBackgroundColor(isRedTheme ? SELECT_RED_LINE : SELECT_BLACK);
        line5.setBackgroundColor(isRedTheme ? SELECT_RED_LINE : SELECT_BLACK);

        // Only the selected tab's text is recolored here. It is the one not shown in gray.
        TextView t;
        for (int i = 0; i < tabList.size(); i++) {
            t = tabList.get(i);
            if (t != null && t.getCurrentTextColor() != TEXT_GRAY) {
                t.setTextColor(isRedTheme ? SELECT_RED : SELECT_BLACK);
            }
        }
    }

    /**
     * An index past the end is ignored; the Spanned overload below accepts styled text under the
     * same rule.
     */
    public void setText(String txt, int index) {
        if (index >= tabList.size()) return;
        tabList.get(index).setText(txt);
    }

    public void setText(Spanned txt, int index) {
        if (index >= tabList.size()) return;
        tabList.get(index).setText(txt);
    }

    public void setTextSize(int value) {
        // Stored so later restyles reuse it; without this, the next selection would reset the
        // tab's size to the old value.
        textSize = value;
        TextView t;
        for (int i = 0; i < tabList.size(); i++) {
            t = tabList.get(i);
            if (t != null) {
                t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, value);
            }
        }
    }

    /**
     * Applies size, then theme, after initialize; setRedTheme recolors tab 0, which initialize has
     * already selected, so it starts in the chosen theme's color.
     */
    public TabLayout(Context context, boolean redTheme, int textSize) {
        super(context);
        initialize();
        setTextSize(textSize);
        setRedTheme(redTheme);
    }
    //===============================================================


    //===============================================================
    //listener method
    //---------------------------------------------------------------
    public interface OnTabSelectListener {
        /**
         * index is the tab's position in tabList.
         */
        void onTabSelected(int index, TextView target);
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null stops notifications.
     */
    public void setOnSelectListener(OnTabSelectListener val) {
        listener = val;
    }
    //===============================================================
}
