/*
 * Hosts a virtual makeup screen that applies product looks through the MFE makeup engine to either
 * a live camera feed or a single photo, then captures and shows the made-up image. onCreate reads
 * the product number, option number, brand flag and start mode from the intent, creates the
 * engine, starts camera or photo mode, and asks SelverelInfoLoader for product and look data.
 * onProductInfoLoaded turns that data into a look list and an option shelf, and every look choice
 * ends in applyLook. makeupMode decides which capture controls show. Capture goes either straight
 * to the engine or through a three-second CountdownTimer, whose ticks run on its own thread and
 * are posted back to the UI thread. On exit, a changed option number is returned to the caller as
 * the activity result.
 */
package com.renlavel.lottedutyfree.selverel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import binding.MakeupBinding;

import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.ViewIds;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.selverel.model.SelverelInfoResponse;
import com.renlavel.lottedutyfree.selverel.model.SelverelLook;
import com.renlavel.lottedutyfree.selverel.model.SelverelProduct;
import com.renlavel.lottedutyfree.selverel.model.SelverelProductInfo;
import com.renlavel.lottedutyfree.selverel.model.SelverelProductShelf;
import com.renlavel.lottedutyfree.selverel.view.CustomMFEBeforeAfterMakeupView;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDetailNative;
import app.lorvorio.BaseActivity;
import com.renlavel.lottedutyfree.util.PopupUtil;
import com.renlavel.lottedutyfree.util.ItemClickSupport;
import com.renlavel.lottedutyfree.util.AppLogger;
import com.selverel.mfemakeupkit.MFEMakeupEngine;
import com.selverel.mfemakeupkit.camera.MFEAndroidCameraParameters;
import com.selverel.mfemakeupkit.data.MFETrackingData;
import com.selverel.mfemakeupkit.effects.MFEMakeupLook;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.renlavel.lottedutyfree.selverel.LookAdapter;

import org.greenrobot.eventbus.ThreadMode;

import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.FetcherRegistry;

import com.renlavel.lottedutyfree.remote.MainApi;

import com.renlavel.lottedutyfree.net.error.ErrorMessages;

import retrofit2.Call;
import retrofit2.Response;

import com.renlavel.lottedutyfree.selverel.picker.PermissionHelper.PermissionListener;

import com.renlavel.lottedutyfree.selverel.picker.ImageChooser;
import com.renlavel.lottedutyfree.selverel.picker.PermissionHelper;

import events.GateErrorCloseEvent;
import events.LiveCameraEvent;
import events.VtoEvent;

import productinfo.ProductInfoController;

import org.greenrobot.eventbus.Subscribe;

/**
 * 모디페이스 메이크업 액티비티
 * 카메라, 사진촬영 등의 작업을 수행한다.
 */
public class MakeupActivity extends BaseActivity<MakeupBinding> implements MFEMakeupEngine.MFEMakeupEngineErrorCallback, CustomMFEBeforeAfterMakeupView.SplitGuideListener, View.OnClickListener {

    /**
     * Display image of the product, set when product data arrives and passed along with each
     * option to the option row and the option shelf.
     */
    private String productImageUrl;

    private MFEMakeupEngine makeupEngine;
    /**
     * Holds either LIVE_MODE_ID or PHOTO_MODE_ID; updateModeViews treats any value other than
     * LIVE_MODE_ID as photo mode. It starts as live and onCreate overwrites it from the intent.
     */
    private int makeupMode = LIVE_MODE_ID;
    /**
     * Tracks which camera the engine was last told to use; only onClick flips it, and setLiveMode
     * reads it to return to the front camera.
     */
    private CameraFacing cameraFacing = CameraFacing.FRONT;
    private ProductInfoController productInfoController;
    private ImageRequestManager glideRequests;
    /**
     * Collects the API work started by SelverelInfoLoader so onDestroy can cancel it in one call.
     */
    private FetcherRegistry disposables = new FetcherRegistry();
    private SelverelInfoLoader selverelRepository;
    /**
     * Its keys are the views registered at the end of onCreate; it hides them while the option
     * shelf is open and restores them afterwards.
     */
    private ViewVisibilityStore visibilityStore = new ViewVisibilityStore();
    private LookAdapter lookAdapter = new LookAdapter();
    private SelverelOptionSheet lookShelf;
    /**
     * Starting product and option numbers. onCreate replaces them from the intent and turns null
     * or empty extras back into an empty string, so later comparisons never see null.
     */
    private String prdNo = "";
    private String prdOptNo = "";
    private String brandYn = "N";
    private ImageChooser photoPicker;
    /**
     * Replaced on every permission request, so onRequestPermissionsResult forwards results to the
     * most recent helper and its listener.
     */
    private PermissionHelper permissionRequest;
    /**
     * Handed to the result view each time a capture is shown; its permission results also come
     * back through onRequestPermissionsResult.
     */
    private com.renlavel.lottedutyfree.selverel.camera.PermissionHelper savePermission = new com.renlavel.lottedutyfree.selverel.camera.PermissionHelper();

    /**
     * 카메라 촬영 모드 키값
     */
    private static final String KEY_MAKEUP_MODE = "KEY_MAKEUP_MODE";
    /**
     * 카메라 기준 메이크업 시작
     */
    private static final int LIVE_MODE_ID = 1;
    /**
     * 사진 기준 메이크업 시작
     */
    private static final int PHOTO_MODE_ID = 2;

    /**
     * 메이크업 결과 리턴 코드
     */
    private static final int REQ_CODE_MAKEUP_RESULT = 1010;

    /**
     * 상품번호
     */
    private static final String KEY_PRD_NO = "KEY_PRD_NO";

    /**
     * 상품 옵션번호
     */
    private static final String KEY_PRD_OPT_NO = "KEY_PRD_OPT_NO";

    /**
     * 사진 uri 값 전달
     */
    private static final String KEY_PHOTO_URI = "KEY_PHOTO_URI";

    /**
     * key_PRD_BRAND_YN
     */
    private static final String key_PRD_BRAND_YN = "key_PRD_BRAND_YN";

    /**
     * Sets up the fields that need no views. The photo chooser is wired to onPhotoChosen, and a
     * permission helper without a listener fills the slot until the first real request.
     * controlViews starts empty because onCreate rebuilds it with the binding views.
     */
    public MakeupActivity() {
        super(MakeupBinding::inflate);
        photoPicker = new ImageChooser(this::onPhotoChosen);
        permissionRequest = new PermissionHelper();
        controlViews = new ViewGroupToggler();
    }

    /**
     * 사진 촬영 후 결과 bitmap View setting
     * @param bitmap
     */
    private void showResultBitmap(Bitmap bitmap) {
        // A capture can complete after the user has started leaving, so the result view is not
        // built on a finishing activity.
        if (!isFinishing()) {

            // New up some photo Mode with the bitmap, make our image preview look fancy and show it.
            MakeupResultView.create(this, bitmap, savePermission)
                    .inflate(findViewById(ViewIds.previewContainer))
                    .show(null);
        }
    }

    /**
     * 촬영 카운트 다운 설정
     * @param countdownTextLabel
     * @param currentSeconds
     */
    private void updateCountdownText(TextView countdownTextLabel, final int currentSeconds) {
        // Called for every timer tick, about every 10 ms, so the same number is written many
        // times. The zero value arrives only once, because the timer ends its loop after reporting
        // it.
        if (!isFinishing()) {

            // Show the remaining count. If it equals zero, end the countdown.
            countdownTextLabel.setText("" + currentSeconds);
            // At zero the countdown overlay is hidden, the shutter plays and the engine output is
            // captured. Clearing countdownTimer lets startCountdown begin a new countdown.
            if (currentSeconds == 0) {
                countdownViews.setVisibilityAll(View.GONE);
                playShutterSound();
                captureOutput();
                countdownTimer = null;
            }
        }
    }

    /**
     * Update handler to post a Runnable to the UI thread and update the UI.
     * @param countdownTextLabel
     * @param currentSeconds
     */
    private void postCountdownUpdate(TextView countdownTextLabel, int currentSeconds) {
        final TextView countdownTextLabel2 = countdownTextLabel;
        final int currentSeconds2 = currentSeconds;

        // The timer calls this on its own thread, and TextView updates must run on the UI thread,
        // hence the post.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateCountdownText(countdownTextLabel2, currentSeconds2);
            }
        });
    }

    /**
     * 촬영버튼이 클릭되었을 때의 동작을 수행한다.
     * @param v
     */
    private void onCaptureButtonClicked(View v) {
        // Photo mode captures immediately, without the countdown used by the live capture button.
        startCapture(false);
    }

    /**
     * 촬영버튼의 클릭 리스너를 지정한다.
     */
    private void bindCaptureClick() {
        // This class sets no other click handler on the photo capture button, so it does nothing
        // until the engine has tracked the photo.
        binding.photoCaptureButton.setOnClickListener(this::onCaptureButtonClicked);
    }

    /**
     * Called whenever tracking data for the photo is available.
     * @param mfeTrackingData
     */
    private void onFaceTracked(MFETrackingData mfeTrackingData) {

        // Enable the capture controls once tracking data has arrived.
        runOnUiThread(this::enableControls);

        // No face found: go back to camera mode.
        if ( !mfeTrackingData.hasFacePoints() ) {
            // Called from the engine's tracking callback, so each UI step is posted and runs in
            // order: controls are re-enabled, a photo without face points switches back to live
            // camera mode, and then the capture click is bound.
            runOnUiThread(this::onNoFacePoints);
        }

        // The capture click is bound whether or not a face was found.
        runOnUiThread(this::bindCaptureClick);
    }

    /**
     * 메이크업 및 촬영 관련 Control view 들을 enable 시킨다.
     */
    private void enableControls() {
        // Re-enables the controls that startPhotoMode disabled while the photo was being analysed.
        controlViews.setEnabledAll(true);
    }

    /**
     * 얼굴이 인식되지 않았을 때
     */
    private void onNoFacePoints() {
        // Start camera mode.
        setLiveMode();
    }

    /**
     * 상품 정보 API 조회 후의 UI 설정로직을 처리한다.
     * @param result
     */
    private void onProductInfoLoaded(Pair result) {

        // The loader delivers the look info as first and the product detail as second, and the raw
        // Pair is cast accordingly.
        PrdDetailNative prodDetail = (PrdDetailNative) result.second;
        SelverelInfoResponse moInfo = (SelverelInfoResponse) result.first;

        // Nothing is shown unless both responses and the product are present and at least one look
        // entry exists. Otherwise the look list stays empty and the option row stays hidden, as
        // onCreate left it.
        if (prodDetail != null && prodDetail.prd != null && moInfo != null && moInfo.getPrdModfcInfos().size() > 0) {

            productImageUrl = prodDetail.getDispImgUrl();
            Prd tempPrd = prodDetail.prd;
            //메이크업 list
            ArrayList<SelverelProductInfo> makeupData = moInfo.getPrdModfcInfos();

            SelverelProductShelf shelf = new SelverelProductShelf();
            //상품이 컬러 옵션이 없는 경우
            if ("N".equalsIgnoreCase(tempPrd.getPrdOptYn())) {

                // Without colour options every look belongs to the starting option number. A flat
                // list is shown with the first look applied, and the option row is hidden.
                shelf.addProducts(prdOptNo, makeupData);
                showLooksList(shelf.looks(null));
                productInfoController.hideOptions();
            }
            else if ("Y".equalsIgnoreCase(tempPrd.getPrdOptYn())) {

                PrdChocOpt prdChocOpt = tempPrd.prdChocOpt;
                if (prdChocOpt != null) {
                    // Each colour option becomes a shelf product with its looks.
                    // hasMultipleOptionGroups then decides whether the list shows one product's
                    // looks or all looks at once.
                    shelf.addProducts(prdChocOpt.getPrdChocOpt1List(), makeupData);
                    showShelfForOption(shelf, prdOptNo, hasMultipleOptionGroups(makeupData));

                    productInfoController.showOptions();
                }
                else {
                    // An option flag of Y without option data leaves an empty shelf and a hidden
                    // option row.
                    shelf.makeEmptyShelf();
                    productInfoController.hideOptions();
                }
            }
            else {
                // Any flag other than Y or N, compared ignoring case, is handled like a product
                // without option data.
                productInfoController.hideOptions();
                shelf.makeEmptyShelf();
            }
        }
    }

    /**
     * 결과 콜백에서 에러가 있는 경우 처리
     * @param listener
     * @param type
     * @param request
     * @param response
     * @param error
     */
    private void handleApiResult(PopupUtil.PageCode listener, int type,
                                 Call request, Response response, Throwable error) {

        // Only type 0 shows the API error popup, with a message built from the response and the
        // error; other types are ignored here.
        if (type == 0) {

            PopupUtil.showApiErrorPopup(this, listener, ErrorMessages.describeFailure(response, error), request, error);
        }
    }

    /**
     * API가 모두 종료된 이후에 공통 처리할 수 있는 종료 컨트롤
     */
    private void onApiFinished() {
    }

    /**
     * 이미지 회전
     * @param source
     * @param angle
     * @return
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle)
    {
        // Rotates about the origin, and createBitmap sizes the result to the transformed bounds,
        // so 90 and 270 swap the sides: a 4000x3000 source becomes 3000x4000. Filtering is on to
        // smooth the resampled pixels.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /////////////////////////////////////////////////
    ////////상품기준 메이크업 관련 함수 시작
    private void showProductLooks(SelverelProductShelf shelf,
                                  SelverelProduct selProduct) {

        // Used when options have several option groups. The list holds only the looks of one shelf
        // product, or all looks when selProduct is null, and the first one is applied.
        lookAdapter.setLooks(shelf.looks(selProduct));

        // Make sure the adapter has good default.
        lookAdapter.setSelectedPosition(0);
        SelverelLook look = lookAdapter.getSelectedLook();
        if (look != null) {
            applyLook(look.look);
        }

        // Clicks move the selection within this product's looks. Picking another product on the
        // shelf swaps the whole list through onProductShelfSelected.
        ItemClickSupport.from(binding.looksRecyclerView)
                .setOnItemClickListener(this::onProductLookClicked);

        lookShelf.setSelectListener(product -> {
            onProductShelfSelected(shelf, product);
        });
    }

    private void showChocOptLooks(SelverelProductShelf shelf,
                                  PrdChocOptItem option) {

        // Used when each look entry has at most one option group. The list holds every look, and
        // the selection moves to the look for the given option.
        lookAdapter.setLooks(shelf.looks(null));
        lookAdapter.selectProduct(option);

        SelverelLook look = lookAdapter.getSelectedLook();
        if (look != null) {
            applyLook(look.look);
        }
        // Here a look click also changes the selected option, and a shelf pick only moves the
        // selection, through onProductSelected.
        ItemClickSupport.from(binding.looksRecyclerView)
                .setOnItemClickListener((view, position, itemView) -> {
                    onOptionLookClicked(shelf, view, position, itemView);
                });

        lookShelf.setSelectListener((product) -> {
            onProductSelected(product);
        });
    }

    private void onOptionLookClicked(SelverelProductShelf shelf,
                                     RecyclerView recyclerView,
                                     int position,
                                     /*nullable*/ View view) {

        SelverelLook look = lookAdapter.getLook(position);
        // update our look states and apply the look
        lookAdapter.setSelectedPosition(position);
        applyLook(look.look);

        // A look without an option number is looked up under the empty string, the same value
        // prdOptNo takes when the intent carries none. If no product matches, the option row stays
        // unchanged.
        String prdOptNo = look.prdOptNo;
        if ( prdOptNo == null ) {
            prdOptNo = "";
        }

        SelverelProduct product = shelf.findProduct(prdOptNo);
        if ( product != null ) {
            selectOption(product.item);
        }
    }

    private void onProductSelected(SelverelProduct product) {

        // Update the look shelf and list display the selected item.
        lookAdapter.selectProduct(product.item);
        // Scrolls to the product's look so the highlighted item is visible.
        binding.looksRecyclerView.smoothScrollToPosition
                (lookAdapter.indexOfProduct(product.item));

        lookShelf.hide();

        // Reset State and apply the selected option
        restoreVisibility();

        selectOption(product.item);

        // Applies the look that selectProduct just selected.
        applyLook(lookAdapter.getSelectedLook().look);
    }

    private void onProductLookClicked(RecyclerView recyclerView,
                                     int position,
                                     /*nullable*/ View view) {

        // Update the view's state and apply a look.
        SelverelLook look =  lookAdapter.getLook(position);
        lookAdapter.setSelectedPosition(position);

        applyLook(look.look);
    }

    private void onProductShelfSelected(SelverelProductShelf shelf,
                                       SelverelProduct selProduct) {

        // The scroll index is taken from the current list, before the list is swapped for the
        // chosen product's looks.
        int index = lookAdapter.indexOfProduct(selProduct.item);
        binding.looksRecyclerView.smoothScrollToPosition(index);
        lookShelf.hide();

        lookAdapter.setLooks(shelf.looks(selProduct));
        // Each product switch starts at that product's first look.
        lookAdapter.setSelectedPosition(0);
        applyLook(lookAdapter.getSelectedLook().look);

        restoreVisibility();
        selectOption(selProduct.item);
    }
    ////////상품기준 메이크업 관련 함수 종료
    /////////////////////////////////////////////////

    private void showLooksList(ArrayList<SelverelLook> looks) {

        // Plain list for products without colour options. Position 0 is selected even when the
        // list is empty, but a look is applied only when one exists.
        lookAdapter.setLooks(looks);
        ItemClickSupport.from(binding.looksRecyclerView)
                .setOnItemClickListener(this::onLookClicked);
        lookAdapter.setSelectedPosition(0);
        if ( looks.size() > 0) {
            applyLook(looks.get(0).look);
        }
    }

    private void onLookClicked(RecyclerView recyclerView,
                               int position,
                               /*nullable*/ View view) {

        SelverelLook look = lookAdapter.getLook(position);
        lookAdapter.setSelectedPosition(position);
        applyLook(look.look);
    }

    private void setMakeupMode(int newMode) {
        makeupMode = newMode;
    }

    private void onCountdownClick(View view) {
        startCapture(true);
    }

    private void onSourceChosen(DialogInterface dialog, int which) {

        // The indexes follow the item order of the source dialog built in onClick: 0 is the live
        // camera and 1 is the photo gallery. Other values do nothing.
        if ( which == 0 ) {
            setLiveMode();
        }
        else if ( which == 1 ) {
            choosePhoto();
        }
    }

    private void bindControlClicks() {

        // All three buttons go through onClick, which tells them apart by view id.
        binding.closeButton.setOnClickListener(this);
        binding.switchCameraButton.setOnClickListener(this);
        binding.sourceButton.setOnClickListener(this);
    }

    private void onResetClick(View view) {

        // Records the current visibility of the registered controls, hides them and opens the
        // option shelf; the shelf's hide listener restores them.
        saveAndHideViews();
        lookShelf.show();
    }

    private void selectOption(PrdChocOptItem selOption) {

        // A null option, as from an empty shelf, leaves the option row as it is. The option stored
        // here is what onExitConfirmed later compares with the starting option.
        if ( selOption != null ) {

            productInfoController.setSelectedOption(selOption);
            productInfoController.setOptionName(selOption.prdChocOptNm);
            productInfoController.showOptionImage(selOption, glideRequests, productImageUrl);
        }
    }

    private void updateProductList(List options,
                                   String imageUrl) {

        lookShelf.setProducts(glideRequests, imageUrl, options);
    }

    private void showShelfForOption(SelverelProductShelf shelf,
                                    String optionNo,
                                    boolean hasMultipleGroups) {

        // Get selected product. If no selected product, default to match by optionNo.
        SelverelProduct selProduct = shelf.findProductOrFirst(optionNo);
        // findProductOrFirst falls back to the first product when optionNo matches none. A null
        // result leaves the option row alone, and a null item is passed on to showChocOptLooks.
        if ( selProduct != null ) {

            selectOption(selProduct.item);
        }

        updateProductList(shelf.products(),
                productImageUrl);

        // If any look entry has several option groups, the per-product list is used. Otherwise all
        // looks are shown and the current option's look is selected.
        if ( hasMultipleGroups ) {
            showProductLooks(shelf, selProduct);
        }
        else {
            final PrdChocOptItem item =  selProduct != null ? selProduct.item : null;
            showChocOptLooks(shelf, item);
        }
    }

    private void restoreVisibility() {

        visibilityStore.restoreVisibilities();
    }

    /**
     * Static helpers that the camera permission listener calls with MakeupActivity.this.
     */
    static void refreshMode(MakeupActivity activity) {
        activity.updateModeViews();
    }
    static void applyMode(MakeupActivity activity, int mode) {
        activity.setMakeupMode(mode);
    }

    /**
     * 메이크업을 적용한다.
     * @param look
     */
    private void applyLook(MFEMakeupLook look) {
        // Every look choice ends here, whether from a list click, a shelf pick or an initial
        // selection. The engine renders the look on the camera or photo input that is running.
        makeupEngine.setMakeupLook(look);
    }

    /**
     * 상품정보를 이용해서 메이크업 화면을 호출한다.
     * @param activity
     * @param prdNo
     * @param prdOptNo
     * @param brandYn
     */
    public static void startMakeupWithProduct(Activity activity, String prdNo, String prdOptNo, String brandYn) {
        // Launched for a result so onExitConfirmed can report a changed option number under
        // REQ_CODE_MAKEUP_RESULT.
        Intent intent = createIntent(activity, prdNo, prdOptNo, brandYn);

        intent.putExtra(KEY_MAKEUP_MODE, LIVE_MODE_ID);

        activity.startActivityForResult(intent, REQ_CODE_MAKEUP_RESULT);
    }

    /**
     * 카메라로 촬영한 사진, 사용자 갤러리의 사진을 이용해서 메이크업 화면을 호출한다.
     * @param activity
     * @param prdNo
     * @param prdOptNo
     * @param brandYn
     * @param photoUri
     */
    public static void startMakeupWithPhoto(Activity activity, String prdNo, String prdOptNo, String brandYn, Uri photoUri) {

        Intent intent = createIntent(activity, prdNo, prdOptNo, brandYn);
        intent.putExtra(KEY_MAKEUP_MODE, PHOTO_MODE_ID);
        // The uri travels as a string, and onCreate parses it back through loadOrientedBitmap.
        intent.putExtra(KEY_PHOTO_URI, photoUri.toString());

        activity.startActivityForResult(intent, REQ_CODE_MAKEUP_RESULT);
    }

    /**
     * 메이크업 인텐트를 생성한다.
     * @param activity
     * @param prdNo
     * @param prdOptNo
     * @param brandYn
     * @return
     */
    public static Intent createIntent(Context activity, String prdNo, String prdOptNo, String brandYn) {

        // Built from the application context, so any Context can call this. The start mode and
        // photo uri are added by the two start methods.
        Intent intent = new Intent(activity.getApplicationContext(), MakeupActivity.class);
        intent.putExtra(KEY_PRD_NO, prdNo);
        intent.putExtra(KEY_PRD_OPT_NO, prdOptNo);
        intent.putExtra(key_PRD_BRAND_YN, brandYn);
        return intent;
    }

    /**
     * 상픔 정보를 이용해서 카테고리, case, 색상 등의 컨트롤의 필요여부를 결정한다.
     * @param modfcInfos
     * @return
     */
    private boolean hasMultipleOptionGroups(ArrayList<SelverelProductInfo> modfcInfos) {

        // Returns true at the first entry with more than one option group: group counts of 1, 0
        // and 2 give true at the third. Null lists count as none, and an empty input gives false.
        for(SelverelProductInfo modfcInfo : modfcInfos) {
            if ( modfcInfo.modfcGlblOptGrpList != null &&
                    modfcInfo.modfcGlblOptGrpList.size() > 1 ) {
                return true;
            }
        }
        return false;
    }

    private void saveAndHideViews() {
        // The refresh must come before the hide; in the other order the stored values would all
        // become INVISIBLE and the restore would keep the controls hidden.
        visibilityStore.refreshSavedVisibilities();
        visibilityStore.hideAllViews();
    }

    private void setupEngine() {

        // The activity passes itself as the error callback, so engine errors arrive in
        // onMakeupEngineError. Camera open failures arrive in showCameraError through the separate
        // callback set below.
        makeupEngine = new MFEMakeupEngine(this, MFEMakeupEngine.Region.US, this);
        makeupEngine.loadResources(this, null );
        // The before/after view renders the engine's output.
        binding.makeupView.setup(makeupEngine) ;

        makeupEngine.setCameraErrorCallback((msg, throwable) -> showCameraError(msg, throwable));
    }

    private void updateModeViews() {
        if (LIVE_MODE_ID == makeupMode) {

            showLiveControls();
        }
        else {

            showPhotoControls();
        }
    }

    private boolean isLiveMode() {
        return LIVE_MODE_ID == makeupMode;
    }

    /**
     * 메이크업 엔진 캡처 결과 처리
     * @param withMakeup
     * @param output
     */
    private void onCaptured(Bitmap withMakeup, Bitmap output) {

        // Only the output bitmap is passed on to the result view.
        Bitmap bitmap = output;

        // Show results.
        showCapturedBitmap(bitmap);
    }

    private void showPermissionAlertDialog(int messageId) {
        new AlertDialog.Builder(this)
                .setMessage(messageId)
                .setPositiveButton(StringRes.confirm, null)
                .show();
    }

    private void showCameraError(String msg, Throwable throwable) {
        new AlertDialog.Builder(this)
                .setTitle("Camera Error")
                .setMessage("Failed to open camera with the following message: \n" + msg)
                .show();
    }

    private CustomMFEBeforeAfterMakeupView getMakeupViewAB() {
        return binding.makeupView;
    }

    private void setBeforeViewVisible(boolean isVisible) {

        // The before half of the split and its label are toggled together from the before/after
        // switch.
        getMakeupViewAB().setBeforeViewVisible(isVisible);
        binding.beforeLabel.setVisibility(isVisible ? View.VISIBLE : View.GONE);

    }

    /**
     * 메이크업 관련 컨트롤 뷰 셋 관리
     */
    ViewGroupToggler controlViews;

    /**
     * 사진 촬영 시의 Count Down 관련 뷰 컨트롤
     */
    private ViewGroupToggler countdownViews;

    /**
     * Applies one visibility or enabled state to a fixed set of views, given at construction. The
     * empty instance made in the constructor is replaced in onCreate.
     */
    class ViewGroupToggler {

        public ArrayList<View> viewList;

        public ViewGroupToggler(View... rest) {
            viewList = new ArrayList<View>();
            viewList.addAll(Arrays.asList(rest));
        }

        public void setVisibilityAll(int visibility) {
            for(View view : viewList) {
                view.setVisibility(visibility);
            }
        }

        public void setEnabledAll(boolean enabled) {
            for(View view : viewList) {
                view.setEnabled(enabled);
            }
        }
    }

    /**
     * View의 Visibility(Visible, Gone, Invisible) 값을 저장하고,
     * 일괄 처리할 수 있는 클래스.
     */
    class ViewVisibilityStore {

        /**
         * Maps each registered view to the visibility to restore. A view registered twice keeps
         * only its latest value.
         */
        HashMap<View, Integer> visibilityMap;
        public ViewVisibilityStore() {
            visibilityMap = new HashMap<View, Integer>();
        }

        public void hideAllViews() {

            for(View view : visibilityMap.keySet()) {
                // INVISIBLE rather than GONE keeps the space of the hidden controls in the layout.
                view.setVisibility(View.INVISIBLE);
            }
        }

        public void refreshSavedVisibilities() {

            for(Map.Entry<View, Integer> entry : visibilityMap.entrySet()) {
                // Updates only views that are already registered; new views need saveVisibilities.
                entry.setValue( entry.getKey().getVisibility() );
            }
        }


        public void saveVisibilities(View ... views) {

            for(View view : views) {
                visibilityMap.put(view, view.getVisibility());
            }
        }

        public void restoreVisibilities() {
            for(Map.Entry<View, Integer> entry : visibilityMap.entrySet()) {
                entry.getKey().setVisibility( entry.getValue() );
            }
        }
    }

    /**
     * 카메라 촬영 모드 전용 컨트롤 View 를 보여주고,
     * 촬영 버튼을 누르면 3 ~ 0 의 숫자 카운트 다운후 촬영한다.
     */
    public void showLiveControls() {
        // Live mode uses the countdown capture button and allows camera switching. The before
        // label starts hidden in both modes.
        binding.beforeLabel.setVisibility(View.GONE);
        binding.liveCaptureButton.setVisibility(View.VISIBLE);
        binding.switchCameraButton.setVisibility(View.VISIBLE);
        binding.photoCaptureButton.setVisibility(View.GONE);
        binding.liveCaptureButton.setOnClickListener(this::onCountdownClick);
    }

    /**
     * 이미지 촬영 메이킹 모드 전용 컨트롤 View 를 보여주며,
     * 촬영시 컨트롤러 의 역할을 한다.
     */
    public void showPhotoControls() {
        binding.beforeLabel.setVisibility(View.GONE);
        binding.liveCaptureButton.setVisibility(View.GONE);
        binding.switchCameraButton.setVisibility(View.GONE);
        // The switch camera button is hidden here, and onClick also ignores it outside live mode.
        binding.photoCaptureButton.setVisibility(View.VISIBLE);
    }

    /**
     * Non-null only while a countdown runs; startCountdown will not start another, and
     * updateCountdownText clears it at zero.
     */
    CountdownTimer countdownTimer;

    /**
     * Shutter sound player, created on first use and released in onDestroy.
     */
    private MediaActionSound shutterSound;

    /**
     * 촬영시 셔터음을 재생한다.
     */
    public void playShutterSound() {
        AudioManager audMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The shutter plays only in normal ringer mode, so silent and vibrate modes stay quiet.
        // The sound is loaded once and reused until onDestroy releases it.
        if(audMgr.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            if (shutterSound == null) {
                shutterSound = new MediaActionSound();
                shutterSound.load(MediaActionSound.SHUTTER_CLICK);
            }
            shutterSound.play(MediaActionSound.SHUTTER_CLICK);
        }
    }

    /**
     * Exit confirmation dialog.
     */
    AlertDialog exitDialog;

    public void showExitDialog() {

        // Built once and reused. The isShowing check keeps the back key, the close button and gate
        // error events from stacking copies.
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(this)
                    .setMessage(StringRes.exitMessage)
                    .setPositiveButton(StringRes.exitConfirm, (dialog, which) -> onExitConfirmed(dialog, which) )
                    .setNegativeButton(StringRes.exitCancel, null)
                    .create();
        }

        if ( !exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {

        PrdChocOptItem selOption = productInfoController.getSelectedOption();
        // A result is set only when the chosen option has a non-empty number that differs from the
        // starting one, ignoring case. Starting with A1 and leaving on a1 returns no result;
        // leaving on B2 returns prdNo and B2. finish runs either way.
        if ( selOption != null &&
                !TextUtils.isEmpty(selOption.prdOptNo) &&
                !selOption.prdOptNo.equalsIgnoreCase(prdOptNo)) {

            // Create and return the result.
            Intent result = new Intent();
            result.putExtra("prdNo", prdNo);
            result.putExtra("prdOptNo", selOption.prdOptNo);
            setResult(Activity.RESULT_OK, result);
        }
        finish();
    }

    /**
     * Shows a 2D rendering representing the captured result. Bitmap's can come from the camera,
     * captured photos, or images loaded from the gallery.
     * @param bitmap - ignored when null.
     */
    public void showCapturedBitmap(final Bitmap bitmap) {

        // A null bitmap shows nothing.
        if (bitmap == null) return;

        // The engine's capture handler may run off the UI thread, so the view work is posted.
        runOnUiThread(() -> {
            showResultBitmap(bitmap);
        });
    }

    /**
     * Starts the capture process.
     * @param visible - true to count down before capturing, false to capture immediately.
     */
    public void startCapture(boolean visible) {
        // true goes through the three-second countdown; false captures at once.
        if (visible) startCountdown();
        else captureOutput();
    }

    /**
     * Captures the current output of the makeup engine.
     */
    public void captureOutput() {
        // Capture is asynchronous. The handler passes both bitmaps to onCaptured, which posts the
        // display to the UI thread.
        makeupEngine.captureOutputWithCompletionHandler( (withMakeup, rawOutput) -> {
            onCaptured(withMakeup, rawOutput);
        });
    }

    /**
     * Starts a simple 3..2..1 countdown to capture. Updates to the user are done over the
     * existing textLabel.
     */
    public void startCountdown() {

        // A countdown already in progress is left to finish.
        if (countdownTimer != null) {
            return;
        }

        // A three-second countdown. The label shows the timer's starting value before the first
        // tick, and the listener forwards every tick to the UI thread.
        countdownTimer = CountdownTimer.create(3);
        final TextView textLabel = this.findViewById(ViewIds.countdownLabel);
        textLabel.setText(""+countdownTimer.getRemainingSeconds());

        countdownViews.setVisibilityAll(View.VISIBLE);
        countdownTimer.setListener( (currentSeconds) -> {
            postCountdownUpdate(textLabel, currentSeconds);
        }).start();
    }

    /**
     * Callback to update the split bar based screen split positions whenever the user drags the
     * splitter.
     *
     * @param afterAmount - percentage of the screen over the entire screen that is showing the
     *                    after state.
     */
    @Override
    public void onAmountChanged(float afterAmount ) {
        // Keeps the layout guideline at the same fraction as the split being dragged.
        binding.splitGuideline.setGuidelinePercent(afterAmount);
    }

    /**
     * Starts a simple countdown timer.
     */
    static class CountdownTimer implements Runnable {

        public static CountdownTimer create(int seconds) {
            return new CountdownTimer(seconds);
        }
        private final int durationSeconds;
        /**
         * Reported before the first tick; tick recomputes it from the elapsed time.
         */
        private int remainingSeconds = 3;
        private TickListener listener;
        /**
         * Volatile because the UI thread writes these flags while the timer thread reads them.
         */
        private volatile boolean finished = false;
        private volatile boolean paused = false;

        /**
         * Thread to update the current timer.
         */
        private Thread thread;

        /**
         * Timing values in milliseconds.
         */
        private long elapsedMillis = 0;
        private long deltaMillis = 0;
        /**
         * Wall time of the last counted step. resume resets it so time spent paused is not added
         * to elapsedMillis.
         */
        private long lastTickMillis = 0;

        private CountdownTimer(int seconds) {
            this.durationSeconds = seconds;
            this.thread = new Thread(this);
        }

        public int getRemainingSeconds() {
            return remainingSeconds;
        }

        public void pause() {
            paused = true;
        }

        public void resume() {
            // If the timer is paused at 1200 ms elapsed and resumed 5 s later, the next step adds
            // about 10 ms, not 5000.
            lastTickMillis = System.currentTimeMillis();
            paused = false;
        }

        public CountdownTimer setListener(TickListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            lastTickMillis = System.currentTimeMillis();
            // A Thread can be started only once, so each CountdownTimer runs a single countdown;
            // startCountdown creates a new one each time.
            thread.start();
        }

        public void stop() {
            // Setting finished ends the loop within about one 10 ms sleep, and join waits for the
            // thread, so the timer thread reports no tick after stop returns.
            finished = true;
            try {
                thread.join();
            }
            catch(InterruptedException ex) {
                AppLogger.warn(ex.toString());
            }
        }

        @Override
        public void run() {

            try {
                while( !finished ) {

                    // Polls every 10 ms. While paused the loop keeps sleeping without counting
                    // time.
                    Thread.sleep(10);

                    if ( !paused ) {
                        long now = System.currentTimeMillis();
                        deltaMillis = now - lastTickMillis;
                        elapsedMillis += deltaMillis;
                        lastTickMillis = now;
                        tick();
                    }
                }
            }
            catch(InterruptedException ex) {
                AppLogger.warn(ex.toString());
            }
        }

        private void tick() {

            // Compute remaining time.
            int elapsedSeconds = (int)(elapsedMillis / 1000);
            // Whole seconds are truncated: at 2500 ms elapsed, 2 seconds have passed and 3 - 2 = 1
            // remains; at 3000 ms the result is 0.
            remainingSeconds = durationSeconds - elapsedSeconds;

            if (remainingSeconds <= 0) {
                // Clamped at zero, and the loop is told to end, so the listener sees 0 once per
                // timer.
                remainingSeconds = 0;
                finished = true;
            }

            if ( listener != null ) {
                listener.onTick(remainingSeconds);
            }
        }
    }

    /**
     * Callback interface for any ticks when we get from a timer.
     */
    interface TickListener {
        public void onTick(int currentTime);
    }

    public enum CameraFacing {
        FRONT, BACK;
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == ViewIds.closeButton) {
            showExitDialog();
        }
        else if ( view.getId() == ViewIds.switchCameraButton ) {
            // Camera switching applies only in live mode; in photo mode the click is ignored.
            if ( isLiveMode() ) {
                MFEAndroidCameraParameters cameraParams = new MFEAndroidCameraParameters();
                // Flips the stored facing and tells the engine the matching camera: FRONT becomes
                // BACK with isFrontCamera false, and BACK becomes FRONT with it true.
                switch(cameraFacing) {

                    case FRONT: cameraFacing = CameraFacing.BACK;
                        cameraParams.isFrontCamera = false;
                        break;

                    case BACK: cameraFacing = CameraFacing.FRONT;
                        cameraParams.isFrontCamera = true;
                        break;

                    default: break;
                }

                // A setting.
                cameraParams.isContinuousAutoFocusOn = true;

                // Set the parameter on the engine.
                makeupEngine.setCameraParameters(this, cameraParams );
            }
        }
        else {
            if ( view.getId() == ViewIds.sourceButton ) {

                // The item order here fixes the indexes that onSourceChosen checks.
                new AlertDialog.Builder(this)
                        .setItems( new String[] {
                                        getString(StringRes.liveCamera),
                                        getString(StringRes.photoGallery) }, (dialog, which) -> onSourceChosen(dialog, which) )
                        .create().show();
            }
        }
    }

    /**
     * 카메라 모드로 전환한다. 후면 카메라 상태라면 전면 카메라로 되돌린다.
     */
    public void setLiveMode() {
        // The camera starts in the permission grant callback. The switch back to the front camera
        // goes through onClick by way of performClick, which acts only while isLiveMode is true.
        requestCameraPermission();
        if (cameraFacing == CameraFacing.BACK) {
            binding.switchCameraButton.performClick();
        }
    }

    /**
     * 사진 선택을 위한 권한 요청 후 사진을 선택한다.
     */
    public void choosePhoto() {

        String[] permissions = new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // From TIRAMISU (API 33) on, the storage write permission is replaced by the media read
        // permissions.
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[] { Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }

        // A grant opens the chooser, whose result comes back through onActivityResult. A
        // permission the user blocked from being asked again shows its explanation dialog, and a
        // plain denial is only logged.
        permissionRequest = new PermissionHelper(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(ArrayList<String> grantedArr) {
                        AppLogger.debug("MakeupActivity", "onPermissionGranted permission : " + grantedArr);
                        photoPicker.runChooser(MakeupActivity.this);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedArr) {
                        AppLogger.debug("MakeupActivity", "onPermissionDenied permission : " + deniedArr);
                    }

                    @Override
                    public void onPermissionNeverAskedAgain(String permission) {
                        AppLogger.debug("MakeupActivity", "onPermissionNeverAskedAgain permission : " + permission);
                        showPermissionAlertDialog(PermissionHelper.getPermissionMessage(permission));
                    }
                });
        permissionRequest.requestPermissions(this, permissions);
    }

    /**
     * 선택된 사진으로 사진기준 메이킹을 시작한다.
     * @param uri
     */
    private void onPhotoChosen(Uri uri) {
        // A cancelled pick or an image that cannot be decoded leaves the current mode untouched.
        if (uri != null) {
            Bitmap bitmap = loadOrientedBitmap(uri.toString());
            if (bitmap != null) {
                startPhotoMode(bitmap);
            }
        }
    }

    /**
     * 사진 선택 결과 처리
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The chooser handles its own request codes and calls onPhotoChosen with the picked uri.
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }

    public void initViews() {

        // Item animations are off, so selection changes redraw at once.
        binding.looksRecyclerView.setItemAnimator(null);
        binding.looksRecyclerView.setAdapter(lookAdapter);
        resetViewState();
        binding.beforeAfterToggle.setListener( this::setBeforeViewVisible );
    }

    public void resetViewState() {

        // The toggle starts off, so the before half is hidden. The split and the guideline both
        // start at 50% so they line up, and onAmountChanged keeps them aligned during drags.
        binding.beforeAfterToggle.setToggle(false);
        binding.makeupView.setBeforeViewVisible(false);

        binding.makeupView.setDividerColor(Color.WHITE);

        // Apply the touch listener for split guide user interaction.
        binding.makeupView.setSplitGuideListener(this);

        // Set the initial percent.
        binding.makeupView.setBeforeVisibleAmount(.50f);
        binding.splitGuideline.setGuidelinePercent(.50f);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to the photo picker, the current permission request and the result
        // view's save permission, since any of them may have made the request.
        photoPicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        permissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        savePermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Associate the sub-control panel views.
        controlViews = new ViewGroupToggler(
                binding.liveCaptureButton,
                binding.photoCaptureButton,
                binding.switchCameraButton,
                binding.sourceButton,
                binding.beforeLabel );

        // Associate the countdown views.
        countdownViews = new ViewGroupToggler(
                this.findViewById(ViewIds.countdownLayout),
                this.findViewById(ViewIds.countdownLabel) );

        // Create the product info controller to listen for product info API data.
        productInfoController = new ProductInfoController(binding.productInfoLayout);
        productInfoController.init();
        // The option row and the option sheet load their images through this.
        glideRequests = GlideApp.with(this);

        // Hook up the reset button.
        binding.productInfoLayout.resetButton.setOnClickListener(this::onResetClick);
        // The option row stays hidden until product data shows colour options.
        productInfoController.hideOptions();

        lookShelf = new SelverelOptionSheet(binding.productShelfLayout.shelfContainer);
        // Closing the shelf restores the controls that onResetClick hid.
        lookShelf.setHideListener(() -> {
            restoreVisibility();
        });

        Intent intent = getIntent();
        if (intent != null) {
            prdNo = intent.getStringExtra(KEY_PRD_NO);
            prdOptNo = intent.getStringExtra(KEY_PRD_OPT_NO);
            brandYn = intent.getStringExtra(key_PRD_BRAND_YN);

            // Missing extras fall back to empty numbers and N, so later comparisons and the API
            // request never get null.
            if (TextUtils.isEmpty(prdNo)) {
                prdNo = "";
            }

            if (TextUtils.isEmpty(prdOptNo)) {
                prdOptNo = "";
            }

            if (TextUtils.isEmpty(brandYn)) {
                brandYn = "N";
            }

            // A missing mode extra means live camera.
            setMakeupMode(intent.getIntExtra(KEY_MAKEUP_MODE, LIVE_MODE_ID) );
        }

        // The engine must exist before the mode start below, since both the camera permission
        // callback and startPhotoMode call it.
        setupEngine();

        initViews();
        // Shows the controls for the intent's mode right away; requestCameraPermission and
        // startPhotoMode refresh them again once the engine is running.
        updateModeViews();

        Bitmap rotatedBitmap;
        if ( isLiveMode() ) {
            requestCameraPermission();
        }
        else {
            // The photo from startMakeupWithPhoto is decoded and turned upright before the engine
            // gets it; a null result skips the start.
            rotatedBitmap = loadOrientedBitmap(intent != null ? intent.getStringExtra(KEY_PHOTO_URI) : null);
            if (rotatedBitmap != null) {
                startPhotoMode(rotatedBitmap);
            }
        }

        // Save the view visibility we will toggle on and off when
        // we enter product showcase mode.
        visibilityStore.saveVisibilities( binding.topControls,
                            binding.beforeAfterToggle,
                            binding.photoCaptureButton,
                            binding.liveCaptureButton,
                            this.findViewById(ViewIds.bottomControls) );

        MainApi apiService = Http.getRetrofit().create(MainApi.class);
        selverelRepository = new SelverelInfoLoader(apiService, disposables);
        // Product and look data are requested after the views are set up, since
        // onProductInfoLoaded writes to the look list, the option row and the shelf.
        selverelRepository.loadSelverelData(this,
                prdNo,
                prdOptNo,
                this::onProductInfoLoaded,
                this::onApiFinished,
                this::handleApiResult
                );

        bindControlClicks();
    }

    @Override
    public void onBackPressed () {

        // Back goes through the same confirmation as the close button, so the option result is
        // still set.
        showExitDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if ( disposables != null ) {
            disposables.cancel();
        }

        if ( countdownTimer != null ) {
            // stop joins the timer thread, so this can wait up to about one 10 ms sleep.
            countdownTimer.stop();
        }

        if ( shutterSound != null ) {
            shutterSound.release();
            shutterSound = null;
        }
    }

    /**
     * Gets the engine errors that may occur when using the makeup engine.
     *
     * @param errors - The error objects.
     */
    @Override
    public void onMakeupEngineError(ArrayList<Throwable> errors) {

        // Errors are only logged; the screen keeps running.
        for (Throwable throwable : errors) {
            AppLogger.error("Test", "Makeup engine error " + throwable.toString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        makeupEngine.onPause();
        if (countdownTimer != null)  {
            // Pausing keeps the countdown from running out while the screen is hidden.
            // onFrameProcessed resumes it once the camera feed is back.
            countdownTimer.pause();
        }

    }

    protected void requestCameraPermission() {
        // Replaces the current helper so the results of this request reach this listener.
        permissionRequest = new PermissionHelper(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(ArrayList<String> grantedArr) {
                        AppLogger.debug("MakeupActivity", "onPermissionGranted permission : " + grantedArr);

                        // Only after the grant does the engine start the camera, the mode switch
                        // to live, the split reset and the live controls show. A denial closes the
                        // screen.
                        makeupEngine.startRunningWithCamera(MakeupActivity.this);
                        MakeupActivity.applyMode(MakeupActivity.this, LIVE_MODE_ID);

                        resetViewState();

                        MakeupActivity.refreshMode(MakeupActivity.this);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedArr) {
                        AppLogger.debug("MakeupActivity", "onPermissionDenied permission : " + deniedArr);

                        MakeupActivity.this.finish();
                    }

                    @Override
                    public void onPermissionNeverAskedAgain(String permission) {
                        AppLogger.debug("MakeupActivity", "onPermissionNeverAskedAgain permission : " + permission);
                        showPermissionAlertDialog(PermissionHelper.getPermissionMessage(permission));
                    }
                });
        permissionRequest.requestPermissions(this, Manifest.permission.CAMERA);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLiveCamera(LiveCameraEvent event) {
        // Main-thread event subscriber that switches to the live camera.
        setLiveMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePhotoSimulation(VtoEvent event) {
        // Main-thread event subscriber that starts the photo pick.
        choosePhoto();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The engine resumes before the frame callback is set; the callback clears itself after
        // the first processed frame, so it only signals the resume.
        makeupEngine.onResume(this);

        // Set a callback for the camera feed.
        makeupEngine.setImageProcessedCallbackForCameraFeed((trackingData) -> {
            onFrameProcessed(trackingData);
        });
    }

    /**
     * 첫 카메라 프레임 처리 후 카운트 다운을 재개한다.
     * @param trackingData
     */
    private void onFrameProcessed(MFETrackingData trackingData) {

        // Clears itself so later frames skip this work. The resume resets the timer's clock so the
        // paused time is not counted.
        makeupEngine.setImageProcessedCallbackForCameraFeed(null);
        if (countdownTimer != null) countdownTimer.resume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void errorGateCloseEvent(GateErrorCloseEvent event) {
        // A gate error close event leads to the same exit confirmation as the close button.
        showExitDialog();
    }

    /**
     * 사진기준 메이킹을 시작한다.
     * @param rotatedBitmap
     */
    protected void startPhotoMode(Bitmap rotatedBitmap) {

        final Bitmap img = rotatedBitmap;
        // Switches to photo mode before the engine starts so the photo controls show. They stay
        // disabled until onFaceTracked reports back.
        setMakeupMode(PHOTO_MODE_ID);

        resetViewState();
        refreshMode(this);

        // Disable the controls while we wait for a face detection.
        controlViews.setEnabledAll(false);

        // The tracking result arrives through this callback, and onFaceTracked moves its UI work
        // to the UI thread.
        makeupEngine.startRunningWithPhoto(img, false, null, (map) -> {
            onFaceTracked(map);
        });
    }

    public Bitmap loadOrientedBitmap(String uri) {
        try {

            Uri currImageURI = Uri.parse(uri);

            // The bitmap is decoded first, and the EXIF orientation is read from a second stream
            // on the same uri. The finally block closes that stream even if parsing fails.
            Bitmap bitmap = loadBitmapFromUri(uri);

            ExifInterface ei;
            InputStream in = getContentResolver(). openInputStream( currImageURI );
            if ( in != null ) {
                try {
                    ei = new ExifInterface(in);
                }
                finally {
                    in.close();
                }
            }
            else {
                // Without a readable stream there is no EXIF data, so the decoded bitmap is
                // returned unrotated.
                return bitmap;
            }

            int orientation = ei.getAttributeInt( ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            // Only the three pure rotations are corrected; mirrored, normal and undefined
            // orientations return the bitmap as decoded.
            switch ( orientation ) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateBitmap(bitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateBitmap(bitmap, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateBitmap(bitmap, 270);
                    break;
            }
            return bitmap;
        }
        catch(FileNotFoundException ex) {
            // Any failure while parsing, decoding or reading the orientation is logged and null is
            // returned, which both callers treat as nothing to start.
            AppLogger.warn(ex . toString());
        }
        catch(IOException ex) {
            AppLogger.warn(ex . toString());
        }
        catch(Exception ex) {
            AppLogger.warn(ex . toString());
        }
        return null;
    }

    protected Bitmap loadBitmapFromUri(String photoUri) {
        try {
            Uri imageUri = Uri.parse(photoUri);

            // Decodes the full image through the content resolver. Failures are logged and give
            // null.
            return MediaStore.Images.Media
                    .getBitmap(this.getContentResolver(), imageUri);
        } catch (FileNotFoundException ex) {
            AppLogger.warn(ex . toString());
        } catch (IOException ex) {
            AppLogger.warn(ex . toString());
        } catch (Exception ex) {
            AppLogger.warn(ex . toString());
        }
        return null;
    }
}
