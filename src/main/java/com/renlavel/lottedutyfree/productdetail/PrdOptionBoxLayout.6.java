package com.renlavel.lottedutyfree.productdetail;

import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import databinding.OptionNormalListBinding;
import databinding.PrdOptionBoxBinding;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoItem;
import com.renlavel.lottedutyfree.common.data.sub_data.PcsPrdDtlPromInfo;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.CmpsPrdOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.WithPrd;
import com.renlavel.lottedutyfree.util.AdultCheckUtil;
import com.renlavel.lottedutyfree.util.PriceFormatter;
import com.renlavel.lottedutyfree.util.StringUtils;
import com.renlavel.lottedutyfree.util.AppLogger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import com.renlavel.lottedutyfree.network.RequestCanceler;

import api.LdfService;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import event.LoginEvent;
import event.CmpsPrdOpt2;
import event.PcsSelectionStateEvent;
import link.LinkEvent;
import link.OptionNoticeEvent;

public class PrdOptionBoxLayout extends FrameLayout implements PrdOptionSelectionManager.GeneralCallback,
                                                               PrdOptionSelectionManager.PrdCallback {

    private static final String TAG;

    public List<NormalCartItemViewHolder> cartItemViewHolders;
    public List<PcsNormalCartItemViewHolder> pcsCartItemViewHolders = new ArrayList<>();
    List<PackagePrdViewHolder> packageItemViewHolders;
    public List<CartInfoItem> cartInfoItemList;
    private PrdOptionBoxBinding binding;

    private OptionNormalListBinding bindingOptionNormalList;
    RequestCanceler requestCanceler;
    private LdfService ldfService;

    private Prd pkgPrd;
    private int prdMode;
    private List<PcsPrdDtlPromInfo> prdDtlPromInfoList = new ArrayList<>();
    int countAll = 0;
    /**
     * Running totals that onChangeCartItem and reset keep in step with the cart lines.
     */
    double salePrcAll = 0, salePrcGlblAll = 0;
    private boolean withPrdFlag = false;
    private boolean isReserve = false;
    private boolean isPackagePrd;
    private HashMap<String, PrdChocOpt> packageOptionInfo = new HashMap<>();
    private int state = 0;

    private String temporarilySoldOut;
    private String dealTpCd;    //딜상품구분코드
    private int dealMaxQty;     //딜 상품 최대 구매 수량

    private static class CartItemChangeEvent {
        enum Action {
            PLUS, MINUS, DELETE, NUMBER
        }
        Action action;
        NormalCartItemViewHolder cartItemViewHolder;
        PackagePrdViewHolder packagePrdViewHolder;
        /**
         * Read only for the NUMBER action, as the quantity before the change.
         */
        int oldCount;

        public CartItemChangeEvent(Action action, NormalCartItemViewHolder cartItemViewHolder) {
            this.action = action;
            this.cartItemViewHolder = cartItemViewHolder;
        }

        public CartItemChangeEvent(Action action, PackagePrdViewHolder packagePrdViewHolder){
            this.action = action;
            this.packagePrdViewHolder = packagePrdViewHolder;
        }

        public CartItemChangeEvent(Action action, NormalCartItemViewHolder cartItemViewHolder, int oldCount) {
            this.action = action;
            this.cartItemViewHolder = cartItemViewHolder;
            this.oldCount = oldCount;
        }
    }

    /**
     * Declared with ThreadMode.MAIN because the handler changes views and the running totals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeCartItem(final CartItemChangeEvent event) {
        NormalCartItemViewHolder viewHolder = event.cartItemViewHolder;
        CartInfoItem cartInfoItem = viewHolder.cartInfoItem;
        double srpGlblAmt = viewHolder.glblSrpAmt.doubleValue();
        switch (event.action) {
            case PLUS:
                // By the time this runs, ordQty already holds the new quantity, so the totals move
                // by exactly one unit.
                NormalCartItemViewHolder.getBinding(event.cartItemViewHolder).countLayout.countText.setText(cartInfoItem.ordQty);
                countAll++;
                salePrcAll += cartInfoItem.srpDscntAmt;
                salePrcGlblAll += srpGlblAmt;
                getLastItemDscntRt();
				pcsCalculator();
                break;
            case MINUS:
                NormalCartItemViewHolder.getBinding(event.cartItemViewHolder).countLayout.countText.setText(cartInfoItem.ordQty);
                countAll--;
                salePrcAll -= cartInfoItem.srpDscntAmt;
                salePrcGlblAll -= srpGlblAmt;
                getLastItemDscntRt();
				pcsCalculator();
                break;
            case DELETE:
                bindingOptionNormalList.itemContainer.removeView(NormalCartItemViewHolder.getBinding(viewHolder).getRoot());
                cartItemViewHolders.remove(event.cartItemViewHolder);
                int count = StringUtils.toInt(cartInfoItem.ordQty);
                // When the last line is removed, the totals are set to zero rather than reduced.
                // This makes them end at exactly zero with no leftover floating-point remainder.
                if (cartItemViewHolders.size()==0) {
                    countAll = 0;
                    salePrcAll = 0;
                    salePrcGlblAll = 0;
                } else {
                    countAll -= count;
                    // Removes the whole line. For example, a quantity of 3 at 10.5 takes 3 from
                    // countAll and 31.5 from salePrcAll.
                    salePrcAll -= cartInfoItem.srpDscntAmt * count;
                    salePrcGlblAll -= srpGlblAmt * count;
                }
                cartInfoItemList.remove(cartInfoItem);

                getLastItemDscntRt();
				pcsCalculator();
                break;
            case NUMBER:
                // NUMBER applies only the difference from the previous quantity. For example,
                // going from 2 to 5 gives countChanged 3, so 3 × srpDscntAmt is added. Lowering
                // the quantity makes the difference negative.
                int countChanged = StringUtils.toInt(cartInfoItem.ordQty) - event.oldCount;

                countAll += countChanged;
                salePrcAll += cartInfoItem.srpDscntAmt * countChanged;
                salePrcGlblAll += srpGlblAmt * countChanged;
				getLastItemDscntRt();
				pcsCalculator();
                break;
            default:
                break;
        }
        updateTotalAmountAndPrice();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // requestCanceler may still be null if nothing set it. Pending requests are cancelled so
        // they don't complete into a detached view.
        if(requestCanceler != null) {
            requestCanceler.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onOptionSelected(PrdChocOptItem prdChocOptItem) {
        // Sold-out options are accepted only for reservation or package products. Other
        // offline-exclusive options are rejected unless prdMode is 1004.
        if ("Y".equalsIgnoreCase(prdChocOptItem.soYn)) {
            if (!isReserve && !isPackagePrd) {
                return;
            }
        } else {
            if (prdMode != 1004) {      //오프라인 전용 상품
                if (prdChocOptItem.isOfflineExclsvPrdYn()) {
                    return;
                }
            }
        }
        String prdNo = prdChocOptItem.prdNo;
        String prdOptNo = prdChocOptItem.prdOptNo;
        if (isPackagePrd) {
            ArrayList<String> prdOptNoList = new ArrayList<>();
            for (CartInfoItem item : cartInfoItemList) {
                if(item.prdNo.equals(prdNo)) {
                    PackagePrdViewHolder packageItemViewHolder = findPkgPrdViewHolderByCartInfoItem(item);
                    if (packageItemViewHolder != null) {
                        boolean isSoldOut = prdChocOptItem.soYn != null && "Y".equalsIgnoreCase(prdChocOptItem.soYn);
                        PrdChocOpt prdChocOpt = packageOptionInfo.get(prdNo);
                        if (prdChocOpt != null) {
                            // With two option levels, the label shows the chosen first-level name
                            // and this name together. If no first-level option is chosen yet, it
                            // shows this name alone.
                            if (2 == prdChocOpt.prdChocOptCnt) {
                                String prdChocOptNm1 = "";
                                for (PrdChocOptItem prdChocOpt1Item: prdChocOpt.prdChocOpt1List) {
                                    if (!TextUtils.isEmpty(prdChocOpt1Item.selectedPackage1PrdChocOptNm)) {
                                        prdChocOptNm1 = prdChocOpt1Item.prdChocOptNm;
                                        break;
                                    }
                                }
                                if (TextUtils.isEmpty(prdChocOptNm1)) {
                                    PackagePrdViewHolder.getBinding(packageItemViewHolder).optionNameText.setText(PriceFormatter.format(prdChocOptItem.prdChocOptNm));
                                } else {
                                    String html = String.format("<b>%s</b> <font color='#BEBFBF'>｜</font> <b>%s</b>", prdChocOptNm1, prdChocOptItem.prdChocOptNm);
                                    PackagePrdViewHolder.getBinding(packageItemViewHolder).optionNameText.setText(StringUtils.toHtml(html));
                                }
                            } else {
                                PackagePrdViewHolder.getBinding(packageItemViewHolder).optionNameText.setText(PriceFormatter.format(prdChocOptItem.prdChocOptNm));
                            }

                        }
                        if (isSoldOut) {
                            PackagePrdViewHolder.getBinding(packageItemViewHolder).optionNameText.append(String.format(" (%s)", temporarilySoldOut));
                        }
                        // The matching item takes the new option before the "03" list below is
                        // built, so the request carries the new option number.
                        item.prdOptNo = prdChocOptItem.prdOptNo;

                        EventBus.getDefault().post(new CmpsPrdOpt2(prdChocOptItem.prdNo, prdChocOptItem.prdOptNo, true));
                    }
                }
                // Collects option numbers from every "03" cart item, not only the ones matching
                // prdNo.
                if ("03".equals(item.ordPrdKndCd)) {
                    AppLogger.d(TAG, "pkg prdOptNoList prdOptNo:" + item.prdOptNo);
                    prdOptNoList.add(item.prdOptNo);
                }
            }
            // pkgPrd must be set whenever isPackagePrd is true.
            requestDetailInfoAjaxForPkg(prdChocOptItem, pkgPrd.prdNo, pkgPrd.getPrdOptNo(), prdOptNoList);
        } else {
            if(getIsPcsOption(prdOptNo)){
                prdPcsSameItemCountPlus(prdChocOptItem,prdNo,prdOptNo);
            } else {
                prdSameItemCountPlus(prdChocOptItem,prdNo,prdOptNo);
            }
        }
    }

    @Override
    public void onPrdSelected(WithPrd withPrd) {

        boolean isAdultPrd = "Y".equals(withPrd.adltPrdYn);
        // Only result 0 goes on to add the product. Results 1–3 stop after login, a notice or an
        // alert, and any other value stops silently.
        switch (AdultCheckUtil.check(isAdultPrd)) {
            case 0:
                break;
            case 1:
                requestLoginForPrdDetail(getContext());
                EventBus.getDefault().post(new LoginEvent());
                return;
            case 2:
                String url = AppContextHolder.toUrl(new LinkEvent(withPrd.cmpsPrdNo, withPrd.mastPrdOptNo, isAdultPrd, "Detail_top"));
                EventBus.getDefault().post(new OptionNoticeEvent(2, url));
                return;
            case 3:
                showAlert(getContext().getString(StringRes.ADULT_ONLY_MSG));
                return;
            default:
                return;
        }

        String prdNo = withPrd.cmpsPrdNo;
        String prdOptNo = withPrd.mastPrdOptNo;

        int maxOrdQty = 0;
        int stockQty = 0;
        CmpsPrdOpt cmpsPrdOpt = withPrd.getMastCmpsPrdOpt();

        if (cmpsPrdOpt != null) {
            if (cmpsPrdOpt.ordDdStdMaxOrdQty != null) {
                maxOrdQty = StringUtils.toInt(cmpsPrdOpt.ordDdStdMaxOrdQty);
            }
        }
        if (cmpsPrdOpt != null) {
            if (cmpsPrdOpt.stockQty != null) {
                stockQty = StringUtils.toInt(cmpsPrdOpt.stockQty);
            }
        }
        // The quantity cap is the smaller of stock and the per-order maximum. For example, stock 5
        // and maximum 3 gives 3. If either value is missing it stays 0, so every add shows the
        // maximum-quantity message.
        int price = Math.min(stockQty, maxOrdQty);
        // Deal products ignore stock and the per-order maximum, and use dealMaxQty instead.
        if (!TextUtils.isEmpty(dealTpCd)) {
            // 딜 상품일 경우
            price = dealMaxQty;
        }

        if (cartInfoItemList != null) {
            for (CartInfoItem item : cartInfoItemList) {
                if (item.prdNo.equals(prdNo) && item.prdOptNo.equals(prdOptNo)) {
                    // If a PCS line has the same product and option, its own plus button is
                    // clicked so that its handler does the increment. In package mode nothing
                    // changes and the method still returns.
                    for (PcsNormalCartItemViewHolder pcsNormalCartItemViewHolder : pcsCartItemViewHolders) {
                        if (pcsNormalCartItemViewHolder.prd.prdNo.equals(prdNo)
                                && pcsNormalCartItemViewHolder.prd.getPrdOptNo().equals(prdOptNo)) {
                            if(isPackagePrd == false){
                                int ordQty = StringUtils.toInt(pcsNormalCartItemViewHolder.cartInfoItem.ordQty);
                                if (ordQty < price) {
                                    PcsNormalCartItemViewHolder.getBinding(pcsNormalCartItemViewHolder).countLayout.plusButton.performClick();
                                } else {
                                    alertMessage(getMaxQtyMessage(price+""));
                                }
                            }
                            return;
                        }
                    }

                    // ordQty is raised before the PLUS change is raised, because onChangeCartItem
                    // copies ordQty into the count text.
                    int ordQty = StringUtils.toInt(item.ordQty);
                    NormalCartItemViewHolder viewHolder = findViewHolderByCartInfoItem(item);
                    if (ordQty < price) {
                        item.ordQty = String.valueOf(ordQty + 1);
                        if (viewHolder != null) {
                            requestPrdOptPrc(viewHolder);
                            EventBus.getDefault().post(new CartItemChangeEvent(
                                                                                      CartItemChangeEvent.Action.PLUS,
                                                                                      viewHolder
                            ));
                        }
                    } else {
                        alertMessage(getMaxQtyMessage(price+""));
                    }
                    return;
                }
            }
        }

        // Reached only when the product and option are not yet in the cart. The flag is set before
        // the detail request starts.
        withPrdFlag = true;
        requestDetailInfoAjax(null, prdNo, prdOptNo, "prdActionBarOptRst"
                              , true);
    }

    public void onScroll(int dy) {
        // Positive dy shrinks the box. Zero or negative dy restores it.
        if (dy > 0) {
            shrink();
        } else {
            restore();
        }
    }

    protected void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        state = newState;
        // Checked on every scroll-state change. False means the list can no longer scroll down,
        // i.e. it is at the bottom.
        if (!recyclerView.canScrollVertically(1)) {
            hitBottom();
        }
    }

    protected void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        onScroll(dy);
    }

    /**
     * The flag stays true only when no PCS line has an enabled option button. An empty list also
     * gives true.
     */
    public void pcsCalculator(){
        boolean isEpild = true;
        for(PcsNormalCartItemViewHolder pcsitem:pcsCartItemViewHolders){
            if(PcsNormalCartItemViewHolder.getBinding(pcsitem).optionButton.isEnabled())
                isEpild = false;
        }

        EventBus.getDefault().post(new PcsSelectionStateEvent(isEpild));
    }


    /**
     * Clears both views and data together, so the totals never describe lines that are gone.
     * Nullable lists are guarded, but bindingOptionNormalList must already be set.
     */
    public void reset() {
        if (bindingOptionNormalList.itemContainer != null) {
            bindingOptionNormalList.itemContainer.removeAllViews();
        }
        if (packageItemViewHolders != null) packageItemViewHolders.clear();
        if (cartItemViewHolders != null) cartItemViewHolders.clear();
        if (cartInfoItemList != null) cartInfoItemList.clear();
        if (pcsCartItemViewHolders != null) pcsCartItemViewHolders.clear();
        if (prdDtlPromInfoList != null) prdDtlPromInfoList.clear();
        countAll = 0;
        salePrcAll = 0;
        salePrcGlblAll = 0;
    }

    public void restore() {
        show(binding.headerLayout.getRoot());
        show(binding.contentLayout);
    }

    public void setLDFService(LdfService ldfService) {
        this.ldfService = ldfService;
    }
}
