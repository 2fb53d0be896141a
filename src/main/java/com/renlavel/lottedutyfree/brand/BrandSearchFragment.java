/*
 * Hosts the brand search screen. It builds the list and adapter, loads the code lists with the
 * default result, and reloads the rows whenever a code is picked. Each request runs through a
 * DataFetcher with a non-cancelable loading dialog and is kept in pendingCalls so onDestroy can
 * cancel it. Row taps become EventBus posts. onCreate must create brandService and onCreateView
 * must find the list before onActivityCreated sets up the adapter and starts the first load.
 */
package com.renlavel.lottedutyfree.brand;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.brand.model.BrandItem;
import com.renlavel.lottedutyfree.brand.model.BrandListBody;
import com.renlavel.lottedutyfree.brand.model.CommonCode2;
import app.link.BrandLinkEvent;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.network.ApiClientFactory;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.renlavel.lottedutyfree.search.event.FinishEvent;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

public class BrandSearchFragment extends Fragment {

    /**
     * Requests started by this fragment. Finished ones are pruned whenever a new one is tracked,
     * and the rest are canceled in onDestroy.
     */
    private final ArrayList<DataFetcher<?>> pendingCalls = new ArrayList<>(100);
        private RecyclerView resultList;
    private BrandSearchAdapter adapter;
        /**
         * Example: with three tracked fetchers of which two report isFinish, those two are removed
         * and the new one is added, which leaves two.
         */
        private void trackCall(DataFetcher<?> request) {
        ArrayList<DataFetcher<?>> toRemove = new ArrayList<>(20);
        for (DataFetcher<?> pending : pendingCalls) {
            if (pending.isFinish()) {
                toRemove.add(pending);
            }
        }

        pendingCalls.removeAll(toRemove);
        pendingCalls.add(request);
    }

    private MainApi brandService;


    private void loadBrands() {
        // Unfiltered request for the code lists and the default result.
        Call<BrandListBody> call = brandService.getCateBrndSearch();


        LoadingDialog loader = new LoadingDialog(getContext());
        loader.setCancelable(false);
        loader.setUseBackDismiss(false);
        DataFetcher<BrandListBody> fetcher = new DataFetcher<>(call, new LoadingCallback<BrandListBody>(loader) {
            @Override
            public void onSuccess(BrandListBody data) {
                // The code lists reach the header first, so its grids are filled before rows are
                // bound.
                adapter.showResult(data);
                String sound = "";

                if (data.searchResult != null) {
                    if (data.searchResult.searchResultBody != null) {
                        if (data.searchResult.searchResultBody.condition != null) {
                            // The header sound is the condition's channelCode when it is set, and
                            // an empty string otherwise.
                            sound = !TextUtils.isEmpty(data.searchResult.searchResultBody.condition.channelCode)
                                ? data.searchResult.searchResultBody.condition.channelCode
                                : "";
                            adapter.bindResult(data.searchResult, sound);
                        } else { // when condition is empty
                            if(data.initialList != null && data.initialList.size() > 0){
                                // With no condition the result is not bound. The header falls back
                                // to the first initial code's translated text and a zero count
                                // through bindResult(null, ...).
                                sound = data.initialList.get(0).translatedCode;
                            }
                            adapter.bindResult(null, sound);
                        }
                    } else {
                        // Same fallback when the result body is missing.
                        if(data.initialList != null && data.initialList.size() > 0){
                            sound = data.initialList.get(0).translatedCode;
                        }
                        adapter.bindResult(null, sound);
                    }
                } else {
                    // Same fallback when the response has no search result at all.
                    if(data.initialList != null && data.initialList.size() > 0){
                        sound = data.initialList.get(0).translatedCode;
                    }
                    adapter.bindResult(null, sound);
                }
            }

            @Override
            public void onError(Call<BrandListBody> call, Response<BrandListBody> response, Throwable t) {

            }

        }, getActivity());

        // Without a connection the fetcher is neither tracked nor executed, so no request is made.
        if (AppUtils.isNetworkConnected(getContext())) {
            trackCall(fetcher);
            fetcher.execute();
        }
    }

    public static BrandSearchFragment newInstance() {
        return new BrandSearchFragment();
    }

    private void loadBrandItems(CommonCode2 code, String spellCode) {
        // A null code makes no request.
        if (code == null) return;

        LoadingDialog loader = new LoadingDialog(getContext());
        loader.setCancelable(false);
        loader.setUseBackDismiss(false);
        // The arguments are an empty string, the grid code ("01" local, "02" foreign) and the
        // picked code's value.
        Call<BrandListBody> call = brandService.searchCateBrnd("", spellCode, code.code);

        DataFetcher<BrandListBody> fetcher = new DataFetcher<>(call, new LoadingCallback<BrandListBody>(loader) {
            @Override
            public void onSuccess(BrandListBody data) {
                if (data.searchResult != null) {
                    // The header shows the picked code's translated text; a response without
                    // searchResult leaves the list unchanged.
                    adapter.bindResult(data.searchResult, code.translatedCode);
                }
            }

            @Override
            public void onError(Call<BrandListBody> call, Response<BrandListBody> response, Throwable t) {

            }
        }, getActivity());
        if (AppUtils.isNetworkConnected(getContext())) {
            trackCall(fetcher);
            fetcher.execute();
        }
    }

        private void setupList() {
        adapter = new BrandSearchAdapter(getContext());
        adapter.setListener(new BrandSearchAdapter.BrandSearchListener() {
            @Override
            public void onBrandSpellClick(CommonCode2 commonCode2, String spellCode) {
                loadBrandItems(commonCode2, spellCode);
            }
            @Override
            public void onBrandItemClick(BrandItem item) {
                // Items with an empty shopConnectType do nothing on click. Type "03" needs a
                // videoUrl to send a QueryParam. Type "01" sends a BrandLinkEvent with shopNo. Any
                // other type sends neither.
                if (TextUtils.isEmpty(item.shopConnectType)) return;

                if (item.shopConnectType.equalsIgnoreCase("03") && !TextUtils.isEmpty(item.videoUrl)) {
                    EventBus.getDefault().post(new QueryParam(item.videoUrl));
                } else if (item.shopConnectType.equalsIgnoreCase("01")) {
                    EventBus.getDefault().post(new BrandLinkEvent(item.shopNo));
                }

                // The FinishEvent follows any type-specific event, but only while the
                // activity is not finishing.
                if(!getActivity().isFinishing())
                    EventBus.getDefault().post(new FinishEvent());
            }
        });

        resultList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        resultList.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupList has to run first, because the success callbacks of both loads call the
        // adapter.
        setupList();
        loadBrands();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment and shared by both load methods.
        brandService = ApiClientFactory.getCachedRetrofit().create(MainApi.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_brand_search, container, false);
        resultList = view.findViewById(R.id.brand_search_result_list);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every tracked fetcher, including finished ones that were not yet pruned.
        for(DataFetcher<?> call : pendingCalls) {
            call.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
