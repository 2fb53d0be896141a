/*
 * A floating button cluster with a menu button, "top" and "popup" sub-buttons, a list of shortcut
 * rows and an optional banner. setData rebuilds the rows, and toggle expands or collapses them
 * behind a dim layer with staggered animations. While an animation runs, the animating flag blocks
 * further menu clicks. Baseline Y positions are captured after the first layouts, and
 * onOffsetChange moves every container relative to them. setData must run before toggle or
 * bindBanner, because it supplies the image loader, the height and the rows, and all clicks are
 * handed to a FabMenuListener.
 */
package com.renlavel.lottedutyfree.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.CommDispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FabLayout extends ConstraintLayout implements ActionBarLayoutBase.OffsetChangeListener {


    /**
     * Receives every click, as set by setFabMenuClickListener; the menu, top and popup handlers
     * skip it when null, but the row click handler does not check it.
     */
    private FabMenuListener menuListener;

    @BindView(R.id.fab_dim_layer)
    View fabDimLayer;
    @BindView(R.id.fab_menu_container)
    FrameLayout fabMenuContainer;
    @BindView(R.id.fab_menu)
    ImageView fabMenu;

    @BindView(R.id.fab_popup_container)
    FrameLayout fabPopupContainer;
    @BindView(R.id.fab_popup)
    ImageView fabPopup;

    @BindView(R.id.fab_top_container)
    FrameLayout fabTopContainer;
    @BindView(R.id.fab_top)
    ImageView fabTop;

    @BindView(R.id.fab_group)
    LinearLayout fabGroup;

    @BindView(R.id.fab_banner)
    ImageView fabBanner;

    /**
     * Set once the first global layout has recorded the baseline Y values; offset, scroll and
     * restore calls do nothing until then.
     */
    private boolean ready = false;
    private boolean expanded = false;
    /**
     * Set true by toggle and cleared by an animation end callback; while true, menu clicks are
     * ignored.
     */
    private boolean animating = false;
    /**
     * Sub-button visibility recorded at expand time, so the collapse end callback can put back
     * exactly what was showing.
     */
    private boolean topWasVisible = false;
    private boolean popupWasVisible = false;
    /*
    If true, fabPopup stays hidden and is not restored when the menu folds.
     */
    private boolean popAlwaysHide = true;
    /**
     * Written by bindBanner; toggle shows the banner on expand only when this is false.
     */
    private boolean bannerHidden = false;
    /**
     * Used here only so that onDetachedFromWindow can drop anything still posted to it.
     */
    Handler handler = new Handler();

    /**
     * Time of the last accepted menu click, for the 300 ms click guard.
     */
    private long lastClickTime = 0L;

    /**
     * Baseline Y of each container without any offset; onOffsetChange always adds the offset to
     * these values, never to the current Y.
     */
    private float menuY = 0;
    private float popupY = 0;
    private float topY = 0;
    /**
     * Captured by setData's layout listener, not by the one in initView.
     */
    private float groupY = 0;

    /**
     * Height given to setData; bindBanner takes 15 percent of it as the banner's top margin.
     */
    private int height;
    private ImageRequestManager imageLoader;
    /**
     * Holds one wrapper per row, in the same order as the rows were added to fabGroup.
     */
    private ArrayList<FabItem> fabItems = new ArrayList<>();

    public FabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        //in order to let fab bg shadow out of the layout bounds..
        setClipToPadding(false);
        setClipChildren(false);
        LayoutInflater.from(context).inflate(R.layout.home_fab_layout, this, true);
        ButterKnife.bind(this);
        // Positions are only valid after layout, so this listener waits for it and removes itself
        // first so it runs once. fabGroup is made visible here, and setData's listener later
        // records groupY and sets it GONE.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                menuY = fabMenuContainer.getY();
                popupY = fabPopupContainer.getY();
                topY = fabTopContainer.getY();
                hide(fabTopContainer);
                ready = true;
                fabGroup.setVisibility(VISIBLE);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //clear all pending delayed ops
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onHideActionBar() {

    }

    @Override
    public void onShowActionBar() {
    }

    /**
     * Each call sets an absolute position, so repeating the same offset does not drift. For
     * example, with menuY 800 and offset -120 the menu sits at 680. Before ready every baseline is
     * still 0, which is why calls are ignored until then.
     */
    @Override
    public void onOffsetChange(float offset) {
        if (ready) {
            setViewY(fabMenuContainer, menuY, offset);
            setViewY(fabTopContainer, topY, offset);
            setViewY(fabPopupContainer, popupY, offset);
            setViewY(fabGroup, groupY, offset);
        }
    }

    /**
     * Wraps one inflated row; the title and the icon container start fully transparent until
     * animateIn or animateTitleIn reveals them.
     */
    class FabItem {
        public LinearLayout root;
        public TextView title;
        public ImageView icon;
        public FrameLayout iconContainer;

        public FabItem(LinearLayout root) {
            this.root = root;
            title = root.findViewById(R.id.fab_title);
            icon = root.findViewById(R.id.fab_icon);
            iconContainer = root.findViewById(R.id.fab_icon_container);
            title.setAlpha(0f);
            iconContainer.setAlpha(0f);
        }

        /**
         * Rows start half a row lower and slide up by half a row, ending at height * position. The
         * delay of 20 * (total - 1 - position) ms makes the bottom row move first. With total 4
         * and a 100 px row, row 0 goes from 50 to 0 after 60 ms, and row 3 goes from 350 to 300 at
         * once.
         */
        public void animateIn(int total, int position) {
            int base = 20;
            // A ViewPropertyAnimator keeps its listener between animations, so the collapse
            // callback from animateOut is cleared here before it can fire again.
            root.animate().setListener(null);
            root.setY(root.getHeight() * position + root.getHeight() / 2);
            root.setAlpha(1f);
            iconContainer.setAlpha(0f);
            iconContainer.animate()
                    .alpha(1f)
                    .setStartDelay(base * (total - 1 - position))
                    .setDuration(150)
                    .start();

            root.animate()
                    .translationYBy(-(root.getHeight() / 2))
                    .setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator())
                    .setStartDelay(base * (total - 1 - position))
                    .setDuration(150)
                    .start();
        }

        /**
         * Fades the whole row out in 150 ms. The listener is reset first, so a null argument also
         * removes any earlier listener.
         */
        public void animateOut(AnimatorListenerAdapter onComplete) {
            ViewPropertyAnimator a = root.animate().alpha(0f).setDuration(150);
            a.setListener(null);
            if (onComplete != null)
                a.setListener(onComplete);
            a.start();
        }

        /**
         * The delay is 20 * (total - position) + 80 ms, so with total 3 the titles wait 140, 120
         * and 100 ms. No start() is called, because a ViewPropertyAnimator starts on its own on
         * the next frame.
         */
        public void animateTitleIn(int total, int position, AnimatorListenerAdapter onComplete) {
            title.setAlpha(0f);
            int base = 20;
            int startDelay = base * (total - position) + 80;
            ViewPropertyAnimator a = title.animate().alpha(1f)
                    .setStartDelay(startDelay)
                    .setDuration(100);
            a.setListener(null);
            if (onComplete != null)
                a.setListener(onComplete);
        }

        public void setRootAlpha(float alpha) {
            root.setAlpha(alpha);
        }

        public void setTitleAlpha(float alpha) {
            title.setAlpha(alpha);
        }

        public void setIconResource(int iconRes) {
            icon.setImageResource(iconRes);
        }

        /**
         * Uses the outer imageLoader, so setData assigns it before it adds any row.
         */
        public void loadIcon(String icon_url) {
            imageLoader.load(icon_url).into(icon);
        }

        public void setTitle(String title_text) {
            title.setText(title_text);
        }
    }

    /**
     * The row is inflated without attaching and then added, so fabGroup's child order follows the
     * call order. iconRes 0 means the icon is loaded from iconUrl. link must be non-null, because
     * the click handler calls equals on it.
     */
    private FabItem addFabItem(final String title, int iconRes, String iconUrl, final String link) {
        LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.home_fab_item, fabGroup, false);
        fabGroup.addView(itemLayout);
        FabItem item = new FabItem(itemLayout);
        item.setTitle(title);

        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "locale" link is handled locally; if checkNetworkAndNotify returns true, the
                // click stops there.
                if (link.equals("locale")) {
                    if (AppUtils.checkNetworkAndNotify(view.getContext())) return;
                    menuListener.onLocaleDepart(getContext().getString(R.string.fab_title_locale_depart));
                } else {
                    menuListener.onItemClick(title, link);
                }
            }
        });

        if (iconRes == 0) {
            item.loadIcon(iconUrl);
        } else {
            item.setIconResource(iconRes);
        }
        return item;
    }

    /**
     * True for both INVISIBLE and GONE; it is not simply the opposite of isVisible's exact VISIBLE
     * check.
     */
    private boolean isHidden(View v) {
        return v.getVisibility() != VISIBLE;
    }


    private boolean isVisible(View v) {
        return v.getVisibility() == VISIBLE;
    }

    private void setViewY(View v, float y, float offset) {
        v.setY(y + offset);
    }

    private void hide(View v) {
        v.setVisibility(View.GONE);
    }

    private void show(View v) {
        v.setVisibility(View.VISIBLE);
    }

    /**
     * A click at 1000 ms is accepted and one at 1200 ms is dropped without moving lastClickTime,
     * so a click at 1310 ms is accepted again. Clicks are also dropped while animating.
     */
    @OnClick(R.id.fab_menu)
    void onClickFabMenu() {
        if (animating) return;
        long clickTime = System.currentTimeMillis();

        if (clickTime - lastClickTime < 300) {
            return;
        }
        lastClickTime = clickTime;
        toggle();

        if (menuListener != null) menuListener.onMenuClick();
    }

    @OnClick({R.id.fab_top, R.id.fab_popup})
    void onSubFabMenuClick(View view) {
        int id = view.getId();

        // The sub-buttons only react while the menu is collapsed.
        if (!expanded) {
            if (id == R.id.fab_top) {
                if (menuListener != null) menuListener.onTopClick();
            } else if (id == R.id.fab_popup) {
                if (menuListener != null) menuListener.onPopupClick();
            }
        }

    }

    /**
     * With no HomeInfo the banner is hidden. Otherwise the corner number from the application's
     * corner info picks the entry, and isNullFabBanner decides whether to hide it or to load its
     * first image, using applyNoImage01 as the fallback.
     */
    public void bindBanner() {
        HomeInfo homeInfo = HomeInfoManager.getInstance().getHomeInfo();

        String cornerNo = LotteApplication.getInstance().getCornerInfo().getFab_layout_banner_corner_no();

        if (homeInfo != null) {
            String baseUrl = homeInfo.getDispImgBaseUrl();
            CommDispConrInfoRsltListItem item = homeInfo.getCommDispConrInfoRsltListItem(cornerNo);
            bannerHidden = item.isNullFabBanner(cornerNo);
            if (bannerHidden) hide(fabBanner);
            else {
                DispConrContImgInfoItem mInfo = item.getFabBannerImgInfoItem(0, 0);
                ImageRequestBuilder<Drawable> s = imageLoader.load(mInfo.getImgUrl(baseUrl));
                s.applyNoImage01();
                s.into(new DrawableImageViewTarget(fabBanner));

                //Top margin is 15% of the given height
                int banner_margin_top = (int) (height * 0.15);
                // This cast requires fabBanner's layout params to be ConstraintLayout params,
                // which is what a direct ConstraintLayout child has.
                ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) fabBanner.getLayoutParams();
                lp.topMargin = banner_margin_top;
                fabBanner.setLayoutParams(lp);
                fabBanner.requestLayout();
            }
        } else {
            bannerHidden = true;
            hide(fabBanner);
        }
    }

    public void setFabMenuClickListener(FabMenuListener listener) {
        this.menuListener = listener;
    }

    public static void noop() {
    }

    /*
     * Set whether the popup button is kept hidden
     */
    public void setPopAlwaysHide(boolean hide) {
        // Besides storing the flag, this applies it at once, so passing false shows the popup
        // button immediately.
        popAlwaysHide = hide;

        if (hide) fabPopupContainer.setVisibility(GONE);
        else fabPopupContainer.setVisibility(VISIBLE);
    }

    public void restoreSubFabs() {
        // Only while collapsed: it hides the top button and shows the popup button, unless
        // popAlwaysHide is set.
        if (ready & !expanded) {
            if (!isHidden(fabTopContainer)) hide(fabTopContainer);
            if (!popAlwaysHide && !isVisible(fabPopupContainer)) {
                show(fabPopupContainer);
            }
        }
    }

    public void toggle() {
        // Expanding: a tap on the dim layer calls toggle again to collapse. The sub-buttons are
        // hidden, the dim layer fades from 0 to 0.7 and the menu icon rotates 45 degrees.
        if (!expanded) {
            fabDimLayer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggle();
                }
            });

            expanded = true;

            //if on expand, check if popup/top cover view is visible.
            popupWasVisible = popAlwaysHide ? false : isVisible(fabPopupContainer);
            topWasVisible = isVisible(fabTopContainer);

            hide(fabTopContainer);
            hide(fabPopupContainer);

            fabDimLayer.setAlpha(0);
            fabDimLayer.setVisibility(VISIBLE);
            fabDimLayer.animate().alpha(0.7f).setDuration(150).start();

            //Rotate the menu_btn
            fabMenu.animate()
                    .rotation(45)
                    .setInterpolator(new BounceInterpolator())
                    .setDuration(300)
                    .start();
            fabMenuContainer.setAlpha(1f);

            fabGroup.setVisibility(VISIBLE);
            if (!bannerHidden) fabBanner.setVisibility(VISIBLE);
            int total = fabItems.size();
            for (int i = 0; i < fabItems.size(); i++) {
                FabItem item = fabItems.get(i);
                // Only the last row's title clears animating, after its 100 ms delay plus 100 ms
                // fade. With total 3 that is at about 200 ms, while row 0's title runs until about
                // 240 ms.
                if (i == total - 1) {
                    item.animateTitleIn(total, i, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animating = false;
                        }
                    });
                } else {
                    item.animateTitleIn(total, i, null);
                }
                item.animateIn(total, i);
            }
            // This runs before any animator fires, because the animations start on a later frame.
            animating = true;

        } else {

            // Collapsing: the dim click handler is removed, and the banner disappears at once
            // instead of fading.
            fabDimLayer.setOnClickListener(null);

            expanded = false;

            fabBanner.setVisibility(View.GONE);

            fabMenu.animate()
                    .rotation(0)
                    .setInterpolator(new BounceInterpolator())
                    .setDuration(150)
                    .start();
            fabDimLayer.setAlpha(0.7f);
            fabDimLayer.animate().alpha(0).setDuration(150).start();

            int total = fabItems.size();
            for (int i = 0; i < total; i++) {
                FabItem item = fabItems.get(i);
                // All rows fade together, and only row 0's end callback does the cleanup. setData
                // always adds the locale row, so once data is set there is a row 0.
                if (i == 0) {
                    item.animateOut(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animation.removeAllListeners();
                            fabDimLayer.setVisibility(GONE);
                            fabGroup.setVisibility(GONE);
                            if (topWasVisible) show(fabTopContainer);
                            if (popupWasVisible) show(fabPopupContainer);
                            animating = false;
                            // The menu container rests at 0.9 alpha while collapsed and at 1 while
                            // expanded.
                            fabMenuContainer.setAlpha(.9f);
                        }
                    });
                } else {
                    item.animateOut(null);
                }
            }
            animating = true;
        }
    }

    /**
     * Rebuilds the list: first the fixed locale row, then one row for each entry whose contsAsstNm
     * is non-empty. Each icon URL is baseUrl, the file path and the file name joined together.
     */
    public void setData(ImageRequestManager imageLoader, String baseUrl, List<DispConrContImgInfoItem> item_list, int height) {
        this.imageLoader = imageLoader;
        this.height = height;
        //clean out nav item
        fabGroup.removeAllViews();
        fabItems.clear();

        //First add the fixed departure-locale item
        fabItems.add(addFabItem(getContext().getString(R.string.fab_title_locale_depart), R.drawable.icon_f_leave, "", "locale"));
        if (item_list != null) {
            for (DispConrContImgInfoItem info : item_list) {
                if (info.contsAsstNm != null && !info.contsAsstNm.isEmpty())
                    fabItems.add(addFabItem(info.contsAsstNm, 0,
                            baseUrl + info.contsImgFilePathNm + info.contsImgSysFileNm,
                            info.contsLnkUrl));
            }
        }

        // Runs once after the new rows are laid out. It records groupY from the measured group and
        // then hides the group until the next expand.
        fabGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fabGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                groupY = fabGroup.getY();
                fabGroup.setVisibility(GONE);
            }
        });

        // Rows stay invisible until an expand runs animateIn and animateTitleIn.
        for (FabItem i : fabItems) {
            i.setRootAlpha(0f);
            i.setTitleAlpha(0f);
        }

        bindBanner();

    }

    /**
     * Only an upward scroll larger than 50 px (dy below -50) while collapsed counts; dy -80 acts
     * and dy -30 does nothing. After the first check the popup is never VISIBLE, so the top button
     * is always shown in this branch.
     */
    public void onScrolled(int dy) {
        if (ready) {
            if (dy < -50 & !expanded) {
                if (!isHidden(fabPopupContainer)) hide(fabPopupContainer);
                if (!isVisible(fabPopupContainer)) show(fabTopContainer);
            }
        }
    }

    /**
     * onLocaleDepart receives the localized title of the locale row, and onItemClick receives a
     * row's title and link.
     */
    public interface FabMenuListener {
        void onItemClick(String title, String link);

        void onTopClick();

        void onMenuClick();

        void onPopupClick();

        void onLocaleDepart(String title);
    }

}
