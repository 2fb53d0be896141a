/*
 * Shows a home-screen module of personalised product recommendations as an endlessly looping pager
 * with two products per page. Binding checks the home data for this module's corner. A logged-in
 * user first has a saved recommendation code fetched, while a logged-out user gets a fixed title
 * and an empty code, and either path then requests the product list for that code. Each response
 * builds a fresh adapter and indicator, or an empty-state message, or hides the module. The
 * settings button lets a logged-in user switch codes, and recommCode is the state shared by
 * titles, empty-state handling and click analytics.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.data.Recobell;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.DispPlrtyPrdList;
import com.renlavel.lottedutyfree.common.data.PrdMastImg;
import com.renlavel.lottedutyfree.event.EmptyParams;
import app.link.UrlEvent;
import app.link.AdultCheckParams;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.home.data.HomeInfo;
import com.renlavel.lottedutyfree.home.data.RecommandOption;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.RetryingCall;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.CrashlyticsLogger;
import com.renlavel.lottedutyfree.util.TextUtil;

import org.greenrobot.eventbus.EventBus;

import com.viewpagerindicator.DefaultBlackPagerIndicator;
import com.viewpagerindicator.PagerIndicator;

import retrofit2.Call;
import retrofit2.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Rebinding is driven by login state. recommMode records whether the last bind was logged out or
 * logged in, so repeated bindView calls reload only when that state changes.
 */
public class Home07PersonalRecommPrdViewHolder extends HomeTitleViewHolderBase {

    private String imageBaseUrl;
    private String brandName = "";

    @BindView(R.id.iv_image) ImageView ivImage;
    @BindView(R.id.viewPager) InfiniteViewPager viewPager;
    @BindView(R.id.viewPagerIndicator) LinearLayout viewPagerIndicator;
    @BindView(R.id.personalRecommPrdContainer) RelativeLayout personalRecommPrdContainer;
    @BindView(R.id.vModuleRoot) LinearLayout vModuleRoot;
    @BindView(R.id.no_item_layout) ViewGroup noItemLayout;
    @BindView(R.id.textNoItem) TextView textNoItem;

    /**
     * Recommendation code: "01" is the default, "02" is cart-based and "03" is
     * favourite-brand-based (see isDefaultCode, isCartCode and isFavoriteCode). A logged-out bind
     * sets it to "". Otherwise, before a logged-in response arrives, it holds "01".
     */
    private String recommCode = "01";
    /**
     * 100 until the first bindView, then 200 after a logged-out bind and 300 after a logged-in
     * one. bindView compares against these values to skip redundant reloads.
     */
    private int recommMode = 100;

    /**
     * Holds the latest product request. loadRecobellProducts cancels it before starting another,
     * so only the request for the newest code stays active.
     */
    private RetryingCall<Recobell> recobellCall;
    private final LDFService recommApi;
    /**
     * Read from the application's corner info when the instance is created. bind uses it to look
     * up this module's entry in HomeInfo.
     */
    protected final String cornerNo = LotteApplication.getInstance().getCornerInfo().getPersonalRecommPrdCornerNo();
    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_module_07_personal_recomm_prd, parent, false);
        return new Home07PersonalRecommPrdViewHolder(view);
    }

    public Home07PersonalRecommPrdViewHolder(View itemView) {
        super(itemView);

        // On the product server, a mismatch between the configured corner number and the bundled
        // resource value is only logged to the crash logger as an AssertionError. Construction
        // still continues.
        if(LotteApplication.isProductServer() && !cornerNo.equals(itemView.getContext().getString(R.string.personal_recomm_prd_corner_no))){
            CrashlyticsLogger.logException(new AssertionError());
        }

        recommApi = Http.getRetrofit().create(LDFService.class);

        ivImage.setImageResource(R.drawable.btn_setting);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v);

            }
        });
    }

    /**
     * 국문 여부 체크
     */
    private boolean isKoreanLanguage(){
        return LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ko");
    }

    /**
     * An error, or a response without a member recommendation code, falls back to the default code
     * 01. Every branch then loads products and updates the title.
     */
    private void requestRecommPopup() {
        Call<RecommandOption> call = recommApi.recommendPopup();
        RetryingCall<RecommandOption> r = new RetryingCall<>(call, new DefaultCallback<RecommandOption>() {
            @Override
            public void onError(Call<RecommandOption> call, Response<RecommandOption> response, Throwable t) {
                recommCode = "01";
                loadRecobellProducts(recommCode);
                updateTitle(recommCode);
            }

            @Override
            public void onResponse(RecommandOption result) {
                String code;
                if (result.mbrPrdRecomm != null && (code = result.mbrPrdRecomm.prdRecommStdCd) != null) {
                    recommCode = code;
                    loadRecobellProducts(recommCode);
                } else {
                    recommCode = "01";
                    loadRecobellProducts(recommCode);
                }
                updateTitle(recommCode);
            }
        });

        r.request();
    }

    /**
     * Stores the chosen code on the server. Both callbacks are empty, so the on-screen state set
     * by the caller stays as it is whether or not the save succeeds.
     */
    private void saveRecommCode(final String recommCode) {
        Call<RecommandOption> call = recommApi.setMbrPrdRecomm(recommCode);
        RetryingCall<RecommandOption> r = new RetryingCall<>(call, new DefaultCallback<RecommandOption>() {
            @Override
            public void onError(Call<RecommandOption> call, Response<RecommandOption> response, Throwable t) {
            }

            @Override
            public void onResponse(RecommandOption result) {

            }
        });

        r.request();
    }

    /**
     * Loads only when HomeInfo has an entry for cornerNo; otherwise the module is hidden and the
     * button-container listener is left untouched. The product request finishes asynchronously, so
     * bindProductPages fills the pager later.
     */
    public void bind(HomeInfo homeInfo)
    {
        if (homeInfo == null) {
            return;
        }
        imageBaseUrl = homeInfo.getDispImgBaseUrl();

        if (homeInfo.getDispConrInfoRsltListItem(cornerNo) != null) {
            if (isLogin()) {
                requestRecommPopup();
            } else {
                recommCode = "";
                showNotLoginTitle();
                loadRecobellProducts("");
            }
        }
        else {
            hideMe(null);
            return;
        }

        // Clears any click listener on the base class's buttonContainer, if there is one. The
        // settings action is reached through ivImage instead.
        View parent = this.buttonContainer;
        if (parent != null) {
            parent.setOnClickListener(null);
        }
    }

    /**
     * bindView calls this before bind, so the recorded mode matches the login state the bind is
     * about to use.
     */
    private void updateRecommMode() {
        recommMode = isLogin() ? 300 : 200;
    }

    /**
     * The first call (mode 100) always binds. After that, mode 200 rebinds only once the user has
     * logged in, and mode 300 only once they have logged out. For example, a logged-in user
     * scrolling the module back into view stays in mode 300 and triggers no request.
     */
    @Override
    public void bindView(HomeInfo data) {
        if (recommMode == 200) {
            if (isLogin()) {        // 비로그인 -> 로그인 이면 업데이트
                updateRecommMode();
                bind(data);
            }
        } else if (recommMode == 300) {
            if (isLogin()) {
                // do nothing
            } else {                // 로그인 -> 비 로그인 이면 업데이트
                updateRecommMode();
                bind(data);
            }
        } else {
            updateRecommMode();
            bind(data);
        }
    }

    protected void updateTitle(String recommCode){
        if (tvOneLine != null) {

            // Name used in Korean titles: the member name, a fixed placeholder when the session
            // asks to hide the name, or empty when there is no session or no name.
            String userName = "";
            LoginSession session = LotteApplication.getInstance().getLoginSession();
            if (session != null && !TextUtils.isEmpty(session.getMbrNm()) && !session.isNotShowName) {
                userName = session.getMbrNm();
            } else if (session != null && !TextUtils.isEmpty(session.getMbrNm()) && session.isNotShowName) {
                userName = "고객";
            }

            // An EmptyParams event is posted on every title update, before the text changes.
            EventBus.getDefault().post(new EmptyParams());

            Resources resources = tvOneLine.getResources();
            String text = null;

            // Only Korean titles take the user name as a format argument; other languages use
            // fixed strings. A code other than 01, 02 or 03 leaves text null.
            if(isKoreanLanguage())
            {
                if (isDefaultCode(recommCode)) {
                    text = resources.getString(R.string.personal_recomm_title_login_default_with_name, userName);
                }
                else if (isCartCode(recommCode)) {
                    text = resources.getString(R.string.personal_recomm_title_login_cart_with_name, userName);
                }
                else if (isFavoriteCode(recommCode)) {
                    text = resources.getString(R.string.personal_recomm_title_login_favorite_with_name, userName);
                }
            }
            else
            {
                if (isDefaultCode(recommCode)) {
                    text = resources.getString(R.string.personal_recomm_title_login_default);
                }
                else if (isCartCode(recommCode)) {
                    text = resources.getString(R.string.personal_recomm_title_login_cart);
                }
                else if (isFavoriteCode(recommCode)) {
                    text = resources.getString(R.string.personal_recomm_title_login_favorite);
                }
            }

            tvOneLine.setText(text);
            ivTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Title for logged-out binds. It takes no code because the logged-out request always uses an
     * empty code.
     */
    protected void showNotLoginTitle() {
        String text = tvOneLine.getResources().getString(R.string.personal_recomm_title_notlogin);
        tvOneLine.setText(text);
        ivTitle.setVisibility(View.GONE);
    }

    /**
     * Errors are ignored and leave the pager as it was. A successful response replaces the pager's
     * adapter entirely.
     */
    private void loadRecobellProducts(String recommCode) {
        if (recobellCall != null) {
            recobellCall.cancel();
        }

        Call<Recobell> orgCall = recommApi.getRecobell(recommCode);
        recobellCall = new RetryingCall<>(orgCall, new DefaultCallback<Recobell>() {
            @Override
            public void onError(Call<Recobell> call, Response<Recobell> response, Throwable t) {
            }

            @Override
            public void onResponse(Recobell result) {
                bindProductPages(result);   // The products data reside in Recobell
            }
        });
        recobellCall.request();
    }

    private boolean isLogin() {
        LoginSession memberSession = LotteApplication.getInstance().getLoginSession();
        // A missing session counts as logged out.
        return memberSession != null? memberSession.isLogin() : false;
    }

    private boolean isDefaultCode(String recommCode) {
        return "01".equalsIgnoreCase(recommCode);
    }

    private boolean isCartCode(String recommCode) {
        return "02".equalsIgnoreCase(recommCode);
    }

    private boolean isFavoriteCode(String recommCode) {
        return "03".equalsIgnoreCase(recommCode);
    }

    /**
     * Each response gets a new adapter, wrapped in InfinitePagerAdapter for endless scrolling, and
     * a new indicator sized by the page count. The indicator's dots appear only when there is more
     * than one page.
     */
    private void bindProductPages(Recobell item)
    {
        PersonalRecommPagerAdapter pagerAdapter = new PersonalRecommPagerAdapter(item);
        viewPager.setAdapter(new InfinitePagerAdapter(pagerAdapter));
        PagerIndicator pagerIndicator = new DefaultBlackPagerIndicator(viewPagerIndicator.getContext(), viewPager, viewPagerIndicator,
                R.drawable.viewpager_indicator_default_black);
        pagerIndicator.clearIndicator();
        pagerIndicator.setInitPage(pagerAdapter.getCount());
        if (pagerAdapter.getCount() > 1) {
            pagerIndicator.show();
        }

        // For an empty result, a logged-in user on cart code 02 or favourite code 03 sees the
        // matching no-item message. Every other case, including the default code and any
        // logged-out load, hides the whole module.
        if(pagerAdapter.getCount() == 0){
            if(isLogin()) {
                if (recommCode.equalsIgnoreCase("02")) {
                    noItemLayout.setVisibility(View.VISIBLE);
                    textNoItem.setText(R.string.personal_recomm_no_cart_item);
                } else if (recommCode.equalsIgnoreCase("03")) {
                    noItemLayout.setVisibility(View.VISIBLE);
                    textNoItem.setText(R.string.personal_recomm_no_favorite_brand);
                } else {
                    hideMe(null);
                }
            }else{
                hideMe(null);
            }
        }else{
            // Needed because an earlier empty response may have left the no-item layout visible.
            noItemLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onButtonClick(View view) {
        if (isLogin()) {
            showSettingDialog(recommCode);
        } else {
            String loginURL = DefineUrl.getBaseUrl(view.getContext(),true,true)+"member/login" ;
            EventBus.getDefault().post(new QueryParam(loginURL));
        }

        LotteApplication.getInstance().sendGAEvent(
                "MO_메인_지금인기있는상품",
                "설정",
                "설정");
    }

    /**
     * The callback compares against defaultCode, the code at the moment the dialog opened, so
     * picking the same code does nothing. A different code is stored in recommCode first, and then
     * the title, the server copy and the product list follow it. A null defaultCode turns every
     * choice into a no-op.
     */
    private void showSettingDialog(String defaultCode){
        PersonalRecommandSettingDialog dialog = new PersonalRecommandSettingDialog(itemView.getContext());
        dialog.setDefault(defaultCode);
        dialog.setCallback(new PersonalRecommandSettingDialog.SettingChangeCallback() {
            @Override
            public void onPersonalSettingChange(String newCake) {
                if (defaultCode != null && !defaultCode.equalsIgnoreCase(newCake)){
                    recommCode = newCake;
                    updateTitle(recommCode);
                    saveRecommCode(recommCode);
                    loadRecobellProducts(recommCode);
                }
            }
        });

        dialog.show();
    }

    /**
     * Each page holds two products. Odd lists of three or more are padded by repeating the first
     * product at the end so every page is full, while a single product stays alone on one page.
     */
    private class PersonalRecommPagerAdapter extends PagerAdapter {
        private ArrayList<DispPlrtyPrdList> products = new ArrayList<>();

        public PersonalRecommPagerAdapter(Recobell products) {
            if(products != null) {
                if(products.getDispPlrtyPrdList() != null) {
                    this.products.addAll(products.getDispPlrtyPrdList());
                }else if(products.rankedPrdList != null){
                    this.products.addAll(products.rankedPrdList);
                }
            }

            int size = this.products.size();
            // Example: five products become six, with the first repeated, and give three pages. A
            // single product stays at size one.
            if (size >= 3 && (size % 2) > 0) {
                DispPlrtyPrdList first = this.products.get(0);
                this.products.add(first);
            }
        }

        public int getRealCount() {
            return products.size();
        }

        @Override
        public int getCount() {
            // Pages equal the product count divided by two, rounded up: 4 gives 2, 1 gives 1 and 0
            // gives 0.
            int intNum = products.size() / 2;
            return (products.size() % 2) > 0 ? intNum + 1 : intNum;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.home_module_personal_recommand_page, container, false);

            // Page n shows products 2n and 2n+1, so page 1 shows indices 2 and 3.
            final int itemPosition1 = position * 2;
            final int itemPosition2 = itemPosition1 + 1;

            View item1 = page.findViewById(R.id.item1);
            View item2 = page.findViewById(R.id.item2);

            // With a single product the second cell is hidden, since index 1 does not exist.
            if (getRealCount() == 1) {
                item2.setVisibility(View.GONE);
            }

            DispPlrtyPrdList product1 = products.get(itemPosition1);
            if (product1 != null) {
                new ViewHolder(item1).bind(product1,itemPosition1);
            }

            // The second cell is bound only when its index exists in the list.
            if (products.size() > itemPosition2) {
                DispPlrtyPrdList product2 = products.get(itemPosition2);
                if (item2 != null) {
                    new ViewHolder(item2).bind(product2,itemPosition2);
                }
            }

            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Binds one product cell. A new instance is made for each cell of each freshly inflated page,
     * so its views start from the layout defaults every time.
     */
    class ViewHolder {
        @BindView(R.id.image) ImageView image;
        @BindView(R.id.text1) TextView brandName;
        @BindView(R.id.text2) TextView productName;
        @BindView(R.id.amount1) TextView engAmount;
        @BindView(R.id.amount2) TextView localAmount;
        /**
         * The whole cell. It carries the product as its tag and receives the click listener.
         */
        View rootView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

            rootView = view;
        }


        public void setBrandName(String brndName){
            if (!TextUtils.isEmpty(brndName)) {
                brandName.setText(AppUtils.fromHtml(brndName));
            }
        }

        private void setProductName(String productNm){
            if (!TextUtils.isEmpty(productNm)) {
                productName.setText(AppUtils.fromHtml(productNm));
            }
        }

        /**
         * A non-null amount is formatted with TextUtil.formatAmount; a null amount clears the
         * text.
         */
        private void setEngAmount(BigDecimal amount, String srpCrcCd) {
            if(amount != null) {
                engAmount.setText(TextUtil.formatAmount(amount));
            }
            else {
                engAmount.setText("");
            }
        }

        /**
         * A USD global currency hides the local amount and skips formatting. Otherwise a null
         * amount clears the text.
         */
        private void setLocalAmount(BigDecimal amount, String glblCrcCd) {
            if (isUsd(glblCrcCd)) {
                localAmount.setVisibility(View.GONE);
                return;
            }

            if(amount != null) {
                localAmount.setText(TextUtil.formatPrice(
                        localAmount.getContext(), amount));
            }
            else {
                localAmount.setText("");
            }
        }

        /**
         * Called after the price switch, so a USD item's local amount is hidden even when its
         * price code matched no case and setLocalAmount never ran.
         */
        private void hideLocalAmount(String glblCrcCd) {
            if (isUsd(glblCrcCd)) {
                localAmount.setVisibility(View.GONE);
            }
        }

        private boolean isUsd(String srpCrcCd) {
            return "USD".equalsIgnoreCase(srpCrcCd);
        }

        /**
         * The URL is three strings joined with no separator: base B, path p/ and name a.jpg give
         * Bp/a.jpg. A null image leaves the view unchanged.
         */
        private void loadProductImage(PrdMastImg productImage) {
            if(productImage == null) return;

            String imgUrl = imageBaseUrl + productImage.getPrdImgFilePathNm() + productImage.getPrdImgNm();
            glideRequestManager.load(imgUrl)
                    .defaultSmallPlaceholder()
                    .into(new DrawableImageViewTarget(image));
        }

        public void bind(DispPlrtyPrdList item, int pos) {

            // Some list entries wrap the real product. The inner product is used both for display
            // and as the click tag.
            if(item.getProduct() != null){
                item = item.getProduct();
            }

            rootView.setTag(item);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DispPlrtyPrdList product = (DispPlrtyPrdList) rootView.getTag();
                    String prdNo = product.getPrdNo();
                    String familyPrdYn = "";

                    // Logged-out loads use an empty code, which matches none of these branches and
                    // leaves familyPrdYn empty.
                    if (isDefaultCode(recommCode))
                        familyPrdYn = "main";
                    else if (isCartCode(recommCode))
                        familyPrdYn = "main_cart";
                    else if (isFavoriteCode(recommCode))
                        familyPrdYn = "Main_brand";
                    String prdOptNo = product.getPrdOptNo();

                    EventBus.getDefault().post(new AdultCheckParams(prdNo, prdOptNo, false, familyPrdYn));
                    // for analytics
                    Home07PersonalRecommPrdViewHolder.this.brandName = product.getBrndNmGlbl();

                    if (isLogin()) {
                        // The position is the 1-based index in the padded list, written as two
                        // digits: pos 0 gives 01 and pos 11 gives 12. The repeated first product
                        // at the end gets its own number. The label prefix depends on the login
                        // state at click time.
                        String posText = String.format(Locale.US, "%02d", pos + 1);
                        LotteApplication.getInstance().sendGAEvent("MO_메인_지금인기있는상품", "개인화_"+posText, Home07PersonalRecommPrdViewHolder.this.brandName);
                    } else {
                        String posText = String.format(Locale.US, "%02d", pos + 1);
                        LotteApplication.getInstance().sendGAEvent("MO_메인_지금인기있는상품", "상품_"+posText, Home07PersonalRecommPrdViewHolder.this.brandName);
                    }
                }
            });

            // A missing discount rate is treated as 0 and a missing price display code as 02, so
            // the sale price is the default.
            String dcRate = item.getDscntRt(); if (dcRate == null) dcRate = "0";
            String priceCode = item.getDscntPrcExpWyCd(); if (TextUtils.isEmpty(priceCode)) priceCode = "02";
            // Code 01 shows the discounted price whenever the rate is not 0, code 03 does so only
            // for logged-in users, and code 02 always shows the sale price. Any other code sets no
            // amount.
            switch (priceCode) {
                case "01":
                    if (!dcRate.equalsIgnoreCase("0")) {
                        setEngAmount(item.getDscntAmt(), item.getSrpCrcCd());
                        setLocalAmount(item.getDscntAmtGlbl(), item.getGlblCrcCd());
                    } else {
                        setEngAmount(item.getSaleUntPrc(), item.getSrpCrcCd());
                        setLocalAmount(item.getSaleUntPrcGlbl(), item.getGlblCrcCd());
                    }
                    break;
                case "02":
                    setEngAmount(item.getSaleUntPrc(), item.getSrpCrcCd());
                    setLocalAmount(item.getSaleUntPrcGlbl(), item.getGlblCrcCd());
                    break;
                case "03":
                    if (!dcRate.equalsIgnoreCase("0") && isLogin()) {
                        setEngAmount(item.getDscntAmt(), item.getSrpCrcCd());
                        setLocalAmount(item.getDscntAmtGlbl(), item.getGlblCrcCd());
                    } else {
                        setEngAmount(item.getSaleUntPrc(), item.getSrpCrcCd());
                        setLocalAmount(item.getSaleUntPrcGlbl(), item.getGlblCrcCd());
                    }
                    break;
            }

            setBrandName(item.getBrndNmGlbl());
            setProductName(item.getPrdNm());
            hideLocalAmount(item.getGlblCrcCd());
            loadProductImage(item.getPrdMastImg());
        }
    }
}
