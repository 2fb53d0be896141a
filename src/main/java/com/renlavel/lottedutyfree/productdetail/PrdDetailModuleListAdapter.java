/*
 * Builds and drives the RecyclerView list of a product detail screen. setData or resetModule
 * rebuilds prdDetailModuleList, an ordered list of ModuleItem type codes derived from
 * PrdDetailDataManager, and each code becomes a view type that onCreateViewHolder maps to a holder
 * and bindViewHolder binds with the shared manager. Many public methods find an item by type with
 * getPosition and notify it with a string payload, so a holder can update part of its view. One
 * PrdReviewheaderItem instance is shared by the review holders and is swapped into the content
 * slot under the sticky tab when tabs change. Holders that are timers, refresh listeners or
 * SimpleRecyclerViewHolders are collected at creation so they can be stopped, refreshed or
 * released together.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import bb.AdvertisementHolder;
import com.renlavel.lottedutyfree.home.modules.BaseModuleViewHolder;
import bb.BrandShopHolder;
import bb.DefaultModuleHolder;
import bb.DividerHolder;
import bb.EmptySpace10GrayHolder;
import bb.EmptySpace20Holder;
import bb.EmptySpace30Holder;
import bb.EmptySpace50Holder;
import bb.FreeGiftHolder;
import bb.GroupInfoHolder;
import bb.GroupPriceHolder;
import bb.GroupBradaRoHolder;
import bb.InstallmentBenefitHolder;
import bb.LotteryInfoHolder;
import bb.LotteryPriceHolder;
import bb.LotteryBradaRoHolder;
import bb.MaxBenefitHolder;
import bb.ModuleBindHolder;
import bb.ModuleDataHolder;
import bb.NameImageHolder;
import bb.NewLotteryBradaRoHolder;
import bb.NullModuleHolder;
import bb.OptionHolder;
import bb.PriceNewHolder;
import bb.ProductNameHolder;
import bb.QnaHeaderHolder;
import bb.RecommendProductHeaderHolder;
import bb.TabGroupBuyHolder;
import bb.BradaRoHolder;

import cb.ReviewHeaderHolder;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDscntItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.inneritems.ModuleItem;
import com.renlavel.lottedutyfree.reorganization.common.TimerTask2;
import com.renlavel.lottedutyfree.util.AppLogger;

import gf.FooterHolder;
import gf.OverseasProductInfoHolder;

import hb.ProductDetailListener;
import hb.ReviewTabHolder;
import hb.StickyHeaderCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ib.WebviewHolder;

import ne.OverseasShipHolder;

import oe.ProductDetailOffViewModel;

import com.renlavel.lottedutyfree.common.listener.RefreshListener;

import u9.SimpleModuleAdapter;
import com.renlavel.lottedutyfree.common.viewholder.SimpleRecyclerViewHolder;

import pcs.PcsDiscountEvent;

/**
 * Besides adapting the module list, the class answers sticky-header queries for the tab row and
 * receives tab selections through onReceiveValue.
 */
public class PrdDetailModuleListAdapter extends SimpleModuleAdapter implements StickyHeaders, StickyHeaders.ViewSetup,  StickyHeaderCallback {
    private static final String TAG = PrdDetailModuleListAdapter.class.getSimpleName();

    /**
     * 상품 상세 유형 번호  (아이템 타입)
     */
    public static final int MAX_PAGE_ITEM_CNT = 10;

    /**
     * Type codes stored in ModuleItem and returned as view types; the values are not contiguous,
     * and a code with no case in onCreateViewHolder, such as PRD_BOTTOM_WEB_INFO_PAGE, gets a
     * DefaultModuleHolder.
     */
    private static final int PRD_NULL = 0;
    private static final int PRD_01_ON_OFF_PRODUCT = 1;
    public static final int PRD_02_NAME_IMAGE = 2;
    public static final int PRD_02_NAME = 3;
    public static final int PRD_02_TIME_SALE = 4;
    public static final int PRD_03_OPTION = 5;
    public static final int PRD_04_PRICE_NEW = 6;
    public static final int PRD_06_OFF_SHOP_USE_GUIDE = 8;
    public static final int PRD_BOTTOM_WEB_INFO_PAGE_TITLE = 9;
    public static final int PRD_BOTTOM_WEB_INFO_PAGE = 10;
    public static final int PRD_REVIEW_HEADER = 12;
    public static final int PRD_QNA_HEADER = 14;
    public static final int PRD_RECOMMEND_PRODUCT_HEADER = 30;
    public static final int PRD_REVIEW_QUERY_OPTION = 26;
    public static final int PRD_TAB_GROUP_BUY = 40;
    public static final int PRD_GROUP_TIME_SALE=41;
    public static final int PRD_LOTTERY_TIME_SALE=42;
    public static final int PRD_04_LOTTERY_PRICE=43;
    public static final int PRD_04_GROUP_PRICE=44;
    public static final int PRD_06_LOTTERY_INFO=45;
    public static final int PRD_06_GROUP_INFO=46;
    public static final int PRD_NEW_LOTTERY_TIME_SALE = 47;
    public static final int PRD_07_TOGETHER_BUY_ITEM = 50;
    public static final int PRD_DIVIDER = 55;

    public static final int PRD_FOOTER = 100;
    public static final int PRD_TAB = 102;
    public static final int PRD_CONTENTS = 103;

    public static final int EMPTY_SPACE_5 = 114;
    public static final int EMPTY_SPACE_30 = 104;
    public static final int PRD_BOTTOM_GUIDANCE = 105;
    public static final int PRD_07_FREE_GIFT = 106;
    public static final int PRD_08_BRAND_SHOP = 111;
    public static final int PRD_OVERSEAS_PRODUCT_INFO = 80;
    public static final int PRD_OVERSEAS_SHIP = 81;
    public static final int PRD_EBTQ_OFF_SHOP_LIST = 70;

    public static final int PRD_05_MAX_BENEFIT = 108;
    public static final int PRD_06_INSTALLMENT_BENEFIT = 109;

    public static final int PRD_07_ADVERTISEMENT = 110;

    public static final int EMPTY_SPACE_10 = 115;
    public static final int EMPTY_SPACE_20 = 117;
    public static final int EMPTY_SPACE_50 = 118;
    public static final int EMPTY_SPACE_10_GRAY = 116;

    public static final int PRD_11_ON_OFF_CHANGE_BANNER = 113;

    /**
     * Shared empty payload list handed to bindViewHolder by the two-argument onBindViewHolder, so
     * holders receive a non-null list there too.
     */
    public static final ArrayList<Object> EMPTY_PAYLOADS = new ArrayList<Object>();

    private ProductDetailListener prdDetailCallback;

    private PrdDetailDataManager prdDetailDataManager;
    /**
     * Screen mode code compared against 1001, 1002, 1003 and 1004 throughout; it is fixed at
     * construction and also passed into several holders.
     */
    private int prdMode;
    @Nullable
    private ProductDetailOffViewModel productDetailOffVm;
    /**
     * Forwarded to ReviewTabHolder on every bind; setting it issues no notify, so a new value
     * shows at the next bind of the tab row.
     */
    private Boolean prdTabCheck = false;
    private PublishSubject<String> viewControllSubject;
    private CompositeDisposable disposable;

    public void setPrdDetailGdncBtn(Boolean isPrdTabCheck){
        this.prdTabCheck = isPrdTabCheck;
    }


    /**
     * Ordered items backing the adapter, where list index equals adapter position; it is empty
     * until setData runs, so getItemCount is zero before then.
     */
    private List<ModuleItem> prdDetailModuleList = new ArrayList<>();

    //item
    private final PrdHeaderItem PRD_RECOMMEND_HEADER_ITEM = new PrdHeaderItem(PRD_CONTENTS);//추천상품
    /**
     * Single instance reused wherever the review header appears, so its open flag and refresh
     * state survive tab switches, unlike the Q&A and contents items, which are created anew on
     * each switch.
     */
    private final PrdReviewheaderItem PRD_REVIEW_HEADER_ITEM = new PrdReviewheaderItem(PRD_REVIEW_HEADER);//리뷰상품

    //***** TimerTask *****//
    private ArrayList<TimerTask2> timerList = new ArrayList<>();
    /**
     * Holders implementing RefreshListener, added on creation and not removed anywhere in this
     * class; updateData and updatePromInfo call onRefresh on each.
     */
    private ArrayList<RefreshListener> refreshListeners = new ArrayList<>();
    /**
     * Holders released together by clear(); every such holder created by onCreateViewHolder stays
     * in this list.
     */
    private ArrayList<SimpleRecyclerViewHolder> simpleRecyclerViewHolders = new ArrayList<>();

    /**
     * Which content fills the slot below the tab: PRD_NULL until a tab change, then PRD_CONTENTS,
     * PRD_REVIEW_HEADER or PRD_QNA_HEADER; ReviewTabHolder receives it on bind.
     */
    public int tabSelectType = PRD_NULL;

    /**
     * ModuleItem carrying an open flag, which reset() clears along with the base state.
     */
    class PrdHeaderItem extends ModuleItem {
        public boolean isOpen = false;

        public PrdHeaderItem(int prdType) {
            super(prdType);
        }

        @Override
        public void reset() {
            super.reset();

            isOpen = false;
        }
    }

    /**
     * Adds no state of its own; reset() defers to PrdHeaderItem, which also clears isOpen.
     */
    public class PrdReviewheaderItem extends PrdHeaderItem {

        public PrdReviewheaderItem(int prdType) {
            super(prdType);
        }

        @Override
        public void reset() {
            super.reset();
        }
    }


    /**
     * Stores collaborators only; no data manager is set and the list stays empty, so setData must
     * run before anything reads prdDetailDataManager, such as the sticky header methods or
     * isDifferentialPrice.
     */
    public PrdDetailModuleListAdapter(int prdMode, @Nullable ProductDetailOffViewModel productDetailOffVm, ProductDetailListener prdDetailCallback, PublishSubject<String> viewControllSubject, CompositeDisposable disposable) {
        super();
        this.productDetailOffVm = productDetailOffVm;
        this.prdDetailCallback = prdDetailCallback;
        this.prdMode = prdMode;

        this.viewControllSubject = viewControllSubject;
        this.disposable = disposable;

    }

    /**
     * Marks the shared review item for refresh before notifying, so the review holder bound with
     * it sees the pending refresh; the string is passed as the payload to the holder at that
     * position.
     */
    public void appendReviews() {
        PRD_REVIEW_HEADER_ITEM.needRefresh();

        notifyItemChanged(getPosition(PRD_REVIEW_HEADER), "review_more");
    }

    public void clearReviews() {
        PRD_REVIEW_HEADER_ITEM.needRefresh();

        notifyItemChanged(getPosition(PRD_REVIEW_HEADER), "clearReviews");
    }

    public void refreshReviewFilterHeader() {
        PRD_REVIEW_HEADER_ITEM.needRefresh();

        notifyItemChanged(getPosition(PRD_REVIEW_HEADER), "refreshReviewFilter_review");
    }

    public void replaceReviews() {
        PRD_REVIEW_HEADER_ITEM.needRefresh();

        notifyItemChanged(getPosition(PRD_REVIEW_HEADER), "replaceReviews");

    }

    /**
     * Goes through refresh, which skips the notify when no review header is in the list.
     */
    public void updateReview() {
        refresh(PRD_REVIEW_HEADER);
    }

    /**
     * Targets the first PRD_CONTENTS item, the content slot below the tab after initModules.
     */
    public void updateRecommendItem() {
        notifyItemChanged(getPosition(PRD_CONTENTS), "recommendRefresh");
    }

    @Deprecated
    public void viewMoreWithPrd() {
        notifyItemChanged(getPosition(PRD_CONTENTS), "viewMoreWithPrd");
    }

    public void clearBuyWithProducts() {

    }

    @Deprecated
    public void viewMoreRankedPrd() {
        notifyItemChanged(getPosition(PRD_CONTENTS), "viewMoreRankedPrd");
    }

    @Deprecated
    public void closeRankedPrd() {
        notifyItemChanged(getPosition(PRD_CONTENTS), "closeRankedPrd");
    }

    @Deprecated
    public void buildRankedProducts() {
        notifyItemChanged(getPosition(PRD_CONTENTS), "buildRankedProducts");
    }

    public void showSecondOption() {
        this.PRD_REVIEW_HEADER_ITEM.needRefresh();

        notifyItemChanged(getPosition(PRD_REVIEW_HEADER), "show2ndOption");
    }

    public void refreshQnaHeader() {
        refresh(PRD_QNA_HEADER);
    }

    /**
     * The Q&A methods touch no shared item, because the Q&A slot holds a fresh ModuleItem created
     * on each tab switch.
     */
    public void appendQnas() {
        notifyItemChanged(getPosition(PRD_QNA_HEADER), "appendQnas");
    }

    public void replaceQnas() {
        notifyItemChanged(getPosition(PRD_QNA_HEADER), "replaceQnas");
    }

    public void viewLessQnas() {
        notifyItemChanged(getPosition(PRD_QNA_HEADER), "viewLessQnas");
    }

    public void clearQnas() {
        notifyItemChanged(getPosition(PRD_QNA_HEADER), "clearQnas");
    }

    /**
     * Unlike most review methods above, this one does not call needRefresh on the shared item
     * first.
     */
    public void resetReviewQueryOption() {
        notifyItemChanged(getPosition(PRD_REVIEW_HEADER), "reset_query");
    }


    public void resetQnaQueryOption() {
        notifyItemChanged(getPosition(PRD_QNA_HEADER), "reset_query");
    }

    public void viewLessReviews() {
        PRD_REVIEW_HEADER_ITEM.needRefresh();

        notifyItemChanged(getPosition(PRD_REVIEW_HEADER), "viewLessReviews");
    }

    /**
     * Sets the flag before refreshReviewHeader so the rebind sees the header as open.
     */
    public void openReviewHeader() {
        PRD_REVIEW_HEADER_ITEM.isOpen = true;
        refreshReviewHeader();
    }

    /**
     * Finds the shared item by identity with indexOf rather than by type code and notifies only
     * when it is present, so nothing is notified while another tab fills the slot.
     */
    public void refreshReviewHeader() {
        PRD_REVIEW_HEADER_ITEM.needRefresh();
        int pos = prdDetailModuleList.indexOf(PRD_REVIEW_HEADER_ITEM);
        if (pos > -1) {
            notifyItemChanged(pos, "refresh_review");
        }
    }

    /**
     * Same presence check as refreshReviewHeader; when the review item is not in the list, neither
     * needRefresh nor the notify runs.
     */
    public void cancelReviewOptionPopup() {
        if (prdDetailModuleList.indexOf(PRD_REVIEW_HEADER_ITEM) > -1) {
            PRD_REVIEW_HEADER_ITEM.needRefresh();

            notifyItemChanged(getPosition(PRD_REVIEW_HEADER), "hide_popup");
        }
    }

    /**
     * reset() clears isOpen through PrdHeaderItem before needBindOrRefresh marks the item; no
     * notify is issued, so the change shows at the next bind.
     */
    public void resetHeaderItems() {
        PRD_REVIEW_HEADER_ITEM.reset();
        PRD_REVIEW_HEADER_ITEM.needBindOrRefresh();
    }

    /**
     * 상세정보 웹뷰 새로고침
     */
    public void updateInformationWebview() {
        refresh(PRD_CONTENTS);
    }

    /**
     * Scans from the end and returns the index of the last item with the type, or -1 when there is
     * none; for [NAME_IMAGE, DIVIDER, NAME, DIVIDER] and PRD_DIVIDER it returns 3.
     */
    public int getLastPosition(int type) {
        for (int i = getItemCount() - 1; i >= 0; i--) {
            if (type == prdDetailModuleList.get(i).intValue())
                return i;
        }
        return -1;
    }

    /**
     * Returns the first index whose type equals type, or -1; with [NAME_IMAGE, NAME, PRICE_NEW]
     * and PRD_04_PRICE_NEW the loop stops at index 2. Most notify helpers in this class find their
     * target through this.
     */
    public int getPosition(int type) {
        int index, size = getItemCount();

        for (index = 0; index < size; index++) {
            if (type == prdDetailModuleList.get(index).intValue()) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getItemCount() - 1, as List.get
     * does.
     */
    public ModuleItem getItem(int idx) {
        return prdDetailModuleList.get(idx);
    }

    @Override
    public int getItemCount() {
        return prdDetailModuleList.size();
    }

    /**
     * The item's type code is the view type, so onCreateViewHolder receives the same constants.
     */
    @Override
    public int getItemViewType(int position) {
        return prdDetailModuleList.get(position).intValue();
    }

    /**
     * 지정한 타입의 아이템 위치를 payload와 함께 갱신
     *
     * @param position 아이템 타입
     * @param payLoadTag payload
     */
    public void refreshItemChanged(int position, String payLoadTag) {
        notifyItemChanged(getPosition(position), payLoadTag);
    }

    /**
     * Dispatches on holder class, and the first matching instanceof wins, so a holder implementing
     * several of these types is bound by the earliest branch. ModuleBindHolder gets the item's
     * subIndex, ModuleDataHolder the item itself, the review header, tab and web view holders the
     * shared review item, FreeGiftHolder only the manager and payloads, and any other holder the
     * plain bind.
     */
    private void bindViewHolder(@NonNull BaseModuleViewHolder holder, int position, @NonNull List<Object> payloads, boolean isPrdTabCheck) {
        if (holder instanceof ModuleBindHolder) {
            ModuleItem moduleItem = prdDetailModuleList.get(position);
            ((ModuleBindHolder) holder).bind(prdDetailDataManager, moduleItem.subIndex, payloads);
        } else if (holder instanceof ModuleDataHolder) {
            ModuleItem moduleItem = prdDetailModuleList.get(position);
            ((ModuleDataHolder) holder).bind(prdDetailDataManager, moduleItem, payloads);
        } else if (holder instanceof ReviewHeaderHolder) {
            ((ReviewHeaderHolder) holder).bind(prdDetailDataManager, PRD_REVIEW_HEADER_ITEM, payloads);
        } else if (holder instanceof ReviewTabHolder) {
            ((ReviewTabHolder) holder).bind(prdDetailDataManager, PRD_REVIEW_HEADER_ITEM, payloads, prdMode, tabSelectType, isPrdTabCheck);
        } else if (holder instanceof WebviewHolder) {
            ((WebviewHolder) holder).bind(prdDetailDataManager, PRD_REVIEW_HEADER_ITEM, payloads, prdMode);
        } else if (holder instanceof FreeGiftHolder ) {
            ((FreeGiftHolder) holder).bind(prdDetailDataManager, payloads);
        } else {
            holder.bind(prdDetailDataManager, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        AppLogger.log(TAG, "pos:" + position + ", holder:" + viewHolder.getClass().getSimpleName() + ", payloads: " + payloads);
        // Timer holders are stopped before each bind, so the timer from a previous binding is
        // halted, and they are added back to timerList if releaseTimer had cleared it.
        if (viewHolder instanceof TimerTask2) {
            ((TimerTask2) viewHolder).stop();
            if (!timerList.contains(viewHolder)) {
                timerList.add((TimerTask2) viewHolder);
            }
        }
        // The footer is released rather than bound; every other holder is cast to
        // BaseModuleViewHolder, so it must extend that class.
        if (viewHolder instanceof FooterHolder) {
            ((FooterHolder) viewHolder).release();
        } else {
            bindViewHolder((BaseModuleViewHolder) viewHolder, position, payloads, prdTabCheck);
        }
    }


    /**
     * RecyclerView calls the payload overload above; this one binds with EMPTY_PAYLOADS and skips
     * the timer and footer handling done there.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppLogger.log(TAG, "pos:" + position + ", holder:" + holder.getClass().getSimpleName());
        bindViewHolder((BaseModuleViewHolder) holder, position, EMPTY_PAYLOADS, prdTabCheck);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Each case builds the holder for one type code; some receive the mode, the detail
        // callback or their current list position, read once at creation.
        switch (viewType) {
            case PRD_NULL:
                holder = NullModuleHolder.create(parent);
                break;
            case PRD_DIVIDER:
                holder = DividerHolder.create(parent);
                break;
            case PRD_FOOTER:
                holder = new FooterHolder(parent);
                break;
            case PRD_QNA_HEADER:
                holder = QnaHeaderHolder.create(parent, getPosition(PRD_QNA_HEADER));
                break;
            case PRD_RECOMMEND_PRODUCT_HEADER:
                holder = RecommendProductHeaderHolder.create(parent, getPosition(PRD_RECOMMEND_PRODUCT_HEADER));
                break;
            case PRD_REVIEW_HEADER:
                // The review header also gets the view-control subject and disposable passed to
                // the constructor.
                holder = ReviewHeaderHolder.create(parent, getPosition(PRD_REVIEW_HEADER), viewControllSubject, disposable);
                break;
            //상품 이름 및 이미지
            case PRD_02_NAME_IMAGE:
                holder = NameImageHolder.create(parent);
                break;

            case PRD_02_NAME:
                holder = ProductNameHolder.create(parent, prdMode, prdDetailCallback);
                break;

            case PRD_02_TIME_SALE:
                holder = BradaRoHolder.create(parent);
                break;

            //상품 옵션
            case PRD_03_OPTION:
                holder = OptionHolder.create(parent, prdMode);
                break;

            case PRD_04_PRICE_NEW:
                holder = PriceNewHolder.create(parent, prdMode);
                break;

            /* 상품상세 컨텐츠 (상세 정보) */
            case PRD_CONTENTS:
                // Receives productDetailOffVm, which may be null.
                holder = WebviewHolder.factory.create(parent, prdDetailCallback, productDetailOffVm);
                break;

            /* 상품상세 탭 (추천상품:구매평:Q&A) */
            case PRD_TAB:
                // Receives this adapter itself rather than a data argument.
                holder = ReviewTabHolder.factory.create(parent, this);
                break;

            /* 빈공간 */
            case EMPTY_SPACE_30:
                holder = EmptySpace30Holder.factory.create(parent);
                break;

            case EMPTY_SPACE_10_GRAY:
                holder = EmptySpace10GrayHolder.factory.create(parent);
                break;

            /* 빈공간 나타내기  - 20 간격*/
            case EMPTY_SPACE_20:
                holder = EmptySpace20Holder.factory.create(parent);
                break;
            case EMPTY_SPACE_50:
                holder = EmptySpace50Holder.factory.create(parent);
                break;

            /* 해외상품 조회 */
            case PRD_OVERSEAS_PRODUCT_INFO:
                holder = OverseasProductInfoHolder.create(parent);
                break;

            /* 해외배송 */
            case PRD_OVERSEAS_SHIP:
                holder = OverseasShipHolder.create(parent);
                break;

            case PRD_05_MAX_BENEFIT:
                holder = MaxBenefitHolder.create(parent, prdMode);
                break;

            case PRD_06_INSTALLMENT_BENEFIT:
                holder = InstallmentBenefitHolder.create(parent, prdMode, prdDetailCallback);
                break;

            case PRD_08_BRAND_SHOP:
                holder = BrandShopHolder.create(parent, prdMode, prdDetailCallback);
                break;
            case PRD_07_ADVERTISEMENT:
                holder = AdvertisementHolder.create(parent, prdMode, prdDetailCallback);
                break;
            case PRD_07_FREE_GIFT:
                holder = FreeGiftHolder.create(parent, prdMode, prdDetailCallback);
                break;
            case PRD_TAB_GROUP_BUY:
                holder = TabGroupBuyHolder.create(parent);
                break;
            case PRD_GROUP_TIME_SALE:
                holder = GroupBradaRoHolder.create(parent);
                break;
            case PRD_LOTTERY_TIME_SALE:
                holder = LotteryBradaRoHolder.create(parent);
                break;
            case PRD_04_LOTTERY_PRICE:
                // isDifferentialPrice is read once here, so an existing holder keeps the value
                // from the time it was created.
                holder = LotteryPriceHolder.create(parent, isDifferentialPrice());
                break;
            case PRD_04_GROUP_PRICE:
                holder = GroupPriceHolder.create(parent);
                break;
            case PRD_06_LOTTERY_INFO:
                holder = LotteryInfoHolder.create(parent);
                break;
            case PRD_06_GROUP_INFO:
                holder = GroupInfoHolder.create(parent);
                break;
            case PRD_NEW_LOTTERY_TIME_SALE:
                holder = NewLotteryBradaRoHolder.create(parent);
                break;
            default:
                holder = DefaultModuleHolder.create(parent);
                break;
        }
        // Registration runs on every creation without a duplicate check; each call makes a new
        // holder, so entries stay distinct, but the lists grow with every holder RecyclerView
        // creates.
        if (holder instanceof SimpleRecyclerViewHolder) {
            simpleRecyclerViewHolders.add((SimpleRecyclerViewHolder) holder);
        }

        if (holder instanceof RefreshListener) {
            refreshListeners.add((RefreshListener) holder);
        }

        if (holder instanceof TimerTask2)
            timerList.add((TimerTask2) holder);
        return holder;
    }

    @Override
    public void setupStickyHeaderView(View view) {
        AppLogger.log(TAG, "setupStickyHeaderView : " + view);
        // Reports sticky state to the callback only outside modes 1002 and 1003, in on-off
        // conversion mode and with a callback present; the manager is dereferenced, so setData or
        // updateData must have run.
        if (prdMode != 1002 && prdMode != 1003
                && prdDetailDataManager.isOnOffConversionMode() && prdDetailCallback != null) {
            prdDetailCallback.isStickyHeaderView(true);
        }
    }

    @Override
    public void teardownStickyHeaderView(View view) {
        AppLogger.log(TAG, "teardownStickyHeaderView : " + view);
        // Mirrors setupStickyHeaderView with false under the same conditions, so the callback
        // receives matching true and false calls.
        if (prdMode != 1002 && prdMode != 1003
                && prdDetailDataManager.isOnOffConversionMode() && prdDetailCallback != null) {
            prdDetailCallback.isStickyHeaderView(false);
        }
    }

    @Override
    public boolean isStickyHeader(int position) {
        // Only the tab row sticks; each item's getItemId() is compared with PRD_TAB.
        return prdDetailModuleList.get(position).getItemId() == PRD_TAB;
    }

    /** 타이머 해제 */
    public void releaseTimer() {
        // Stops every tracked timer and then forgets them. A holder registers again when it is
        // created in onCreateViewHolder or bound again in onBindViewHolder.
        if (timerList != null && timerList.size() > 0) {
            for (TimerTask2 timerTask : timerList) {
                timerTask.stop();
            }
            timerList.clear();
        }
    }

    /** 모듈 삭제 */
    public void removeAllItemByType(int removeItemType) {
        // Collects matching items first and removes them afterwards, so indices do not shift
        // during the scan; only the backing list changes and no notify call is made here.
        int total = getItemCount();
        List<ModuleItem> removeItem = new ArrayList<>();
        for (int pos = 0; pos < total; pos++) {
            ModuleItem moduleItem = prdDetailModuleList.get(pos);
            if (removeItemType == moduleItem.intValue()) {
                removeItem.add(moduleItem);
            }
        }
        prdDetailModuleList.removeAll(removeItem);
    }

    /**
     * Removes only the first item of the type and returns its former index, or -1 when absent; as
     * above, no notify call is made here.
     */
    public int removeItemByType(int removeItemType) {
        int pos = getPosition(removeItemType);
        if (-1 != pos) {
            prdDetailModuleList.remove(pos);
        }
        return pos;
    }

    /** 상품 정보가 없을 때의 모듈 리스트 */
    private void initNullModule() {
        // Fallback list for a missing product: a null module followed by the footer, two items in
        // all.
        prdDetailModuleList.clear();
        prdDetailModuleList.add(new ModuleItem(PRD_NULL));
        prdDetailModuleList.add(new ModuleItem(PRD_FOOTER));
    }

    /**
     * 기본 모듈 리스트 (처음 나타나는 순서로 정렬)
     */
    private void initModules() {
        // Rebuilds from scratch in display order; getPrdDetail() and its prd are dereferenced, so
        // callers other than setData must ensure both are non-null.
        prdDetailModuleList.clear();
        //상품 상세 조회 부분
        //상품정보
        ProductDetail productDetail = prdDetailDataManager.getPrdDetail();
        final Prd prd = productDetail.prd;
        //상태정보
        final boolean isAlcohol = prdDetailDataManager.isAlcohol;
        final boolean isPrdType02 = "02".equals(prd.prdTpSctCd);
        final boolean ospcPrd = prdDetailDataManager.isOspcPrd();
        final PrdDtlPromInfo prdDtlPromInfo = prdDetailDataManager.getPrdDtlPromInfo();

        // True only when the first discount item exists and its isBradaRo() returns true; later
        // items are not inspected.
        final boolean isBradaRoProduct = prdDtlPromInfo != null && prdDetailDataManager.getPrdDtlPromInfo().getPrdDscntItemList() != null &&
                !prdDetailDataManager.getPrdDtlPromInfo().getPrdDscntItemList().isEmpty() && prdDetailDataManager.getPrdDtlPromInfo().getPrdDscntItemList().get(0) != null
                && ((PrdDscntItem) prdDetailDataManager.getPrdDtlPromInfo().getPrdDscntItemList().get(0)).isBradaRo();

        // Advertisement shows only when the group-buy deal type is neither 01 nor 02, the mode is
        // neither 1003 nor 1004, isMgYn is false and isExclBrndYn is false; qckPayInfo must be
        // non-null.
        final boolean showAdvertisement = !"01".equalsIgnoreCase(prdDetailDataManager.getGroupBuyDealType()) && !"02".equalsIgnoreCase(prdDetailDataManager.getGroupBuyDealType()) &&
                prdMode != 1004 && prdMode != 1003
                && !isMgYn() && !productDetail.qckPayInfo.isExclBrndYn();// 상품 광고가 나와야 하는 상태인지 체크

        //상품상세조회 부분 or 행사정보 조회 부분
        final boolean hasBrand = prd.brndLogoInfo != null && prd.brndNm != null && prd.brndNmGlbl != null;
        // All six conditions must hold; a deal type code of 02 blocks this and also always adds
        // PRD_NEW_LOTTERY_TIME_SALE below, since showGroupBradaRo needs code 01.
        final boolean showBradaRo = prdMode != 1003
                && prdMode != 1004
                && !"02".equalsIgnoreCase(prdDetailDataManager.getDealTypeCode())
                && !isPrdType02
                && !ospcPrd
                && isBradaRoProduct;

        final boolean showGroupBradaRo = "01".equalsIgnoreCase(prdDetailDataManager.getDealTypeCode())
                && prdDetailDataManager.isGroupBuyUse();
        // Both flags need deal type code 01 and can be true together, in which case
        // PRD_TAB_GROUP_BUY is followed by PRD_GROUP_TIME_SALE and EMPTY_SPACE_20.
        final boolean showLotteryBradaRo = "01".equalsIgnoreCase(prdDetailDataManager.getDealTypeCode())
                && prdDetailDataManager.getTabSelectedGroup();

        final boolean isPrdOptYn = "Y".equalsIgnoreCase(prd.getPrdOptYn());
        // Example: a product with prdOptYn N in mode 1003 gets the option row unless it is
        // alcohol, and mode 1004 gets it in every case.
        final boolean showOption = isPrdOptYn
                || (prdMode == 1003 && !isAlcohol)
                || prdMode == 1004;

        // Example trace: mode 1001, prdOptYn Y, no promo info, deal and group-buy types neither 01
        // nor 02, isMgYn false, isExclBrndYn false, no max-benefit flag, no free gift and no brand
        // gives NAME_IMAGE, NAME, PRICE_NEW, OPTION, ADVERTISEMENT, TAB, CONTENTS, FOOTER,
        // EMPTY_SPACE_50.
        prdDetailModuleList.add(new ModuleItem(PRD_02_NAME_IMAGE));
        if (showBradaRo) {
            prdDetailModuleList.add(new ModuleItem(PRD_02_TIME_SALE));
        }

        if (showGroupBradaRo) {
            prdDetailModuleList.add(new ModuleItem(PRD_TAB_GROUP_BUY));
        } else if ("02".equalsIgnoreCase(prdDetailDataManager.getDealTypeCode())) {
            prdDetailModuleList.add(new ModuleItem(PRD_NEW_LOTTERY_TIME_SALE));
        }
        if (showLotteryBradaRo) {
            prdDetailModuleList.add(new ModuleItem(PRD_GROUP_TIME_SALE));
            prdDetailModuleList.add(new ModuleItem(EMPTY_SPACE_20));
        }
        /*타이틀*/
        prdDetailModuleList.add(new ModuleItem(PRD_02_NAME));
        //최신 가격 노출 부분
        prdDetailModuleList.add(new ModuleItem(PRD_04_PRICE_NEW));
        if (showOption) {
            //옵션 부분
            prdDetailModuleList.add(new ModuleItem(PRD_03_OPTION));
        }

        if(prd.isMaxFvrPrcExpYn()) {
            prdDetailModuleList.add(new ModuleItem(PRD_05_MAX_BENEFIT));
        }

        // When promo info exists, its prdDtlProm is dereferenced and must be non-null;
        // prdDtlDscntInfo alone then decides.
        if(prdDtlPromInfo != null && prdDetailDataManager.getPrdDtlPromInfo().prdDtlProm.prdDtlDscntInfo != null) {
            prdDetailModuleList.add(new ModuleItem(PRD_06_INSTALLMENT_BENEFIT));
        }

        if(showAdvertisement) {
            prdDetailModuleList.add(new ModuleItem(PRD_07_ADVERTISEMENT));
        }

        // Free gift needs lottery benefit use, a non-empty brand GWP list and a mode other than
        // 1003 or 1004; when no advertisement precedes it, a gray 10 spacer is inserted first.
        if(prdMode != 1003 && prdMode != 1004 && prdDetailDataManager.getLotteryBenefitUseYn() && !prdDetailDataManager.getBrandGwpEventList().isEmpty()) {
            if(!showAdvertisement) {
                prdDetailModuleList.add(new ModuleItem(EMPTY_SPACE_10_GRAY));
            }
            prdDetailModuleList.add(new ModuleItem(PRD_07_FREE_GIFT));
        }
        // Group-buy deal type 01 adds the group info row and 02 the lottery info row; any other
        // value adds neither.
        if ("01".equalsIgnoreCase(prdDetailDataManager.getGroupBuyDealType())) {
            prdDetailModuleList.add(new ModuleItem(PRD_06_GROUP_INFO));
        } else if ("02".equalsIgnoreCase(prdDetailDataManager.getGroupBuyDealType())) {
            prdDetailModuleList.add(new ModuleItem(PRD_06_LOTTERY_INFO));
        }

        // hasBrand needs brand logo info, brand name and global brand name all non-null.
        if (hasBrand) {
            //브랜드 영역
            prdDetailModuleList.add(new ModuleItem(PRD_08_BRAND_SHOP));
        }

        // The tab row, its content slot, the footer and the spacer end every full list, so
        // getPosition(PRD_TAB) and getPosition(PRD_CONTENTS) succeed right after a rebuild, and
        // the tab precedes the slot that onReceiveValue swaps.
        prdDetailModuleList.add(new ModuleItem(PRD_TAB));
        prdDetailModuleList.add(new ModuleItem(PRD_CONTENTS));
        prdDetailModuleList.add(new ModuleItem(PRD_FOOTER));
        prdDetailModuleList.add(new ModuleItem(EMPTY_SPACE_50));
    }

    /**
     * Returns false when no login session exists, otherwise the session's isMgMember().
     */
    public static boolean isMgYn() {
        if (LotteApplication.getInstance().getLoginSession() != null) {
            return LotteApplication.getInstance().getLoginSession().isMgMember();
        }
        return false;
    }

    /**
     * Swaps in the new manager without rebuilding the list, so the item types stay as they were;
     * listeners refresh first, then every position is notified with the refresh payload.
     */
    public void updateData(PrdDetailDataManager prdDetailDataManager, RecyclerView.LayoutManager lm) {
        this.prdDetailDataManager = prdDetailDataManager;
        for (RefreshListener listener : refreshListeners) {
            listener.onRefresh();
        }
        notifyItemRangeChanged(0, getItemCount(), "refresh");
    }

    /**
     * Stores the discount on the manager before notifying, so the price holder reads the new value
     * when rebound.
     */
    public void refreshPriceItem(PcsDiscountEvent discountRate) {
        prdDetailDataManager.pcsDiscountRate = discountRate;
        notifyItemChanged(getPosition(PRD_04_PRICE_NEW), "pcsRefresh");
    }

    /**
     * The free gift row is refreshed only under differential pricing, while the installment row is
     * notified in every case.
     */
    public void pcsDiscountRefresh() {
        if (isDifferentialPrice()) {
            notifyItemChanged(getPosition(PRD_07_FREE_GIFT), "pcsRefresh");
        }
        notifyItemChanged(getPosition(PRD_06_INSTALLMENT_BENEFIT), "pcsRefresh");
    }

    /**
     * Same pattern: set the flag on the manager, then rebind the image row with the payload.
     */
    public void refreshImageCalculator(boolean isOpen) {
        prdDetailDataManager.isPcsCalculator = isOpen;
        notifyItemChanged(getPosition(PRD_02_NAME_IMAGE), "pcsRefresh");
    }

    public void gdncPkgWebview() {
        notifyItemChanged(getPosition(PRD_CONTENTS), "changePkgPrdInfo");
    }

    public void gdncPkgOptionWebview() {
        notifyItemChanged(getPosition(PRD_CONTENTS), "changePkgPrdOptInfo");
    }

    /**
     * Looks up the first item of the given type despite the parameter name; returns early when the
     * type is absent, and the size check is a second bound on the found index.
     */
    public void refresh(int payLoad) {
        final int pos = getPosition(payLoad);
        if (pos < 0) {
            return;
        }
        if (getItemCount() <= pos) {
            return;
        }
        notifyItemChanged(pos, "refresh");
    }

    public void keepingPriceItem() {
        notifyItemChanged(getPosition(PRD_04_PRICE_NEW), "refresh");
    }

    /** 리스트를 다 배정해주는 부분 */
    public void setData(PrdDetailDataManager prdDetailDataManager) {
        // Replaces the manager and picks the list shape: the two-item null layout when the detail
        // or its prd is missing, the full module list otherwise; notifyDataSetChanged covers a
        // structure that may differ entirely.
        this.prdDetailDataManager = prdDetailDataManager;
        ProductDetail prdDetail = prdDetailDataManager.getPrdDetail();
        Prd prd = prdDetail != null ? prdDetail.prd : null;

        if (prdDetail == null || prd == null) {
            initNullModule();
        } else {
            initModules();
        }
        notifyDataSetChanged();
    }

    /**
     * Read by pcsDiscountRefresh and at LotteryPriceHolder creation; prdDetailDataManager must be
     * set.
     */
    public boolean isDifferentialPrice() {
        // Inside the second group, && binds before ||. Modes 1001 or 1002 qualify when the
        // group-buy deal type is neither 01 nor 02, or when the language is Korean. For example,
        // deal type 01 in mode 1001 is true only for Korean.
        return ((prdMode == 1001 || prdMode == 1002) && (!"01".equalsIgnoreCase(prdDetailDataManager.getGroupBuyDealType()) && !"02".equalsIgnoreCase(prdDetailDataManager.getGroupBuyDealType()) || LotteApplication.currentLanguage.isKorea()));
    }
    /**
     * Stops and forgets all timers before rebuilding, so holders from the old list leave none
     * running; unlike setData it reuses the current manager.
     */
    public void resetModule() {
        releaseTimer();
        initModules();
        notifyDataSetChanged();
    }


    public void resizeWebview() {
        notifyItemChanged(getPosition(PRD_CONTENTS), "resize");
    }

    public void updatePromInfo() {
        for (RefreshListener listener : refreshListeners) {
            listener.onRefresh();
        }
        // Positions 1, 2 and 3 are notified whatever types they hold; in the initModules example
        // trace these are NAME, PRICE_NEW and OPTION, but a time-sale row would shift them.
        notifyItemRangeChanged(1, 3, "refresh");
    }



    public void clear() {
        // Releases each collected holder, logging and moving on after any exception so one failing
        // holder does not stop the rest; the collection itself is kept.
        for (SimpleRecyclerViewHolder holder : simpleRecyclerViewHolders) {
            try {
                holder.release();
            } catch (Exception e) {
                AppLogger.log(e.getMessage());
            }
        }
    }

    /** 탭 변경에 따른 하단 컨텐츠 교체 */
    @Override
    public void onReceiveValue(Integer prdType) {
        // tabIndex starts at 0 and is updated when the scan meets PRD_TAB; since initModules puts
        // the tab before the content slot, the tab is seen before the loop breaks.
        int layoutIndex = -1, tabIndex = 0;
        for (int pos = 0; pos < prdDetailModuleList.size(); pos++) {
            if (prdDetailModuleList.get(pos).getItemId() == PRD_TAB) {
                tabIndex = pos;
            }

            // Each branch replaces the first slot holding one of the other two contents; if the
            // requested content already fills the slot nothing matches and layoutIndex stays -1.
            // Contents and Q&A get new ModuleItems, while the review branch reuses the shared
            // item.
            if (prdType == PRD_CONTENTS && (prdDetailModuleList.get(pos).getItemId() == PRD_REVIEW_HEADER || prdDetailModuleList.get(pos).getItemId() == PRD_QNA_HEADER)) {
                tabSelectType = PRD_CONTENTS;
                prdDetailModuleList.set(pos, new ModuleItem(PRD_CONTENTS));
                layoutIndex = pos;
                break;
            } else if (prdType == PRD_REVIEW_HEADER && (prdDetailModuleList.get(pos).getItemId() == PRD_CONTENTS || prdDetailModuleList.get(pos).getItemId() == PRD_QNA_HEADER)) {
                tabSelectType = PRD_REVIEW_HEADER;
                prdDetailModuleList.set(pos, PRD_REVIEW_HEADER_ITEM);
                layoutIndex = pos;
                break;
            } else if (prdType == PRD_QNA_HEADER && (prdDetailModuleList.get(pos).getItemId() == PRD_CONTENTS || prdDetailModuleList.get(pos).getItemId() == PRD_REVIEW_HEADER)) {
                tabSelectType = PRD_QNA_HEADER;
                prdDetailModuleList.set(pos, new ModuleItem(PRD_QNA_HEADER));
                layoutIndex = pos;
                break;
            }
        }

        // The scroll request is made on every call, even when nothing was swapped.
        prdDetailCallback.scrollBy(tabIndex);
        // Both the swapped slot and the tab row are rebound, so the tab reflects the new
        // tabSelectType.
        if (layoutIndex != -1) {
            // 탭 선택시 하단컨텐츠 변경.
            notifyItemChanged(layoutIndex);
            notifyItemChanged(tabIndex);
        }
    }

    public void tabMoveReview() {
        int tabIndex = getPosition(PRD_TAB);
        // Switches to the review tab without scrolling; tabSelectType becomes PRD_REVIEW_HEADER
        // before the scan, even if no slot is swapped.
        tabSelectType = PRD_REVIEW_HEADER;

        for (int pos = 0; pos < prdDetailModuleList.size(); pos++) {
            //상세정보 / 후기
            if (prdDetailModuleList.get(pos).getItemId() == PRD_CONTENTS || prdDetailModuleList.get(pos).getItemId() == PRD_QNA_HEADER) {
                tabSelectType = PRD_REVIEW_HEADER;
                // The tab and the slot are notified only when a swap happened; if the review item
                // already fills the slot, neither is rebound.
                prdDetailModuleList.set(pos, PRD_REVIEW_HEADER_ITEM);
                // 탭 선택시 하단컨텐츠 변경.
                int layoutIndex = pos;
                notifyItemChanged(tabIndex);
                notifyItemChanged(layoutIndex);
                break;
            }
        }
    }
}
