/*
 * Renders one row per best-product group from a single response. Each row shows the group's
 * category name, an optional banner, the group's brands laid out two per line, and an infinite
 * product pager with an indicator. Binding a row rebuilds its brand lines and creates a new pager
 * adapter every time, so a recycled holder carries nothing over from the group it showed before.
 * Taps on the banner or on a brand post a BrandLinkEvent or QueryParam on the default EventBus and
 * send an analytics event tagged with the screen name passed in.
 */
package com.renlavel.lottedutyfree.home.modules.best;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import app.link.BrandLinkEvent;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.glide.DrawableImageTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.home.data.best.Banner;
import com.renlavel.lottedutyfree.home.data.best.BestBrndInfo;
import com.renlavel.lottedutyfree.home.data.best.BnrImg;
import com.renlavel.lottedutyfree.home.data.best.ChinaBestPrdGroupInfo;
import com.renlavel.lottedutyfree.home.data.best.ChinaBestPrdResponseInfo;

import com.viewpagerindicator.DefaultBlackPagerIndicator;
import com.viewpagerindicator.PagerIndicator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeBestChinaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for the brand lines, while onCreateViewHolder inflates from the parent's context
     * instead.
     */
    private final LayoutInflater inflater;
    private final ChinaBestPrdResponseInfo responseInfo;
    private final ImageRequestManager glideRequests;
    private final String screenName;
    /**
     * Prefix joined directly with an image path and file name to build the banner URL; it is also
     * handed to the product pager adapter.
     */
    private String imageBaseUrl;

    public HomeBestChinaListAdapter(final ChinaBestPrdResponseInfo responseInfo,
                                    final ImageRequestManager glideRequests,
                                    final String screenName,
                                    final LayoutInflater inflater,
                                    String imageBaseUrl) {
        this.responseInfo = responseInfo;
        this.glideRequests = glideRequests;
        this.screenName = screenName;
        this.inflater = inflater;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public int getItemCount() {
        final List<ChinaBestPrdGroupInfo> bestPrdList = responseInfo.getBestPrdList();
        // A missing group list gives an empty list rather than an error.
        if (bestPrdList == null) {
            return 0;
        }
        return bestPrdList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ChinaItemViewHolder chinaViewHolder = (ChinaItemViewHolder) holder;
        // Only called for positions below getItemCount, so the group list exists here.
        chinaViewHolder.bindGroup(responseInfo.getBestPrdList().get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_13_china_best_category_group_item, parent, false);
        return new ChinaItemViewHolder(v);
    }

    class ChinaItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vCategoryHeader)
        View vCategoryHeader;
        @BindView(R.id.tvCateName)
        TextView tvCateName;
        @BindView(R.id.ivBanner)
        ImageView ivBanner;
        @BindView(R.id.vBrandListContainer)
        LinearLayout vBrandListContainer;

        @BindView(R.id.viewPager)
        InfiniteViewPager viewPager;
        @BindView(R.id.viewPagerIndicator)
        LinearLayout viewPagerIndicator;

        ChinaItemViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindBrand(final View brandView, final BestBrndInfo brand) {
            final TextView tvBrand = brandView.findViewById(R.id.tvBrndName);
            final String brndNm = brand.getBrndNm();

            // An empty name leaves the cell's text as inflated, since bindBrandList always binds
            // into freshly inflated lines.
            if (!TextUtils.isEmpty(brndNm)) {
                tvBrand.setText(brndNm);
            }

            brandView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    int shopCnctSctCd;
                    String mvUrl;

                    try {
                        // A null or non-numeric code lands in the catch and counts as 0.
                        shopCnctSctCd = Integer.parseInt(brand.getShopCnctSctCd());
                    } catch (Exception e) {
                        shopCnctSctCd = 0;
                    }

                    // Code 1 posts a BrandLinkEvent with the display shop number, and code 3 posts
                    // mvUrl as a QueryParam. The last branch takes code 0 even with an empty
                    // mvUrl, and any other code only when mvUrl is set, so code 2 with no mvUrl
                    // posts and logs nothing.
                    if (1 == shopCnctSctCd) {
                        EventBus.getDefault().post(new BrandLinkEvent(brand.getDispShopNo()));
                        LotteApplication.getInstance().sendGaEvent(screenName, "인기브랜드", brand.getBrndNm());

                    } else if (3 == shopCnctSctCd) {
                        mvUrl = brand.getMvUrl();
                        EventBus.getDefault().post(new QueryParam(mvUrl));
                        LotteApplication.getInstance().sendGaEvent(screenName, "인기브랜드", brand.getBrndNm());

                    } else if (0 == shopCnctSctCd || !TextUtils.isEmpty(brand.getMvUrl())) {
                        EventBus.getDefault().post(new QueryParam(brand.getMvUrl()));
                        LotteApplication.getInstance().sendGaEvent(screenName, "인기브랜드", brand.getBrndNm());
                    }
                }
            });
        }

        private void bindBrandList(final ChinaBestPrdGroupInfo info) {
            // Clears the lines left by the group this holder showed before; without this they
            // would pile up on each rebind.
            vBrandListContainer.removeAllViews();

            final List<BestBrndInfo> bestBrndInfoList = info.getBestBrndInfoList();
            if (bestBrndInfoList == null || bestBrndInfoList.size() <= 0) {
                return;
            }

            // The index moves inside the body, two brands per line: with 5 brands the lines hold 0
            // and 1, then 2 and 3, then 4 with the right cell hidden.
            for (int i = 0; i < bestBrndInfoList.size(); ) {
                final View vBrandListRow = inflater.inflate(R.layout.home_13_china_best_brand_two_item, vBrandListContainer, false);
                vBrandListContainer.addView(vBrandListRow);

                // A throwaway holder used only to reach the two cells of this new line; it is not
                // kept.
                final BrandTwoItemViewHolder brandViewHolder = new BrandTwoItemViewHolder(vBrandListRow);

                final BestBrndInfo brndInfo = bestBrndInfoList.get(i);
                bindBrand(brandViewHolder.vBrandLeft, brndInfo);

                if (++i < bestBrndInfoList.size()) {
                    final BestBrndInfo brndInfoB = bestBrndInfoList.get(i);
                    bindBrand(brandViewHolder.vBrandRight, brndInfoB);
                    i++;
                } else {
                    // INVISIBLE keeps the empty right cell's space in the line instead of
                    // collapsing it.
                    brandViewHolder.vBrandRight.setVisibility(View.INVISIBLE);
                }
            }
        }

        private void bindGroup(ChinaBestPrdGroupInfo info) {
            final String catName = info.getCatNm();
            tvCateName.setText(catName);

            final List<Banner> banner = info.getBanner();
            // Groups without a banner do not show it.
            if (banner == null || banner.size() <= 0) {
                ivBanner.setVisibility(View.GONE);

            } else {
                ivBanner.setVisibility(View.VISIBLE);
                // Only the first banner is shown and wired to the tap, even when the group has
                // more.
                final Banner firstBanner = banner.get(0);
                final BnrImg bnrImg = firstBanner.getBnrImg();
                // Plain concatenation, so imageBaseUrl and the image path must already carry any
                // separators they need.
                final String imageUrl = imageBaseUrl + bnrImg.getImgPath() + bnrImg.getImgSysFileNm();

                final ImageRequestBuilder<Drawable> requestBuilder = glideRequests.load(imageUrl);
                requestBuilder.applyNoImage02();
                requestBuilder.into(new DrawableImageTarget(ivBanner));

                // The listener captures this bind's banner and category name, so each rebind
                // replaces it with the current group's values; the analytics label is the category
                // name, an underscore and the banner's text.
                ivBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        EventBus.getDefault().post(new QueryParam(firstBanner.getContsCnctUrl()));
                        LotteApplication.getInstance()
                                        .sendGaEvent(HomeBestChinaListAdapter.this.screenName, "이벤트_01", catName + "_" + firstBanner.getSbstTxt());
                    }
                });
            }

            bindBrandList(info);

            // A new pager adapter on each bind makes the pager show this group's products; it is
            // wrapped in InfinitePagerAdapter before being set on the pager.
            final HomeBestViewPagerAdapter adapter = new HomeBestViewPagerAdapter(R.layout.home_13_best_item, imageBaseUrl, info.getBestProductInfoList(), glideRequests, screenName, catName);
            final InfinitePagerAdapter infiniteViewPagerAdapter = new InfinitePagerAdapter(adapter);
            viewPager.setAdapter(infiniteViewPagerAdapter);

            final PagerIndicator indicator = new DefaultBlackPagerIndicator(itemView.getContext(), viewPager, viewPagerIndicator, R.drawable.viewpager_indicator_default_black);
            // The indicator is shown only when the pager adapter reports more than one page;
            // otherwise it is cleared.
            if (adapter.getCount() > 1) {
                indicator.setInitPage(adapter.getCount());
                indicator.show();
            } else {
                indicator.clearIndicator();
            }
        }
    }

    /**
     * Holds the two cells of one brand line; it is not a RecyclerView holder, only a ButterKnife
     * bind target for a line built in bindBrandList.
     */
    static class BrandTwoItemViewHolder {
        @BindView(R.id.vBrandLeft)
        LinearLayout vBrandLeft;
        @BindView(R.id.vBrandRight)
        LinearLayout vBrandRight;

        BrandTwoItemViewHolder(final View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
