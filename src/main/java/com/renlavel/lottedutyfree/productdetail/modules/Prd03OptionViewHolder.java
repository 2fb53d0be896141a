/*
 * Shows the option section of a product detail page as up to three rows: row 0 with a branch name
 * (only for view types 1003 and 1004), row 1 with the selected item of the first option group and
 * row 2 with the selected item of the second group. bind reads the product from
 * PrdDetailDataManager, picks each row's selected item through PrdOptionUtil and hands it to that
 * row's OptionItemViewHolder. Binding row 1 can start an amount request whose result, or a
 * mismatch with the PCS option list, is posted to the EventBus, as are row clicks.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import api.AppService;

import bindable.DetailBindable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.Constants;
import com.renlavel.lottedutyfree.common.data.sub_data.PcsPrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.PrdOptionUtil;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsNecktieInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsPrdOptList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductAmtForm;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.util.CommonUtil;
import com.renlavel.lottedutyfree.util.DebugLog;
import com.renlavel.lottedutyfree.util.DisplayUtil;

import event.AmountChangedEvent;
import event.FirstOptionClickEvent;
import event.OffShopOptionClickEvent;
import event.PcsOptionMismatchEvent;
import event.SecondOptionClickEvent;

import imageloader.LifecycleScope;
import imageloader.SimpleImageTarget;

import network.ServiceManager;
import network.SimpleSubscriptionListener;
import network.SubscriptionBinder;
import network.SubscriptionGroup;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class Prd03OptionViewHolder extends BaseViewHolder implements DetailBindable {
    /**
     * Static, so all instances share it; the name from the latest bind is the one every row's
     * click tracking label uses.
     */
    private static String productName = null;
    /**
     * Created on the first bind and reused afterwards.
     */
    protected AppService apiService;
    /**
     * Collects the binder of each amount request before the request is executed.
     */
    protected SubscriptionGroup disposables = new SubscriptionGroup();
    /**
     * Set by bind before any row is bound; the row methods read the product through it, so they
     * work only after bind.
     */
    private PrdDetailDataManager dataManager;
    /**
     * Row 0, shown only for view types 1003 and 1004, displays the selected branch.
     */
    private OptionItemViewHolder firstOption;
    private String optionGroupName1;
    private String optionGroupName2;
    /**
     * Selected option number, used to find the selected branch entry for row 0.
     */
    private String prdOptNo;
    /**
     * Row 1, bound to the first option group.
     */
    private OptionItemViewHolder secondOption;
    /**
     * Row 2, bound to the second option group only when the product has two groups.
     */
    private OptionItemViewHolder thirdOption;
    /**
     * Values 1003 and 1004 switch on the branch row, the "off" amount flag and the offline-only
     * text exception; 1002 also allows images in one bindOption case.
     */
    private int viewType;

    public Prd03OptionViewHolder(@NonNull View view, int viewType) {
        super(view);
        // The position passed here is what onClick switches on: 0 posts OffShopOptionClickEvent, 1
        // FirstOptionClickEvent and 2 SecondOptionClickEvent.
        this.firstOption = new OptionItemViewHolder(view.findViewById(R.id.option0), 0);
        this.secondOption = new OptionItemViewHolder(view.findViewById(R.id.option1), 1);
        this.thirdOption = new OptionItemViewHolder(view.findViewById(R.id.option2), 2);
        this.viewType = viewType;
    }

    /**
     * Returns "off" for view types 1003 and 1004 and an empty string otherwise; the value goes
     * into the discount amount request.
     */
    private String getOffFlag() {
        int i = this.viewType;
        return (i == 1003 || i == 1004) ? "off" : "";
    }

    private static final String TAG = Prd03OptionViewHolder.class.getSimpleName();

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_option, parent, false);
        return new Prd03OptionViewHolder(view, viewType);
    }

    /**
     * Asks the PCS amount service for the price of the selected option at the minimum buy
     * quantity, sending a one-entry list plus the full product. For example, a minimum buy
     * quantity of 3 is sent as the string "3". AmountChangedEvent(true, "1") is posted only when
     * isPcsNullCheck is false, and errors post nothing.
     */
    private void requestPromoAmount(ProductDetail data) {
        List<PcsPrdDtlPromInfo> prdDtlPromInfoList = new ArrayList<>();
        Prd prdDetail = data.prd;
        PcsNecktieInfo pcsNecktieInfo = new PcsNecktieInfo();
        PcsPrdDtlPromInfo prdDtlPromInfo = new PcsPrdDtlPromInfo();
        prdDtlPromInfo.prdNo = prdDetail.prdNo;
        prdDtlPromInfo.prdOptNo = prdDetail.getPrdOptNo();
        prdDtlPromInfo.prdQty = String.valueOf(data.getMinBuyQty());
        prdDtlPromInfoList.add(prdDtlPromInfo);
        pcsNecktieInfo.prdDtlPromInfoListReq.prdDtlPromInfoList = prdDtlPromInfoList;
        pcsNecktieInfo.productDtlRes = prdDetail;
        SubscriptionBinder<ProductAmtForm> binder = new SubscriptionBinder<>(this.apiService.getPcsProductAmount(pcsNecktieInfo), new SimpleSubscriptionListener<ProductAmtForm>() {

            @Override
            public void onResponse(@NonNull ProductAmtForm value) {
                if (!value.isPcsNullCheck()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AmountChangedEvent(true, "1"));
                }
            }

            @Override
            public void onError(@NonNull Call<ProductAmtForm> call, @Nullable Response<ProductAmtForm> response, @NonNull Throwable t) {
            }
        }, this.itemView.getContext());
        // Added to disposables before execute, so the request is already tracked once it runs.
        this.disposables.add(binder);
        binder.execute();
    }

    /**
     * Same flow as requestPromoAmount but through getProductAmount with the off flag and the
     * selected branch number; the event is posted only when the PCS check passes and the discount
     * item list is not empty.
     */
    private void requestDiscountAmount(ProductDetail data) {
        SubscriptionBinder<ProductAmtForm> binder = new SubscriptionBinder<>(this.apiService.getProductAmount(data.prd, String.valueOf(data.getMinBuyQty()), getOffFlag(), data.getSelBrchNo()), new SimpleSubscriptionListener<ProductAmtForm>() {

            @Override
            public void onResponse(@NonNull ProductAmtForm value) {
                if (!value.isPcsNullCheck() && !value.isEmptyPrdDscntItemList()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AmountChangedEvent(true, "1"));
                }
            }

            // Failures post no event.
            @Override
            public void onError(@NonNull Call<ProductAmtForm> call, Response<ProductAmtForm> response, @NonNull Throwable t) {
                boolean debug = Constants.DEBUG;
            }
        }, this.itemView.getContext());
        this.disposables.add(binder);
        binder.execute();
    }

    /**
     * Redraws only when bound is false (clearState resets it) or when payloads are given, so a
     * plain rebind with empty payloads leaves the rows as they are. Row 0 is handled first; rows 1
     * and 2 are drawn only when getPrdOptYn is "Y" in any case.
     */
    @Override
    public void bind(PrdDetailDataManager dataManager2, @NonNull List<Object> payloads) {
        if (!this.bound || !payloads.isEmpty()) {
            this.bound = true;
            if (this.apiService == null) {
                this.apiService = ServiceManager.getInstance().create(AppService.class);
            }
            this.dataManager = dataManager2;
            ProductDetail data = dataManager2.getPrdDetail();
            Prd prdDetail = dataManager2.getPrdDetail().prd;
            PrdChocOpt prdChocOpt = prdDetail.prdChocOpt;
            // The count decides the option rows: 0 hides both, 1 shows row 1 only, and 2 shows
            // rows 1 and 2.
            int prdChocOptCnt = prdChocOpt.prdChocOptCnt;
            this.prdOptNo = prdDetail.getPrdOptNo();
            productName = prdDetail.prdNm;
            this.optionGroupName1 = prdChocOpt.prdOptGrpNm1;
            this.optionGroupName2 = prdChocOpt.prdOptGrpNm2;
            // Row 0 is first made visible for view types 1003 and 1004, then hidden again below if
            // no selected branch entry is found.
            this.firstOption.setVisible(this.viewType == 1003 || this.viewType == 1004);
            int i = this.viewType;
            if (i == 1003 || i == 1004) {
                PrdChocOptItem item = PrdOptionUtil.getSelectedOffShopOption(this.prdOptNo, data.getSelBrchNo(), prdDetail.prdBrchInfoList);
                if (item != null) {
                    this.firstOption.bindOffShop(item);
                } else {
                    this.firstOption.setVisible(false);
                }
            }
            // Without options the method returns here; rows 1 and 2 are not touched, so their
            // visibility stays as last set on these views.
            if (!"Y".equalsIgnoreCase(prdDetail.getPrdOptYn())) {
                return;
            }
            boolean z = false;
            this.secondOption.setVisible(prdChocOptCnt >= 1);
            OptionItemViewHolder optionItemViewHolder = this.thirdOption;
            if (prdChocOptCnt == 2) {
                z = true;
            }
            optionItemViewHolder.setVisible(z);
            this.secondOption.setMode(prdChocOptCnt);
            String dispImgUrl = data.getDispImgUrl();
            // Finds the selected item of the first group from the option number, group code, item
            // code and added input value; a null result hides row 1 even when the count asked to
            // show it.
            PrdChocOptItem item2 = PrdOptionUtil.getSelectedOption(prdDetail.getPrdOptNo(), prdChocOpt.prdOptGrpCd1, prdChocOpt.prdOptItemCd1, prdChocOpt.addInptVal1, prdChocOpt.prdChocOpt1List);
            if (item2 != null) {
                // The pre-order flag goes in as isReservation, which makes setOptionText skip the
                // sold-out and offline-only suffixes.
                this.secondOption.bindOption(this.lifecycleScope, dispImgUrl, item2, prdDetail.prdTpSctCd, prdChocOpt.prdOptTpSctCd1, prdDetail.isPreOder(), this.viewType);
            } else {
                this.secondOption.setVisible(false);
            }
            if (prdChocOptCnt == 2) {
                // Same lookup for the second group, run only when there are two groups.
                PrdChocOptItem item3 = PrdOptionUtil.getSelectedOption(prdDetail.getPrdOptNo(), prdChocOpt.prdOptGrpCd2, prdChocOpt.prdOptItemCd2, prdChocOpt.addInptVal2, prdChocOpt.prdChocOpt2List);
                if (item3 != null) {
                    this.thirdOption.bindPairedOption(item3, prdDetail.isPreOder());
                } else {
                    this.thirdOption.setVisible(false);
                }
            }
        }
    }

    @Override
    public void clearState() {
        this.bound = false;
    }

    /**
     * One option row: six views injected by ButterKnife from the row's own view, plus the position
     * that picks its click event. Its methods read the outer holder's fields and in places write
     * the labels of other rows.
     */
    class OptionItemViewHolder {
        @BindView
        CardView chipContainer;
        @BindView
        ImageView colorChip;
        @BindView
        FrameLayout productFrameImage;
        @BindView
        ImageView productImage;
        @BindView
        TextView tvOptionClassification;
        @BindView
        TextView tvOptionText;
        View itemView;
        private int mode = 1;
        private final int position;

        public OptionItemViewHolder(@NonNull View itemView2, int position2) {
            // The generated _ViewBinding fills the @BindView fields here, so they can be used from
            // the end of the constructor on.
            ButterKnife.bind(this, itemView2);
            this.itemView = itemView2;
            this.position = position2;
        }

        /**
         * Checks that the product's current option number appears in the PCS option list,
         * comparing case-insensitively: with option number "a01" and a list holding "A01", the
         * loop matches and requests an amount once. An empty or missing list, or no match, posts
         * PcsOptionMismatchEvent instead.
         */
        private void updateSelection() {
            Prd prdDetail = Prd03OptionViewHolder.this.dataManager.getPrdDetail().prd;
            for (PcsPrdOptList pcsPrdOptList : getOptionList()) {
                if (prdDetail.getPrdOptNo().equalsIgnoreCase(pcsPrdOptList.prdOptNo)) {
                    requestAmount();
                    return;
                }
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new PcsOptionMismatchEvent());
        }

        /**
         * 8 is View.GONE, so the three image views also give up their layout space.
         */
        private void hideImages() {
            this.chipContainer.setVisibility(8);
            this.productImage.setVisibility(8);
            this.productFrameImage.setVisibility(8);
        }

        /**
         * Product type "04" in any case uses the PCS promotion request; every other type,
         * including null, uses the discount request.
         */
        private void requestAmount() {
            if ("04".equalsIgnoreCase(Prd03OptionViewHolder.this.dataManager.getPrdDetail().prd.prdTpSctCd)) {
                Prd03OptionViewHolder.this.requestPromoAmount(Prd03OptionViewHolder.this.dataManager.getPrdDetail());
            } else {
                Prd03OptionViewHolder.this.requestDiscountAmount(Prd03OptionViewHolder.this.dataManager.getPrdDetail());
            }
        }

        /**
         * Replaces any earlier listener on the row. A click is ignored while
         * CommonUtil.isClickBlocked returns true; otherwise the row posts the event for its
         * position and, when the shown name is not null, tracks it with the label productName +
         * "_" + name, for example "Lipstick_Red". Row 0 uses the branch name, rows 1 and 2 the
         * option name, and any other position does nothing.
         */
        private void bindClickListener(PrdChocOptItem option) {
            this.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (CommonUtil.isClickBlocked(OptionItemViewHolder.this.itemView.getContext())) {
                        return;
                    }
                    if (OptionItemViewHolder.this.position == 0) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new OffShopOptionClickEvent());
                        if (option.erpBrchNm != null) {
                            LotteApplication.getInstance().trackEvent("MO_상품상세", "옵션선택", Prd03OptionViewHolder.productName + "_" + option.erpBrchNm);
                        }
                    } else if (OptionItemViewHolder.this.position == 1) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FirstOptionClickEvent());
                        if (option.prdChocOptNm != null) {
                            LotteApplication.getInstance().trackEvent("MO_상품상세", "옵션선택", Prd03OptionViewHolder.productName + "_" + option.prdChocOptNm);
                        }
                    } else if (OptionItemViewHolder.this.position == 2) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new SecondOptionClickEvent());
                        if (option.prdChocOptNm != null) {
                            LotteApplication.getInstance().trackEvent("MO_상품상세", "옵션선택", Prd03OptionViewHolder.productName + "_" + option.prdChocOptNm);
                        }
                    }
                }
            });
        }

        /**
         * Returns the product's PCS option list when it holds at least one entry, and a fresh
         * empty list when the product or the list is null or empty, so callers can loop without
         * null checks.
         */
        private List<PcsPrdOptList> getOptionList() {
            List<PcsPrdOptList> returnList = new ArrayList<>();
            List<PcsPrdOptList> pcsPrdOptList = Prd03OptionViewHolder.this.dataManager.getPrdDetail() != null ? Prd03OptionViewHolder.this.dataManager.getPrdDetail().getPcsPrdOptList() : null;
            if (pcsPrdOptList == null || Prd03OptionViewHolder.this.dataManager.getPrdDetail().getPcsPrdOptList().size() <= 0) {
                return returnList;
            }
            return Prd03OptionViewHolder.this.dataManager.getPrdDetail().getPcsPrdOptList();
        }

        /**
         * Picks one picture for the row. With prdImgUseYn "Y" the product image and its frame show
         * and the chip container is hidden; otherwise the chip shows a loaded chip image, a solid
         * color parsed from prdOptVal, or nothing, in that order of preference.
         */
        private void loadImage(LifecycleScope scope, String dispImgUrl, PrdChocOptItem option) {
            boolean z = false;
            boolean isPrdImage = "Y".equalsIgnoreCase(option.prdImgUseYn);
            this.chipContainer.setVisibility(isPrdImage ? 8 : 0);
            this.colorChip.setVisibility(0);
            this.productImage.setVisibility(isPrdImage ? 0 : 8);
            FrameLayout frameLayout = this.productFrameImage;
            if (isPrdImage) {
                z = true;
            }
            frameLayout.setVisibility(z ? 0 : 8);
            if (isPrdImage) {
                // The URL is plain concatenation of base, file path and file name, so each part
                // must carry its own slashes.
                scope.load(dispImgUrl + option.prdImgFilePathNm + option.prdImgNm).dontAnimate().into(new SimpleImageTarget(this.productImage));
            } else if (!TextUtils.isEmpty(option.clrcpImgNm)) {
                scope.load(dispImgUrl + option.clrcpImgFilePathNm + option.clrcpImgNm).dontAnimate().into(new SimpleImageTarget(this.colorChip));
            } else if (!TextUtils.isEmpty(option.prdOptVal)) {
                try {
                    this.colorChip.setImageDrawable(null);
                    this.colorChip.setBackgroundColor(Color.parseColor(option.prdOptVal));
                } catch (Exception e) {
                    DebugLog.e(Prd03OptionViewHolder.TAG, "prdOptVal" + option.prdOptVal);
                    this.chipContainer.setVisibility(8);
                }
            } else {
                // With neither a chip image nor a color only the chip view is hidden; its
                // container keeps the visibility set above.
                this.colorChip.setVisibility(8);
            }
        }

        /**
         * Draws row 0 from a branch entry: the label comes from a string resource, the text is the
         * branch name with all flags false so no suffix is added, and no images show. The label is
         * written to firstOption directly, so calling this on another row still labels row 0.
         */
        public void bindOffShop(PrdChocOptItem option) {
            resetTextMargin();
            Prd03OptionViewHolder.this.firstOption.tvOptionClassification.setVisibility(0);
            Prd03OptionViewHolder.this.firstOption.tvOptionClassification.setText(this.itemView.getContext().getString(R.string.MFPD21_043));
            setOptionText(option.erpBrchNm, false, false, false);
            hideImages();
            bindClickListener(option);
        }

        /**
         * Product type "01" hides images when the option type is "01" and otherwise loads them and
         * checks the selection; type "04" with option type "02" hides images and reloads them only
         * for view types 1002, 1003 and 1004, without a selection check; other "04" option types
         * load images and check the selection. Any other product type leaves the image views
         * unchanged and requests no amount.
         */
        public void bindOption(LifecycleScope scope, String dispImgUrl, PrdChocOptItem option, String productType, String productOptionType, boolean isReservation, int viewType) {
            boolean isSoldOut = "Y".equalsIgnoreCase(option.soYn);
            boolean isOfflineExclsvPrdYn = option.isOfflineExclsvPrdYn();
            setOptionText(option.prdChocOptNm, isSoldOut, isReservation, isOfflineExclsvPrdYn);
            // The label is shown only for a non-empty first group name. Otherwise it is hidden.
            if (!(Prd03OptionViewHolder.this.optionGroupName1 == null || Prd03OptionViewHolder.this.optionGroupName1.isEmpty())) {
                Prd03OptionViewHolder.this.secondOption.tvOptionClassification.setVisibility(0);
                Prd03OptionViewHolder.this.secondOption.tvOptionClassification.setText(Prd03OptionViewHolder.this.optionGroupName1);
            } else {
                Prd03OptionViewHolder.this.secondOption.tvOptionClassification.setVisibility(8);
            }
            if ("01".equalsIgnoreCase(productType)) {
                if ("01".equalsIgnoreCase(productOptionType)) {
                    hideImages();
                } else {
                    loadImage(scope, dispImgUrl, option);
                    updateSelection();
                }
            } else if ("04".equalsIgnoreCase(productType)) {
                if ("02".equalsIgnoreCase(productOptionType)) {
                    hideImages();
                    // hideImages runs first so that for other view types everything stays hidden;
                    // loadImage then shows only the views the option needs.
                    if (viewType == 1003 || viewType == 1004 || viewType == 1002) {
                        loadImage(scope, dispImgUrl, option);
                    }
                } else {
                    loadImage(scope, dispImgUrl, option);
                    updateSelection();
                }
            }
            bindClickListener(option);
        }

        /**
         * A missing group name counts as empty. The margin reset and the group labels are applied
         * only when both names are non-empty.
         */
        public void bindPairedOption(PrdChocOptItem option, boolean isOrder) {
            boolean isSoldOut = "Y".equalsIgnoreCase(option.soYn);
            boolean isOfflineExclsvPrdYn = option.isOfflineExclsvPrdYn();
            if (!TextUtils.isEmpty(Prd03OptionViewHolder.this.optionGroupName1) && !TextUtils.isEmpty(Prd03OptionViewHolder.this.optionGroupName2)) {
                resetTextMargin();
                setGroupLabels(Prd03OptionViewHolder.this.optionGroupName1, Prd03OptionViewHolder.this.optionGroupName2);
            }
            // isOrder takes the isReservation slot of setOptionText.
            setOptionText(option.prdChocOptNm, isSoldOut, isOrder, isOfflineExclsvPrdYn);
            // Second-group rows never show images.
            hideImages();
            bindClickListener(option);
        }

        public void setMode(int mode2) {
            this.mode = mode2;
        }

        /**
         * Picks text and color in order: a reservation shows the plain name in black (-16777216 is
         * 0xFF000000). Otherwise, unless the item is offline-only outside view types 1003 and
         * 1004, a sold-out item gets the sold-out suffix in gray (-6710887 is 0xFF999999), so
         * "Red" becomes "Red (" + that text + ")". Remaining offline-only items get the
         * offline-only suffix, also in gray.
         */
        void setOptionText(String optionName, boolean isSoldOut, boolean isReservation, boolean isOfflineExclsvPrdYn) {
            int i;
            if (isReservation) {
                this.tvOptionText.setText(CommonUtil.fromHtml(optionName));
                this.tvOptionText.setTextColor(-16777216);
            } else if (!isOfflineExclsvPrdYn || Prd03OptionViewHolder.this.viewType == 1003 || Prd03OptionViewHolder.this.viewType == 1004) {
                TextView textView = this.tvOptionText;
                if (isSoldOut) {
                    optionName = optionName + " (" + this.itemView.getContext().getString(R.string.product_detail_option_temporarily_sold_out) + ")";
                }
                textView.setText(CommonUtil.fromHtml(optionName));
                TextView textView2 = this.tvOptionText;
                if (isSoldOut) {
                    i = -6710887;
                } else {
                    i = -16777216;
                }
                textView2.setTextColor(i);
            } else {
                this.tvOptionText.setText(CommonUtil.fromHtml(optionName + " (" + this.itemView.getContext().getString(R.string.prd_detail_offline_only) + ")"));
                this.tvOptionText.setTextColor(-6710887);
            }
        }

        /**
         * Writes the labels of rows 1 and 2, whichever row it is called on, and makes both
         * visible.
         */
        public void setGroupLabels(String optionClassficationFirst, String optionClassficationSecond) {
            Prd03OptionViewHolder.this.secondOption.tvOptionClassification.setVisibility(0);
            Prd03OptionViewHolder.this.thirdOption.tvOptionClassification.setVisibility(0);
            Prd03OptionViewHolder.this.secondOption.tvOptionClassification.setText(optionClassficationFirst);
            Prd03OptionViewHolder.this.thirdOption.tvOptionClassification.setText(optionClassficationSecond);
        }

        public void setVisible(boolean isVisible) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.itemView.setVisibility(isVisible ? 0 : 8);
        }

        /**
         * Sets the text's left margin to 0 px, since 0 dp converts to 0. The cast requires
         * LinearLayout layout params; any other params type throws ClassCastException.
         */
        public void resetTextMargin() {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.tvOptionText.getLayoutParams();
            layoutParams.leftMargin = DisplayUtil.dpToPx(this.tvOptionText.getContext(), 0.0f);
            this.tvOptionText.setLayoutParams(layoutParams);
            this.tvOptionText.requestLayout();
        }
    }
}
