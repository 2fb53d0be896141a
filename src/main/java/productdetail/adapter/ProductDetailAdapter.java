/*
 * Drives a RecyclerView product detail screen from a PrdDetailDataManager. bindData builds an
 * ordered list of PrdItem section markers. Each item's intValue is also its view type:
 * onCreateViewHolder maps it through ProductSection.fromValue to a holder, and bindItem routes
 * each holder to its own bind method with the shared data manager. The row right after the tab is
 * a switchable slot that onSectionSelected and moveToReviewHeader swap between contents, the
 * shared review item and a QnA item. Most public refresh methods find a section by id and send a
 * string payload through notifyItemChanged to that row's holder. Created holders are kept in three
 * lists so option changes, resets and clearing can reach them later.
 */
package productdetail.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.util.ListEventHelper;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDscntItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail;

import app.common.base.RecycleAwareAdapter;
import app.filter.model.ProductSection;
import app.productdetail.BannerViewHolder;
import app.productdetail.CountdownViewHolder;
import app.productholder.BasePrdDetailHolder;
import app.productholder.BindingAnimHolder;
import app.productholder.BrandViewHolder;
import app.productholder.DividerViewHolder;
import app.productholder.GlideViewHolder;
import app.productholder.MaxBenefitViewHolder;
import app.productholder.PrdEmptyViewHolder;
import app.productholder.PrdOptionViewHolder;
import app.productholder.PrdOptionViewHolder2;
import app.productholder.ProductDetailHeaderViewHolder;
import app.productholder.ProductDetailViewHolder;
import app.productholder.ProductInfoViewHolder;
import app.productholder.ProductTabViewHolder;
import app.productholder.TodayBenefitHolder;
import app.res.ColorRes;
import app.ui.holder.DividerHolder;
import app.ui.text.GwpGiftViewHolder;
import app.binding.SectionListBinding;
import android.view.LayoutInflater;
import pcs.PcsDiscountEvent;
import productdetail.ProductDetailViewModel;
import productdetail.info.PrdItemListViewHolder;
import productreview.ReviewListViewHolder;
import productview.Refreshable;
import qna.ui.PrdQnaViewHolder;
import app.detail.ProductTabCallback;
import app.listener.BannerClickListener;
import app.listener.OptionChangeListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements StickyHeaders so the PRD_TAB row pins at the top. Implements ProductTabCallback
 * because the tab holder is created with this adapter and reports tab taps back through
 * onSectionSelected.
 */
public class ProductDetailAdapter extends RecycleAwareAdapter
        implements StickyHeaders, StickyHeaders.ViewSetup,ProductTabCallback {

    /**
     * Item for the review section; its id is the PRD_REVIEW_HEADER value. Its reset only delegates
     * to ResettableItem.reset, which runs PrdItem's reset and then clears resetFlag.
     */
    public class ReviewHeaderItem extends ResettableItem {

        public ReviewHeaderItem(int value) {
            super(value);
        }

        @Override
        public void reset() {
            super.reset();
        }
    }

    /**
     * PrdItem with a resetFlag that reset clears after the base reset has run.
     */
    class ResettableItem extends PrdItem {
        public boolean resetFlag = false;

        public ResettableItem(int itemId) {
            super(itemId);
        }

        @Override
        public void reset() {
            super.reset();
            this.resetFlag = false;
        }
    }

    /**
     * Tag passed to Logger for the bind and sticky-header log lines.
     */
    private static final String TAG = "c";

    private PrdDetailDataManager dataManager;

    /**
     * Raw list whose element positions are the adapter positions. Every element is cast to PrdItem
     * when read, so only PrdItem instances may be added.
     */
    private List items = new ArrayList();

    /**
     * This is the single review item. It is passed to the review list, tab and contents holders,
     * and it is the only object that items.indexOf(reviewHeaderItem) can find. It enters the list
     * through onSectionSelected and moveToReviewHeader.
     */
    private final ReviewHeaderItem reviewHeaderItem =
            new ReviewHeaderItem(ProductSection.PRD_REVIEW_HEADER.getValue());
    /**
     * Holders registered in onCreateViewHolder by the interface they implement; one holder can sit
     * in several of these lists. Only recycleHolders empties refreshableHolders, and it clears
     * that list alone.
     */
    private ArrayList refreshableHolders = new ArrayList<>();
    private ArrayList updatableHolders = new ArrayList<>();
    private ArrayList disposableHolders = new ArrayList<>();

    private ProductDetailViewModel dataHolder;
    private BannerClickListener listener;
    /**
     * Compared against 1001, 1003 and 1004 to decide which sections buildItems adds. It is also
     * passed to most holder factories and to bindTabs.
     */
    private int mode = 0;

    /**
     * Id of the section currently shown in the slot after the tab. It is passed to bindTabs and
     * starts at 0 until a section is chosen.
     */
    public  int selectedItemId = 0;
    private final ResettableItem contentsItem =
            new ResettableItem(ProductSection.PRD_CONTENTS.getValue());
    /**
     * Passed only to ReviewListViewHolder.create.
     */
    private PublishSubject subject;
    private CompositeDisposable disposables;

    private LifecycleOwner lifecycleOwner;
    /**
     * Unboxed into bindItem's boolean parameter on every bind, so setAlcoholFlag must not be given
     * null.
     */
    private Boolean alcoholFlag = false;

    /**
     * Returns false when the application has no login session; otherwise it returns the session's
     * isMgMember value. buildItems uses it to hide the advertisement row for such members.
     */
    public static boolean isMgMemberLoggedIn() {
        boolean isMGYN = false;
        if (LotteApplication.getInstance().getLoginSession() != null) {
            isMGYN = LotteApplication.getInstance().getLoginSession().isMgMember();
        }
        return isMGYN;
    }
    /**
     * Constructor.
     */
    public ProductDetailAdapter(int mode,
                                ProductDetailViewModel dataHolder, BannerClickListener listener,
                                PublishSubject subject, CompositeDisposable disposables,
                                LifecycleOwner lifeOwner) {
        // Only stores collaborators. items stays empty, so getItemCount returns 0 until bindData
        // supplies the data manager that binding and the sticky callbacks read.
        this.dataHolder = dataHolder;
        this.listener = listener;
        this.mode = mode;
        this.subject = subject;
        this.disposables = disposables;
        this.lifecycleOwner = lifeOwner;
    }

    /**
     * Marks the shared review item for refresh before the payload goes out, so the review holder
     * sees the flag when it handles "replaceReviews".
     */
    public void refreshReviews() {
        reviewHeaderItem.needRefresh();
        int payloadPos = indexOfItem(ProductSection.PRD_REVIEW_HEADER.getValue());
        notifyItemChanged(payloadPos,"replaceReviews");
    }

    /**
     * Changes only the shared item's state and sends no notification, so the effect shows at the
     * review row's next bind.
     */
    public void resetReviews() {
        reviewHeaderItem.reset();
        reviewHeaderItem.needBindOrRefresh();
    }

    public void resetQnas() {
        int payloadPos = indexOfItem(ProductSection.PRD_QNA_HEADER.getValue());
        notifyItemChanged(payloadPos, "reset_query");
    }

    public void refreshContents(){
        int payloadPos = indexOfItem(ProductSection.PRD_CONTENTS.getValue());
        notifyItemChanged(payloadPos, "resize");
    }

    /**
     * Builds the full section list only when both the detail and its prd are present. Otherwise it
     * builds the two-row PRD_NULL plus PRD_FOOTER list. A full data-set change is needed because
     * the list is rebuilt from scratch.
     */
    public void bindData(PrdDetailDataManager dataManger) {
        this.dataManager = dataManger;
        ProductDetail prdDetail = this.dataManager.getPrdDetail();
        Prd prd = prdDetail != null ? prdDetail.prd : null;
        if(prdDetail != null && prd != null) {
            buildItems();
        } else {
            buildEmptyItems();
        }
        notifyDataSetChanged();
    }

    public void setAlcoholFlag(Boolean alcoholFlag) {
        this.alcoholFlag = alcoholFlag;
    }

    public void show2ndOptionReviews() {
        reviewHeaderItem.needRefresh();
        int payloadPos = indexOfItem(ProductSection.PRD_REVIEW_HEADER.getValue());
        notifyItemChanged(payloadPos,"show2ndOption");
    }

    /**
     * Looks up the tab position before the scan. It then replaces the first contents or QnA row
     * with the shared review item and notifies both the tab, so its selection follows
     * selectedItemId, and the swapped slot. If neither row exists, for example because reviews are
     * already shown, selectedItemId is still set to reviews but nothing is notified.
     */
    public void moveToReviewHeader() {
        int tabPosition = indexOfItem(ProductSection.PRD_TAB.getValue());
        int holderPosition;
        selectedItemId = ProductSection.PRD_REVIEW_HEADER.getValue();
        for (holderPosition = 0; holderPosition < items.size(); holderPosition++) {
            if (((PrdItem)items.get(holderPosition)).getItemId() == ProductSection.PRD_CONTENTS.getValue() ||
                    ((PrdItem) items.get(holderPosition)).getItemId() == ProductSection.PRD_QNA_HEADER.getValue()) {
                selectedItemId = ProductSection.PRD_REVIEW_HEADER.getValue();
                items.set(holderPosition, reviewHeaderItem);
                notifyItemChanged(tabPosition);
                notifyItemChanged(holderPosition);
                return;
            }
        }
    }

    /**
     * Swaps the data manager without rebuilding items, so the set of sections stays as bindData
     * left it. Option listeners update first, then every row gets the "refresh" payload.
     */
    public void refreshWithData(PrdDetailDataManager dataManager, RecyclerView.LayoutManager layoutManager) {
        this.dataManager = dataManager;
        for (OptionChangeListener holder : (ArrayList<OptionChangeListener>) updatableHolders) {
            holder.onOptionChanged();
        }
        notifyItemRangeChanged(0, getItemCount(),"refresh");
    }


    public void refreshContentsItem() {
        refreshItem(ProductSection.PRD_CONTENTS.getValue());
    }

    /**
     * Updates option listeners, then re-notifies only positions 1 through 3, a range start of 1
     * and a count of 3, with "refresh".
     */
    public void refreshAllHolders() {
        for (OptionChangeListener holder : (ArrayList<OptionChangeListener>) updatableHolders) {
            holder.onOptionChanged();
        }
        notifyItemRangeChanged(1, 3,"refresh");
    }

    public void refreshRecommend() {
        int payloadPos = indexOfItem(ProductSection.PRD_CONTENTS.getValue());
        notifyItemChanged(payloadPos, "recommendRefresh");
    }

    public void refreshReviewHeaderItem() {
        refreshItem(ProductSection.PRD_REVIEW_HEADER.getValue());
    }

    /**
     * Like the other QnA payload methods, sends its string to the first row with the QnA id. That
     * row exists only after QnA has been selected in the slot.
     */
    public void viewLessQnas() {
        int payloadPos = indexOfItem(ProductSection.PRD_QNA_HEADER.getValue());
        notifyItemChanged(payloadPos,"viewLessQnas");
    }

    /**
     * Each review payload method marks the shared review item for refresh first, so the holder can
     * tell that the notification concerns reviews.
     */
    public void viewLessReviews() {
        reviewHeaderItem.needRefresh();
        int payloadPos = indexOfItem(ProductSection.PRD_REVIEW_HEADER.getValue());
        notifyItemChanged(payloadPos,"viewLessReviews");
    }

    /**
     * Tapping a tab replaces the slot row after the tab with the requested section. Example with
     * no optional rows: NAME_IMAGE 0, NAME 1, PRICE_NEW 2, TAB 3, CONTENTS 4, FOOTER 5,
     * EMPTY_SPACE_50 6. Selecting reviews records tabPosition 3 at i=3, matches CONTENTS at i=4,
     * stores reviewHeaderItem there, and notifies rows 4 and 3.
     */
    @Override
    public void onSectionSelected(Integer type) {

        int holderPosition;
        int tabPosition = 0;
        for (holderPosition = 0; holderPosition < items.size(); holderPosition++) {
            // The tab row comes before the slot in buildItems, so tabPosition is set before the
            // loop breaks. With no tab, it stays 0.
            if (((PrdItem)items.get(holderPosition)).getItemId() == ProductSection.PRD_TAB.getValue()) {
                tabPosition = holderPosition;
            }
            /**
             * prd_contents
             */
            if(type == ProductSection.PRD_CONTENTS.getValue()) {
                if (((PrdItem) items.get(holderPosition)).getItemId() ==
                        ProductSection.PRD_REVIEW_HEADER.getValue() ||
                        ((PrdItem) items.get(holderPosition)).getItemId() ==
                        ProductSection.PRD_QNA_HEADER.getValue()) {
                    // Contents and QnA get a fresh PrdItem on each switch, while reviews always
                    // reuse reviewHeaderItem, so review state survives switching away and back.
                    items.set(holderPosition, new PrdItem(ProductSection.PRD_CONTENTS.getValue()));
                    selectedItemId = ProductSection.PRD_CONTENTS.getValue();
                    break;
                }
            }
            /**
             * prd_review_header
             */
            else if(type == ProductSection.PRD_REVIEW_HEADER.getValue()) {
                if (((PrdItem) items.get(holderPosition)).getItemId() ==
                        ProductSection.PRD_CONTENTS.getValue()  ||
                        ((PrdItem)items.get(holderPosition)).getItemId() ==
                        ProductSection.PRD_QNA_HEADER.getValue()) {
                    selectedItemId = ProductSection.PRD_REVIEW_HEADER.getValue();
                    items.set(holderPosition, reviewHeaderItem);
                    break;
                }
            }
            /**
             * prd_qna_header
             */
            else if(type == ProductSection.PRD_QNA_HEADER.getValue()) {
                if (((PrdItem)items.get(holderPosition)).getItemId() ==
                        ProductSection.PRD_CONTENTS.getValue()  ||
                        ((PrdItem)items.get(holderPosition)).getItemId() ==
                        ProductSection.PRD_REVIEW_HEADER.getValue()) {
                    items.set(holderPosition, new PrdItem(ProductSection.PRD_QNA_HEADER.getValue()));
                    selectedItemId = ProductSection.PRD_QNA_HEADER.getValue();
                    break;
                }
            }
        }
        // 교체할 항목이 없으면 -1
        if (holderPosition == items.size()) {
            holderPosition = -1;
        }
        // Called even when nothing was replaced, for example when the requested section is already
        // showing. Only the notifications depend on a replacement.
        listener.onTabPositionChanged(tabPosition);
        if (holderPosition != -1)
        {
            notifyItemChanged(holderPosition);
            notifyItemChanged(tabPosition);
        }
    }

    public void appendQnas() {
        int holderPosition = indexOfItem(ProductSection.PRD_QNA_HEADER.getValue());
        notifyItemChanged(holderPosition, "appendQnas");
    }

    /**
     * 상품평 더보기
     */
    public void reviewMore() {
        reviewHeaderItem.needRefresh();
        int payloadPos = indexOfItem(ProductSection.PRD_REVIEW_HEADER.getValue());
        notifyItemChanged(payloadPos,"review_more");
    }

    /**
     * Calls clearBinding2 on every holder registered as a GlideViewHolder. Each holder's exception
     * is logged and caught so one failure does not stop the rest. The list itself is kept.
     */
    public void clear() {
        for (GlideViewHolder holder : (ArrayList<GlideViewHolder>)disposableHolders) {
            try {
                holder.clearBinding2();
            }catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }
    }

    /**
     * Hide Popup
     * */
    public void hidePopup() {
        // Runs only when the shared review item is currently in the list, so the "hide_popup"
        // payload is never aimed at a missing review row.
        if (items.indexOf(reviewHeaderItem) > -1) {
            reviewHeaderItem.needRefresh();
            int payloadPos = indexOfItem(ProductSection.PRD_REVIEW_HEADER.getValue());
            notifyItemChanged(payloadPos,"hide_popup");
        }
    }

    public void clearQnas() {
        int payloadPos = indexOfItem(ProductSection.PRD_QNA_HEADER.getValue());
        notifyItemChanged(payloadPos, "clearQnas");
    }

    public void clearReviews() {
        reviewHeaderItem.needRefresh();
        int payloadPos = indexOfItem(ProductSection.PRD_REVIEW_HEADER.getValue());
        notifyItemChanged(payloadPos,"clearReviews");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the item's intValue, the same ProductSection value that onCreateViewHolder's switch
     * reads back with fromValue.
     */
    @Override
    public int getItemViewType(int position) {
        return ((PrdItem) items.get(position)).intValue();
    }

    public void changePkgPrdOptInfo() {
        int payloadPos = indexOfItem(ProductSection.PRD_CONTENTS.getValue());
        notifyItemChanged(payloadPos,"changePkgPrdOptInfo");
    }

    /**
     * Only the PRD_TAB row pins. buildEmptyItems adds no tab, so the empty layout has no sticky
     * header.
     */
    @Override
    public boolean isStickyHeader(int position) {
        if (((PrdItem)items.get(position)).getItemId() ==
                ProductSection.PRD_TAB.getValue()) {
            return true;
        }
        return false;
    }

    public void changePkgPrdInfo() {
        int payloadPos = indexOfItem(ProductSection.PRD_CONTENTS.getValue());
        notifyItemChanged(payloadPos,"changePkgPrdInfo");
    }

    /**
     * Scans from the end and returns the last row whose intValue equals itemId, or -1 if none
     * matches.
     */
    public int lastIndexOfItem(int itemId) {
        for (int i = getItemCount() - 1; i >= 0; i--) {
            if (itemId == ((PrdItem)items.get(i)).intValue()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first row whose intValue equals itemId, or -1 if none matches. refreshItem
     * checks for -1; most payload methods pass the result straight to notifyItemChanged.
     */
    public int indexOfItem(int itemId) {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (itemId == ((PrdItem) items.get(i)).intValue()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logger.log(TAG, "pos:" + position + ", holder:" + holder.getClass().getSimpleName());
        // Casts to BindingAnimHolder, so every holder bound through this overload must be one. The
        // shared empty payload list asks for a full bind.
        bindItem((BindingAnimHolder)holder, position, emptyPayloads, alcoholFlag);
    }

    /**
     * One shared list passed as "no payloads"; holders must not add to it, or every full bind
     * through this overload would see those entries.
     */
    public static final ArrayList emptyPayloads = new ArrayList();

    /**
     * The instanceof checks run in order, so a holder matching several types gets only the first
     * matching branch. Base detail holders receive the item's subIndex instead of the adapter
     * position. The review, tab and contents holders all receive the same reviewHeaderItem.
     * Anything else falls back to BindingAnimHolder.bindData.
     */
    private void bindItem(BindingAnimHolder holder, int position,
                          List payloads, boolean alcoholFlag) {
        if (holder instanceof BasePrdDetailHolder) {
            int sectionValue = ((PrdItem) this.items.get(position)).subIndex;
            ((BasePrdDetailHolder)holder).bindPosition(this.dataManager, sectionValue, payloads);
        } else if (holder instanceof PrdOptionViewHolder2) {
            PrdItem item = (PrdItem) this.items.get(position);
            ((PrdOptionViewHolder2)holder).bindOption(this.dataManager, item, payloads);
        } else if (holder instanceof ReviewListViewHolder) {
            ReviewListViewHolder reviewListViewHolder = (ReviewListViewHolder)holder;
            reviewListViewHolder.bindReviews(this.dataManager, reviewHeaderItem, payloads);
        } else if (holder instanceof ProductTabViewHolder) { /** TAB **/
            ((ProductTabViewHolder)holder).
                    bindTabs(this.dataManager, reviewHeaderItem, payloads, this.mode, selectedItemId, alcoholFlag);
        } else if (holder instanceof PrdItemListViewHolder) { /** prd_contents **/
            PrdItemListViewHolder prdItemListViewHolder = (PrdItemListViewHolder)holder;
            prdItemListViewHolder.bindItems(this.dataManager, reviewHeaderItem, payloads , this.mode);
        } else if(holder instanceof GwpGiftViewHolder){
            ((GwpGiftViewHolder)holder).bindData(this.dataManager, payloads);
        } else {
            holder.bindData(this.dataManager, payloads);
        }
    }

    /**
     * Requires a data manager whose detail and prd are non-null, which bindData checks. When mode
     * is neither 1003 nor 1004, it also reads prdDetail.qckPayInfo (unless the member check
     * short-circuits) and getBrandGwpEventList. It reads prdDtlPromInfo.prdDtlProm whenever promo
     * info exists. Rows are appended top to bottom, and the flags computed first decide which
     * optional rows appear.
     */
    private void buildItems() {
        items.clear();
        ProductDetail prdDetail = dataManager.getPrdDetail();
        Prd prd = prdDetail.prd;

        boolean isAlcohol = dataManager.isAlcohol;
        // isPackage is true only when prdTpSctCd equals "02". That excludes the time-sale row and
        // is shown in the log.
        boolean isPackage = "02".equals(prd.prdTpSctCd);
        boolean bOspcPrd = dataManager.isOspcPrd();
        String authText = prd.adltPrdYn;
        // 타임세일 여부
        PrdDtlPromInfo prdDtlPromInfo = dataManager.getPrdDtlPromInfo();
        // A time sale requires a non-empty discount list whose first entry is non-null and reports
        // isBradaRo. Only the first entry is examined.
        boolean mIsBradaRo = prdDtlPromInfo != null && dataManager.getPrdDtlPromInfo().getPrdDscntItemList() != null
                && !dataManager.getPrdDtlPromInfo().getPrdDscntItemList().isEmpty()
                && dataManager.getPrdDtlPromInfo().getPrdDscntItemList().get(0) != null &&
                dataManager.getPrdDtlPromInfo().getPrdDscntItemList().get(0).isBradaRo();
        // 광고 배너
        boolean isAdvertisement = false;
        // The ad row needs a mode other than 1003 and 1004, a user for whom isMgMemberLoggedIn is
        // false, and an exclBrndYn that is false. Because of short-circuiting, qckPayInfo is read
        // only when the first three checks pass.
        if( mode != 1003 &&
            mode != 1004 && !isMgMemberLoggedIn()
            && !prdDetail.qckPayInfo.isExclBrndYn()){
            isAdvertisement = true;
        }
        // 브랜드 로고, 브랜드 명, 브랜드 영문명
        boolean isBrand = false;
        // The brand row needs the logo info, the name and the global name all present.
        if(prd.brndLogoInfo != null && prd.brndNm != null && prd.brndNmGlbl != null){
            isBrand = true;
        }
        // 타임세일 영역 노출
        boolean isMaxBenefit = false;
        // 옵션
        boolean isOption = false;

        // Despite its name, isMaxBenefit adds the PRD_02_TIME_SALE row. It needs a mode other than
        // 1003 and 1004, a non-package product that is not isOspcPrd, and a time sale on the first
        // discount entry.
        if (mode != 1003 && mode != 1004 && !isPackage && !bOspcPrd && mIsBradaRo) {
            isMaxBenefit = true;
        }

        // The option row shows when prdOptYn is "Y" in any case. Otherwise it shows in mode 1004,
        // or in mode 1003 when the product is not alcohol.
        if("Y".equalsIgnoreCase(prd.getPrdOptYn())) {
            isOption = true;
        } else if ((mode == 1003 && !isAlcohol) || mode == 1004) {
            isOption = true;
        }

        // Logging runs before any rows are added. It ends early and logs nothing when there is no
        // promo info.
        logProductInfo(prd, isPackage, authText, bOspcPrd);

        items.add(new PrdItem(ProductSection.PRD_02_NAME_IMAGE.getValue()));
        if(isMaxBenefit) {
            items.add(new PrdItem(ProductSection.PRD_02_TIME_SALE.getValue()));
        }
        items.add(new PrdItem(ProductSection.PRD_02_NAME.getValue()));

        items.add(new PrdItem(ProductSection.PRD_04_PRICE_NEW.getValue()));
        if(isOption) {
            items.add(new PrdItem(ProductSection.PRD_03_OPTION.getValue()));
        }
        // PRD_05_MAX_BENEFIT depends only on the product's isMaxFvrPrcExpYn, not on isMaxBenefit
        // above.
        if(prd.isMaxFvrPrcExpYn()) {
            items.add(new PrdItem(ProductSection.PRD_05_MAX_BENEFIT.getValue()));
        }
        if(prdDtlPromInfo != null && prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo != null) {
            items.add(new PrdItem(ProductSection.PRD_06_INSTALLMENT_BENEFIT.getValue()));
        }
        if(isAdvertisement) {
            items.add(new PrdItem(ProductSection.PRD_07_ADVERTISEMENT.getValue()));
        }
        if(!(mode == 1003 || mode == 1004)
            && !dataManager.getBrandGwpEventList().isEmpty()){
            // The gray spacer goes in front of the gift row only when no ad row precedes it. With
            // both shown, the sequence is PRD_07_ADVERTISEMENT then PRD_07_FREE_GIFT. Without the
            // ad, it is EMPTY_SPACE_10_GRAY then PRD_07_FREE_GIFT.
            if(!isAdvertisement) {
                items.add(new PrdItem(ProductSection.EMPTY_SPACE_10_GRAY.getValue()));
            }
            items.add(new PrdItem(ProductSection.PRD_07_FREE_GIFT.getValue()));
        }
        if(isBrand){
            items.add(new PrdItem(ProductSection.PRD_08_BRAND_SHOP.getValue()));
        }
        // The tab is always directly followed by the contents row. That row is the slot
        // onSectionSelected and moveToReviewHeader swap, so these four closing rows are in every
        // full layout.
        items.add(new PrdItem(ProductSection.PRD_TAB.getValue()));
        items.add(new PrdItem(ProductSection.PRD_CONTENTS.getValue()));
        items.add(new PrdItem(ProductSection.PRD_FOOTER.getValue()));
        items.add(new PrdItem(ProductSection.EMPTY_SPACE_50.getValue()));
    }

    /**
     * Layout used when the detail or its prd is missing. It has no tab or slot, so section
     * switching and the review and QnA payload methods find no row to act on.
     */
    private void buildEmptyItems() {
        items.clear();
        items.add(new PrdItem(ProductSection.PRD_NULL.getValue()));
        items.add(new PrdItem(ProductSection.PRD_FOOTER.getValue()));
    }

    /**
     * Builds the holder for a ProductSection value. Any value not handled in the switch gets an
     * empty holder. The review and QnA holders receive their section's current index at creation
     * time, which is -1 if that section is not in the list at that moment.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder;
        ProductSection productSection = ProductSection.fromValue(viewType);
        switch (productSection) {
            case PRD_02_NAME_IMAGE:
                holder = ProductInfoViewHolder.create(parent);
                break;
            case PRD_02_TIME_SALE:
                holder = CountdownViewHolder.create(parent);
                break;
            case PRD_02_NAME:
                holder = ProductDetailHeaderViewHolder.create(parent, mode, listener);
                break;
            case PRD_03_OPTION:
                holder = PrdOptionViewHolder.createViewHolder(parent, mode);
                break;
            case PRD_04_PRICE_NEW:
                holder = TodayBenefitHolder.createViewHolder(parent, mode);
                break;
            case PRD_05_MAX_BENEFIT:
                holder = MaxBenefitViewHolder.createViewHolder(parent, mode);
                break;
            case PRD_06_INSTALLMENT_BENEFIT:
                holder = ProductDetailViewHolder.create(parent, mode, listener);
                break;
            case PRD_07_ADVERTISEMENT:
                holder = BannerViewHolder.create(parent, mode, listener, lifecycleOwner);
                break;
            case PRD_07_FREE_GIFT:
                holder = new GwpGiftViewHolder(SectionListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mode, listener);
                break;
            case PRD_08_BRAND_SHOP:
                holder = BrandViewHolder.create(parent, mode, listener);
                break;
            case PRD_CONTENTS:
                holder = PrdItemListViewHolder.Factory.create(parent, listener, dataHolder);
                break;
            case PRD_REVIEW_HEADER:
                holder = ReviewListViewHolder.create(parent,
                        indexOfItem(ProductSection.PRD_REVIEW_HEADER.getValue()), subject, disposables);
                break;
            case PRD_QNA_HEADER:
                holder = PrdQnaViewHolder.createViewHolder(parent,
                        indexOfItem(ProductSection.PRD_QNA_HEADER.getValue()));
                break;
            case PRD_TAB:
                // The tab holder gets this adapter as its ProductTabCallback, which closes the
                // loop from a tab tap to onSectionSelected.
                ProductTabViewHolder productTabViewHolder = (ProductTabViewHolder) ProductTabViewHolder.Factory.create(parent, this);
                holder = productTabViewHolder;
                break;
            case PRD_FOOTER:
                holder = new DividerHolder(parent);
                break;
            case PRD_NULL:
                holder = PrdEmptyViewHolder.newInstance(parent);
                break;
            case EMPTY_SPACE_10_GRAY:
                // Spacer rows differ only in the height argument and color passed: 10 with the
                // gray background, 50 with the empty-space background.
                holder = DividerViewHolder.Factory.create(parent, 10, ColorRes.grayBackground);
                break;
            case EMPTY_SPACE_50:
                holder = DividerViewHolder.Factory.create(parent, 50, ColorRes.emptySpaceBackground);
                break;
            default:
                holder = PrdEmptyViewHolder.newInstance(parent);
                break;
        }

        // A holder is registered under each interface it implements, so clear, the option refresh
        // methods and recycleHolders can reach it later.
        if (holder instanceof GlideViewHolder) {
            this.disposableHolders.add((GlideViewHolder)holder);
        }
        if (holder instanceof OptionChangeListener) {
            this.updatableHolders.add((OptionChangeListener)holder);
        }
        if (holder instanceof Refreshable) {
            this.refreshableHolders.add((Refreshable)holder);
        }
        // Called once for each newly created holder, with its view type.
        ListEventHelper.INSTANCE.onItemRecycled(viewType, holder);
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Banner auto-scroll resumes only while its view is attached and pauses on detach, so
        // off-screen banners do not keep scrolling.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder)holder).resumeAutoScroll();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder)holder).pauseAutoScroll();
        }
    }

    /**
     * 할부 정보 Refresh
     */
    public void pcsRefreshInstallment() {
        int payloadPos = indexOfItem(ProductSection.PRD_06_INSTALLMENT_BENEFIT.getValue());
        notifyItemChanged(payloadPos, "pcsRefresh");
    }

    /**
     * Builds a multi-line summary of product, promotion and quick-pay fields and logs it under
     * "LDF_INFO". A mode other than 1001, 1003 and 1004 leaves the product type empty. Nothing is
     * logged when there is no promo info. Once it passes that check, prdDtlProm and qckPayInfo
     * must be non-null.
     */
    public void logProductInfo(Prd prd, boolean isPackage, String authText, boolean bOspcPrd) {
        String productType = "";
        String pcsType = "";

        if(mode == 1001) {
            productType = "\uc628\ub77c\uc778 \uc0c1\ud488";
        } else if (mode == 1003) {
            productType = "EBTQ \uc0c1\ud488";
        } else if (mode == 1004) {
            productType = "\uc624\ud504\ub77c\uc778 \uc0c1\ud488";
        }

        PrdDtlPromInfo prdDtlPromInfo = dataManager.getPrdDtlPromInfo();
        if (prdDtlPromInfo == null) {
            return;
        }

        pcsType = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo != null
                ? prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.pcsDscntSctCd : null;

        String d1 = prdDtlPromInfo.qckPayInfo.quickPayUseYn;
        String d2 = prdDtlPromInfo.qckPayInfo.quickPayPubClassNm;
        String d3 = prdDtlPromInfo.qckPayInfo.liquidityYn;
        String d4 = prdDtlPromInfo.qckPayInfo.exclBrndYn;
        String optionKey = prd.getPrdOptNo();
        int quantity = prdDtlPromInfo.getMinQty();
        String text = "";
        // A missing discount info or code becomes an empty string, so the switch below does not
        // throw on null and falls to "N". Only "01", "02" and "03" get a label.
        if(pcsType == null) {
            pcsType = "";
        }
        switch (pcsType) {
            case "01":
                text = "\ub3d9\uc885 \ud560\uc778";
                break;
            case "02":
                text = "\uc774\uc885 \ud560\uc778";
                break;
            case "03":
                text = "\uc644\uc804 \uc774\uc885 \ud560\uc778";
                break;
            default:
                text = "N";
                break;
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\uc0c1\ud488 \uba85: ").append(prd.prdNm).append("\n");
        stringBuilder.append("\u2502 \ube0c\ub79c\ub4dc \uba85: ").append(prd.brndNm).append("\n");
        stringBuilder.append("\u2502 \uc0c1\ud488 \ubc88\ud638: ").append(prd.prdNo).append("\n");
        stringBuilder.append("\u2502 \uc635\uc158 \ubc88\ud638: ").append(optionKey).append("\n");
        stringBuilder.append("\u2502 \uc0c1\ud488 \ud0c0\uc785: ").append(productType).append("\n");
        stringBuilder.append("\u2502 \ud328\ud0a4\uc9c0 \uc0c1\ud488: ").append(isPackage).append("\n");
        stringBuilder.append("\u2502 \uc0c1\ud488\uc720\ud615 \uad6c\ubd84 \ucf54\ub4dc(01: \uc77c\ubc18, 02:\ud328\ud0a4\uc9c0, 04: \ub125\ud0c0\uc774): ").append(prd.prdTpSctCd).append("\n");
        stringBuilder.append("\u2502 \uc131\uc778 \uc778\uc99d \uc0c1\ud488: ").append(authText).append("\n");
        stringBuilder.append("\u2502 \uccb4\ud654\uc7ac\uace0: ").append(bOspcPrd).append("\n");
        stringBuilder.append("\u2502 pcs\ud560\uc778: ").append(text).append("\n");
        stringBuilder.append("\u2502 \ud035\ud398\uc774 \ub178\ucd9c \uc5ec\ubd80: ").append(d1).append("(").append(d2).append(")").append("\n");
        stringBuilder.append("\u2502 \uace0\ud658\uae08\uc131 \uc5ec\ubd80: ").append(d3).append("\n");
        stringBuilder.append("\u2502 \uacb0\uc81c\uc218\ub2e8 \uc81c\uc678 \ube0c\ub79c\ub4dc: ").append(d4).append("\n");
        stringBuilder.append("\u2502 \ucd5c\ub300 \uad6c\ub9e4 \uac00\ub2a5 \uc218\ub7c9: ").append(quantity);

        Logger.d("LDF_INFO",stringBuilder.toString(), true);
    }

    /**
     * Skips the notification when the section is absent, and otherwise sends the generic "refresh"
     * payload to its first row.
     */
    public void refreshItem(int viewType) {
        int position = indexOfItem(viewType);
        if (position < 0) return;
        if (position >= getItemCount()) return;
        notifyItemChanged(position,"refresh");
    }

    /**
     * Stores the flag on the data manager first, so the NAME_IMAGE holder reads the new value when
     * it handles "pcsRefresh".
     */
    public void setPcsCalculator(boolean val) {
        this.dataManager.isPcsCalculator = val;
        int payloadPos = indexOfItem(ProductSection.PRD_02_NAME_IMAGE.getValue());
        notifyItemChanged(payloadPos,"pcsRefresh");
    }

    /**
     * Reports true to the listener when the tab becomes pinned, but only outside mode 1003 and
     * only in on-off conversion mode. It reads dataManager, so bindData must have run.
     */
    @Override
    public void setupStickyHeaderView(View stickyHeader) {
        Logger.log(TAG,"setupStickyHeaderView : " + stickyHeader);
        if (mode != 1003) {
            if (dataManager.isOnOffConversionMode()) {
                if (listener != null) {
                    listener.onStickyHeaderChanged(true);
                }
            }
        }

    }

    /**
     * Generic form of the payload methods: targets the first row whose intValue equals itemId.
     */
    public void notifyItemWithPayload(int itemId, String payLoad) {
        int position = indexOfItem(itemId);
        notifyItemChanged(position, payLoad);
    }

    @Override
    public void teardownStickyHeaderView(View stickyHeader) {
        // Uses the same conditions as setupStickyHeaderView and reports false, so each true the
        // listener receives can be followed by a matching false.
        Logger.log(TAG,"teardownStickyHeaderView : " + stickyHeader);
        if (mode != 1003) {
            if (dataManager.isOnOffConversionMode()) {
                if (listener != null) {
                    listener.onStickyHeaderChanged(false);
                }
            }
        }
    }

    public void setPcsDiscountRate(PcsDiscountEvent pcsDiscountEvent) {
        // Stores the event on the data manager before notifying the price row, so its bind sees
        // the new rate.
        dataManager.pcsDiscountRate = pcsDiscountEvent;
        int payloadPos = indexOfItem(ProductSection.PRD_04_PRICE_NEW.getValue());
        notifyItemChanged(payloadPos,"pcsRefresh");
    }

    public void refreshQnaItem() {
        refreshItem(ProductSection.PRD_QNA_HEADER.getValue());
    }

    public void refreshReviewFilter() {
        reviewHeaderItem.needRefresh();
        int payloadPos = indexOfItem(ProductSection.PRD_REVIEW_HEADER.getValue());
        notifyItemChanged(payloadPos,"refreshReviewFilter_review");
    }

    /**
     * Finds the row by the shared review item itself rather than by id, and sends nothing when
     * reviews are not currently in the slot.
     */
    public void refreshReviewItem() {
        reviewHeaderItem.needRefresh();
        int  payloadPos = items.indexOf(reviewHeaderItem);
        if (payloadPos > -1) {
            notifyItemChanged(payloadPos,"refresh_review");
        }
    }

    /**
     * Resets every registered Refreshable holder, then empties the list. After this, only holders
     * created later are registered.
     */
    public void recycleHolders() {
        if (refreshableHolders != null && refreshableHolders.size() > 0) {
            for (Refreshable holder : (ArrayList<Refreshable>)refreshableHolders) {
                holder.reset();
            }
            refreshableHolders.clear();
        }
    }

    public void replaceQnas() {
        int payloadPos = indexOfItem(ProductSection.PRD_QNA_HEADER.getValue());
        notifyItemChanged(payloadPos,"replaceQnas");
    }

    /**
     * Refreshable holders are reset before every bind through this overload. DividerHolder rows
     * get createScope instead of bindItem. For all other holders, the payload list is forwarded
     * unchanged, and an empty list means a full bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Logger.log(TAG, "pos:" + position + ", holder:" + holder.getClass().getSimpleName() +
                ", payloads: " + payloads);
        if (holder instanceof Refreshable) {
            ((Refreshable)holder).reset();
        }
        if (holder instanceof DividerHolder) {
            ((DividerHolder) holder).createScope();
        } else {
            bindItem((BindingAnimHolder) holder, position, payloads, alcoholFlag);
        }
    }

}
