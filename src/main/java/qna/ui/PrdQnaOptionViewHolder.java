/*
 * List row for option choices. It keeps the binding and behavior of PrdOptionViewHolder2 and
 * changes only the item it builds, which is a QnaOptionItem.
 */
package qna.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinearImageTextBinding;
import app.productholder.PrdOptionViewHolder2;

import option.OptionItemBase;

public class PrdQnaOptionViewHolder extends PrdOptionViewHolder2 {

    public PrdQnaOptionViewHolder(LinearImageTextBinding linearImageTextBinding) {
        super(linearImageTextBinding);
    }

    /**
     * Inflates the row without attaching it to itemRoot, because the RecyclerView attaches rows
     * itself.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup itemRoot) {
        LinearImageTextBinding options =
                LinearImageTextBinding.inflate(
                        LayoutInflater.from(itemRoot.getContext()), itemRoot, false);

        return new PrdQnaOptionViewHolder(options);
    }

    /**
     * Passes the holder's inherited optionEnabled flag as it stands when the item is created.
     */
    @Override
    public OptionItemBase createOptionItem() {
        OptionItemBase optionItem = new QnaOptionItem(this.optionEnabled);

        return optionItem;
    }
}
