/*
 * Shows category suggestions for autocomplete. AutoCateParser merges the category result items
 * with the category map, entries that are null or have no title are dropped, and at most two
 * remain as vertical rows. Each row shows its title styled by TextUtil.setColorSearchWord with the
 * typed keyword, plus a nested list of child links. Tapping the title or a child posts a
 * SearchInfo event on EventBus.
 */
package com.renlavel.lottedutyfree.search.module;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.link.SearchInfo;
import com.renlavel.lottedutyfree.search.model.AutoItem;
import com.renlavel.lottedutyfree.search.model.AutoSearchList;
import com.renlavel.lottedutyfree.search.model.AutoWordCateMapItem;
import com.renlavel.lottedutyfree.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoCateMapHolder extends AutoHolderBase {
    RecyclerView recyclerView;
    View line;
    View empty_top;
    View empty_bottom;

    public AutoCateMapHolder(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.search_auto_root_recycler);
        line = view.findViewById(R.id.search_auto_root_line);
        empty_top = view.findViewById(R.id.search_auto_root_empty_top);
        empty_bottom = view.findViewById(R.id.search_auto_root_empty_bottom);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void bindView(AutoSearchList item, String keyWord) {

        if (item != null) {
            // Both the category map and the category result are needed. If either is null, binding
            // returns and leaves the current adapter and view visibility as they are.
            if (item.getAutoWordCateMap() == null || item.getAutoWordCateResult() == null) {
                return;
            }

            ArrayList<AutoWordCateMapItem> parsingData = AutoCateParser.setAutoCateResultData(item.getAutoWordCateResult().getItems(), item.getAutoWordCateMap().getAutoWordCateMaps());

            // Entries to drop are gathered first and removed afterwards, because removing from
            // parsingData inside the for-each loop would throw ConcurrentModificationException.
            ArrayList<AutoWordCateMapItem> itemsToRemove = new ArrayList<>();

            for(AutoWordCateMapItem item1:parsingData){
                if(item1 == null || item1.getTitle() == null){
                    itemsToRemove.add(item1);
                }
            }

            parsingData.removeAll(itemsToRemove);
            // If every entry was dropped, the method returns before the adapter, divider or spacer
            // views are touched.
            if (parsingData == null || parsingData.size() <= 0) {
                return;
            }

            recyclerView.setAdapter(new CateMapAdapter(parsingData, keyWord));

            // Once there are categories to show, the divider is shown and both empty spacer views
            // are hidden.
            line.setVisibility(View.VISIBLE);
            empty_top.setVisibility(View.GONE);
            empty_bottom.setVisibility(View.GONE);

        } else {
            // A null item clears the recycler's child views, but the divider and spacer visibility
            // are left as they were.
            recyclerView.removeAllViews();

        }
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_auto_root, parent, false);
        return new AutoCateMapHolder(view);
    }

    public class CateMapAdapter extends RecyclerView.Adapter<CateMapAdapter.ItemHolder> {
        ArrayList<AutoWordCateMapItem> data;
        String keyWord;

        public CateMapAdapter(ArrayList<AutoWordCateMapItem> list, String keyWord) {
            this.data = list;
            this.keyWord = keyWord;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_auto_catemap, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(AutoCateMapHolder.CateMapAdapter.ItemHolder holder, int position) {
            holder.setItem(data.get(position));
        }

        @Override
        public int getItemCount() {
            // Caps the list at two rows. For example, 5 parsed categories show 2 rows, and 1
            // category shows 1.
            return data.size() <= 2 ? data.size() : 2;
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            TextView txt_title;
            RecyclerView child;

            public ItemHolder(View itemView) {
                super(itemView);
                txt_title = itemView.findViewById(R.id.txt_auto_cate_title);
                child = itemView.findViewById(R.id.recycler_auto_cate_child);
                child.setItemAnimator(new DefaultItemAnimator());
                child.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            }

            public void setItem(final AutoWordCateMapItem data) {
                String itemName = TextUtil.nonBreakingStr(data.getTitle());
                // A title that is empty after nonBreakingStr gets no text, no child adapter and no
                // click listener on this bind.
                if (!TextUtils.isEmpty(itemName)) {
                    txt_title.setText(TextUtil.setColorSearchWord(keyWord, itemName));

                    child.setAdapter(new ChildAdapter(data.getItems()));

                    txt_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The title tap searches by the raw, unconverted title with empty link
                            // URL and link name, anchored to the title view.
                            sendSearchInfo(data.getTitle(), "", "", txt_title);
                        }
                    });
                }
            }

            public void sendSearchInfo(String keyword, String linkurl, String linkname, View view) {
                // Every post from this holder sets the final SearchInfo argument to true.
                EventBus.getDefault().post(new SearchInfo(keyword,linkurl,linkname,view,true));
            }


            /**
             * Lists a category's child links. Each child shows its link name, and a click forwards
             * the child's keyword, link URL and link name.
             */
            public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ChildHolder> {
                private List<AutoItem> childList;

                public ChildAdapter(List<AutoItem> list) {
                    this.childList = list;
                }

                @Override
                public ChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_auto_catemap_child, parent, false);
                    return new ChildHolder(view);
                }

                @Override
                public void onBindViewHolder(AutoCateMapHolder.CateMapAdapter.ItemHolder.ChildAdapter.ChildHolder holder, int position) {
                    holder.setChild(childList.get(position));
                }

                @Override
                public int getItemCount() {
                    return childList.size();
                }

                public class ChildHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
                    LinearLayout child_container;
                    TextView txt_child;
                    ImageView iv_link;

                    public ChildHolder(View itemView) {
                        super(itemView);
                        child_container = itemView.findViewById(R.id.search_auto_catemap_child_container);
                        txt_child = itemView.findViewById(R.id.search_auto_catemap_child_name);
                        iv_link = itemView.findViewById(R.id.search_auto_catemap_child_btn);

                        // The row and its link icon share the single onClick below.
                        child_container.setOnClickListener(this);
                        iv_link.setOnClickListener(this);
                    }

                    public void setChild(AutoItem item) {
                        String category = item.getLinkname();

                        txt_child.setText(category);
                        // The bound item is kept in the container's tag so the shared click
                        // handler reads whichever item is currently bound. A tap on the icon also
                        // reads the container's tag.
                        child_container.setTag(item);
                    }

                    @Override
                    public void onClick(View v) {
                        AutoItem data = (AutoItem) child_container.getTag();
                        String category = data.getKeyword();
                        String optionL = data.getLinkurl();
                        String optionT = data.getLinkname();

                        // The parent row's title view, not the tapped child view, is passed as the
                        // event's view.
                        sendSearchInfo(category,optionL,optionT,txt_title);
                    }
                }
            }

        }
    }

}
