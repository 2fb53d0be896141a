/*
 * Drives the product option picker. The constructor binds an OptionLayout and a dim view and
 * registers this controller as the layout's listener for keyword, selection, exclusion and hide
 * events. The show methods fill the layout from the product detail in PrdDetailDataManager: one or
 * two option groups, branch options, package component options, or a selection rebuilt from a
 * search result. A first-level pick that needs a second level starts a network fetch, and its
 * result goes back into the layout. A final pick goes to the item or child listener and then to
 * selectListener. Keyword searches run through KeywordSearchBridge, and their results return
 * through onOptionFound.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.option;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.renlavel.lottedutyfree.productdetail.data.KeywordObject;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.RequestCanceler;
import com.renlavel.lottedutyfree.common.util.KeyboardVisibilityObserver;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PkgPrdInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailNative;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.WithPrd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt2Request;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOpt2AjaxResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOpt2ListResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import java.util.List;

import com.renlavel.lottedutyfree.productdetail.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

import productdetail.option.KeywordSearchBridge;

import app.model.LabeledValue;

import cart.request.ProductCartHandler;
import app.web2.HiddenWebView;
import org.greenrobot.eventbus.EventBus;
import res.Strings;

public class ProductOptionController implements OptionLayout.ExcludeStateListener, OptionLayout.KeywordChangeListener, HiddenWebView.OptionFoundListener, OptionLayout.OptionSelectionListener, OptionLayout.LayoutEventListener {
    private Context context;
    private RequestManager glideRequests;
    private View dimView;
    private OptionSelectCallback selectListener;
    private PrdDetailDataManager dataManager;
    private KeywordSearchBridge searchFilter;
    private LDFService ldfService;
    private RequestCanceler requestCanceler;
    private OptionLayout optionLayout;
    /**
     * Passed into every layout fill call and used to choose defaultChocYn; it is set through
     * setOptionType before options are shown.
     */
    private int optionType;
    private ProductCartHandler optionSubmitter;
    /**
     * Only onPrdOptionSelected notifies this listener.
     */
    private CmpsPrdListView.ItemSelectListener childSelectListener;
    /**
     * Notified for second-level picks, counted picks that need no second level, and package picks.
     */
    private CmpsPrdListView.ItemSelectListener itemSelectListener;
    private OptionViewListener optionViewListener;

    /**
     * Registers this controller for all five layout callbacks and hands the image loader to the
     * layout before any show method runs.
     */
    public ProductOptionController(Context context, LDFService ldfService, RequestCanceler requestCanceler, PrdDetailDataManager dataManager, OptionLayout optionLayout, RequestManager glideRequests, View dimView) {
        this.context = context;
        this.ldfService = ldfService;
        this.requestCanceler = requestCanceler;
        this.dataManager = dataManager;
        this.optionLayout = optionLayout;
        this.searchFilter = new KeywordSearchBridge(context);
        this.glideRequests = glideRequests;
        this.dimView = dimView;
        optionLayout.setExcludeStateChangeListener(this);
        optionLayout.setKeywordChangeListener(this);
        optionLayout.setGlideRequests(glideRequests);
        optionLayout.setOnOptionSelectionListener(this);
        optionLayout.setOptionLayoutEventListener(this);
    }

    /**
     * Reverses showOptionView: it notifies the view listener, hides the keyboard, hides the dim
     * view and removes the dim view's click listener.
     */
    private void resetOptionView() {
        if (optionViewListener != null) {
            optionViewListener.onOptionViewHidden();
        }
        KeyboardVisibilityObserver.hideKeyboard(optionLayout);
        dimView.setVisibility(View.GONE);
        dimView.setOnClickListener(null);
    }

    /**
     * Fetches the second-level options for a first-level pick and pushes them into the layout. A
     * null response or null list leaves the layout unchanged, and request errors are ignored.
     */
    private void fetchOptionDetail(PrdChocOptItem item) {
        String defaultChocYn = "";
        // Option types 1003 and 1004 send defaultChocYn "off"; all other types send an empty
        // string.
        if (optionType == 1004 || optionType == 1003) {
            defaultChocYn = "off";
        }
        String ospcStockGrpNo = "";
        // Only ospc products read the stock group number, and that read needs the detail to be a
        // PrdDetailNative.
        if (dataManager.isOspcPrd()) {
            ospcStockGrpNo = ((PrdDetailNative) dataManager.getPrdDetail()).ospcStockGrpNo;
        }
        PrdChocOpt2Request request = new PrdChocOpt2Request(item.prdNo, dataManager.getPrdDetail().prd.rwhsgNtcYn, item.prdOptGrpCd, item.prdOptItemCd, item.addInptVal, "Y", "", "", defaultChocYn, dataManager.getPrdDetail().getSelBrchNo(), ospcStockGrpNo);

        DataFetcher fetcher = new DataFetcher<>(
                ldfService.getPrdChocOpt2Ajax(request),
                new DefaultCallback<PrdChocOpt2AjaxResponse>(LoadingDialog.create(context)) {
                    @Override
                    public void onResponse(PrdChocOpt2AjaxResponse response) {
                        if (response != null && response.prdChocOpt2List != null) {
                            Prd prd = dataManager.getPrdDetail().prd;
                            optionLayout.setOption2Data(prd, item, response.prdChocOpt2List, false, false, optionType);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Throwable t) {
                    }
                }, context);

        // The fetcher is registered before the request, so the call is cancelled when the owner is
        // destroyed.
        requestCanceler.cancelOnDestroy(fetcher);
        fetcher.request();
    }

    /**
     * With useDim true, the dim view is painted with Integer.MIN_VALUE, which as an ARGB int is
     * 0x80000000, half-transparent black. With useDim false it is transparent but still set
     * visible.
     */
    private void showOptionView(boolean useDim) {
        optionLayout.clearSearchText();
        if (optionViewListener != null) {
            optionViewListener.onOptionViewShown();
        }
        if (useDim) {
            dimView.setBackgroundColor(Integer.MIN_VALUE);
        } else {
            dimView.setBackgroundColor(Color.TRANSPARENT);
        }
        dimView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the dim view first, then the branch list.
     */
    public void showBranchOptionView() {
        showOptionView(true);
        showBranchOptions();
    }

    /**
     * Fills the layout from the product's own option data without touching the dim view;
     * showOptionListWithDim adds the dim view.
     */
    public void showOptionList() {
        Prd prd = dataManager.getPrdDetail().prd;
        PrdChocOpt prdChocOpt = prd.prdChocOpt;

        optionLayout.setBaseUrl(dataManager.getPrdDetail().getDispImgUrl());
        optionLayout.setOptionTitle(context.getString(Strings.option_title));
        optionLayout.setOptionBoxDimHeight(0);
        optionLayout.resetSearchListener();
        // With one option group, the title uses that group's name; if the name is null or empty,
        // the format is filled with an empty name and trimmed. With two groups, each level gets
        // its own title. The boolean after the list is true only in the one-group case.
        if (prdChocOpt.prdChocOptCnt == 1) {
            if (prdChocOpt.prdOptGrpNm1 == null || prdChocOpt.prdOptGrpNm1.isEmpty()) {
                optionLayout.setOptionTitle(context.getString(Strings.option_title_format, "").trim());
            } else {
                optionLayout.setOptionTitle(context.getString(Strings.option_title_format, prdChocOpt.prdOptGrpNm1));
            }
            optionLayout.showOption1Search(prd, prdChocOpt, prdChocOpt.prdChocOpt1List, true, false, optionType);
        } else {
            optionLayout.setOption1Title(context.getString(Strings.option_title_format, prdChocOpt.prdOptGrpNm1));
            optionLayout.setOption2Title(context.getString(Strings.option_title_format, prdChocOpt.prdOptGrpNm2));

            optionLayout.showOption1Search(prd, prdChocOpt, prdChocOpt.prdChocOpt1List, false, false, optionType);
        }

    }

    public void showDimmedOptionList() {
        showOptionListWithDim(true);
    }

    public void showOptionListWithDim(boolean useDim) {
        showOptionView(useDim);
        showOptionList();
    }

    /**
     * Rebuilds a selection without a network call: both levels are filled from data already on the
     * product, and selectedOpt is marked as the first-level choice.
     */
    public void showOptionSearchResult(PrdChocOptItem selectedOpt) {
        Prd prd = dataManager.getPrdDetail().prd;
        PrdChocOpt prdChocOpt = prd.prdChocOpt;

        optionLayout.setOptionSearchMode(true);
        optionLayout.setOptionTitle(context.getString(Strings.option_title));
        optionLayout.setOptionBoxDimHeight(0);
        optionLayout.resetSearchListener();
        if (prdChocOpt.prdChocOptCnt == 1) {
            optionLayout.setOptionTitle(context.getString(Strings.option_title_format, prdChocOpt.prdOptGrpNm1));
        } else {
            optionLayout.setOption1Title(context.getString(Strings.option_title_format, prdChocOpt.prdOptGrpNm1));
            optionLayout.setOption2Title(context.getString(Strings.option_title_format, prdChocOpt.prdOptGrpNm2));
        }
        optionLayout.setBaseUrl(dataManager.getPrdDetail().getDispImgUrl());
        optionLayout.setOption1Data(prd, prdChocOpt.prdChocOpt1List, optionType);
        optionLayout.showSelectedOption(prd, selectedOpt, optionType);
        optionLayout.setOption2Data(prd, selectedOpt, prdChocOpt.prdChocOpt2List, false, false, optionType);
    }

    public void showOptionSearchResultWithDim(PrdChocOptItem selectedOpt) {
        showOptionView(true);
        showOptionSearchResult(selectedOpt);
    }

    /**
     * Looks for the package entry whose prdNo equals item.cmpsPrdNo. If several match, the last
     * one wins; if none match, the method returns without changing the layout.
     */
    public void showPackageOption(WithPrd item, Prd prd) {
        List<PkgPrdInfo> list = dataManager.getPrdDetail().pkgPrdList;
        PkgPrdInfo pkgPrd = null;
        for (PkgPrdInfo info : list) {
            if (info.prdNo.equals(item.cmpsPrdNo)) {
                pkgPrd = info;
            }
        }
        if (pkgPrd == null) {
            return;
        }

        PrdChocOpt prdChocOpt = pkgPrd.prdChocOpt;
        /** 구성품 추가옵션 */
        optionLayout.setBaseUrl(dataManager.getPrdDetail().getDispImgUrl());
        optionLayout.setOptionTitle(context.getString(Strings.option_title));
        optionLayout.setOptionBoxDimHeight(0);
        optionLayout.resetSearchListener();
        // Titles and the one-group flag follow the same rules as showOptionList, but the data come
        // from the package entry and the parent prd is passed along.
        if (prdChocOpt.prdChocOptCnt == 1) {
            optionLayout.setOptionTitle(context.getString(Strings.option_title_format, prdChocOpt.prdOptGrpNm1));
            optionLayout.setPackageOptionData(item, pkgPrd, prdChocOpt.prdChocOpt1List, true, false, optionType, prd);
        } else {
            optionLayout.setOption1Title(context.getString(Strings.option_title_format, prdChocOpt.prdOptGrpNm1));
            optionLayout.setOption2Title(context.getString(Strings.option_title_format, prdChocOpt.prdOptGrpNm2));

            optionLayout.setPackageOptionData(item, pkgPrd, prdChocOpt.prdChocOpt1List, false, false, optionType, prd);
        }
    }

    /**
     * Only switches the layout back to its search group; unlike hideOptionLayout, it leaves the
     * dim view shown and does not notify the view listener.
     */
    public void hideOptionList() {
        optionLayout.showSearchGroup();
    }

    @Override
    public void onKeywordOptionSelected(PrdChocOptItem selectedOpt, String keyword) {
        // Without an optionSubmitter the pick is dropped. Otherwise the layout closes and a
        // restock notice is requested with the keyword and type code 1003.
        if (optionSubmitter != null) {
            hideOptionLayout();
            optionSubmitter.requestRestockNotice(selectedOpt.prdNo, selectedOpt.prdOptNo, keyword, 1003);
        }
    }

    @Override
    public void onPackageOptionSelected(PkgPrdInfo pkgPrdInfo, PrdChocOptItem selectedOpt) {
        // Nothing happens without itemSelectListener. For a package with more than one option
        // group, the method records the first-level name and fetches the second level. With one
        // group the pick is final and goes on to notifyOptionSelected.
        if (itemSelectListener != null) {
            if (pkgPrdInfo.prdChocOpt.getPrdChocOptCnt() > 1) {
                itemSelectListener.onItemSelected(selectedOpt);
                selectedOpt.setSelectedPackage1PrdChocOptNm(selectedOpt.prdChocOptNm);
                fetchOptionDetail(selectedOpt);
            } else if (itemSelectListener != null) {
                itemSelectListener.onItemSelected(selectedOpt);
                notifyOptionSelected(selectedOpt);
            }
        }
    }

    @Override
    public void onExcludeStateChanged(boolean isExcluded) {
    }

    @Override
    public void onHideRequested() {
        // Only resets the dim view, the keyboard and the view listener; optionLayout.hide is not
        // called here.
        resetOptionView();
    }

    @Override
    public void onOptionFound(KeywordObject keywordObject) {
        // Answers the search started in onKeywordChanged; a null result leaves the shown list
        // unchanged.
        if (keywordObject != null) {
            optionLayout.updateKeywordList(keywordObject.keywords);
        }
    }

    @Override
    public void onPrdOptionSelected(Prd prd, PrdChocOptItem selectedOpt) {
        // Reports to childSelectListener, whereas second-level picks report to itemSelectListener.
        if (childSelectListener != null) {
            childSelectListener.onItemSelected(selectedOpt);
        }
        notifyOptionSelected(selectedOpt);
    }

    @Override
    public void onKeywordChanged(String keyword) {
        PrdChocOpt prdChocOpt = dataManager.getPrdDetail().prd.prdChocOpt;
        // A non-empty keyword starts a search over the list currently shown, and onOptionFound
        // receives the answer. A null or empty keyword restores the full list.
        if (keyword != null && !keyword.isEmpty()) {
            searchFilter.requestKeywordSearch(optionLayout.getCurrentOptionList(), keyword, this);
        } else {
            optionLayout.refreshOptions();
        }
    }

    @Override
    public void onOption2Selected(Prd prd, PrdChocOptItem selectedOpt) {
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(selectedOpt);
        }
        notifyOptionSelected(selectedOpt);
    }

    @Override
    public void onOptionSelectedWithCount(Prd prd, PrdChocOptItem selectedOpt, boolean needQueryOption2) {
        // When a second level is needed, the first-level pick is shown as selected and its second
        // level is fetched; otherwise the pick is final.
        if (needQueryOption2) {
            optionLayout.showSelectedOption(prd, selectedOpt, optionType);
            fetchOptionDetail(selectedOpt);
        } else {
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelected(selectedOpt);
            }
            notifyOptionSelected(selectedOpt);
        }
    }

    /**
     * Resets the dim view state first, then hides the layout itself.
     */
    public void hideOptionLayout() {
        resetOptionView();
        optionLayout.hide();
    }

    /**
     * With a listener and a non-null option, the selection is forwarded and this method does not
     * close the layout. Otherwise, for example with a null option, the layout is closed.
     */
    public void notifyOptionSelected(PrdChocOptItem selectedOpt) {
        if (selectListener != null && selectedOpt != null) {
            selectListener.onOptionSelected(selectedOpt);
        } else {
            hideOptionLayout();
        }
    }


    /**
     * Shortcut that shows both the loading dialog and server errors.
     */
    public void fetchOptionList(PrdChocOptItem chocOption, ResultCallback<PrdChocOpt2ListResponse> resultCallback) {
        fetchOptionListWithCallback(chocOption.prdNo, chocOption.prdOptGrpCd, chocOption.prdOptItemCd, chocOption.addInptVal, resultCallback, true, true);
    }

    /**
     * Calls back only when procRslt reports success. On failure with showError set, failCausDesc
     * is posted as a LabeledValue on the default EventBus. A null procRslt and network errors are
     * ignored, and the fetch is cancelled with its owner, as in fetchOptionDetail.
     */
    public void fetchOptionListWithCallback(String prdNo, String prdOptGrpCd, String prdOptItemCd, String addInptVal, final ResultCallback<PrdChocOpt2ListResponse> callback, boolean showLoading, final boolean showError) {
        DataFetcher fetcher = new DataFetcher<>(
                ldfService.getPrdChocOpt2List(prdNo, prdOptGrpCd, prdOptItemCd, addInptVal),
                new DefaultCallback<PrdChocOpt2ListResponse>(showLoading ? LoadingDialog.create(context) : null) {
                    @Override
                    public void onResponse(PrdChocOpt2ListResponse response) {
                        if (response.procRslt != null) {
                            if (response.procRslt.isSuccess()) {
                                if (callback != null) {
                                    callback.onResult(response);
                                }
                            } else {
                                if (showError) {
                                    EventBus.getDefault().post(new LabeledValue(response.procRslt.failCausDesc));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Throwable t) {
                    }
                }, context);

        requestCanceler.cancelOnDestroy(fetcher);
        fetcher.request();

    }


    public void setOptionSubmitter(ProductCartHandler optionSubmitter) {
        this.optionSubmitter = optionSubmitter;
    }


    public void setOptionViewListener(OptionViewListener optionViewListener) {
        this.optionViewListener = optionViewListener;
    }


    public void setItemSelectListener(CmpsPrdListView.ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }


    public void setSelectListener(OptionSelectCallback selectListener) {
        this.selectListener = selectListener;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public void setChildSelectListener(CmpsPrdListView.ItemSelectListener childSelectListener) {
        this.childSelectListener = childSelectListener;
    }

    /**
     * Branch options use a dim box height of 100, no PrdChocOpt and the product's branch list,
     * with both flags set to true.
     */
    public void showBranchOptions() {
        Prd prd = dataManager.getPrdDetail().prd;

        optionLayout.setOption1Title(context.getString(Strings.branch_option_title));
        optionLayout.setOptionBoxDimHeight(100);
        optionLayout.showOption1Search(prd, null, prd.getBrchOptList(), true, true, optionType);
    }

    /**
     * Receives the final option once selection is complete.
     */
    public interface OptionSelectCallback {
        void onOptionSelected(PrdChocOptItem selectedOpt);
    }

    /**
     * Told when the option view opens, in showOptionView, and when it closes, in resetOptionView.
     */
    public interface OptionViewListener {
        void onOptionViewShown();

        void onOptionViewHidden();
    }
}
