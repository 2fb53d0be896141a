/*
 * Runs a self-playing guide dialog that steps a cursor image and underline across grade tabs, from
 * the last tab back to the first, showing each grade's prices from a raw JSON list. Each step is
 * driven by a CLASSIFICATION_ANIM handler message: handleMessage calls setAnim, which goes through
 * setView to setGuideAnimation. The first step waits for layout and places the views, later steps
 * animate them over MOVE_TIME, and each step ends with startAnim queuing the next message
 * DELAY_TIME later. nowIndex, tabSize and isAnimStop are shared by these calls, and
 * onActivityCreated must load the data before the first message.
 */
package com.renlavel.lottedutyfree.productdetail.guide;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.views.classification.PrdClassificationTab;
import com.renlavel.lottedutyfree.util.JsonUtil;
import com.renlavel.lottedutyfree.util.PriceFormatter;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PrdGuidePopup extends DialogFragment {

    /**
     * Tag used by show(FragmentManager).
     */
    public final static String GUIDE_DIALOG_TAG = "PrdGuidePopup";
    /**
     * Set in onPause and cleared in onResume; while true, handler messages are ignored and dismiss
     * skips the l() call.
     */
    private boolean isAnimStop = false;
    private final long DELAY_TIME = 1000;
    private final long MOVE_TIME = 500;
    private final int CLASSIFICATION_ANIM = 0;
    private final int REPEAT_COUNT = 2;
    private final int DPI = 160;
    //2바퀴 돌았는지 확인
    private int FIRST_REPEAT_PRD = 0;
    /**
     * Expected tab count from the "itemCount" argument; prices are shown only when the loaded list
     * has exactly this many entries.
     */
    private int MAX_COUNT;

    private TextView price;
    private TextView glblPrice;
    private TextView dsctPrice;
    private TextView dsctGlblPrice;
    private TextView dreamPrice;
    private TextView dreamGlblPrice;

    private PrdClassificationTab tab;
    private View btnClose;
    private View cursorLine;
    private ImageView animView;

    /**
     * Width of one tab in pixels, computed on the first layout pass and reused by every later
     * move.
     */
    private int tabSize;
    /**
     * Index the next handler message will show; counts down and wraps to MAX_COUNT - 1.
     */
    private int nowIndex;

    private ArrayList<PrdGuideData> guideDataArrayList;
    private Handler autoAnimHandler;
    private boolean autoClose = false;

    /**
     * Sends the first message with no delay, so the first step runs as soon as the looper handles
     * it.
     */
    private void firstStartAnim() {
        if (autoAnimHandler != null) {
            autoAnimHandler.sendEmptyMessage(CLASSIFICATION_ANIM);
        }
    }

    /**
     * The bundle must carry "itemCount" (int) and "autoClose" (boolean), which onActivityCreated
     * reads.
     */
    public static PrdGuidePopup getInstance(Bundle bundle) {
        PrdGuidePopup prdGuidePopup = new PrdGuidePopup();
        prdGuidePopup.setArguments(bundle);

        return prdGuidePopup;
    }


    private void initView(ViewGroup view) {
        tab = view.findViewById(R.id.prd_tab_classification);
        btnClose = view.findViewById(R.id.btn_guide_close);
        tab.setTabTouch(false);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        price = view.findViewById(R.id.normal_dollar_price);
        glblPrice = view.findViewById(R.id.normal_local_price);
        dsctPrice = view.findViewById(R.id.dollar_price);
        dsctGlblPrice = view.findViewById(R.id.local_price);
        dreamPrice = view.findViewById(R.id.dream_dollar_price);
        dreamGlblPrice = view.findViewById(R.id.dream_money_local_price);

        animView = view.findViewById(R.id.img_guide_cursor);
        cursorLine = view.findViewById(R.id.line_guide_cursor);


    }

    private void saveAutoPopupState() {
        if (getContext() != null) {
            PrefUtil.putString(getContext(), "prd_class_yn", "Y");
        }
    }

    /**
     * Reads the grade list from the raw resource and writes each grade name to the tab at the same
     * position; the cast assumes an ArrayList is returned.
     */
    private void makePriceData() {
        Type listType = new TypeToken<List<PrdGuideData>>() {
        }.getType();

        guideDataArrayList = (ArrayList<PrdGuideData>) JsonUtil.loadFromRaw(getContext(), R.raw.prd_guide_price_cd, listType);

        if (tab != null) {
            int i = 0;
            for (PrdGuideData data : guideDataArrayList) {
                tab.setText(data.grdCdNm, i);
                i++;
            }
        }

    }

    /**
     * The first call, while the cursor is GONE, makes it visible and defers placement to the next
     * global layout so tab and line widths are measured; later calls animate instead.
     */
    private void setGuideAnimation(final int index) {

        if (animView.getVisibility() == View.GONE) {
            animView.setVisibility(View.VISIBLE);

            animView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once so placement runs only on this first layout.
                    animView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    tabSize = tab.getWidth() / guideDataArrayList.size();

                    // Widens the underline to one tab width when it is narrower. Example: a 420
                    // dpi screen gives 420 % 160 = 100, which is at least 80, so 5 px are added;
                    // 480 dpi gives 0 and no extra.
                    if (getContext() != null && cursorLine.getWidth() < tabSize) {
                        DisplayMetrics metrics = new DisplayMetrics();
                        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
                        //160에 나머지
                        int checkPadding = metrics.densityDpi % DPI;

                        int extraPadding = 0;
                        if (checkPadding >= DPI / 2) {
                            extraPadding = 5;
                        }

                        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(tabSize + extraPadding, cursorLine.getHeight());
                        cursorLine.setLayoutParams(param);
                    }

                    // Cursor goes to the tab's center, line to its left edge. Example: a 900 px
                    // tab bar with 3 grades gives tabSize 300; index 2 puts the line at 600 and
                    // the cursor at 750.
                    final int currentX = tabSize / 2 + tabSize * index;
                    final int currentLineX = tabSize * index;

                    cursorLine.setX(currentLineX);
                    animView.setX(currentX);

                    if (guideDataArrayList != null && guideDataArrayList.size() > 0 && guideDataArrayList.size() == MAX_COUNT) {
                        setPrice(guideDataArrayList.get(index));
                    }

                    // Queues the next step; without it the loop stops after placement.
                    startAnim();
                }
            });
        } else {
            setViewMove(index);
        }

    }


    /**
     * Only the cursor's end callback updates prices, selects the tab and queues the next step, so
     * the delay counts from the end of the move.
     */
    private void setViewMove(final int index) {
        final int currentX = tabSize / 2 + tabSize * index;
        final int currentLineX = tabSize * index;

        animView.clearAnimation();
        animView.animate().translationX(currentX).setDuration(MOVE_TIME)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        if (guideDataArrayList != null && guideDataArrayList.size() > 0 && guideDataArrayList.size() == MAX_COUNT) {
                            if (index < guideDataArrayList.size()) {
                                setPrice(guideDataArrayList.get(index));
                            }
                        }

                        // Pins the final position once the animation ends.
                        animView.setX(currentX);
                        tab.select(index);
                        startAnim();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

        cursorLine.clearAnimation();
        cursorLine.animate().translationX(currentLineX).setDuration(MOVE_TIME)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        cursorLine.setX(currentLineX);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
    }


    /**
     * Only the base price goes through formatPrice; other values are shown as stored. Each
     * discount line joins the local discount price with the rate and passes both the rate and the
     * joined string to colorText with black.
     */
    private void setPrice(PrdGuideData data) {
        price.setText(PriceFormatter.formatPrice(data.price, 0));
        glblPrice.setText(data.glblPrice);
        dsctPrice.setText(data.dsctPrice);
        String saleData = data.glblDsctPrice + data.glblDsctAmt;
        dsctGlblPrice.setText(PriceFormatter.colorText(data.glblDsctAmt, saleData, "#000000"));
        dreamPrice.setText(data.dreamPrice);
        String dreamSaleData = data.dreamGlblDsctPrice + data.dreamDsctAmt;
        dreamGlblPrice.setText(PriceFormatter.colorText(data.dreamDsctAmt, dreamSaleData, "#000000"));

    }

    //두바퀴돌았을때 정지해야하기떄문..
    private void setAnim(int index) {

        // Example with 3 tabs and autoClose: indexes 2, 1, 0 finish pass one, 2, 1, 0 finish pass
        // two, and the next message dismisses instead of moving.
        if (autoClose && FIRST_REPEAT_PRD >= REPEAT_COUNT) {
            dismiss();
            return;
        }

        setView(index, true);

        // Reaching the first tab wraps nowIndex back to the last tab, overwriting the -1 left by
        // the handler's post-decrement.
        if (index <= 0) {
            nowIndex = MAX_COUNT - 1;

            if (autoClose) {
                FIRST_REPEAT_PRD++;
            }
        }

    }


    /**
     * Removes any pending message first, so at most one step is queued.
     */
    private void sendHandlerMessage(int what) {
        removeHanlderMessage(what);

        if (autoAnimHandler != null) {
            autoAnimHandler.sendEmptyMessageDelayed(what, DELAY_TIME);
        }
    }

    private void removeHanlderMessage(int what) {
        if (autoAnimHandler != null) {
            autoAnimHandler.removeMessages(what);
        }
    }

    private void setView(int index, boolean state) {
        if (state) {
            setGuideAnimation(index);
        }
    }

    private void startAnim() {
        sendHandlerMessage(CLASSIFICATION_ANIM);
    }

    private void stopAnim() {
        removeHanlderMessage(CLASSIFICATION_ANIM);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() must be non-null, as set by getInstance.
        MAX_COUNT = getArguments().getInt("itemCount");
        autoClose = getArguments().getBoolean("autoClose");
        if (autoClose) {
            saveAutoPopupState();
        }

        // Starts at the last tab; the loop moves toward index 0.
        nowIndex = MAX_COUNT - 1;

        // Must run before firstStartAnim, because the placement step divides the tab width by this
        // list's size.
        makePriceData();
        tab.select(nowIndex);


        //최초시작.
        firstStartAnim();
    }

    public PrdGuidePopup() {
        // The no-argument Handler uses the Looper of the thread that constructs the fragment; the
        // message's what value is not checked.
        this.autoAnimHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (!isAnimStop) {
                    // Passes the current index, then decrements it for the next step.
                    setAnim(nowIndex--);
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.prd_guide_popup, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void dismiss() {
        // Dropping the handler means later startAnim calls, such as from a move that finishes,
        // queue nothing.
        removeAnimation();

        // While paused, only the handler is dropped.
        if (!isAnimStop) {
            try {
                getFragmentManager().l();
            } catch (Exception e) {
                Logger.error("", "", e);
            }
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.c(android.R.id.content, this, tag);
        transaction.f(null);

        return transaction.i();
    }

    /**
     * Shows under GUIDE_DIALOG_TAG through the transaction overload.
     */
    public void show(FragmentManager manager) {
        show(manager.b(), GUIDE_DIALOG_TAG);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The flag keeps repeated pauses from stopping twice; onResume restarts with a full
        // DELAY_TIME wait.
        if (!isAnimStop) {
            isAnimStop = true;
            stopAnim();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        if (isAnimStop) {
            isAnimStop = false;
            startAnim();
        }
    }

    /**
     * Pending messages are removed before the reference is dropped, since removal needs the
     * handler.
     */
    private void removeAnimation() {
        stopAnim();

        if (autoAnimHandler != null) {
            autoAnimHandler = null;
        }
    }
}
