/*
 * Supplies the rows of an option list built from PrdChocOptItem entries through the BaseAdapter
 * contract: getCount and getItem read the list, and getView inflates or reuses a row and sets the
 * option name on it. indexOfOption maps an item back to its row index.
 */
package app.review2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.res.ResourceIds2;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.view.OptionSingleChoiceItem;

import java.util.ArrayList;

public class OptionChoiceAdapter extends BaseAdapter {
    private ArrayList<PrdChocOptItem> options;
    private LayoutInflater inflater;

    public OptionChoiceAdapter(ArrayList<PrdChocOptItem> options) {
        this.options = options;
    }

    public PrdChocOptItem getItem(int i) {
        return options.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public int getCount() {
        return options.size();
    }

    /**
     * Matches by reference, not equals; a null or absent item falls back to row 0.
     */
    public int indexOfOption(PrdChocOptItem item) {
        if (item != null) {
            for (int i = 0; i < options.size(); ++i) {
                if (options.get(i) == item) {
                    return i;
                }
            }
        }
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (inflater == null) {
            // Created once from the first parent's context and reused for later rows.
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        if (view == null) {
            // Recycled rows are reused as is; the layout root must be an OptionSingleChoiceItem
            // for the cast below.
            view = inflater.inflate(ResourceIds2.itemOptionSingleChoice, viewGroup, false);
        }
        ((OptionSingleChoiceItem) view).setOptionName(getItem(i).prdChocOptNm);
        return view;
    }
}
