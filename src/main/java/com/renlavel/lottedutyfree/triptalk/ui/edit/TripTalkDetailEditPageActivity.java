/*
 * Lets a member edit an existing board post's text, hashtags, place and linked products, then
 * sends the modified post to the server. The post comes from an intent extra or, when that is
 * absent, from an info request whose response calls setupViews. loadBbInfo and applyProductList
 * record the loaded text, place and products as a baseline, and updateNextButtonState enables the
 * completion button only when the current values differ from it. Text is typed in an overlay
 * EditText panel and copied back to textContext, where highlightHashTags colors tags and rebuilds
 * hashTagsJoined. Place and product pickers return through onActivityResult, and EventBus keyword
 * events animate a chip to the cursor.
 */
package com.renlavel.lottedutyfree.triptalk.ui.edit;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.event.search.SearchLinkInfoEvent;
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
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbModData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkHashtagExpMgmtList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkInfoRsltResData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkPrdList;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkInfo;
import com.renlavel.lottedutyfree.triptalk.data.sub.ParcelableRow;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkHashtagEvent;
import com.renlavel.lottedutyfree.triptalk.aws.S3Helper;
import com.renlavel.lottedutyfree.triptalk.ui.common.adapter.TripTalkHashRecyclerAdapter;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import com.renlavel.lottedutyfree.triptalk.ui.place.PlaceInfo;
import com.renlavel.lottedutyfree.triptalk.ui.place.TriptalkPlaceActivity;
import com.renlavel.lottedutyfree.triptalk.view.ScrollCenterRecyclerView;
import decoration.SpacingItemDecoration;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.util.ErrorReporter;
import com.renlavel.lottedutyfree.common.util.KeyboardVisibilityObserver;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relies on BaseActivity2 for apiService, addRequest, showMessageDialog and the country and
 * language code helpers, none of which are declared here.
 */
public class TripTalkDetailEditPageActivity extends BaseActivity2 {

    // Closes the edit panel when the keyboard goes away; registered in onCreate, removed in onDestroy.
    private KeyboardVisibilityObserver.KeyboardVisibilityListener keyboardListener;
    /**
     * Glide request manager created in setupViews and shared by the image adapter and the product
     * adapter, so setupItemRecycler must run after it is assigned.
     */
    private GlideRequests requestManager;
    private static final String TAG = TripTalkDetailEditPageActivity.class.getSimpleName();

    /**
     * True while a hashtag chip is flying toward the cursor; onSearchLinkInfo drops events while
     * it is set, and animateHashTagInsert clears it on end, on cancel and when an exception is
     * thrown.
     */
    private boolean animating = false;

    @BindView(R.id.img_rv) RecyclerView imgRv;

    /**
     * Rebuilt from scratch by each highlightHashTags run; it holds the matched substrings in text
     * order.
     */
    private List<String> hashTagList = new ArrayList<>();
    /**
     * The tags concatenated with no separator, so two tags at ranges [0,3) and [5,9) yield their
     * two substrings joined end to end; empty means no hashtag, which blocks upload and opens the
     * hashtag popup.
     */
    private String hashTagsJoined = "";


    @BindView(R.id.item_rec) RecyclerView itemRec;
    @BindView(R.id.img_add_item_btn) ImageView imgAddItemBtn;
    @BindView(R.id.img_close) ImageView imageClose;
    @BindView(R.id.img_refresh) ImageView imageRefresh;

    @BindView(R.id.text_title) TextView textTitle;
    @BindView(R.id.root_product_layout) LinearLayout rootProductLayout;
    @BindView(R.id.text_back) ImageView textBack;
    @BindView(R.id.text_back_btn) TextView textBackBtn;
    @BindView(R.id.text_next_btn) TextView textNextBtn;
    @BindView(R.id.ll_content_view) LinearLayout llContentView;
    @BindView(R.id.text_context) TextView textContext;
    @BindView(R.id.text_hint) TextView textHint;
    @BindView(R.id.item_cnt_total_txt) TextView itemCntTotalTxt;
    @BindView(R.id.ll_add_item) LinearLayout llAddItem;
    @BindView(R.id.layout) FrameLayout layout;
    @BindView(R.id.progress_upload) ProgressBar progressUpload;
    @BindView(R.id.text_upload_count) TextView textUploadCount;
    @BindView(R.id.item_count_txt) TextView itemCountTxt;
    @BindView(R.id.text_place) TextView textPlace;

    @BindView(R.id.ll_progress_view) LinearLayout llProgressView;
    @BindView(R.id.ll_add_context) LinearLayout llAddContext;
    @BindView(R.id.edit_context) EditText editContext;
    @BindView(R.id.ll_add_context_view) FrameLayout llAddContextView;
    @BindView(R.id.img_add_place_btn)  ImageButton imgAddPlaceButton;
    @BindView(R.id.ll_hint) View llHint;
    @BindView(R.id.ll_edit_hint) LinearLayout llEditHint;
    @BindView(R.id.rv_hash_tag) ScrollCenterRecyclerView rvHashTag;
    @BindView(R.id.text_status) TextView textStatus;

    private TripTalkProductItemAdapter itemAdapter;

    /**
     * Taken from the login session in onCreate; with no session it stays null and is sent as is.
     */
    private String mbrNo;
    /**
     * Upper-cased country code, sent with both the info query and the modify request.
     */
    private String userCode;
    /**
     * Upper-cased language code, sent alongside userCode in both requests.
     */
    private String deviceType;

    // 해시태그 애니메이션 목표 위치
    private float hashTargetX;
    /**
     * Recomputed on every animation from the editor's screen position and the cursor's line.
     */
    private float hashTargetY;

    private InputMethodManager inputMethodManager;
    /**
     * Hashtag suggestions; when the main activity's static context is set, this points at that
     * activity's list until showHashTagList copies a trimmed sublist.
     */
    List<EvtTripTalkHashtagExpMgmtList> hashTagExpList = new ArrayList<>();
    /**
     * Products currently linked to the post, in display order; their prdNo values are sent on
     * upload and compared index by index with selectedRows.
     */
    private ArrayList<SearchProduct> products = new ArrayList<>();

    /**
     * Wrappers exchanged with the product picker: rebuilt from products before launching it and
     * replaced by the picker's result list.
     */
    private ArrayList<ParcelableRow> parcelableRows = new ArrayList<>();
    /**
     * Baseline of the products as first loaded; it holds the wrapper objects themselves, so
     * clearing or replacing parcelableRows later does not change it.
     */
    private ArrayList<ParcelableRow> selectedRows = new ArrayList<>();

    /**
     * Post id read from the launch extra keyed "1000"; used in the info query, the modify request
     * and the update broadcast.
     */
    private String evtTripTalkId="";
    private String evtTripTalkBbNo;
    private String evtTripTalkPrdNo;

    /**
     * Post being edited; the launch extra may set it to null, which makes onCreate fetch it
     * instead.
     */
    private EvtTripTalkBbList bbList = new EvtTripTalkBbList();
    /**
     * Post text as loaded; a trimmed current text equal to this counts as unchanged.
     */
    private String originalContext = "";
    /**
     * Place as loaded from the post; filled by loadBbInfo only when both place name and detail are
     * present.
     */
    private PlaceInfo originalPlace = new PlaceInfo();
    /**
     * Place currently chosen; applyPlaceResult replaces a null result with a new PlaceInfo, so
     * callers can read its fields directly.
     */
    private PlaceInfo selectedPlace = new PlaceInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity closes itself instead of rebuilding, so edit state is never
        // restored from a bundle.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_triptalk_addpage);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // EventBus is registered only on this branch; onDestroy checks isRegistered before
            // unregistering for that reason.
            EventBus.getDefault().register(this);
            evtTripTalkId = getIntent().getStringExtra("1000");
            bbList = (EvtTripTalkBbList)getIntent().getSerializableExtra("1001");

            // A "place_result" extra on the launch intent preselects a place; loadBbInfo fills
            // selectedPlace from the post only while its name is still empty, so this preselection
            // wins.
            applyPlaceResult(getIntent());
        } else {
            finish();
        }

        textBackBtn.setVisibility(View.GONE);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        new S3Helper(this);

        userCode = getCountryCode().toUpperCase();
        deviceType = getLanguageCode().toUpperCase();

        textTitle.setText(R.string.triptalk_eidt_title);

        LoginSession sess = LotteApplication.getInstance().getLoginSession();

        // Must be created before requestTripTalkInfo or uploadTripTalk run, since both call it;
        // the fetch below depends on this order.
        apiService = Http.getRetrofitTripTalk().create(ApiService.class);

        if (sess != null) {
            mbrNo = sess.getMbrNo();
        }

        // No post in the intent means fetching it first, and setupViews then runs from the
        // response; otherwise the UI is built right away and products are applied only when
        // prdRegYn and the product list are both non-null.
        if (bbList == null) {
            requestTripTalkInfo();
        } else {
            setupViews();

            if (bbList.getPrdRegYn() != null && bbList.getEvtTripTalkPrdList() != null) {
                applyProductList(bbList.getEvtTripTalkPrdList());
            }
        }

        // 완료 버튼 비활성
        textNextBtn.setEnabled(false);

        // When the observer reports hasVisibleSoftMenuKey as false the close button is clicked
        // programmatically; onTextBackBtnClicked only acts while the editor panel is visible.
        keyboardListener = (keyboardHeight, hasVisibleSoftMenuKey) -> {
            if(!hasVisibleSoftMenuKey) {
                textBackBtn.performClick();
            }
        };
        KeyboardVisibilityObserver.register(this, keyboardListener);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the keyboard listener registered in onCreate.
        KeyboardVisibilityObserver.unregister(keyboardListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // With the editor panel open, Back commits and closes it like the close button; otherwise
        // a non-empty post asks for confirmation and an empty one finishes. Returning true
        // consumes the key so the default handling does not also finish the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(llAddContextView.getVisibility() == View.VISIBLE) {
                textBackBtn.performClick();
            } else {
                if(textContext.getText().length()>0) {
                    showBackConfirm(TripTalkDetailEditPageActivity.this);
                } else {
                    finish();
                }
            }

            return true;
        }

        return super.onKeyUp(keyCode, event);
    }


    /**
     * 추가버튼 애니메이션
     */
    private void animateHashTagInsert(SearchLinkInfoEvent item) {
        // Inflates a chip showing the keyword into the overlay layout at the tapped view's screen
        // position, animates it toward the cursor in editContext over 300 ms, then inserts the
        // keyword and a space at the cursor and empties the overlay. Any exception clears
        // animating so later events are not dropped.
        try {
            animating = true;

            layout.setVisibility(View.VISIBLE);
            layout.removeAllViews();

            final Point p = PrefUtil.getViewLocation(item.getView());

            float endX = p.x;
            // Together with the 28dp added below, the chip starts 28dp above the tapped view's
            // reported y; at a density of 3, 56dp is 168px and 28dp is 84px, so y 1000 gives a
            // start of 916.
            float endY = p.y - DisplayUtil.dpToPx(this, 56.0F);

            LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams
                    (FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);

            ConstraintLayout hashView = (ConstraintLayout)inflater.inflate(R.layout.triptalk_add_hashtag_view_item, null);
            layout.addView(hashView, linearParams);

            TextView hash = layout.findViewById(R.id.txt_hash_keyword);
            hash.setText(item.getKeyword());
            hash.setEnabled(true);

            View hashLayout = layout.findViewById(R.id.ll_hash_keyword);
            hashLayout.setSelected(true);

            final Point editLocation = PrefUtil.getViewLocation(editContext);
            // Target y begins 30dp above the editor's top, which is where the chip lands when the
            // cursor is on the first line.
            hashTargetY = editLocation.y - DisplayUtil.dpToPx(this, 30.0F);

            int line = editContext.getLayout().getLineForOffset(editContext.getSelectionStart());
            int start = editContext.getSelectionStart();
            Layout textLayout = editContext.getLayout();

            // Line ascent is negative in Android's Layout, so baseline plus ascent gives the top
            // of the cursor's line within the text; for baseline 150 and ascent -40 this is 110.
            float lineTopToBaseline = textLayout.getLineBaseline(textLayout.getLineForOffset(start)) + textLayout.getLineAscent(line);

            // 커서가 첫 줄이 아니면 해당 줄 위치만큼 내린다
            if (line > 0) {
                // Moves the target down to the cursor's line, minus the editor's vertical scroll
                // so lines scrolled out of view do not push the chip below the field.
                hashTargetY = hashTargetY + lineTopToBaseline - editContext.getScrollY();
            }

            endY = endY + DisplayUtil.dpToPx(this, 28.0F);
            hashView.setY(endY);
            hashView.setX(endX);

            // Horizontal target is the cursor offset within the text plus 17dp; getCursorX returns
            // -1 when the layout is unavailable, which puts the chip near the left edge.
            hashView.animate().translationX(getCursorX(editContext) + DisplayUtil.dpToPx(this, 17.0F)).translationY(hashTargetY)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Text is inserted only on a normal end; a cancelled animation just
                            // clears the flag and inserts nothing.
                            animating = false;
                            hashView.setY(hashTargetY);
                            hashView.setX(hashTargetX);

                            // Inserts at the selection start as it is when the animation ends, and
                            // the trailing space separates the keyword from what is typed next.
                            editContext.getText().insert(editContext.getSelectionStart(), item.getKeyword() + " ");
                            editContext.refreshDrawableState();

                            TripTalkDetailEditPageActivity.this.layout.removeAllViews();
                            TripTalkDetailEditPageActivity.this.layout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            animating = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .setDuration(300).start();

        } catch (Exception e) {
            animating = false;
            Logger.error(TAG, e.toString());
        }
    }

    /**
     * 버튼 활성화, 비활성화 처리
     */
    private void updateNextButton() {
        // Checks the committed textContext text rather than the editor; used after place or
        // product changes and when the panel closes.
        updateNextButtonState(false);
    }

    /**
     * Empty trimmed text always disables the button. Otherwise it is enabled when the place name
     * or country name differs from the baseline, or the text differs, or the product count
     * differs, or any prdNo differs at the same index. Loaded [A,B] and current [B,A] have equal
     * size but differ at index 0, so the button is enabled. When forcus is true the live editor
     * text is checked instead.
     */
    private void updateNextButtonState(boolean forcus) {
        String strEditText = textContext.getText().toString().trim();
        if(forcus) {
            strEditText = editContext.getText().toString().trim();
        }

        if (strEditText.isEmpty()) {
            textNextBtn.setEnabled(false);
        } else {
            boolean isPlaceUpdated = false;

            if(!originalPlace.placeName.equals(selectedPlace.placeName) ||
                    !originalPlace.countryName.equals(selectedPlace.countryName)) {
                isPlaceUpdated = true;
            }

            boolean isProductChanged = false;

            if (!isPlaceUpdated) {
                if(strEditText.equals(originalContext) && selectedRows.size()==products.size()) {
                    // 합이 같은 데 순서가 틀린 경우도 변경으로 간주함
                    for(int i=0; i<selectedRows.size(); i++) {
                        SearchProduct row = selectedRows.get(i).getRow();
                        SearchProduct product = products.get(i);

                        if(!row.prdNo.equals(product.prdNo)) {
                            isProductChanged = true;
                            break;
                        }
                    }
                } else {
                    isProductChanged = true;
                }
            }

            if(isPlaceUpdated || isProductChanged) {
                textNextBtn.setEnabled(true);
            } else {
                textNextBtn.setEnabled(false);
            }
        }
    }

    /**
     * 본문글 색상변환
     */
    private void highlightHashTags() {
        // Finds hashtag ranges with the helper, colors each with color_2979ff, rebuilds
        // hashTagList and hashTagsJoined, and writes the spanned text back. Callers run it through
        // textContext.post, so hashTagsJoined only reflects new text after that posted run.
        final String contents = textContext.getText().toString();
        hashTagList.clear();
        hashTagsJoined = "";

        // Each entry holds a start and an exclusive end, used both for the span and for substring.
        ArrayList<int[]> indexs = TripTalkHashTagHelper.findHashTags(contents, '#');

        SpannableString spannable = new SpannableString(contents);

        for (int i=0; i<indexs.size(); i++) {
            int[] item = indexs.get(i);

            int start = item[0];
            int end = item[1];

            TripTalkHashTagHelper.setColorSpan(this, spannable, start, end, R.color.color_2979ff);

            String hashVal = contents.substring(start, end);
            hashTagList.add(hashVal);
        }

        for(String hash : hashTagList) {
            hashTagsJoined += hash;
        }

        textContext.setText(spannable);
    }


    /**
     * Needs a non-null bbList; wires every listener once and ends with loadBbInfo, which fills the
     * text and place baselines. Runs either from onCreate or from the info response.
     */
    private void setupViews() {
        textBackBtn.setText(R.string.triptalk_close);

        // 상품 영역 숨김
        rootProductLayout.setVisibility(View.GONE);

        bbList.getEvtTripTalkAppxFileList();
        requestManager = GlideApp.with(this);

        setupItemRecycler();

        TriptalkDetailEditPageImgAdapter imageAdapter = new TriptalkDetailEditPageImgAdapter();
        imageAdapter.setData(bbList.getEvtTripTalkAppxFileList(), requestManager);

        imgRv.setAdapter(imageAdapter);

        // Rebuilds parcelableRows from the current products so the picker opens with the present
        // selection; its result arrives under request code 10013.
        imgAddItemBtn.setOnClickListener(view -> {
            parcelableRows.clear();
            for (SearchProduct row : products) {
                ParcelableRow parcelableRow = new ParcelableRow();
                parcelableRow.setRow(row);

                parcelableRows.add(parcelableRow);
            }

            Intent intent = new Intent(TripTalkDetailEditPageActivity.this, TripTalkAddProductActivity.class);
            intent.putParcelableArrayListExtra(TripTalkConstants.KEY_ITEM_PRODUCT_LIST, parcelableRows);
            startActivityForResult(intent, 10013);
        });

        // Static context of the main activity; when it is set, its hashtag list becomes the
        // suggestion source.
        Context mainActivity = TripTalkMainActivity.mainContext;
        if (mainActivity != null) {
            hashTagExpList = ((TripTalkMainActivity) mainActivity).hashTagList;
        }

        // 내용영역 클릭
        llContentView.setOnClickListener(v -> {
            showHashTagList();

            textBack.setVisibility(View.GONE);
            textBackBtn.setVisibility(View.VISIBLE);
            textTitle.setText(getString(R.string.triptalk_eidt_text_title));

            llAddContextView.setVisibility(View.VISIBLE);

            if(textContext.getText().toString().length()==0) {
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

        // Returning false leaves the editor's default action handling in place.
        editContext.setOnEditorActionListener((textView, i, keyEvent) -> {
            return false;
        });

        editContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text takes this branch, but updateNextButtonState trims it and
                // then disables the button.
                if(editContext.getText().length()>0) {
                    llEditHint.setVisibility(View.GONE);
                    updateNextButtonState(true);
                } else {
                    llEditHint.setVisibility(View.VISIBLE);
                    textNextBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //수정.완료
        textNextBtn.setOnClickListener(view -> {
            if (llAddContextView.getVisibility() == View.VISIBLE) {
                if (editContext.getText().toString().trim().length() < 20) {
                    if (!isFinishing()) {
                        showMessageDialog(getString(R.string.triptalk_character_limit_fail));
                    }

                    return;
                }
                textContext.setText(editContext.getText().toString().trim());

                // Posted so the hashtag check reads hashTagsJoined after highlightHashTags has
                // processed the text just committed.
                textContext.post(() -> {
                    highlightHashTags();

                    if(TextUtils.isEmpty(hashTagsJoined)) {
                        showHashTagPopup();
                    } else {
                        textBack.setVisibility(View.VISIBLE);
                        textBackBtn.setVisibility(View.GONE);

                        llAddContextView.setVisibility(View.GONE);
                        rvHashTag.setVisibility(View.GONE);
                        editContext.clearFocus();
                        textHint.setVisibility(View.GONE);
                        llHint.setVisibility(View.GONE);
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                        textNextBtn.setText(getString(R.string.triptalk_upload));

                        showUploadConfirm(getString(R.string.triptalk_eidt_upload_popup));
                    }
                });
            } else {
                if (textContext.getText().toString().trim().length() < 20) {
                    if (!isFinishing()) {
                        showMessageDialog(getString(R.string.triptalk_character_limit_fail));
                    }
                } else if(TextUtils.isEmpty(hashTagsJoined)){
                    showHashTagPopup();
                } else {
                    showUploadConfirm(getString(R.string.triptalk_eidt_upload_popup));
                }
            }
        });

        textNextBtn.setText(getString(R.string.triptalk_upload));
        textBackBtn.setVisibility(View.GONE);

        // 장소 입력 btn click event
        imgAddPlaceButton.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), TriptalkPlaceActivity.class);
            intent.putExtra("call_add", false);
            intent.putExtra("call_back_result", true);
            if(selectedPlace!= null) {
                intent.putExtra("select_place", selectedPlace);
            }

            startActivityForResult(intent, 10012);
        });

        // 구체적인정보 불러와야함
        loadBbInfo();
    }

    /**
     * 삭제 다이얼로그
     */
    private void showDeleteItemDialog(Context context, int position) {
        // Not cancelable from outside; confirming removes the product at the tapped position, so
        // position must index products. It then updates the count, hides the section when nothing
        // remains and re-runs the change check.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.triptalk_add_page_item_delete));
        builder.setNegativeButton(R.string.cancel, (dialog, button) -> dialog.cancel());
        builder.setPositiveButton(R.string.authority_done, (dialog, button) -> {
            products.remove(position);

            int count = products.size();
            itemCountTxt.setText(String.valueOf(count));

            if(products.isEmpty()) {
                rootProductLayout.setVisibility(View.GONE);
            }

            updateNextButton();

            itemAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Horizontal product list; the adapter takes requestManager, so this must run after
     * GlideApp.with in setupViews. Taps open the delete dialog and are ignored when products is
     * empty.
     */
    private void setupItemRecycler() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        itemRec.setLayoutManager(mLayoutManager);

        itemAdapter = new TripTalkProductItemAdapter(requestManager, TripTalkDetailEditPageActivity.this, true);
        itemAdapter.setItemClickListener((view, position) -> {
            if (products.isEmpty()) {
                return;
            }

            showDeleteItemDialog(this, position);
        });

        itemRec.setAdapter(itemAdapter);
        itemRec.addItemDecoration(new SpacingItemDecoration());
    }

    /**
     * Converts server product entries into SearchProduct values, replaces products, shows the
     * product section, and appends wrappers to parcelableRows and selectedRows to form the change
     * baseline. An empty list changes nothing.
     */
    private void applyProductList(List<EvtTripTalkPrdList> productList) {
        if (productList.size() > 0) {

            ArrayList<SearchProduct> list = new ArrayList<>();
            for (EvtTripTalkPrdList product : productList) {
                SearchProduct searchProduct = new SearchProduct();

                searchProduct.brndNm = product.getBrndNm();
                searchProduct.brndNmGlbl = product.getBrndNmGlbl();
                // Every entry must carry a master image object, since its fields are read without
                // a null check.
                searchProduct.prdImgFilePathNm = product.getPrdMastImg().getPrdImgFilePathNm();
                searchProduct.prdImgNm = product.getPrdMastImg().getPrdImgNm();
                searchProduct.prdNm = product.getPrdNm();
                searchProduct.brndNo = product.getBrndNo();
                searchProduct.prdNo = product.getPrdNo();
                searchProduct.displayText = "";
                searchProduct.adltPrdYn = product.getAdltPrdYn();

                list.add(searchProduct);
            }

            products = list;

            itemCountTxt.setText(String.valueOf(list.size()));

            rootProductLayout.setVisibility(View.VISIBLE);

            itemAdapter.setItems(list);

            for(SearchProduct i : list) {
                ParcelableRow row = new ParcelableRow();
                row.setRow(i);

                parcelableRows.add(row);
            }

            // 초기 항목 설정
            for(ParcelableRow i : parcelableRows) {
                selectedRows.add(i);
            }
        }
    }

    /**
     * Used both for the launch intent and for the place picker's result; the label changes only
     * when a place was returned.
     */
    private void applyPlaceResult(Intent data) {
        PlaceInfo result = (PlaceInfo) data.getSerializableExtra("place_result");

        selectedPlace = result;
        if (selectedPlace == null) {
            selectedPlace = new PlaceInfo();
        } else {
            textPlace.setText(selectedPlace.placeName);
        }
    }

    /**
     * The popup receives editContext. When its listener fires it is dismissed, and 300 ms later
     * the editor is refocused and the keyboard shown if the activity is still alive; exceptions
     * are only logged.
     */
    private void showHashTagPopup() {
        if (!isFinishing()) {
            try{
                TripTalkHashPopupDialog hashTagPopupDialog = new TripTalkHashPopupDialog(this, editContext);
                hashTagPopupDialog.setListener(() -> {

                    hashTagPopupDialog.dismiss();

                    try {
                        new Handler().postDelayed(() -> {
                            if(!isFinishing() && editContext != null && inputMethodManager != null) {
                                editContext.setFocusable(true);
                                inputMethodManager.showSoftInput(editContext, 0);
                            }
                        }, 300);
                    } catch(Exception e) {
                        Logger.debug(TAG, e.toString());
                    }
                });

                hashTagPopupDialog.show();
            } catch(Exception e) {
                Logger.error(TAG,e.toString());
            }
        }
    }

    /**
     * Non-cancelable, and confirming finishes the activity; used for end states such as a
     * successful upload or a failed post lookup.
     */
    public void showAlert(String message) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.alert_confirm, (dialog, button) -> {
                finish();
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Cancel keeps editing; confirm finishes and discards unsaved changes.
     */
    private void showBackConfirm(Context context) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(getString(R.string.triptalk_eidt_back_popup));
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.alert_confirm, (dialog, button) -> {
                finish();
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * The upload runs only on confirm and only if the activity is not already finishing.
     */
    private void showUploadConfirm(String message) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setNegativeButton(R.string.cancel, (dialog, button) -> {
                dialog.dismiss();
            });
            builder.setPositiveButton(R.string.alert_confirm, (dialog, button) -> {
                dialog.dismiss();
                if (!isFinishing()) {
                    uploadTripTalk();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * prdNo of each linked product in display order; an empty list when none are linked.
     */
    private List<String> collectProductCodes() {
        List<String> list = new ArrayList<>();

        if(!products.isEmpty()) {
            for(SearchProduct i : products) {
                list.add(i.prdNo);
            }
        }

        return list;
    }

    /**
     * Builds the modify parameters from the committed textContext text rather than the editor,
     * plus hashTagsJoined, the selected place, ids and product codes; the two true flags and "V3"
     * are passed as they stand. Result code "0" broadcasts an update and shows a finishing success
     * alert, "1" shows the server's failCausDesc, and anything else or an error shows the generic
     * failure message.
     */
    public void uploadTripTalk() {
        EvtTripTalkBbModData data = new EvtTripTalkBbModData();
        List<String> prdNos = collectProductCodes();

        data.makeParam(evtTripTalkId,
                mbrNo,
                textContext.getText().toString(),
                hashTagsJoined,
                true,
                true,
                deviceType,
                userCode,
                selectedPlace.placeName,
                selectedPlace.countryName,
                evtTripTalkPrdNo,
                evtTripTalkBbNo,
                prdNos,
                selectedPlace.countryNo, selectedPlace.placeNo, "V3");

        ApiRequest<CommonProcRslt> request = new ApiRequest<>(apiService.modifyTripTalkBoard(data), new DefaultCallback<CommonProcRslt>(LoadingDialog.create(this)){

            @Override
            public void onError(Call<CommonProcRslt> call, Response<CommonProcRslt> response, Throwable t) {
                if (!isFinishing()) {
                    showMessageDialog(getString(R.string.triptalk_eidt_upload_fail));
                }
            }

            @Override
            public void onResponse(CommonProcRslt data) {
                if (data.getProcRslt() != null && data.getProcRslt().procRsltCd != null && data.getProcRslt().procRsltCd.equals("0")) {

                    // 상세 결과에 전송
                    Intent saveAction = new Intent("com.renlavel.lottedutyfree.triptalk.updateDetailData");
                    saveAction.putExtra("1000", evtTripTalkId);
                    sendBroadcast(saveAction);

                    showAlert(getString(R.string.triptalk_eidt_upload_success));
                } else {
                    if (data.getProcRslt()!=null && data.getProcRslt().procRsltCd != null && data.getProcRslt().procRsltCd.equals("1")) {
                        if (!isFinishing()) {
                            showMessageDialog(data.getProcRslt().failCausDesc);
                        }
                    } else {
                        if (!isFinishing()) {
                            showMessageDialog(getString(R.string.triptalk_eidt_upload_fail));
                        }
                    }
                }
            }
        }, this);

        addRequest(request);

        request.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHashTagSelect(TripTalkHashtagEvent item) {
    }

    /**
     * Delivered on the main thread; events that arrive while a chip is still flying are ignored so
     * chips never overlap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchLinkInfo(SearchLinkInfoEvent item) {
        // 추가 버튼 에니메이션
        if (animating) {
            return;
        }

        animateHashTagInsert(item);
    }

    /**
     * Horizontal pixel offset of the selection start within the text layout; stays -1 when the
     * layout is null or reading it throws.
     */
    public float getCursorX(EditText v_p) {
        float x = -1;

        try {
            int pos = v_p.getSelectionStart();

            x = v_p.getLayout().getPrimaryHorizontal(pos);
        } catch (Exception e) {
            Log.d("getCursorX", e.toString());
        }

        return x;
    }

    /**
     * Acts only while the editor panel is visible: commits the trimmed editor text, schedules
     * re-highlighting, shows hints when the text is empty and hides the keyboard. The final
     * updateNextButton call decides the button's end state, after the enable in the non-empty
     * branch. Also reached from the keyboard listener and the Back key.
     */
    @OnClick(R.id.text_back_btn)
    public void onTextBackBtnClicked(View view) {
        if(llAddContextView.getVisibility() == View.VISIBLE) {
            llAddContextView.setVisibility(View.GONE);
            rvHashTag.setVisibility(View.GONE);

            // 수정시도 이전 상태로 되돌린다.
            textBack.setVisibility(View.VISIBLE);
            textBackBtn.setVisibility(View.GONE);

            textContext.setText(editContext.getText().toString().trim());

            // Posted, so hashTagsJoined is updated only after this method returns.
            textContext.post(() -> highlightHashTags());

            if(editContext.getText().toString().trim().isEmpty()) {
                textHint.setVisibility(View.VISIBLE);
                llHint.setVisibility(View.VISIBLE);
            } else {
                textHint.setVisibility(View.GONE);
                llHint.setVisibility(View.GONE);

                textNextBtn.setEnabled(true);
                textNextBtn.setText(getString(R.string.triptalk_upload));
            }

            editContext.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

            updateNextButton();
        }
    }

    /**
     * The header back icon always asks for confirmation, even when nothing was edited.
     */
    @OnClick(R.id.text_back)
    public void onTextBackClicked() {
        showBackConfirm(TripTalkDetailEditPageActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results with data are handled; 10012 is the place picker and 10013 the
        // product picker.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            if (requestCode == 10012) {
                applyPlaceResult(data);

                updateNextButton();
            } else if (requestCode == 10013 && data.getBooleanExtra("cancelOrDone", false)) {
                parcelableRows = data.getParcelableArrayListExtra(TripTalkConstants.KEY_ITEM_PRODUCT_LIST);

                // products is cleared and refilled in the picker's order, keeping the same list
                // object; selectedRows is untouched, so the change check compares against the
                // loaded products.
                products.clear();

                if (!parcelableRows.isEmpty()) {
                    for(ParcelableRow parcelableRow : parcelableRows) {
                        products.add(parcelableRow.getRow());
                    }

                    int count = products.size();

                    itemCountTxt.setText(String.valueOf(count));

                    rootProductLayout.setVisibility(View.VISIBLE);

                    itemAdapter.setItems(products);
                } else {
                    rootProductLayout.setVisibility(View.GONE);
                }

                updateNextButton();
            }
        }
    }

    // 여행톡 상세 정보 조회
    private void requestTripTalkInfo() {
        GetEvtTripTalkInfo info = new GetEvtTripTalkInfo();

        info.makeParam(evtTripTalkId, mbrNo, userCode, deviceType);

        ApiRequest<EvtTripTalkInfoRsltResData> request = new ApiRequest<>(apiService.getTripTalkInfo(info), new DefaultCallback<EvtTripTalkInfoRsltResData>(LoadingDialog.create(this)) {
            @Override
            public void onError(Call<EvtTripTalkInfoRsltResData> call, Response<EvtTripTalkInfoRsltResData> response, Throwable t) {
                String message = ErrorMessages.describeFailure(response, t);
                ErrorReporter.showError(TripTalkDetailEditPageActivity.this, ErrorReporter.AlertType.R04, message, call, t);
            }

            @Override
            public void onResponse(EvtTripTalkInfoRsltResData data) {
                if (data != null && data.getEvtTripTalkInfoRsltResDTO().getProcRslt() != null
                        && data.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd != null && data.getEvtTripTalkInfoRsltResDTO().getProcRslt().procRsltCd.equals("0")) {
                    // http 결과성공
                    if (data.getEvtTripTalkInfoRsltResDTO() != null && data.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo() != null) {

                        bbList = data.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo();

                        // setupView
                        setupViews();
                    } else {
                        finish();
                        return;
                    }

                    if (data.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getPrdRegYn() != null && data.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getEvtTripTalkPrdList() != null) {
                        List<EvtTripTalkPrdList> products = data.getEvtTripTalkInfoRsltResDTO().getEvtTripTalkBbInfo().getEvtTripTalkPrdList();

                        applyProductList(products);
                    }

                    updateNextButton();

                } else {
                    showAlert(getString(R.string.triptalk_search_failed));
                }
            }
        }, this);

        addRequest(request);

        request.execute();
    }

    /**
     * 해쉬테그 검색 세션 가져오기
     */
    private void showHashTagList() {
        // Copies the first nine suggestions when there are more than nine, which detaches the list
        // from the main activity's list. After layout, if the adapter reports no selected position
        // and a nonzero hashtag index, the list scrolls to that index and centers it.
        EvtTripTalkList.EvtTripTalkListRsltResDTO data = new EvtTripTalkList.EvtTripTalkListRsltResDTO();

        try {
            if (hashTagExpList.size() > 9) {
                hashTagExpList = new ArrayList<>(hashTagExpList.subList(0, 9));
            }
        } catch (Exception e) {
            Logger.logException("", "", e);
        }

        data.setEvtTripTalkHashtagExpMgmtList(hashTagExpList);
        if (data.getEvtTripTalkHashtagExpMgmtList().size() > 9) {
            data.getEvtTripTalkHashtagExpMgmtList().subList(0, 9);
        }

        rvHashTag.setVisibility(View.VISIBLE);

        TripTalkHashRecyclerAdapter adapter = new TripTalkHashRecyclerAdapter(TripTalkDetailEditPageActivity.this, data, rvHashTag, "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        rvHashTag.setAdapter(adapter);
        rvHashTag.setLayoutManager(layoutManager);

        rvHashTag.post(() -> {
            int index = adapter.getSelectedPosition();
            int hashIndex = adapter.getHashtagIndex();

            if (index == -1 && hashIndex != 0) {
                layoutManager.scrollToPosition(hashIndex);
                rvHashTag.scrollToCenter(layoutManager, rvHashTag, hashIndex);
            }
        });
    }

    /**
     * 데이터 상세 불러오기
     */
    public void loadBbInfo() {
        // Committed text and the text baseline are set only when the post has content; otherwise
        // the hints stay visible.
        if(!TextUtils.isEmpty(bbList.getBbcCont())) {
            textHint.setVisibility(View.GONE);
            llHint.setVisibility(View.GONE);

            textContext.setText(bbList.getBbcCont());

            originalContext = bbList.getBbcCont();

            textContext.post(() -> highlightHashTags());
        }

        // The place baseline is recorded only when both place name and detail are non-empty;
        // otherwise originalPlace keeps its initial values.
        if(!TextUtils.isEmpty(bbList.getTrtPlcNm()) && !TextUtils.isEmpty(bbList.getTrtPlcNmDtl())) {
            originalPlace.placeName = bbList.getTrtPlcNm();
            originalPlace.countryName = bbList.getTrtPlcNmDtl();
            originalPlace.countryNo = bbList.getCntryPosNo();
            originalPlace.placeNo = bbList.getCityPosNo();

            if(selectedPlace.placeName.isEmpty()) {
                selectedPlace.placeName = originalPlace.placeName;
                selectedPlace.countryName = originalPlace.countryName;
                selectedPlace.countryNo = originalPlace.countryNo;
                selectedPlace.placeNo = originalPlace.placeNo;

                textPlace.setText(originalPlace.placeName);
            }
        }
    }

    /**
     * Fades the view in from half opacity and grows it from half size to full size together, with
     * overshoot, over 300 ms.
     */
    public void startAnimation(View target) {

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha", 0.5f, 1f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", 0.5f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", 0.5f, 1f);
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.setDuration(300);
        animatorSet.start();
    }
}
