/*
 * Shows best-seller products as one vertical list and fetches a list for each selection, rather
 * than building every page up front. loadModuleData requests the list for the first category in
 * homeInfo and hides the module when there are no categories. Each category tap sends a new
 * request, whose parameters depend on whether the tap hit a header tab. Every successful response
 * with a product list replaces the list adapter outright, but a tab response is applied only if it
 * belongs to the latest tap. Each request posts FlagHolder(true), and each response or failure
 * posts FlagHolder(false).
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.best.ChinaBestPrdResponseInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.modules.best.HomeBestCategoryAdapter;
import com.renlavel.lottedutyfree.home.modules.best.HomeBestChinaListAdapter;
import com.renlavel.lottedutyfree.web.event.FlagHolder;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home13ChinaBestViewHolder extends Home13BestViewHolderBase {
    @BindView(R.id.rvBestList)
    RecyclerView rvBestList;

    private final LayoutInflater inflater;
    /**
     * Filled from homeInfo only when the initial load succeeds; responses to tabs reuse whatever
     * value it holds.
     */
    private String imageBaseUrl;
    /**
     * loadBestList reads dispType and dispShopCode but never resets them, so a reload after a tap
     * sends the tab's values with the first category's code.
     */
    String dispShopCode = "02";
    String dispType = "02";
    String catCode = "";
    /**
     * The latest tab request; responses from any other tab call are ignored.
     */
    private Call<ChinaBestPrdResponseInfo> tabCall;
    public Home13ChinaBestViewHolder(View itemView) {
        super(itemView);
        Home13BestViewHolderBase.tag = Home13ChinaBestViewHolder.class.getSimpleName();
        inflater = LayoutInflater.from(itemView.getContext());
        // Vertical list whose spacing comes from BottomGapItemDecoration with the transparent 17dp
        // drawable.
        rvBestList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        Context context = itemView.getContext();
        DividerItemDecoration divider = new BottomGapItemDecoration(context);
        divider.setDrawable(context.getDrawable(R.drawable.divider_vertical_17dp_transparent));
        rvBestList.addItemDecoration(divider);
    }

    /**
     * A null product list leaves the current adapter in place; otherwise a new adapter replaces
     * the old one.
     */
    private void bindBestList(Response<ChinaBestPrdResponseInfo> response) {
        ChinaBestPrdResponseInfo data = response.body();
        if (null == data.getBestPrdList()) {
            return;
        }
        rvBestList.setAdapter(new HomeBestChinaListAdapter(
                data,
                imageLoader,
                "MO_메인_베스트 카테고리",
                inflater,
                imageBaseUrl
        ));
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_module_13_china_best, parent, false);
        return new Home13ChinaBestViewHolder(v);
    }

    private void loadBestList(HomeInfo homeInfo) {
            // With no categories there is no code to request, so the module is hidden.
            if (null == homeInfo.getBestCatList() || homeInfo.getBestCatList().size() <= 0) {
                    hideModule("Home13ChinaBest");
                    return;
                }

        // The initial request always uses the first category in homeInfo's list.
        String allBestCatCode = homeInfo.getBestCatList().get(0).getCatCd();
        Call<ChinaBestPrdResponseInfo> bestCall = bestApi.getChinaBestPrd(
                dispType,
                allBestCatCode,
                "04",
                "",
                "",
                dispShopCode,
                getChannelType());
        EventBus.getDefault().post(new FlagHolder(true));
        bestCall.enqueue(new Callback<ChinaBestPrdResponseInfo>() {
            @Override
            public void onResponse(Call<ChinaBestPrdResponseInfo> call, Response<ChinaBestPrdResponseInfo> response) {
                EventBus.getDefault().post(new FlagHolder(false));
                // A non-2xx response only clears the flag. Initial-load responses are not checked
                // against tabCall, so one that arrives after a tab's response still replaces the
                // list.
                if (response.isSuccessful()) {
                    imageBaseUrl = homeInfo.getDispImgBaseUrl();
                    bindBestList(response);
                }
            }

            @Override
            public void onFailure(Call<ChinaBestPrdResponseInfo> call, Throwable t) {
                EventBus.getDefault().post(new FlagHolder(false));
            }
        });
    }

    @Override
    protected void loadModuleData(HomeInfo homeInfo) {
        loadBestList(homeInfo);
    }

    /**
     * Tabs below the adapter's headerCount use dispType "01" with shop code "03" for tab 0 and "02" for the
     * others. Later tabs use dispType "02" and category position minus headerCount. For
     * example, with a count of 2, tab 3 uses category 1.
     */
    @Override
    protected void onCategorySelected2(int position) {
        // Cleared so that header tabs send an empty category code.
        catCode = "";
        if (position < categoryAdapter.getHeaderCount()) {
            dispType = "01";
            dispShopCode = "02";
            if (position == 0) {
                dispShopCode = "03";
            }
        } else {
            dispType = "02";
            // homeInfo's category list must hold at least position - headerCount + 1 entries.
            catCode = homeInfo.getBestCatList().get(position - categoryAdapter.getHeaderCount()).getCatCd();
            dispShopCode = "02";
        }

        EventBus.getDefault().post(new FlagHolder(true));
        Call<ChinaBestPrdResponseInfo> bestCall = bestApi.getChinaBestPrd(
                dispType,
                catCode,
                "04",
                "",
                "",
                dispShopCode,
                getChannelType());
        // Stored before enqueue so the response check below can compare against it.
        tabCall = bestCall;

        bestCall.enqueue(new Callback<ChinaBestPrdResponseInfo>() {
            @Override
            public void onResponse(Call<ChinaBestPrdResponseInfo> call, Response<ChinaBestPrdResponseInfo> response) {
                EventBus.getDefault().post(new FlagHolder(false));
                // A reference comparison with tabCall drops replies to earlier taps. For example,
                // if tab 2 and then tab 4 are tapped quickly, only tab 4's list is shown, even
                // when tab 2's reply arrives last.
                if (response.isSuccessful() && call == tabCall) {
                    bindBestList(response);
                }
            }

            @Override
            public void onFailure(Call<ChinaBestPrdResponseInfo> call, Throwable t) {
                EventBus.getDefault().post(new FlagHolder(false));
            }
        });
    }
}
