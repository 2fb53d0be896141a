/*
 * Floating button group shown over a scrolling screen: a top frame with a scroll-to-top button,
 * and a section holding an AI-summary button with a label that can expand. Callers drive it
 * through the scroll hooks (scrollUpFloatingAnim, scrollDownFloatingAnim,
 * scrollDownFloatingAnimAtBottom, hitTop) and through aiBtnWidthChange. These fade the frame in or
 * out and slide the section up or down with ViewPropertyAnimator, while ValueAnimators grow or
 * shrink the label width. The shared animStart flag is raised when an animation begins and lowered
 * in its end action, and the scroll hooks return early while it is set. Offset callbacks are
 * ignored until the first global layout has run.
 */
package com.renlavel.lottedutyfree.common.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.animation.PathInterpolatorCompat;

import app.binding.RotateBorderLayoutBinding;
import app.bundle.ViewUtilsKt;

import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity;

/**
 * Receives action bar callbacks through ActionBarLayoutBase.OffsetChangeListener; only
 * onOffsetChange does anything, and it moves infoRow.
 */
public class TopFabLayout extends ConstraintLayout implements ActionBarLayoutBase.OffsetChangeListener  {
    private final static String TAG = "TopFabLayout";
    private final static long ANIM_DUR_FLOATING = 200L; // 등장, 퇴장 애니메이션 시간
    private final static long ANIM_DUR_WIDTH_CHANGE = 300L; // 펼침/축소 애니메이션 시간
    /**
     * Set once in initialize from the inflated layout; every method reaches the child views
     * through it.
     */
    private RotateBorderLayoutBinding binding;
    private OnFabMenuClick fabMenuClickListener;

    /**
     * Guard flag that is true from the start of any slide, fade or expand until that animation's
     * end action runs, or until detach resets it; the scroll hooks do nothing while it is true.
     */
    private boolean animStart = false;
    /**
     * Cubic timing curve with control points (0.4, 0) and (0.2, 1), slow at both ends. Every fade
     * and slide uses it, while the width animations use a linear curve.
     */
    Interpolator customBezier = PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f);

    /**
     * Becomes true after the first layout pass; until then onOffsetChange ignores offsets.
     */
    private boolean initLayout = false;

    /**
     * Pixel offsets converted from 56, 8 and 3 dp: 56 is the section's lowered position, 3 is its
     * raised position, and 8 is how far below its rest spot the frame starts when it fades in.
     */
    private final float transY56, transY8, transY3;


    /**
     * Callbacks for the two buttons; if no listener is set, taps are ignored.
     */
    public interface OnFabMenuClick {
        void onClickTop();
        void onClickAiSummary();
    }

    public void setFabMenuClickListener(OnFabMenuClick listener){
        this.fabMenuClickListener = listener;
    }

    /**
     * Each constructor fills the final pixel offsets and then inflates the layout.
     */
    public TopFabLayout(Context context) {
        super(context);
        transY56 = ViewUtilsKt.dpToPxTruncated(56);
        transY8 = ViewUtilsKt.dpToPxTruncated(8);
        transY3 = ViewUtilsKt.dpToPxTruncated(3);
        initialize(context, null);
    }

    public TopFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        transY56 = ViewUtilsKt.dpToPxTruncated(56);
        transY8 = ViewUtilsKt.dpToPxTruncated(8);
        transY3 = ViewUtilsKt.dpToPxTruncated(3);
        initialize(context, attrs);
    }

    public TopFabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        transY56 = ViewUtilsKt.dpToPxTruncated(56);
        transY8 = ViewUtilsKt.dpToPxTruncated(8);
        transY3 = ViewUtilsKt.dpToPxTruncated(3);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = RotateBorderLayoutBinding.inflate(inflater, this);      // 메인(상위) 레이아웃을 inflate 하고, 하위 뷰에 대한 참조를 binding 변수에 저장

        // One-shot listener that removes itself on its first call, so the frame is hidden and the
        // section set GONE only once, after the views have been laid out.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                hide(binding.frame);
                // 초기 레이아웃
                initLayout = true;

                binding.topSection.setVisibility(GONE);
            }

        });

        // 상단 버튼 클릭 리스너
        ViewUtilsKt.setSingleClickListener(binding.imageEnd, view -> {
            // Forwards the tap only when a listener is set; the lambda must return a value, so it
            // returns null.
            if(fabMenuClickListener != null){
                fabMenuClickListener.onClickTop();
            }
            return null;
        });

        // Taps on bottomSection go to onClickAiSummary.
        ViewUtilsKt.setSingleClickListener(binding.bottomSection, view -> {
            if(fabMenuClickListener != null)fabMenuClickListener.onClickAiSummary();
            return null;
        });

    }

    /**
     * Treats both INVISIBLE and GONE as hidden.
     */
    private boolean isOrWillBeHidden(View view) {
        return view.getVisibility() != VISIBLE;
    }

    private void show(View view) {
        view.setVisibility(VISIBLE);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden view takes no layout space.
     */
    private void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * A canceled ViewPropertyAnimator does not run its end action, so animStart is cleared here;
     * otherwise the scroll hooks would stay blocked after reattaching.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (binding != null) {
            binding.frame.animate().cancel();
            binding.topSection.animate().cancel();
            binding.borderView.animate().cancel();
        }
        animStart = false;
    }

    @Override
    public void onShowActionBar() {

    }

    @Override
    public void onHideActionBar() {

    }

    /**
     * Sets infoRow's absolute Y to the received value, so offsetRatio acts as a pixel position:
     * 12.5 puts the row at y = 12.5.
     */
    @Override
    public void onOffsetChange(float offsetRatio) {
        if (!initLayout || binding == null) return;
        if (binding.infoRow != null) {
            translateY(binding.infoRow, 0, offsetRatio);
        }
    }

    private void translateY(View view, float startY, float ratio) {
        view.setY(startY + ratio);
    }


    /**
     * Makes the section visible again after the first layout set it GONE; there is no animation.
     */
    public void showAiSummary(){
        binding.topSection.setVisibility(VISIBLE);
    }

    /**
     * This runs alongside topBtnFadeOut. If the view detaches mid-slide, animStart is cleared on detach.
     */
    private void aiBtnSlideDown() {
        animStart = true;
        binding.topSection.animate()
                .translationY(transY56)
                .setDuration(ANIM_DUR_FLOATING)
                .setInterpolator(customBezier)
                .withEndAction(()-> {
                    if(!isAttachedToWindow()) return;
                    animStart = false;
                })
                .setListener(null)
                .start();
    }

    /**
     * Does the same slide as aiBtnSlideDown, but when the slide ends it shows the label and starts
     * tvExtendAnim, so the label grows only after the section has settled.
     */
    private void aiBtnSlideDownAtTop(int fullTextWidth, View rotateLayout) {
        animStart = true;
        binding.topSection.animate()
                .translationY(transY56)
                .setDuration(ANIM_DUR_FLOATING)
                .setInterpolator(customBezier)
                .withEndAction(()-> {
                    if(!isAttachedToWindow()) return;
                    animStart = false;
                    binding.labelText.setVisibility(View.VISIBLE);
                    tvExtendAnim(fullTextWidth, rotateLayout);
                })
                .start();
    }

    /**
     * Snaps the section to the 56 dp offset before animating, so the rise to 3 dp always starts
     * from the lowered position, even after an interrupted slide.
     */
    private void aiBtnSlideUp() {
        animStart = true;
        binding.topSection.setTranslationY(transY56);
        binding.topSection.animate()
                .translationY(transY3)
                .setDuration(ANIM_DUR_FLOATING)
                .setInterpolator(customBezier)
                .withEndAction(()-> {
                    if(!isAttachedToWindow()) return;
                    animStart = false;
                })
                .setListener(null)
                .start();
    }

    /**
     * Runs only when no animation is active and the frame is fully shown (VISIBLE with alpha 1).
     * The section then slides down while the frame fades to INVISIBLE, keeping its layout space.
     */
    public void scrollDownFloatingAnim(){
        if(animStart) return;
        if(binding.frame.getVisibility() != VISIBLE || binding.frame.getAlpha() != 1f) return;
        aiBtnSlideDown();
        topBtnFadeOut(View.INVISIBLE);
    }

    /**
     * Forces animStart off so the reveal runs even during another animation, and skips the
     * visibility check that scrollUpFloatingAnim makes.
     */
    public void scrollDownFloatingAnimAtBottom(){
        animStart = false;
        topBtnFadeIn();
        aiBtnSlideUp();
    }

    /**
     * A frame at partial alpha counts as not shown, so the reveal runs for it.
     */
    public void scrollUpFloatingAnim(){
        if(animStart) return; // 애니메이션 실행중일때
        if(binding.frame.getVisibility() == VISIBLE && binding.frame.getAlpha() == 1f) return; // 이미 나와있는 상황
        topBtnFadeIn();
        aiBtnSlideUp();
    }

    private void topBtnFadeIn() { // 상단 등장
        animStart = true;
        // Resets the frame to 8 dp below and fully transparent before showing it, so each fade-in
        // starts from the same state: it rises to 0 while alpha goes from 0 to 1 over 200 ms.
        binding.frame.setTranslationY(transY8);
        binding.frame.setAlpha(0f);
        binding.frame.setVisibility(VISIBLE);
        binding.frame.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(ANIM_DUR_FLOATING)
                .setInterpolator(customBezier)
                .withEndAction(()-> {
                    if(!isAttachedToWindow()) return;
                    animStart = false;
                })
                .setListener(null)
                .start();
    }
    
    /**
     * Fades the frame to alpha 0 and only then applies the requested visibility; with GONE, it
     * also resets the section's translation to 0.
     */
    public void topBtnFadeOut(int visibility) { // 상단 퇴장
            animStart = true;
            binding.frame.animate()
                    .translationY(0f)
                    .alpha(0f)
                    .setDuration(ANIM_DUR_FLOATING)
                    .setInterpolator(customBezier)
                    .withEndAction(()-> {
                        // If the view is detached, the visibility change and the flag reset are
                        // both skipped.
                        if(!isAttachedToWindow()) return;
                        binding.frame.setVisibility(visibility);
                        if(visibility == GONE)
                            binding.topSection.setTranslationY(0f);
                        animStart = false;
                    })
                    .setListener(null)
                    .start();
    }

    /**
     * Reaching the top hides the frame (with GONE) only when the context is a
     * ProductDetailOffActivity; any other context is left unchanged.
     */
    public void hitTop() {
         Context activityContext = getContext();
        if (activityContext == null) return;
        if(activityContext instanceof ProductDetailOffActivity) {
            this.topBtnFadeOut(View.GONE);
            return;
        }
    }

    /**
     * Hides or shows the frame at once, with no animation and without touching animStart.
     */
    public void hide() {
        hide(binding.frame);
    }

    public void show() {
        show(binding.frame);
    }

    public void hitBottom() {}

    /**
     * Measures the label without constraints to get its natural width, for example 140 px.
     * Expanding clears animStart, slides the section down and then grows the label to that width,
     * while the frame fades out to the given visibility. Collapsing shrinks the label to 0 and
     * ignores visibility.
     */
    public void aiBtnWidthChange(boolean isExpanded, int visibility) {
        final View rotateLayout = binding.borderView;
        final View tvText = binding.labelText;
        tvText.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        final int fullTextWidth  = tvText.getMeasuredWidth();
        if(isExpanded) {
            animStart = false;
            aiBtnSlideDownAtTop(fullTextWidth, rotateLayout);
            this.topBtnFadeOut(visibility);
        } else {
            tvShrinkAnim(fullTextWidth, rotateLayout);
        }
    }

    /**
     * Animates the label's layout width from 0 to fullTextWidth linearly over 300 ms, with alpha
     * following the ratio: at 70 of 140 px, alpha is 0.5. borderView fades to fully opaque at the
     * same time.
     */
    public void tvExtendAnim(int fullTextWidth, View rotateLayout) {

        final ValueAnimator animator = ValueAnimator.ofInt(0, fullTextWidth);
        animator.setDuration(ANIM_DUR_WIDTH_CHANGE);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(animation -> {
            int animatedWidth = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams lp = binding.labelText.getLayoutParams();
            lp.width = animatedWidth;
            binding.labelText.setLayoutParams(lp);
            binding.labelText.setAlpha((float) animatedWidth / (float) fullTextWidth);
        });

        animator.start();

        rotateLayout.animate()
                .alpha(1f)
                .setDuration(ANIM_DUR_WIDTH_CHANGE)
                .start();
    }

    /**
     * Reverse of tvExtendAnim: width and alpha both fall to 0, and the label becomes GONE when the
     * animator ends, if the view is still attached.
     */
    public void tvShrinkAnim(int fullTextWidth, View rotateLayout) {
        final ValueAnimator animator = ValueAnimator.ofInt(fullTextWidth, 0);
        animator.setDuration(ANIM_DUR_WIDTH_CHANGE);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(animation -> {
            int w = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams lp = binding.labelText.getLayoutParams();
            lp.width = w;
            binding.labelText.setLayoutParams(lp);
            binding.labelText.setAlpha((float) w / (float) fullTextWidth);
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(!isAttachedToWindow()) return;
                binding.labelText.setVisibility(View.GONE);
            }
        });

        animator.start();

        // borderView is also taken to alpha 1 here, so collapsing leaves it fully opaque.
        rotateLayout.animate()
                .alpha(1f)
                .setDuration(ANIM_DUR_WIDTH_CHANGE)
                .start();
    }
}
