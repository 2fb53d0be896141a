/*
 * Binds the product-detail title bar: the back button, the pre-calculator button, the favourite
 * (like) toggle and the share button, all working from the PrdDetailDataManager handed to
 * bindView. Most clicks do no work here and instead post events on the default EventBus for a
 * listener elsewhere. If the user is not logged in, the calculator and favourite buttons post a
 * login UrlLinkInfo whose returnurl points back at this product. The favourite toggle sends an add
 * or del request through Retrofit, posts loading events around it, and on success updates the
 * manager's intrstYn flag and the icon's selected state. bindView must run before any favourite
 * request, because requestSetIntrstAjax reads the manager that bindView stores.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.data.IntrstAjaxResponse;
import com.renlavel.lottedutyfree.common.event.LoadingEvent;
import com.renlavel.lottedutyfree.common.link.UrlLinkInfo;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdImg;
import com.renlavel.lottedutyfree.productdetail.data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.event.BackEvent;
import com.renlavel.lottedutyfree.productdetail.event.ReloadTitleArea;
import com.renlavel.lottedutyfree.productdetail.event.SharePopupEvent;
import com.renlavel.lottedutyfree.productdetail.event.ShowPreCalculator;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.util.UriUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class Prd01TitleViewHolder extends PrdViewHolderBase {
    private static final String TAG = Prd01TitleViewHolder.class.getSimpleName();
    /**
     * Action label sent with both GA events below, the favourite one and the share one.
     */
    private static final String ACTION_NAME = "편의기능";

    @BindView(R.id.btn_back)
    View btnBack;

    @BindView(R.id.product_detail_text)
    TextView prdDetailText;

    @BindView(R.id.ivPrevCal)
    View ivPrevCal;

    @BindView(R.id.icon_like_nor)
    ImageView iconLike;

    @BindView(R.id.icon_share)
    View iconShare;

    /**
     * Set only on the first bindView; later binds keep this first manager even if they are passed
     * a different one.
     */
    private PrdDetailDataManager prdDetailDataManager;

    public Prd01TitleViewHolder(View itemView) {
        super(itemView);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BackEvent());
            }
        });

        // In the English locale the title's right edge is anchored to the left of the like icon;
        // other locales keep the constraint from the layout file.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) prdDetailText.getLayoutParams();

        if(LocaleManager.isEn()) {

            layoutParams.rightToLeft = R.id.icon_like_nor;

        }

    }

    /**
     * Adds the current product to favourites when wish is true and removes it when false. The
     * product is read once before the call, so both callbacks use the same prdNo. It needs
     * prdDetailDataManager to be set by bindView first; if it is still null, the first line that
     * uses it throws.
     */
    private void requestSetIntrstAjax(boolean wish) {
        LDFService service = Http.getRetrofit().create(LDFService.class);
        final Prd prd = prdDetailDataManager.getPrdDetail().prd;

        // Loading is switched on here and switched off at the start of both callbacks below, so a
        // request that reaches either callback always clears it.
        EventBus.getDefault().post(new LoadingEvent(true));

        // The server receives the product number with the action "add" or "del".
        Call<IntrstAjaxResponse> call = service.setIntrstAjax(prd.prdNo, wish ? "add" : "del");

        DataFetcher dataFetcher = new DataFetcher<>(call,
                new DefaultCallback<IntrstAjaxResponse>() {
                    @Override
                    public void onError(Call<IntrstAjaxResponse> call, Response<IntrstAjaxResponse> response, Throwable t) {
                        EventBus.getDefault().post(new LoadingEvent(false));
                        if (Define.IS_USE_LOCAL_DATA) {
                        }
                    }

                    @Override
                    public void onResponse(@NonNull IntrstAjaxResponse response) {
                        EventBus.getDefault().post(new LoadingEvent(false));
                        Context context = itemView.getContext();
                        if (wish) {
                            // A procRsltCd of 0 counts as success. Any other code shows the
                            // response's failCausDesc as the toast, and the flag and icon stay as
                            // they were.
                            if (response.procRsltCd == 0) {
                                // The flag is updated before ReloadTitleArea is posted, so any
                                // handler that reads the manager already sees "Y".
                                prdDetailDataManager.setintrstYn("Y");
                                iconLike.setSelected(true);
                                EventBus.getDefault().post(new ReloadTitleArea());
                                Toast.makeText(context, context.getString(R.string.product_detail_add_to_favorite_success), Toast.LENGTH_SHORT).show();

                                // A successful add also calls two application hooks; a successful
                                // removal below calls only the remove hook.
                                LotteApplication.getInstance().recobellAddToFavoriteScript(prd.prdNo);
                                LotteApplication.getInstance().fn_pixel("W");
                            } else {
                                Toast.makeText(context, response.failCausDesc, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (response.procRsltCd == 0) {
                                prdDetailDataManager.setintrstYn("N");
                                iconLike.setSelected(false);
                                EventBus.getDefault().post(new ReloadTitleArea());
                                Toast.makeText(context, context.getString(R.string.product_detail_delete_from_favorite_success), Toast.LENGTH_SHORT).show();
                                LotteApplication.getInstance().recobellRemoveToFavoriteScript(prd.prdNo);
                            } else {
                                Toast.makeText(context, response.failCausDesc, Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
        // The fetcher is passed to the manager's cancelOnDestroy before request() starts the call.
        prdDetailDataManager.cancelOnDestroy(dataFetcher);
        dataFetcher.request();
    }


    /**
     * Refreshes the like icon from intrstYn and attaches the click listeners again on every call;
     * each listener captures this call's prdDetail and prd. If the product detail or its prd is
     * null, the method returns after updating the icon, and listeners from earlier binds stay in
     * place.
     */
    @Override
    public void bindView(PrdDetailDataManager prdDetailDataManager, @NonNull List<Object> payloads) {
        if (this.prdDetailDataManager == null) {
            this.prdDetailDataManager = prdDetailDataManager;
        }

        // The else branch runs only when no manager was ever supplied. The check ignores case, so
        // "y" also selects the icon, and a null intrstYn leaves it unselected.
        if (this.prdDetailDataManager != null) {
            TraceLog.D(TAG, "intrstYn:" + this.prdDetailDataManager.getintrstYn());
            iconLike.setSelected("Y".equalsIgnoreCase(this.prdDetailDataManager.getintrstYn()));
        } else {
            iconLike.setSelected(false);
        }


        final ProductDetail prdDetail = prdDetailDataManager.getPrdDetail();
        if (prdDetail == null) {
            return;
        }
        final Prd prd = prdDetail.prd;

        if (prd == null) return;
        ivPrevCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user gets the calculator through ShowPreCalculator. Anyone else is
                // sent to the login URL with returnurl set to this product's detail URL and
                // request code 1003 attached.
                if (LotteApplication.getInstance().isLogin()) {
                    EventBus.getDefault().post(new ShowPreCalculator());
                } else {
                    String url = DefineUrl.getLoginUrl(itemView.getContext());
                    UrlLinkInfo urlLinkInfo = new UrlLinkInfo(UriUtil.appendQueryParameter(url, "returnurl", getPrdDetailReturnUrl(prd)));
                    urlLinkInfo.setRequestCode(1003);
                    EventBus.getDefault().post(urlLinkInfo);
                }
            }
        });
        iconLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LotteApplication.getInstance().isLogin()) {
                    if (prdDetailDataManager != null) {
                        // Toggles the flag: a current "Y" sends a remove request, and any other
                        // value, null included, sends an add. For example, intrstYn "N" gives
                        // saved = true, so "add" is requested.
                        boolean saved = !"Y".equalsIgnoreCase(prdDetailDataManager.getintrstYn());
                        requestSetIntrstAjax(saved);
                        // The GA event is sent on every logged-in click, before the request's
                        // result is known, with the same label for add and remove.
                        LotteApplication.getInstance().sendGAEvent("MO_상품상세", ACTION_NAME, "관심상품담기");
                    }
                } else {
                    String url = DefineUrl.getLoginUrl(itemView.getContext());
                    UrlLinkInfo urlLinkInfo = new UrlLinkInfo(UriUtil.appendQueryParameter(url, "returnurl", getPrdDetailReturnUrl(prd)));
                    urlLinkInfo.setRequestCode(1003);
                    EventBus.getDefault().post(urlLinkInfo);
                }
            }
        });

        String adltPrdYn = prdDetail.adltPrdYn;
        // Share is hidden for products whose adult flag is "Y" (case ignored); otherwise the
        // button is shown and gets its listener.
        if ("Y".equalsIgnoreCase(adltPrdYn)) {
            iconShare.setVisibility(View.GONE);
        } else {
            iconShare.setVisibility(View.VISIBLE);

            iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share image is the first product image, built from the display image
                    // base URL, the file path and the file name; an empty prdImgList makes get(0)
                    // throw.
                    final PrdImg img = prd.prdImgList.get(0);
                    String shareDetailUrl = prdDetail.getDispImgUrl() + img.prdImgFilePathNm + img.prdImgNm;
                    // For example, brand "ABC" and name "Cream" give the title "[ABC] Cream".
                    String shareTitle = String.format("[%s] %s", prd.brndNmGlbl, prd.prdNm);
                    EventBus.getDefault().post(new SharePopupEvent(shareTitle, getPrdDetailUrl(prd), shareDetailUrl));
                    LotteApplication.getInstance().sendGAEvent("MO_상품상세", ACTION_NAME, "공유하기");
                }
            });
        }

    }

    /**
     * Inflates the title layout without attaching it to the parent; RecyclerView does the
     * attaching.
     */
    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_title, parent, false);
        return new Prd01TitleViewHolder(v);
    }
}
