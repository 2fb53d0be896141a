/*
 * Shows the brand part of a search autocomplete list as a horizontal row of brand names taken from
 * the brand result of an AutoSearchList. Each entry's link URL is split on underscores into
 * positional fields. Field 3 picks what a click does: post a URL or brand-link event and then a
 * FinishEvent, open the special-order page, or fetch a store guide and show it in a dialog. The
 * GoodsAdapter keeps one StoreGuideDialog, which all of its item holders share and reuse.
 */
package com.renlavel.lottedutyfree.search.module;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.link.BrandLinkEvent;
import app.link.UrlEvent;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.search.event.FinishEvent;
import com.renlavel.lottedutyfree.search.model.AutoWordItem;
import com.renlavel.lottedutyfree.search.model.AutoSearchList;
import com.renlavel.lottedutyfree.search.model.StoreGuide;
import com.renlavel.lottedutyfree.search.popup.StoreGuideDialog;
import com.renlavel.lottedutyfree.search.view.SearchAutoBrandDecoration;
import com.renlavel.lottedutyfree.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutoBrandHolder extends AutoHolderBase {
    private RecyclerView recyclerView;

    public AutoBrandHolder(View itemView) {
        super(itemView);
        // The row scrolls sideways, and SearchAutoBrandDecoration adds spacing taken from the
        // left/right margin dimension resource.
        recyclerView = itemView.findViewById(R.id.search_auto_brand_recycler);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SearchAutoBrandDecoration(itemView.getContext(), R.dimen.search_auto_brand_left_right_margin));
    }

    @Override
    public void bindView(@NonNull AutoSearchList item, String keyWord) {
        // Each bind with brand items installs a new adapter. If the brand result or its item list
        // is null, the adapter that is already set stays in place. A null item clears the
        // recycler's child views.
        if (item != null) {
            if (item.getAutoWordBrandResult() != null && item.getAutoWordBrandResult().getItems() != null) {
                recyclerView.setAdapter(new GoodsAdapter(item.getAutoWordBrandResult().getItems(), keyWord));
            }
        } else {
            recyclerView.removeAllViews();
        }
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        // Inflates with attachToRoot false because the parent RecyclerView attaches the holder's
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_auto_brand, parent, false);
        return new AutoBrandHolder(view);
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
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.relation_auto_item_view, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(AutoBrandHolder.GoodsAdapter.ItemHolder holder, int position) {
            holder.setItem(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Created lazily on the first usable store-guide response and kept afterwards, so repeated
         * clicks reuse one dialog instead of stacking new ones.
         */
        StoreGuideDialog store;

        public class ItemHolder extends RecyclerView.ViewHolder {
            TextView txt_name;
            TextView txt_link;
            LinearLayout container;
            /**
             * Holds the underscore-separated fields of the bound link URL. It belongs to this
             * holder and is refilled on every bind, so a recycled holder works on the current
             * item's fields.
             */
            ArrayList<String> splitData;

            public ItemHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.layout_auto_brand);
                txt_name = itemView.findViewById(R.id.search_auto_brand_name);
                splitData = new ArrayList<>();
            }

            public void setItem(AutoWordItem item) {
                // The displayed name goes through TextUtil.nonBreakingStr. The click behaviour
                // comes from the link URL only.
                String keyword = TextUtil.nonBreakingStr(item.getKeyword());
                final String linkurl = item.getLinkUrl();

                setSplitLinkUrl(linkurl);

                txt_name.setText(keyword);
            }

            private void setSplitLinkUrl(String linkurl) {
                // String.split drops trailing empty strings, so "a_b_" yields two fields, and a
                // link made only of underscores yields none.
                String[] tmpUrl = linkurl.split("_");

                // Clearing first stops fields from a previous item from lingering after this
                // holder is recycled.
                splitData.clear();
                for(int i = 0; i < tmpUrl.length; i  ++){
                    splitData.add(tmpUrl[i]);
                }

                // With zero fields no click listener is installed by this bind.
                if(splitData != null && splitData.size() > 0) {
                    setBrandShortcuts();
                }
            }

            private void setBrandShortcuts() {
                // The brand code (field 3) is fixed when the listener is built. The search code
                // (field 9) is read from splitData at click time.
                final String brandCodeNo = splitData.get(3);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String searchCd = splitData.get(9);
                        // An unmatched brand code does nothing on click.
                        switch (brandCodeNo) {
                            case "01":
                                String code = "";
                                // With brand code "01", a search code of "03" posts field 8 as a
                                // URL and "01" posts field 7 as a brand link, both compared
                                // ignoring case. Any other search code posts only the FinishEvent.
                                if (searchCd.equalsIgnoreCase("03")) {
                                    // Trims only a non-empty field and passes an empty one through
                                    // unchanged.
                                    if(!TextUtils.isEmpty(splitData.get(8))){
                                        code = splitData.get(8).trim();
                                    }else{
                                        code = splitData.get(8);
                                    }

                                    EventBus.getDefault().post(new UrlEvent(code));
                                } else if (searchCd.equalsIgnoreCase("01")) {

                                    if(!TextUtils.isEmpty(splitData.get(7))){
                                        code = splitData.get(7).trim();
                                    }else{
                                        code = splitData.get(7);
                                    }

                                    EventBus.getDefault().post(new BrandLinkEvent(code));
                                }
                                // Posted in every "01" case, including when neither search code
                                // matched.
                                EventBus.getDefault().post(new FinishEvent());
                                break;
                            case "02":  // 특별 주문 상품
                                EventBus.getDefault().post(new UrlEvent(getSpecialOrderUrl()));
                                EventBus.getDefault().post(new FinishEvent());
                                break;
                            case "03":  // 매장정보
                                String cateNo = splitData.get(1);     // 카테고리번호
                                String searchWord = splitData.get(2); // 검색어
                                // Unlike the other cases, no FinishEvent is posted here, so the
                                // current screen stays open behind the dialog.
                                getStoreGuideApiCall(cateNo,searchWord);
                                break;

                        }
                    }
                });

            }

            private String getSpecialOrderUrl() {
                // The path is appended directly to the result of getBaseUrl(context, true).
                return AutoHolderBase.getBaseUrl(itemView.getContext(), true) + "mypage/special/request";
            }


            private void getStoreGuideApiCall(String catNo, String keyWord ) {
                // A service is created per click, and the request runs asynchronously through
                // enqueue.
                LDFService ldfService = Http.getRetrofit().create(LDFService.class);
                ldfService.getStoreGuide(catNo,keyWord).enqueue(new Callback<StoreGuide>() {
                    @Override
                    public void onResponse(Call<StoreGuide> call, Response<StoreGuide> response) {
                        StoreGuide searchResult = response.body();
                        // Retrofit gives a null body for unsuccessful responses, so only a
                        // response with a special-order list produces a dialog.
                        if (searchResult != null && searchResult.getSpclOrdList() != null) {
                            // The holder's context is cast to Activity, and the dialog is skipped
                            // while that activity is finishing.
                            if(!((Activity) (itemView.getContext())).isFinishing()) {
                                if (store == null) {
                                    store = new StoreGuideDialog(itemView.getContext());
                                    store.setCanceledOnTouchOutside(false);
                                }
                                // If the shared dialog is still showing, it is dismissed before
                                // its list is replaced and it is shown again.
                                if (store != null && store.isShowing()) {
                                    store.dismiss();
                                }
                                store.setStoreList(searchResult.getSpclOrdList());
                                store.show();
                            }
                        }

                    }

                    // Failures are ignored: no dialog and no message appear.
                    @Override
                    public void onFailure(Call<StoreGuide> call, Throwable t) {
                    }
                });
            }

        }

    }

}
