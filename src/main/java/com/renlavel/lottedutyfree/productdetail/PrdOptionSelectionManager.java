/*
 * Builds and shows an option picker inside a given container on the product detail screen. It
 * offers four lists: a first-level option list, a second-level list fetched from the server when
 * the product has two option levels, a package-component option list, and a list of products
 * bought together. Each list clears optionListContainer, inflates one row per item, then reveals
 * the container through ProductNavigator. A row holds text, a sold-out suffix and grey color, an
 * optional image or color chip, and a notify-me button. A tap on a final choice hands the chosen
 * item to a caller-supplied callback; notify-me taps go to the injected ProductActionHandler.
 * show1stOptionList records the event, the callback and a second-level flag, which
 * requestPrdChocOpt2List and back read later.
 */
package com.renlavel.lottedutyfree.productdetail;

import aa.ProductNavigator;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import ba.OptionItemBinding;
import ba.PrdOptionLayoutBinding;
import ba.ProductItemBinding;

import com.bumptech.glide.RequestManager;
import com.renlavel.lottedutyfree.DrawableIds;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.common.ActivityResults;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.CmpsPrdOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PkgPrdInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt2ListResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdImg;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.WithPrd;
import com.renlavel.lottedutyfree.util.AdultCheckUtil;
import com.renlavel.lottedutyfree.util.AppLogger;
import com.renlavel.lottedutyfree.util.DimenUtil;
import com.renlavel.lottedutyfree.util.PriceFormatter;

import app.image.ImageLoader;

import i9.ProductActionHandler;

import java.util.List;

import m9.MessageEvent;

import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.RequestCanceler;

import com.renlavel.lottedutyfree.network.api.LDFService;

import retrofit2.Call;
import retrofit2.Response;

import wb.ViewHeightUtils;
import wb.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import za.ShowPackageEvent;

public class PrdOptionSelectionManager {
    /**
     * Appended to a sold-out row's text, so with a sold-out string S the row "Red" becomes "Red
     * (S)".
     */
    public static final String TEMPORARILY_SOLD_OUT_FORMAT = " (%s)";
    ProductActionHandler cartOptionController;
    /**
     * True only while the second-level list is on screen; back() uses it to choose between
     * redrawing the first list and hiding.
     */
    private boolean isShowed2ndOption = false;
    /**
     * Event last passed to show1stOptionList, replayed by back() when returning from the second
     * level.
     */
    private ShowPackageEvent prdShowOptionEvent;
    /**
     * Receives the product tapped in the buy-together list built by showWithBuyPrdList.
     */
    public interface PrdCallback {
        void onPrdSelected(WithPrd selectedPrd);
    }

    /**
     * Receives the option the user finally picked from one of the option lists.
     */
    public interface GeneralCallback {
        void onOptionSelected(PrdChocOptItem selectedOption);
    }

    private static final String TAG = PrdOptionSelectionManager.class.getSimpleName();

    /**
     * Text color for selectable rows; SOLDOUT_COLOR greys out sold-out rows.
     */
    private static final int NORMAL_COLOR = Color.parseColor("#333333");
    private static final int SOLDOUT_COLOR = Color.parseColor("#999999");

    /**
     * Container that is shown, hidden and resized; all row inflation uses its context.
     */
    private final ViewGroup vRootView;
    private final PrdDetailDataManager prdDetailDataManager;
    /**
     * Format whose single %s is filled with the option group name to build the list title.
     */
    private final String optionSelectorTitleFormat;
    private final String temporarilySoldOut;

    private PrdOptionLayoutBinding rootBinding;
    private LDFService ldfService;
    private RequestCanceler requestCanceler;
    private final RequestManager glideRequestManager;

    /**
     * Set by show1stOptionList and read by the asynchronous second-level response, which reaches
     * the caller's callback only through this field.
     */
    private GeneralCallback generalCallback;

    public PrdOptionSelectionManager(
            ViewGroup prdOptionContainer, PrdOptionLayoutBinding rootBinding,
            LDFService ldfService, RequestCanceler requestCanceler,
            PrdDetailDataManager prdDetailDataManager, RequestManager glideRequestManager,
            ProductActionHandler cartOptionController
    ) {
        this.vRootView = prdOptionContainer;
        this.rootBinding = rootBinding;
        this.ldfService = ldfService;
        this.requestCanceler = requestCanceler;
        this.prdDetailDataManager = prdDetailDataManager;
        this.glideRequestManager = glideRequestManager;
        // Both strings are resolved once from the container's context at construction time.
        this.optionSelectorTitleFormat = vRootView.getContext().getString(StringRes.OPTION_SELECTOR_TITLE_FORMAT);
        this.temporarilySoldOut = vRootView.getContext().getString(StringRes.TEMPORARILY_SOLD_OUT);
        this.cartOptionController = cartOptionController;
        // The close button hides the whole picker, even from the second level, unlike back().
        this.rootBinding.closeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        hideMe();
                    }
                }
        );
    }

    /**
     * Linear search of the detail's package list for the entry whose prdNo equals the tapped
     * component's cmpsPrdNo; the first match wins, and no match returns null, which makes
     * showPackageOptionList draw nothing.
     */
    private PkgPrdInfo getPkgPrdInfo(WithPrd selectedWithPrd) {
        PkgPrdInfo withPrdInfo = null;
        List<PkgPrdInfo> pkgPrdList = prdDetailDataManager.getPrdDetail().pkgPrdList;
        for (PkgPrdInfo pkgPrdInfo : pkgPrdList) {
            if (pkgPrdInfo.prdNo.equals(selectedWithPrd.cmpsPrdNo)) {
                withPrdInfo = pkgPrdInfo;
                break;
            }
        }
        return withPrdInfo;
    }

    /**
     * Joins the base URL with the restock-notice path; prdNo P1 and optionNo O2 give base +
     * "product/prdRwhsgNtcReq?prdNo=P1&prdOptNo=O2&dvcSctArea=webView".
     */
    public static String getRestockNoticeUrl(Context context, String prdNo, String optionNo) {
        return AppContextHolder.getBaseUrl(context, true)
                + String.format("product/prdRwhsgNtcReq?prdNo=%s&prdOptNo=%s&dvcSctArea=webView", prdNo, optionNo);
    }

    /**
     * Overload for the main product, taking the adult flag from the Prd itself rather than from a
     * package component.
     */
    private void processRestock(Prd prd, PrdChocOptItem soldOutOption) {
        processRestock(soldOutOption, prd.adltPrdYn);
    }

    private void requestPrdChocOpt2List(final PrdChocOptItem prdChocOptItem1st) {
        DefaultCallback<PrdChocOpt2ListResponse> callback = new DefaultCallback<PrdChocOpt2ListResponse>(LoadingDialog.create(vRootView.getContext())) {
            @Override
            public void onResponse(@NonNull PrdChocOpt2ListResponse response) {
                ProcRslt procRslt = response.procRslt;
                // A response without procRslt is dropped: no list and no message.
                if (procRslt == null) return;

                if (procRslt.isSuccess()) {
                    // Uses the generalCallback field, so the second-level list reports to
                    // whichever callback show1stOptionList last stored.
                    show2ndOptionList(prdChocOptItem1st, response.prdChocOptList, generalCallback);
                }
                else {
                    // A failed result draws nothing. It posts the server's failCausDesc as a
                    // MessageEvent through EventBus.c().
                    EventBus.getDefault().post(new MessageEvent(response.procRslt.failCausDesc));
                }
            }

            @Override
            public void onError(Call<PrdChocOpt2ListResponse> call, Response<PrdChocOpt2ListResponse> response, Throwable t) {

            }
        };
        // The second-level list is keyed by the tapped first-level item's prdNo, group code, item
        // code and extra input value.
        Call<PrdChocOpt2ListResponse> prdChocOpt2ListRequest = ldfService.getPrdChocOpt2List(
                prdChocOptItem1st.prdNo, prdChocOptItem1st.prdOptGrpCd, prdChocOptItem1st.prdOptItemCd, prdChocOptItem1st.addInptVal);
        DataFetcher<PrdChocOpt2ListResponse> apiCall = new DataFetcher<>(prdChocOpt2ListRequest, callback, vRootView.getContext());

        // Registered before execute so the shared canceler can abort it along with the other
        // requests it tracks.
        requestCanceler.register(apiCall);
        apiCall.execute();
    }

    private void setColorOrPatternOrImg(OptionItemViewHolder holder, PrdChocOptItem prdChocOptItem) {
        // Derives sold-out state from the item's own soYn; the second-level and package lists call
        // the three-argument form instead, because their row image comes from a different item.
        setColorOrPatternOrImg(holder, prdChocOptItem, "Y".equalsIgnoreCase(prdChocOptItem.soYn));
    }

    /**
     * Sets the container height to 350dp when short or 400dp otherwise; the calls here pass false.
     */
    private void setShortLayout(boolean isShort) {
        ViewGroup.LayoutParams params = vRootView.getLayoutParams();
        params.height = DimenUtil.dpToPx(vRootView.getContext(), isShort ? 350.0f : 400.0f);
        vRootView.setLayoutParams(params);
    }

    private void show2ndOptionList(final PrdChocOptItem prdChocOptItem1st, List<PrdChocOptItem> prdChocOptList2nd, final GeneralCallback generalCallback) {
        // Set first so that back() returns to the first-level list.
        isShowed2ndOption = true;

        final Prd prd = prdDetailDataManager.getPrdDetail().prd;
        PrdChocOpt prdChocOpt = prd.prdChocOpt;

        final boolean rwhsgNtcYn = "Y".equalsIgnoreCase(prd.rwhsgNtcYn);
        // Product type code "04" hides every notify-me button in this list, whatever the stock
        // state.
        final boolean isAdultCategory = "04".equals(prd.prdTpSctCd);

        rootBinding.titleText.setText(String.format(optionSelectorTitleFormat, prdChocOpt.prdOptGrpNm2));
        rootBinding.optionListContainer.removeAllViews();
        for (final PrdChocOptItem prdChocOptItem2nd : prdChocOptList2nd) {
            boolean isSoldOut = "Y".equalsIgnoreCase(prdChocOptItem2nd.soYn);

            OptionItemBinding optionItemBinding = OptionItemBinding.inflate(LayoutInflater.from(vRootView.getContext()), rootBinding.optionListContainer, false);
            OptionItemViewHolder holder = new OptionItemViewHolder(optionItemBinding);
            // The row pictures the first-level choice (its image or color), but its sold-out
            // overlay follows the second-level item.
            setColorOrPatternOrImg(holder, prdChocOptItem1st, isSoldOut);
            // Rows read as the pair, e.g. first "Red" and second "M" give "Red / M".
            holder.tvOptionText.setText(String.format("%s / %s", prdChocOptItem1st.prdChocOptNm, prdChocOptItem2nd.prdChocOptNm));

            if (isSoldOut) {
                holder.tvOptionText.append(String.format(TEMPORARILY_SOLD_OUT_FORMAT, temporarilySoldOut));
                holder.btnNotifyMe.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // The restock request uses the second-level item's prdNo and prdOptNo with
                        // the main product's adult flag.
                        processRestock(prd, prdChocOptItem2nd);
                    }
                });
                holder.tvOptionText.setTextColor(SOLDOUT_COLOR);
            }
            else {
                holder.tvOptionText.setTextColor(NORMAL_COLOR);
            }

            // Notify-me shows only when the product is not type "04", the row is sold out and the
            // product allows restock notices; e.g. sold out with rwhsgNtcYn "N" hides it.
            holder.btnNotifyMe.setVisibility(isAdultCategory == false && isSoldOut && rwhsgNtcYn ? View.VISIBLE : View.GONE);

            optionItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // Hides by setting GONE directly rather than through hideMe's
                    // ProductNavigator.hide.
                    vRootView.setVisibility(View.GONE);

                    AppLogger.log(TAG, "prdNo:" + prd.prdNo + ", prdOptNo:" + prdChocOptItem2nd.prdOptNo + ", prdOptGrpCd:" + prdChocOptItem2nd.prdOptGrpCd + ", prdOptItemCd:" + prdChocOptItem2nd.prdOptItemCd + ", addInptVal:" + prdChocOptItem2nd.addInptVal);

                    // A null callback still hides the picker but reports nothing.
                    if (generalCallback != null) generalCallback.onOptionSelected(prdChocOptItem2nd);
                }
            });

            rootBinding.optionListContainer.addView(optionItemBinding.getRoot());
        }
    }

    /**
     * Called last by the list builders other than show2ndOptionList, which reuses the already
     * visible container.
     */
    private void showMe() {
        ProductNavigator.show(vRootView, null);
    }

    /**
     * From the second level it rebuilds the first list with the saved event and callback, which
     * also clears the flag; otherwise it closes the picker.
     */
    public void back(){
        if(isShowed2ndOption) {
            show1stOptionList(prdShowOptionEvent, generalCallback);
        }else{
            hideMe();
        }
    }

    public void hideMe() {
        ProductNavigator.hide(vRootView, null);
    }

    /**
     * Entry point for the main product's first option level. It stores the event, flag and
     * callback before building rows, because back() and the second-level request read them later.
     */
    public void show1stOptionList(ShowPackageEvent event, final GeneralCallback generalCallback) {
        // Always uses the 400dp height.
        setShortLayout(false);

        this.prdShowOptionEvent = event;
        isShowed2ndOption = false;
        this.generalCallback = generalCallback;

        final Prd prd = prdDetailDataManager.getPrdDetail().prd;
        PrdChocOpt prdChocOpt = prd.prdChocOpt;

        final boolean rwhsgNtcYn = "Y".equalsIgnoreCase(prd.rwhsgNtcYn);
        final boolean isAdultCategory = "04".equals(prd.prdTpSctCd);

        rootBinding.titleText.setText(String.format(optionSelectorTitleFormat, prdChocOpt.prdOptGrpNm1));
        rootBinding.optionListContainer.removeAllViews();
        for (final PrdChocOptItem prdChocOptItem : prdChocOpt.prdChocOpt1List) {
            boolean isSoldOut = "Y".equalsIgnoreCase(prdChocOptItem.soYn);

            OptionItemBinding optionItemBinding = OptionItemBinding.inflate(LayoutInflater.from(vRootView.getContext()), rootBinding.optionListContainer, false);
            OptionItemViewHolder holder = new OptionItemViewHolder(optionItemBinding);
            // Two-argument form: image, chip and sold-out overlay all come from this same item.
            setColorOrPatternOrImg(holder, prdChocOptItem);
            holder.tvOptionText.setText(prdChocOptItem.prdChocOptNm);

            if (isSoldOut) {
                holder.tvOptionText.append(String.format(TEMPORARILY_SOLD_OUT_FORMAT, temporarilySoldOut));
                holder.btnNotifyMe.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        processRestock(prd, prdChocOptItem);
                    }
                });
                holder.tvOptionText.setTextColor(SOLDOUT_COLOR);
            }
            else {
                holder.tvOptionText.setTextColor(NORMAL_COLOR);
            }

            holder.btnNotifyMe.setVisibility(isAdultCategory == false && isSoldOut && rwhsgNtcYn ? View.VISIBLE : View.GONE);

            optionItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    AppLogger.log(TAG, "prdNo:" + prd.prdNo + ", prdOptNo:" + prdChocOptItem.prdOptNo + ", prdOptGrpCd:" + prdChocOptItem.prdOptGrpCd + ", prdOptItemCd:" + prdChocOptItem.prdOptItemCd + ", addInptVal:" + prdChocOptItem.addInptVal);

                    // With no callback a tap only logs; the picker stays open and no second-level
                    // request is made.
                    if (generalCallback != null) {
                        // A product with two option levels fetches the second list for this choice
                        // and keeps the picker open, while any other count ends the selection
                        // here; e.g. prdChocOptCnt 2 calls the server, 1 hides and reports.
                        if (2 == prdChocOpt.prdChocOptCnt) {
                            requestPrdChocOpt2List(prdChocOptItem);
                        }
                        else {
                            vRootView.setVisibility(View.GONE);
                            generalCallback.onOptionSelected(prdChocOptItem);
                        }
                    }
                }
            });

            rootBinding.optionListContainer.addView(optionItemBinding.getRoot());
        }

        showMe();
    }

    public void showNormalOptionList(GeneralCallback generalCallback) {
        // A fresh empty event gives back() an event to replay for a product shown without a
        // package context.
        ShowPackageEvent event = new ShowPackageEvent();
        show1stOptionList(event, generalCallback);
    }

    /**
     * Package version of the option list: options come from the package entry matching the event's
     * component, not from the main product. It stores neither the callback nor the event, so
     * back() from here only hides.
     */
    public void showPackageOptionList(final ShowPackageEvent prdShowOptionEvent, final GeneralCallback generalCallback) {
        setShortLayout(false);

        final WithPrd selectedWithPrd = prdShowOptionEvent.withPrd;
        PkgPrdInfo withPrdInfo = getPkgPrdInfo(selectedWithPrd);
        // Unknown component: returns before touching the title or rows, so the previous content
        // stays and nothing is shown.
        if (withPrdInfo == null) {
            return;
        }

        isShowed2ndOption = false;
        PrdChocOpt prdChocOpt = withPrdInfo.prdChocOpt;
        final int prdChocOptCnt = prdChocOpt.prdChocOptCnt;
        final boolean rwhsgNtcYn = "Y".equalsIgnoreCase(withPrdInfo.rwhsgNtcYn);

        // With two levels, only the second level is listed here, titled by group two; the first
        // level is taken as already chosen.
        rootBinding.titleText.setText(String.format(optionSelectorTitleFormat, (prdChocOptCnt == 2 ? prdChocOpt.prdOptGrpNm2 : prdChocOpt.prdOptGrpNm1)));
        rootBinding.optionListContainer.removeAllViews();
        // Looks up the chosen first-level item with an empty second argument; with two levels it
        // supplies each row's image, and getSelectedOpt1Nm supplies the name prefix.
        PrdChocOptItem selectedPrdChocOptItem = PrdOptionUtil.getSelectedOpt1(prdChocOpt, "");
        List<PrdChocOptItem> prdChocOptItemList = (prdChocOptCnt == 2 ? prdChocOpt.prdChocOpt2List : prdChocOpt.prdChocOpt1List);

        for (final PrdChocOptItem prdChocOptItem : prdChocOptItemList) {
            boolean isSoldOut = "Y".equalsIgnoreCase(prdChocOptItem.soYn);

            OptionItemBinding optionItemBinding = OptionItemBinding.inflate(LayoutInflater.from(vRootView.getContext()), rootBinding.optionListContainer, false);
            OptionItemViewHolder holder = new OptionItemViewHolder(optionItemBinding);
            setColorOrPatternOrImg(holder, (2 == prdChocOptCnt ? selectedPrdChocOptItem : prdChocOptItem), isSoldOut);
            if(prdChocOptCnt == 2) {
                holder.tvOptionText.setText(String.format("%s / %s", PrdOptionUtil.getSelectedOpt1Nm(prdChocOpt, ""), prdChocOptItem.prdChocOptNm));
            }else{
                holder.tvOptionText.setText(prdChocOptItem.prdChocOptNm);
            }

            if (isSoldOut) {
                holder.tvOptionText.append(String.format(TEMPORARILY_SOLD_OUT_FORMAT, temporarilySoldOut));
                holder.btnNotifyMe.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // Uses the tapped component's adult flag, not the main product's.
                        processRestock(prdChocOptItem, selectedWithPrd.adltPrdYn);
                    }
                });
                holder.tvOptionText.setTextColor(SOLDOUT_COLOR);
            }
            else {
                holder.tvOptionText.setTextColor(NORMAL_COLOR);
            }

            // Unlike the main-product lists there is no product-type check: sold out plus the
            // package entry's rwhsgNtcYn is enough.
            holder.btnNotifyMe.setVisibility(isSoldOut && rwhsgNtcYn ? View.VISIBLE : View.GONE);

            optionItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    vRootView.setVisibility(View.GONE);

                    AppLogger.log(TAG, "pkg prdNo:" + prdChocOptItem.prdNo + ", prdOptNo:" + prdChocOptItem.prdOptNo + ", prdOptGrpCd:" + prdChocOptItem.prdOptGrpCd + ", prdOptItemCd:" + prdChocOptItem.prdOptItemCd + ", addInptVal:" + prdChocOptItem.addInptVal);

                    // Reports the package option item directly; this flow makes no second-level
                    // request.
                    if (generalCallback != null) generalCallback.onOptionSelected(prdChocOptItem);
                }
            });

            rootBinding.optionListContainer.addView(optionItemBinding.getRoot());
        }

        showMe();
    }

    /**
     * Lists buy-together products; only rows whose cmpsPrdOpt is non-null get a tap handler, so
     * the rest are display-only. It leaves the height as it is and clears the second-level flag so
     * back() simply hides.
     */
    public void showWithBuyPrdList(final List<WithPrd> withPrdList, final PrdCallback prdCallback) {
        isShowed2ndOption = false;
        rootBinding.titleText.setText(StringRes.WITH_BUY_PRD_LIST_TITLE);
        rootBinding.optionListContainer.removeAllViews();

        // Login state is captured once here and built into each row's tap rule.
        final LoginSession loginSession = LotteApplication.getInstance().getLoginSession();

        for (final WithPrd withPrd : withPrdList) {
            ProductItemBinding itemBinding = ProductItemBinding.inflate(LayoutInflater.from(vRootView.getContext()), rootBinding.optionListContainer, false);
            PrdItemViewHolder holder = new PrdItemViewHolder(itemBinding);
            holder.setData(withPrd, glideRequestManager, prdDetailDataManager.getPrdDetail().getDispImgUrl());

            if (withPrd.cmpsPrdOpt != null) {
                final CmpsPrdOpt cmpsPrdOpt = withPrd.getMastCmpsPrdOpt();

                final boolean isAdult = "Y".equals(withPrd.adltPrdYn);
                final boolean isAlcohol = "Y".equals(withPrd.aclPrdYn);
                final boolean isSoYn = cmpsPrdOpt != null && "Y".equals(cmpsPrdOpt.soYn);
                // True when the user is not both adult-certified and logged in; e.g. logged in but
                // uncertified gives true, which blocks adult and alcohol items.
                final boolean loginStatus = false == (loginSession != null && loginSession.isAdultCertified() && loginSession.isLogin());

                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // Taps on sold-out items, or on adult or alcohol items without a certified
                        // login, are ignored and leave the list open.
                        if (isSoYn) return;

                        if (isAdult && loginStatus) return;
                        if (isAlcohol && loginStatus) return;

                        vRootView.setVisibility(View.GONE);
                        // When ActivityResults.isDebug is set, a toast shows the component and
                        // master option numbers.
                        if (ActivityResults.isDebug) {
                            Toast.makeText(vRootView.getContext(), "cmpsPrdNo:" + withPrd.cmpsPrdNo + ", mastPrdOptNo:" + withPrd.mastPrdOptNo, Toast.LENGTH_SHORT).show();
                        }
                        if (prdCallback != null) prdCallback.onPrdSelected(withPrd);
                    }
                });
            }

            rootBinding.optionListContainer.addView(itemBinding.getRoot());
        }

        showMe();
    }

    /**
     * Routes the notify-me tap to addToCart on the injected handler with the item's prdNo and
     * prdOptNo, the adult flag and the fixed code 1003; a null handler makes it a no-op.
     */
    private void processRestock(PrdChocOptItem prdChocOptItem, String adultPrdYn) {
        if(cartOptionController != null){
            cartOptionController.addToCart(prdChocOptItem.prdNo, prdChocOptItem.prdOptNo, adultPrdYn, 1003);
        }
    }

    /**
     * Picks one visual per row: the product image when prdImgUseYn is "Y", else a color-chip image
     * when clrcpImgNm is set, else a solid color parsed from prdOptVal, else nothing.
     */
    private void setColorOrPatternOrImg(OptionItemViewHolder holder, PrdChocOptItem prdChocOptItem, boolean isSoldOut) {
        if ("Y".equalsIgnoreCase(prdChocOptItem.prdImgUseYn)) {
            holder.colorChipContainer.setVisibility(View.GONE);
            holder.vPrdImgContainer.setVisibility(View.VISIBLE);
            // The URL is dispImgUrl + file path + file name, joined with no separator added.
            String imageUrl = prdDetailDataManager.getPrdDetail().getDispImgUrl() + prdChocOptItem.prdImgFilePathNm + prdChocOptItem.prdImgNm;
            ImageLoader.loadImage(glideRequestManager, holder.ivPrdImage, imageUrl);
            // Only image rows get the sold-out overlay; chip rows show sold-out through their text
            // alone.
            holder.vTemporarilySoldOut.setVisibility(isSoldOut ? View.VISIBLE : View.GONE);
        }
        else {
            holder.vPrdImgContainer.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(prdChocOptItem.clrcpImgNm)) {
                String imageUrl = prdDetailDataManager.getPrdDetail().getDispImgUrl() + prdChocOptItem.clrcpImgFilePathNm + prdChocOptItem.clrcpImgNm;
                holder.colorChipContainer.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(glideRequestManager, holder.ivPattern, imageUrl);
            }
            else if (!TextUtils.isEmpty(prdChocOptItem.prdOptGrpCd) && !TextUtils.isEmpty(prdChocOptItem.prdOptVal)) {
                try {
                    holder.colorChipContainer.setVisibility(View.VISIBLE);
                    // prdOptVal must be a color string Color.parseColor accepts, e.g. "#FF0000";
                    // anything else throws, is logged, and drops the chip.
                    holder.ivPattern.setBackgroundColor(Color.parseColor(prdChocOptItem.prdOptVal));
                }
                catch (Exception e) {
                    AppLogger.log(TAG, "prdOptVal" + prdChocOptItem.prdOptVal);
                    holder.colorChipContainer.setVisibility(View.GONE);
                }
            }
            else {
                holder.colorChipContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caches the row binding's views in plain fields so the list builders can address them
     * directly.
     */
    static class OptionItemViewHolder {
        private OptionItemBinding binding;
        ViewGroup colorChipContainer;
        ImageView ivPattern;
        View vSelectionOval;
        ViewGroup vPrdImgContainer;
        ImageView ivPrdImage;
        View vTemporarilySoldOut;
        ViewGroup typeSelection;
        TextView tvOptionText;
        ViewGroup textOptionSelection;
        ViewGroup btnNotifyMe;

        OptionItemViewHolder(OptionItemBinding binding) {
            this.binding = binding;
            initialize();
        }

        private void initialize() {
            // A null binding leaves every view field null.
            if (this.binding != null) {
                this.colorChipContainer = this.binding.colorChipContainer;
                this.ivPattern = this.binding.ivPattern;
                this.vSelectionOval = this.binding.vSelectionOval;
                this.vPrdImgContainer = this.binding.vPrdImgContainer;
                this.ivPrdImage = this.binding.ivPrdImage;
                this.vTemporarilySoldOut = this.binding.vTemporarilySoldOut;
                this.typeSelection = this.binding.typeSelection;
                this.tvOptionText = this.binding.tvOptionText;
                this.textOptionSelection = this.binding.textOptionSelection;
                this.btnNotifyMe = this.binding.btnNotifyMe;
            }
        }
    }

    static class PrdItemViewHolder {
        private ProductItemBinding binding;

        PrdItemViewHolder(ProductItemBinding binding) {
            this.binding = binding;
        }

        /**
         * Loads dispImgUrl + path + name when the joined path and name are not blank, and the
         * empty-image drawable otherwise.
         */
        private void loadImageValidateUrl(RequestManager glideRequestManager, ImageView ivProductImage, String dispImgUrl, PrdImg prdImg) {
            if (prdImg != null && !PriceFormatter.isBlankValue(prdImg.prdImgFilePathNm + prdImg.prdImgNm)) {
                ImageLoader.loadImage(glideRequestManager, ivProductImage, dispImgUrl + prdImg.prdImgFilePathNm + prdImg.prdImgNm);
            }
            else {
                glideRequestManager.load(DrawableIds.EMPTY_IMAGE).into(ivProductImage);
            }
        }

        /**
         * Fills a buy-together row: an image gated by adult checks, then brand, name, price and
         * sold-out badge.
         */
        public void setData(WithPrd withPrd, RequestManager glideRequestManager, String dispImgUrl) {
            if (withPrd.prdImgList != null) {
                // Only the first image in the list is used.
                PrdImg prdImg = withPrd.prdImgList.get(0);
                // Result 0 loads the image with no further check; otherwise the image loads only
                // when isAdultAllowed passes, and everyone else sees a gray background.
                if (AdultCheckUtil.getAdultCheckResult("Y".equals(withPrd.adltPrdYn)) == 0) {
                    loadImageValidateUrl(glideRequestManager, binding.ivProductImage, dispImgUrl, prdImg);
                }
                else if (AdultCheckUtil.isAdultAllowed(withPrd)) {
                    loadImageValidateUrl(glideRequestManager, binding.ivProductImage, dispImgUrl, prdImg);

                    // Allowed adult images also get a height computed from the view's current
                    // width.
                    int height = ViewUtils.calcImageHeight(binding.ivProductImage.getWidth());
                    ViewHeightUtils.setHeight(binding.ivProductImage, height);
                }
                else {
                    binding.ivProductImage.setBackgroundResource(DrawableIds.BACKGROUND_GRAY);
                }
            }

            // True for any locale other than English.
            boolean useUsd = !LocaleManager.isEn();

            binding.tvBrand.setText(withPrd.brndNmGlbl);
            binding.tvName.setText(withPrd.cmpsPrdNm);

            if (withPrd.cmpsPrdOpt != null && withPrd.getMastCmpsPrdOpt() != null) {
                CmpsPrdOpt cmpsPrdOpt = withPrd.getMastCmpsPrdOpt();
                // A dscntRt above zero, e.g. 15, shows dscntAmt, while 0 shows saleUntPrc; either
                // way the amount is prefixed with "$".
                boolean hasDiscount = Double.valueOf(cmpsPrdOpt.dscntRt) > 0;
                binding.tvPrice.setText(String.format("$%s", PriceFormatter.format(hasDiscount ? cmpsPrdOpt.dscntAmt : cmpsPrdOpt.saleUntPrc)));

                // The global-currency price is filled only for non-English locales on
                // non-production servers.
                if (useUsd && !LotteApplication.serverEnvironment.isProduction()) {
                    binding.tvPriceGlobal.setText(PriceFormatter.formatWithCurrency(binding.tvPriceGlobal.getContext(), hasDiscount ? cmpsPrdOpt.dscntAmtGlbl : cmpsPrdOpt.saleUntPrcGlbl));
                }

                boolean isSoldOut = "Y".equalsIgnoreCase(cmpsPrdOpt.soYn);
                binding.vSoldOutBadge.setVisibility(isSoldOut ? View.VISIBLE : View.GONE);
                String soldOutStr = binding.tvName.getContext().getString(StringRes.TEMPORARILY_SOLD_OUT);
                // Sold out also appends " [S]" to the name, e.g. name N becomes "N [S]" for
                // sold-out string S.
                if (isSoldOut) {
                    binding.tvName.setText(withPrd.cmpsPrdNm + " [" + soldOutStr + "]");
                }
            }
        }
    }
}
