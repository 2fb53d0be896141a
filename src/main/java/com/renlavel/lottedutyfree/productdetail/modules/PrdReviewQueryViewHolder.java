/*
 * Renders the review list's query header: the counts, the latest and recommended sort buttons, an
 * all/media sort popup and two tabbed filter panels, reporting each change by posting a ProductRef
 * that wraps the shared ProductDetailParams on the EventBus. bindItem takes that params object and
 * the data holder from a ReviewAdapter.QueryItem, then refreshes the counts, the second tab and
 * the option lists. Panel one pairs a CheckBoxGroupController with a DefaultOptionCallback per
 * group to turn box indices into code strings; panel two drives two list views of product option
 * items. Panel edits reach queryOptions only when that panel's apply button is pressed, and
 * reopening a tab restores the widgets from queryOptions, dropping unapplied edits. queryOptions
 * must be set by bindItem before any listener that reads it runs.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.brand.view.CheckedTextView;
import com.renlavel.lottedutyfree.common.views.ToggleImageView;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataHolder;
import com.renlavel.lottedutyfree.productdetail.ProductDetailParams;
import com.renlavel.lottedutyfree.productdetail.adapter.ListItem;
import com.renlavel.lottedutyfree.productdetail.adapter.ReviewAdapter;
import com.renlavel.lottedutyfree.productdetail.data.review.ResPrdas;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.model.ChocOptSelection;
import com.renlavel.lottedutyfree.productdetail.model.ProductRef;
import com.renlavel.lottedutyfree.productdetail.model.ViewAnchorB;
import com.renlavel.lottedutyfree.productdetail.model.ViewStub;
import com.renlavel.lottedutyfree.productdetail.views.CustomListView;
import com.renlavel.lottedutyfree.productdetail.views.review.TabLayout;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.util.TextFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.view.OptionSingleChoiceItem;

public class PrdReviewQueryViewHolder extends PrdModuleViewHolder{

    /**
     * Set in bindItem; until then the sort popup and the counts fall back to zero.
     */
    private PrdDetailDataHolder detailController;
    /**
     * Last response taken by a bind without the hide_popup payload; it supplies the media count
     * shown in the header and the popup.
     */
    private ReviewResponse reviewResponse;

    /**
     * Inflates the header with attachToRoot false, so the RecyclerView adds the view itself.
     */
    public static RecyclerView.ViewHolder create(ViewGroup parent){
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_review_query_option, parent, false);
        return new PrdReviewQueryViewHolder(view);
    }

    @BindView(R.id.btn_recent) CheckedTextView btnRecently;
    @BindView(R.id.btn_recommand) CheckedTextView btnRecommand;
    @BindView(R.id.review_option_sort_type_1_view) ToggleImageView sortType1Toggler;
    @BindView(R.id.review_option_sort_type_1_arrow_area) View sortType1ToggleArea;
    @BindView(R.id.tv_option_cnt) TextView tvReviewCnt;
    @BindView(R.id.tv_option_name) TextView tvReviewOptionTypeTitle;
    @BindView(R.id.id_review_query_options_1) LinearLayout queryOption1Layout;
    @BindView(R.id.id_review_query_options_2) LinearLayout queryOption2Layout;
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.iv_no_regist) View noRegistView;
    @BindView(R.id.review_option_divider) View option1Divider;
    @BindView(R.id.list_top_line) View top_line;

    //**********************************************************************************************
    // STATE
    //**********************************************************************************************
    private ProductDetailParams queryOptions;

    //**********************************************************************************************
    // QUERY OPTIONS STATE
    //**********************************************************************************************
    private boolean option2Enabled = true;

    //**********************************************************************************************
    // CONSTRUCTOR
    //**********************************************************************************************
    public PrdReviewQueryViewHolder(View itemView){
        // Java runs the field initializers below (sortGroup, sortChangeListener, the option
        // callbacks and both option holders) right after this super call and before the next
        // statement, so the @BindView fields those initializers pass on must already hold views by
        // then.
        super(itemView);

        // Taps on either sort button reach sortChangeListener through OptionChoiceGroup, together
        // with the tapped button's id.
        sortGroup.setListener(sortChangeListener);

        tabLayout.setOnSelectListener(tabSelectListener);

        // Replaces the holder made by the field initializer with a new one over the same layout;
        // its controllers set new listeners on the same boxes, and those replace the earlier ones.
        option1Holder = new QueryOption1ViewHolder(queryOption1Layout);

        sortType1Toggler.setClickDelegateView(sortType1ToggleArea);
        sortType1Toggler.setListener(new ToggleImageView.OnToggleListener() {
            @Override
            public void onToggle(boolean newState) {
                // Opening the arrow builds the popup with the current counts, using 0 for either
                // count while detailController or the response is still unset; closing it posts a
                // ViewStub event instead.
                if(newState){
                    showSortPopup(
                            detailController != null ? detailController.getReviewAllCount() : 0,
                            reviewResponse != null && reviewResponse.resPrdas != null ? reviewResponse.resPrdas.atchTotCnt : 0
                    );
                }else{
                    EventBus.getDefault().post(new ViewStub());
                }
            }
        });

        // Shows the all-reviews title with a zero count until bindItem supplies real numbers.
        updateReviewCount(true, 0, 0);
    }

    /**
     * Radio-style group over the two sort buttons; OptionChoiceGroup keeps only the tapped one
     * checked.
     */
    private OptionChoiceGroup sortGroup = new OptionChoiceGroup(btnRecently, btnRecommand);

    private OptionCheckedListener sortChangeListener = new OptionCheckedListener(){
        @Override
        public void onChecked(CheckedTextView checkedView, int checkedId) {

            // The sort buttons post at once instead of waiting for an apply button. An id that
            // matches neither button still posts, with sortType unchanged.
            if(checkedId == btnRecommand.getId()){
                // 새로고침
                queryOptions.sortType = "04"; // 추천순
            }else
            if(checkedId == btnRecently.getId()){
                // 새로고침
                queryOptions.sortType = "01"; // 최신순
            }
            postQueryChanged();
        }
    };

    private void postQueryChanged(){
        // Every sort, filter and popup change funnels through here, each time wrapping the same
        // queryOptions object.
        EventBus.getDefault().post(new ProductRef(queryOptions));
    }

    private void updateNoRegistView(boolean isReviewEnabled, int reviewTotal){
        // Example: an all count of 12 with a filtered total of 0 shows the empty view, while an
        // all count of 0 hides it whatever the total, because bindItem passes reviewAllCount > 0
        // as the first argument.
        noRegistView.setVisibility(isReviewEnabled && reviewTotal <= 0 ? View.VISIBLE : View.GONE);
    }

    private void updateReviewCount(boolean isAll, int all_cnt, int media_cnt){
        // isAll picks both the title string and which count is shown: with (false, 120, 8) the
        // media title appears beside 8.
        if(isAll){
            tvReviewOptionTypeTitle.setText(R.string.prd_review_option_type_title_all);
            tvReviewCnt.setText(TextFormatter.formatDecimal(new BigDecimal(all_cnt)));
        }else{
            tvReviewOptionTypeTitle.setText(R.string.prd_review_option_type_title_media);
            tvReviewCnt.setText(TextFormatter.formatDecimal(new BigDecimal(media_cnt)));
        }
    }

    /**
     * Positions 0 and 1 are the two filter panels; any other position leaves both layouts
     * unchanged.
     */
    private TabLayout.OnSelectListener tabSelectListener = new TabLayout.OnSelectListener() {
        @Override
        public void onTabSelected(View anchor, int pos, boolean isOpened) {
            if(pos == 0){
                queryOption1Layout.setVisibility(isOpened ? View.VISIBLE : View.GONE);
                queryOption2Layout.setVisibility(View.GONE);
                // Restoring on every selection resets the boxes to the applied params, discarding
                // edits that were never applied.
                option1Holder.restoreSelections();
            }else
            if(pos == 1){
                queryOption1Layout.setVisibility(View.GONE);
                // Panel two appears only when option2Enabled is set and the tab is open, yet its
                // widgets are restored even when it stays hidden.
                queryOption2Layout.setVisibility(option2Enabled && isOpened ? View.VISIBLE : View.GONE);
                option2Holder.restoreSelection();
            }
        }
    };


    //**********************************************************************************************
    // SHOW/HIDE OPTION 2
    //**********************************************************************************************

    private void updateOption2Tab(String selectYn, String prdTpSctCd, int prdChocOptCnt){
        // All three tests must pass, and only the first ignores case: ("y", "01", 2) shows tab 1,
        // while ("Y", "01", 0) or ("Y", "1", 5) hides it.
        if(
                "Y".equalsIgnoreCase(selectYn) &&
                        "01".equals(prdTpSctCd) &&
                        prdChocOptCnt > 0
        ){
            // 2차옵션 표시
            tabLayout.showTab(1);
        }else{
            // 2차옵션 미표시
            tabLayout.hideTab(1);
        }
    }

    /**********************************************************************************************
     * Buy Option Callback
     **********************************************************************************************/

    private DefaultOptionCallback buyOption = new DefaultOptionCallback(){
        // Index 0, the order_y box, maps to "Y" and index 1 to "N"; null stands for the all box.
        private final String[] values = {"Y", "N"};
        private String selectedOption = null;

        @Override
        public void onSelected(boolean isAll, int pos) {

            // values[pos] is read only when isAll is false, because the all path passes pos -1.
            FileLogger.logDebug("BUY_OPTION_TAG", "isAll : "+isAll+" / index : "+pos+" / "+(isAll ? "" : values[pos]));

            // Single choice: a new index overwrites the old code instead of adding to it.
            selectedOption = isAll ? null : values[pos];
            option1Holder.enableApply();
        }

        @Override
        public int indexOfSelected() {
            // equalsIgnoreCase(null) is false, so a null selection returns -1, which
            // setSelectedIndex turns into checking the all box.
            for(int i=0; i<values.length; i++){
                if(values[i].equalsIgnoreCase(selectedOption)){
                    return i;
                }
            }
            return -1;
        }

        @Override
        public String getSelectedValue() {
            return selectedOption;
        }

        @Override
        public void setSelectedValue(String value) {
            selectedOption = value;
        }
    };

    //**********************************************************************************************
    // Gender Option Callback
    //**********************************************************************************************

    private DefaultOptionCallback genderOption = new DefaultOptionCallback(){
        // Codes paired by position with the genders list: the male box maps to "01" and the female
        // box to "02".
        private final String[] values = {"01", "02"};
        private String selectedOption = null;
        @Override
        public void onSelected(boolean isAll, int pos) {

            FileLogger.logDebug("GENDER_OPTION_TAG", "isAll : "+isAll+" / index : "+pos+" / "+(isAll ? "" : values[pos]));

            // With two boxes at most one item stays checked, because checking the second collapses
            // the group to all; unchecking the only checked box takes the all path. So no
            // onDeselected override is needed.
            selectedOption = isAll ? null : values[pos];
            option1Holder.enableApply();
        }

        @Override
        public int indexOfSelected() {
            for(int i=0; i<values.length; i++){
                if(values[i].equalsIgnoreCase(selectedOption)){
                    return i;
                }
            }
            return -1;
        }

        @Override
        public String getSelectedValue() {
            return selectedOption;
        }

        @Override
        public void setSelectedValue(String value) {
            selectedOption = value;
        }
    };

    //**********************************************************************************************
    // Age Option Callback
    //**********************************************************************************************

    private DefaultOptionCallback ageOption = new DefaultOptionCallback(){
        // Matched by position to the age boxes, so the box at index 2 maps to "02".
        private final String[] values = {"00", "01", "02", "03", "04"};
        // Multi-choice list of codes; an empty list means the all box.
        private ArrayList<String> selectedOption = new ArrayList<>();

        @Override
        public void onSelected(boolean isAll, int pos) {
            FileLogger.logDebug("AGE_OPTION_TAG", "isAll : "+isAll+" / index : "+pos+" / "+(isAll ? "" : values[pos]));
            // The all path empties the list, and a code already present is not added a second
            // time.
            if(isAll){
                selectedOption.clear();
            }else{
                if(!selectedOption.contains(values[pos])){
                    selectedOption.add(values[pos]);
                }
            }
            option1Holder.enableApply();
        }

        @Override
        public void onDeselected(int pos) {
            FileLogger.logDebug("AGE_OPTION_TAG", "onUnCheck : index : "+pos+" / "+(pos > -1 ? values[pos] : ""));
            // A negative index is ignored; remove takes the code string, so only that one value
            // leaves the list.
            if(pos > -1){
                selectedOption.remove(values[pos]);
            }
        }

        @Override
        public ArrayList<Integer> getSelectedIndices() {
            // Indices come out in values order, not in click order: a selection of ["03", "00"]
            // gives [0, 3].
            ArrayList<Integer> indices = new ArrayList<>();
            if(selectedOption.size() > 0){
                for(int i=0; i<values.length; i++){
                    for(String option : selectedOption){
                        if(values[i].equalsIgnoreCase(option)){
                           indices.add(i);
                        }
                    }
                }
            }
            return indices;
        }

        @Override
        public ArrayList<String> getSelectedValues() {
            // Returns the live list; the apply handler copies its contents with addAll, and
            // setSelectedValues clears it before refilling it from the params.
            return selectedOption;
        }

        @Override
        public void setSelectedValues(ArrayList<String> values) {
            selectedOption.clear();
            selectedOption.addAll(values);
        }
    };

    //**********************************************************************************************
    // Star Option Callback
    //**********************************************************************************************
    private DefaultOptionCallback starOption = new DefaultOptionCallback(){
        // Codes run opposite to box order: the rating_1 box at index 0 maps to "05" and the
        // rating_5 box at index 4 maps to "01".
        private final String[] values = {"05", "04", "03", "02", "01"};
        private ArrayList<String> selectedOption = new ArrayList<>();

        @Override
        public void onSelected(boolean isAll, int pos) {
            FileLogger.logDebug("STAR_OPTION_TAG", "isAll : "+isAll+" / index : "+pos+" / "+(isAll ? "" : values[pos]));
            if(isAll){
                selectedOption.clear();
            }else{
                if(!selectedOption.contains(values[pos])){
                    selectedOption.add(values[pos]);
                }
            }
            option1Holder.enableApply();
        }

        @Override
        public void onDeselected(int pos) {
            FileLogger.logDebug("STAR_OPTION_TAG", "onUnCheck : index : "+pos+" / "+(pos > -1 ? values[pos] : ""));
            if(pos > -1){
                selectedOption.remove(values[pos]);
            }
            // Unlike the age callback, a deselect here enables apply itself; the controller's
            // notifyUnchecked enables it as well.
            option1Holder.enableApply();
        }

        @Override
        public ArrayList<Integer> getSelectedIndices() {
            // Traced: a selection of ["01", "05"] returns [0, 4], so a restore checks the rating_1
            // and rating_5 boxes.
            ArrayList<Integer> indices = new ArrayList<>();
            if(selectedOption.size() > 0){
                for(int i=0; i<values.length; i++){
                    for(String option : selectedOption){
                        if(values[i].equalsIgnoreCase(option)){
                            indices.add(i);
                        }
                    }
                }
            }
            return indices;
        }

        @Override
        public ArrayList<String> getSelectedValues() {
            return selectedOption;
        }

        @Override
        public void setSelectedValues(ArrayList<String> values) {
            selectedOption.clear();
            selectedOption.addAll(values);
        }
    };

    //**********************************************************************************************
    // QUERY OPTION 1 HOLDER
    //**********************************************************************************************

    private QueryOption1ViewHolder option1Holder = new QueryOption1ViewHolder(queryOption1Layout);
    /**
     * Built once from panel two's layout; bindItem and the tab listener reach panel two only
     * through this field.
     */
    private QueryOption2ViewHolder option2Holder = new QueryOption2ViewHolder(queryOption2Layout);

    class QueryOption1ViewHolder{

        /**
         * Any change in panel one enables this button, and pressing apply disables it again once
         * the params are written.
         */
        public void enableApply(){
            btnApply.setEnabled(true);
        }

        @BindView(R.id.review_radio_gender_all) CheckBox genderAll;
        @BindView(R.id.review_radio_order_all) CheckBox buyAll;
        @BindView(R.id.review_radio_age_all) CheckBox ageAll;
        @BindView(R.id.review_radio_star_rating_all) CheckBox startAll;
        @BindView(R.id.btn_apply) View btnApply;
        @BindViews({R.id.review_radio_gender_male, R.id.review_radio_gender_female}) List<CheckBox> genders;
        @BindViews({R.id.review_radio_order_y, R.id.review_radio_order_n}) List<CheckBox> buyers;
        @BindViews({R.id.review_radio_age_10, R.id.review_radio_age_20, R.id.review_radio_age_30, R.id.review_radio_age_40, R.id.review_radio_age_50}) List<CheckBox> ages;
        @BindViews({R.id.review_radio_star_rating_1, R.id.review_radio_star_rating_2, R.id.review_radio_star_rating_3, R.id.review_radio_star_rating_4, R.id.review_radio_star_rating_5}) List<CheckBox> starts;

        /**
         * One controller for each option group, each pairing an all box with its item boxes.
         */
        CheckBoxGroupController buyGroup;
        CheckBoxGroupController genderGroup;
        CheckBoxGroupController ageGroup;
        CheckBoxGroupController starGroup;

        public QueryOption1ViewHolder(View rootView){
            // Binds against panel one's layout only, so btn_apply here is that panel's button, not
            // panel two's.
            ButterKnife.bind(this, rootView);

            // 구매여부
            buyGroup = new CheckBoxGroupController(buyAll, buyers);

            // 사용자 성별
            genderGroup = new CheckBoxGroupController(genderAll, genders);

            // 연령대
            ageGroup = new CheckBoxGroupController(ageAll, ages);

            // 별점
            starGroup = new CheckBoxGroupController(startAll, starts);

            // The callbacks are fields of the outer class, so every QueryOption1ViewHolder
            // instance shares the same selection state.
            buyGroup.setCallback(buyOption);
            genderGroup.setCallback(genderOption);
            ageGroup.setCallback(ageOption);
            starGroup.setCallback(starOption);

            btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies each callback's current choice into the shared params. The list
                    // fields are cleared and refilled rather than replaced, so the params keep
                    // their own list objects.
                    queryOptions.gender = genderOption.getSelectedValue();
                    queryOptions.buyYn = buyOption.getSelectedValue();
                    queryOptions.ages.clear();
                    queryOptions.ages.addAll(ageOption.getSelectedValues());
                    queryOptions.starRatings.clear();
                    queryOptions.starRatings.addAll(starOption.getSelectedValues());

                    // Posts the new query first, then disables apply and reselects the open tab
                    // through the TabLayout.
                    postQueryChanged();
                    btnApply.setEnabled(false);
                    tabLayout.reselectOpenedTab();
                }
            });
        }

        /**
         * For each group the value goes into the callback first, because indexOfSelected and
         * getSelectedIndices read that stored value. A null gender or buyYn therefore checks the
         * all box.
         */
        public void restoreSelections(){
            genderOption.setSelectedValue(queryOptions.gender);
            genderGroup.setSelectedIndex(genderOption.indexOfSelected());
            buyOption.setSelectedValue(queryOptions.buyYn);
            buyGroup.setSelectedIndex(buyOption.indexOfSelected());
            ageOption.setSelectedValues(queryOptions.ages);
            ageGroup.setSelectedIndices(ageOption.getSelectedIndices());
            starOption.setSelectedValues(queryOptions.starRatings);
            starGroup.setSelectedIndices(starOption.getSelectedIndices());

        }
    }

    /**
     * Events a CheckBoxGroupController sends: onSelected with isAll true and pos -1 for the all
     * box, or with an item index otherwise; onDeselected with an index unchecked while other items
     * stay checked; and onCleared when the all box is unchecked while no item is checked.
     */
    interface OptionCallback{
        void onSelected(boolean isAll, int pos);
        void onDeselected(int pos);
        void onCleared();
    }

    /**
     * Supplies no-op and empty defaults, so the single-value callbacks override only the value
     * methods and the multi-value ones only the list methods; -1, null and empty lists mean the
     * all choice.
     */
    abstract class DefaultOptionCallback implements OptionCallback {
        @Override public void onDeselected(int pos) {}
        @Override public void onCleared() {}
        public int indexOfSelected(){ return -1; }
        public ArrayList<Integer> getSelectedIndices(){ return new ArrayList<>();  }
        public String getSelectedValue(){ return null; }
        public ArrayList<String> getSelectedValues(){ return new ArrayList<>(); }
        public void setSelectedValue(String value){};
        public void setSelectedValues(ArrayList<String > values){}
    }

    /**
     * After each user tap it handles, either the all box is checked or some items are, and
     * checking every item collapses back to the all box. Changes it makes itself go through
     * checkQuietly and uncheckQuietly so they do not re-enter these listeners.
     */
    class CheckBoxGroupController {
        private CheckBox allBox;
        private List<CheckBox> itemBoxes;

        /**
         * Called right after an item is checked, so a two-box group collapses to all as soon as
         * its second box is checked.
         */
        private boolean allItemsChecked(){
            for(CheckBox box : itemBoxes){
                if(!box.isChecked()){
                    return false;
                }
            }
            return true;
        }

        private boolean hasAnyChecked(){
            for(CheckBox box : itemBoxes){
                if(box.isChecked()){
                    return true;
                }
            }
            return false;
        }

        private void checkQuietly(CheckBox box, CompoundButton.OnCheckedChangeListener listener){
            // Detaching the listener around setChecked keeps this change from firing
            // onCheckedChanged and recursing through the group logic; the given listener is
            // reattached afterwards.
            box.setOnCheckedChangeListener(null);
            box.setChecked(true);

            box.setOnCheckedChangeListener(listener);
        }

        private void uncheckQuietly(CheckBox box, CompoundButton.OnCheckedChangeListener listener){
            box.setOnCheckedChangeListener(null);
            box.setChecked(false);

            box.setOnCheckedChangeListener(listener);
        }

        private void uncheckAllItems(){
            // Each box gets a new listener for its own index; an item listener holds only its
            // index, so the new one behaves like the one it replaces.
            for(int i=0; i<itemBoxes.size(); i++){
                CheckBox box = itemBoxes.get(i);
                CompoundButton.OnCheckedChangeListener listener = createItemListener(i);
                uncheckQuietly(box, listener);
            }
        }

        private CompoundButton.OnCheckedChangeListener createAllListener(){
            return new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean newState) {
                    // pos -1 marks the all choice, and the items are cleared quietly, so no
                    // per-item callbacks follow.
                    if(newState){
                        // 전체 체크시
                        // 옵션 적용.
                        // 하위 옵션 해제
                        notifySelection(true, -1);
                        uncheckAllItems();
                    }else{
                        // 체크가 다른 아이템에 없으면
                        if(!hasAnyChecked()){
                            // Unchecking the all box while nothing else is checked is undone:
                            // onCleared is sent and the box is checked again quietly, so the group
                            // never rests empty after this tap.
                            notifyCleared();
                            checkQuietly(allBox, createAllListener());
                        }
                    }
                }
            };
        }

        private CompoundButton.OnCheckedChangeListener createItemListener(int pos){
            return new CompoundButton.OnCheckedChangeListener() {
                int index = pos;
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean newState) {
                   if(newState){
                       // 아이템이 체크됨
                       // 모든 아이템이 체크되어 있으면 선택해제후 전체 선택으로.
                       if(allItemsChecked()){
                           // Checking the last unchecked item turns the selection into all: in a
                           // two-box group with Y already checked, checking N clears both boxes,
                           // reports all and checks the all box.
                           uncheckAllItems();
                           notifySelection(true, -1);
                           checkQuietly(allBox, createAllListener());
                       }else{
                           // 옵션 설정 & 전체 해제.
                           notifySelection(false, index);
                           // Unchecked quietly, so the all box's own listener sends no extra
                           // event.
                           uncheckQuietly(allBox, createAllListener());
                       }

                   }else{
                       // 아이템 체크 해제.
                       // 다른 아이템이 체크되어있으면 그냥 콜백.
                        if(hasAnyChecked()){
                            // Other items stay checked, so only this index is reported as removed.
                            notifyUnchecked(index);
                        }else{
                            // 체크가 해제된 상태면, 전체를 선택하고 콜백.
                            uncheckAllItems();
                            notifySelection(true, -1);
                            checkQuietly(allBox, createAllListener());
                        }
                   }
                }
            };
        }

        OptionCallback callback;
        /**
         * The callback is optional; without one, the boxes still update but nothing is recorded.
         */
        protected void notifySelection(boolean isAll, int idx){
            if(callback != null){
                callback.onSelected(isAll, idx);
            }
        }

        protected void notifyUnchecked(int idx){
            if(callback != null){
                callback.onDeselected(idx);
            }
            // Enables panel one's apply button whatever the callback does; every controller is
            // created by QueryOption1ViewHolder, so this is always the right button.
            option1Holder.enableApply();
        }

        protected void notifyCleared(){
            if(callback != null){
                callback.onCleared();
            }
        }

        /**
         * Resets the whole group without firing listeners, then checks the all box for -1 or the
         * single item when idx is in range.
         */
        public void setSelectedIndex(int idx){
            // 전제 해제.
            uncheckQuietly(allBox, createAllListener());
            uncheckAllItems();

            if(idx == -1){
                checkQuietly(allBox, createAllListener());
            }else{
                if(itemBoxes.size() > 0 && idx > -1 && idx < itemBoxes.size()){
                    // 아이템 하나 체크
                    checkQuietly(itemBoxes.get(idx), createItemListener(idx));
                }
            }



        }

        /**
         * A null or empty list checks the all box; otherwise each in-range index gets its item
         * checked quietly, and indices outside 0 to size - 1 are skipped.
         */
        public void setSelectedIndices(ArrayList<Integer> indices){
            uncheckQuietly(allBox, createAllListener());
            uncheckAllItems();

            if(indices == null || indices.size() == 0){
                checkQuietly(allBox, createAllListener());
            } else {
                uncheckAllItems();

                for (Integer idx : indices) {
                    if(idx < 0 || idx >= itemBoxes.size()){
                        continue;
                    }
                    checkQuietly(itemBoxes.get(idx), createItemListener(idx));
                }
            }
        }

        public void setCallback(OptionCallback callback) {
            this.callback = callback;
        }

        public CheckBoxGroupController(CheckBox boxAll, List<CheckBox> boxes){
            allBox = boxAll;
            itemBoxes = boxes;
            // Listeners are installed here first; the quiet helpers later swap them for new ones
            // that behave the same.
            allBox.setOnCheckedChangeListener(createAllListener());

            for(int i=0; i<itemBoxes.size(); i++){
                CheckBox box = itemBoxes.get(i);
                box.setOnCheckedChangeListener(createItemListener(i));
            }

        }
    }

    //**********************************************************************************************
    // QUERY OPTION 2 HOLDER
    //**********************************************************************************************

    class QueryOption2ViewHolder
    {
        /**
         * Adapter over option items with the all item prepended at row 0 by its callers; getView
         * casts each row to OptionSingleChoiceItem, so the row layout's root must be that type.
         */
        class OptionItemAdapter extends BaseAdapter{
            private ArrayList<PrdChocOptItem> items;
            private LayoutInflater inflater;

            public OptionItemAdapter(ArrayList<PrdChocOptItem> items){
                this.items = items;
            }

            public PrdChocOptItem getItem(int pos){
                return items.get(pos);
            }

            /**
             * Matches by reference, not equals; null, or an item not in the list, maps to row 0,
             * the all row.
             */
            public int indexOfItem(PrdChocOptItem find){

                if(find == null){
                    return 0;
                }

                for(int i=0; i<items.size(); i++){
                    if(items.get(i) == find){
                        return i;
                    }
                }

                return 0;
            }

            public int getCount(){
                return items.size();
            }

            public long getItemId(int pos) {
                return pos;
            }

            public View getView(int pos, View convertView, ViewGroup parent) {
                // The inflater is taken from the first parent seen and then reused.
                if (inflater == null) {
                    inflater = LayoutInflater.from(parent.getContext());
                }

                View view = convertView;
                // A recycled row is reused as it is, and only its option name is reset.
                if(view == null){
                    view = inflater.inflate(R.layout.prd_review_option_radio_item, parent, false);
                }

                OptionSingleChoiceItem item = (OptionSingleChoiceItem) view;
                item.setOptionName(getItem(pos).prdChocOptNm);

                return view;
            }


        }

        @BindView(R.id.option_1st_title_container) FrameLayout option1TitleContainer;
        @BindView(R.id.option_1st_selection) TextView option1stSelection;
        @BindView(R.id.tv_option_1st_title) TextView tvOption1stTitle;
        @BindView(R.id.img_option1_arrow) ToggleImageView option1Toggle;
        @BindView(R.id.option_1st_list) CustomListView option1List;
        @BindView(R.id.option_2nd_title_container) FrameLayout option2TitleContainer;
        @BindView(R.id.option_2st_selection) TextView option2stSelection;
        @BindView(R.id.tv_option_2st_title) TextView tvOption2Title;
        @BindView(R.id.img_option2_arrow) ToggleImageView option2Toggle;
        @BindView(R.id.option_2st_list) CustomListView option2List;
        @BindView(R.id.btn_apply) View btnApply;

        View root;
        private OptionItemAdapter option1Adapter;
        private OptionItemAdapter option2Adapter;

        /**
         * Product choice option info read by bindOptions; a prdChocOptCnt above 1 shows the second
         * level.
         */
        private PrdChocOpt chocOpt;
        /**
         * Current picks that are not yet applied; apply copies them into queryOptions.
         */
        private PrdChocOptItem selectedOption1;
        private PrdChocOptItem selectedOption2;
        /**
         * Second-level items without the all row, kept so that apply can store them and a later
         * restore can rebuild the list.
         */
        private List<PrdChocOptItem> option2Items = null;
        private boolean hasOption2 = false;

        public QueryOption2ViewHolder(View rootView){
            root = rootView;
            ButterKnife.bind(this, rootView);
            // Apply writes both picks and the second-level item list into the params before
            // posting.
            btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnApply.setEnabled(false);
                    queryOptions.option1Item = selectedOption1;
                    queryOptions.option2Item = selectedOption2;
                    queryOptions.option2Items = option2Items;
                    postQueryChanged();
                    tabLayout.reselectOpenedTab();
                }
            });

            // The arrows only display state. Taps land on the title containers, which flip the
            // arrow and show the list when toggle returns true.
            option1Toggle.setOnClickListener(null);
            option1Toggle.setClickable(false);
            option1Toggle.setToggle(true);
            option1TitleContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean md = option1Toggle.toggle();
                    option1List.setVisibility(md ? View.VISIBLE : View.GONE);
                }
            });

            option2Toggle.setOnClickListener(null);
            option2Toggle.setClickable(false);
            option2TitleContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean md = option2Toggle.toggle();
                    option2List.setVisibility(md ? View.VISIBLE : View.GONE);
                }
            });

            // The second title stays disabled until showOption2 or a restored second pick enables
            // it.
            option2TitleContainer.setEnabled(false);

            // hasOption2 is still false at this point, so the second title starts hidden until
            // bindOptions decides.
            option2TitleContainer.setVisibility(hasOption2 ? View.VISIBLE : View.GONE);
            option2List.setVisibility(View.GONE);

        }

        private void hideOption2(){
            option2TitleContainer.setVisibility(View.GONE);
            option2List.setVisibility(View.GONE);
        }

        private void bindOption1List(){
            // bind option1 adapter
            List<PrdChocOptItem> items = detailController.getReviewHeader().prdOptInfoList1.prdChocOptList;
            // The shared all item from PrdDetailDataHolder heads the list, so adapter row i + 1
            // holds prdChocOptList item i.
            PrdChocOptItem first = PrdDetailDataHolder.allOptionItem;

            ArrayList<PrdChocOptItem> data = new ArrayList<>(items.size()+1);
            data.add(first);
            data.addAll(items);

            // Rebinding drops any first-level pick that was not applied.
            selectedOption1 = null;
            option1Adapter = new OptionItemAdapter(data);
            option1List.setAdapter(option1Adapter);
            option1List.setItemChecked(0, true); // 전체 선택
            option1List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int idxClicked, long l) {
                    // Any row tap closes the first list.
                    option1Toggle.toggle(); // 옵션상태 처리.
                    option1List.setVisibility(View.GONE);
                    PrdChocOptItem clicked = option1Adapter.getItem(idxClicked);
                    // Compared by reference. Because selectedOption1 starts null while row 0 holds
                    // the all item, the first tap on row 0 also counts as a change.
                    if(clicked != selectedOption1){
                        // 옵션 선택 변경됨
                        // 2차옵션을 닫는다.
                        option2List.setVisibility(View.GONE);
                        option2Toggle.setAnimToggle(false);
                        // 선택된 옵션 전달
                        selectedOption1 = clicked;
                        // A new first-level pick makes the second level stale: its pick and item
                        // list are cleared, and the data holder's option list value is reset to
                        // null.
                        selectedOption2 = null;
                        option2Items = null;
                        updateOption1Title(selectedOption1);
                        updateOption2Title(null);
                        detailController.setOptionListValue(null);
                        btnApply.setEnabled(true);

                        // Row 0 disables the second title; any other row posts a ChocOptSelection
                        // event carrying the chosen item.
                        if(idxClicked == 0){
                            // 전체선택 (2차 옵션 비활성화)
                            // 2차옵션 타이틀 비활성화
                            option2TitleContainer.setEnabled(false);
                        }else if(idxClicked >= 1){
                            // 1차 옵션 선택

                            EventBus.getDefault().post(new ChocOptSelection(selectedOption1));
                        }
                    }

                }
            });
        }

        // 1차옵션
        private void updateOption1Title(PrdChocOptItem item){
            // The placeholder takes prdOptGrpNm1 from the product's choice option, or an empty
            // string when the detail, product or option is missing.
            ProductDetail detail = detailController.getProductDetail();
            Prd prd = detail != null ? detail.prd : null;
            PrdChocOpt chocOpt = prd != null ? prd.prdChocOpt : null;

            Context context = root.getContext();
            if(item == null){
                tvOption1stTitle.setText(context.getString(R.string.option_selector_title, chocOpt != null ? chocOpt.prdOptGrpNm1 : ""));
            }else{
                tvOption1stTitle.setText(item.prdChocOptNm);// 선택된 문자열.
            }
        }

        // 2차옵션
        private void bindOption2List(List<PrdChocOptItem> items, PrdChocOptItem find){
            PrdChocOptItem first = PrdDetailDataHolder.allOptionItem;

            // Same layout as the first list: the all item at row 0, followed by the given items.
            ArrayList<PrdChocOptItem> data = new ArrayList<>(items.size()+1);
            data.add(first);
            data.addAll(items);

            // The list without the all row is kept, and this is what apply hands to
            // queryOptions.option2Items.
            option2Items = items;
            option2Adapter = new OptionItemAdapter(data);
            option2List.setAdapter(option2Adapter);
            // A null find, or an item not in the list, checks row 0.
            int selIdx = option2Adapter.indexOfItem(find);
            option2List.setItemChecked(selIdx, true);
            option2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    option2Toggle.toggle(); // 옵션상태 처리.
                    btnApply.setEnabled(true);
                    // The title shows the tapped row, including the all row's name; only
                    // afterwards is the pick for row 0 reset to null, so the params receive null
                    // for all.
                    selectedOption2 = option2Adapter.getItem(pos);
                    updateOption2Title(selectedOption2);

                    option2List.setVisibility(View.GONE);

                    if(pos == 0){
                        // 2차옵션 선택시 - '전체'를 선택하면 null.
                        selectedOption2 = null;
                    }
                }
            });
        }

        // 2차옵션
        private void updateOption2Title(PrdChocOptItem item){
            // Mirrors updateOption1Title for the second level, using prdOptGrpNm2 in the
            // placeholder.
            ProductDetail detail = detailController.getProductDetail();
            Prd prd = detail != null ? detail.prd : null;
            PrdChocOpt chocOpt = prd != null ? prd.prdChocOpt : null;

            Context context = root.getContext();
            if(item == null){
                tvOption2Title.setText(context.getString(R.string. option_selector_title, chocOpt != null ? chocOpt.prdOptGrpNm2 : ""));
            }else{
                tvOption2Title.setText(item.prdChocOptNm);// 선택된 문자열.
            }

        }

        private void showOption2Title(){
            option2TitleContainer.setVisibility(View.VISIBLE);
            option2List.setVisibility(View.GONE);
        }

        /**
         * Resets both titles and rebuilds the first list on every full bind, so an unapplied
         * first-level pick is lost each time.
         */
        public void bindOptions(){
            // show bind default state.
            updateOption1Title(null);
            updateOption2Title(null);

            //bind option list
            bindOption1List();
            ProductDetail detail = detailController.getProductDetail();
            Prd prd = detail != null ? detail.prd : null;

            /* 등록유무 판단 */
            ResPrdas reviewInfo = detailController.getReviewResponse().resPrdas;
            // Only a prdasExpYn of Y, in any case, counts as allowed. Otherwise the outer sort
            // arrow, sort buttons and divider become INVISIBLE, which keeps the space they take
            // up.
            boolean reviewAuth = reviewInfo != null && reviewInfo.prdasExpYn.equalsIgnoreCase("Y");

            if(reviewAuth == false) {
                // 등록안하면 INVISIBLE 처리
                sortType1ToggleArea.setClickable(false);
                sortType1Toggler.setVisibility(View.INVISIBLE);

                // 최신순 추천순 처리
                btnRecently.setVisibility(View.INVISIBLE);
                btnRecommand.setVisibility(View.INVISIBLE);
                option1Divider.setVisibility(View.INVISIBLE);
            }

            chocOpt = (prd != null ? prd.prdChocOpt : null);
            // A count of 2 shows the second title, while 1 or a missing option hides it.
            // bindItem's tab test instead uses the response's own count, above 0.
            if(chocOpt != null && chocOpt.prdChocOptCnt > 1) {
                // 2차옵션 있음
                hasOption2 = true;
                showOption2Title();
            }else{
                hasOption2 = false;
                hideOption2();
            }
        }

        /**
         * Opens the first list, closes the second and reloads the applied picks; everything after
         * the adapter check waits until bindOptions has created option1Adapter.
         */
        public void restoreSelection(){
            option1Toggle.setAnimToggle(true);
            option2Toggle.setAnimToggle(false);
            option1List.setVisibility(View.VISIBLE);
            option2List.setVisibility(View.GONE);
            if(option1Adapter != null){
                int idx = option1Adapter.indexOfItem(queryOptions.option1Item);
                option1List.setItemChecked(idx, true);
                selectedOption1 = queryOptions.option1Item;
                selectedOption2 = queryOptions.option2Item;
                updateOption1Title(queryOptions.option1Item);
                // The second list is rebuilt only when applied second-level items exist, and its
                // title is enabled only when a second pick was applied.
                if(queryOptions.option2Items != null){
                    bindOption2List(queryOptions.option2Items, queryOptions.option2Item);
                }
                updateOption2Title(queryOptions.option2Item);
                option2TitleContainer.setEnabled(queryOptions.option2Item != null);
                // Apply starts disabled because the widgets now match the params.
                btnApply.setEnabled(false);
            }
        }

        public void setInterceptListener(CustomListView.InterceptListener listener){
            option1List.setInterceptListener(listener);
            option2List.setInterceptListener(listener);
        }

        /**
         * Binds the data holder's current option list with row 0 checked, then opens the second
         * list and enables its title.
         */
        public void showOption2(){
            // 2차 옵션 표시
            bindOption2List(detailController.getOptionList(), null);
            option2Toggle.setAnimToggle(true);
            option2TitleContainer.setVisibility(View.VISIBLE);
            option2List.setVisibility(View.VISIBLE);
            option2TitleContainer.setEnabled(true);
        }
    }

    /**
     * No binding happens here; bindItem does all of it from the ListItem.
     */
    @Override
    public void bindData(PrdDetailDataHolder controller, List<Object> payloads) {
    }

    /**
     * Only an idle ReviewAdapter.QueryItem is bound; other items return at once. A hide_popup
     * payload only closes the sort arrow. Otherwise, if the item is not pending, the counts, empty
     * view, second tab and panel two options are rebuilt; if it is hidden, the counts and empty
     * view are refreshed, and a show2ndOption payload opens the second level. markPending runs at
     * the end of every bind that passes the response checks.
     */
    public void bindItem(PrdDetailDataHolder controller, ListItem item, List<Object> payloads) {
        if(item instanceof ReviewAdapter.QueryItem == false){
            return;
        }

        ReviewAdapter.QueryItem adapterItem = (ReviewAdapter.QueryItem) item;

        if(adapterItem.isIdle() == false){
            return;
        }

        // Stored before the null checks below, so the listeners have the params even when the
        // response is still missing.
        this.queryOptions = adapterItem.queryModel;
        this.detailController = controller;
        ReviewHeaderResponse reviewHeader = controller.getReviewHeader();
        ReviewResponse response = controller.getReviewResponse();

        if(response == null){
            return;
        }

        if(response.resPrdas == null){
            return;
        }

        if(payloads.contains("hide_popup")){
            sortType1Toggler.setAnimToggle(false);
        } else {
            this.reviewResponse = response;
            int reviewAllCount = controller.getReviewAllCount();
            int reviewTotal = controller.getReviewTotal();
            // Only N counts as all reviews; a null mediaOnlyYn shows the media title and count.
            boolean isAllReviews = "N".equalsIgnoreCase(queryOptions.mediaOnlyYn);

            if(adapterItem.isPending() == false) {
                updateNoRegistView(reviewAllCount > 0, reviewTotal);
                updateReviewCount(isAllReviews, reviewAllCount, reviewResponse.resPrdas != null ? reviewResponse.resPrdas.atchTotCnt : 0);
                // Tab 1 follows the response's option flag, the header's product type code and the
                // response's choice option count.
                updateOption2Tab(reviewResponse.prdOptYnChk, reviewHeader.prdTpSctCdChk, reviewResponse.prdChocOptCnt);
                option2Holder.bindOptions();
            }

            // show/hide option2
            if (adapterItem.isHidden()) {

                boolean isAll = "N".equalsIgnoreCase(queryOptions.mediaOnlyYn);
                updateReviewCount(isAll, reviewAllCount, reviewResponse.resPrdas != null ? reviewResponse.resPrdas.atchTotCnt : 0);
                updateNoRegistView(reviewAllCount > 0 ? true : false, controller.getReviewTotal());
                // show2ndOption takes effect only on this hidden path.
                if(payloads.contains("show2ndOption")){
                    option2Holder.showOption2();
                }
            }
        }

        // The top line is recolored only when the best list is not empty; nothing here sets the
        // color back.
        if(!controller.getBestAsList().isEmpty()) {
            top_line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        }
        
        adapterItem.markPending();
    }

    public void setInterceptListener(CustomListView.InterceptListener listener){
        // Passes the listener on to both lists of panel two.
        option2Holder.setInterceptListener(listener);
    }

    /**
     * Builds the all/media popup without a parent and posts it with the header's window position
     * in a ViewAnchorB event, leaving display to whoever receives that event.
     */
    public void showSortPopup(int all_cnt, int media_cnt){
        Context context = itemView.getContext();
        View sortOptionPopup = LayoutInflater.from(itemView.getContext()).inflate(R.layout.product_review_sort_option_selection_popup, null, false);
        CheckedTextView buttonAll = (CheckedTextView) sortOptionPopup.findViewById(R.id.sort_option_all);
        CheckedTextView buttonMedia = (CheckedTextView) sortOptionPopup.findViewById(R.id.sort_option_media);

        buttonAll.setText(context.getString(R.string.prd_review_option_type_title_all_count, TextFormatter.formatDecimal(new BigDecimal(all_cnt))));
        buttonMedia.setText(context.getString(R.string.prd_review_option_type_title_media_count, TextFormatter.formatDecimal(new BigDecimal(""+media_cnt))));

        OptionChoiceGroup optionGroup = new OptionChoiceGroup(buttonAll, buttonMedia);
        // Index 0 (all) is chosen when mediaOnlyYn is N, and index 1 (media) otherwise, including
        // when queryOptions is null. The listener is set only afterwards, so this first selection
        // reaches no OptionCheckedListener.
        optionGroup.selectIndex(queryOptions != null && "N".equalsIgnoreCase(queryOptions.mediaOnlyYn) ? 0 : 1);

        optionGroup.setListener(new OptionCheckedListener() {
            // Starts equal to the button selected above, so a tap on that button is treated as no
            // change.
            int selectedId = queryOptions == null || !"N".equalsIgnoreCase(queryOptions.mediaOnlyYn) ? R.id.sort_option_media : R.id.sort_option_all;
            @Override
            public void onChecked(CheckedTextView checkedView, int checkedId) {
                // A new choice sets mediaOnlyYn to N for all or Y for media, refreshes the header
                // count and posts the query. Tapping the current choice only closes the arrow and
                // posts a ViewStub event.
                if (selectedId != checkedId) {
                    selectedId = checkedId;
                    if(queryOptions != null) {
                        queryOptions.mediaOnlyYn = checkedId == R.id.sort_option_all ? "N" : "Y";
                        updateReviewCount("N".equalsIgnoreCase(queryOptions.mediaOnlyYn),
                                detailController != null ? detailController.getReviewAllCount() : 0,
                                reviewResponse != null && reviewResponse.resPrdas != null ? reviewResponse.resPrdas.atchTotCnt : 0);
                        postQueryChanged();
                    }
                    sortType1Toggler.setAnimToggle(false);
                } else{
                    sortType1Toggler.setAnimToggle(false);
                    EventBus.getDefault().post(new ViewStub());
                }
            }
        });

        int[] position = new int[2];
        // The window coordinates of the header's top-left corner become the popup anchor.
        itemView.getLocationInWindow(position);
        Point anchorLocation = new Point(position[0], position[1]);
        EventBus.getDefault().post(new ViewAnchorB(sortOptionPopup, anchorLocation));
    }

    /**
     * Makes a set of CheckedTextViews act like radio buttons: a click asks the button to check
     * itself, and each check change is reported and then leaves only the button with that id
     * checked. The buttons therefore need distinct ids.
     */
    class OptionChoiceGroup{
        ArrayList<CheckedTextView> buttons = new ArrayList<>();
        OptionCheckedListener listener;
        public OptionChoiceGroup(CheckedTextView...items){
            for(CheckedTextView button : items){
                buttons.add(button);

                button.setOnCheckedChangeListener(new CheckedTextView.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CheckedTextView view, boolean isChecked) {
                        if(listener != null){
                            // The listener is called on every change, checked or not, and before
                            // the other buttons are updated.
                            listener.onChecked(view, view.getId());
                        }
                        updateCheckedState(view, isChecked);
                    }
                });

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        button.updateChecked(true, true);
                    }
                });
            }
        }

        private void updateCheckedState(View view, boolean isChecked){
            for(CheckedTextView button : buttons){
                if(button.getId() == view.getId()) {
                    button.updateChecked(true, false);
                } else {
                    button.updateChecked(false, false);
                }
            }
        }

        public void selectIndex(int index){
            // An out-of-range index is ignored; otherwise exactly the button at that index ends up
            // checked.
            if(buttons != null && index >= 0 && index < buttons.size()){
                for(int i=0; i<buttons.size(); i++){
                    CheckedTextView button = buttons.get(i);
                    if(i == index){
                        button.setChecked(true);
                    }else{
                        button.setChecked(false);
                    }
                }
            }
        }

        public void setListener(OptionCheckedListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Receives the view whose check state changed, together with its id.
     */
    interface OptionCheckedListener{
        void onChecked(CheckedTextView checkedView, int checkedId);
    }
}
