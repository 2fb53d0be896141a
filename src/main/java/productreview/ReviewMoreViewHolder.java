package productreview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.lottedutyfree.common.app.LotteApplication;

import app.binding.ItemMoreBinding;
import app.productholder.PrdOptionViewHolder2;

import option.OptionItemBase;
import review2.ReviewOptionItem;

/**
 * Holder for the "more reviews" row.
 */
public class ReviewMoreViewHolder extends PrdOptionViewHolder2 {

    public ReviewMoreViewHolder(ViewBinding binding) {
        super(binding);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        ItemMoreBinding binding = ItemMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReviewMoreViewHolder(binding);
    }

    @Override
    public OptionItemBase createOptionItem() {

        LotteApplication.getInstance().trackEvent(
                "MO_상품상세",
                moreLabel,
                moreLabel);

        return new ReviewOptionItem(detailData);
    }

    private final String moreLabel = "상품평 더보기";
}
