/*
 * Runs a product picker that searches the TripTalk product API and lets the user collect up to ten
 * products into a horizontal strip before returning them to the calling screen. The starting
 * selection comes from the launching intent, and the screen hands the current list back through
 * finishWithResult with a flag saying whether the next button or cancel ended it. Typing a keyword
 * and submitting runs submitSearch, which resets paging state in searchParams and calls
 * requestSearch. Scrolling to the bottom calls requestSearch again in append mode until totalCount
 * is passed. selectedRows and the horizontal adapter are kept index-aligned, so every add and
 * delete touches both together.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.util.Util;
import com.jay.widget.StickyHeadersGridLayoutManager;
import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.ApiRequest;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.ApiService;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.search.resultype.SearchResultBaseEmpty;
import com.renlavel.lottedutyfree.search.resultype.SearchResultBaseItem;
import com.renlavel.lottedutyfree.event.SearchParams;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.search.model.SearchResponse;
import com.renlavel.lottedutyfree.search.model.SearchResultWrapper;
import com.renlavel.lottedutyfree.search.view.CustomEditText;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkAddProductHorizontalAdapter;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkAddProductVerticalAdapter;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.data.sub.ParcelableRow;
import com.renlavel.lottedutyfree.triptalk.event.ListSelectEvent;
import decoration.SpacingItemDecoration;
import com.renlavel.lottedutyfree.util.ErrorReporter;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class TripTalkAddProductActivity extends BaseActivity2 {

    /**
     * Tag used for every debug and error log line written by this screen.
     */
    private static final String TAG = TripTalkAddProductActivity.class.getSimpleName();

    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.content_scroll)
    ConstraintLayout verticalList;
    @BindView(R.id.edit_search)
    CustomEditText editSearch;
    @BindView(R.id.item_count_text)
    TextView itemCountTxt;
    @BindView(R.id.search_start_btn)
    ImageButton searchStartBtn;
    @BindView(R.id.rv_triptalk_main)
    RecyclerView verticalRecyclerView;
    @BindView(R.id.horizontal_item_rec)
    RecyclerView horizontalRecyclerView;
    @BindView(R.id.imgbtn_delete_icon)
    ImageButton imgKeywordDelIcon;
    @BindView(R.id.text_back)
    ImageView textBack;
    @BindView(R.id.text_cancel_btn)
    TextView textCancelBtn;
    @BindView(R.id.text_next_btn)
    TextView textNextBtn;
    @BindView(R.id.root_product)
    LinearLayout horizontalListRoot;

    /**
     * Shows search results; rows picked here are copied into the selection strip.
     */
    private TripTalkAddProductVerticalAdapter verticalAdapter;
    /**
     * Shows the chosen products in the same order as selectedRows, which lets a delete use one
     * position for both.
     */
    private TripTalkAddProductHorizontalAdapter horizontalAdapter;

    private InputMethodManager inputMethodManager;

    private GlideRequests glideRequests;

    /**
     * Never changed, so it acts as the step added to searchParams.page on each appended page (1,
     * 2, 3, ...).
     */
    private int page = 1;
    /**
     * Starting result offset copied into searchParams.pageSize, which this screen uses as the
     * offset field.
     */
    private int offset = 0;
    /**
     * Page length copied into searchParams.pageIndex, which this screen uses as the per-page count
     * and as the offset step.
     */
    private int pageSize = 24;
    private SearchParams searchParams = new SearchParams();
    /**
     * Holds the chosen products; replaced in onCreate by the list from the launching intent, which
     * must be present there.
     */
    private ArrayList<ParcelableRow> selectedRows = new ArrayList<>();
    /**
     * True only when the screen opened with products already chosen; it keeps next and cancel
     * visible after every item is deleted so an empty list can still be returned.
     */
    private boolean hasSelectedItems = false;
    /**
     * Total hit count read from the first page of a fresh search; paging stops once the offset
     * reaches it.
     */
    private int totalCount = 0;
    /**
     * Set while a next-page request is in flight so the scroll listener does not fire a second
     * one; cleared on error, on a URL-type reply and when the page is appended.
     */
    private boolean isAppending = false;
    /**
     * Set when a fresh search returns no products, which stops further paging until the next
     * submitted search resets it.
     */
    private boolean isEndReached = false;
    /**
     * Starts true because setUpSearchInput opens the keyboard as the screen appears; showKeyboard
     * and hideKeyboard keep it in step.
     */
    private boolean isKeyboardShown = true;
    /**
     * Sent back as the "cancelOrDone" extra: true only when the next button ends the screen.
     */
    private boolean isDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated instance is closed at once instead of restored, since the selection list is
        // read only from the launching intent.
        if (savedInstanceState != null) {
            Logger.debug(TAG, "savedInstanceState is NOT null at finish");
            finish();
            return;
        }

        // Precondition: the caller must put the list under KEY_ITEM_PRODUCT_LIST; an empty list is
        // valid and opens the screen with no strip shown.
        selectedRows = getIntent().getParcelableArrayListExtra(TripTalkConstants.KEY_ITEM_PRODUCT_LIST);
        Logger.debug(TAG, "addItemList.size() : " + selectedRows.size());

        // The search service is built on the TripTalk Retrofit instance and is used by every
        // requestSearch call.
        apiService = Http.getRetrofitTripTalk().create(ApiService.class);

        // Registration is paired with the unregister in onDestroy so the bus holds no reference
        // after the activity is gone.
        EventBus.getDefault().register(this);

        getPageName().toUpperCase();
        getScreenName().toUpperCase();

        setUpViews();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key returns the current selection with isDone false and consumes the event, so
        // the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isKeyboardShown) {
                Logger.debug(TAG, "###### onKeyUp hideKeyboard : ");
                hideKeyboard();
            }
            isDone = false;
            finishWithResult();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListSelect(ListSelectEvent event) {

    }

    private void setUpViews() {
        glideRequests = GlideApp.with(this);
        // The layout must be set and ButterKnife bound before any bound view below is touched;
        // glideRequests is created first because both adapters take it.
        setContentView(R.layout.activity_triptalk_addproduct);
        ButterKnife.bind(this);
        textNextBtn.setEnabled(true);

        setUpTouchHide();

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        setUpSearchInput();

        // Both adapters get the text present at setup time; submitSearch later gives them a full
        // search URL through setKeyword.
        verticalAdapter = new TripTalkAddProductVerticalAdapter(glideRequests, editSearch.getText().toString());
        setUpVerticalList();
        verticalRecyclerView.setAdapter(verticalAdapter);

        horizontalAdapter = new TripTalkAddProductHorizontalAdapter(glideRequests, editSearch.getText().toString());
        // With a preset selection the strip is filled from selectedRows and next/cancel replace
        // back; with none the strip is hidden and only back is shown.
        if (!selectedRows.isEmpty()) {
            horizontalListRoot.setVisibility(View.VISIBLE);
            textNextBtn.setVisibility(View.VISIBLE);
            textCancelBtn.setVisibility(View.VISIBLE);
            textBack.setVisibility(View.GONE);

            itemCountTxt.setText(String.valueOf(selectedRows.size()));

            horizontalAdapter.setItems(buildResultItemList());

            hasSelectedItems = true;
            viewLine2.setVisibility(View.VISIBLE);

        } else {
            horizontalListRoot.setVisibility(View.GONE);
            textBack.setVisibility(View.VISIBLE);
            textCancelBtn.setVisibility(View.GONE);
            textNextBtn.setVisibility(View.GONE);
            viewLine2.setVisibility(View.GONE);
        }


        horizontalRecyclerView.setAdapter(horizontalAdapter);
        horizontalRecyclerView.addItemDecoration(new SpacingItemDecoration());

        // A tapped result is added only if the strip holds fewer than ten items and its product
        // code is not already in selectedRows.
        verticalAdapter.setSelectListener(new TripTalkAddProductVerticalAdapter.ProductSelectListener() {
            @Override
            public void onProductSelected(SearchProduct row) {
                int itemListCounts = horizontalAdapter.getItemCount();
                if(itemListCounts >= 10) {
                    Util.showToastMessage(TripTalkAddProductActivity.this, getString(R.string.triptalk_add_page_item_max_info));
                } else {
                    if (row != null) {
                        for (ParcelableRow resultRow : selectedRows) {
                            // Duplicates are found by product code, so the same product from
                            // another page or search is still rejected.
                            if (resultRow.getRow().getProductCode().equals(row.getProductCode())) {
                                Util.showToastMessage(TripTalkAddProductActivity.this, getString(R.string.triptalk_add_item_already));
                                return;
                            }
                        }
                        if (horizontalListRoot.getVisibility() == View.GONE) {
                            horizontalListRoot.setVisibility(View.VISIBLE);
                        }

                        // The strip and selectedRows are appended together, so their indexes stay
                        // aligned for confirmDeleteItem.
                        horizontalAdapter.addItem(new SearchResultBaseItem(106, row));
                        ParcelableRow s = new ParcelableRow();
                        s.setRow(row);
                        selectedRows.add(s);

                        // After the increment the count is at least 1, so this branch always swaps
                        // back for next and cancel once an item is added.
                        if (++itemListCounts > 0) {
                            textBack.setVisibility(View.GONE);
                            textCancelBtn.setVisibility(View.VISIBLE);
                            textNextBtn.setVisibility(View.VISIBLE);
                        }
                        itemCountTxt.setText(itemListCounts + "");
                        viewLine2.setVisibility(View.VISIBLE);

                        Logger.debug(TAG, "Add Row Data : " + (selectedRows.get(0)).getRow().prdNm);

                        // Scrolls the strip to the item just added; for example, the third pick
                        // gives a count of 3 and position 2.
                        horizontalRecyclerView.scrollToPosition(itemListCounts - 1);
                    }
                }

            }
        });

        // Tapping a strip item asks for confirmation before it is removed.
        horizontalAdapter.setListener(new TripTalkAddProductHorizontalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                confirmDeleteItem(TripTalkAddProductActivity.this, position);
            }
        });

        // Next ends the screen with isDone true, so the caller treats the returned list as
        // confirmed.
        textNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.debug(TAG, "###### Onpress done button : ");
                if (isKeyboardShown) {
                    hideKeyboard();
                }
                isDone = true;
                finishWithResult();
            }
        });

        // Back finishes without setting a result, so the caller gets the default canceled result
        // and no list.
        textBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.debug(TAG, "textBack is isKeyboardShow : "+ isKeyboardShown);
                finish();
            }
        });

        // Cancel still returns the current list as RESULT_OK, but with isDone false so the caller
        // can tell it from next.
        textCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.debug(TAG, "###### Onpress cancel button : ");
                if (isKeyboardShown) {
                    hideKeyboard();
                }
                isDone = false;
                finishWithResult();
            }
        });

        searchStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                submitSearch();
            }
        });

        // Clearing the keyword also empties the result list; the watcher then hides this delete
        // icon because the text is empty.
        imgKeywordDelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSearch.setText("");
                verticalAdapter.clearItems();
                verticalAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The position is captured when the item is tapped; the negative button only closes the dialog
     * and changes nothing.
     */
    private void confirmDeleteItem(Context context, final int position) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(getString(R.string.triptalk_add_page_item_delete))
                .setNegativeButton(R.string.cancel, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                dialog.cancel();
                            }
                        })
                .setPositiveButton(R.string.authority_done, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same index is removed from the adapter and from selectedRows, which
                        // relies on both lists keeping the same order.
                        horizontalAdapter.removeItem(position);
                        selectedRows.remove(position);
                        int i = horizontalAdapter.getItemCount();
                        itemCountTxt.setText(i + "");
                        Logger.debug(TAG, "Product Item Delete Position : " + position);
                        // When the last item goes, the strip hides and the header buttons return
                        // to how the screen opened: next and cancel if it started with items,
                        // otherwise back.
                        if (i == 0) {
                            horizontalListRoot.setVisibility(View.GONE);
                            viewLine2.setVisibility(View.GONE);
                            if (hasSelectedItems) {
                                textNextBtn.setVisibility(View.VISIBLE);
                                textCancelBtn.setVisibility(View.VISIBLE);
                                textBack.setVisibility(View.GONE);
                            } else {
                                textNextBtn.setVisibility(View.GONE);
                                textCancelBtn.setVisibility(View.GONE);
                                textBack.setVisibility(View.VISIBLE);
                            }
                        }
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Wraps each chosen row as a strip item in selectedRows order, which is what keeps strip
     * positions equal to list indexes.
     */
    private ArrayList<SearchResultBaseItem> buildResultItemList() {
        ArrayList<SearchResultBaseItem> resultBaseItemListData = new ArrayList<>();
        for (ParcelableRow row : selectedRows) {
            SearchResultBaseItem rst = new SearchResultBaseItem(106);
            rst.setData(row.getRow());
            resultBaseItemListData.add(rst);
        }

        Logger.debug(TAG, "resultBaseItemListData.size() : " + resultBaseItemListData.size());

        return resultBaseItemListData;
    }

    /**
     * Always reports RESULT_OK with the whole current list; only the "cancelOrDone" extra says
     * whether next or cancel or the back key ended the screen.
     */
    private void finishWithResult() {
        prepareFinish();
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(TripTalkConstants.KEY_ITEM_PRODUCT_LIST, selectedRows);
        intent.putExtra("cancelOrDone", isDone);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void setUpSearchInput() {
        editSearch.addTextChangedListener(keywordWatcher);
        // Touching the field reopens the keyboard if it was hidden; returning false lets the field
        // still handle the touch as usual.
        editSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    if (!isKeyboardShown) {
                        showKeyboard();
                    }
                }
                return false;
            }
        });

        // The keyboard search action runs the same path as the search button; returning false
        // keeps the default editor action handling.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    submitSearch();

                }
                return false;
            }
        });

        // The field gets focus and the keyboard opens as the screen appears, which is why
        // isKeyboardShown starts true.
        editSearch.requestFocus();
        showKeyboard();

    }

    private void setUpVerticalList() {

        // One-column layout, so results show as a single vertical list.
        final StickyHeadersGridLayoutManager<TripTalkAddProductVerticalAdapter> stickyHeadersGridLayoutManager = new StickyHeadersGridLayoutManager<>(this, 1);

        verticalRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page when the list cannot scroll further down, no load is
                // pending, the last search was not empty, and the offset is still below
                // totalCount; for totalCount 50 the offsets run 0, 24, 48, 72 and paging stops at
                // 72.
                if (!recyclerView.canScrollVertically(1) && !isAppending && !isEndReached) {
                    if (searchParams.pageSize < totalCount) {
                        isAppending = true;
                        requestSearch();
                    }
                }
            }
        });

        verticalRecyclerView.setLayoutManager(stickyHeadersGridLayoutManager);
    }


    /**
     * Shared by fresh searches and paging; isAppending decides both how searchParams advance and
     * how the reply is applied.
     */
    private void requestSearch() {

        // In append mode the offset grows by one page and the page number by one: from offset 0
        // and page 1 the first append sends offset 24 and page 2, the next 48 and page 3.
        if (isAppending) {
            searchParams.pageSize += searchParams.pageIndex;
            searchParams.page += page;
        }

        ApiRequest<SearchResponse> apiRequest = new ApiRequest<>(
                apiService.searchProducts(searchParams.searchWord, searchParams.sortType, searchParams.pageSize, searchParams.pageIndex, searchParams.filterText, searchParams.page,
                        searchParams.params.get("tcatCD"),
                        searchParams.params.get("mcatCD"),
                        searchParams.params.get("scatCD"),
                        searchParams.params.get("priceMin"),
                        searchParams.params.get("priceMax"),
                        searchParams.params.get("erpPrdGenVal_YN"),
                        searchParams.params.get("hsaleIcon_YN"),
                        searchParams.params.get("saleIcon_YN"),
                        searchParams.params.get("cpnIcon_YN"),
                        searchParams.params.get("svmnIcon_YN"),
                        searchParams.params.get("giftIcon_YN"),
                        searchParams.params.get("mblSpprcIcon_YN"),
                        searchParams.params.get("ItOnlyBrnd_YN"),
                        searchParams.params.get("onIOnlySale_YN"),
                        searchParams.params.get("dfsOnly_YN"),
                        searchParams.params.get("newPrd_YN"),
                        searchParams.params.get("bestPrd_YN"),
                        searchParams.params.get("bf3hrshpCD"),
                        searchParams.params.get("so_YN"),
                        searchParams.params.get("cpnAply_YN"),
                        searchParams.params.get("svmnUseRt"),
                        searchParams.params.get("prdOptItemCD"),
                        searchParams.params.get("fIteCD"),
                        searchParams.params.get("brandNo"),
                        searchParams.params.get("eventCd"),
                        searchParams.params.get("requery"),
                        searchParams.params.get("rt"),
                        searchParams.sectionCode,
                        "Y"), new
                DefaultCallback<SearchResponse>(LoadingDialog.create(TripTalkAddProductActivity.this)) {
                    @Override
                    public void onError(Call<SearchResponse> call, Response<SearchResponse> response, Throwable t) {
                        // Clearing the flag on failure lets the next scroll to the bottom try the
                        // same page again.
                        isAppending = false;
                        String message = ErrorMessages.describeFailure(response, t);
                        ErrorReporter.report(TripTalkAddProductActivity.this, ErrorReporter.AlertType.S03, message, call, t);
                    }

                    @Override
                    public void onResponse(SearchResponse searchResponse) {

                        if (searchResponse.getResult() != null && searchResponse.getResult().getBody() != null) {

                            // A reply whose header type is "URL" leaves the list as it is and only
                            // ends a pending append.
                            if (!searchResponse.getResult().getBody().getHeader().getType().equals("URL")) {
                                if (isAppending) {
                                    appendSearchResults(searchResponse);
                                } else {
                                    // Only a fresh search sets totalCount, taken from the first
                                    // header item; appended pages leave it unchanged.
                                    totalCount = Integer.parseInt(searchResponse.getResult().getBody().getInfo().getHeaders().getItems().get(0).getTotalCount());
                                    setSearchResults(searchResponse);
                                }
                            } else {
                                isAppending = false;
                            }

                        } else {
                            isAppending = false;
                            ErrorReporter.reportMessage(TripTalkAddProductActivity.this, ErrorReporter.AlertType.S03, "Response Null", "tabSearchAjax.json", "searchResult is null");
                        }
                    }
                }, TripTalkAddProductActivity.this);

        executeRequest(apiRequest);
        apiRequest.send();
    }

    /**
     * Fills the list for a fresh search; an empty or missing product list adds one empty-result
     * row and sets isEndReached so no more pages are asked for.
     */
    private void setSearchResults(SearchResponse response) {

        int searchResultCount = 0;

        if (response != null && response.getResult() != null && response.getResult().getBody() != null) {
            SearchResultWrapper.SearchResultBody body = response.getResult().getBody();
            if (body.getInfo() != null && body.getInfo().getHeaders() != null && body.getInfo().getHeaders().getItems().get(0).getProducts() != null) {
                searchResultCount = response.getResult().getBody().getInfo().getHeaders().getItems().get(0).getProducts().size();

                if (searchResultCount > 0) {
                    // The list is cleared again only when products arrived, so the empty row is
                    // added to the list already cleared in submitSearch.
                    verticalAdapter.clearItems();
                    for (int i = 0; i < searchResultCount; i++) {
                        SearchProduct searchProduct = response.getResult().getBody().getInfo().getHeaders().getItems().get(0).getProducts().get(i);
                        verticalAdapter.appendItem(new SearchResultBaseItem(106, searchProduct));
                        Logger.debug(TAG, "Adapter SET DATA");
                    }
                } else {
                    isEndReached = true;
                    verticalAdapter.appendItem(new SearchResultBaseEmpty(116));
                }
            } else {
                isEndReached = true;
                verticalAdapter.appendItem(new SearchResultBaseEmpty(116));
            }


        }


        verticalAdapter.notifyDataSetChanged();
    }

    /**
     * Adds a next page after the current results; a page with no products adds nothing and sets no
     * end flag, so paging then stops only through the totalCount check.
     */
    private void appendSearchResults(SearchResponse response) {

        // Cleared first so the scroll listener can ask for another page once this one is shown.
        isAppending = false;
        int searchResultCount = 0;

        if (response != null && response.getResult() != null && response.getResult().getBody() != null) {
            SearchResultWrapper.SearchResultBody body = response.getResult().getBody();
            if (body.getInfo() != null && body.getInfo().getHeaders() != null && body.getInfo().getHeaders().getItems().get(0).getProducts() != null) {
                searchResultCount = response.getResult().getBody().getInfo().getHeaders().getItems().get(0).getProducts().size();
                if (searchResultCount > 0) {
                    for (int i = 0; i < searchResultCount; i++) {
                        SearchProduct searchProduct = response.getResult().getBody().getInfo().getHeaders().getItems().get(0).getProducts().get(i);
                        verticalAdapter.addItem(new SearchResultBaseItem(106, searchProduct));
                        Logger.debug(TAG, "Adapter ADD DATA");
                    }
                }
            }
        }

        verticalAdapter.notifyDataSetChanged();
    }

    /**
     * Resets searchParams for a new search: pageSize receives the starting offset 0, page the
     * value 1 and pageIndex the page length 24, and the sort and filter values are fixed before
     * the base defaults are applied.
     */
    private void prepareSearchParams() {
        searchParams.params.put("so_YN", "N");
        searchParams.sortType = "GOODS";
        searchParams.filterText = "RANK/DESC";
        searchParams.pageSize = offset;
        searchParams.page = page;
        searchParams.pageIndex = pageSize;
        searchParams.filters = "";
        searchParams.sectionCode = "";
        searchParams.soYn = "N";

        searchParams.applyDefaults();
    }

    /**
     * Raw empty text does nothing; trimmed text is checked for length first and then for
     * emptiness, so whitespace-only input shows the no-keyword alert and clears the field.
     */
    private void submitSearch() {
        String keyword = editSearch.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {

            keyword = keyword.trim();
            final boolean isOverLength = isKeywordTooLong(keyword);
            if (isOverLength) {
                // The over-length alert keeps the text so the user can shorten it.
                showAlert(getString(R.string.search_input_limited_20byte), false);
            } else if (TextUtils.isEmpty(keyword)) {
                showAlert(getString(R.string.search_not_input_keyword), true);
            } else {
                prepareSearchParams();
                searchParams.searchWord = keyword;
                // Both flags are reset so a search after an empty result or during a pending
                // append starts paging again from the first page.
                isEndReached = false;
                isAppending = false;

                verticalAdapter.clearItems();
                // Both adapters get the same search URL built from the current field text.
                verticalAdapter.setKeyword(buildSearchUrl());
                horizontalAdapter.setKeyword(buildSearchUrl());
                requestSearch();
            }
        }
    }

    // Keyword length in UTF-8 bytes, counting each wide character one byte less.
    private boolean isKeywordTooLong(String keyword) {
        // Limit is reached at 40 or more: 40 ASCII letters count 40 and are rejected, 39 pass; 20
        // characters that take 3 UTF-8 bytes count 60 minus 20 wide, or 40, and are rejected,
        // while 19 count 38 and pass.
        final int wordsMaxByte = 40;
        int byteLength = 0;
        try {
            int wideCharaterCount = countWideChars(keyword);
            byteLength = keyword.getBytes("UTF-8").length - wideCharaterCount;
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, "exception =" + e.toString());
        }
        return byteLength >= wordsMaxByte;
    }

    // Counts characters that take more than two bytes in the default charset.
    private int countWideChars(String s) {
        Character character;
        int count = 0;
        // Each char is encoded on its own, so every char of 3 or more bytes adds exactly one to
        // the count.
        for (char c : s.toCharArray()) {
            character = Character.valueOf(c);
            String songja = Character.toString(character);
            int byteLength = songja.getBytes().length;
            if (byteLength > 2) {
                count++;
            }
        }
        return count;
    }

    private String buildSearchUrl() {
        // The raw field text is appended after comSearchWord, then the "from=native_search"
        // parameter is added through UrlUtils.
        return UrlUtils.withQueryParam(ServerUrls.getBaseUrl(getApplicationContext(), false) + "/search?comSearchWord=" + editSearch.getText().toString(), "from", "native_search");
    }

    private void showKeyboard() {
        // The flag changes only when the manager and field exist, so it never claims a keyboard
        // that was not requested.
        if (inputMethodManager != null && editSearch != null) {
            isKeyboardShown = true;
            inputMethodManager.showSoftInput(editSearch, 0);
        }
    }

    private void hideKeyboard() {
        Logger.debug(TAG, "textBack is isKeyboardShow 3333 : "+ isKeyboardShown);
        try {
            // Any exception, including one from a null current focus, is swallowed, and in that
            // case isKeyboardShown keeps its old value.
            if (!isFinishing() && inputMethodManager != null && getCurrentFocus().getWindowToken() != null) {
                isKeyboardShown = false;
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 0);
            }
        } catch (Exception ignore) {}
    }

    /**
     * Only onTextChanged acts: the delete icon shows when the field has text and hides when it is
     * empty.
     */
    private TextWatcher keywordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            try {
                if (TextUtils.isEmpty(s)) {
                    imgKeywordDelIcon.setVisibility(View.GONE);
                } else {
                    imgKeywordDelIcon.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Logger.debug(TAG, e.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The keyboard is hidden before the dialog opens; the confirm button has no listener, so
     * pressing it only closes the dialog.
     */
    private void showAlert(String message, boolean clearInput) {
        hideKeyboard();
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(this);
        alert.setMessage(message);
        alert.setPositiveButton(getString(R.string.alert_confirm), null);
        alert.create().show();
        // Clearing the text also hides the delete icon through keywordWatcher.
        if (clearInput) {
            editSearch.setText("");
        }
    }

    private void setUpTouchHide() {
        // A touch that reaches the content area hides the keyboard; returning false leaves the
        // event to normal handling.
        verticalList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard();
                return false;
            }
        });
    }

    /**
     * Passes the request unchanged to the base class; requestSearch calls it before send on each
     * request.
     */
    @Override
    public void executeRequest(ApiRequest<?> apiRequest) {
        super.executeRequest(apiRequest);
    }
}
