/*
 * A sliding panel for choosing product options, built on ConstraintLayout, with up to two stacked
 * option lists, package options and an optional keyword search bar. Each show method resets the
 * OptionController, picks which option boxes and header groups are visible, builds a fresh adapter
 * for the list, and wires the adapter's item, limit and notice callbacks back into this view. Item
 * clicks go from the adapter through option1Callback or option2Callback into the on*ItemSelected
 * methods, which forward them to the OptionSelectionListener. Search text waits 350 ms on
 * mainHandler after the last change before onKeywordChanged swaps the icons and notifies the
 * KeywordChangeListener. Methods that act on the current list pick the adapter whose box is
 * visible, so they depend on the layout left by the last show call. Glide requests and the base
 * URL are copied into each adapter when it is built, so set them before a show call.
 */
package com.renlavel.lottedutyfree.productdetail.option;

import product.option.adapter.BaseOptionAdapter;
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

import navigation.ProductNavigator;

import binding.OptionControllerBinding;
import binding.OptionLayoutBinding;

import com.bumptech.glide.RequestManager;
import com.renlavel.lottedutyfree.DrawableIds;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.ViewIds;
import com.renlavel.lottedutyfree.common.views.ToggleImageView;
import com.renlavel.lottedutyfree.productdetail.data.KeywordObject;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PkgPrdInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.WithPrd;
import com.renlavel.lottedutyfree.util.AppLogger;
import com.renlavel.lottedutyfree.util.BusHelper;
import com.renlavel.lottedutyfree.util.DimenUtil;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.renlavel.lottedutyfree.productdetail.option.Option1Adapter;
import com.renlavel.lottedutyfree.productdetail.option.PackageOptionAdapter;

import controller.OptionController;

public class OptionLayout extends ConstraintLayout {
    /**
     * Chooses which listener callback onOption1ItemSelected uses. Each show method except
     * showOptionSelection overwrites it; showOption1Options forces it to false.
     */
    private boolean multiSelectMode = false;
    private OptionLayoutBinding binding;
    private Group searchGroup;
    private ConstraintLayout searchContainer;
    private ToggleButton keywordToggle;

    // Views for option 1 display area
    private Group option1Group;
    private View option1View;
    private TextView option1Message;
    private FrameLayout option1ClickArea;

    private TextView option2Message;
    private View handleView;
    private TextView option1Title;
    private ToggleImageView option1Toggle;
    private RecyclerView option1List;
    /**
     * Typed as the base adapter so the option 1 slot can hold either an Option1Adapter or a
     * PackageOptionAdapter. It is replaced by every show call and stays null until the first one.
     */
    private BaseOptionAdapter option1Adapter;

    // Views for option 2 display area
    private Group option2Group;
    private View option2View;
    private TextView option2Title;
    private ToggleImageView option2Toggle;
    private FrameLayout option2ClickArea;
    private RecyclerView option2List;
    /**
     * Stays null until showOption2Selection runs, so the code that reads it checks for null or
     * relies on option 2 being visible.
     */
    private Option2Adapter option2Adapter;

    /**
     * Built in initViews from the controller part of the binding. setBaseUrl and setGlideRequests
     * pass their values on to it.
     */
    private OptionController optionController;
    private RequestManager glideRequests;
    private String baseUrl;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the view. Every text change clears all of its queued work, so it must not be used for other
     * delayed tasks.
     */
    private Handler mainHandler = new Handler();
    // Listener references
    private OptionSelectionListener optionSelectionListener;
    private ExcludeStateListener excludeStateListener;
    private KeywordChangeListener keywordChangeListener;
    private LayoutEventListener layoutEventListener;
    private View guideView;
    private View guideCloseView;
    private View touchGuideView;
    private View dividerView;
    private EditText searchEditText;
    private ImageView searchIcon;
    private ImageView clearSearchIcon;
    private View searchOptionView;
    private TextView optionTitleView;

    /**
     * initLayout inflates the binding and looks up every child view here. All other methods assume
     * this has finished.
     */
    public OptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs, 0);
    }

    // Click handler for handle view
    private void onHandleClicked(View view) {
        hide();
        if (layoutEventListener != null) {
            layoutEventListener.onHideRequested();
        }
    }

    // Click handler for clear search
    private void onClearClicked(View view) {
        clearSearchText();
    }

    // Click handler for guide close button
    private void onGuideCloseClicked(View view) {
        guideView.setVisibility(GONE);
        BusHelper.post(this);
    }

    // Listener for option1 toggle set in showPackageOptions
    private void onToggleChangedFromU(boolean isChecked) {
        // Opening box 1 closes box 2 and unchecks its toggle, so only one list is open at a time.
        // Closing box 1 leaves box 2 as it is. The three handlers below use the same logic.
        if (isChecked) {
            option1View.setVisibility(VISIBLE);
            option2View.setVisibility(GONE);
            option2Toggle.setToggle(false);
        } else {
            option1View.setVisibility(GONE);
        }
    }

    // Listener for option1 toggle set in showOption1Options
    private void onToggleChangedFromL(boolean isChecked) {
        if (isChecked) {
            option1View.setVisibility(VISIBLE);
            option2View.setVisibility(GONE);
            option2Toggle.setToggle(false);
        } else {
            option1View.setVisibility(GONE);
        }
    }

    // Listener for option1 toggle set in showOption1Selection
    private void onToggleChangedFromR(boolean isChecked) {
        if (isChecked) {
            option1View.setVisibility(VISIBLE);
            option2View.setVisibility(GONE);
            option2Toggle.setToggle(false);
        } else {
            option1View.setVisibility(GONE);
        }
    }

    // Listener for option1 toggle set in showOption1Search
    private void onToggleChangedFromS(boolean isChecked) {
        if (isChecked) {
            option1View.setVisibility(VISIBLE);
            option2View.setVisibility(GONE);
            option2Toggle.setToggle(false);
        } else {
            option1View.setVisibility(GONE);
        }
    }

    /**
     * Must run after the binding is inflated, because the OptionController is built from
     * binding.controllerLayout. searchTextWatcher is already set here: field initializers run
     * before the constructor body that calls this method. The keyword toggle gets its listener
     * only in resetCheckedListener. The clear-search and guide-close click handlers are attached
     * only in setGuideVisible.
     */
    protected void initViews(Context context) {
        // Setup handle view with click listener
        handleView = findViewById(ViewIds.handle);
        handleView.setOnClickListener(view -> onHandleClicked(view));
        optionTitleView = findViewById(ViewIds.optionTitle);
        searchGroup = findViewById(ViewIds.searchGroup);
        keywordToggle = findViewById(ViewIds.keywordToggle);
        searchContainer = findViewById(ViewIds.searchContainer);
        // Setup search option view
        searchOptionView = findViewById(ViewIds.searchOption);
        searchEditText = findViewById(ViewIds.searchKeyword);
        searchEditText.addTextChangedListener(searchTextWatcher);

        // Setup controller layout with option controller
        OptionControllerBinding controllerBinding = binding.controllerLayout;
        optionController = new OptionController(controllerBinding, context);
        
        searchIcon = findViewById(ViewIds.searchIcon);
        clearSearchIcon = findViewById(ViewIds.clearSearchIcon);
        dividerView = findViewById(ViewIds.divider);
        
        // Setup option1 views
        option1ClickArea = findViewById(ViewIds.option1ClickArea);
        option1Group = findViewById(ViewIds.option1Group);
        option1Title = findViewById(ViewIds.option1Title);
        option1Toggle = findViewById(ViewIds.option1Toggle);
        option1View = findViewById(ViewIds.option1Box);
        option1Message = findViewById(ViewIds.option1Message);
        option1List = findViewById(ViewIds.option1List);
        // Both lists get a vertical LinearLayoutManager once. Later show calls only swap adapters.
        option1List.setLayoutManager(new LinearLayoutManager(getContext()));
        
        // Setup option2 views
        option2ClickArea = findViewById(ViewIds.option2ClickArea);
        option2Group = findViewById(ViewIds.option2Group);
        option2Title = findViewById(ViewIds.option2Title);
        option2Toggle = findViewById(ViewIds.option2Toggle);
        option2View = findViewById(ViewIds.option2Box);
        option2Message = findViewById(ViewIds.option2Message);
        option2List = findViewById(ViewIds.option2List);
        option2List.setLayoutManager(new LinearLayoutManager(getContext()));
        
        // Setup guide view
        guideView = findViewById(ViewIds.guide);
        guideCloseView = findViewById(ViewIds.guideClose);
        touchGuideView = findViewById(ViewIds.touchGuide);
    }

    /**
     * A positive count uses the message that includes the number; for example, 3 fills 3 into
     * selectLimitCount. Zero or a negative count shows the generic selectLimit text.
     */
    public void showSelectionLimitToast(Context context, int maxSelectCnt) {
        if (maxSelectCnt > 0) {
            StringUtils.showToast(context, context.getString(StringRes.selectLimitCount, maxSelectCnt));
        } else {
            StringUtils.showToast(context, context.getString(StringRes.selectLimit));
        }
    }

    /**
     * prd.prdChocOpt is read before any branch, so it must not be null in either mode. In
     * multi-select mode the click goes to onOption1Selected. Otherwise it goes to
     * onOptionSelectedWithLimit with hasLimit = prdChocOptCnt > 1; for example, a count of 1 gives
     * false and 3 gives true. With no listener set, the event is dropped.
     */
    protected void onOption1ItemSelected(Prd prd,
                                         PrdChocOptItem item) {
        int maxSelectCount = prd.prdChocOpt.prdChocOptCnt;
        if (multiSelectMode) {
            if (optionSelectionListener != null) {
                optionSelectionListener.onOption1Selected(prd, item);
            }
        } else {
            if (optionSelectionListener != null) {
                optionSelectionListener.onOptionSelectedWithLimit(prd, item, maxSelectCount > 1);
            }
        }
    }

    /**
     * Used only by option2Callback. It ignores multiSelectMode and any count limit.
     */
    protected void onOption2ItemSelected(Prd prd,
                                         PrdChocOptItem item) {
        if (optionSelectionListener != null) {
            optionSelectionListener.onOption2Selected(prd, item);
        }
    }

    /**
     * Reached from either callback, because both boxes can report package clicks.
     */
    protected void onPackageItemSelected(PkgPrdInfo pkgPrd, PrdChocOptItem item) {
        if (optionSelectionListener != null) {
            optionSelectionListener.onPackageOptionSelected(pkgPrd, item);
        }
    }

    /**
     * Forwards text typed into an option item. A null listener drops it.
     */
    protected void onItemTextChanged(PrdChocOptItem item, String text) {
        if (optionSelectionListener != null) {
            optionSelectionListener.onOptionTextChanged(item, text);
        }
    }

    /**
     * Shows the controller's summary of the chosen item. The option 1 header row stays visible
     * while its box and title are hidden and the toggle is unchecked. multiSelectMode and the
     * toggle's listener keep whatever the last show call set.
     */
    public void showOptionSelection(Prd product,
                                    PrdChocOptItem selectedItem,
                                    int selectedIndex) {
        optionController.showSelection(product, selectedItem, selectedIndex);
        option1Group.setVisibility(VISIBLE);
        option1View.setVisibility(GONE);
        option1Title.setVisibility(GONE);
        option1Toggle.setToggle(false);
    }

    /**
     * The guide can only become visible while the panel itself is visible; otherwise it is forced
     * to GONE. The close and clear-search click handlers are attached on every call.
     */
    public void setGuideVisible(int itemCount, boolean visible) {
        if (getVisibility() == VISIBLE) {
            guideView.setVisibility(visible ? VISIBLE : GONE);
            guideCloseView.setOnClickListener(view -> onGuideCloseClicked(view));
        } else {
            guideView.setVisibility(GONE);
        }
        clearSearchIcon.setOnClickListener(view -> onClearClicked(view));
    }

    /**
     * Unlike the other show methods, this one does not open the panel, reset the controller or
     * change box visibility. It rebuilds the option 1 adapter and turns multi-select off, so later
     * clicks go through onOptionSelectedWithLimit.
     */
    public void showOption1Options(Prd prodInfo,
                                   List<PrdChocOptItem> options,
                                   int currentSelectedIndex
    ) {
        this.multiSelectMode = false;
        this.option1Adapter = new Option1Adapter(glideRequests, prodInfo, options, keywordToggle.isChecked());
        option1Adapter.setSelectedIndex(currentSelectedIndex);
        option1Adapter.setOnOptionItemListener(option1Callback);
        option1Adapter.setOnSelectLimitListener(new BaseOptionAdapter.OnSelectLimitListener() {
            @Override
            public void onSelectLimit(int count) {
                // The limit toast appears only while the keyword toggle is checked. The adapter
                // was also built with that same toggle state.
                if (keywordToggle.isChecked()) {
                    showSelectionLimitToast(getContext(), count);
                }
            }
        });
        option1Adapter.setOnNoticeListener(new BaseOptionAdapter.OnNoticeListener() {
            @Override
            public void onPrimaryNoticeChanged(boolean isSelected) {
                // Primary and secondary notices share one message view, so the later event decides
                // its text. A false event clears and hides it, even if the other notice was shown.
                option1Message.setText(isSelected ? getContext().getString(StringRes.optionNoticePrimary) : "");
                option1Message.setVisibility(isSelected ? VISIBLE : GONE);
            }
            @Override
            public void onSecondaryNoticeChanged(boolean isSelected) {
                option1Message.setText(isSelected ? getContext().getString(StringRes.optionNoticeSecondary) : "");
                option1Message.setVisibility(isSelected ? VISIBLE : GONE);
            }
        });
        option1Adapter.setBaseUrl(baseUrl);
        option1List.setAdapter(option1Adapter);
        // The listener is cleared first and set again only after setToggle(true), so the new
        // handler sees only later changes of the toggle.
        option1Toggle.setListener(null);
        option1Toggle.setToggle(true);
        option1Toggle.setListener(isChecked -> onToggleChangedFromL(isChecked));
        option1Toggle.setClickDelegateView(option1ClickArea);
        // Removes the click handler of the option 2 click area, so tapping there runs nothing in
        // this mode.
        option2ClickArea.setOnClickListener(null);
    }

    /**
     * Reached only from setOption2Layout(false). Box 1 closes and box 2 opens with its title and
     * toggle enabled and checked, inside the two-box background.
     */
    private void applyOption1CollapsedLayout() {
        option1View.setVisibility(GONE);
        option2View.setVisibility(VISIBLE);
        option2Group.setVisibility(VISIBLE);
        option2Title.setEnabled(true);
        option2Toggle.setEnabled(true);
        option2Toggle.setToggle(true);
        
        option1View.setBackgroundResource(DrawableIds.optionBoxBackground);
    }

    /**
     * Reached only from setOption1Layout(false). Box 1 opens with its title and toggle after the
     * controller selection is cleared. The option 2 header stays visible but disabled, and its box
     * is closed.
     */
    private void applyOption1ExpandedLayout() {
        option1Group.setVisibility(VISIBLE);
        optionController.resetSelection();
        optionController.hideSelection();
        option1View.setVisibility(VISIBLE);
        option1Title.setVisibility(VISIBLE);
        option1Toggle.setVisibility(VISIBLE);
        
        option2Group.setVisibility(VISIBLE);
        option2View.setVisibility(GONE);
        option2Title.setEnabled(false);
        option2Toggle.setEnabled(false);
        
        option1View.setBackgroundResource(DrawableIds.optionBoxBackground);
    }

    /**
     * Box 1 is hidden whichever way the toggle goes. Only a check unchecks the option 1 toggle; an
     * uncheck just closes box 2.
     */
    private void toggleOption2Visibility(boolean isChecked) {
        option1View.setVisibility(View.GONE);
        option2View.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked) {
            option1Toggle.setToggle(false);
        }
    }

    /**
     * Runs on mainHandler after the debounce delay. The icons follow the EditText's current text,
     * while the listener gets the keyword captured when the task was posted. For example, clearing
     * the text shows the search icon and sends "".
     */
    private void onKeywordChanged(String keyword) {
        AppLogger.log("OptionLayout", "onKeywordChange:" + keyword);
        // Non-empty text swaps the search icon for the clear icon here. Empty text restores the
        // search icon.
        if (searchEditText != null && searchEditText.getText().length() > 0) {
            searchIcon.setVisibility(View.GONE);
            clearSearchIcon.setVisibility(View.VISIBLE);
        } else {
            searchIcon.setVisibility(View.VISIBLE);
            clearSearchIcon.setVisibility(View.GONE);
        }
        if (keywordChangeListener != null) {
            keywordChangeListener.onKeywordChanged(keyword);
        }
    }

    /**
     * Only the adapter of the visible box is updated, and box 1 is checked first. If neither box
     * is visible, only the listener hears about the change.
     */
    private void onSelectAllChanged(boolean isSelected) {
        if (option1View.getVisibility() == View.VISIBLE) {
            option1Adapter.setExcludeChecked(isSelected);
        } else if (option2View.getVisibility() == View.VISIBLE) {
            option2Adapter.setExcludeChecked(isSelected);
        }
        
        if (excludeStateListener != null) {
            excludeStateListener.onExcludeStateChanged(isSelected);
        }
    }

    /**
     * Reached from setOption2Layout(true). Box 2 is shown alone with every header group and title
     * hidden and the single-box background, after the controller selection is cleared.
     */
    private void applyOption2ExpandedLayout() {
        optionController.resetSelection();
        optionController.hideSelection();
        
        option1Group.setVisibility(GONE);
        option1Title.setVisibility(GONE);
        option1View.setVisibility(GONE);
        
        option2Group.setVisibility(GONE);
        option2View.setVisibility(VISIBLE);
        option2View.setBackgroundResource(DrawableIds.optionBoxSingleBackground);
    }

    /**
     * Reached from setOption1Layout(true). Box 1 is shown alone with headers hidden and the
     * single-box background. Box 2 and its header are hidden.
     */
    private void applyOption2CollapsedLayout() {
        optionController.resetSelection();
        optionController.hideSelection();
        
        option1View.setVisibility(VISIBLE);
        option1Group.setVisibility(GONE);
        option1Title.setVisibility(GONE);
        
        option2View.setVisibility(GONE);
        option2Group.setVisibility(GONE);
        option1View.setBackgroundResource(DrawableIds.optionBoxSingleBackground);
    }

    /**
     * true gives a single option 2 list with no headers. false gives the two-box layout with
     * option 2 open. For example, showOption2Selection with expandOption2 = true shows only the
     * option 2 list.
     */
    private void setOption2Layout(boolean isCollapsed) {
        if (isCollapsed) {
            applyOption2ExpandedLayout();
        } else {
            applyOption1CollapsedLayout();
        }
    }

    /**
     * Routes box 1 adapter events. Option clicks go to onOption1ItemSelected, where
     * multiSelectMode picks the listener method.
     */
    private final OptionController.OnOptionItemListener option1Callback = new OptionController.OnOptionItemListener() {
        @Override
        public void onPackageClick(PkgPrdInfo info, PrdChocOptItem item) {
            onPackageItemSelected(info, item);
        }
        @Override
        public void onItemTextInput(PrdChocOptItem item, String text) {
            onItemTextChanged(item, text);
        }
        @Override
        public void onOptionClick(Prd prd, PrdChocOptItem item) {
            onOption1ItemSelected(prd, item);
        }
    };

    /**
     * Differs from option1Callback only in onOptionClick, which sends box 2 clicks to
     * onOption2ItemSelected.
     */
    private final OptionController.OnOptionItemListener option2Callback = new OptionController.OnOptionItemListener() {
        @Override
        public void onPackageClick(PkgPrdInfo info, PrdChocOptItem item) {
            onPackageItemSelected(info, item);
        }
        @Override
        public void onItemTextInput(PrdChocOptItem item, String text) {
            onItemTextChanged(item, text);
        }
        @Override
        public void onOptionClick(Prd prd, PrdChocOptItem item) {
            onOption2ItemSelected(prd, item);
        }
    };

    /**
     * true shows box 1 alone without headers. false shows box 1 open above a disabled option 2
     * header.
     */
    private void setOption1Layout(boolean isCollapsed) {
        if (isCollapsed) {
            applyOption2CollapsedLayout();
        } else {
            applyOption1ExpandedLayout();
        }
    }

    /**
     * Opens the panel with the option 1 list and the search bar switched off. The adapter receives
     * only the selected index and the item listener. No limit toast or notice listener is wired,
     * so option1Message stays hidden as set here.
     */
    public void showOption1Selection(
            Prd product,
            PrdChocOpt option,
            List<PrdChocOptItem> options,
            boolean expandOption2,
            boolean multiSelectMode,
            int currentSelectedIndex) {
        
        ProductNavigator.show(this, null);
        
        optionController.resetSelection();
        optionController.hideSelection();
        option1Message.setVisibility(GONE);
        
        this.multiSelectMode = multiSelectMode;
        setOption1Layout(expandOption2);
        
        // setOption1Layout(true) hides these, so setting them again keeps the option 1 header
        // visible whatever expandOption2 is.
        option1Group.setVisibility(VISIBLE);
        option1Title.setVisibility(VISIBLE);
        
        setOptionSearchMode(false);
        
        option1Adapter = new Option1Adapter(glideRequests, product, options, false, true);
        option1Adapter.setSelectedIndex(currentSelectedIndex);
        option1Adapter.setOnOptionItemListener(option1Callback);
        option1List.setAdapter(option1Adapter);
        
        option1Toggle.setListener(null);
        option1Toggle.setToggle(true);
        option1Toggle.setListener(isChecked -> onToggleChangedFromR(isChecked));
        option1Toggle.setClickDelegateView(option1ClickArea);
        option2ClickArea.setOnClickListener(null);
        // This overwrites the single-box background that setOption1Layout(true) chose, so both
        // cases end with the two-box background.
        option1View.setBackgroundResource(DrawableIds.optionBoxBackground);
    }

    /**
     * Same flow as showOption1Selection, but the search bar is on and the adapter gets the keyword
     * toggle state, limit toast, notices and base URL. The header group and title are not set
     * again, so with expandOption2 = true the option 1 header stays hidden.
     */
    public void showOption1Search(Prd product,
                                  PrdChocOpt option,
                                  List<PrdChocOptItem> options,
                                  boolean expandOption2,
                                  boolean multiSelectMode,
                                  int currentSelectedIndex) {
        ProductNavigator.show(this, null);
        
        optionController.resetSelection();
        optionController.hideSelection();
        option1Message.setVisibility(GONE);
        
        this.multiSelectMode = multiSelectMode;
        setOption1Layout(expandOption2);
        setOptionSearchMode(true);
        
        option1Adapter = new Option1Adapter(glideRequests, product, options, keywordToggle.isChecked());
        option1Adapter.setSelectedIndex(currentSelectedIndex);
        option1Adapter.setOnOptionItemListener(option1Callback);
        option1Adapter.setOnSelectLimitListener(new BaseOptionAdapter.OnSelectLimitListener() {
            @Override
            public void onSelectLimit(int count) {
                if (keywordToggle.isChecked()) {
                    showSelectionLimitToast(getContext(), count);
                }
            }
        });
        option1Adapter.setOnNoticeListener(new BaseOptionAdapter.OnNoticeListener() {
            @Override
            public void onPrimaryNoticeChanged(boolean isSelected) {
                option1Message.setText(isSelected ? getContext().getString(StringRes.optionNoticePrimary) : "");
                option1Message.setVisibility(isSelected ? VISIBLE : GONE);
            }
            @Override
            public void onSecondaryNoticeChanged(boolean isSelected) {
                option1Message.setText(isSelected ? getContext().getString(StringRes.optionNoticeSecondary) : "");
                option1Message.setVisibility(isSelected ? VISIBLE : GONE);
            }
        });
        option1Adapter.setBaseUrl(baseUrl);
        option1List.setAdapter(option1Adapter);
        option1Toggle.setListener(null);
        option1Toggle.setToggle(true);
        option1Toggle.setListener(isChecked -> onToggleChangedFromS(isChecked));
        option1Toggle.setClickDelegateView(option1ClickArea);
        option2ClickArea.setOnClickListener(null);
    }

    /**
     * Only the true branch of setOption2Layout resets the controller; with false, the controller
     * selection is left as it was. The option 2 toggle is not set here, and its listener is
     * replaced without clearing it first.
     */
    public void showOption2Selection(Prd product,
                                     PrdChocOptItem selectedItem,
                                     List<PrdChocOptItem> options,
                                     boolean expandOption2,
                                     boolean multiSelectMode,
                                     int currentSelectedIndex) {
        ProductNavigator.show(this, null);
        option2Message.setVisibility(View.GONE);
        this.multiSelectMode = multiSelectMode;
        setOption2Layout(expandOption2);
        setOptionSearchMode(true);

        option2Adapter = new Option2Adapter(glideRequests,
                product,
                selectedItem,
                options,
                keywordToggle.isChecked(),
                new BaseOptionAdapter.OnSelectLimitListener() {
                    @Override
                    public void onSelectLimit(int count) {
                        if (keywordToggle.isChecked()) {
                            showSelectionLimitToast(getContext(), count);
                        }
                    }
                },
                new BaseOptionAdapter.OnNoticeListener() {
                    @Override
                    public void onPrimaryNoticeChanged(boolean isSelected) {
                        option2Message.setText(isSelected ? getContext().getString(StringRes.optionNoticePrimary) : "");
                        option2Message.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onSecondaryNoticeChanged(boolean isSelected) {
                        option2Message.setText(isSelected ? getContext().getString(StringRes.optionNoticeSecondary) : "");
                        option2Message.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                    }
                });
        // The index is applied after construction, as for the other adapters, and before the
        // adapter is attached to the list.
        option2Adapter.setSelectedIndex(currentSelectedIndex);
        option2Adapter.setOnNoticeListener(new BaseOptionAdapter.OnNoticeListener() {
            @Override
            public void onPrimaryNoticeChanged(boolean isSelected) {
                option2Message.setText(isSelected ? getContext().getString(StringRes.optionNoticePrimary) : "");
                option2Message.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSecondaryNoticeChanged(boolean isSelected) {
                option2Message.setText(isSelected ? getContext().getString(StringRes.optionNoticeSecondary) : "");
                option2Message.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            }
        });
        option2Adapter.setBaseUrl(baseUrl);
        option2Adapter.setOnOptionItemListener(option2Callback);
        option2List.setAdapter(option2Adapter);
        // Checking the option 2 toggle hides box 1 and unchecks the option 1 toggle. Unchecking it
        // only closes box 2.
        option2Toggle.setListener(isChecked -> toggleOption2Visibility(isChecked));
        option2Toggle.setClickDelegateView(option2ClickArea);
    }


    /**
     * Package choices fill the option 1 slot through a PackageOptionAdapter, so getOption1Adapter
     * may return this type. Only the search option row is hidden here. searchGroup and
     * searchContainer keep the state left by the previous show call.
     */
    public void showPackageOptions(WithPrd product,
                                   PkgPrdInfo selectedItem,
                                   List<PkgPrdInfo> items,
                                   boolean expandOption2,
                                   boolean multiSelectMode,
                                   int currentSelectedIndex,
                                   Prd orgProduct) {
        
        ProductNavigator.show(this, null);
        
        optionController.resetSelection();
        optionController.hideSelection();
        
        option1Message.setVisibility(GONE);
        searchOptionView.setVisibility(GONE);
        
        this.multiSelectMode = multiSelectMode;
        setOption1Layout(expandOption2);
        
        option1Adapter = new PackageOptionAdapter(
                glideRequests,
                product,
                selectedItem,
                items,
                keywordToggle.isChecked(),
                orgProduct);
        
        option1Adapter.setSelectedIndex(currentSelectedIndex);
        option1Adapter.setOnOptionItemListener(option1Callback);
        option1Adapter.setOnSelectLimitListener(new BaseOptionAdapter.OnSelectLimitListener() {
            @Override
            public void onSelectLimit(int count) {
                if (keywordToggle.isChecked()) {
                    showSelectionLimitToast(getContext(), count);
                }
            }
        });
        option1Adapter.setOnNoticeListener(new BaseOptionAdapter.OnNoticeListener() {
            @Override
            public void onPrimaryNoticeChanged(boolean isSelected) {
                option1Message.setText(isSelected ? getContext().getString(StringRes.optionNoticePrimary) : "");
                option1Message.setVisibility(isSelected ? VISIBLE : GONE);
            }
            @Override
            public void onSecondaryNoticeChanged(boolean isSelected) {
                option1Message.setText(isSelected ? getContext().getString(StringRes.optionNoticeSecondary) : "");
                option1Message.setVisibility(isSelected ? VISIBLE : GONE);
            }
        });
        option1Adapter.setBaseUrl(baseUrl);
        option1List.setAdapter(option1Adapter);
        option1Toggle.setListener(null);
        option1Toggle.setToggle(true);
        option1Toggle.setListener(isChecked -> onToggleChangedFromU(isChecked));
        option1Toggle.setClickDelegateView(option1ClickArea);
        option2ClickArea.setOnClickListener(null);
    }


    /**
     * When box 1 is visible its adapter is used; in every other case the option 2 adapter is used,
     * even if box 2 is hidden too. A missing adapter or an empty or null list gives a new empty
     * list. Otherwise the adapter's own optionItems object is returned, not a copy.
     */
    public List<PrdChocOptItem> getCurrentOptionList() {
        List<PrdChocOptItem> options = new ArrayList<>();
        if (option1View.getVisibility() == VISIBLE) {
            if (option1Adapter != null) {
                options = option1Adapter.optionItems;
            }
        } else {
            if (option2Adapter != null) {
                options = option2Adapter.optionItems;
            }
        }
        if (options == null || options.isEmpty()) {
            return new ArrayList<>();
        }
        return options;
    }

    public void showSearchLayout() {
        searchContainer.setVisibility(VISIBLE);
    }

    /**
     * Each view is null-checked. searchGroup changes only when optionTitleView was found.
     */
    public void setOptionSearchMode(boolean isSearchMode) {
        if (optionTitleView != null) {
            searchGroup.setVisibility(isSearchMode ? VISIBLE : GONE);
        }
        if (searchContainer != null) {
            searchContainer.setVisibility(isSearchMode ? VISIBLE : GONE);
        }
        if (searchOptionView != null) {
            searchOptionView.setVisibility(isSearchMode ? VISIBLE : GONE);
        }
    }

    /**
     * This is the only place the keyword toggle gets its checked listener, so select-all changes
     * do nothing until it has been called.
     */
    public void resetCheckedListener() {
        keywordToggle.setOnCheckedChangeListener(null);
        keywordToggle.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Returns "" when the search field was not found.
     */
    public String getSearchKeyword() {
        return searchEditText != null ? searchEditText.getText().toString() : "";
    }

    /**
     * View.getY is in pixels, relative to the parent, and includes any translation.
     */
    public float getTouchGuideY() {
        return touchGuideView.getY();
    }

    /**
     * The icons return to the search state without clearing the text. The clear icon stays hidden
     * until the next keyword change runs.
     */
    public void hide() {
        ProductNavigator.hide(this, null);
        searchIcon.setVisibility(View.VISIBLE);
        clearSearchIcon.setVisibility(View.GONE);
    }

    /**
     * The map is keyed by keyword text, so for duplicate keywords the last one wins. A null or
     * empty list still sends an empty map to the visible adapter. If neither box is visible,
     * nothing is sent.
     */
    public void updateKeywords(ArrayList<KeywordObject.Keyword> keywords) {
        Map<String, KeywordObject.Keyword> keywordMap = new HashMap<>();
        if (keywords != null && keywords.size() > 0) {
            for (KeywordObject.Keyword keyword : keywords) {
                keywordMap.put(keyword.keyword, keyword);
            }
        }
        if (option1View.getVisibility() == VISIBLE) {
            option1Adapter.updateKeywords(keywordMap, keywordToggle.isChecked());
        } else if (option2View.getVisibility() == VISIBLE) {
            option2Adapter.updateKeywords(keywordMap, keywordToggle.isChecked());
        }
    }

    /**
     * Filters only the visible box's list with the keyword toggle state. It does nothing when
     * neither box is visible or its adapter is null.
     */
    public void refreshOptionFilter() {
        if (option1View.getVisibility() == VISIBLE) {
            if (option1Adapter != null) {
                option1Adapter.applyFilter(keywordToggle.isChecked());
            }
        } else if (option2View.getVisibility() == VISIBLE) {
            if (option2Adapter != null) {
                option2Adapter.applyFilter(keywordToggle.isChecked());
            }
        }
    }

    public void clearSearchFocus() {
        searchEditText.clearFocus();
    }

    /**
     * Setting "" goes through searchTextWatcher, so about 350 ms later onKeywordChanged("")
     * restores the search icon and notifies the listener.
     */
    public void clearSearchText() {
        EditText searchEditText1 = searchEditText;
        if (searchEditText1 != null) {
            searchEditText1.setText("");
        }
    }

    public void hideSearchLayout() {
        searchContainer.setVisibility(GONE);
    }

    /**
     * Only adapters built afterwards receive this value, because each show method copies it in.
     * The current adapters keep the URL they were given.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        optionController.setBaseUrl(baseUrl);
    }

    /**
     * Like setBaseUrl, this reaches only adapters built by later show calls, plus the controller.
     */
    public void setGlideRequests(RequestManager glideRequests) {
        this.glideRequests = glideRequests;
        optionController.setGlideRequests(glideRequests);
    }

    public void setOption1Title(@NonNull String title) {
        if (option1Title != null) {
            option1Title.setText(title);
        }
    }

    public void setOption2Title(@NonNull String title) {
        if (option2Title != null) {
            option2Title.setText(title);
        }
    }

    /**
     * The value is in dp and becomes the handle's top margin in pixels. The cast requires the
     * handle's layout params to be MarginLayoutParams.
     */
    public void setOptionBoxDimHeight(int height) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) handleView.getLayoutParams();
        params.topMargin = DimenUtil.dpToPx(getContext(), height);
        handleView.setLayoutParams(params);
    }

    public void setOptionTitle(@NonNull String title) {
        if (optionTitleView != null) {
            optionTitleView.setText(title);
        }
    }

    /**
     * Inflates the binding into this layout and then runs initViews, which needs
     * binding.controllerLayout.
     */
    protected void initLayout(Context context, AttributeSet attrs, int defStyle) {
        binding = OptionLayoutBinding.inflate(LayoutInflater.from(getContext()), this);
        initViews(context);
    }

    public View getHandleView() {
        return handleView;
    }

    /**
     * null before any show call. After showPackageOptions it holds a PackageOptionAdapter.
     */
    public BaseOptionAdapter getOption1Adapter() {
        return option1Adapter;
    }

    public BaseOptionAdapter getOption2Adapter() {
        return option2Adapter;
    }

    public View getSearchKywordView() {
        return searchEditText;
    }

    // -------------------------------------------------------------------------
    // Inner classes
    // -------------------------------------------------------------------------

    public interface LayoutEventListener {
        /**
         * Fired after the handle click has already hidden the panel.
         */
        void onHideRequested();
    }

    /**
     * Which method fires depends on the box and the mode: onOption1Selected for box 1 in
     * multi-select mode, onOptionSelectedWithLimit for box 1 otherwise, and onOption2Selected for
     * box 2. Package and text events come from either box.
     */
    public interface OptionSelectionListener {
        void onOption1Selected(Prd product, PrdChocOptItem selectedOption);

        void onOption2Selected(Prd product, PrdChocOptItem selectedOption);

        void onOptionSelectedWithLimit(Prd product, PrdChocOptItem selectedOption, boolean hasLimit);

        void onPackageOptionSelected(PkgPrdInfo selectedPackage, PrdChocOptItem itemOption);
        
        void onOptionTextChanged(PrdChocOptItem item, String text);
    }

    public interface KeywordChangeListener {
        /**
         * Called on mainHandler after the debounce, with the text as of the last change.
         */
        void onKeywordChanged(String keyword);
    }

    public interface ExcludeStateListener {
        /**
         * Called after the visible box's adapter has received the new state.
         */
        void onExcludeStateChanged(boolean isChecked);
    }

    /**
     * An inner class, so run can call this view's onKeywordChanged. Each task keeps its own
     * snapshot of the text.
     */
    class KeywordChangeTask implements Runnable {
        private final String keyword;

        /**
         * Creates a task that notifies listeners of keyword changes.
         */
        public KeywordChangeTask(String keyword) {
            this.keyword = keyword;
        }

        /**
         * Notifies listeners about the latest keyword.
         */
        @Override
        public void run() {
            onKeywordChanged(keyword);
        }
    }

    /**
     * Attached to the keyword toggle only by resetCheckedListener.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onSelectAllChanged(isChecked);
        }
    };

    /**
     * Debounces search input. For example, typing "a" and then "b" within 350 ms: the second
     * change removes the queued task for "a", and only "ab" is delivered, 350 ms after the last
     * keystroke. removeCallbacksAndMessages(null) clears everything queued on mainHandler.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mainHandler != null) {
                KeywordChangeTask task = new KeywordChangeTask(s != null ? s.toString() : "");
                // The delay is in milliseconds. A further change before it ends cancels this task
                // in onTextChanged.
                mainHandler.postDelayed(task, 350);
            }
        }
    };

    /**
     * Replaces any earlier listener. null turns selection events off.
     */
    public void setOnOptionSelectionListener(OptionSelectionListener listener) {
        this.optionSelectionListener = listener;
    }

    /**
     * Replaces any earlier listener. null leaves only the adapter update in onSelectAllChanged.
     */
    public void setExcludeStateChangeListener(ExcludeStateListener listener) {
        this.excludeStateListener = listener;
    }

    /**
     * Replaces any earlier listener. The icons still update when it is null.
     */
    public void setKeywordChangeListener(KeywordChangeListener listener) {
        this.keywordChangeListener = listener;
    }

    /**
     * Set listener for layout events such as hide requests.
     */
    public void setOptionLayoutEventListener(LayoutEventListener listener) {
        this.layoutEventListener = listener;
    }
}
