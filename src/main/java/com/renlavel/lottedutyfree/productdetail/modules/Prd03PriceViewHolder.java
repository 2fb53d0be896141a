/*
 * Renders the price block of the product detail list. bindView takes the product and its discount
 * info from PrdDetailDataManager. From the price display code ("03" shows the discounted price
 * only after login, any other code shows it always), the login state and the membership flags, it
 * picks which containers, title, grade and tooltip icon to show, then fills the struck, normal and
 * discounted USD and local prices. The tooltip button inflates a popup that setupPopupView fills
 * from the first one or two discount items, places it in a layout callback and hands it off
 * through an EventBus ShowPopupOverlay event. Binding runs once until onRefreshNeeded clears
 * isLoaded or a payload arrives.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.graphics.Rect;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.event.ShowAlertMessageEvent;
import com.renlavel.lottedutyfree.common.link.UrlLinkInfo;
import com.renlavel.lottedutyfree.common.listener.RefreshListener;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.ProductDetailTimeReporter;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.PrdDscntItem;
import com.renlavel.lottedutyfree.productdetail.data.PrdDtlDscntInfo;
import com.renlavel.lottedutyfree.productdetail.data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.event.ShowBottomBar;
import com.renlavel.lottedutyfree.productdetail.event.ShowPopupOverlay;
import com.renlavel.lottedutyfree.util.SizeUtil;
import com.renlavel.lottedutyfree.util.TextUtil;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.util.UriUtil;
import com.renlavel.lottedutyfree.util.Util;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class Prd03PriceViewHolder extends PrdViewHolderBase implements RefreshListener {
    private static final String TAG = Prd03PriceViewHolder.class.getSimpleName();

    @BindView(R.id.be_canceled_line_price) TextView beCanceledLinePrice;  //대시
    @BindView(R.id.normal_dollar_price) TextView normalDollarPrice;
    @BindView(R.id.normal_local_price) TextView normalLocalPrice;
    @BindView(R.id.dollar_price) TextView dollarPrice;
    @BindView(R.id.local_price) TextView localPrice;
    @BindView(R.id.membership_grade) TextView membershipGrade;
    @BindView(R.id.btn_question_mark) LinearLayout btnQuestionMark;
    @BindView(R.id.membership_price_title) TextView tvPriceTitle;
    @BindView(R.id.off_text) TextView offText;
    @BindView(R.id.btnLogin) TextView btnLogin;

    @BindView(R.id.normalPriceContainer) ViewGroup normalPriceContainer;
    @BindView(R.id.offStrokedPriceContainer) ViewGroup offStrokedPriceContainer;
    @BindView(R.id.sale_membership_container) ViewGroup saleMbrPriceContainer;
    @BindView(R.id.discountPriceContainer) ViewGroup discountPriceContainer;
    @BindView(R.id.loginBeforeContainer) ViewGroup loginBeforeContainer;

    /**
     * Starts true so that the first bind reaching the end posts ShowBottomBar exactly once per
     * holder. onRefreshNeeded does not reset it.
     */
    private boolean isShowBottomBar = true;

    /**
     * Replaced on every bind and read later by the login button listener, so it is null until the
     * first bind.
     */
    Prd prd;

    public Prd03PriceViewHolder(View itemView) {
        super(itemView);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs at click time, so the return URL is built from the most recently bound prd,
                // not the one present when the holder was created.
                String url = DefineUrl.getLoginUrl(itemView.getContext());
                UrlLinkInfo info = new UrlLinkInfo(UriUtil.appendQueryParameter(url, "returnurl", getPrdDetailReturnUrl(prd)));
                info.setRequestCode(1003);
                EventBus.getDefault().post((info));
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void bindView(PrdDetailDataManager data, @NonNull List<Object> payloads) {
        // A holder that has already drawn skips rebinding unless a partial-update payload arrived.
        // onRefreshNeeded clears isLoaded to force a full redraw.
        if (isLoaded && payloads.isEmpty()) {
            return;
        }
        // Set before the null checks below. If the discount info is missing, the holder still
        // counts as loaded and will not try again until a refresh or payload.
        isLoaded = true;

        prd = data.getPrdDetail().prd;
        PrdDtlPromInfo promInfo = data.getPrdDtlPromInfo();
        if (promInfo == null) return;

        // Without discount info no view in the block is touched, so it keeps whatever the layout
        // or an earlier bind left.
        if (promInfo.prdDtlProm == null || promInfo.prdDtlProm.prdDtlDscntInfo == null) return;
        PrdDtlDscntInfo dscntInfo = promInfo.prdDtlProm.prdDtlDscntInfo;

        //할인율
        String dscntRt = dscntInfo.dscntRt;
        // A missing rate becomes "0", which makes isShowDiscountPrice false below.
        if (dscntRt == null)
            dscntRt = "0";

        //가격 노출 방식
        String dscntPrcExpWyCd = prd.dscntPrcExpWyCd;
        // A missing code defaults to "02", which falls into the default branch like any code other
        // than "03".
        if (dscntPrcExpWyCd == null)
            dscntPrcExpWyCd = "02";

        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        // Counts as logged in only if the application flag is set, a session exists and its member
        // number is non-empty.
        boolean isLogin = LotteApplication.getInstance().isLogin() && loginSession != null && !TextUtils.isEmpty(loginSession.getMbrNo());
        boolean isMbrGrdDscntY = "Y".equalsIgnoreCase(dscntInfo.mbrGrdDscntYn);
        boolean isMbrGrdExist = !TextUtils.isEmpty(dscntInfo.mbrGrdNm);
        // Plain string comparison: only the exact text "0" means no discount, while "10" shows
        // one.
        boolean isShowDiscountPrice = !dscntRt.equals("0");

        // All four formatted amounts are built up front because both branches and the shared code
        // after the switch use them.
        String strSaleUntPrc = TextUtil.formatAmount(prd.saleUntPrc);
        String strSrpDscntAmt = TextUtil.formatAmount(
                dscntInfo.srpDscntAmt);
        String strSaleUntPrcGlbl = TextUtil.formatPrice(
                itemView.getContext(), prd.saleUntPrcGlbl);
        String strGlblDscntAmt = TextUtil.formatPrice(
                itemView.getContext(),
                dscntInfo.glblDscntAmt);

        // A null list and an empty list both count as no discount items. This controls the tooltip
        // icon and whether a click listener is attached.
        boolean isExistDscntItem = dscntInfo.prdDscntItemList != null && dscntInfo.prdDscntItemList.size() > 0;

        TraceLog.D(TAG, "dscntPrcExpWyCd:" + dscntPrcExpWyCd + ", isMbrGrdDscntY:" + isMbrGrdDscntY + ", isShowDiscountPrice:" + isShowDiscountPrice);
        switch (dscntPrcExpWyCd) {
            // Logged-out users see the normal price and the login prompt instead of the discounted
            // container.
            case "03": {  //로그인 후 할인가 표시
                //할인율이 없으면 할인가가 없음
                if (isLogin && isShowDiscountPrice) {
                    String strDiscountRate = getDiscountRate(dscntInfo.dscntRt);
                    offText.setText(strDiscountRate); //할인율
                    offText.setVisibility(View.VISIBLE);
                    offStrokedPriceContainer.setVisibility(View.VISIBLE);
                    normalPriceContainer.setVisibility(View.GONE);
                } else {
                    if (!isLogin || !isShowDiscountPrice) {
                        offText.setVisibility(View.GONE);
                        offStrokedPriceContainer.setVisibility(View.GONE);
                        normalPriceContainer.setVisibility(View.VISIBLE);
                    }
                }

                //멤버쉽가격
                setPriceTitle(isLogin && isMbrGrdDscntY);
                //멤버쉽그레이드
                setMbrVisible(isLogin && isMbrGrdExist);

                //툴팁아이콘
                boolean isStaff = loginSession != null && !TextUtils.isEmpty(loginSession.getStaffGrdCd()) && !TextUtils.isEmpty(loginSession.getAlgnEntrNo());
                // Staff need both a grade name and discount items. Non-staff with a grade discount
                // also need both. Everyone else needs only items. Example: a logged-in non-staff
                // user, mbrGrdDscntYn "N", one item gives a visible icon.
                boolean isVisibleQestionMark = false;
                if (isStaff) {
                    isVisibleQestionMark = isMbrGrdExist && isExistDscntItem;
                } else {
                    if (isMbrGrdDscntY) {
                        isVisibleQestionMark = isMbrGrdExist && isExistDscntItem;
                    } else {
                        isVisibleQestionMark = isExistDscntItem;
                    }
                }

                // The icon is also gated on login, so the staff check matters only for logged-in
                // sessions.
                btnQuestionMark.setVisibility(isLogin && isVisibleQestionMark ? View.VISIBLE : View.GONE);

                if (isLogin) {
                    discountPriceContainer.setVisibility(View.VISIBLE);
                    loginBeforeContainer.setVisibility(View.GONE);
                } else {
                    discountPriceContainer.setVisibility(View.GONE);
                    loginBeforeContainer.setVisibility(View.VISIBLE);
                }
            }
            break;
            // The discount price is shown whatever the login state, and the login prompt is always
            // hidden.
            default: {  //할인가 표시
                //할인율이 없으면 할인가가 없음
                if (isShowDiscountPrice) {
                    String strDiscountRate = getDiscountRate(dscntInfo.dscntRt);
                    offText.setText(strDiscountRate); //할인율
                    offText.setVisibility(View.VISIBLE);
                    offStrokedPriceContainer.setVisibility(View.VISIBLE);
                    normalPriceContainer.setVisibility(View.GONE);
                } else {
                    offText.setVisibility(View.GONE);
                    offStrokedPriceContainer.setVisibility(View.GONE);
                    normalPriceContainer.setVisibility(View.VISIBLE);
                }

                //멤버쉽가격
                setPriceTitle(isMbrGrdDscntY);
                //멤버쉽그레이드
                setMbrVisible(isMbrGrdExist);

                //툴팁아이콘. 상품할인 및 회원등급 할인 둘 중에 하나라도 있어야 아이콘을 보여준다.
                btnQuestionMark.setVisibility(isExistDscntItem &&
                                                      (isShowDiscountPrice ||      //일반회원(회원등급할인없음), 비회원
                                                               (isMbrGrdDscntY && isMbrGrdExist))      //멤버쉽회원(회원등급할인있음)
                                                      ? View.VISIBLE : View.GONE);

                // Unlike mode "03", the discounted container stays visible even when the rate is
                // "0".
                discountPriceContainer.setVisibility(View.VISIBLE);
                loginBeforeContainer.setVisibility(View.GONE);
            }
            break;
        }

        // Grade text is set only when a name exists. Otherwise setMbrVisible has already hidden
        // the view.
        if (isMbrGrdExist)
            membershipGrade.setText(dscntInfo.mbrGrdNm);  //멤버쉽그레이드 표시

        // English hides every local-currency figure and shows only USD.
        boolean en = "en".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE);
        // Example: amounts "120" and "X" give "$120 (X)", or "$120" in English.
        String canceledPrice = getCanceledPrice(strSaleUntPrc, strSaleUntPrcGlbl, en);
        beCanceledLinePrice.setText(TextUtil.strikedString(canceledPrice, 0));  //할인 전 가격

        normalDollarPrice.setText(String.format("$%s", strSaleUntPrc));
        normalLocalPrice.setText(String.format("(%s)", strSaleUntPrcGlbl));
        normalLocalPrice.setVisibility(en ? View.GONE : View.VISIBLE);

        // Set on every bind even when the discounted container is hidden, so a later visibility
        // change shows current values.
        dollarPrice.setText("$" + strSrpDscntAmt);   //할인 후 가격
        localPrice.setText("(" + strGlblDscntAmt + ")");   //할인 후 가격
        localPrice.setVisibility(en ? View.GONE : View.VISIBLE);

        // Attached only when items exist, because setupPopupView reads item 0 without checking.
        if (isExistDscntItem) {
            btnQuestionMark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Inflated with no parent, so its size is unknown until the overlay lays it
                    // out. The layout listener does the placement for that reason.
                    final View popupView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.product_detail_help_tooltip_discounted_price, null);

                    final Rect globalRect = new Rect();
                    // The button's on-screen rectangle, taken at click time, anchors the popup and
                    // its arrow.
                    v.getGlobalVisibleRect(globalRect);
                    TraceLog.D(TAG, "v.gx:" + globalRect.left + ", v.gy:" + globalRect.top);

                    // These two widths are only logged. Placement uses the pixel width read again
                    // inside the callback.
                    int w = Util.getScreenWidth(itemView.getContext(), false);
                    int wp = Util.getScreenWidth(itemView.getContext(), true);
                    TraceLog.D(TAG, "screenWidth:" + w + ", screenWidthPx:" + wp);

                    setupPopupView(popupView, new Runnable() {
                        @Override
                        public void run() {
                            popupView.setVisibility(View.GONE);
                        }
                    }, dscntInfo, new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            //팝업창의 높이, 넓이
                            int ph = popupView.getMeasuredHeight();
                            int pw = popupView.getMeasuredWidth();

                            // The popup's left edge goes 42dp left of the button, and its bottom
                            // sits 78dp above the button top. Example at density 3: button left
                            // 500px gives ox = 500 - 126 = 374.
                            int ox = globalRect.left - SizeUtil.dpToPx(itemView.getContext(), 42);
                            int oy = globalRect.top - ph - SizeUtil.dpToPx(itemView.getContext(), 78);

                            TraceLog.D(TAG, ", o.x:" + ox + ", o.y:" + oy + ", p.w:" + pw + ", p.h:" + ph);

                            // Removed on the first call so placement runs once, not on every later
                            // layout pass.
                            popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            int sw = Util.getScreenWidth(itemView.getContext(), true);
                            // Keeps the right edge on screen. Example: sw 1080, ox 900, pw 400
                            // gives 1300 > 1080, so ox becomes 680.
                            if (sw < (ox + pw)) {
                                ox = sw - pw;
                            }

                            popupView.setX(ox);
                            popupView.setY(oy);

                            //화살표위치 수정
                            View arrow = popupView.findViewById(R.id.ivBoxArrow);
                            // The arrow's x is relative to the popup, so it stays over the button
                            // even after clamping. Example: 500 - 374 + 9 (3dp at density 3) =
                            // 135.
                            arrow.setX(globalRect.left - ox + SizeUtil.dpToPx(itemView.getContext(),3));
                        }
                    }, en);

                    // This holder never attaches the popup itself; the event subscriber displays
                    // it.
                    EventBus.getDefault().post(new ShowPopupOverlay(popupView));
                }
            });
        }

        // The first bind that gets this far ends the product-detail timing. The isEnd guard makes
        // this happen once per reporter run, and debug builds also show the report as an alert 500
        // ms later.
        if (!ProductDetailTimeReporter.getInstance().isEnd()) {
            // stop show detail time
            ProductDetailTimeReporter.getInstance().end();
            TraceLog.D(TAG, "report: " + ProductDetailTimeReporter.getInstance().report());
            if (Define.ISDEBUG) {
                itemView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ShowAlertMessageEvent(ProductDetailTimeReporter.getInstance().report()));
                    }
                }, 500);
            }
        }
        if (isShowBottomBar) {
            isShowBottomBar = false;
            EventBus.getDefault().post(new ShowBottomBar());
        }
    }

    /**
     * 가격제목 설정
     */
    private void setPriceTitle(boolean isMembershipPriceTitle) {
        // Mode "03" passes login plus grade discount, and other modes pass the grade-discount flag
        // alone.
        if(isMembershipPriceTitle) {    //회원
            tvPriceTitle.setText(R.string.product_detail_price_membership_price);    //멤버쉽 가격
        } else {    //비회원
            tvPriceTitle.setText(R.string.product_detail_sale_price);               //판매가
        }
    }

    /**
     * 멤버쉽그레이드 표시 설정
     */
    private void setMbrVisible(boolean isVisible) {
        if(isVisible) {
            membershipGrade.setVisibility(View.VISIBLE);
        } else {
            membershipGrade.setVisibility(View.GONE);
        }
    }

    /**
     * 할인전가격 취소선 가격설정
     */
    private String getCanceledPrice(String strSaleUntPrc, String strSaleUntPrcGlbl, boolean en) {
        String canceledPrice;
        // English omits the local-currency part, matching the hidden local price views.
        if (en) {
            canceledPrice = String.format("$%s", strSaleUntPrc);
        } else {
            canceledPrice = String.format("$%s (%s)", strSaleUntPrc, strSaleUntPrcGlbl);
        }
        return canceledPrice;
    }

    /**
     * 할인율을 표시
     */
    private String getDiscountRate(String input) {
        // Chinese and Taiwanese locales show the share paid in tenths. Example: "15" gives (100 -
        // 15) / 10 = 8.5, so "8.5折". Other languages show "15% off". Integer.parseInt throws
        // NumberFormatException on a non-integer such as "15.5".
        if("zh".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE) || "tw".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {   //중국, 대만
            double d = ((double)(100 - Integer.parseInt(input)) / 10D);
            // Locale.PRC fixes the decimal separator as a dot.
            return String.format(Locale.PRC, "%.1f折", d);
        } else {
            return String.format("%s%% off", input);
        }
    }

    /**
     * 할인율을 표시(tooltip)
     */
    private String getDiscountRateForTooltip(String input) {
        if("zh".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE) || "tw".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {   //중국, 대만
            double d = ((double)(100 - Integer.parseInt(input)) / 10D);
            return String.format(Locale.PRC, "%.1f折", d);
        } else {
            // Same as getDiscountRate except that the non-Chinese text drops "off". Example: "15"
            // gives "15%".
            return String.format("%s%%", input + "");
        }
    }


    /**
     * 팝업창 뷰 설정
     */
    private void setupPopupView(View popupView, final Runnable cancelRunnable, PrdDtlDscntInfo dscntInfo, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener, boolean en) {
        // Requires a non-empty list. The only caller runs this only when isExistDscntItem is true.
        PrdDscntItem prdDscntItem1 = dscntInfo.prdDscntItemList.get(0);

        TextView tv = popupView.findViewById(R.id.tvDscntItemNm);
        tv.setText(prdDscntItem1.dscntItemNm);

        TextView tvMbrGrade = popupView.findViewById(R.id.tvMbrGrade);
        // With no grade name the label keeps the layout's text.
        if(prdDscntItem1.mbrGrdNm != null) {
            tvMbrGrade.setText(String.format("(%s)", prdDscntItem1.mbrGrdNm));
        }

        tv = popupView.findViewById(R.id.discount_num_ratio);   //회원할인 할인율
        tv.setText(getDiscountRateForTooltip(prdDscntItem1.dscntRt));

        tv = popupView.findViewById(R.id.tvOffMbrDollarPrice);  //회원할인가
        tv.setText(String.format("$%s", TextUtil.formatAmount(prdDscntItem1.srpDscntAmt)));

        tv = popupView.findViewById(R.id.tvOffMbrLocalPrice);  //회원할인가
        tv.setText(String.format("(%s)", TextUtil.formatPrice(itemView.getContext(), prdDscntItem1.glblDscntAmt)));
        tv.setVisibility(en ? View.GONE : View.VISIBLE);

        //할인항목이 추가로 더 있는가 여부
        boolean isExistOtherDscnt = dscntInfo.prdDscntItemList.size() > 1;
        View line = popupView.findViewById(R.id.h_middle_line_02);
        TextView tvDiscount = popupView.findViewById(R.id.discount_more);   //회원할인
        TextView tvDiscountNumRatio = popupView.findViewById(R.id.discount_more_ratio); //할인율
        View lLayout = popupView.findViewById(R.id.discount_num_price_02);  //할인가
        tvDiscount.setVisibility(isExistOtherDscnt ? View.VISIBLE : View.GONE);
        line.setVisibility(isExistOtherDscnt ? View.VISIBLE : View.GONE);
        tvDiscountNumRatio.setVisibility(isExistOtherDscnt ? View.VISIBLE : View.GONE);
        lLayout.setVisibility(isExistOtherDscnt ? View.VISIBLE : View.GONE);

        if(isExistOtherDscnt) {
            TextView tvOffAddDollarPrice = popupView.findViewById(R.id.tvOffAddDollarPrice);  //회원할인가
            TextView tvOffAddLocalPrice = popupView.findViewById(R.id.tvOffLocalPrice);  //회원할인외 할인가

            PrdDscntItem prdDscntItem2 = dscntInfo.prdDscntItemList.get(1);

            // Example: item name N with grade G shows "N (G)", and with no grade just "N".
            tvDiscount.setText(prdDscntItem2.dscntItemNm + (!TextUtils.isEmpty(prdDscntItem2.mbrGrdNm) ? " (" + prdDscntItem2.mbrGrdNm + ")" : ""));
            tvDiscountNumRatio.setText(getDiscountRateForTooltip(prdDscntItem2.dscntRt));
            tvOffAddDollarPrice.setText(String.format("$%s", TextUtil.formatAmount(prdDscntItem2.srpDscntAmt)));
            tvOffAddLocalPrice.setText(String.format("(%s)", TextUtil.formatPrice(itemView.getContext(), prdDscntItem2.glblDscntAmt)));
            tvOffAddLocalPrice.setVisibility(en ? View.GONE : View.VISIBLE);
        }

        // The close button is optional in the layout. It hides the popup through the runnable
        // rather than removing it.
        View view = popupView.findViewById(R.id.btn_close);
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelRunnable != null) {
                        cancelRunnable.run();
                    }
                }
            });

        // Registered last, after every text is filled, so the sizes measured in the callback
        // include the final content.
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        // Inflated against the parent without attaching it, so RecyclerView supplies the layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_price, parent, false);
        return new Prd03PriceViewHolder(view);
    }

    /**
     * Makes the next bindView do a full redraw even with an empty payload list.
     */
    @Override
    public void onRefreshNeeded() {
        isLoaded = false;
    }
}
