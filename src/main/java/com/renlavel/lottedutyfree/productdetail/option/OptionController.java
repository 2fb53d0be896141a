/*
 * Drives the product detail option sheet. It opens the sheet for one-level or two-level options,
 * for single-option waits, or for package products, runs keyword searches through
 * OptionQueryProvider, and fetches second-level options from the network. The constructor
 * registers this controller as each of the five OptionLayout listeners, so layout events come back
 * to its on* methods. Normal picks go to generalCallback and picks made after waitForOption1 or
 * waitForOption2 go to singleOptionCallback; a callback that is not set is skipped. showDim and
 * hideDim toggle the dim view and notify controllerListener, and hide() undims and also hides the
 * layout.
 */
package com.renlavel.lottedutyfree.productdetail.option;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.controller.CartOptionController;
import com.renlavel.lottedutyfree.common.event.ShowAlertMessageEvent;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.webview.LdfsHiddenWebView;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.RequestCanceler;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.PrdOptionSelectionManager;
import com.renlavel.lottedutyfree.productdetail.PrdOptionUtil;
import com.renlavel.lottedutyfree.productdetail.ResultCallback;
import com.renlavel.lottedutyfree.productdetail.data.KeywordObject;
import com.renlavel.lottedutyfree.productdetail.data.PkgPrdInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOpt2ListResponse;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.WithPrd;
import com.renlavel.lottedutyfree.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * DETAIL 상품 상세 > 옵션 관련 컨트롤러.
 */
public class OptionController implements OptionLayout.OnExcludeStateChangeListener,
        OptionLayout.OnKeywordChangeListener,
        LdfsHiddenWebView.OnOptionResultListener,
        OptionLayout.OnOptionSelectListener,
        OptionLayout.OptionLayoutEventListener {

    /**
     * Told when showDim opens the dim and when hideDim closes it.
     */
    public interface OptionControllerListener {
        void onShowOption();
        void onHideOption();
    }

    private OptionControllerListener controllerListener;

    private Context context;
    private LDFService ldfService;
    private RequestCanceler canceler;
    private PrdDetailDataManager dataManager;
    private OptionLayout optionLayout;
    private GlideRequests glideRequests;
    /**
     * Receives normal first-level, second-level and package picks; it may be unset, in which case
     * a pick only closes the sheet.
     */
    private PrdOptionSelectionManager.GeneralCallback generalCallback;
    private CartOptionController cartOptionController;
    private View optionDim;
    /**
     * Receives picks made in single mode. It is set by waitForOption1 and waitForOption2 and is
     * never cleared here.
     */
    private PrdOptionSelectionManager.GeneralCallback singleOptionCallback;

    private OptionQueryProvider optionQueryProvider;

    public void setControllerListener(OptionControllerListener listener) {
        controllerListener = listener;
    }

    public OptionController(Context context,
                            LDFService ldfService,
                            RequestCanceler canceler,
                            PrdDetailDataManager dataManager,
                            OptionLayout optionLayout,
                            GlideRequests glideRequests,
                            View optionDim) {

        this.context = context;
        this.ldfService = ldfService;
        this.canceler = canceler;
        this.dataManager = dataManager;
        this.optionLayout = optionLayout;
        this.optionQueryProvider = new OptionQueryProvider(context);
        this.glideRequests = glideRequests;
        this.optionDim = optionDim;

        // After these calls, layout events for exclude toggling, keyword input, selection and
        // hiding all come back to this controller.
        optionLayout.setExcludeStateChangeListener(this);
        optionLayout.setKeywordChangeListener(this);
        optionLayout.setGlideRequests(glideRequests);
        optionLayout.setOnOptionSelectionListener(this);
        optionLayout.setOptionLayoutEventListener(this);
    }

    @Override
    public void onExcludeStateChanged(boolean excluding) {
    }

    @Override
    public void onKeywordChanged(String keyword) {
        PrdChocOpt opt = dataManager.getPrdDetail().prd.prdChocOpt;
        // A null or empty keyword clears the filter. Otherwise the list now on screen is searched,
        // with this controller as the listener, and the result arrives in onOptionFound.
        if (keyword == null || keyword.isEmpty()) {
            // Clear filter.
            optionLayout.clearFilter();
        } else {
            // perform search.
            optionQueryProvider.findOption(optionLayout.getCurrentOptionList(), keyword, this);
        }
    }

    @Override
    public void onOptionFound(@Nullable KeywordObject result) {
        // A null result leaves the current filter as it is.
        if (result != null) {
            optionLayout.applyFilter(result.keywords);
        }
    }

    public void showOption1WithDim() {
        // default dim color
        showOption1WithDim(true);
    }

    /**
     * True gives a translucent black dim (0x33000000). False makes the dim fully transparent, but
     * it is still set VISIBLE.
     */
    public void showOption1WithDim(boolean dimColor) {
        showDim(dimColor);
        showOption1();
    }

    /**
     * Shows the first level without touching the dim, so callers that need the dim use
     * showOption1WithDim.
     */
    public void showOption1() {
        Prd prd = dataManager.getPrdDetail().prd;
        PrdChocOpt prdChocOpt = prd.prdChocOpt;
        optionLayout.setBaseUrl(dataManager.getPrdDetail().getDispImgUrl());

        // 옵션이 없는 상품이라면 모르기 때문에 일단 기본 문구 노출
        optionLayout.setOptionTitle(context.getString(R.string.product_option_title));
        optionLayout.uncheckExcludeToggle();

        // A count of 1 means there is one level: one title is set and true is passed as the fourth
        // argument. Otherwise both group titles are set, and picking an item leads to
        // onOption1Selected, which fetches the second level.
        if (prdChocOpt.prdChocOptCnt == 1) {
            optionLayout.setOptionTitle(context.getString(R.string.option_selector_title, prdChocOpt.prdOptGrpNm1));
            optionLayout.showOption1(prd, prdChocOpt, prdChocOpt.prdChocOpt1List, true, false);
        } else {
            optionLayout.setOption1Title(context.getString(R.string.option_selector_title, prdChocOpt.prdOptGrpNm1));
            optionLayout.setOption2Title(context.getString(R.string.option_selector_title, prdChocOpt.prdOptGrpNm2));
            optionLayout.showOption1(prd, prdChocOpt, prdChocOpt.prdChocOpt1List, false, false);
        }
    }

    public void showOption2WithDim(@NonNull PrdChocOptItem firstOpt) {
        showDim(true);
        showOption2(firstOpt);
    }

    /**
     * Reopens straight at the second level. The first-level list and the chosen first option are
     * set before showOption2, and the second-level list comes from the product data rather than
     * from a new request.
     */
    public void showOption2(@NonNull PrdChocOptItem firstOpt) {
        Prd prd = dataManager.getPrdDetail().prd;
        PrdChocOpt prdChocOpt = prd.prdChocOpt;

        if (prdChocOpt.prdChocOptCnt == 1) {
            optionLayout.setOptionTitle(context.getString(R.string.option_selector_title, prdChocOpt.prdOptGrpNm1));
        } else {
            optionLayout.setOption1Title(context.getString(R.string.option_selector_title, prdChocOpt.prdOptGrpNm1));
            optionLayout.setOption2Title(context.getString(R.string.option_selector_title, prdChocOpt.prdOptGrpNm2));
        }

        optionLayout.setBaseUrl(dataManager.getPrdDetail().getDispImgUrl());
        optionLayout.setOption1(prd, prdChocOpt.prdChocOpt1List);
        optionLayout.setFirstOption(prd, firstOpt);
        optionLayout.showOption2(prd, firstOpt, prdChocOpt.prdChocOpt2List, false, false);
    }

    @Override
    public void onOption1Selected(@NonNull Prd prd, @NonNull PrdChocOptItem firstOpt, boolean hasOption2) {
        // With a second level, the sheet stays open: the first option is recorded and the second
        // list is fetched, then shown in the request callback. Without one, the pick is final and
        // is passed on before the sheet closes.
        if (hasOption2) {
            optionLayout.setFirstOption(prd, firstOpt);
            requestPrdChocOpt2List(firstOpt);
        } else {
            if (generalCallback != null)
                generalCallback.onOptionSelected(firstOpt);
            hide();
        }
    }

    // 2단 옵션 아이템 클릭
    @Override
    public void onOption2Selected(@NonNull Prd prd, @NonNull PrdChocOptItem secondOpt) {
        if (generalCallback != null)
            generalCallback.onOptionSelected(secondOpt);
        hide();
    }

    // 품절일때 재입고 알람팝업 띄우기
    @Override
    public void onRestock(PrdChocOptItem opt, String amlRegPrdKey) {
        // Restock sign-up only goes ahead when a cart controller is set. Without one, nothing
        // happens and the sheet stays open.
        if (cartOptionController != null) {
            hide();
            cartOptionController.requestPrdRwhsgNtcRegYnInfo(opt.prdNo, opt.prdOptNo, amlRegPrdKey, 1003);
        }
    }

    // 1단 옵션 선택
    @Override
    public void onSingleModeOption1Selected(@NonNull Prd prd, @NonNull PrdChocOptItem opt1) {
        if (singleOptionCallback != null) {
            singleOptionCallback.onOptionSelected(opt1);
        }
        hide();
    }

    // 2단 옵션 선택
    @Override
    public void onSingleModeOption2Selected(@NonNull Prd prd, @NonNull PrdChocOptItem opt2) {
        if (singleOptionCallback != null) {
            singleOptionCallback.onOptionSelected(opt2);
        }
        hide();
    }

    @Override
    public void onPackageOptionSelected(PkgPrdInfo prdInfo, PrdChocOptItem opt) {
        if (generalCallback != null)
            generalCallback.onOptionSelected(opt);
        hide();
    }

    /**
     * On success the fetched list is shown as the second level. The product is read again from
     * dataManager when the response arrives.
     */
    private void requestPrdChocOpt2List(PrdChocOptItem firstOpt) {
        requestPrdChocOpt2List(firstOpt, new ResultCallback<PrdChocOpt2ListResponse>() {
            @Override
            public void onResult(@NonNull PrdChocOpt2ListResponse result) {
                Prd prd = dataManager.getPrdDetail().prd;
                optionLayout.showOption2(prd, firstOpt, result.prdChocOptList, false, false);
            }
        });
    }

    /**
     * Unpacks the first option's keys and always shows the loading dialog and server error
     * messages.
     */
    public void requestPrdChocOpt2List(@NonNull PrdChocOptItem firstOpt,
                                       @Nullable ResultCallback<PrdChocOpt2ListResponse> callback) {
        requestPrdChocOpt2List(firstOpt.prdNo, firstOpt.prdOptGrpCd, firstOpt.prdOptItemCd,
                firstOpt.addInptVal, callback, true, true);
    }

    public void requestPrdChocOpt2List(String prdNo, String prdOptGrpCd1, String prdOptItemCd1, String addInptVal1,
                                       final ResultCallback<PrdChocOpt2ListResponse> callback,
                                       boolean loadingVisible, boolean errorVisible) {
        Call<PrdChocOpt2ListResponse> call = ldfService.getPrdChocOpt2List(prdNo, prdOptGrpCd1, prdOptItemCd1, addInptVal1);
        // A loading dialog is created only when loadingVisible is set. onError is empty, so a
        // network failure shows nothing from this method.
        DataFetcher<PrdChocOpt2ListResponse> fetcher = new DataFetcher<>(call, new DefaultCallback<PrdChocOpt2ListResponse>(loadingVisible ? LoadingDialog.create(context) : null) {
            @Override
            public void onError(Call<PrdChocOpt2ListResponse> call, Response<PrdChocOpt2ListResponse> response, Throwable t) {
            }

            @Override
            public void onResponse(@NonNull PrdChocOpt2ListResponse data) {
                // A response with no procRslt is ignored. A failed result shows failCausDesc only
                // when errorVisible is set, and a success with no callback is dropped.
                if (data.procRslt != null) {
                    if (data.procRslt.isSuccess()) {
                        if (callback != null) {
                            callback.onResult(data);
                        }
                    } else if (errorVisible) {
                        EventBus.getDefault().post(new ShowAlertMessageEvent(data.procRslt.failCausDesc));
                    }
                }
            }
        });

        // The fetcher is registered for cancel on destroy before the request starts, so a late
        // response is not delivered to a destroyed screen.
        canceler.cancelOnDestroy(fetcher);
        fetcher.request();
    }

    public void setGeneralCallback(PrdOptionSelectionManager.GeneralCallback generalCallback) {
        this.generalCallback = generalCallback;
    }

    public void setCartOptionController(CartOptionController cartOptionController) {
        this.cartOptionController = cartOptionController;
    }

    /**
     * Single-mode first level: stores the callback and shows the list with both trailing flags set
     * to true, without showing the dim. Picks come back through onSingleModeOption1Selected.
     */
    public void waitForOption1(PrdOptionSelectionManager.GeneralCallback waitCallback) {
        this.singleOptionCallback = waitCallback;

        Prd prd = dataManager.getPrdDetail().prd;
        PrdChocOpt prdChocOpt = prd.prdChocOpt;
        optionLayout.setBaseUrl(dataManager.getPrdDetail().getDispImgUrl());
        optionLayout.setOptionTitle(context.getString(R.string.option_selector_title, prdChocOpt.prdOptGrpNm1));
        optionLayout.uncheckExcludeToggle();
        optionLayout.showOption1(prd, prdChocOpt, prdChocOpt.prdChocOpt1List, true, true);
    }

    public void waitForOption2(PrdOptionSelectionManager.GeneralCallback waitCallback) {
        this.singleOptionCallback = waitCallback;
        Prd prd = dataManager.getPrdDetail().prd;
        PrdChocOpt prdChocOpt = prd.prdChocOpt;

        optionLayout.uncheckExcludeToggle();
        optionLayout.setOptionTitle(context.getString(R.string.option_selector_title, prdChocOpt.prdOptGrpNm2));
        optionLayout.setBaseUrl(dataManager.getPrdDetail().getDispImgUrl());

        // Finds the first-level item that is currently selected from the product's option number
        // and the stored first-level keys. The second level is shown for that item using the
        // product's cached second-level list.
        PrdChocOptItem firstItem = PrdOptionUtil.getSelectedOption(prd.getPrdOptNo(), prdChocOpt.prdOptGrpCd1, prdChocOpt.prdOptItemCd1, prdChocOpt.addInptVal1, prdChocOpt.prdChocOpt1List);
        optionLayout.showOption2(prd, firstItem, prd.prdChocOpt.prdChocOpt2List, true, true);
    }

    /**
     * The loop keeps the last package entry whose prdNo equals the item's cmpsPrdNo, so every
     * prdNo in pkgPrdList must be non-null.
     */
    public void showPackageOption(WithPrd withPrd) {
        PkgPrdInfo pkgPrdInfo = null;
        for (PkgPrdInfo p : dataManager.getPrdDetail().pkgPrdList) {
            if (p.prdNo.equals(withPrd.cmpsPrdNo)) {
                pkgPrdInfo = p;
            }
        }
        // When no package matches, the sheet is not shown at all.
        if (pkgPrdInfo == null) return;

        PrdChocOpt prdChocOpt = pkgPrdInfo.prdChocOpt;
        optionLayout.setBaseUrl(dataManager.getPrdDetail().getDispImgUrl());

        // 옵션이 없는 상품이라면 모르기 때문에 일단 기본 문구 노출
        optionLayout.setOptionTitle(context.getString(R.string.product_option_title));
        optionLayout.uncheckExcludeToggle();
        // Only the package's first-level list is passed, and picks come back through
        // onPackageOptionSelected.
        optionLayout.showPackageOption(withPrd, pkgPrdInfo, prdChocOpt.prdChocOpt1List, true, false);
    }

    /**
     * Called after every pick. It undims and also asks the layout to hide.
     */
    public void hide() {
        hideDim();
        optionLayout.hide();
    }

    @Override
    public void onHideLayout() {
        // Only undims; unlike hide(), it does not ask the layout to hide.
        hideDim();
    }

    /**
     * Each opening starts by clearing the search keyword, then notifies the listener before the
     * dim becomes visible.
     */
    private void showDim(boolean dimColor) {
        optionLayout.clearSearchKeyword();

        if (controllerListener != null) {
            controllerListener.onShowOption();
        }

        if (dimColor) {
            optionDim.setBackgroundColor(0x33000000);
        } else {
            optionDim.setBackgroundColor(0x00000000);
        }
        optionDim.setVisibility(View.VISIBLE);
    }

    /**
     * Notifies the listener, closes the keyboard opened for option search, and removes the dim
     * along with any click listener on it.
     */
    private void hideDim() {
        if (controllerListener != null) {
            controllerListener.onHideOption();
        }

        KeyboardUtils.forceCloseKeyboard(optionLayout);
        optionDim.setVisibility(View.GONE);
        optionDim.setOnClickListener(null);
    }
}
