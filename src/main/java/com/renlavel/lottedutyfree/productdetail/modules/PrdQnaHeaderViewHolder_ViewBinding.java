/*
 * ButterKnife-style view binding for PrdQnaHeaderViewHolder. The constructor looks up each
 * required view by its id in the source view and stores it in the holder's matching field,
 * checking the type where a class is given. unbind() reverses this by setting every bound field
 * back to null and dropping the reference to the holder. It may be called only once.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.views.QnaSortView;

public class PrdQnaHeaderViewHolder_ViewBinding implements Unbinder {
    private PrdQnaHeaderViewHolder holder;

    /**
     * Each lookup fails with an exception naming the described field if the id is absent from
     * source or the view has a different type, so the layout must contain every id listed.
     */
    @UiThread
    public PrdQnaHeaderViewHolder_ViewBinding(PrdQnaHeaderViewHolder holder, View source) {
        this.holder = holder;

        holder.container = Utils.findRequiredViewAsType(source, R.id.prd_qna_container, "field 'container'", ConstraintLayout.class);
        holder.noticeContaienr = Utils.findRequiredView(source, R.id.prd_qna_notice_container, "field 'noticeContaienr'");
        holder.tvNoticeMessage1 = Utils.findRequiredViewAsType(source, R.id.prd_qna_notice_message1, "field 'tvNoticeMessage1'", TextView.class);
        holder.tvAsk = Utils.findRequiredViewAsType(source, R.id.tvAsk, "field 'tvAsk'", TextView.class);
        holder.noRegisterDivider = Utils.findRequiredView(source, R.id.no_registered_review_divider, "field 'noRegisterDivider'");
        holder.noRegisteredReviewContainer = Utils.findRequiredView(source, R.id.no_registered_review_container, "field 'noRegisteredReviewContainer'");
        holder.noRegisteredReview = Utils.findRequiredViewAsType(source, R.id.no_registered_review, "field 'noRegisteredReview'", TextView.class);
        holder.sortOption = Utils.findRequiredViewAsType(source, R.id.btn_qna_type, "field 'sortOption'", QnaSortView.class);
        holder.option1st = Utils.findRequiredViewAsType(source, R.id.option_1st, "field 'option1st'", QnaSortView.class);
        holder.option2nd = Utils.findRequiredViewAsType(source, R.id.option_2nd, "field 'option2nd'", QnaSortView.class);
        holder.space = Utils.findRequiredView(source, R.id.bottom_space, "field 'space'");
        holder.qnaRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_prd_qna, "field 'qnaRecyclerView'", RecyclerView.class);

        holder.wrapOption2ndDim = Utils.findRequiredViewAsType(source, R.id.wrap_option_2nd_dim, "field 'wrapOption2ndDim'", ConstraintLayout.class);
        holder.option2ndDim = Utils.findRequiredViewAsType(source, R.id.option_2nd_dim, "field 'option2ndDim'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrdQnaHeaderViewHolder holder = this.holder;
        // A second unbind() call reaches this branch, because the reference is cleared just below
        // on the first call.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields are nulled, so the binding no longer points
        // at the holder after this call.
        this.holder = null;

        holder.container = null;
        holder.noticeContaienr = null;
        holder.tvNoticeMessage1 = null;
        holder.tvAsk = null;
        holder.noRegisterDivider = null;
        holder.noRegisteredReviewContainer = null;
        holder.noRegisteredReview = null;
        holder.sortOption = null;
        holder.option1st = null;
        holder.option2nd = null;
        holder.space = null;
        holder.qnaRecyclerView = null;

        holder.wrapOption2ndDim = null;
        holder.option2ndDim = null;
    }
}
