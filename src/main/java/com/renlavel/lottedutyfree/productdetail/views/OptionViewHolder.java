/*
 * Binds one product option row on the product detail screen and routes its clicks back through
 * OptionListener. bind fills the option image or colour chip and the label, styles the label for
 * sold-out or offline-exclusive states, and shows or hides the notify-me button. Notify and
 * restock clicks pass a colour-lens purchase restriction check first. After that, a logged-in
 * user's restock request makes an order-check network call before the listener hears of it, while
 * a logged-out user's request goes to the listener directly. setImageLoader and setImageBaseUrl
 * are read when an option has an image or pattern, and every callback is skipped while no listener
 * is set.
 */
package com.renlavel.lottedutyfree.productdetail.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.JjgDialog;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.dto.OrderRsCheckInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PkgPrdInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.util.DebugLog;

import retrofit2.Call;
import retrofit2.Response;

import com.renlavel.lottedutyfree.network.DataFetcher;
import network.ServiceManager;
import network.SubscriptionGroup;

import api.AppService;

public class OptionViewHolder {

    /**
     * Collects each order-check call started by checkOrderAvailability; a call is added before it
     * executes.
     */
    private SubscriptionGroup disposables = new SubscriptionGroup();

    protected imageloader.LifecycleScope imageLoader;

    @BindView(R.id.vPrdImgContainer)
    ViewGroup vPrdImgContainer;
    @BindView(R.id.colorChipContainer)
    ViewGroup colorChipContainer;
    @BindView(R.id.vPattern)
    ImageView ivPattern;
    @BindView(R.id.ivPrdImage)
    ImageView ivPrdImage;
    @BindView(R.id.temporarily_sold_out)
    View vTemporarilySoldOut;
    @BindView(R.id.type_selection)
    ViewGroup typeSelection;
    @BindView(R.id.tvOptionText)
    TextView tvOptionText;
    @BindView(R.id.text_option_selection)
    ViewGroup textOptionSelection;
    @BindView(R.id.btn_notify_me)
    ViewGroup btnNotifyMe;
    @BindView(R.id.containerOptionListJjg)
    View containerOptionListJjg;
    @BindView(R.id.optionListJjg)
    View optionListJjg;
    @BindView(R.id.clOptionListJjgContainer)
    ViewGroup optionListJjgContainer;
    @BindView(R.id.optionListRestock)
    View optionListRestock;
    @BindView(R.id.clOptionListRestockContainer)
    ViewGroup optionListRestockContainer;
    private OptionListener listener;
    /**
     * Both labels are read once from resources and appended in parentheses to the option text by
     * applyOptionTextStyle.
     */
    private final String soldOutText;
    private final String offlineOnlyText;
    private AppService productApi;

    protected String imageBaseUrl = null;
    View rootView;

    public interface OptionListener {
        void onPackageItemClick(PkgPrdInfo pkgPrdInfo, PrdChocOptItem option);

        void onOptionNotify(@NonNull PrdChocOptItem option, @NonNull String adultYn);

        void onOptionItemClick(@NonNull Prd prd, @NonNull PrdChocOptItem option);
    }

    public OptionViewHolder(View view) {
        soldOutText = view.getContext().getString(R.string.product_detail_option_temporarily_sold_out);
        offlineOnlyText = view.getContext().getString(R.string.prd_detail_offline_only);
        ButterKnife.bind(this, view);
        this.rootView = view;

        this.productApi = ServiceManager.getInstance().create(AppService.class);
    }

    /**
     * Asks the server about ordering the product, using the product's own prdNo and getPrdOptNo
     * rather than the option's. When the response flag isGetProcRsltMsgYn is set, a non-cancelable
     * dialog shows failCausDesc and the listener is not told. Otherwise onOptionNotify is called.
     * A null response or an error does nothing.
     */
    private void checkOrderAvailability(Context context, Prd prd, PrdChocOptItem option, String adultYn) {
        DataFetcher call = new DataFetcher<>(
                productApi.getOrderRsCheckInfo(prd.prdNo, prd.getPrdOptNo()),
                new com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback<OrderRsCheckInfo>() {
                    @Override public void onResponse(OrderRsCheckInfo rs) {
                        if (rs == null) return;
                        if (rs.isGetProcRsltMsgYn()) {
                            String message = rs.failCausDesc();
                            new AlertDialog.Builder(context)
                                    .setMessage(message)
                                    .setPositiveButton(R.string.confirm, ((dialog, which) -> {
                                    }))
                                    .setCancelable(false)
                                    .create()
                                    .show();
                        } else {
                            listener.onOptionNotify(option, adultYn);
                        }
                    }
                    @Override public void onError(@NonNull Call<OrderRsCheckInfo> call, Response<OrderRsCheckInfo> response, @NonNull Throwable t) { }
                },
                context
        );
        disposables.add(call);
        call.execute();
    }

    /**
     * Returns true, after showing a blocking alert, only when the current user is
     * purchase-restricted and the product is a colour lens; every caller stops on true.
     */
    private boolean checkColorLensRestricted(Prd prd) {
        if (LotteApplication.getInstance().isPurchaseRestrictedUser() && prd.isColorLensPrd()) {
            new AlertDialog.Builder(rootView.getContext())
                    .setCancelable(false)
                    .setMessage(rootView.getContext().getString(R.string.purchase_rejected_product_list_alert))
                    .setPositiveButton(R.string.alert_confirm, null)
                    .create().show();
            return true;
        }
        return false;
    }

    /**
     * The three row click paths below share the restriction gate and differ only in what follows:
     * a plain notify, the JjgDialog, or the login-aware restock flow.
     */
    private void onOptionListRestockClick(Prd prd, PrdChocOptItem option, View view) {
        if (checkColorLensRestricted(prd)) return;
        dispatchOptionSelected(option, prd.adltPrdYn);
    }

    private void onOptionListJjgClick(Prd prd, PrdChocOptItem option, View view) {
        if (checkColorLensRestricted(prd)) return;
        showJjgDialog(prd, option);
    }

    private void onRestockRequestClick(Prd prd, PrdChocOptItem option, View view) {
        if (checkColorLensRestricted(prd)) return;
        notifyRestock(prd, option, prd.adltPrdYn);
    }

    /**
     * Opens the dialog for the option's own product and option numbers. It requires a listener to
     * be set, but never calls it.
     */
    private void showJjgDialog(Prd prd, PrdChocOptItem option) {
        if (listener != null) {
            JjgDialog dialog = new JjgDialog(rootView.getContext(), option.prdNo, option.getPrdOptNo());
            dialog.open();
        }
    }

    /**
     * The branches are tested in order and the first match wins. Pre-order and offline-only rows
     * stay black even when sold out and get no notify handler. The offline-exclusive branch is
     * skipped at level 1004, so such a row falls through to the sold-out check. The labels are
     * appended to the current text, so setOptionText must run first on each bind or suffixes pile
     * up. Example: sold out, not pre-order, not offline-exclusive gives "Name (sold-out label)" in
     * grey plus a notify handler.
     */
    public void applyOptionTextStyle(PrdChocOptItem option, boolean rejectSoldOut, String adultOnly, boolean isPreOder,
                                     boolean offlineExclsvPrdYn, boolean isOfflineOnly, int lottePlusLevel, Prd product) {
        if (isPreOder) {
            tvOptionText.setTextColor(Color.BLACK);
        } else if (isOfflineOnly) {
            tvOptionText.setTextColor(Color.BLACK);
        } else if (offlineExclsvPrdYn && lottePlusLevel != 1004) {
            tvOptionText.append(" (" + offlineOnlyText + ")");
            tvOptionText.setTextColor(Color.parseColor("#999999"));
        } else if (rejectSoldOut) {
            tvOptionText.append(" (" + soldOutText + ")");
            // With a product, the handler runs the restriction gate and then the login-aware
            // notifyRestock. Without one, it calls onOptionNotify straight away, with no login
            // check.
            btnNotifyMe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (product != null) {
                        boolean result = checkColorLensRestricted(product);
                        if (result)
                            return;
                        notifyRestock(product, option, adultOnly);
                        return;
                    }
                    dispatchOptionSelected(option, adultOnly);
                }
            });
            tvOptionText.setTextColor(Color.parseColor("#999999"));
        } else {
            tvOptionText.setTextColor(Color.BLACK);
        }
    }


    /**
     * Flag strings compare to "Y" ignoring case, and the product counts as a gift when prdTpSctCd
     * is "04". setOptionText runs before applyOptionTextStyle because the style step appends to
     * the text.
     */
    public void bind(@NonNull Prd prd, @NonNull PrdChocOptItem option, int lottePlusLevel) {
        rootView.setVisibility(View.VISIBLE);
        boolean isRestockEnabled = "Y".equalsIgnoreCase(prd.rwhsgNtcYn);
        boolean isGiftProduct = "04".equals(prd.prdTpSctCd);
        boolean isOptionSoldOut = "Y".equalsIgnoreCase(option.soYn);
        boolean isOfflineExclsvPrdYn = option.isOfflineExclsvPrdYn();

        bindOptionImage(option, isOptionSoldOut);
        setOptionText(option.prdChocOptNm);
        // isOfflineOnly is passed as false, so the offline-only branch is never taken from bind.
        applyOptionTextStyle(option, isOptionSoldOut, prd.adltPrdYn, prd.isPreOder(), isOfflineExclsvPrdYn, false, lottePlusLevel, prd);
        updateNotifyMeVisibility(isGiftProduct, isOptionSoldOut, isRestockEnabled, prd.isPreOder(), isOfflineExclsvPrdYn, lottePlusLevel);
    }


    /**
     * Clears images, chip colour and text only; visibility and click listeners set by earlier
     * binds stay in place.
     */
    public void resetViews() {
        ivPrdImage.setImageDrawable(null);
        tvOptionText.setText("");
        ivPattern.setImageDrawable(null);
        ivPattern.setBackgroundColor(Color.TRANSPARENT);
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    public void hideTypeSelection() {
        typeSelection.setVisibility(View.GONE);
    }

    /**
     * Does nothing while no listener is set. A logged-in session goes through the server order
     * check. Otherwise the listener is notified directly.
     */
    public void notifyRestock(Prd prd, PrdChocOptItem option, String adultOnly) {
        if (listener != null) {
            LoginSession session = LotteApplication.getInstance().getLoginSession();
            boolean isLogged = false;
            if (session != null && session.isLogin()) {
                isLogged = true;
            }
            if (isLogged) {
                checkOrderAvailability(rootView.getContext(), prd, option, adultOnly);
                return;
            }
            listener.onOptionNotify(option, adultOnly);
        }
    }

    public void dispatchOptionSelected(PrdChocOptItem option, String adultOnly) {
        if (this.listener != null) {
            this.listener.onOptionNotify(option, adultOnly);
        }
    }

    public void setImageBaseUrl(String baseUrl) {
        this.imageBaseUrl = baseUrl;
    }

    /**
     * Picks the first usable visual. If prdImgUseYn is "Y", it loads the product image with
     * "/dims/resize/100x100" appended to base URL, path and name. Otherwise it loads the
     * colour-chip image when clrcpImgNm is set. Failing that, prdOptVal is parsed as a colour, for
     * example "#FF0000". With none of these, the chip is hidden.
     */
    public void bindOptionImage(PrdChocOptItem option, boolean isSoldOut) {
        typeSelection.setVisibility(View.VISIBLE);
        if ("Y".equalsIgnoreCase(option.prdImgUseYn)) {
            colorChipContainer.setVisibility(View.GONE);
            vPrdImgContainer.setVisibility(View.VISIBLE);
            String imageUrl = imageBaseUrl + option.prdImgFilePathNm + option.prdImgNm + "/dims/resize/100x100";
            imageLoader.load(imageUrl)
                    .applyDefaults()
                    .into(new imageloader.ImageTarget(ivPrdImage));
        } else {
            vPrdImgContainer.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(option.clrcpImgNm)) {
                String patternImageUrl = imageBaseUrl + option.clrcpImgFilePathNm + option.clrcpImgNm;
                colorChipContainer.setVisibility(View.VISIBLE);
                imageLoader.load(patternImageUrl)
                        .applyDefaults()
                        .into(new imageloader.ImageTarget(ivPattern));
            } else if (!TextUtils.isEmpty(option.prdOptVal)) {
                // Color.parseColor throws on an unrecognised string. In that case the value is
                // logged and the chip is hidden instead of crashing the bind.
                try {
                    colorChipContainer.setVisibility(View.VISIBLE);
                    ivPattern.setBackgroundColor(Color.parseColor(option.prdOptVal));
                } catch (Exception e) {
                    DebugLog.log("OptionViewHolder", "prdOptVal" + option.prdOptVal);
                    colorChipContainer.setVisibility(View.GONE);
                }
            } else {
                colorChipContainer.setVisibility(View.GONE);
            }
        }
    }

    public void setImageLoader(imageloader.LifecycleScope lifecycleScope) {
        this.imageLoader = lifecycleScope;
    }

    /**
     * Offline-only hides the outer container and returns without touching its children. The
     * restock list appears only for a restock product whose option is temporarily out of stock at
     * a level other than 1003 and 1004. When shown, it replaces the notify-me button. The Jjg row
     * also needs a Jjg product and the app-wide Jjg switch.
     */
    public void updateOptionListVisibility(boolean isRestockPrd, boolean isJjgPrd, boolean isOptionTmpOutOfStock,
                                           boolean isOfflineOnly, int lottePlusLevel) {
        if (isOfflineOnly) {
            containerOptionListJjg.setVisibility(View.GONE);
            return;
        }
        if (isRestockPrd && isOptionTmpOutOfStock && lottePlusLevel != 1003 &&
                lottePlusLevel != 1004) {
            btnNotifyMe.setVisibility(View.GONE);
            containerOptionListJjg.setVisibility(View.VISIBLE);
            optionListRestockContainer.setVisibility(View.VISIBLE);
            if (isJjgPrd && LotteApplication.getInstance().isJjgEnabled()) {
                optionListJjgContainer.setVisibility(View.VISIBLE);
            } else {
                optionListJjgContainer.setVisibility(View.GONE);
            }
        } else {
            containerOptionListJjg.setVisibility(View.GONE);
        }
    }

    /**
     * Pre-order, offline-exclusive, and levels 1003 and 1004 each hide the button first. Otherwise
     * it shows only for a non-gift, sold-out option with restock notices enabled. Example: a
     * sold-out gift with restock enabled stays hidden.
     */
    public void updateNotifyMeVisibility(boolean isGift, boolean isSoldOut, boolean isRestockEnabled, boolean isPreOrder, boolean isOfflineExclsvPrdYn, int lottePlusLevel) {
        if (isPreOrder) {
            btnNotifyMe.setVisibility(View.GONE);
            return;
        } else if (isOfflineExclsvPrdYn || lottePlusLevel == 1003 || lottePlusLevel == 1004) {
            btnNotifyMe.setVisibility(View.GONE);
            return;
        }
        btnNotifyMe.setVisibility(!isGift && isSoldOut && isRestockEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces any earlier click listener on the row root.
     */
    public void bindPackageItemClick(@NonNull PkgPrdInfo pkgPrdInfo, @NonNull PrdChocOptItem option) {
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPackageItemClick(pkgPrdInfo, option);
                }
            }
        });
    }

    /**
     * A row click logs the option identifiers and calls onOptionItemClick. When erpBrchNm is
     * present, it also sends an analytics event. Neither happens without a listener.
     */
    public void bindOptionClick(@NonNull Prd prd, @NonNull PrdChocOpt prdChocOpt, @NonNull PrdChocOptItem option) {
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugLog.log("OptionViewHolder", "prdNo:" + prd.prdNo + ", prdOptNo:" +
                        option.prdOptNo + ", prdOptGrpCd:" +
                        option.prdOptGrpCd + ", prdOptItemCd:" +
                        option.prdOptItemCd + ", addInptVal:" +
                        option.addInptVal);
                if (listener != null) {
                    listener.onOptionItemClick(prd, option);
                    if (option.erpBrchNm != null) {
                        LotteApplication.getInstance().sendEvent("MO_상품상세",
                                "옴니상품_지점선택",
                                option.erpBrchNm);
                    }
                }
            }
        });
        optionListRestockContainer.setOnClickListener(view -> onOptionListRestockClick(prd, option, view));
        optionListJjgContainer.setOnClickListener(view -> onOptionListJjgClick(prd, option, view));
        ui.ViewUtil.setup(optionListJjgContainer, null, null);

        // Replaces the restock listener set above
        optionListRestockContainer.setOnClickListener(view -> onRestockRequestClick(prd, option, view));
        ui.ViewUtil.setup(optionListRestockContainer, null, null);
    }

    /**
     * May be null; each callback checks before calling.
     */
    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    public void setOptionText(String optionText) {
        this.tvOptionText.setText(optionText);
    }
}
