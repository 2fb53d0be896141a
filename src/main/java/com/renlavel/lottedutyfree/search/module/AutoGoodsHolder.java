/*
 * Shows keyword suggestions from the autocomplete word result in a two-column grid. Each cell
 * shows the keyword styled against the typed search word by TextUtil.setColorSearchWord. A tap
 * posts a ClickTarget with the keyword and logs an analytics event through LotteApplication.
 */
package com.renlavel.lottedutyfree.search.module;

import android.content.res.Resources;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.event.ClickTarget;
import com.renlavel.lottedutyfree.search.model.AutoWordItem;
import com.renlavel.lottedutyfree.search.model.AutoSearchList;
import com.renlavel.lottedutyfree.util.TextUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoGoodsHolder extends AutoHolderBase {
    RecyclerView recyclerView;

    public AutoGoodsHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.search_auto_goods_recycler);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The span count of 2 lays the suggestions out two per row, filled left to right.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
    }

    @Override
    public void bindView(AutoSearchList item, String keyWord) {
        // The same bind rule as the brand row applies: a new adapter for non-null items, an
        // unchanged adapter when the word result or its items are null, and cleared child views
        // for a null item.
        if (item != null) {
            if (item.getAutoWordResult() != null && item.getAutoWordResult().getItems() != null) {
                recyclerView.setAdapter(new GoodsAdapter(item.getAutoWordResult().getItems(), keyWord));
            }
        } else {
            recyclerView.removeAllViews();
        }
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_auto_goods, parent, false);
        return new AutoGoodsHolder(view);
    }

    public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ItemHolder> {
        List<AutoWordItem> data;
        String keyWord;

        public GoodsAdapter(List<AutoWordItem> list, String item) {
            this.data = list;
            this.keyWord = item;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_auto_goods_item, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(AutoGoodsHolder.GoodsAdapter.ItemHolder holder, int position) {
            holder.setItem(data.get(position), keyWord);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            TextView txt_name;
            Resources resources;

            public ItemHolder(View itemView) {
                super(itemView);
                txt_name = itemView.findViewById(R.id.txt_auto_goods_name);
                resources = itemView.getResources();
            }

            public void setItem(final AutoWordItem item, String keyWord) {
                // The display text passes through nonBreakingStr, while the click handler below
                // uses the unconverted keyword from the item.
                String keyword = TextUtil.nonBreakingStr(item.getKeyword());
                txt_name.setText(TextUtil.setColorSearchWord(keyWord, keyword));
                txt_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The event carries the raw keyword and the name view that was tapped.
                        EventBus.getDefault().post(new ClickTarget(item.getKeyword(), txt_name));

                        //AOS 구글분석 이벤트 로깅
                        LotteApplication.getInstance().sendGAEvent("MO_검색_자동완성","검색횟수", item.getKeyword());
                    }
                });
            }

        }
    }


}
