/*
 * Backs a RecyclerView of looks, each bound by its color, and tracks one selected position.
 * Callers set the selection directly by index, or by matching a product option's prdOptNo against
 * each look's number, ignoring case. Binding highlights the row whose position equals
 * selectedIndex.
 */
package com.renlavel.lottedutyfree.selverel;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.selverel.model.SelverelLook;
import com.renlavel.lottedutyfree.selverel.viewholder.SelverelLookViewHolder;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import java.util.ArrayList;

public class SelverelLookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 means no look is selected.
     */
    private int selectedIndex = -1;
    private ArrayList<SelverelLook> looks = new ArrayList<>();

    @Nullable
    public SelverelLook getSelectedLook() {
        // Also yields null for an out-of-range index, e.g. index 3 after setLooks shrinks the list
        // to 2 looks.
        return looks.size() > 0 && selectedIndex >= 0 && selectedIndex < looks.size() ? looks.get(selectedIndex) : null;
    }

    public SelverelLook getLook(int index) {
        return looks.get(index);
    }

    public void setLooks(ArrayList<SelverelLook> looks) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        // selectedIndex is kept as it was.
        this.looks = new ArrayList<>(looks);
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        int prev = selectedIndex;
        selectedIndex = index;
        // Both the old and the new row are rebound, so the highlight moves from one to the other.
        notifyItemChanged(prev);
        notifyItemChanged(selectedIndex);
    }

    public void selectOption(@Nullable PrdChocOptItem option) {
        if (option == null) return;
        try {
            for (SelverelLook look : looks) {
                if (option.prdOptNo.equalsIgnoreCase(look.prdOptNo)) {
                    // Any exception during the search, such as a null option number, leaves the
                    // selection unchanged.
                    setSelectedIndex(looks.indexOf(look));
                    break;
                }
            }
        }
        catch (Exception e) {
        }
    }

    public int indexOfOption(@Nullable PrdChocOptItem option) {
        // Returns 0 for a null option or when no look matches, the same value as a match at the
        // first position.
        if (option == null) return 0;
        int index = 0;
        try {
            for (SelverelLook look : looks) {
                if (option.prdOptNo.equalsIgnoreCase(look.prdOptNo)) {
                    index = looks.indexOf(look);
                    break;
                }
            }
        }
        catch (Exception ignore) {
        }
        return index;
    }

    @Override
    public int getItemCount() {
        return looks.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SelverelLookViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelverelLookViewHolder) {
            SelverelLookViewHolder itemHolder = (SelverelLookViewHolder) holder;
            itemHolder.bind(looks.get(position).color, position == selectedIndex);
        }
    }
}
