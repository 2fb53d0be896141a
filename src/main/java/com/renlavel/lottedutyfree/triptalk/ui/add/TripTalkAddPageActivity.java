/*
 * Runs the screen for writing and uploading a trip-talk post. The launch intent supplies the
 * chosen media and place; the user then writes text with hashtags, adds products and sets a place.
 * Pressing upload first registers the post with the server, which returns resultKey. The media
 * files then upload one at a time through S3Helper, and each completion advances uploadPosition.
 * After the last file, a completion request is sent and the collect screen opens. The flags
 * uploading, uploadPaused, cancelled and transferDone let onStop, onResume, the cancel dialog and
 * the transfer listener agree on when the queue may move to the next file.
 */
package com.renlavel.lottedutyfree.triptalk.ui.add;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.event.search.SearchLinkInfoEvent;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.ApiRequest;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.ApiService;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.triptalk.TripTalkAddProductActivity;
import com.renlavel.lottedutyfree.triptalk.TripTalkHashPopupDialog;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkProductItemAdapter;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkHashTagHelper;
import com.renlavel.lottedutyfree.triptalk.data.CommonProcRslt;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkHashtagExpMgmtList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.data.sub.ParcelableRow;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbComplete;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbReg;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkDel;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkHashtagEvent;
import com.renlavel.lottedutyfree.triptalk.file.model.MediaFile;
import com.renlavel.lottedutyfree.triptalk.ui.collect.TripTalkCollectActivity;
import com.renlavel.lottedutyfree.triptalk.ui.common.adapter.TripTalkHashRecyclerAdapter;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import com.renlavel.lottedutyfree.triptalk.ui.place.PlaceInfo;
import com.renlavel.lottedutyfree.triptalk.ui.place.TriptalkPlaceActivity;
import com.renlavel.lottedutyfree.triptalk.aws.PercentTransferListener;
import com.renlavel.lottedutyfree.triptalk.aws.S3Helper;
import com.renlavel.lottedutyfree.triptalk.view.ScrollCenterRecyclerView;
import decoration.SpacingItemDecoration;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.util.ErrorReporter;
import com.renlavel.lottedutyfree.common.util.KeyboardVisibilityObserver;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TripTalkAddPageActivity extends BaseActivity2 {

    // Closes the edit panel when the keyboard goes away; registered in onCreate, removed in onDestroy.
    private KeyboardVisibilityObserver.KeyboardVisibilityListener keyboardListener;
    /**
     * Created in initViews before setupItemList runs, and shared by the product adapter and the
     * media image adapter.
     */
    private GlideRequests glideManager;

    private static final String TAG = TripTalkAddPageActivity.class.getSimpleName();



    @BindView(R.id.edit_context)
    EditText editContext;
    @BindView(R.id.fl_search_animation)
    FrameLayout layout;
    @BindView(R.id.progress_upload)
    ProgressBar progressUpload;
    @BindView(R.id.textPlace)
    TextView textPlace;
    @BindView(R.id.item_count_total_text)
    TextView itemCntTotalTxt;
    @BindView(R.id.item_count_text)
    TextView itemCountTxt;
    @BindView(R.id.text_context)
    TextView textContext;
    @BindView(R.id.text_back)
    ImageView textBack;
    @BindView(R.id.text_back_btn)
    TextView textBackBtn;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_next_btn)
    TextView textNextBtn;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.text_upload_count)
    TextView textUploadCount;
    @BindView(R.id.text_status)
    TextView textStatus;
    @BindView(R.id.ll_progress_view)
    LinearLayout llProgressView;
    @BindView(R.id.rv_hash_tag)
    ScrollCenterRecyclerView rvHashTag;
    @BindView(R.id.refresh)
    ImageView imageRefresh;
    @BindView(R.id.fr_add_context_view)
    FrameLayout llAddContextView;
    @BindView(R.id.imgRv)
    RecyclerView imgRv;
    @BindView(R.id.ll_add_item)
    LinearLayout llAddItem;
    @BindView(R.id.ll_add_context)
    LinearLayout llAddContext;
    @BindView(R.id.ll_edit_hint)
    LinearLayout llEditHint;
    @BindView(R.id.text_hint)
    TextView textHint;
    @BindView(R.id.horizontal_item_rec)
    RecyclerView itemRec;
    @BindView(R.id.img_add_item_btn)
    ImageView imgAddItemBtn;
    @BindView(R.id.ll_hint)
    View llHint;
    @BindView(R.id.ll_add_place)
    View llAddPlace;
    @BindView(R.id.img_add_place_btn)
    ImageButton imgAddPlaceButton;
    @BindView(R.id.root_product)
    LinearLayout rootProductLayout;

    /**
     * setUploadState compares against 0 and 1 only; any other value, such as STATE_DONE, takes its
     * final branch.
     */
    private static int STATE_UPLOADING = 0;
    private static int STATE_FAILED = 1;
    private static int STATE_DONE = 2;
    /**
     * Set to mediaList.size() when registration succeeds; uploadPosition is compared against it to
     * decide whether another file remains.
     */
    private int totalCount = 0;
    /**
     * 1-based position of the file now uploading, so the list index is uploadPosition - 1. With
     * three files, uploads run at 1, 2 and 3; the third completion raises it to 4, which is past
     * totalCount and triggers the completion request. The retry button reuses the current value,
     * so only the failed file is sent again.
     */
    private int uploadPosition = 1;

    /**
     * Key returned by the register call. It becomes a folder in every uploaded object key and is
     * sent with the completion and delete requests.
     */
    private String resultKey = "";

    /**
     * Starts true and is cleared when uploadMedia handles a media-type-3 item. It is sent in the
     * completion request and decides whether the collect screen gets a message_data list.
     */
    private boolean onlyImage= true;
    private InputMethodManager inputMethodManager;
    private S3Helper uploadManager;
    /**
     * While true, a COMPLETED transfer stops at progress 100 instead of advancing the queue;
     * onResume or the cancel dialog's negative button advances it later.
     */
    private boolean uploadPaused = false;
    /**
     * True from the upload tap until the last file finishes, a failure occurs or the upload is
     * cancelled; onStop pauses only when it is set.
     */
    private boolean uploading = false;
    /**
     * True once the current file's transfer has reported COMPLETED. It lets a paused upload
     * advance later.
     */
    private boolean transferDone = false;
    /**
     * Blocks a second hashtag fly-in animation from starting while one is running.
     */
    private boolean animating = false;
    private UploadCallback uploadCallback;
    /**
     * Replaced in onCreate by the "mediaData" extra; its order is both the upload order and the
     * index in each generated file name.
     */
    private ArrayList<MediaFile> mediaList = new ArrayList<>();
    /**
     * Filled by parseHashtags; hashtagText joins the tags, and an empty hashtagText makes the
     * upload button show the hashtag popup instead of submitting.
     */
    private List<String> hashtags = new ArrayList<>();
    private String hashtagText = "";
    /**
     * Built by initS3Path, such as "tst/xx/"; inserted after "origin/image/" or "origin/media/" in
     * each object key.
     */
    private String s3Path = "";
    private String mallCode;
    private String siteCode;
    /**
     * Stays null when there is no login session.
     */
    private String memberNo;
    private String categoryName;
    private String categoryCode;
    /**
     * Taken from the main activity in initViews; showHashtagList keeps at most its first nine
     * entries.
     */
    List<EvtTripTalkHashtagExpMgmtList> hashtagList = new ArrayList<>();
    private float cursorX;
    /**
     * Screen y that the hashtag chip animates toward; computed in showSearchHashtag from the
     * caret's line.
     */
    private float cursorY;

    /**
     * True only while the cancel dialog is open, so onResume does not restart transfers behind the
     * dialog.
     */
    private boolean cancelled = false;

    /**
     * The first image in mediaList, chosen by buildRegParam; uploadMedia matches it by reference
     * to put it under the "main" folder.
     */
    private MediaFile mainImage;

    private ArrayList<SearchProduct> productList = new ArrayList<>();
    private TripTalkProductItemAdapter itemAdapter;
    /**
     * ParcelableRow wrappers used only to pass productList to and from TripTalkAddProductActivity.
     */
    private ArrayList<ParcelableRow> productRows = new ArrayList<>();
    /**
     * Starts as an empty PlaceInfo and is reset to one when no place comes back; submitPost does
     * nothing while its placeName is empty.
     */
    private PlaceInfo place = new PlaceInfo();



    /**
     * Implemented once in initViews. uploadMedia's transfer listener calls it: onUploadComplete
     * moves to the next file, and onUploadFailed shows the retry state.
     */
    interface UploadCallback {
        void onUploadComplete();

        void onUploadFailed();
    }

    /**
     * Builds the register request from mediaList, productList, the text, the hashtags and the
     * place. It returns null if any file's MD5 is empty, and submitPost then stops. It also
     * assigns each item its upload file name and picks mainImage, and uploadMedia depends on both.
     */
    private SetEvtTripTalkBbReg buildRegParam() {
        List<SetEvtTripTalkBbReg.EvtTripTalkAppxFileLis> fileList = new ArrayList<>();
        List<String> checkList = new ArrayList<>();
        String appxFileChksum;
        String path;
        String name;
        String tag;
        // One timestamp for the whole submission, so names differ only by index, e.g.
        // "<timestamp>_1.jpg", "<timestamp>_2.mp4".
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
        String random = dateformat.format(new Date());
        String size;
        int index = 1;
        boolean isMain = true;


        for (MediaFile item : mediaList) {
            appxFileChksum = computeMd5(item);
            // An empty checksum means computeMd5 could not read the file; the whole build is
            // abandoned rather than registering a partial list.
            if (!TextUtils.isEmpty(appxFileChksum)) {
                // Here type 1 is registered as an image (file kind "1") and every other type as a
                // video (file kind "2").
                if (item.getMediaType() == 1) {
                    path = "origin/image/" + s3Path + "TripTalk/";
                    String ext = getFileExtension(item.getPath());
                    // A GIF keeps its ".gif" name; every other image is named with ".jpg".
                    if (ext.toUpperCase().equals("GIF")) {
                        name = random + "_" + index + ".gif";
                    } else {
                        name = random + "_" + index + ".jpg";
                    }

                    // index only grows when an item succeeds, and a failure returns at once, so
                    // index - 1 is always the position of the current item.
                    mediaList.get(index-1).setUploadFileNm(name);
                    size = item.getWidth() + "X" + item.getHeight();

                    // Only the first image gets the "main" tag, so its register path ends in
                    // "TripTalk/main/" while later images end in "TripTalk/".
                    if (isMain) {
                        tag = "main";
                        path += tag + "/";
                        fileList.add(new SetEvtTripTalkBbReg.EvtTripTalkAppxFileLis(path, name, "1", size, appxFileChksum));

                        // Saved so uploadMedia can upload this same object under the matching main
                        // folder.
                        mainImage = mediaList.get(index-1);
                        isMain = false;
                    } else {
                        tag = "";
                        path += tag;
                        fileList.add(new SetEvtTripTalkBbReg.EvtTripTalkAppxFileLis(path, name, "1", size, appxFileChksum));
                    }


                    mediaList.get(index-1).setUploadFileNm(name);
                } else {
                    path = "origin/media/" + s3Path + "TripTalk/";
                    name = random + "_" + index + ".mp4";
                    mediaList.get(index-1).setUploadFileNm(name);
                    size = item.getWidth() + "X" + item.getHeight();
                    // Videos are registered under a Vertical or Horizontal folder, matching the
                    // folder uploadMedia uses for type-3 items.
                    if (item.isVertical()) {
                        path += "Vertical/";
                        fileList.add(new SetEvtTripTalkBbReg.EvtTripTalkAppxFileLis(path, name, "2", size, appxFileChksum));
                    } else {
                        path += "Horizontal/";
                        fileList.add(new SetEvtTripTalkBbReg.EvtTripTalkAppxFileLis(path, name, "2", size, appxFileChksum));
                    }
                    mediaList.get(index-1).setUploadFileNm(name);
                }
                index++;
                // checkList stays parallel to fileList, one checksum per registered file.
                checkList.add(appxFileChksum);
            } else {
                return null;
            }
        }
        List<String> product = new ArrayList<>();
        if (!productList.isEmpty()) {
            // Only product numbers are sent; an empty selection sends an empty list.
            for (SearchProduct p : productList) {
                product.add(p.prdNo);
            }
        }
        SetEvtTripTalkBbReg regParam = new SetEvtTripTalkBbReg();
        regParam.makeParam(memberNo, textContext.getText().toString(), hashtagText, true, fileList,
                mallCode, siteCode, true, place.placeName, place.countryName, categoryCode, categoryName,
                checkList, product, place.countryNo, place.placeNo, "V3");
        return regParam;
    }

    /**
     * Final step, run after every file has uploaded. Code "0" opens TripTalkCollectActivity and
     * closes this screen. Any other result shows a failure alert whose button deletes the
     * registered post through deletePost.
     */
    private void sendComplete(SetEvtTripTalkBbComplete completeParam) {
        Gson serializer = new Gson();
        Logger.error(TAG, "SetEvtTripTalkBbComplete : " + serializer.toJson(completeParam).toString());

        ApiRequest<CommonProcRslt> request = new ApiRequest<>(
                apiService.completeTripTalkBoard(completeParam),
                new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)) {
                    @Override
                    public void onError(retrofit2.Call<CommonProcRslt> call, retrofit2.Response<CommonProcRslt> response, Throwable throwable) {
                        String errMsg = ErrorMessages.describeFailure(response, throwable);
                        ErrorReporter.report(TripTalkAddPageActivity.this, ErrorReporter.AlertType.R02, errMsg, call, throwable);
                    }

                    @Override
                    public void onResponse(CommonProcRslt result) {
                        // A null result object or a null code counts as failure, the same as a
                        // non-"0" code.
                        if (result.getProcRslt() != null && result.getProcRslt().procRsltCd != null
                                && result.getProcRslt().procRsltCd.equals("0")) {
                            Intent intent = new Intent(getApplicationContext(), TripTalkCollectActivity.class);
                            // CLEAR_TOP with SINGLE_TOP brings an existing collect screen in the
                            // task to the front instead of stacking a new copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isOnlyImagYn", onlyImage);
                            intent.putExtra("resultKey", resultKey);
                            intent.putExtra("mbrNo_place", memberNo);
                            // Only image-only posts carry message_data; when the server sends no
                            // message arguments, an empty list is passed.
                            if (onlyImage) {
                                ArrayList<String> msgList = new ArrayList<>();
                                intent.putStringArrayListExtra("message_data",
                                        result.getProcRslt().messageArgs != null ?
                                                new ArrayList<>(result.getProcRslt().messageArgs) : msgList);
                            }

                            // Opens the collect screen in place-search mode, using the post's
                            // place name as both keyword and address.
                            intent.putExtra("search_place", true);
                            intent.putExtra("search_keyword", place.placeName);
                            intent.putExtra("search_address", place.placeName);
                            intent.putExtra("search_type", TripTalkConstants.TYPE_PLACE);
                            startActivity(intent);
                            finish();
                        } else {
                            // Dialogs are skipped once the activity is finishing, since they
                            // cannot attach to a closing window.
                            if (!isFinishing()) {
                                showAlertWithListener(getString(R.string.triptalk_upload_failed),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                deletePost();
                                            }
                                        });
                            }
                        }
                    }
                }, this);
        executeRequest(request);
        request.execute();
    }

    /**
     * Registers the post, then starts the upload chain. It needs a place, and buildRegParam must
     * succeed. On code "0" it stores resultKey, sets uploadPosition to 1 and totalCount to the
     * file count, shows the counter and uploads the first file. On any other outcome it re-enables
     * the upload button and shows an alert chosen by code.
     */
    private void submitPost() {
        if (place.placeName.isEmpty()) {
            return;
        }
        SetEvtTripTalkBbReg regParam = buildRegParam();
        if (regParam == null) {
            return;
        }
        ApiRequest<CommonProcRslt> request = new ApiRequest<>(
                apiService.registTripTalkBoard(regParam),
                new DefaultCallback<CommonProcRslt>(LoadingDialog.create(TripTalkAddPageActivity.this)) {
                    @Override
                    public void onError(retrofit2.Call<CommonProcRslt> call, retrofit2.Response<CommonProcRslt> response, Throwable throwable) {
                        // The button was disabled before submitting; it is re-enabled so the user
                        // can try again.
                        textNextBtn.setEnabled(true);
                        String errMsg = ErrorMessages.describeFailure(response, throwable);
                        ErrorReporter.report(TripTalkAddPageActivity.this, ErrorReporter.AlertType.R01, errMsg, call, throwable);
                    }

                    @Override
                    public void onResponse(CommonProcRslt result) {
                        if (result.getProcRslt() != null && result.getProcRslt().procRsltCd != null
                                && result.getProcRslt().procRsltCd.equals("0")) {
                            // resultKey must be set before uploadMedia runs, because it is part of
                            // every object key.
                            resultKey = result.getProcRslt().resultKey;
                            uploadPosition = 1;
                            setUploadState(STATE_UPLOADING);
                            totalCount = mediaList.size();
                            SpannableStringBuilder ssb = new SpannableStringBuilder();
                            ssb.append(String.valueOf(uploadPosition));
                            // The span covers the first character only, e.g. in "1/4" the "1" is
                            // bold and dark gray while "/4" keeps the default style.
                            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.setSpan(new ForegroundColorSpan (Color.parseColor("#333333")), 0, 1,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.append("/").append(String.valueOf(totalCount));
                            textUploadCount.setText(ssb);
                            uploadMedia(mediaList.get(uploadPosition - 1));
                        } else {
                            textNextBtn.setEnabled(true);
                            if (result.getProcRslt() != null && result.getProcRslt().procRsltCd != null
                                    && result.getProcRslt().procRsltCd.equals("1")) {
                                if (!isFinishing())
                                    showAlert(result.getProcRslt().failCausDesc);
                            } else if (result.getProcRslt() != null && result.getProcRslt().procRsltCd != null
                                    && result.getProcRslt().procRsltCd.equals("6")) {
                                if (!isFinishing())
                                    showAlert(getString(R.string.triptalk_previous_registration_failed));
                            } else {
                                if (!isFinishing())
                                    showAlert(getString(R.string.triptalk_upload_failed));
                            }
                        }
                    }
                }, this);
        executeRequest(request);
        request.execute();
    }

    /**
     * Deletes the registered post identified by resultKey. It runs when the user confirms
     * cancelling an upload and when the completion step fails.
     */
    private void deletePost() {
        SetEvtTripTalkDel regParam = new SetEvtTripTalkDel();
        regParam.makeParam(resultKey);
        ApiRequest<CommonProcRslt> request = new ApiRequest<>(
                apiService.deleteTripTalk(regParam),
                new DefaultCallback<CommonProcRslt>(LoadingDialog.create(TripTalkAddPageActivity.this)) {
                    @Override
                    public void onError(retrofit2.Call<CommonProcRslt> call, retrofit2.Response<CommonProcRslt> response, Throwable throwable) {
                        String errMsg = ErrorMessages.describeFailure(response, throwable);
                        ErrorReporter.report(TripTalkAddPageActivity.this, ErrorReporter.AlertType.R14, errMsg, call, throwable);
                    }

                    @Override
                    public void onResponse(CommonProcRslt result) {
                        if (result != null && result.getProcRslt() != null && result.getProcRslt().procRsltCd != null) {
                            result.getProcRslt().procRsltCd.equals("0");
                        }
                    }
                }, this);
        executeRequest(request);
        request.execute();
    }

    /**
     * Shows up to nine suggested hashtags in a horizontal list. After layout, it scrolls so the
     * adapter's hashtag index is centered when no position is selected yet and the index is not 0.
     */
    private void showHashtagList() {
        EvtTripTalkList.EvtTripTalkListRsltResDTO data = new
                EvtTripTalkList.EvtTripTalkListRsltResDTO();
        if (hashtags == null) {
            return;
        }
        try {
            // Copies the first nine into a new list, so later changes do not reach the list taken
            // from the main activity.
            if (hashtagList.size() > 9) {
                hashtagList = new ArrayList<>(hashtagList.subList(0, 9));
            }
        } catch (Exception e) {
            Logger.warn("", "", e);
        }
        data.setEvtTripTalkHashtagExpMgmtList(hashtagList);
        List<EvtTripTalkHashtagExpMgmtList> hashtagList = data.getEvtTripTalkHashtagExpMgmtList();

        if (hashtagList.size() > 9) {
            data.getEvtTripTalkHashtagExpMgmtList().subList(0, 9);
        }
        rvHashTag.setVisibility(View.VISIBLE);
        TripTalkHashRecyclerAdapter hashRecyclerAdapter =
                new TripTalkHashRecyclerAdapter(this, data, rvHashTag, "");
        LinearLayoutManager hashragLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        rvHashTag.setAdapter(hashRecyclerAdapter);
        rvHashTag.setLayoutManager(hashragLayoutManager);
        // Posted so the scroll runs after the RecyclerView has measured its children; before
        // layout, centering would have no item positions to use.
        rvHashTag.post(() -> {
            // 선택된 해쉬태그 아이템 설정
            int selectedPos = hashRecyclerAdapter.getSelectedPosition();
            int selectedIndex = hashRecyclerAdapter.getHashtagIndex();
            if (selectedPos == -1 && selectedIndex != 0) {
                hashragLayoutManager.scrollToPosition(selectedIndex);
                rvHashTag.scrollToCenter(hashragLayoutManager, rvHashTag, selectedIndex);
            }
        });
    }

    // 아래는 상품/장소 선택코드
    private void setupItemList() {
        itemRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        itemAdapter = new TripTalkProductItemAdapter(glideManager, this, true);

        itemAdapter.setItemClickListener((v, position) -> {
            // Guards against a click arriving while the list is empty, which would make the
            // position invalid for removal.
            if (productList.isEmpty()) {
                return;
            }
            confirmItemDelete(this, position);
        });
        itemRec.setAdapter(itemAdapter);
        itemRec.addItemDecoration(new SpacingItemDecoration());
    }

    /**
     * Reads "place_result" from either the launch intent (from onCreate) or the place picker
     * result (request 10012). When it is missing, place falls back to an empty PlaceInfo and
     * textPlace keeps its old text.
     */
    private void loadPlaceResult(Intent data) {
        place = (PlaceInfo)data.getSerializableExtra("place_result");
        if (place == null) {
            place = new PlaceInfo();
            return;
        }
        textPlace.setText(place.placeName);
    }

    /**
     * Switches the progress bar among uploading, failed and done. Uploading resets progress to 0
     * and locks the text area. Failed shows the retry icon and clears uploading. Done hides the
     * bar and unlocks the text area.
     */
    private void setUploadState(int state) {
        if (STATE_UPLOADING == state) {
            imageRefresh.setVisibility(View.GONE);
            progressUpload.setProgress(0);
            textStatus.setText(getString(R.string.triptalk_uploading));
            imageClose.setVisibility(View.VISIBLE);
            llProgressView.setVisibility(View.VISIBLE);
            // Disabled so the text cannot be edited while files for the registered post are still
            // uploading.
            llAddContext.setEnabled(false);
        } else if (STATE_FAILED == state) {
            uploading = false;
            textStatus.setText(getString(R.string.triptalk_problem_please_try_again));
            imageRefresh.setVisibility(View.VISIBLE);
            imageClose.setVisibility(View.VISIBLE);
        } else {
            llProgressView.setVisibility(View.GONE);
            llAddContext.setEnabled(true);
        }
    }

    /**
     * Shown when the text has no hashtag. When the popup's listener fires, it closes the popup
     * and, 300 ms later, shows the keyboard on editContext again, provided the screen is still
     * open.
     */
    private void showHashtagPopup() {
        if (!isFinishing()) {
            try {
                TripTalkHashPopupDialog hashPopupDialog =
                        new TripTalkHashPopupDialog(this, editContext);
                hashPopupDialog.setListener(() -> {
                    hashPopupDialog.dismiss();
                    try {
                        // 팝업을 닫은 뒤 입력창에 키보드를 다시 띄운다
                        new Handler().postDelayed(() -> {
                            if (!isFinishing()) {
                                if (editContext != null && inputMethodManager != null) {
                                    editContext.setFocusable(true);
                                    inputMethodManager.showSoftInput(editContext, 0);
                                }
                            }
                        }, 300);
                    } catch (Exception e) {
                        Logger.debug(TAG, e.toString());
                    }
                });
                hashPopupDialog.show();
            } catch (Exception e) {
                Logger.error(TAG, e.toString());
            }
        }
    }

    /**
     * Asks before leaving when text has been written; the positive button finishes the activity,
     * and cancel keeps it open.
     */
    private void confirmExit(Context context) {
        if (!isFinishing()) {
            new AlertDialog.Builder(context)
                    .setMessage(getString(R.string.triptalk_do_you_want_to_return_to_the_upload))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.alert_confirm, (dialog, which) -> {
                        finish();
                    })
                    .create().show();
        }
    }

    /**
     * Holds the queue while the user decides. Setting uploadPaused and cancelled stops a
     * completion from advancing and keeps onResume from restarting. Keep continues: it advances if
     * the current file finished meanwhile (progress 100 and transferDone) or resumes transfers
     * otherwise. Confirm pauses, resets the progress UI, deletes the registered post and
     * re-enables the upload button.
     */
    private void confirmCancelUpload(Context context) {
        uploadPaused = true;
        cancelled = true;
        if (uploadManager != null) {
            uploadManager.resume();
        }
        if (!isFinishing()) {
            new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setMessage(getString(R.string.triptalk_upload_cancel))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        uploadPaused = false;
                        cancelled = false;
                        // Both conditions are needed: progress alone can reach 100 from percent
                        // updates before COMPLETED arrives, and transferDone is set only on
                        // COMPLETED.
                        if (progressUpload.getProgress() == 100 && transferDone) {
                            setUploadState(STATE_DONE);
                            uploadCallback.onUploadComplete();
                        } else {
                            uploadManager.resumeUploads();
                        }
                    })
                    .setPositiveButton(R.string.alert_confirm, (dialog, which) -> {
                        textNextBtn.setEnabled(true);
                        cancelled = false;
                        uploadManager.pause();
                        progressUpload.setProgress(0);
                        uploading = false;
                        uploadPaused = false;
                        llProgressView.setVisibility(View.GONE);
                        deletePost();
                        llAddContext.setEnabled(true);
                    })
                    .create().show();
        }
    }

    /**
     * Shows a hashtag from a search link flying into the text. It inflates a chip into the overlay
     * layout at the anchor view's screen position, animates it toward the caret in editContext,
     * then inserts the keyword and a space at the caret. If any step throws, animating is reset so
     * later events are not blocked.
     */
    private void showSearchHashtag(SearchLinkInfoEvent event) {
        try {
            // 1. 초기 리스트 상태 -> 위로 애니메이션
            animating = true;
            layout.setVisibility(View.VISIBLE);
            layout.removeAllViews();


            Point point = PrefUtil.getLocationOnScreen(event.getAnchorView());
            float sourceX = point.x;
            // The start point is the anchor's screen y minus 56 dp, and the chip is then placed 28
            // dp below that.
            float sourceY = point.y - DisplayUtil.dpToPx(this, 56f);


            LayoutInflater inflater = (LayoutInflater)
                    this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            final ConstraintLayout item = (ConstraintLayout)
                    inflater.inflate(R.layout.triptalk_add_hashtag_view_item, null);
            layout.addView(item, params);
            TextView hashKeywordTxt = layout.findViewById(R.id.txt_hash_keyword);
            hashKeywordTxt.setText(event.getKeyword());
            hashKeywordTxt.setEnabled(true);
            layout.findViewById(R.id.ll_hash_keyword).setSelected(true);

            // Target y begins 30 dp above editContext's top on screen and is moved down for later
            // lines.
            cursorY = PrefUtil.getLocationOnScreen(editContext).y - DisplayUtil.dpToPx(this, 30f);

            Layout edittextLayout = editContext.getLayout();
            int line = edittextLayout.getLineForOffset(editContext.getSelectionStart());
            int baseline = edittextLayout.getLineBaseline(line);
            int ascent = edittextLayout.getLineAscent(line);

            // For lines after the first, baseline plus ascent (ascent is negative) gives the
            // line's top, minus the scroll. For example, baseline 100 and ascent -20 add 80
            // pixels, less getScrollY().
            if (line > 0) {
                cursorY = cursorY + (baseline + ascent) - editContext.getScrollY();
            }

            View fakeItem = item;
            fakeItem.setY(sourceY + DisplayUtil.dpToPx(this, 28f));
            fakeItem.setX(sourceX);

            // Horizontal target is the caret x from getCursorX plus 17 dp.
            fakeItem.animate()
                    .translationX(getCursorX(editContext) + DisplayUtil.dpToPx(this, 17f))
                    .translationY(cursorY)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animating = false;
                            fakeItem.setY(cursorY);
                            fakeItem.setX(cursorX);
                            // Text is inserted only when the animation ends; a cancelled animation
                            // leaves the text unchanged.
                            editContext.getText().insert(editContext.getSelectionStart(),
                                    event.getKeyword() + " ");
                            editContext.refreshDrawableState();
                            layout.removeAllViews();
                            layout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            animating = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .setDuration(300)
                    .start();

        } catch (Exception e) {
            animating = false;
            Logger.error(TAG, e.toString());
        }
    }

    /**
     * 이미지 업로드 관련.
     */
    private void uploadMedia(MediaFile item) {
        File file = new File(item.getPath());
        // When the path is a folder or missing, the File that initViews attached is used; with no
        // File, the upload reports failure at once.
        if (file.isDirectory() || !file.exists()) {
            try {
                if (item.getFile() == null) {
                    uploadCallback.onUploadFailed();
                    return;
                }
                file = item.getFile();
            } catch (Exception e) {
                uploadCallback.onUploadFailed();
                Logger.error(TAG, e.toString());
                return;
            }
        }

        final String fullPath;
        // Only media type 3 goes to the media path, with a Vertical or Horizontal folder. Every
        // other type is treated as an image. The final key is prefix + resultKey + "/" +
        // uploadFileNm, for example
        // "origin/image/<s3Path>TripTalk/main/<resultKey>/<timestamp>_1.jpg".
        if (3 == item.getMediaType()) {
            if (item.isVertical()) {
                fullPath = "origin/media/" + s3Path + "TripTalk/" +
                        "Vertical" + "/" + resultKey + "/" + item.getUploadFileNm();
            } else {
                fullPath = "origin/media/" + s3Path + "TripTalk/" +
                        "Horizontal" + "/" + resultKey + "/" + item.getUploadFileNm();
            }
            // Uploading any type-3 item marks the post as not image-only for the completion
            // request and the collect screen.
            onlyImage = false;
        } else {
            if (item == mainImage) {
                fullPath =
                        "origin/image/" + s3Path + "TripTalk/" +
                                "main" + "/" + resultKey + "/" + item.getUploadFileNm();
            } else {
                fullPath = "origin/image/" + s3Path + "TripTalk/" + resultKey + "/" + item.getUploadFileNm();
            }
            // Image uploads also send the file to the system media scanner; video uploads do not.
            Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scan.setData(Uri.fromFile(item.getFile()));
            this.sendBroadcast(scan);
        }

        // Reset before each transfer so that a COMPLETED state left over from the previous file
        // cannot count for this one.
        transferDone = false;
        try {
            uploadManager.uploadWithContentType(fullPath, file, new PercentTransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    // Only COMPLETED is handled here; other transfer states are ignored, and
                    // progress comes from onPercentChanged.
                    if (TransferState.COMPLETED == state) {
                        progressUpload.setProgress(100);
                        // When paused, progress stays at 100 and transferDone is still set, so
                        // onResume or the cancel dialog can advance the queue later instead of
                        // losing this completion.
                        if (!uploadPaused) {
                            setUploadState(STATE_DONE);
                        }
                        runOnUiThread(() -> {
                            transferDone = true;
                            if (!uploadPaused) {
                                uploadCallback.onUploadComplete();
                            }
                        });
                    }
                }

                @Override
                public void onError(int id, Exception ex) {
                    // A transfer error moves to the failed state; the retry icon then sends the
                    // same uploadPosition again.
                    uploadCallback.onUploadFailed();
                }

                @Override
                protected void onPercentChanged(int progress, int percent) {
                    progressUpload.setProgress(percent);
                }
            });
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            uploadCallback.onUploadFailed();
        }
    }

    /**
     * Computes the file's MD5 as lowercase hex by reading it in 1 KB chunks. Any exception, such
     * as an unreadable path, is logged and the partial or empty string is returned, which
     * buildRegParam treats as empty when nothing was produced.
     */
    private String computeMd5(MediaFile item) {
        InputStream inputStream = null;
        String appxFileChksum = "";
        try {
            inputStream = new FileInputStream(new File(item.getPath()).getAbsolutePath());
            byte[] dataBytes = new byte[1024];
            int nread = 0;
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            while ((nread = inputStream.read(dataBytes)) != -1) {
                if (nread > 0) {
                    md5.update(dataBytes, 0, nread);
                }
            }
            byte[] mdbytes = md5.digest();
            //convert the byte to hex format

            for (int i = 0; i < mdbytes.length; i++) {
                // Adding 0x100 forces three hex digits, and dropping the first keeps two with a
                // leading zero: byte 0x0a gives 0x10a, which is "10a" and then "0a".
                appxFileChksum += Integer.toString((mdbytes[i] & 0xff) + 0x100, 16).substring(1);
            }
        } catch (Exception e) {
            Logger.info("SetEvtTripTalkBbReg appxFileChksum : ", e.toString());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return appxFileChksum;
    }

    /**
     * Rebuilds hashtags from textContext. It colors each range found by TripTalkHashTagHelper,
     * collects each range's substring in order and joins them into hashtagText with no separator.
     * It then replaces textContext's text with the colored span, so it must run after textContext
     * holds the final text.
     */
    private void parseHashtags() {
        String context = textContext.getText().toString();
        hashtags.clear();
        hashtagText = "";
        final ArrayList<int[]> spanList = TripTalkHashTagHelper.findHashTags(context, '#');
        final SpannableString span = new SpannableString(context);
        for (int i = 0; i < spanList.size(); i++) {
            int[] range = spanList.get(i);
            final int startIndex = range[0];
            final int endIndex = range[1];
            TripTalkHashTagHelper.setColorSpan(this, span, startIndex, endIndex,
                    R.color.color_2979ff);
            hashtags.add(context.substring(startIndex, endIndex));
        }
        for (String hash : hashtags) {
            hashtagText += hash;
        }
        textContext.setText(span);
    }

    /**
     * Builds the storage prefix from the server prefix. If the prefix has three or more
     * characters, dots are removed, "test" becomes "tst", and "/<site>/" is appended, so "test."
     * with site "XX" gives "tst/xx/". An empty prefix gives "prd/<site>/". siteCode must already
     * be set.
     */
    private void initS3Path() {
        s3Path = DefineUrl.getServerPrefix(DefineUrl.serverMode);
        if (s3Path.length() >= 3) {
            s3Path = s3Path.replace(".", "");
            if (s3Path.equals("test")) {
                s3Path = "tst";
            }
            s3Path = s3Path + "/" + siteCode.toLowerCase() + "/";
        }
        if (s3Path.equals("")) {
            s3Path = "prd" + "/" + siteCode.toLowerCase() + "/";
        }
    }

    /**
     * Binds data to views and sets every click and text listener. It needs mediaList from the
     * intent, and the upload callback it creates is used by every later upload.
     */
    private void initViews() {
        textBackBtn.setText(R.string.triptalk_close);
        textTitle.setText(getString(R.string.triptalk_new_posts));
        rootProductLayout.setVisibility(View.GONE);
        if (mediaList != null && mediaList.size() > 0) {
            for (MediaFile item : mediaList) {
                File file;
                try {
                    file = new File(item.getPath());
                    // Only paths that exist and are not folders get a File attached; uploadMedia
                    // falls back to this File when the path check fails.
                    if (!file.isDirectory() && file.exists()) {
                      item.setFile(file);
                    } else {
                        continue;
                    }
                } catch (Exception ex) {
                    Logger.debug(TAG, ex.toString());
                }
            }
        }

        glideManager = GlideApp.with(this);
        setupItemList();

        TriptalkAddPageImgAdapter imgAdapter = new TriptalkAddPageImgAdapter(glideManager);
        imgAdapter.setItems(mediaList);
        imgRv.setAdapter(imgAdapter);

        // Setting a click listener makes these rows clickable, so taps on the rows themselves stop
        // there and only the inner buttons act.
        llAddItem.setOnClickListener(v -> {});
        llAddPlace.setOnClickListener(v -> {});

        // Sends the current products, wrapped as ParcelableRow, to the product picker; the result
        // comes back in onActivityResult under request 10013.
        imgAddItemBtn.setOnClickListener(v -> {
            // 리스트 객체 보내기용
            productRows.clear();

            //상품추가
            for (SearchProduct i : productList) {
                ParcelableRow row = new ParcelableRow();
                row.setRow(i);
                productRows.add(row);
            }

            Intent intent = new Intent(this, TripTalkAddProductActivity.class);
            intent.putParcelableArrayListExtra(TripTalkConstants.KEY_ITEM_PRODUCT_LIST, productRows);
            startActivityForResult(intent, 10013);
        });

        // The hashtag suggestions are reused from the main activity when it exists; otherwise the
        // list stays empty.
        Context context = TripTalkMainActivity.mainContext;
        if (context != null) {
            hashtagList = ((TripTalkMainActivity) context).hashTagList;
        }
        // Opens the editor over the page. It shows suggestions, copies textContext into
        // editContext and shows the hint when there is no text. The posted block then focuses the
        // field, shows the keyboard and moves the caret to the end once the view is ready.
        llAddContext.setOnClickListener(v -> {
            showHashtagList();
            textBack.setVisibility(View.GONE);
            textBackBtn.setVisibility(View.VISIBLE);
            llAddContextView.setVisibility(View.VISIBLE);
            if (textContext.getText().toString().length() == 0) {
                llEditHint.setVisibility(View.VISIBLE);
            } else {
                llEditHint.setVisibility(View.GONE);
            }
            editContext.setText(textContext.getText().toString());

            editContext.post(() -> {
                editContext.setFocusable(true);
                editContext.setFocusableInTouchMode(true);
                editContext.requestFocus();
                inputMethodManager.showSoftInput(editContext, 0);
                editContext.setSelection(editContext.getText().length());
            });
        });

        editContext.setOnEditorActionListener((textView, actionId, keyEvent) -> false);
        editContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The upload button is enabled only while the editor holds at least one character;
                // the 20-character rule is checked on click.
                if (editContext.getText().length() > 0) {
                    llEditHint.setVisibility(View.GONE);
                    textNextBtn.setEnabled(true);
                } else {
                    llEditHint.setVisibility(View.VISIBLE);
                    textNextBtn.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //완료 클릭 리스너
        textNextBtn.setOnClickListener(v -> {
            // With the editor open, the trimmed editor text must be at least 20 characters. It is
            // then committed to textContext and parsed before deciding between the hashtag popup
            // and submitting. With the editor closed, textContext is checked instead, and the
            // hashtagText from the last parse is used.
            if (llAddContextView.getVisibility() == View.VISIBLE) {
                if (editContext.getText().toString().trim().length() < 20) {//앞뒤 공백을 제외하고 20자 이상입력
                    if (!isFinishing()) {
                        showAlert(getString(R.string.triptalk_character_limit_fail));
                    }
                } else {
                    textContext.setText(editContext.getText().toString().trim());
                    // Posted so parseHashtags reads the text just set rather than the old content.
                    textContext.post(() -> {
                        parseHashtags();
                        if (TextUtils.isEmpty(hashtagText)) {
                            showHashtagPopup();
                        } else {
                            textBack.setVisibility(View.VISIBLE);
                            textBackBtn.setVisibility(View.GONE);
                            llAddContextView.setVisibility(View.GONE);
                            rvHashTag.setVisibility(View.GONE);
                            editContext.clearFocus();
                            textHint.setVisibility(View.GONE);
                            llHint.setVisibility(View.GONE);
                            inputMethodManager.hideSoftInputFromWindow(
                                    v.getWindowToken(), 0);
                            // Disabled before submitting so a second tap cannot register the post
                            // twice; the register error paths re-enable it.
                            textNextBtn.setEnabled(false);
                            textNextBtn.setText(getString(R.string.triptalk_upload));
                            uploading = true;
                            submitPost();
                        }
                    });
                }
            } else {
                if (textContext.getText().toString().trim().length() < 20) {
                    if (!isFinishing()) {
                        showAlert(getString(R.string.triptalk_character_limit_fail));
                    }
                } else {
                    if (TextUtils.isEmpty(hashtagText)) {
                        showHashtagPopup();
                    } else {
                        uploading = true;
                        textNextBtn.setEnabled(false);
                        submitPost();
                    }
                }
            }
        });
        textNextBtn.setText(getString(R.string.triptalk_upload));


        //업로드 콜백
        uploadCallback = new UploadCallback() {
            @Override
            public void onUploadComplete() {
                uploadPosition = uploadPosition + 1;
                Logger.debug(TAG, "FileUploadCallback  uploadPosition :  " + uploadPosition);
                if (uploadPosition <= totalCount) {
                    setUploadState(STATE_UPLOADING);
                    int i = uploadPosition;
                    Logger.debug(TAG, "FileUploadCallback uploadPosition i :  " + i);
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(String.valueOf(uploadPosition));
                    ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new ForegroundColorSpan (Color.parseColor("#333333")), 0, 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append("/").append(String.valueOf(totalCount));
                    textUploadCount.setText(ssb);
                    uploadMedia(mediaList.get(uploadPosition - 1));
                } else {
                    SetEvtTripTalkBbComplete completeParam = new SetEvtTripTalkBbComplete();
                    completeParam.makeParam(onlyImage, resultKey,
                            memberNo, mallCode, siteCode);
                    try {
                        // The completion request is skipped if the screen is already finishing.
                        if (!isFinishing()) {
                            sendComplete(completeParam);
                        }
                    } catch (Exception e) {
                        Logger.error(TAG, e.toString());
                    }
                    uploading = false;
                }
            }

            @Override
            public void onUploadFailed() {
                setUploadState(STATE_FAILED);
            }
        };

        textBackBtn.setVisibility(View.GONE);
        // Retries the file at the current uploadPosition. Files that already uploaded are not sent
        // again, and resultKey is not requested again.
        imageRefresh.setOnClickListener(v -> {
            uploading = true;
            setUploadState(STATE_UPLOADING);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(String.valueOf(uploadPosition));
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan (Color.parseColor("#333333")), 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append("/").append(String.valueOf(totalCount));
            textUploadCount.setText(ssb);
            uploadMedia(mediaList.get(uploadPosition - 1));
        });

        // Opens the place picker with the current place preselected when one is set; the result
        // arrives under request 10012.
        imgAddPlaceButton.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), TriptalkPlaceActivity.class);
            intent.putExtra("call_add", true);
            intent.putExtra("call_back_result", true);
            if (!place.placeName.isEmpty()) {
                intent.putExtra("select_place", place);
            }
            startActivityForResult(intent, 10012);
        });
    }

    /**
     * Confirms removal of the product at the tapped position, updates the count text, hides the
     * product section when no products remain and redraws the list.
     */
    private void confirmItemDelete(Context context, int position) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(getString(R.string.triptalk_add_page_item_delete))
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.cancel();
                })
                .setPositiveButton(R.string.authority_done, (dialog, which) -> {
                    productList.remove(position);

                    itemCountTxt.setText(String.valueOf(productList.size()));
                    if (productList.isEmpty()) {
                        rootProductLayout.setVisibility(View.GONE);
                    }

                    itemAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * Returns the caret's x within the EditText's layout. It returns -1 if the layout is
     * unavailable or any call throws.
     */
    public float getCursorX(EditText editText) {
        float width = -1;
        try {
            int selection = editText.getSelectionStart();
            Layout layout = editText.getLayout();
            width = layout.getPrimaryHorizontal(selection);
        } catch (Exception e) {
            Log.d("getCursorX", e.toString());
        }
        return width;
    }

    /**
     * Returns the text after the last dot, e.g. "a/b.gif" gives "gif". With no dot, lastIndexOf
     * gives -1, so the whole path is returned; a trailing dot gives null.
     */
    public String getFileExtension(String filepath) {
        String returnValue = filepath.substring(filepath.lastIndexOf(".") + 1, filepath.length());
        if (TextUtils.isEmpty(returnValue)) {
            return null;
        }
        return returnValue;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-null intent is handled; a cancelled picker leaves place and
        // products unchanged.
        switch (resultCode) {
            case RESULT_OK:
                if (data == null) {
                    break;
                }
                switch (requestCode) {
                    case 10012:
                        loadPlaceResult(data);
                        break;

                    case 10013:
                        boolean isCancelOrDone =
                                data.getBooleanExtra("cancelOrDone", false);


                        // Products are replaced only when the picker sets "cancelOrDone";
                        // otherwise the current selection is kept.
                        if (isCancelOrDone) {
                            productRows = data.getParcelableArrayListExtra
                                    (TripTalkConstants.KEY_ITEM_PRODUCT_LIST);

                            // Cleared before the empty check, so an empty result also clears the
                            // selection before the section is hidden.
                            productList.clear();

                            if (!productRows.isEmpty()) {
                                for (ParcelableRow row : productRows) {
                                    productList.add(row.getRow());
                                }
                                // The wrappers are cleared after copying; the product button
                                // rebuilds them before each launch.
                                productRows.clear();
                            } else {
                                //빈 리스트면 상품 영역을 숨기고 종료한다.
                                rootProductLayout.setVisibility(View.GONE);
                                return;
                            }

                            itemCountTxt.setText(String.valueOf(productList.size()));
                            rootProductLayout.setVisibility(View.VISIBLE);


                            itemAdapter.setItems(productList);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Sets up the screen in the order later steps need. mediaList and the views must exist before
     * initViews. uploadManager is created afterward, and siteCode is set before initS3Path. A
     * non-null saved state makes the activity finish right away, so a restored instance never runs
     * with lost media and upload state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            finish();
            return;
        }

        Intent intent = getIntent();
        mediaList = (ArrayList<MediaFile>) intent.getSerializableExtra("mediaData");

        setContentView(R.layout.activity_triptalk_addpage);
        ButterKnife.bind(this);

        loadPlaceResult(intent);

        inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);

        initViews();

        uploadManager = new S3Helper(this);


        mallCode = getCountryCode();
        siteCode = getLanguageCode();
        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        apiService = Http.getRetrofitTripTalk().create(ApiService.class);
        if (loginSession != null) memberNo = loginSession.getMbrNo();
        initS3Path();
        // performClick runs onTextBackBtnClicked, which does nothing unless the editor panel is
        // showing.
        keyboardListener = (height, visible) -> {
            if (!visible) {
                textBackBtn.performClick();
            }
        };
        KeyboardVisibilityObserver.register(this, keyboardListener);
    }

    @Override
    protected void onDestroy() {
        KeyboardVisibilityObserver.unregister(keyboardListener);
        super.onDestroy();
    }

    /**
     * Back closes the editor when it is open. Otherwise it asks for confirmation when text has
     * been written, or closes at once when there is none. The event is always consumed.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (llAddContextView.getVisibility() == View.VISIBLE) {
                    textBackBtn.performClick();
                } else {
                    if (textContext.getText().length() > 0) {
                        confirmExit(this);
                    } else {
                        finish();
                    }
                }
                return true;

            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Resumes an upload paused by onStop unless the cancel dialog is open. If the current file
     * finished while in the background, the queue advances; otherwise transfers resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (uploading && uploadPaused) {
            uploadPaused = false;
            if (uploadManager != null && !cancelled) {
                if (progressUpload.getProgress() == 100 && transferDone) {
                    setUploadState(STATE_DONE);
                    uploadCallback.onUploadComplete();
                } else {
                    uploadManager.resumeUploads();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHashTagSelect(TripTalkHashtagEvent event) {
    }

    /**
     * Events that arrive during an animation are dropped, not queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchLinkInfo(SearchLinkInfoEvent event) {
        if (animating) {
        } else {
            showSearchHashtag(event);
        }
    }

    /**
     * While uploading, marks the queue as paused so a transfer that completes in the background
     * does not start the next file until onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (uploading) {
            uploadPaused = true;
            if (uploadManager != null) {
                uploadManager.resume();
            }
        }
    }

    /**
     * Closes the editor panel. It commits the trimmed editor text to textContext and parses
     * hashtags after the text is set. It shows the hint when the text is empty, or re-enables the
     * upload button otherwise, then hides the keyboard.
     */
    @OnClick
    public void onTextBackBtnClicked(View v) {
        if (llAddContextView.getVisibility() == View.VISIBLE) {
            llAddContextView.setVisibility(View.GONE);
            rvHashTag.setVisibility(View.GONE);
            textBack.setVisibility(View.VISIBLE);
            textBackBtn.setVisibility(View.GONE);
            textContext.setText(editContext.getText().toString().trim());
            textContext.post(this::parseHashtags);
            if (editContext.getText().toString().trim().isEmpty()) {
                textHint.setVisibility(View.VISIBLE);
                llHint.setVisibility(View.VISIBLE);
            } else {
                textHint.setVisibility(View.GONE);
                llHint.setVisibility(View.GONE);
                textNextBtn.setEnabled(true);
                textNextBtn.setText(getString(R.string.triptalk_upload));
            }
            editContext.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Leaves the screen, asking first when text has been written.
     */
    @OnClick
    public void onTextBackClicked() {
        if (textContext.getText().length() > 0) {
            confirmExit(this);
        } else {
            finish();
        }
    }

    @OnClick
    public void onUploadCancle() {
        confirmCancelUpload(this);
    }

    /**
     * Fades the view from half to full opacity while scaling it from half to full size over 300
     * ms; the overshoot interpolator makes it briefly pass full size before settling.
     */
    public void startAnimation(View v) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(v, "alpha", 0.5f, 1),
                ObjectAnimator.ofFloat(v, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(v, "scaleY", 0.5f, 1f));
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.setDuration(300);
        animatorSet.start();
    }

}
