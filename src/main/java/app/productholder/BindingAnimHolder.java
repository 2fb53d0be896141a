package app.productholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Base of the product detail rows: a holder built from a view binding and bound from the detail
 * data manager. {@code bound} lets a row skip a repeat bind without payloads; reset,
 * resetBoundState and unbind clear it so the next bind draws the row in full.
 */
public abstract class BindingAnimHolder extends RecyclerView.ViewHolder
        implements GlideViewHolder {

    protected boolean bound = false;

    /** Durations (ms) of the rows' height animations. */
    protected final long shortAnimDuration = 200L;
    protected final long fastAnimDuration = 250L;
    protected final long longAnimDuration = 500L;

    /** The resources of the row's view. */
    protected final Resources resources;

    /**
     * The list's event stream and the subscriptions to dispose with it, for rows that hold a
     * nested list (null for the others).
     */
    protected PublishSubject subject;
    protected CompositeDisposable disposables;

    public BindingAnimHolder(@NonNull ViewBinding binding) {
        super(binding.getRoot());
        this.resources = binding.getRoot().getResources();
    }

    public BindingAnimHolder(@NonNull ViewBinding binding, PublishSubject subject,
                             CompositeDisposable disposables) {
        this(binding);
        this.subject = subject;
        this.disposables = disposables;
    }

    /**
     * The web address of the product's detail page, to which the login page returns.
     */
    protected String buildDetailUrl(Prd prd) {
        return ProductUrlsKt.buildPriceRefreshUrl(prd);
    }

    /**
     * Glide requests tied to this row's view, so loads stop with the view.
     */
    protected RequestManager getGlideRequestManager() {
        return Glide.with(itemView);
    }

    public abstract void bindData(PrdDetailDataManager dataManager, List<Object> payloads);

    public void reset() {
        bound = false;
    }

    public void resetBoundState() {
        bound = false;
    }

    public void unbind() {
        bound = false;
    }

    /**
     * A changed option invalidates what the row drew, so every bound state is cleared.
     */
    public void onOptionChanged() {
        reset();
        resetBoundState();
        unbind();
    }

    /**
     * Animates the view's height from {@code from} to {@code to} px; the view keeps the end height.
     */
    protected void animateHeight(View view, int from, int to, long duration) {
        startHeightAnimator(view, from, to, duration, null);
    }

    /**
     * Animates the view's height from {@code from} to {@code to} px, then gives the height back to
     * the content (WRAP_CONTENT), so an opened row is not held at the animated size.
     */
    protected void animateCollapseOnly(View view, int from, int to, long duration) {
        startHeightAnimator(view, from, to, duration, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(lp);
            }
        });
    }

    /**
     * Animates the view's height from {@code from} to {@code to} px; a view closed to 0 is hidden
     * (GONE) at the end and its height given back to the content for the next opening.
     */
    protected void animateCollapse(View view, int from, int to, long duration) {
        startHeightAnimator(view, from, to, duration, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (to == 0) {
                    view.setVisibility(View.GONE);
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setLayoutParams(lp);
                }
            }
        });
    }

    private void startHeightAnimator(View view, int from, int to, long duration,
                                     AnimatorListenerAdapter endListener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = (Integer) a.getAnimatedValue();
            view.setLayoutParams(lp);
        });
        if (endListener != null) {
            animator.addListener(endListener);
        }
        animator.start();
    }

    @Override
    public void clearBinding2() {
        bound = false;
    }
}
