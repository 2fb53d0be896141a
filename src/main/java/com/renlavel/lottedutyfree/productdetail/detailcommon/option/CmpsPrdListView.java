/*
 * Builds the list of package component rows shown in a container, with one ProductInfoBinding per
 * WithPrd showing image, brand, name, price and sold-out state. The constructor makes the header
 * image close the container. bindPackageItems clears optionsLayout, refills it, attaches tap
 * checks to each row, then makes the container visible through CartUtils. A tap that passes the
 * stock and adult checks hides the container and goes to the caller's PackageItemClickListener.
 * PackageItemViewHolder holds the per-row binding steps.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.option;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.RequestManager;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.network.RequestCanceler;
import com.renlavel.lottedutyfree.common.define.AppConstants;
import com.renlavel.lottedutyfree.common.util.AlcoholUtil;
import com.renlavel.lottedutyfree.common.util.CartUtils;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdImg;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.WithPrd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.online.data.dto.CmpsPrdOpt;

import app.imagetarget.ImageLoader;
import app.config.LocaleManager;
import cart.request.ProductCartHandler;
import res.Drawables;
import res.Strings;
import app.binding.ImageDividerLinearBinding;
import app.binding.ProductInfoBinding;
import app.bundle.ImageViewExtensionsKt;
import app.bundle.ViewUtilsKt;

import java.util.List;

public class CmpsPrdListView {
    private static final int darkTextColor;
    private static final int lightTextColor;
    private final ViewGroup container;
    private ImageDividerLinearBinding binding;
    private LDFService ldfService;
    private RequestCanceler requestCanceler;
    private final PrdDetailDataManager dataManager;
    private final RequestManager glideRequests;
    private final String optionTitleFormat;
    private final String soldOutLabel;
    private boolean expanded = false;
    ProductCartHandler clickListener;

    /**
     * Both string resources are read once from the container's context, and a tap on the header
     * image closes the container through dismissContainer.
     */
    public CmpsPrdListView(ViewGroup container, ImageDividerLinearBinding binding, LDFService ldfService, RequestCanceler requestCanceler, PrdDetailDataManager dataManager, RequestManager glideRequests, ProductCartHandler listener) {
        this.container = container;
        this.binding = binding;
        this.ldfService = ldfService;
        this.requestCanceler = requestCanceler;
        this.dataManager = dataManager;
        this.glideRequests = glideRequests;
        this.optionTitleFormat = container.getContext().getString(Strings.option_title_format);
        this.soldOutLabel = container.getContext().getString(Strings.sold_out);
        this.clickListener = listener;
        binding.image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CmpsPrdListView.this.dismissContainer();
            }
        });
    }

    /**
     * Makes the container visible through CartUtils.showView; it is the last step of
     * bindPackageItems, after all rows are added.
     */
    private void hideContainer() {
        CartUtils.showView(container, null);
    }

    /**
     * Hides the container through CartUtils.hideView; the header image click set up in the
     * constructor also runs it.
     */
    public void dismissContainer() {
        CartUtils.hideView(container, null);
    }


    /**
     * 묶음상품 아이템 추가<br/>
     * API호출 없이 얻어온 정보를 가지고 바로 그린다.
     */
    public void bindPackageItems(List<WithPrd> list, final PackageItemClickListener clickListener) {
        binding.label.setText(Strings.package_items_title);
        // Old rows are removed first, so a second call replaces the list rather than appending to
        // it; an empty list leaves the container shown with no rows.
        binding.optionsLayout.removeAllViews();

        // The session is read once per bind, so the adult checks below use the login state at bind
        // time, not at tap time; a later login is only seen after a rebind.
        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();

        for (final WithPrd withPrd : list) {
            final ProductInfoBinding pkgItemView = ProductInfoBinding.inflate(LayoutInflater.from(container.getContext()), binding.optionsLayout, false);
            PackageItemViewHolder itemHolder = new PackageItemViewHolder(pkgItemView);

            // Image URLs for every row are built on the product detail's display image base URL.
            itemHolder.bindPackageItem(withPrd, glideRequests, dataManager.getPrdDetail().getDispImgUrl());

            // A row whose cmpsPrdOpt is null gets no click listener and so ignores taps.
            if (withPrd.cmpsPrdOpt != null) {
                CmpsPrdOpt cmpsPrdOpt = withPrd.getMastCmpsPrdOpt();
                final boolean isAdultItem = "Y".equals(withPrd.adltPrdYn);
                final boolean isAclProduct = "Y".equals(withPrd.aclPrdYn);
                final boolean isOutOfStock = cmpsPrdOpt != null && "Y".equals(cmpsPrdOpt.soYn);
                // True when there is no session, or when the user is not adult-certified or not
                // logged in; the adult check and the alcohol check both use it.
                final boolean isAdultItemWithUncertifiedUser = loginSession == null || !loginSession.isAdultCertified() || !loginSession.isLogin();
                pkgItemView.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are dropped in this order: sold out, adult item with an uncertified
                        // user, alcohol item with an uncertified user. For example, soYn "Y" stops
                        // the tap even for a certified adult, while a null master option counts as
                        // in stock.
                        if (isOutOfStock) {
                            return;
                        }
                        if (isAdultItem && isAdultItemWithUncertifiedUser) {
                            return;
                        }
                        if (isAclProduct && isAdultItemWithUncertifiedUser) {
                            return;
                        }
                        // The container is hidden directly with GONE before the listener runs, not
                        // through dismissContainer.
                        container.setVisibility(View.GONE);
                        // When AppConstants.isCacheEnabled is set, a toast shows the tapped
                        // component number and master option number.
                        if (AppConstants.isCacheEnabled) {
                            Toast.makeText(container.getContext(), "cmpsPrdNo:" + withPrd.cmpsPrdNo
                                    + ", mastPrdOptNo:" + withPrd.mastPrdOptNo, Toast.LENGTH_SHORT).show();
                        }
                        if (clickListener != null) {
                            clickListener.onPackageItemClick(withPrd);
                        }
                    }
                });
            }

            binding.optionsLayout.addView(pkgItemView.getRoot());
        }

        hideContainer();
    }

    /**
     * 추가상품 목록: drawn like the package items (same rows and tap checks), each tap handed to
     * clickListener.
     */
    public void showAddProducts(List<WithPrd> list, final PackageItemClickListener clickListener) {
        bindPackageItems(list, clickListener);
    }

    /**
     * Fills one ProductInfoBinding row from a WithPrd, using only the binding it was built with.
     */
    static class PackageItemViewHolder {
        private ProductInfoBinding binding;

        PackageItemViewHolder(ProductInfoBinding binding) {
            this.binding = binding;
        }

        /**
         * The URL is prod followed by the image path and the file name; for example, base "B/",
         * path "p/" and name "a.jpg" give "B/p/a.jpg". With no image, the no_image drawable is
         * loaded instead.
         */
        private void loadPrdImage(RequestManager glideRequests, ImageView target, String prod, PrdImg prdImg) {
            if (prdImg != null && !TextFormatUtils.isNullOrEmpty(prdImg.prdImgFilePathNm + prdImg.prdImgNm)) {
                ImageLoader.loadSmall(glideRequests, target, prod + prdImg.prdImgFilePathNm + prdImg.prdImgNm);
            } else {
                glideRequests.load(Drawables.no_image).into(target);
            }
        }

        public void bindPackageItem(WithPrd prd, RequestManager glideRequests, String prod) {
            if (prd.prdImgList != null) {
                // Only the first image of the list is used; a row with a null list gets no image
                // call at all.
                PrdImg prdImg = prd.prdImgList.get(0);
                // There are three cases: cert code 0 loads the plain image; an alcohol product
                // loads the image and overlays the adult icon; any other product gets the
                // adult_restricted_image background and no image load.
                if (AlcoholUtil.getAdultCertCode("Y".equals(prd.adltPrdYn)) == 0) {
                    // 비성인
                    loadPrdImage(glideRequests, binding.logoImage, prod, prdImg);
                } else if (AlcoholUtil.isAlcoholProduct(prd)) {
                    loadPrdImage(glideRequests, binding.logoImage, prod, prdImg);
                    // The icon size depends on the view width, which is known only after layout.
                    // The listener therefore waits for the first layout, removes itself so it runs
                    // once, and converts the width from px to dp.
                    binding.logoImage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            v.removeOnLayoutChangeListener(this);
                            int imgSize = ViewUtilsKt.pxToDpInt(v.getWidth());
                            ImageViewExtensionsKt.addAdultIcon(binding.logoImage, imgSize);
                        }
                    });
                } else {
                    binding.logoImage.setBackgroundResource(Drawables.adult_restricted_image);
                }
            }

            final boolean isLocaleModenated = !LocaleManager.isEnglish();
            binding.nameText.setText(prd.brndNmGlbl);
            binding.discountText.setText(prd.cmpsPrdNm);
            // Price and stock are set only when a master component option exists; otherwise those
            // views keep whatever they already show.
            if (prd.cmpsPrdOpt != null && prd.getMastCmpsPrdOpt() != null) {
                CmpsPrdOpt cmpsPrdOpt = prd.getMastCmpsPrdOpt();
                // dscntRt is parsed as a number. A rate above zero shows dscntAmt, otherwise
                // saleUntPrc is shown; for example, "10" picks the discount amount and "0" picks
                // the sale unit price, and either one gets a "$" prefix.
                final boolean isDiscounted = Double.valueOf(cmpsPrdOpt.dscntRt) > 0;
                binding.subtitleText.setText(String.format("$%s", TextFormatUtils.formatAmount(isDiscounted ? cmpsPrdOpt.dscntAmt : cmpsPrdOpt.saleUntPrc)));
                // The global-currency price is set only outside the English locale and only when
                // the prices are not already in USD.
                if (isLocaleModenated && !LotteApplication.deviceType.isEnglish()) {
                    binding.priceText.setText(TextFormatUtils.formatCurrency(binding.priceText.getContext(), isDiscounted ? cmpsPrdOpt.dscntAmtGlbl : cmpsPrdOpt.saleUntPrcGlbl));
                }
                // This sold-out check ignores case. When it is true, groupView is shown and the
                // name gets the localized sold-out label in brackets after it.
                boolean isOutOfStock = "Y".equalsIgnoreCase(cmpsPrdOpt.soYn);
                binding.groupView.setVisibility(isOutOfStock ? View.VISIBLE : View.GONE);

                String soldOut = binding.discountText.getContext().getString(Strings.sold_out);
                if (isOutOfStock) {
                    binding.discountText.setText(prd.cmpsPrdNm + " [" + soldOut + "]");
                }
            }
        }
    }

    static {
        darkTextColor = Color.parseColor("#333333");
        lightTextColor = Color.parseColor("#999999");
    }

    /**
     * Receives the WithPrd of a tapped row whose tap passed the stock and adult checks.
     */
    public interface PackageItemClickListener {
        void onPackageItemClick(WithPrd item);
    }

    /**
     * ProductOptionController uses it to report a chosen option item before the final selection
     * callback.
     */
    public interface ItemSelectListener {
        void onItemSelected(PrdChocOptItem selectedOpt);
    }
}
