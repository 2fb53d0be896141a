/*
 * Backs a RecyclerView of colour chips, one per SelverelLook, and tracks which chip is selected.
 * setLooks replaces the whole list and redraws every row, while selection changes go through
 * setSelectedPosition, which redraws only the old and new rows. onBindViewHolder marks the row
 * whose position equals the stored selection. Lookups by PrdChocOptItem compare prdOptNo ignoring
 * case.
 */
package com.renlavel.lottedutyfree.selverel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.selverel.model.SelverelLook;
import com.renlavel.lottedutyfree.selverel.viewholder.ColorChipViewHolder;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import java.util.ArrayList;

public class LookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<SelverelLook> looks = new ArrayList<>();
    /**
     * Starts as NO_POSITION, so no chip is drawn as selected until one is chosen.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public SelverelLook getLook(int index) {
        return looks.get(index);
    }

    /**
     * Returns the index of the first look whose prdOptNo matches ignoring case. It returns 0 when
     * optItem is null, when nothing matches or when the loop throws, so a caller cannot tell a
     * miss from a match at index 0.
     */
    public int indexOfProduct(PrdChocOptItem optItem) {
        if (optItem == null) return 0;
        try {
            for (SelverelLook look : looks) {
                if (optItem.prdOptNo.equalsIgnoreCase(look.prdOptNo)) {
                    return looks.indexOf(look);
                }
            }
        } catch (Exception ignored) {}
        return 0;
    }

    public SelverelLook getSelectedLook() {
        // Keeps the stored position in range even after setLooks swaps in a shorter list.
        if (looks.size() > 0 && selectedPosition >= 0 && selectedPosition < looks.size())
            return looks.get(selectedPosition);
        return null;
    }

    public void setLooks(ArrayList<SelverelLook> looks) {
        // The list is copied, so later changes to the caller's list do not reach the adapter
        // without a notify.
        this.looks = new ArrayList<>(looks);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Both rows are refreshed so the old chip loses its highlight and the new one gains it.
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public int getItemCount() {
        return looks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ColorChipViewHolder) {
            ((ColorChipViewHolder) holder).bindView(looks.get(position).color, position == selectedPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ColorChipViewHolder.newInstance(parent);
    }

    /**
     * Unlike indexOfProduct, a null item or a miss leaves the current selection as it was.
     */
    public void selectProduct(PrdChocOptItem optItem) {
        if (optItem == null) {
            return;
        }
        try {
            for (SelverelLook look : looks) {
                if (optItem.prdOptNo.equalsIgnoreCase(look.prdOptNo)) {
                    setSelectedPosition(looks.indexOf(look));
                    break;
                }
            }
        } catch (Exception ignore) {
        }
    }
}
