/*
 * Renders a product's option picker: a first-level option list, an optional second-level list, a
 * search box and an exclude toggle, all inflated from ListScreenBinding2 when the view is
 * constructed. Callers set the image base URL and Glide request manager, then call one of the
 * setup methods. Each setup method builds a fresh adapter and rewires the collapse toggles.
 * Adapter callbacks reach the two OptionListener fields, pass through the dispatch methods, and
 * end at the one OptionSelectionListener. Typed search text is debounced on a Handler and reported
 * to KeywordChangeListener. Exclude-toggle changes, keyword filtering and filter resets all go to
 * the adapter whose container is currently visible, so container visibility decides which list
 * they reach.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.option;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListScreenBinding2;
import app.option.ui.OptionViewBinder;
import res.R;

import com.bumptech.glide.RequestManager;
import com.renlavel.lottedutyfree.productdetail.data.KeywordObject;
import com.renlavel.lottedutyfree.common.util.CartUtils;
import com.renlavel.lottedutyfree.common.util.DensityUtils;
import com.renlavel.lottedutyfree.common.util.KeyboardVisibilityObserver;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.common.views.ToggleImageView;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PkgPrdInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.WithPrd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import product.option.adapter.BaseOptionAdapter;
import product.option.adapter.ChocOptSelectAdapter;
import product.option.adapter.OptionListAdapter;
import product.option.adapter.PkgWithOptionAdapter;

import decoration.SpaceItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 상품 옵션 선택 및 검색 레이아웃
 */
public class OptionLayout extends ConstraintLayout {

    // 검색 관련 Views
    private TextView searchTitleView;
    /**
     * Its visibility is switched by setOptionSearchMode, but only when searchTitleView was found.
     */
    private Group searchGroup;
    /**
     * setOptionSearchMode shows or hides this box; setPackageOptionData always hides it.
     */
    private View optionSearchBox;
    /**
     * setupClickListeners gives this a click listener only while the layout is visible; a click
     * hides closeButton and the soft keyboard.
     */
    private View optionCloseView;
    /**
     * Each new adapter is built with this toggle's checked state, which is also passed to every
     * filter and reset call. Its change listener is attached only by resetSearchListener.
     */
    private ToggleButton searchToggleButton;
    /**
     * Its text changes feed searchTextWatcher, which debounces them into onKeywordInput.
     */
    private EditText searchInput;
    /**
     * This holds the searchInputBox view; showSearchGroup and setOptionSearchMode toggle it.
     */
    private ConstraintLayout searchModeGroup;
    /**
     * initLayout assigns this before initViews runs, because initViews reads binding.includedBlock
     * to build optionManager.
     */
    private ListScreenBinding2 binding;

    /**
     * Fills includedBlock with the chosen option's summary in showSelectedOption. Most first-list
     * setup methods clear and hide it before showing a list.
     */
    private OptionViewBinder optionManager;
    /**
     * Shown while the search field is empty; onKeywordInput and hide swap it with
     * clearSearchButton.
     */
    private ImageView searchIcon;
    /**
     * Shown while the search field has text; setupClickListeners attaches onClearClick to it.
     */
    private ImageView clearSearchButton;

    // RecyclerViews & Adapters
    private RecyclerView option1RecyclerView, option2RecyclerView;
    /**
     * Replaced by every first-list setup method, either as an OptionListAdapter or a
     * PkgWithOptionAdapter, and null until one of them runs.
     */
    private BaseOptionAdapter option1Adapter;
    /**
     * Assigned only by setOption2Data and null until it runs.
     */
    private ChocOptSelectAdapter option2Adapter;

    // Option Views
    private TextView option1Label, option2Label;
    /**
     * Header group of the first list; hidden by resetOption1List and resetOption2Layout, shown by
     * the other layouts.
     */
    private Group option1Group;
    /**
     * Header group of the second list; shown only by resetOption1Layout and showOption2Layout.
     */
    private Group optionGroup;
    private TextView option1TitleView, option2TitleView;

    private View headerView;
    private View handleView;
    /**
     * option1Toggle collapses and expands the first list and option2Toggle the second. Each setup
     * method installs the handler it uses.
     */
    private ToggleImageView option1Toggle, option2Toggle;
    /**
     * These frames are handed to the toggles as larger tap areas; the first-list setups clear
     * option2ClickFrame's own click listener.
     */
    private FrameLayout clickDelegateFrame, option2ClickFrame;
    private View option1Container, option2Container;
    /**
     * getTouchGuideY reports this view's position.
     */
    private View touchGuideView;

    /**
     * setupClickListeners shows it only when the layout is visible and filterViewStatus is true;
     * onOption1CloseClick hides it again.
     */
    private View closeButton;
    private KeywordChangeListener keywordChangeListener;
    private LayoutEventListener layoutEventListener;
    /**
     * Passed to each adapter's setKeyword when it is built. setBaseUrl also forwards it to
     * optionManager at once.
     */
    private String baseUrl;
    /**
     * Adapters receive the value held when they are built. A later setGlideRequests call reaches
     * optionManager but not an adapter that already exists.
     */
    private RequestManager glideRequests;

    // State management
    private Handler handler = new Handler();

    /**
     * Told the new checked state after the visible adapter has been updated in notifyExcludeState.
     */
    private ExcludeStateListener excludeStateListener;

    /**
     * dispatchOptionSelected reads this to pick a callback. setOption1Data sets it to false, the
     * search and second-list setups copy orderYn, and setPackageOptionData copies
     * setAvailableOption.
     */
    private boolean exclusiveMode = false;

    /**
     * Receives item clicks from the first-list adapter; product picks go through
     * dispatchOptionSelected, so they depend on exclusiveMode.
     */
    private OptionViewBinder.OptionListener option1Listener = new OptionViewBinder.OptionListener() {
        @Override
        public void onOptionSelected(PrdChocOptItem item, String title) {
            dispatchKeywordOption(item, title);
        }

        @Override
        public void onPackageSelected(PkgPrdInfo pkg, PrdChocOptItem item) {
            dispatchPackageOption(pkg, item);
        }

        @Override
        public void onProductSelected(Prd prd, PrdChocOptItem item) {
            dispatchOptionSelected(prd, item);
        }
    };

    /**
     * Same routing as option1Listener, except product picks go to dispatchOption2Selected, which
     * ignores exclusiveMode and the option count.
     */
    private  OptionViewBinder.OptionListener option2Listener = new OptionViewBinder.OptionListener() {

        @Override
        public void onOptionSelected(PrdChocOptItem item, String title) {
            dispatchKeywordOption(item, title);
        }

        @Override
        public void onPackageSelected(PkgPrdInfo pkg, PrdChocOptItem item) {
            dispatchPackageOption(pkg, item);
        }

        @Override
        public void onProductSelected(Prd prd, PrdChocOptItem item) {

            dispatchOption2Selected(prd, item);
        }
    };

    /**
     * Attached to searchToggleButton only by resetSearchListener; each flip refilters the visible
     * list through notifyExcludeState.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            notifyExcludeState(isChecked);
        }
    };

    // 입력이 350ms 동안 멈추면 키워드 변경을 전달
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing with a null token drops every pending SearchRunnable on this handler, so
            // only the last edit in a burst gets reported. For example, if "a" then "b" are typed
            // 100 ms apart, the first post is cancelled and only "ab" fires, 350 ms after the
            // second key.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (handler != null) {
                // The text is copied into a String when the runnable is posted, so later edits
                // don't change it; a null Editable becomes an empty query.
                handler.postDelayed(new SearchRunnable(s != null ? s.toString() : ""), 350);
            }
        }
    };

    // KeywordChangeListener 설정 메서드
    public void setKeywordChangeListener(KeywordChangeListener listener) {
        // Replaces any earlier listener; with null, onKeywordInput still updates the icons but
        // reports nothing.
        this.keywordChangeListener = listener;
    }


    /**
     * @param context  컨텍스트
     * @param attrs    XML 속성
     */
    public OptionLayout(Context context, AttributeSet attrs) {
        // This two-argument form is the only constructor, so the view is meant to be inflated from
        // XML; construction also creates the Handler field, bound to the constructing thread's
        // Looper.
        super(context, attrs);
        // Children exist only after this call, so no finder or setter may run before it.
        initLayout(context, attrs, 0);
    }

    /**
     * 옵션 레이아웃 초기화
     *
     */
    protected void initViews(Context context) {
        // 핸들 (닫기)
        handleView = findViewById(R.id.handleView);
        // A handle tap hides the layout and then asks the owner to react, through the same path as
        // a close request.
        handleView.setOnClickListener(this::onCloseClick);
        // 검색 관련
        searchTitleView = findViewById(R.id.searchTitleView);
        searchGroup = findViewById(R.id.searchGroup);
        searchToggleButton = findViewById(R.id.searchToggle);
        searchModeGroup = findViewById(R.id.searchInputBox);
        optionSearchBox = findViewById(R.id.optionSearchBox);
        searchInput = findViewById(R.id.searchInput);
        searchInput.addTextChangedListener(searchTextWatcher);
        // This needs binding already assigned, which initLayout guarantees by inflating before it
        // calls initViews.
        optionManager = new OptionViewBinder(binding.includedBlock, context);
        searchIcon = findViewById(R.id.searchIcon);
        clearSearchButton = findViewById(R.id.clearSearch);

        // 1차 옵션
        headerView = findViewById(R.id.headerLayout);
        clickDelegateFrame = findViewById(R.id.option1ToggleDelegate);
        option1Group = findViewById(R.id.optionHeaderGroup);
        option1TitleView = findViewById(R.id.optionHeaderTitle);
        option1Toggle = findViewById(R.id.option1Toggle);
        option1Container = findViewById(R.id.optionContainer1);
        option1Label = findViewById(R.id.optionLabel1);
        option1RecyclerView = findViewById(R.id.optionRecyclerView1);
        // Each list gets a vertical LinearLayoutManager once here; later setup calls only swap
        // adapters.
        option1RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 2차 옵션
        option2ClickFrame = findViewById(R.id.option2ToggleDelegate);
        optionGroup = findViewById(R.id.optionHeaderGroup2);
        option2TitleView = findViewById(R.id.optionHeaderTitle2);
        option2Toggle = findViewById(R.id.option2Toggle);
        option2Container = findViewById(R.id.optionContainer2);
        option2Label = findViewById(R.id.optionLabel2);
        option2RecyclerView = findViewById(R.id.optionRecyclerView2);
        option2RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 닫기 버튼
        closeButton = findViewById(R.id.optionCloseButton);
        optionCloseView = findViewById(R.id.imgCloseButtonOption);

        // 터치 가이드 영역
        touchGuideView = findViewById(R.id.touchGuideWrap);
    }

    /**
     * 핸들 클릭 시 레이아웃을 숨기고 이벤트를 전달
     *
     * @param view 클릭된 핸들 뷰
     */
    private void onCloseClick(View view) {
        // The layout is hidden first, so the listener sees the state after hiding; without a
        // listener the hide still happens.
        hide();
        if (layoutEventListener != null) {
            layoutEventListener.onHideRequested();
        }
    }

    /**
     * 옵션 선택 (단품 옵션)
     *
     * @param prd   상품 정보
     * @param item  선택된 옵션 아이템
     */
    protected void dispatchOptionSelected(Prd prd, PrdChocOptItem item) {
        // This read runs before the branch, so prd and prd.prdChocOpt must be non-null even in
        // exclusive mode.
        int optionCount = prd.prdChocOpt.prdChocOptCnt;

        // In exclusive mode the plain callback fires. Otherwise isMultiOption is true only when
        // the count exceeds 1: a count of 2 gives true, while 1 or 0 gives false.
        if (exclusiveMode) {
            if (selectionListener != null) {
                selectionListener.onPrdOptionSelected(prd, item);
            }
        } else {
            if (selectionListener != null) {
                selectionListener.onOptionSelectedWithCount(prd, item, optionCount > 1);
            }
        }
    }

    /**
     * Forwards second-list product picks with no mode check; nothing happens when no listener is
     * set.
     */
    protected void dispatchOption2Selected(Prd prd, PrdChocOptItem item) {
        if (selectionListener != null) {
            selectionListener.onOption2Selected(prd, item);
        }
    }

    /**
     * Forwards a package or component selection unchanged; ignored while selectionListener is
     * null.
     */
    protected void dispatchPackageOption(PkgPrdInfo pkgPrdInfo, PrdChocOptItem item) {
        if (selectionListener != null) {
            selectionListener.onPackageOptionSelected(pkgPrdInfo, item); // 패키지 / 구성품
        }
    }

    /**
     * 키워드 옵션 선택
     *
     * @param item         선택된 옵션 아이템
     */
    protected void dispatchKeywordOption(PrdChocOptItem item, String vOptKeywordContent) {
            // Passes the adapter's title string through as the keyword content; ignored while
            // selectionListener is null.
            if (selectionListener != null) {
                selectionListener.onKeywordOptionSelected(item, vOptKeywordContent);
            }
    }

    /**
     * 선택된 1차 옵션 표시
     */
    public void showSelectedOption(Prd prd, PrdChocOptItem item, int cartViewType) {
        // After binding the chosen option summary, the first list collapses to its header: the
        // group stays visible, while the container and title are hidden and the toggle is set to
        // collapsed.
        optionManager.bindSelectedOption(prd, item, cartViewType);
        option1Group.setVisibility(View.VISIBLE);
        option1Container.setVisibility(View.GONE);
        option1TitleView.setVisibility(View.GONE);
        option1Toggle.setToggle(false);
    }

    /**
     * Every dispatch method checks this for null, so selections made before it is set are dropped.
     */
    public void setOnOptionSelectionListener(OptionSelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * 닫기 버튼 표시 여부 및 클릭 리스너 설정
     */
    public void setupClickListeners(int viewVisible, boolean filterViewStatus) {
        // The close button and its click wiring depend on the layout's visibility at call time.
        // The clear-text listener is attached in both cases.
        if (getVisibility() == View.VISIBLE) {
            closeButton.setVisibility(filterViewStatus ? View.VISIBLE : View.GONE);
            optionCloseView.setOnClickListener(this::onOption1CloseClick);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        clearSearchButton.setOnClickListener(this::onClearClick);
    }

    /**
     * 단품 옵션 데이터 설정
     *
     * @param prd          옵션 선택 상품 정보
     * @param optionList   표시할 옵션 리스트
     * @param cartViewType 장바구니 타입
     */
    public void setOption1Data(Prd prd, List<PrdChocOptItem> optionList,int cartViewType) {
        // Resets exclusive mode, so product picks report with the multi-option flag. This method
        // neither shows the layout nor changes the container layout, so the current visibility is
        // kept.
        exclusiveMode = false;

        // The adapter starts with the exclude toggle's current state, so it opens already filtered
        // if the toggle is checked.
        option1Adapter = new OptionListAdapter(
                glideRequests,
                prd,
                optionList,
                searchToggleButton.isChecked()
        );
        option1Adapter.setViewType(cartViewType);
        option1Adapter.setViewStyle(option1Listener);

        // 리스너 설정
        option1Adapter.setHiddenCountListener(new BaseOptionAdapter.OnHiddenCountListener() {
            @Override
            public void onHiddenCountChanged(int hiddenCount) {
                // The snackbar appears only while exclusion is on, so count changes in unfiltered
                // mode stay silent.
                if (searchToggleButton.isChecked()) {
                    showHiddenCountMessage(getContext(), hiddenCount);
                }
            }
        });

        // Two messages: one when the full list is empty and another when filtering leaves nothing.
        // A false value clears and hides the label.
        option1Adapter.setEmptyListener(new BaseOptionAdapter.OnEmptyStateListener() {
            @Override
            public void onUnfilteredEmpty(boolean isEmpty) {
                option1Label.setText(isEmpty ? getContext().getString(R.string.msg_option_empty) : "");
                option1Label.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFilteredEmpty(boolean isEmpty) {
                option1Label.setText(isEmpty ? getContext().getString(R.string.msg_option_search_empty) : "");
                option1Label.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        });

        // The same baseUrl value is handed to every adapter through setKeyword.
        option1Adapter.setKeyword(baseUrl);
        option1RecyclerView.setAdapter(option1Adapter);

        // Decorations outlive adapter swaps, so the spacing is added only once per RecyclerView;
        // adding it on each call would stack the padding.
        if (option1RecyclerView.getItemDecorationCount() == 0) {
            option1RecyclerView.addItemDecoration(
                    new SpaceItemDecoration2(
                            0,
                            DensityUtils.dpToPx(getContext(), 5),
                            DensityUtils.dpToPx(getContext(), 5)
                    )
            );
        }

        // 토글 설정 (옵션 간 전환용)
        option1Toggle.setListener(null);
        // The old listener is detached first, so forcing the expanded state here cannot invoke a
        // handler left over from an earlier setup.
        option1Toggle.setToggle(true); // 기본 펼침 상태

        option1Toggle.setListener(this::onOption1ToggleChanged); // 접기/펼치기
        option1Toggle.setClickDelegateView(clickDelegateFrame);
        // Removes any click listener left on the second tap frame, so taps there don't act while
        // the first list is configured.
        option2ClickFrame.setOnClickListener(null);
    }

    /**
     * A positive count shows the number of hidden items, for example 3 in the out-of-stock
     * message; zero or a negative count shows the no-out-of-stock message.
     */
    public void showHiddenCountMessage(Context context, int hiddenCount) {
        if (hiddenCount > 0) {
            StringUtils.showSnackbar(context,
                    context.getString(R.string.msg_out_of_stock_items, hiddenCount));
        } else {
            StringUtils.showSnackbar(context,
                    context.getString(R.string.msg_no_out_of_stock_items));
        }
    }

    /**
     * 슬하옵션 모드
     *
     * @param prd               상품 정보
     * @param prdChocOpt        옵션 정보
     * @param optionList        슬하옵션 리스트
     * @param upperOptionLayout 1차 옵션 레이아웃
     * @param orderYn
     * @param cartViewType 장바구니 타입
     */
    public void showOption1Search(Prd prd, PrdChocOpt prdChocOpt, List<PrdChocOptItem> optionList, boolean upperOptionLayout, boolean orderYn, int cartViewType) {
        // The layout is shown and the option summary cleared before the list is rebuilt, so no
        // earlier selection remains visible.
        CartUtils.showView(this, null);

        optionManager.clearViews();
        optionManager.hideRoot();

        // Nothing later in this method attaches empty-state listeners, so the label stays hidden
        // for this list.
        option1Label.setVisibility(View.GONE);

        // orderYn decides whether product picks use the plain callback or the counted one.
        exclusiveMode = orderYn;
        // When upperOptionLayout is true, the headers are hidden; otherwise both headers appear
        // with the second disabled.
        setOption1Layout(upperOptionLayout); // 1차 옵션 여부에 따라 레이아웃 설정
        // 1차 옵션 그룹 표시
        option1Group.setVisibility(View.VISIBLE);
        option1TitleView.setVisibility(View.VISIBLE);

        // This mode hides the search box, search group and input box.
        setOptionSearchMode(false);

        // Unlike the search-mode setups, this adapter gets no exclude state and no hidden-count or
        // empty listeners.
        option1Adapter = new OptionListAdapter(

                glideRequests,
                prd,
                optionList,
                false,
                true
        );
        option1Adapter.setViewType(cartViewType);
        option1Adapter.setViewStyle(option1Listener);
        option1RecyclerView.setAdapter(option1Adapter);

        if (option1RecyclerView.getItemDecorationCount() == 0) {
            option1RecyclerView.addItemDecoration(
                    new SpaceItemDecoration2(
                            0,
                            DensityUtils.dpToPx(getContext(), 5),
                            DensityUtils.dpToPx(getContext(), 5)
                    )
            );
        }
        option1Toggle.setListener(null);
        option1Toggle.setToggle(true); // 기본 펼침 상태

        // onOption2ToggleChanged behaves like onOption1ToggleChanged: expanding shows the first
        // list and collapses the second.
        option1Toggle.setListener(this::onOption2ToggleChanged); // 접기/펼치기
        option1Toggle.setClickDelegateView(clickDelegateFrame);
        option2ClickFrame.setOnClickListener(null);

        // Applied after setOption1Layout, so it overrides the ffffff background that
        // resetOption1List sets when upperOptionLayout is true.
        option1Container.setBackgroundResource(R.drawable.shape_rectangle_fafafa_0);
    }

    /**
     * 슬하옵션 검색모드
     *
     * @param prd               상품 정보
     * @param prdChocOpt        옵션 정보
     * @param optionList        슬하옵션 리스트
     * @param upperOptionLayout 1차 옵션 레이아웃
     * @param orderYn
     * @param cartViewType 장바구니 타입
     */
    public void showOption1SearchMode(Prd prd, PrdChocOpt prdChocOpt, List<PrdChocOptItem> optionList, boolean upperOptionLayout, boolean orderYn, int cartViewType) {
        // Same preparation as showOption1Search, but with the search UI on. The first header is
        // not forced visible here, so it follows setOption1Layout.
        CartUtils.showView(this, null);

        optionManager.clearViews();
        optionManager.hideRoot();

        option1Label.setVisibility(View.GONE);
        exclusiveMode = orderYn;
        setOption1Layout(upperOptionLayout); // 1차 옵션 여부에 따라 레이아웃 설정
        // Shows the search box, the input box and, when searchTitleView exists, the search group.
        setOptionSearchMode(true);

        // The adapter is built with the exclude toggle's state and, further down, gets the
        // hidden-count and empty listeners.
        option1Adapter = new OptionListAdapter(

                glideRequests,
                prd,
                optionList,
                searchToggleButton.isChecked()
        );
        option1Adapter.setViewType(cartViewType);
        option1Adapter.setViewStyle(option1Listener);
        option1Adapter.setHiddenCountListener(new BaseOptionAdapter.OnHiddenCountListener() {
            @Override
            public void onHiddenCountChanged(int hiddenCount) {
                if (searchToggleButton.isChecked()) {
                    showHiddenCountMessage(getContext(), hiddenCount);
                }
            }
        });
        option1Adapter.setEmptyListener(new BaseOptionAdapter.OnEmptyStateListener() {
            @Override
            public void onUnfilteredEmpty(boolean isEmpty) {
                option1Label.setText(isEmpty ? getContext().getString(R.string.msg_option_empty) : "");
                option1Label.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFilteredEmpty(boolean isEmpty) {
                option1Label.setText(isEmpty ? getContext().getString(R.string.msg_option_search_empty) : "");
                option1Label.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        });
        option1Adapter.setKeyword(baseUrl);
        option1RecyclerView.setAdapter(option1Adapter);

        if (option1RecyclerView.getItemDecorationCount() == 0) {
            option1RecyclerView.addItemDecoration(
                    new SpaceItemDecoration2(
                            0,
                            DensityUtils.dpToPx(getContext(), 5),
                            DensityUtils.dpToPx(getContext(), 5)
                    )
            );
        }

        // 토글 설정 (옵션 간 전환용)
        option1Toggle.setListener(null);
        option1Toggle.setToggle(true); // 기본 펼침 상태

        // onSearchToggleChanged uses the same expand and collapse rules as the other first-list
        // toggle handlers.
        option1Toggle.setListener(this::onSearchToggleChanged); // 접기/펼치기
        option1Toggle.setClickDelegateView(clickDelegateFrame);
        option2ClickFrame.setOnClickListener(null);
    }

    /**
     * 2차 옵션 설정
     *
     * @param prd               상품 정보
     * @param option1Info       선택된 1차 옵션
     * @param optionList        2차 옵션 리스트
     * @param upperOptionLayout 1차 옵션 레이아웃
     * @param orderYn
     * @param cartViewType 장바구니 타입
     */
    public void setOption2Data(Prd prd, PrdChocOptItem option1Info,
                               List<PrdChocOptItem> optionList, boolean upperOptionLayout, boolean orderYn, int cartViewType) {
        // Unlike the first-list setups, optionManager is not cleared here, so a summary bound by
        // showSelectedOption stays visible.
        CartUtils.showView(this, null);

        option2Label.setVisibility(View.GONE);
        // Second-list product picks go through dispatchOption2Selected, which does not read this
        // flag; keyword and package picks don't read it either.
        exclusiveMode = orderYn;
        // When upperOptionLayout is true, only the second container shows, without headers.
        // Otherwise both headers show, with the second enabled and expanded.
        setOption2Layout(upperOptionLayout); // 1차 옵션 여부에 따라 레이아웃 설정
        setOptionSearchMode(true);

        // The adapter receives the chosen first-level item with its list, plus the current exclude
        // state and the two callbacks.
        option2Adapter = new ChocOptSelectAdapter(
                glideRequests,
                prd,
                option1Info,
                optionList,
                searchToggleButton.isChecked(), // 어댑터 내부 상태
                new BaseOptionAdapter.OnHiddenCountListener() {
                    @Override
                    public void onHiddenCountChanged(int hiddenCount) {
                        // Like the first-list listeners, counts are announced only while the
                        // exclude toggle is checked.
                        if (searchToggleButton.isChecked()) {
                            showHiddenCountMessage(getContext(), hiddenCount);
                        }
                    }

                },
        new BaseOptionAdapter.OnEmptyStateListener() {
            @Override
            public void onUnfilteredEmpty(boolean isEmpty) {
                option2Label.setText(isEmpty ? getContext().getString(R.string.msg_option_empty) : "");
                option2Label.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFilteredEmpty(boolean isEmpty) {
                option2Label.setText(isEmpty ? getContext().getString(R.string.msg_option_search_empty) : "");
                option2Label.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        }

        );
        option2Adapter.setViewType(cartViewType);
        // This installs the label handling for option2Label after construction; it mirrors the
        // handler given to the constructor.
        option2Adapter.setEmptyListener(new BaseOptionAdapter.OnEmptyStateListener() {
            @Override
            public void onUnfilteredEmpty(boolean isEmpty) {
                option2Label.setText(isEmpty ? getContext().getString(R.string.msg_option_empty) : "");
                option2Label.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFilteredEmpty(boolean isEmpty) {
                option2Label.setText(isEmpty ? getContext().getString(R.string.msg_option_search_empty) : "");
                option2Label.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        });
        // The same baseUrl and option2Listener wiring as the first list, so the adapter has its
        // click routing before it is attached.
        option2Adapter.setKeyword(baseUrl);
        option2Adapter.setViewStyle(option2Listener);
        option2RecyclerView.setAdapter(option2Adapter);

        // Added only once per RecyclerView, for the same reason as in the first list.
        if (option2RecyclerView.getItemDecorationCount() == 0) {
            option2RecyclerView.addItemDecoration(
                    new SpaceItemDecoration2(
                            0,
                            DensityUtils.dpToPx(getContext(), 5),
                            DensityUtils.dpToPx(getContext(), 5)
                    )
            );
        }

        // The second toggle's listener is replaced without being detached first, and its state is
        // not reset here; showOption2Layout already set it to expanded.
        option2Toggle.setListener(this::applyOption2Visibility);
        option2Toggle.setClickDelegateView(option2ClickFrame);
    }

    /**
     * 패키지 / 구성품 옵션 설정
     *
     * @param withPrd             구성품 상품 정보
     * @param pkgPrdInfo          패키지 상품 정보
     * @param optionList          옵션 리스트
     * @param professionList      1차 옵션 레이아웃
     * @param setAvailableOption
     * @param cartViewType 장바구니 타입
     * @param prd
     */
    public void setPackageOptionData(WithPrd withPrd, PkgPrdInfo pkgPrdInfo, List<PrdChocOptItem> optionList,
                                     boolean professionList, boolean setAvailableOption, int cartViewType, Prd prd) {

        // Package mode: the summary is cleared, the label and search box are hidden, and then the
        // package adapter replaces option1Adapter.
        CartUtils.showView(this, null);

        optionManager.clearViews();
        optionManager.hideRoot();
        option1Label.setVisibility(View.GONE);
        // Only optionSearchBox is hidden; setOptionSearchMode is not called, so searchGroup and
        // searchModeGroup keep their earlier visibility.
        optionSearchBox.setVisibility(View.GONE);

        // Decides later which callback dispatchOptionSelected uses for product picks coming
        // through option1Listener.
        this.exclusiveMode = setAvailableOption; // 옵션 유형 저장

        // professionList plays the role that upperOptionLayout plays in the other setups.
        setOption1Layout(professionList); // 1차 옵션 설정

        // 어댑터 설정
        option1Adapter = new PkgWithOptionAdapter(
                glideRequests,
                withPrd,
                pkgPrdInfo,
                optionList,
                searchToggleButton.isChecked(),
                prd
        );
        // 장바구니 타입 설정
        option1Adapter.setViewType(cartViewType);

        // The package adapter reports through option1Listener, so package picks reach
        // dispatchPackageOption and keyword picks reach dispatchKeywordOption.
        option1Adapter.setViewStyle(option1Listener);
        option1Adapter.setHiddenCountListener(new BaseOptionAdapter.OnHiddenCountListener() {
            @Override
            public void onHiddenCountChanged(int hiddenCount) {
                if (searchToggleButton.isChecked()) {
                    showHiddenCountMessage(getContext(), hiddenCount);
                }
            }
        });
        option1Adapter.setEmptyListener(new BaseOptionAdapter.OnEmptyStateListener() {
            @Override
            public void onUnfilteredEmpty(boolean isEmpty) {
                option1Label.setText(isEmpty ? getContext().getString(R.string.msg_option_empty) : "");
                option1Label.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFilteredEmpty(boolean isEmpty) {
                option1Label.setText(isEmpty ? getContext().getString(R.string.msg_option_search_empty) : "");
                option1Label.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        });
        // The adapter is attached last, after its view type, click routing, listeners and keyword
        // are set.
        option1Adapter.setKeyword(baseUrl);
        option1RecyclerView.setAdapter(option1Adapter);

        // 간격 설정
        if (option1RecyclerView.getItemDecorationCount() == 0) {
            option1RecyclerView.addItemDecoration(
                    new SpaceItemDecoration2(
                            0,
                            DensityUtils.dpToPx(getContext(), 5),
                            DensityUtils.dpToPx(getContext(), 5)
                    )
            );
        }

        // 토글 설정
        option1Toggle.setListener(null);
        option1Toggle.setToggle(true); // 초기 상태: 펼침

        // showOption1ListOnly applies the same expand and collapse rules as the other first-list
        // toggle handlers.
        option1Toggle.setListener(this::showOption1ListOnly);

        option1Toggle.setClickDelegateView(clickDelegateFrame);
        option2ClickFrame.setOnClickListener(null);
    }

    /**
     * Shows only the input box; searchGroup and optionSearchBox are left unchanged.
     */
    public void showSearchGroup() {
        searchModeGroup.setVisibility(View.VISIBLE);
    }

    public void resetSearchListener() {
        searchToggleButton.setOnCheckedChangeListener(null);
        // Until this runs, the exclude toggle has no listener from this class, so flipping it
        // neither refilters lists nor notifies excludeStateListener.
        searchToggleButton.setOnCheckedChangeListener(checkedListener);
    }

    /**
     * Expanding shows the first list, hides the second and marks option2Toggle collapsed.
     * Collapsing hides only the first list and leaves the second container unchanged.
     */
    private void showOption1ListOnly(boolean toggle) {
        if (toggle) {
            option1Container.setVisibility(View.VISIBLE);
            option2Container.setVisibility(View.GONE);
            option2Toggle.setToggle(false);
        } else {
            option1Container.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the optionCloseView click: hides the close button and the keyboard without hiding
     * the layout.
     */
    private void onOption1CloseClick(View view) {
        closeButton.setVisibility(View.GONE);
        KeyboardVisibilityObserver.hideKeyboard(this);
    }

    /**
     * Runs on the Handler's thread once typing has paused for 350 ms.
     */
    private void onKeywordInput(String text) {
        Logger.debug("OptionLayout", "onKeywordChange:" + text);

        if (searchInput != null) {
            // A non-empty field swaps the search icon for the clear button. An empty field
            // restores the icon.
            if (searchInput.getText().length() > 0) {
                searchIcon.setVisibility(View.GONE);
                clearSearchButton.setVisibility(View.VISIBLE);
            } else {
                searchIcon.setVisibility(View.VISIBLE);
                clearSearchButton.setVisibility(View.GONE);
            }
        }

        if (keywordChangeListener != null) {
            // The listener gets the snapshot taken when the runnable was posted; clearing the
            // field reports an empty string.
            keywordChangeListener.onKeywordChanged(text);
        }
    }

    /**
     * The first container is checked before the second. When neither is visible, no adapter is
     * updated, but excludeStateListener is still told.
     */
    private void notifyExcludeState(boolean isChecked) {
        if (option1Container.getVisibility() == View.VISIBLE) {
            option1Adapter.updateVisibleOptions(isChecked);
        } else if (option2Container.getVisibility() == View.VISIBLE) {
            option2Adapter.updateVisibleOptions(isChecked);
        }

        if (excludeStateListener != null) {
            excludeStateListener.onExcludeStateChanged(isChecked);
        }
    }

    /**
     * Clearing goes through the text watcher, so the empty keyword is reported after the 350 ms
     * debounce.
     */
    private void onClearClick(View view) {
        clearSearchText();
    }

    /**
     * Expanding the first list collapses the second, so at most one list is open through this
     * toggle; collapsing leaves the second container unchanged.
     */
    private void onOption1ToggleChanged(boolean option1Tap) {
        if (option1Tap) {
            option1Container.setVisibility(View.VISIBLE);
            option2Container.setVisibility(View.GONE);
            option2Toggle.setToggle(false);
        } else {
            option1Container.setVisibility(View.GONE);
        }
    }

    private void onOption2ToggleChanged(boolean s) {
        if (s) {
            option1Container.setVisibility(View.VISIBLE);
            option2Container.setVisibility(View.GONE);
            option2Toggle.setToggle(false);
        } else {
            option1Container.setVisibility(View.GONE);
        }
    }

    private void onSearchToggleChanged(boolean s) {
        if (s) {
            option1Container.setVisibility(View.VISIBLE);
            option2Container.setVisibility(View.GONE);
            option2Toggle.setToggle(false);
        } else {
            option1Container.setVisibility(View.GONE);
        }
    }

    /**
     * The first list is hidden in both cases. Expanding also marks option1Toggle collapsed, while
     * collapsing leaves option1Toggle as it was.
     */
    private void applyOption2Visibility(boolean expanded) {
        option1Container.setVisibility(View.GONE);
        option2Container.setVisibility(expanded ? View.VISIBLE : View.GONE);
        if (expanded) {
            option1Toggle.setToggle(false);
        }
    }

    /**
     * Used when upperOptionLayout is true: the first list shows without its header on a white
     * background, and the second list and its header are hidden.
     */
    private void resetOption1List() {
        optionManager.clearViews();
        optionManager.hideRoot();
        option1Container.setVisibility(View.VISIBLE);

        // 1차 옵션 헤더 숨기기
        option1Group.setVisibility(View.GONE);
        option1TitleView.setVisibility(View.GONE);

        option2Container.setVisibility(View.GONE);
        // 2차 옵션 그룹 숨기기
        optionGroup.setVisibility(View.GONE);

        // 배경 초기화
        option1Container.setBackgroundResource(R.drawable.shape_rectangle_ffffff_0);

    }

    /**
     * Used when the second list stands alone: the first list and both headers are hidden, and the
     * second list shows on a white background.
     */
    private void resetOption2Layout() {
        optionManager.clearViews();
        optionManager.hideRoot();

        // 1차 옵션 그룹 숨기기
        option1Group.setVisibility(View.GONE);
        option1TitleView.setVisibility(View.GONE);
        option1Container.setVisibility(View.GONE);

        // 2차 옵션 헤더 숨기기
        optionGroup.setVisibility(View.GONE);
        option2Container.setVisibility(View.VISIBLE);
        // 배경 초기화
        option2Container.setBackgroundResource(R.drawable.shape_rectangle_ffffff_0);

    }

    /**
     * Second-level step below a first header: the second header is enabled and expanded, and the
     * first list collapses, keeping its tinted background.
     */
    private void showOption2Layout() {
        option1Container.setVisibility(View.GONE);
        option2Container.setVisibility(View.VISIBLE);
        optionGroup.setVisibility(View.VISIBLE);
        option2TitleView.setEnabled(true);
        option2Toggle.setEnabled(true);
        option2Toggle.setToggle(true);

        option1Container.setBackgroundResource(R.drawable.shape_rectangle_fafafa_0);
    }

    /**
     * 1차 옵션 레이아웃 설정
     *
     * @param upperOptionLayout 1차 옵션 여부
     */
    private void setOption1Layout(boolean upperOptionLayout) {
        // true gives a header-less first list; false gives both headers, with the second disabled
        // until setOption2Data runs.
        if (upperOptionLayout){
            resetOption1List();
        } else {
            resetOption1Layout();
        }
    }

    /**
     * 2차 옵션 레이아웃 설정
     *
     * @param upperOptionLayout 1차 옵션 여부
     */
    private void setOption2Layout(boolean upperOptionLayout) {

        // true shows the second list alone; false shows it under both headers and expanded.
        if (upperOptionLayout){
            resetOption2Layout();
        } else {
            showOption2Layout();
        }
    }

    /**
     * Both headers are visible and the first list is open. The second title and toggle are
     * disabled, so the second level can't be opened until showOption2Layout enables them.
     */
    private void resetOption1Layout() {
        // 1차 옵션 그룹 표시
        option1Group.setVisibility(View.VISIBLE);
        optionManager.clearViews();
        optionManager.hideRoot();
        option1Container.setVisibility(View.VISIBLE);
        option1TitleView.setVisibility(View.VISIBLE);
        option1Toggle.setVisibility(View.VISIBLE);

        // 2차 옵션 그룹 설정
        optionGroup.setVisibility(View.VISIBLE);
        option2Container.setVisibility(View.GONE);

        // 2차 옵션 타이틀 비활성화
        option2TitleView.setEnabled(false);
        option2Toggle.setEnabled(false);

        // 배경 초기화
        option1Container.setBackgroundResource(R.drawable.shape_rectangle_fafafa_0);
    }

    /**
     * Each view is null-checked before use, so the method does nothing for views the inflated
     * layout lacks.
     */
    public void setOptionSearchMode(boolean searchMode) {
        if (searchTitleView != null) {
            searchGroup.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        }
        if (searchModeGroup != null) {
            searchModeGroup.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        }
        if (optionSearchBox != null) {
            optionSearchBox.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does nothing when the title view was not found.
     */
    public void setOptionTitle(@NonNull String title) {
        if (searchTitleView == null)
            return;

        searchTitleView.setText(title);
    }

    public View getHandleView(){
        return handleView;
    }

    /**
     * Returns the search EditText, which owners can use for focus or keyboard handling.
     */
    public View getSearchKywordView() {
        return searchInput;
    }

    /**
     * Receives the exclude toggle's state after the visible adapter has refiltered.
     */
    public interface ExcludeStateListener {
        void onExcludeStateChanged(boolean isChecked);
    }

    public void setExcludeStateChangeListener(ExcludeStateListener listener) {
        this.excludeStateListener = listener;
    }

    /**
     * Receives the debounced search text, which is empty when the field has been cleared.
     */
    public interface KeywordChangeListener {
        void onKeywordChanged(String query);
    }

    /**
     * dispatchOptionSelected calls onPrdOptionSelected or onOptionSelectedWithCount,
     * dispatchPackageOption calls onPackageOptionSelected, dispatchKeywordOption calls
     * onKeywordOptionSelected, and dispatchOption2Selected calls onOption2Selected.
     */
    public interface OptionSelectionListener {
        void onPrdOptionSelected(Prd prd, PrdChocOptItem item);
        void onPackageOptionSelected(PkgPrdInfo pkgPrdInfo, PrdChocOptItem item);
        void onKeywordOptionSelected(PrdChocOptItem item, String vOptKeywordContent);
        void onOption2Selected(Prd prd, PrdChocOptItem item);
        void onOptionSelectedWithCount(Prd prd, PrdChocOptItem item, boolean isMultiOption);
    }

    /**
     * Told after the handle tap has already hidden the layout.
     */
    public interface LayoutEventListener {
        void onHideRequested();
    }

    public void setOptionLayoutEventListener(LayoutEventListener listener) {
        this.layoutEventListener = listener;
    }

    /**
     * @param optionTopTo 핸들 뷰 상단 여백 (dp)
     */
    public void setOptionBoxDimHeight(int optionTopTo) {
        // The cast requires the handle's layout params to be MarginLayoutParams; any other params
        // type throws ClassCastException. The dp value is converted with DensityUtils before it is
        // used as a pixel top margin.
        ViewGroup.MarginLayoutParams params =
                (MarginLayoutParams) handleView.getLayoutParams();
        params.topMargin = DensityUtils.dpToPx(getContext(), optionTopTo);
        handleView.setLayoutParams(params);
    }

    /**
     * @param baseUrl 기본 URL
     */
    public void setBaseUrl(String baseUrl) {
        // Stored for adapters built later and passed to optionManager at once; an adapter that
        // already exists keeps its old keyword.
        this.baseUrl = baseUrl;
        optionManager.setImageBaseUrl(baseUrl);
    }

    /**
     * Setup methods read this field when they build adapters, so it should be set before them.
     */
    public void setGlideRequests(RequestManager manager) {
        glideRequests = manager;
        optionManager.setImageManager(manager);
    }

    /**
     * Does nothing when the first title view was not found.
     */
    public void setOption1Title(@NonNull String s) {
        if (option1TitleView != null) {
            option1TitleView.setText(s);
        }
    }
    /**
     * Does nothing when the second title view was not found.
     */
    public void setOption2Title(@NonNull String s) {
        if (option2TitleView != null) {
            option2TitleView.setText(s);
        }
    }

    /**
     * OptionLayout 숨기기
     */
    public void hide() {
        // The search icons return to their empty-field state, but the text in searchInput is kept,
        // so a pending SearchRunnable can switch them back.
        CartUtils.hideView(this, null);
        searchIcon.setVisibility(View.VISIBLE);
        clearSearchButton.setVisibility(View.GONE);
    }

    /**
     * 현재 보이는 옵션 리스트 가져오기
     */
    public List<PrdChocOptItem> getCurrentOptionList() {
        // The first container's visibility picks the source. In every other case the second
        // adapter is read, even if its container is hidden too.
        List<PrdChocOptItem> currentList = new ArrayList<>();

        if (option1Container.getVisibility() == View.VISIBLE) {
            if (option1Adapter != null) {
                // This is the adapter's own allOptions list, not a copy, so changes made by the
                // caller reach the adapter.
                currentList = option1Adapter.allOptions;
            }
        } else {
            if (option2Adapter != null) {
                currentList = option2Adapter.allOptions;
            }
        }

        // A null or empty source gives a new empty list, so this method never returns null.
        return currentList != null && !currentList.isEmpty()
                ? currentList
                : new ArrayList<>();
    }

    /**
     * May be null before any first-list setup, or a PkgWithOptionAdapter after
     * setPackageOptionData.
     */
    public BaseOptionAdapter getOption1Adapter(){
        return option1Adapter;
    }

    /**
     * Null until setOption2Data has run.
     */
    public BaseOptionAdapter getOption2Adapter(){
        return option2Adapter;
    }

    /**
     * Returns the field's current text rather than the last debounced query; an empty string if
     * the field is missing.
     */
    public String getSearchKeyword() {
        if (searchInput != null) {
            return searchInput.getText().toString();
        }
        return "";
    }

    /**
     * The Y position is relative to the guide's parent and includes any translation.
     */
    public float getTouchGuideY() {
        return touchGuideView.getY();
    }


    /**
     * Carries the query string captured when it was posted; as an inner class it calls back into
     * this layout.
     */
    class SearchRunnable implements Runnable {
        private final String query;

        public SearchRunnable(String query) {
            this.query = query;
        }

        @Override
        public void run() {
            onKeywordInput(query);
        }
    }

    /**
     * 검색 키워드 업데이트 및 필터링
     */
    public void updateKeywordList(ArrayList<KeywordObject.Keyword> keywordArray) {
        // Keywords are indexed by their text; when two entries share a keyword, the later one
        // replaces the earlier. A null or empty array still reaches the adapter, as an empty map.
        HashMap<String, KeywordObject.Keyword> hashMapKeyword = new HashMap<>();

        if (keywordArray != null && keywordArray.size() > 0) {
            for (KeywordObject.Keyword keyword : keywordArray) {
                hashMapKeyword.put(keyword.keyword, keyword);
            }
        }

        // Only the visible list is filtered, and the exclude state is applied along with the
        // keywords. When both lists are hidden, the call does nothing.
        if (option1Container.getVisibility() == View.VISIBLE) {
            option1Adapter.filterByOptionNames(hashMapKeyword, searchToggleButton.isChecked());
        } else if (option2Container.getVisibility() == View.VISIBLE) {
            option2Adapter.filterByOptionNames(hashMapKeyword, searchToggleButton.isChecked());
        }
    }

    /**
     * 어댑터 필터 초기화
     */
    public void refreshOptions() {
        // Resets the visible list's filter while keeping the exclude state. A missing adapter or a
        // hidden pair of lists makes this do nothing.
        if (option1Container.getVisibility() == View.VISIBLE) {
            if (option1Adapter != null) {
                option1Adapter.resetFilter(this.searchToggleButton.isChecked());
            }
        } else if (option2Container.getVisibility() == View.VISIBLE) {
            if (option2Adapter != null) {
                option2Adapter.resetFilter(this.searchToggleButton.isChecked());
            }
        }
    }

    /**
     * Stores the height params held before the keyboard capped the layout; it is read only while
     * heightLimitedByKeyboard is true.
     */
    private int heightBeforeKeyboard = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Ensures the saved height is taken only once per keyboard session, so repeated shown events
     * don't overwrite it.
     */
    private boolean heightLimitedByKeyboard = false;

    /**
     * Keeps the option lists above the soft keyboard: while it shows, the layout is no taller than
     * the visible content (windowHeight, the content view's height); when it hides, the layout
     * gets its own height back.
     */
    public void onKeyboardChanged(int windowHeight, boolean shown) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Before the view has layout params, there is nothing to resize.
        if (params == null) {
            return;
        }
        if (shown) {
            // Example: the layout is 1800 px tall and windowHeight is 1000. params.height is saved
            // and set to 1000. Later shown events are ignored until the keyboard hides. If the
            // layout already fits, or windowHeight is 0, nothing changes and the later hide does
            // nothing.
            if (!heightLimitedByKeyboard && windowHeight > 0 && getHeight() > windowHeight) {
                heightBeforeKeyboard = params.height;
                heightLimitedByKeyboard = true;
                params.height = windowHeight;
                setLayoutParams(params);
            }
        } else if (heightLimitedByKeyboard) {
            heightLimitedByKeyboard = false;
            // Restores the saved params value, such as MATCH_PARENT, rather than the measured
            // height.
            params.height = heightBeforeKeyboard;
            setLayoutParams(params);
        }
    }

    /**
     * 포커스 초기화
     */
    public void clearSearchFocus() {
        // searchInput is not null-checked here; it is assigned in initViews during construction.
        searchInput.clearFocus();
    }

    /**
     * 검색어 초기화
     */
    public void clearSearchText() {
        if (searchInput != null) {
            // Setting empty text runs the watcher, so 350 ms later onKeywordInput("") restores the
            // search icon and reports an empty keyword.
            searchInput.setText("");
        }
    }

    protected void initLayout(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The binding must exist before initViews, which builds optionManager from
        // binding.includedBlock.
        binding = ListScreenBinding2.inflate(inflater, this);
        initViews(context);
    }

    /**
     * Null until setOnOptionSelectionListener is called; every dispatch method checks it, so picks
     * made before then are dropped.
     */
    private OptionSelectionListener selectionListener;
}
