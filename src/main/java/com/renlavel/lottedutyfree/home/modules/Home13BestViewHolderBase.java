/*
 * Shared base for the best-seller module: it sets up the horizontal category strip, checks the
 * corner configuration, and leaves data loading and tab handling to subclasses. bind does its work
 * once and then does nothing until onComplete clears isLoaded. On that first pass it lays out the
 * strip, and then bindModule stores homeInfo, hides the module when its corner is absent, creates
 * the category adapter and calls loadModuleData. A bind with a payload skips all setup and only
 * reloads data. Category taps reach subclasses through onCategorySelected2, and the more button
 * posts the best page URL together with an analytics event.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.modules.best.HomeBestCategoryAdapter;
import com.renlavel.lottedutyfree.home.modules.best.HomeBestScrollLayoutManager;
import com.renlavel.lottedutyfree.network.ApiClientFactory;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.web.callback.VoidCallback;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

public abstract class Home13BestViewHolderBase extends HomeObjectPayloadViewHolder implements
        HomeBestCategoryAdapter.OnCategorySelectedListener,
        VoidCallback {
    @BindView(R.id.rvCategoryList_best)
    RecyclerView rvCategoryList;

    /**
     * Created once in bindModule and kept across rebinds, so the category list from the first
     * HomeInfo stays in use; subclasses read its item count, header count and selection.
     */
    protected HomeBestCategoryAdapter categoryAdapter;

    /**
     * Assigned only by bindModule, so it is null until bind has received a non-null HomeInfo;
     * payload rebinds do not replace it.
     */
    protected HomeInfo homeInfo;
    /**
     * Read when the instance is created; on the production server the constructor calls equals on
     * it, so it must be non-null there.
     */
    protected final String cornerNo = LotteApplication.getInstance().getCornerInfo().getBestCornerNo();
    protected final LDFService bestApi;

    /**
     * Static, so every instance of every subclass shares it, and each subclass constructor
     * overwrites it.
     */
    protected static String tag;

    public Home13BestViewHolderBase(View itemView) {
        super(itemView);
        // On the production server, a corner number that differs from the best_corner_no resource
        // is reported to CrashLogger as an AssertionError, and construction still carries on.
        if (LotteApplication.isProductionServer()) {
            if (!cornerNo.equals(itemView.getContext().getString(R.string.best_corner_no))) {
                CrashLogger.logError(new AssertionError());
            }
        }
        bestApi = ApiClientFactory.getCachedRetrofit().create(LDFService.class);
    }

    /**
     * Matches "zh" or "tw" in any letter case; the result is passed to the category adapter.
     */
    private boolean isChineseLocale(String languageCode) {
        return "zh".equalsIgnoreCase(languageCode) || "tw".equalsIgnoreCase(languageCode);
    }

    /**
     * A null HomeInfo returns at once and leaves all state as it was.
     */
    private void bindModule(HomeInfo homeInfo) {
        if (homeInfo == null) return;
        this.homeInfo = homeInfo;
        DispConrInfoRsltListItem dispData = homeInfo.getDispConrInfoRsltListItem(cornerNo);

        if (dispData == null) {
            hideModule("베스트");
            return;
        }

        bindDispConrInfo(homeInfo.getDispImgBaseUrl(), dispData);
        // The adapter is created only on the first pass; later passes reattach the same instance
        // to the strip.
        if (categoryAdapter == null) {
            categoryAdapter = new HomeBestCategoryAdapter(isChineseLocale(LotteApplication.language), homeInfo.getBestCatList(), this);
        }
        rvCategoryList.setAdapter(categoryAdapter);
        loadModuleData(homeInfo);
    }

    protected abstract void loadModuleData(HomeInfo homeInfo);

    protected abstract void onCategorySelected2(int position);

    private void refreshModule(HomeInfo homeInfo) {
        loadModuleData(homeInfo);
    }

    /**
     * Adds a divider decoration; bind calls this only when the strip has no layout manager yet, so
     * it is tied to first-time setup.
     */
    private void addDivider() {
        Context context = itemView.getContext();
        DividerItemDecoration divider = new OnlyFirstHorizontalPaddingDividerItemDecoration(context);
        divider.setDrawable(context.getDrawable(R.drawable.home_best_horizontal_divider_14dp));
        rvCategoryList.addItemDecoration(divider);
    }

    @Override
    public void bind(HomeInfo homeInfo) {
        // isLoaded stays true until onComplete clears it, so repeated binds on the same holder do
        // nothing.
        if (isLoaded) {
            return;
        }
        isLoaded = true;

        if (rvCategoryList != null && rvCategoryList.getLayoutManager() == null) {
            // The 14dp value is converted to pixels before it is given to
            // HomeBestScrollLayoutManager.
            rvCategoryList.setLayoutManager(new HomeBestScrollLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false, DisplayUtil.dpToPx(itemView.getContext(), 14.0F)));
            addDivider();
        }
        bindModule(homeInfo);
    }

    @Override
    protected void onButtonClick(View view) {
        // The link is the base URL with a trailing slash, followed by "display/best".
        String url = DefineUrl.getBaseUrlWithSlash(view.getContext()) + "display/best";
        EventBus.getDefault().post(new QueryParam(url));
        LotteApplication.getInstance().sendGaEvent(
                "MO_메인_베스트 카테고리",
                "더보기",
                "더보기"
        );
    }

    @Override
    public void bindWithPayload(HomeInfo homeInfo, Object payload) {
        // Skips the isLoaded guard and bindModule, so homeInfo and the category adapter keep their
        // earlier values while the data is fetched again.
        refreshModule(homeInfo);
    }

    @Override
    public void onComplete() {
        // Clears the one-time guard so that the next bind runs in full.
        isLoaded = false;
    }

    @Override
    public void onCategorySelected(int tabPosition) {
        onCategorySelected2(tabPosition);
    }


    /**
     * Sent to the best-seller APIs: "1" for a logged-in user, "0" otherwise.
     */
    protected String getChannelType () {
        return LotteApplication.getInstance().isLoggedIn() ? "1" : "0";
    }

}
