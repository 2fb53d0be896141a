/*
 * Keeps a product's selectable options in three lists and feeds the visible one to a RecyclerView.
 * optionItems holds every option given at construction, filterItems holds the subset picked by
 * showFiltered or showAll, and showItems holds what is drawn. showExcludeSoldOut derives showItems
 * from filterItems, optionally dropping sold-out entries. Each list change ends in
 * showExcludeSoldOut, which refreshes the view and reports, through the optional notifiers, how
 * many items were excluded and whether the result is empty. Subclasses create the holders and bind
 * item data after calling the base onBindViewHolder.
 */
package com.renlavel.lottedutyfree.productdetail.option;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.productdetail.data.KeywordObject;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.option.viewholder.AbsOptionViewHolder;
import com.renlavel.lottedutyfree.productdetail.views.OptionViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class OptionListAdapter extends RecyclerView.Adapter<AbsOptionViewHolder> {

    protected Prd prd = null;
    protected List<PrdChocOptItem> optionItems = new ArrayList<>();
    protected List<PrdChocOptItem> filterItems = new ArrayList<>();
    protected List<PrdChocOptItem> showItems = new ArrayList<>();
    private OptionViewHolder.OptionItemClickListener listener;
    private SoldOutNotifier soldOutNotifyer;
    private NoItemNotifier noItemNotifier;
    protected String baseUrl = "";
    protected GlideRequests glideManager;

    /**
     * Told after each rebuild whether showItems is empty: onNoExcludeItem is called when sold-out
     * options were being hidden, onNoFiltedItem otherwise.
     */
    interface NoItemNotifier {
        void onNoFiltedItem(boolean isNot);

        void onNoExcludeItem(boolean isNot);
    }

    interface SoldOutNotifier {
        void onExcludeSoldOut(int count);
    }

    public OptionListAdapter(GlideRequests glideRequests, Prd prd, List<PrdChocOptItem> optItms, boolean bShowExcludeSoldOut) {
        this(glideRequests, prd, optItms, bShowExcludeSoldOut, null);
    }

    /**
     * The sold-out notifier is stored before showExcludeSoldOut runs, so it receives the initial
     * excluded count. No NoItemNotifier can be set yet, so no emptiness callback fires during
     * construction, and prd is assigned only after that first refresh.
     */
    public OptionListAdapter(GlideRequests glideRequests, Prd prd, List<PrdChocOptItem> optItms, boolean bShowExcludeSoldOut, SoldOutNotifier notify) {
        setSoldOutNotifyer(notify);
        glideManager = glideRequests;
        optionItems.addAll(optItms);
        filterItems.addAll(optItms);
        showExcludeSoldOut(bShowExcludeSoldOut); // showItems에 add됨

        this.prd = prd;
    }

    /**
     * Keeps only options whose prdChocOptNm is a key of matchedKeywords, in their original order,
     * then rebuilds showItems. An empty map leaves filterItems empty, so showItems is empty and
     * onNoFiltedItem(true) or onNoExcludeItem(true) fires.
     */
    public void showFiltered(@NonNull HashMap<String, KeywordObject.Keyword> matchedKeywords, boolean bShowExcludeSoldOut) {
        filterItems.clear();
        int count = optionItems.size();
        for (int i = 0; i < count; i += 1) {
            PrdChocOptItem item = optionItems.get(i);
            if (!matchedKeywords.containsKey(item.prdChocOptNm))
                continue;
            filterItems.add(item);

        }
        showExcludeSoldOut(bShowExcludeSoldOut);


    }

    /**
     * Resets the filter to every option, which undoes a previous showFiltered.
     */
    public void showAll(boolean bShowExcludeSoldOut) {
        showItems.clear();
        filterItems.clear();
        filterItems.addAll(optionItems);
        showExcludeSoldOut(bShowExcludeSoldOut);
    }


    @Override
    public void onBindViewHolder(@NonNull AbsOptionViewHolder holder, int position) {
        holder.setBaseUrl(baseUrl);
        holder.setGlideRequestManager(glideManager);
        holder.setOnClickListener(listener);
    }


    /**
     * Returns null when position is at or beyond the size of showItems, including when showItems
     * is empty.
     */
    protected PrdChocOptItem getItem(int position) {
        PrdChocOptItem item = null;
        int count = showItems.size();
        if (count > 0 && position < count)
            item = showItems.get(position);
        return item;
    }

    @Override
    public int getItemCount() {
        return showItems.size();
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setGlideRequestManager(GlideRequests glideRequestManager) {
        glideManager = glideRequestManager;
    }

    public void setOptionSelectListener(OptionViewHolder.OptionItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * An item counts as sold out when soYn equals "Y", ignoring case. Example: with five filtered
     * items, two of them with soYn "y", a true flag puts three items in showItems and reports 2; a
     * false flag shows all five and reports 0.
     */
    public void showExcludeSoldOut(boolean bShowExclude) {

        int count = filterItems.size();
        int exludeCount = 0;
        showItems.clear();
        if (bShowExclude) {

            PrdChocOptItem item;
            for (int i = 0; i < count; i += 1) {
                item = filterItems.get(i);
                if (!"Y".equalsIgnoreCase(item.soYn)) {
                    showItems.add(item);

                } else {
                    ++exludeCount;
                }

            }
        } else {
            showItems.addAll(filterItems);

        }

        notifyDataSetChanged();
        if (soldOutNotifyer != null) {
            soldOutNotifyer.onExcludeSoldOut(exludeCount);

        }
        // Which emptiness callback fires depends on the mode just applied, not on whether
        // filtering or sold-out exclusion emptied the list.
        if (bShowExclude) {
            if (noItemNotifier != null) {
                if (showItems.size() == 0)
                    noItemNotifier.onNoExcludeItem(true);
                else
                    noItemNotifier.onNoExcludeItem(false);

            }

        } else {
            if (noItemNotifier != null) {
                if (showItems.size() == 0)
                    noItemNotifier.onNoFiltedItem(true);
                else
                    noItemNotifier.onNoFiltedItem(false);

            }

        }

    }


    public void setSoldOutNotifyer(SoldOutNotifier notifyer) {
        this.soldOutNotifyer = notifyer;
    }

    public void setNoItemNotifier(NoItemNotifier noItemNotifier) {
        this.noItemNotifier = noItemNotifier;
    }


}
