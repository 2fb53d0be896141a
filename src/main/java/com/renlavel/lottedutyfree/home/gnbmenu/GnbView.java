/*
 * Horizontal GNB strip inside a collapsing app bar, with a toggle that swaps the list for a
 * marketing text. onOffsetChanged turns the app bar offset into a fraction. Above 0.95 it runs
 * expandAnimator forward (collapsed look), otherwise in reverse. That animator also drives the two
 * color animators, the dim, line and toggle alphas. The toggle and selection methods report
 * numbered events to GnbEventListener. menuNames holds connect URLs in menu order, filled by
 * setGnbData or setGnbTitle, for the name lookups. The selection methods do nothing until
 * setGnbData has built the adapter.
 */
package com.renlavel.lottedutyfree.home.gnbmenu;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.gnbmenu.callback.MenuDefaults;
import com.renlavel.lottedutyfree.home.gnbmenu.callback.MenuSelectListener;
import com.renlavel.lottedutyfree.web.event.TextHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class GnbView extends GnbBaseLayout implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, MenuSelectListener {

    /**
     * Codes 1, 2, 4 and 5 come from the toggle handlers, 3 from selections, and 6 and 7 from the
     * app bar handlers.
     */
    public interface GnbEventListener {
        /**
         * @param eventType 1: toggle opened while collapsed
         *                  2: toggle closed while collapsed
         *                  3: menu selected
         *                  4: toggle opened while expanded
         *                  5: toggle closed while expanded
         *                  6: expanded
         *                  7: collapsed
         * @param position  selected position, or -1
         */
        void onGnbEvent(int eventType, int position);
    }

    // <editor-fold desc="Members">
    private RecyclerView menuRecycler;
    /**
     * Created in initialize but attached to the list only when setGnbData first builds the
     * adapter.
     */
    private LinearLayoutManager layoutManager;
    private TextView marketingText;
    private ImageView toggleButton;
    private ImageView toggleButtonG;
    private RelativeLayout toggleContainer;
    private View dimView;
    private View insideLine;
    private View topLine;
    private View topLine2;
    private ImageView shadowView;
    private GnbMenuRecyclerAdapter adapter;
    private ArrayList<String> menuNames;

    private String currentLabel = "";
    private GnbEventListener eventListener;

    /**
     * These describe the app bar, not the toggle menu. The state starts collapsed, so a first
     * offset callback at the top runs expandToolbar and reports event 6.
     */
    private static final int STATE_COLLAPSED = 100;
    private static final int STATE_EXPANDED = 200;

    private int scrollState = STATE_COLLAPSED; // 100 : Collapsed, 200 : Expanded
    private boolean expanded; // true : visible, false : hidden
    private boolean openedByUser; // set when the menu was opened with the toggle button
    /**
     * Last app bar scroll fraction, from 0 (fully expanded) to 1 (fully collapsed).
     * setFullyExpanded forces it to 1.
     */
    private float scrollFraction;

    private static final int ANIMATE_DURATION = 300; // ms

    /**
     * Set by setFullyExpanded so that a later setGnbData reapplies the black theme to the adapter.
     */
    private boolean needsRebind;
    /**
     * Gates the highlight, scrolling and event 3 in the selection methods.
     */
    private boolean selectColorEnabled = false;
    private View bottomDivider = null;

    /**
     * Fraction 0 is the expanded-app-bar look and 1 the collapsed look. The other two animators
     * are never started; this one's updates seek them.
     */
    private ValueAnimator expandAnimator;
    private ValueAnimator colorAnimator;
    private ValueAnimator insideLineAnimator;
    private View rootView = null;
    // </editor-fold>

    public GnbView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    // <editor-fold desc="Methods">

    private void hideTopLine() {
        topLine2.setVisibility(View.GONE);

        if (shadowView != null) {
            shadowView.setVisibility(View.VISIBLE);
        }
    }

    private void initialize() {

        // <editor-fold desc="Declare/Initialize layout & variables">

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false and then added as this view's child, before the lookups
        // below.
        rootView = inflater.inflate(R.layout.layout_gnb_menu, this, false);
        addView(rootView);

        expanded = false;
        needsRebind = false;

        menuRecycler = findViewById(R.id.gnb_menu_list);
        marketingText = findViewById(R.id.gnb_tv_marketing);
        toggleContainer = findViewById(R.id.gnb_toggle_container);
        toggleContainer.setOnClickListener(this);
        toggleButton = findViewById(R.id.gnb_toggle_btn);
        // Both toggle images start unselected because expanded is false at this point.
        toggleButton.setSelected(expanded);
        toggleButtonG = findViewById(R.id.gnb_toggle_btn_g);
        toggleButtonG.setSelected(expanded);

        dimView = findViewById(R.id.gnb_menu_list_dim_white);
        insideLine = findViewById(R.id.gnb_menu_toggle_inside_line);
        topLine = findViewById(R.id.gnb_toggle_top_line);
        topLine2 = findViewById(R.id.gnb_toggle_top_line2);

        bottomDivider = findViewById(R.id.gnb_bottom_divider);

        // Scrolls in this list land the selected item a fixed offset from the left edge.
        layoutManager = new GnbScrollLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        initAnimators();
        // </editor-fold>
    }

    @Override
    public void onMenuSelected(int position) {

        if (gnbList == null || gnbList.size() == 0) {
            return;
        }

        // Positions outside the list are dropped silently.
        if (position < 0 || position >= gnbList.size()) {
            return;
        }

        currentLabel = gnbList.get(position).getMenuName();

        String url = gnbList.get(position).getConnectUrl();
        EventBus.getDefault().post(new TextHolder(url));

        sendPageView();

        // With coloring off, a selection only posts the URL and analytics: no scroll, highlight or
        // event 3.
        if (selectColorEnabled == true) {
            menuRecycler.smoothScrollToPosition(position);

            adapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();

            if (eventListener != null) {
                eventListener.onGnbEvent(3, position);
            }
        }
    }

    private void expandToolbar() {
        // Runs only on a state change. Reversing plays the animator back toward fraction 0, fading
        // out the dim and top line and fading in the toggle button.
        if (scrollState == STATE_EXPANDED) {
            return;
        }

        if (expandAnimator != null) {
            if (eventListener != null) {
                eventListener.onGnbEvent(6, -1);
            }

            marketingText.setTextColor(Color.parseColor("#ffffff"));

            scrollState = STATE_EXPANDED;
            expandAnimator.reverse();
        }

        // Runs even when no animator exists, so dim visibility always follows scrollState.
        updateDimVisibility();
    }

    private void collapseToolbar() {
        // Runs only on a state change. Starting plays fraction 0 to 1, toward the collapsed look.
        if (scrollState == STATE_COLLAPSED) {
            return;
        }

        if (expandAnimator != null) {
            if (eventListener != null) {
                eventListener.onGnbEvent(7, -1);
            }

            marketingText.setTextColor(Color.parseColor("#999999"));

            scrollState = STATE_COLLAPSED;
            expandAnimator.start();
        }

        updateDimVisibility();
    }

    private void onToggleClosed() {
        // Without a listener nothing runs here, including hideTopLine.
        if (eventListener != null) {
            if (scrollState == STATE_COLLAPSED) {
                eventListener.onGnbEvent(2, -1);
                hideTopLine();
            } else {
                // Closing while the app bar is expanded clears openedByUser, so the next scroll
                // can auto-close a later open.
                if (openedByUser) {
                    openedByUser = false;
                }

                eventListener.onGnbEvent(5, -1);
            }
        }
    }

    private void onToggleOpened() {
        if (eventListener != null) {
            if (scrollState == STATE_COLLAPSED) {
                eventListener.onGnbEvent(1, -1);
                showTopLine();
            } else {
                eventListener.onGnbEvent(4, -1);
            }
        }
    }

    private void setGnbPopup(boolean isPopup) {
        // true means the menu is open: the marketing text shows and the list becomes INVISIBLE,
        // keeping its space.
        toggleButton.setSelected(isPopup);
        toggleButtonG.setSelected(isPopup);
        if (isPopup) {
            marketingText.setVisibility(VISIBLE);
            menuRecycler.setVisibility(INVISIBLE);
        } else {
            marketingText.setVisibility(GONE);
            menuRecycler.setVisibility(VISIBLE);
        }
    }

    private void showTopLine() {
        topLine2.setVisibility(View.VISIBLE);

        if (shadowView != null) {
            shadowView.setVisibility(View.GONE);
        }
    }

    private void sendPageView() {
        LotteApplication.getInstance().sendGaEvent("MO_공통_헤더", "GNB", currentLabel);
    }

    private void initAnimators() {
        expandAnimator = ValueAnimator.ofFloat(0f, 1f);
        expandAnimator.setDuration(ANIMATE_DURATION);
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();

                // Seeks the color animators to the same point. Example: fraction 0.5 gives 150 ms
                // of 300, halfway between their colors.
                long millis = Math.round(ANIMATE_DURATION * fraction);
                colorAnimator.setCurrentPlayTime(millis);

                insideLineAnimator.setCurrentPlayTime(millis);

                topLine.setAlpha(fraction);
                dimView.setAlpha(fraction);
                toggleButton.setAlpha(1-fraction);

                // Past 0.95 the second toggle image appears. If the menu is open, the marketing
                // text also replaces the list, as in setGnbPopup(true).
                if (fraction > .95f) {
                    toggleButtonG.setVisibility(VISIBLE);

                    if(expanded){
                        marketingText.setVisibility(VISIBLE);
                        menuRecycler.setVisibility(INVISIBLE);
                    }
                }else{
                    toggleButtonG.setVisibility(GONE);
                }
            }
        });

        colorAnimator = new ValueAnimator();
        colorAnimator.setDuration(ANIMATE_DURATION);
        colorAnimator.setIntValues(Color.parseColor("#4d000000"), Color.parseColor("#ffffff"));
        colorAnimator.setEvaluator(new ArgbEvaluator());

        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                menuRecycler.setBackgroundColor((int) animation.getAnimatedValue());
                toggleContainer.setBackgroundColor((int) animation.getAnimatedValue());
                marketingText.setBackgroundColor((int) animation.getAnimatedValue());
            }
        });

        insideLineAnimator = new ValueAnimator();
        insideLineAnimator.setDuration(ANIMATE_DURATION);
        insideLineAnimator.setIntValues(Color.parseColor("#00000000"), Color.parseColor("#F5F5F5"));
        insideLineAnimator.setEvaluator(new ArgbEvaluator());

        insideLineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                insideLine.setBackgroundColor((int) animation.getAnimatedValue());
            }
        });
    }

    private void updateDimVisibility() {
        if (dimView == null) {
            return;
        }

        // The dim view is shown only while the app bar is collapsed.
        if (scrollState == STATE_COLLAPSED) {
            dimView.setVisibility(View.VISIBLE);
        } else {
            dimView.setVisibility(View.GONE);
        }
    }
    // </editor-fold>

    public void closeToggle(){
        expanded = false;
        onToggleClosed();
        setGnbPopup(expanded);
        // Called again because onToggleClosed skips hideTopLine when there is no listener or the
        // app bar is expanded.
        hideTopLine();
    }

    public void showBottomDivider() {
        bottomDivider.setVisibility(View.VISIBLE);
    }

    public void applyCornerHeight() {
        // Changes the inflated root's height in place; requestLayout makes the new height take
        // effect.
        rootView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.gnb_height_for_display_corner);
        bottomDivider.setVisibility(View.VISIBLE);
        requestLayout();
    }

    // <editor-fold desc="Override methods">
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.gnb_toggle_container) {
            // Only opening sets openedByUser and posts MenuDefaults. Both directions send the
            // fixed analytics label and then update the views.
            if (expanded) {
                expanded = false;
                onToggleClosed();
            } else {
                expanded = true;
                openedByUser = true;
                onToggleOpened();
                EventBus.getDefault().post(new MenuDefaults());
            }
            currentLabel = "더보기";
            sendPageView();
            setGnbPopup(expanded);

        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset is negative when scrolled up. Example: offset -190 over range 200 gives 0.95,
        // which still expands; -191 gives 0.955, which collapses.
        scrollFraction = Math.abs(i / (float) appBarLayout.getTotalScrollRange());
        if(scrollFraction > 0.95f){
            collapseToolbar();
        }else {
            expandToolbar();
        }

        // The adapter restyles its items from the same fraction on every callback.
        if(adapter != null) {
            adapter.updateThemeByOffset(scrollFraction);
        }

        // Close the menu when the app bar is scrolled while the menu was not opened by the user
        if (scrollState == STATE_EXPANDED && expanded && !openedByUser && (scrollFraction > 0)) {
            // Example: the user opens at the top (fraction 0). The next callback at 0 clears
            // openedByUser, and any later scroll then closes the menu. Opened mid-scroll, the menu
            // stays open until the bar returns to 0.
            expanded = false;
            setGnbPopup(expanded);
            onToggleClosed();
        } else if (scrollFraction == 0 && openedByUser && expanded) {
            // The app bar is back at the top, so clear the openedByUser flag
            openedByUser = false;
        }
    }
    // </editor-fold>

    @Override
    public void setGnbData(HomeInfo homeInfo) {

        // Unlike the popups, the URL list is not required here.
        if (homeInfo == null || homeInfo.getGnbList() == null) {
            return;
        }

        this.homeInfo = homeInfo;

        gnbList = homeInfo.getGnbList();

        // The adapter, layout manager and decoration are set up once. Later calls only replace the
        // adapter's items.
        if (adapter == null) {
            adapter = new GnbMenuRecyclerAdapter(gnbList);
            adapter.setOnMenuClickListener(this);

            menuRecycler.setLayoutManager(layoutManager);
            // The decoration keeps the list passed here. Later calls update only the adapter.
            GnbHorizontalSpacingDecoration horizontalSpacingDecoration = new GnbHorizontalSpacingDecoration(getContext(), R.dimen.gnb_left_right_space, gnbList);
            menuRecycler.addItemDecoration(horizontalSpacingDecoration);

            menuRecycler.setAdapter(adapter);
        } else {
            adapter.setMenuItems(gnbList);
            adapter.notifyDataSetChanged();
        }

        // Applied after creation or update so a freshly built adapter also gets the theme
        // requested earlier.
        if (needsRebind && adapter != null) {
            adapter.useBlackTheme();
        }

        if (menuNames == null) {
            menuNames = new ArrayList<>();
        } else {
            menuNames.clear();
        }

        // Indexes match gnbList, so a name lookup's index is also the adapter position.
        for (int i = 0; i < gnbList.size(); i++) {
            menuNames.add(gnbList.get(i).getConnectUrl());
        }

        String marketingMsg = homeInfo.gnbText;
        // An empty or null message keeps the previous text.
        if (marketingMsg != null && marketingMsg.length() > 0) {
            marketingText.setText(marketingMsg);
        }
    }

    public void setGnbEventListener(GnbEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setGnbSelectColorEvent(boolean selectColorEnabled) {
        this.selectColorEnabled = selectColorEnabled;
    }

    public void setGnbSelected(int index) {
        // A negative index passes this check; the layout manager clamps the scroll to position 0.
        if (adapter != null && adapter.getItemCount() > index && selectColorEnabled == true) {
            menuRecycler.smoothScrollToPosition(index);

            adapter.setSelectedIndex(index);
            adapter.notifyDataSetChanged();
        }
    }

    /** Scrolls the menu to its selected item (after selectMenuByName, whose selection only scrolls with coloring on). */
    public void scrollToSelected() {
        if (adapter != null && adapter.getSelectedIndex() >= 0 && adapter.getSelectedIndex() < adapter.getItemCount()) {
            menuRecycler.smoothScrollToPosition(adapter.getSelectedIndex());
        }
    }

    public void setGnbShadow(ImageView imageView) {
        // The shadow shows at once. showTopLine and hideTopLine hide and show it afterwards.
        shadowView = imageView;

        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    // Puts the menu into its fully collapsed look without running the animation
    public void setFullyExpanded() {
        // Remembered so a later setGnbData applies the black theme too, even if the adapter does
        // not exist yet.
        needsRebind = true;

        if (adapter != null) {
            adapter.useBlackTheme();
        }

        scrollFraction = 1.0f;

        // Fraction 1 gives 300 ms, the end of both color animators, matching the last frame of a
        // forward run.
        long millis = Math.round(ANIMATE_DURATION * scrollFraction);
        colorAnimator.setCurrentPlayTime(millis);

        insideLineAnimator.setCurrentPlayTime(millis);
        toggleButton.setAlpha(1 - scrollFraction);

        dimView.setAlpha(scrollFraction);
        topLine.setAlpha(scrollFraction);

        // With the fraction fixed at 1, the visible branch is always taken.
        if (scrollFraction > 0.95f) {
            toggleButtonG.setVisibility(VISIBLE);
        } else {
            toggleButtonG.setVisibility(GONE);
        }
    }

    public void selectMenuByName(String targetName) {
        if (adapter == null) {
            return;
        }

        if (menuNames == null || TextUtils.isEmpty(targetName)) {
            return;
        }

        // indexOf returns this loop's own position, since an earlier equal string would already
        // have matched case-insensitively.
        for (String name : menuNames) {
            if (targetName.equalsIgnoreCase(name)) {
                int index = menuNames.indexOf(name);

                if (adapter.getItemCount() > index) {
                    // Event 3 fires even when coloring is off and setGnbSelected did nothing.
                    setGnbSelected(index);

                    if (eventListener != null) {
                        eventListener.onGnbEvent(3, index);
                    }
                }

                break;
            }
        }
    }

    public void selectMenuItemIfSelectable(String targetName) {
        if (adapter == null) {
            return;
        }

        if (menuNames == null || TextUtils.isEmpty(targetName)) {
            return;
        }

        for (String name : menuNames) {
            // With coloring off nothing matches, so this method does nothing.
            if (selectColorEnabled && targetName.equalsIgnoreCase(name)) {

                int index = menuNames.indexOf(name);
                int previousIndex = adapter.getSelectedIndex();

                if (adapter.getItemCount() > index) {

                    adapter.setSelectedIndex(index);

                    // Only the old and new rows are refreshed instead of the whole list.
                    adapter.notifyItemChanged(previousIndex);
                    adapter.notifyItemChanged(index);

                    if (eventListener != null) {
                        eventListener.onGnbEvent(3, index);
                    }

                    menuRecycler.smoothScrollToPosition(index);
                }

                break;
            }
        }
    }

    // --- Used by the main screen (reorganization.ui.home.MainViewPagerActivity) ---

    private int shopChildCount = 0;
    private int eventChildCount = 0;

    /** Number of LNB tabs of the shop page. */
    public void setShopChild(int count) {
        shopChildCount = count;
    }

    /** Number of LNB tabs of the event page. */
    public void setEventChild(int count) {
        eventChildCount = count;
    }

    /**
     * Same rules as setGnbSelected: needs the adapter, an index below the item count, and coloring
     * on.
     */
    public void setGnbIndicatorSelected(int index) {
        setGnbSelected(index);
    }

    /** The GNB entries' links, in order, for the name lookups; the first entry's name is the label. */
    public void setGnbTitle(java.util.List<com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem> gnbNLnbList) {
        if (menuNames == null) {
            menuNames = new ArrayList<>();
        } else {
            menuNames.clear();
        }
        for (com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem item : gnbNLnbList) {
            menuNames.add(item.getCnctUrl());
        }
        // An empty list leaves menuNames empty, so later name lookups never match, and
        // currentLabel keeps its previous value.
        if (!gnbNLnbList.isEmpty()) {
            currentLabel = gnbNLnbList.get(0).getMenuNm();
        }
    }
}
