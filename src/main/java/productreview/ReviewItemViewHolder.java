/*
 * Builds review rows from the shared review list item layout and hands the event subject and
 * disposables to ReviewViewHolder. The class has no binding code of its own, so rows behave as
 * that base class binds them.
 */
package productreview;

import app.review.ReviewViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import app.binding.ScrollFormBinding2;
import app.res.ResourceIds2;

/**
 * 상품 리뷰 목록의 개별 아이템을 정의한 ViewHolder
 */
public class ReviewItemViewHolder extends ReviewViewHolder {
    /**
     * Accepts any ViewBinding; create always supplies the review row (ScrollFormBinding2).
     */
    public ReviewItemViewHolder(final ViewBinding binding, PublishSubject subject, CompositeDisposable disposables) {
        super(binding, subject, disposables);
    }

    /**
     * Each call inflates a new row, not attached to the parent, which shares the caller's subject
     * and disposables.
     */
    public static RecyclerView.ViewHolder create(ViewGroup parent, PublishSubject subject, CompositeDisposable disposables) {
        ScrollFormBinding2 binding = ScrollFormBinding2.bind(LayoutInflater.from(parent.getContext()).inflate(ResourceIds2.reviewListItem, parent, false));
        return new ReviewItemViewHolder(binding, subject, disposables);
    }
}
