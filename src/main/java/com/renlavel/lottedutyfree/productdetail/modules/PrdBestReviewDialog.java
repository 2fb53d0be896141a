/*
 * Activity that shows one product review passed in its launching intent, filling rating, text,
 * option, date, images, author info, hashtags and like count, plus edit and hide buttons for the
 * review's own author. onCreate binds the views, stores the context, image loader and login
 * session, reads the extras, and only then runs the setters, which depend on those fields. Hide
 * and recommend actions pass through a confirm dialog, then a DataFetcher request registered with
 * the base activity. Outcomes are reported by posting EventBus events, and the activity's own
 * subscribers answer some of them: a reload event finishes it, share parameters open a share
 * popup, and image lists open a full-screen zoom.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.renlavel.lottedutyfree.BaseActivity;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.glide.ImageLoader;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.locale.FullScreenDialogFragment;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAs;
import com.renlavel.lottedutyfree.productdetail.data.sns.SnsInfo;
import com.renlavel.lottedutyfree.productdetail.model.ReviewFilterParams;
import com.renlavel.lottedutyfree.productdetail.model.ReviewQuery;
import com.renlavel.lottedutyfree.productdetail.model.StringListOption;
import com.renlavel.lottedutyfree.productdetail.fragment.ProductImageFragment;
import com.renlavel.lottedutyfree.productdetail.popup.SharePopupDialog;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.web.AppConfig;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.web.event.ValueHolder;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.network.ApiClientFactory;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.willy.ratingbar.BaseRatingBar;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrdBestReviewDialog extends BaseActivity {
  @BindView RecyclerView recyclerView;
  @BindView BaseRatingBar starRatingView;
  @BindView TextView tvReview;
  @BindView TextView tvUser;
  @BindView TextView tvUserInfo1;
  @BindView TextView tvRegDay;
  @BindView
  TextView tvOption;
  @BindView View tvEdit;
  @BindView View tvDisable;
  @BindView
  ImageView bestReviewclose;
  @BindView ViewGroup btnContainer;
  @BindView ViewGroup hashTagLayout;
  @BindView
  LinearLayout customerContainer;
  @BindView
  LinearLayout likeAndShare;

  @BindView ImageView ivLike;
  @BindView ImageView shareToFriends;
  @BindView
  TextView numberOfLike;
  @BindView
  ViewGroup hashTagContainer;
  @BindView
  LinearLayout prodOptionReview;

  private LoginSession loginSession;
  private PrdAs review;
  private String prdNo;
  private String prdOptNo;
  private String imgUrl;
  private ImageRequestManager imageLoader;
  private Context context;
  private SnsInfo snsInfo;
  private SharePopupDialog sharePopup;

  /**
   * Sets the review, both product numbers and the image URL only when all six extras are present.
   * If any one is missing, all four fields keep their previous values. "desc" and "share_To_Msg"
   * are only checked here and are read later by the share click.
   */
  private void readIntentExtras() {
    if (getIntent().getSerializableExtra("prdAs") != null && getIntent().getStringExtra("prdNo") != null &&
            getIntent().getStringExtra("prd_Opt_No") != null && getIntent().getStringExtra("img_url") != null &&
            getIntent().getStringExtra("desc") != null && getIntent().getStringExtra("share_To_Msg") != null) {
      review = (PrdAs) getIntent().getSerializableExtra("prdAs");
      prdNo = getIntent().getStringExtra("prdNo");
      prdOptNo = getIntent().getStringExtra("prd_Opt_No");
      imgUrl = getIntent().getStringExtra("img_url");
    }
  }

  /**
   * Splits on '#' and prefixes each non-empty piece with '#' before trimming. For example, "#red
   * #soft" splits into "", "red " and "soft", which gives "#red" and "#soft". An empty or null
   * hashtag field yields an empty list.
   */
  private ArrayList<String> parseHashTags(PrdAs review) {
    ArrayList<String> hashTags = new ArrayList<>();
    if (!TextUtils.isEmpty(review.hashtag)) {
      String[] splits = review.hashtag.split("\\#");
      for (String split : splits) {
        if (!split.isEmpty()) {
          if (!split.startsWith("#")) {
            split = "#" + split;
          }

          hashTags.add(split.trim());
        }
      }
    }

    List<String> emptyValues = new ArrayList<>();
    for (String tag : hashTags) {
      if (tag.isEmpty()) {
        emptyValues.add(tag);
      }
    }

    hashTags.removeAll(emptyValues);
    return hashTags;
  }

  /**
   * Builds the page the login flow returns to: the product detail URL for these numbers, with
   * from=prd_detail added as a query parameter.
   */
  private String buildLoginReturnUrl(String prdNo, String prdOptNo) {
    String prdUrl = ServerUrls.buildProductDetailUrl(new ProductDetail2(prdNo, prdOptNo, false));
    return UrlUtils.withQueryParam(prdUrl, "from", "prd_detail");
  }

  /**
   * Hands the edit URL from the intent to whichever subscriber handles QueryParam. Nothing happens
   * if the extra is absent.
   */
  private void openEditReview() {
    if (getIntent().getStringExtra("edit_review_url") != null) {
      EventBus.getDefault().post(new QueryParam(getIntent().getStringExtra("edit_review_url")));
    }
  }

  /**
   * Every setter reads review, and several also read context, imageLoader or loginSession, so this
   * must run after onCreate assigns those fields and reads the extras.
   */
  private void setupViews() {
    setReviewText();
    setOption();
    setRegDay();
    setRating();
    setReviewImages();
    setUserName();
    setUserInfo();
    setButtons();
    setLikeAndShare();
    setHashTags();
  }

  /**
   * Hide flow: confirm dialog, then hideReview on the positive button, then the network request.
   */
  private void onHideClicked(final PrdAs review) {
    showHideConfirm(review);
  }

  private void hideReview(final PrdAs review) {
    requestHideReview(review);
  }

  private void recommendReview(final PrdAs review) {
    requestRecommend(review);
  }

  /**
   * On success the server's flag decides the outcome. A successful hide posts ReviewQuery, which
   * this activity answers by setting RESULT_OK and finishing. A refused hide posts the server's
   * reason, or a generic error when the reason is null. Every path ends by posting one ValueHolder
   * message.
   */
  private void requestHideReview(final PrdAs review) {
    MainApi api = ApiClientFactory.getInstance().create(MainApi.class);
    DataFetcher<ProcRslt> fetcher = new DataFetcher<>(api.hideReview(review.prdasRegNo),
        new LoadingCallback<ProcRslt>() {
          @Override public void onFailure(Call<ProcRslt> call, Response<ProcRslt> response, Throwable t) {
            String msg = context.getString(R.string.product_detail_review_hide_fail);
            EventBus.getDefault().post(new ValueHolder(msg));
          }

          @Override public void onSuccess(ProcRslt data) {
            String msg;
            if (data.isSuccess()) {
              msg = context.getString(R.string.product_detail_review_hide_success);
              EventBus.getDefault().post(new ReviewQuery());
            } else {
              msg = data.failCausDesc;
              if (msg == null) {
                msg = context.getString(R.string.common_unknown_error);
              }
            }

            EventBus.getDefault().post(new ValueHolder(msg));
          }
        },
        context);

    // Registers the fetcher with the base activity before starting it.
    addRequest(fetcher);
    fetcher.execute();
  }

  /**
   * The recommend call needs both the product number nested in the review and the review's
   * registration number.
   */
  private void requestRecommend(final PrdAs review) {
    MainApi api = ApiClientFactory.getInstance().create(MainApi.class);
    DataFetcher<ProcRslt> fetcher = new DataFetcher<>(
        api.recommendReview(review.prdSimpleInfo.prdNo, review.prdasRegNo),
        new LoadingCallback<ProcRslt>() {
          @Override public void onFailure(Call<ProcRslt> call, Response<ProcRslt> response, Throwable t) {
            String msg = context.getString(R.string.product_detail_review_recomm_fail);
            EventBus.getDefault().post(new ValueHolder(msg));
          }

          @Override public void onSuccess(ProcRslt data) {
            String msg;
            if (data.isSuccess()) {
              msg = context.getString(R.string.product_detail_review_recomm_success);
              // recommCnt must hold integer text or parseInt throws. For example, "12" becomes
              // "13", which is stored back in the review and shown. The like icon is also marked
              // selected so the screen matches the new state without a reload.
              String newCount = (Integer.parseInt(review.recommCnt) + 1) + "";
              review.recommCnt = newCount;
              numberOfLike.setText(newCount);
              review.prdasRecommYn = "Y";
              ivLike.setSelected(true);
            } else {
              msg = data.failCausDesc;
            }

            EventBus.getDefault().post(new ValueHolder(msg));
          }
        },
        context);

    addRequest(fetcher);
    fetcher.execute();
  }

  /**
   * Shows a loading dialog while fetching. On success the result is cached in snsInfo, so later
   * share taps skip this request. On failure it falls back to a bundled asset only when
   * AppConfig.useLocalData is set. For example, language "KO" reads "ko/sns_list.json". With the
   * flag off, no popup appears.
   */
  private void requestSnsInfo(String prdNo, final ReviewFilterParams params) {
    MainApi api = ApiClientFactory.getInstance().create(MainApi.class);
    DataFetcher<SnsInfo> fetcher = new DataFetcher<SnsInfo>(api.getSnsInfo(prdNo),
        new LoadingCallback<SnsInfo>(LoadingDialog.create(PrdBestReviewDialog.this)) {
          @Override public void onFailure(Call<SnsInfo> call, Response<SnsInfo> response, Throwable t) {
            // Fall back to the bundled SNS list
            if (AppConfig.useLocalData) {
              String fileName = String.format(Locale.US, "%s/sns_list.json", LotteApplication.language.toLowerCase());
              String json = AppUtils.readAssetFile(LotteApplication.getInstance(), fileName);
              snsInfo = new Gson().fromJson(json, SnsInfo.class);
              showSharePopup(params);
            }
          }

          @Override public void onSuccess(SnsInfo data) {
            snsInfo = data;
            showSharePopup(params);
          }
        }, context);
    // Registered through addRequest, like the hide and recommend fetchers.
    addRequest(fetcher);
    fetcher.execute();
  }
  /**
   * The registration time is shown exactly as the server sent it. An empty value leaves the view's
   * existing text.
   */
  private void setRegDay() {
    if (review != null) {
      if (!TextUtils.isEmpty(review.sysRegDtime)) {
        tvRegDay.setText(review.sysRegDtime);
      }
    }
  }

  /**
   * Clears any earlier rows before inflating one row per tag. Each row is inflated with
   * attachToRoot false so it takes the layout's params and is then added explicitly. With no tags,
   * both the container and the layout are hidden.
   */
  private void setHashTags() {
      LayoutInflater inflater = LayoutInflater.from(context);
      ArrayList<String> hashTags = parseHashTags(review);
      if (hashTags.size() > 0) {
        hashTagLayout.removeAllViews();
        for (final String tag : hashTags) {
          View rowView = inflater.inflate(R.layout.product_detail_review_hashtag_item, hashTagLayout,
                  false);
          final PrdReviewItemViewHolderBase.HashTagViewHolder hashTagViewHolder =
                  new PrdReviewItemViewHolderBase.HashTagViewHolder(rowView);
          hashTagViewHolder.tvHashTag.setText(tag);

          hashTagLayout.addView(rowView);
        }
        hashTagContainer.setVisibility(View.VISIBLE);
        hashTagLayout.setVisibility(View.VISIBLE);
      } else {
        hashTagContainer.setVisibility(View.GONE);
        hashTagLayout.setVisibility(View.GONE);
      }
  }

  /**
   * The buttons are visible only when a user is logged in, the session's member number equals the
   * review's, and dispYn is "Y". In every other case the container is hidden and no click
   * listeners are attached.
   */
  private void setButtons() {
    boolean viewable = false;
    if (!TextUtils.isEmpty(review.mbrNo)) {
      if (loginSession != null && review.mbrNo.equals(loginSession.getMbrNo())) {
        viewable = true;
      }
    }

    if (!LotteApplication.getInstance().isLoggedIn()) {
      btnContainer.setVisibility(View.GONE);
    } else if (viewable) {
      if ("Y".equalsIgnoreCase(review.dispYn)) {
        tvEdit.setOnClickListener(v -> openEditReview());
        tvDisable.setOnClickListener(v -> onHideClicked(review));
        btnContainer.setVisibility(View.VISIBLE);
      } else {
        btnContainer.setVisibility(View.GONE);
      }
    } else {
      btnContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Example: opt1ValNm "Red" with opt2Val set and opt2ValNm "L" gives "[Red/L]". The second option
   * is appended only when both its value and its name are non-empty. If the product has options
   * but opt1ValNm is empty, tvOption is left untouched.
   */
  private void setOption() {
    if (review != null) {
      if ("Y".equalsIgnoreCase(review.prdSimpleInfo.prdOptYn)) {
        if (!TextUtils.isEmpty(review.opt1ValNm)) {
          String opt = review.opt1ValNm;
          if (!TextUtils.isEmpty(review.opt2Val) && !TextUtils.isEmpty(review.opt2ValNm)) {
            opt += "/" + review.opt2ValNm;
          }
          opt = "[" + opt + "]";
          tvOption.setText(opt);
          tvOption.setVisibility(View.VISIBLE);
        }
      } else {
        tvOption.setText("");
        tvOption.setVisibility(View.GONE);
      }
    }
  }

  /**
   * The base URL stays empty until HomeInfo has loaded. Several images get a 251dp list with
   * spacing decoration, and a single image gets 230dp. The list is hidden when the attachment flag
   * isn't "Y" or the image list is empty. The decoration is added on each call, and onCreate calls
   * this once.
   */
  private void setReviewImages() {
    String imageBaseUrl = "";
    if (HomeInfoManager.getInstance().getHomeInfo() != null) {
      imageBaseUrl = HomeInfoManager.getInstance().getHomeInfo().getDispImgBaseUrl();
    }

    if (!"Y".equalsIgnoreCase(review.appxFileYn) || review.reviewImgs.size() == 0) {
      recyclerView.setVisibility(View.GONE);
    } else {
      // Height is changed through the existing layout params, then setLayoutParams and
      // requestLayout are called so the new height is measured.
      ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
      if (review.reviewImgs.size() > 1) {
        params.height = DisplayUtil.dpToPx(context, 251);
        recyclerView.addItemDecoration(new PrdItemSpacingDecoration());
      } else {
        params.height = DisplayUtil.dpToPx(context, 230);
      }
      recyclerView.setLayoutParams(params);
      recyclerView.requestLayout();
      recyclerView.setVisibility(View.VISIBLE);
      recyclerView.setAdapter(new PrdReviewImageAdapter(imageBaseUrl, review.prdasRegNo, review.reviewImgs, imageLoader));
    }
  }

  /**
   * The selected state of the like icon mirrors prdasRecommYn. The author of the review gets no
   * like listener. A guest's tap posts a login URL that returns to this product, with position
   * 1003, sets RESULT_OK and closes the activity. A logged-in reader who is not the author gets a
   * confirm dialog instead.
   */
  private void setLikeAndShare() {
    numberOfLike.setText(review.recommCnt);
    boolean liked = "Y".equalsIgnoreCase(review.prdasRecommYn);
    boolean viewable = false;
    if (!TextUtils.isEmpty(review.mbrNo)) {
      if (loginSession != null && review.mbrNo.equals(loginSession.getMbrNo())) {
        viewable = true;
      }
    }

    ivLike.setSelected(liked);
    if (!viewable) {
      ivLike.setOnClickListener(v -> {
        if (!LotteApplication.getInstance().isLoggedIn()) {
          String loginUrl = ServerUrls.buildLoginUrl(context);
          loginUrl = UrlUtils.withQueryParam(loginUrl, "returnurl",
                  buildLoginReturnUrl(prdNo, prdOptNo));
          QueryParam event = new QueryParam(loginUrl);
          event.setPosition(1003);
          EventBus.getDefault().post(event);
          setResult(RESULT_OK);
          finish();
        } else {
          showRecommendConfirm(review);
        }
      });
    } else {
      ivLike.setOnClickListener(null);
    }

    // Posts ReviewFilterParams, which this activity's own onSharePopup subscriber receives. The
    // fixed message is prefixed with the member's name when the session is logged in. The link is
    // built from the same product numbers as the login return URL, but without the from parameter.
    shareToFriends.setOnClickListener(v -> {
      String prdTitle = getIntent().getStringExtra("desc");
      String prdDesc = getIntent().getStringExtra("share_To_Msg");
      String message = "예시스토어를 추천합니다.\n";
      if (loginSession != null && loginSession.isLogin()) {
        message = loginSession.getMbrNm() + "님께서 " + message;
      }

      EventBus.getDefault().post(new ReviewFilterParams(prdDesc, ServerUrls.buildProductDetailUrl(new ProductDetail2(prdNo, prdOptNo, false)), imgUrl, message, prdTitle));
    });
  }

  /**
   * prdasScrCd is read as a whole star count: "4" gives 4 stars. Non-numeric text would throw, and
   * an empty value leaves the bar as it was.
   */
  private void setRating() {
    if (review != null) {
      if (!TextUtils.isEmpty(review.prdasScrCd)) {
        starRatingView.setRating(Integer.parseInt(review.prdasScrCd));
      }
    }
  }

  private void setReviewText() {
    if (review != null) {
      tvReview.setText(AppUtils.toSpannedHtml(review.prdasCont));
    }
  }

  private void setUserName() {
    if (review != null) {
      tvUser.setText(!TextUtils.isEmpty(review.loginId) ? review.loginId : "");
    }
  }

  /**
   * The format puts spaces around the already-prefixed parts. For example, ordYn "Y", gender "F"
   * and age "20s" give "<customer label>  / F  / 20s". With both of those empty, only the label
   * followed by two spaces remains.
   */
  private void setUserInfo() {
    boolean type = "Y".equalsIgnoreCase(review.ordYn);
    String value1 = context.getString(type ? R.string.product_detail_review_item_customer : R.string.product_detail_review_item_no_customer);
    String value2 = !TextUtils.isEmpty(review.genSctNm) ? " / " + review.genSctNm : "";
    String value3 = !TextUtils.isEmpty(review.ageGrpNm) ? " / " + review.ageGrpNm : "";

    String info = String.format("%s %s %s", value1, value2, value3);
    tvUserInfo1.setText(info);
  }

  /**
   * The negative button only closes the dialog. Only the positive button starts the hide request.
   */
  private void showHideConfirm(final PrdAs review) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setNegativeButton(R.string.product_detail_review_cancel, (d, w) -> {

    });
    builder.setPositiveButton(R.string.product_detail_review_positive_confrim, (d, w) -> hideReview(review));
    builder.setMessage(R.string.product_detail_review_hide_confirm);

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  /**
   * Unlike the hide confirm, this builder is given the activity directly, and it uses the shared
   * cancel and confirm labels.
   */
  private void showRecommendConfirm(final PrdAs review) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setNegativeButton(R.string.cancel, (d, w) -> {

    });
    builder.setPositiveButton(R.string.confirm, (d, w) -> recommendReview(review));
    builder.setMessage(R.string.product_detail_review_recomm_confirm);

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  /**
   * The popup is created once and reused, with outside touches not cancelling it. It is filled and
   * shown only when HomeInfo has loaded, so that it has an image base URL. Otherwise the tap shows
   * nothing.
   */
  private void showSharePopup(ReviewFilterParams params) {
    HomeInfo homeInfo = HomeInfoManager.getInstance().getHomeInfo();
    if (sharePopup == null) {
      sharePopup = new SharePopupDialog(this, imageLoader);
      sharePopup.setCanceledOnTouchOutside(false);
    }

    if (homeInfo != null) {
      String imgBaseUrl = homeInfo.getDispImgBaseUrl();
      sharePopup.updateShareList(imgBaseUrl, snsInfo, params);

      sharePopup.show();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.product_detail_best_review_dialog);

    // Views must be bound before setupViews writes to them.
    ButterKnife.bind(this);
    context = this;
    imageLoader = ImageLoader.with(this);
    loginSession = LotteApplication.getInstance().getLoginSession();

    readIntentExtras();
    setupViews();

    bestReviewclose.setOnClickListener(v -> finish());
  }

  /**
   * Fired after a successful hide. RESULT_OK tells the caller that the review list changed before
   * the activity closes.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReloadReivewListByDeletedItem(ReviewQuery event) {
    setResult(RESULT_OK);
    finish();
  }

  /**
   * The first share triggers a fetch of SNS info, which then shows the popup itself. Later shares
   * reuse the cached snsInfo directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSharePopup(ReviewFilterParams params) {
    if (snsInfo == null) {
      requestSnsInfo(ServerUrls.buildProductDetailUrl(new ProductDetail2(prdNo, prdOptNo, false)), params);
    } else {
      showSharePopup(params);
    }
  }

  /**
   * Builds the image fragment's arguments from the event's items and count, with the multi flag
   * stored as "isReview". They are shown in a full-screen dialog tagged "zoom_image", and a null
   * event is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void zoomImageEvent(StringListOption event) {
    if (event != null) {
      Bundle bundle = ProductImageFragment.createArgs(event.items, event.count);
      bundle.putBoolean("isReview", event.multi);
      FullScreenDialogFragment fullscreenFragment = FullScreenDialogFragment.newInstance(this, ProductImageFragment.class, bundle);
      fullscreenFragment.showWithoutAnimation(getSupportFragmentManager(), "zoom_image");
    }
  }
}
