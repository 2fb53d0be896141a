/*
 * Holds the review list's filter header: a sort popup, a filter bottom sheet, a filter chip panel
 * and, outside Korean, a tranPrdasIncYn include toggle. User actions edit the ReviewQueryOptions
 * object taken from the bound ReviewQueryItem, then post a ReviewSortEvent (or a FilterResetEvent)
 * on the default EventBus so the list reloads. Binding happens in bindItem; bindData is empty. The
 * options stay null until bindItem runs, so an earlier tap either does nothing or posts a reset.
 */
package productreview;

import android.graphics.Point;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.ReviewQueryOptions;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.view.CheckedTextView;
import com.nex3z.flowlayout.FlowLayout;

import productreview.popup.ReviewFilterDialog;

import java.util.List;

import app.binding.OptionPanelBinding;

import app.bundle.ViewExtensionsKt;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.StringIds;

import app.review2.ProductReviewAdapter;

import app.productholder.BindingAnimHolder;

import checkgroup.CheckableGroup;

import reviewfilter.ReviewFilterPanel;

import review2.ReviewOptionPopUpEvent;
import reviewevent.ReviewSortEvent;

import com.renlavel.lottedutyfree.search.event.FilterResetEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 리뷰 리스트 아래 실제 필터 내용
 */
public class ReviewFilterViewHolder extends BindingAnimHolder implements ReviewFilterDialog.OnFilterListener {
    private OptionPanelBinding binding;
    /**
     * The same object as the bound item's queryOptions, so edits made here are seen by anyone
     * holding that item.
     */
    private ReviewQueryOptions queryOptions;
    /**
     * Created on the first unloaded bindItem; until then the middle area only toggles the content
     * layout.
     */
    private ReviewFilterDialog filterSheet;

    /**
     * sortChips, sortContainer and sortPanel are built together on the first showSortOptions call
     * and are null before it.
     */
    private CheckableGroup sortChips;
    private LinearLayout sortContainer;
    private View sortPanel;

    /**
     * Null in Korean, where initFilterViews is not called.
     */
    private ImageButton includeButton;
    private View includeArea;

    private ReviewFilterPanel reviewFilter;

    /**
     * 리스트 필터 토글 버튼 클릭
     */
    private void toggleFilterSheet(final OptionPanelBinding binding, final View view) {
        if (binding.footerItem.contentLayout.getVisibility() == View.VISIBLE) {
            binding.footerItem.contentLayout.setVisibility(View.GONE);
        } else {
            binding.footerItem.contentLayout.setVisibility(View.VISIBLE);
        }

        //필터 시트 표시
        if (filterSheet != null && !filterSheet.isAdded()) {
            filterSheet.setListener(this);
            // Requires the item view's context to be an AppCompatActivity; any other context makes
            // this cast throw.
            filterSheet.show(((AppCompatActivity) itemView.getContext()).getSupportFragmentManager(), "ReviewFilterBottomSheet");
        }
    }

    /**
     * tranPrdasIncYn 리뷰 포함 여부 토글
     */
    private void toggleIncludePrdas(View view) {
        // The selection flips first, so the new state decides "Y" or "N". Either way the whole
        // options object is posted as a new query. Before bindItem has assigned options the tap
        // does nothing.
        if (queryOptions == null) {
            return;
        }
        this.includeButton.setSelected(!this.includeButton.isSelected());
        if (this.includeButton.isSelected()) {
            queryOptions.tranPrdasIncYn = "Y";
            EventBus.getDefault().post(new ReviewSortEvent(queryOptions));
        } else {
            queryOptions.tranPrdasIncYn = "N";
            EventBus.getDefault().post(new ReviewSortEvent(queryOptions));
        }
    }

    /**
     * 팝업 정렬 선택
     */
    private void onSortSelected(CheckedTextView btn1, CheckedTextView btn2, CheckedTextView btn3, CheckedTextView btn4, CheckedTextView checked, int index) {
        if (queryOptions != null) {
            int selectedSort = 0;
            String selectedName = "";
            if (checked.getId() == ResourceIds.sortOptionSecond) {
                selectedSort = 1;
                selectedName = btn2.getText().toString();
            } else if (checked.getId() == ResourceIds.sortOptionThird) {
                selectedSort = 2;
                selectedName = btn3.getText().toString();
            } else if (checked.getId() == ResourceIds.sortOptionFourth) {
                selectedSort = 3;
                selectedName = btn4.getText().toString();
            } else {
                selectedSort = 0;
                selectedName = btn1.getText().toString();
            }
            queryOptions.setSort(selectedSort, selectedName);
            binding.valueText.setText(selectedName);
            EventBus.getDefault().post(new ReviewSortEvent(queryOptions));
        } else {
            EventBus.getDefault().post(new FilterResetEvent());
        }
        // Runs on both branches, so the toggle icon is set back to false after every choice.
        binding.toggleIcon.setAnimToggle(false);
    }

    /**
     * queryOptions is still null while the filter panel is built here; bindItem assigns it later,
     * and onFilterChanged rebinds the panel with real options.
     */
    public ReviewFilterViewHolder(final OptionPanelBinding binding, final PrdDetailDataManager dataManager) {
        super(binding);
        this.binding = binding;
        //정렬 팝업 토글
        binding.toggleIcon.setClickDelegateView(binding.topLayout);
        // The toggle's state, not the click itself, decides between opening the sort popup and
        // resetting.
        binding.toggleIcon.setListener(isCheck -> onFilterPanelToggle(isCheck));
        ViewExtensionsKt.applyHoverEffect(binding.topLayout, null, null);

        // The include toggle for translated reviews is hidden in Korean; then includeButton and
        // includeArea stay null.
        if (!LotteApplication.currentLanguage.isKorea()) {
            //리뷰 포함 여부 토글 필터
            initFilterViews();
        }

        //필터 플로우 레이아웃을 관리하는 필터 패널
        reviewFilter = new ReviewFilterPanel(dataManager, binding.footerItem.contentLayout, queryOptions, binding.flowLayout);

        //필터 시트 토글
        binding.middleLayout.setOnClickListener(view -> toggleFilterSheet(binding, view));
        ViewExtensionsKt.applyHoverEffect(binding.middleLayout, null, null);
    }

    /**
     * Checking shows the sort popup. Unchecking posts a FilterResetEvent and leaves hiding the
     * popup to its subscriber.
     */
    private void onFilterPanelToggle(boolean isChecked) {
        if (isChecked) {
            showSortOptions();
        } else {
            EventBus.getDefault().post(new FilterResetEvent());
        }
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent, final PrdDetailDataManager dataManager) {
        OptionPanelBinding binding =
                OptionPanelBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
        return new ReviewFilterViewHolder(binding, dataManager);
    }

    /**
     * The title shows only when the product has reviews and the filtered count is zero or less.
     * For example, total 5 with filtered 0 shows it, while total 0 or filtered 3 hides it.
     */
    private void updateFilterVisibility(boolean hasReviews, int filteredCount) {
        boolean visible = hasReviews && filteredCount <= 0;
        binding.titleText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds "<title> (<count>)" with only the title in bold; e.g. 1200 gives "999+" and 42 gives
     * "42".
     */
    private void bindFilterCount(int filterTotal) {
        //필터링중 리뷰 수 표기
        final int maxDigit = 999; //크기 초과 시 "999+" 표기
        String filterCount = filterTotal > maxDigit ? maxDigit + "+" : String.valueOf(filterTotal);

        String title = itemView.getContext().getString(StringIds.filterTitle);
        String fullText = title + " (" + filterCount + ")";

        Spannable spannable = new SpannableString(fullText);
        // fullText begins with the title, so startIndex is 0 and the bold span covers exactly the
        // title's characters.
        int startIndex = fullText.indexOf(title);
        int endIndex = startIndex + title.length();
        // 해당 범위 볼드로 스타일 적용
        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextView에 설정
        binding.labelText.setText(spannable);
    }

    /**
     * Only a ReviewQueryItem that asks for a bind or refresh is handled, and nothing is drawn
     * until the manager holds a review response with resPrdas. A hide_popup payload only turns the
     * toggle off. Any other bind creates the sheet on first load, gives it the current data,
     * refreshes visibility and sort text when a refresh is needed, and rewrites the filter count.
     * The early returns skip setLoaded.
     */
    public void bindItem(final PrdDetailDataManager dataManager, final PrdItem item, List<Object> payloads) {
        if (!(item instanceof ProductReviewAdapter.ReviewQueryItem)) {
            return;
        }
        ProductReviewAdapter.ReviewQueryItem reviewItem = (ProductReviewAdapter.ReviewQueryItem) item;
        if (!reviewItem.needBindOrRefresh()) {
            return;
        }

        // Assigned before the response checks, so the options are set even when the method returns
        // early below.
        queryOptions = reviewItem.queryOptions;
        ReviewResponse res = dataManager.getReview();
        if (res == null) {
            return;
        }
        if (res.resPrdas == null) {
            return;
        }

        final boolean needHidePopup = payloads.contains("hide_popup");
        if (needHidePopup) {
            Logger.d("LDF_INFO", "payloads: " + payloads, true);
            binding.toggleIcon.setAnimToggle(false);
        } else {
            final int totalCount = dataManager.getTotalReviewCount();
            final int filteredTotal = dataManager.getTotalFilterReviewCount();
            // On the first load for this item, the sheet is created at most once per holder and
            // the title visibility is set.
            if (!reviewItem.isLoaded()) {
                if (filterSheet == null) {
                    filterSheet = new ReviewFilterDialog();
                }
                updateFilterVisibility(totalCount > 0, filteredTotal);
            }

            if (filterSheet != null) {
                filterSheet.setData(dataManager, reviewItem.queryOptions);
            }

            if (reviewItem.isNeedRefresh()) {
                //필터링중 리뷰 뷰 상태 갱신
                final boolean hasReviews = totalCount > 0;
                updateFilterVisibility(hasReviews, dataManager.getTotalFilterReviewCount());
                refreshSortSelection();

                final boolean needShowOption2 = payloads.contains("show2ndOption");
                if (needShowOption2) {
                    Logger.d("LDF_INFO", "payloads: " + payloads, true);
                    // Skipped when no earlier unloaded bind has created filterSheet.
                    if (filterSheet != null) {
                        filterSheet.showOptionsSection();
                    }
                }
            }

            //필터링중 리뷰 갯수
            bindFilterCount(filteredTotal);
        }
        // After this, a later bind of the same item skips the first-load branch.
        reviewItem.setLoaded();
    }

    /**
     * 리뷰 포함 여부 토글 필터 초기화
     */
    public void initFilterViews() {
        includeButton = itemView.findViewById(ResourceIds.includeToggleButton);
        includeArea = itemView.findViewById(ResourceIds.includeToggleArea);
        includeArea.setVisibility(View.VISIBLE);
        includeButton.setSelected(true);
        includeArea.setOnClickListener(view -> toggleIncludePrdas(view));
    }

    /**
     * 현재 정렬값으로 선택 상태 표시
     */
    public void refreshSortSelection() {
        if (sortChips != null) {
            sortChips.setCheckedIndex(queryOptions != null ? queryOptions.getSortIndex() : 0);
            if (queryOptions != null && this.sortContainer != null && this.sortContainer.getChildCount() > queryOptions.getSortIndex()) {
                TextView tv = (TextView) this.sortContainer.getChildAt(queryOptions.getSortIndex());
                binding.valueText.setText(tv.getText());
            }
        }
    }

    /**
     * 팝업 표시
     */
    public void showSortOptions() {
        if (sortPanel == null) {
            sortPanel = LayoutInflater.from(itemView.getContext()).inflate(LayoutIds.sortOptionPopup, null, false);
            sortContainer = sortPanel.findViewById(ResourceIds.sortOptionContainer);

            final CheckedTextView btn1 = sortPanel.findViewById(ResourceIds.sortOptionFirst);
            final CheckedTextView btn2 = sortPanel.findViewById(ResourceIds.sortOptionSecond);
            final CheckedTextView btn3 = sortPanel.findViewById(ResourceIds.sortOptionThird);
            final CheckedTextView btn4 = sortPanel.findViewById(ResourceIds.sortOptionFourth);

            sortChips = new CheckableGroup(btn1, btn2, btn3, btn4);
            //기존 선택 상태 반영
            sortChips.setCheckedIndex(queryOptions != null ? queryOptions.getSortIndex() : 0);
            sortChips.setListener((checked, index) -> onSortSelected(btn1, btn2, btn3, btn4, checked, index));
        }

        int[] location = new int[2];
        binding.dividerView.getLocationInWindow(location);
        Point p = new Point(location[0], location[1]);

        EventBus.getDefault().post(new ReviewOptionPopUpEvent(sortPanel, p));
    }

    /**
     * Left empty; this holder binds through bindItem.
     */
    @Override
    public void bindData(final PrdDetailDataManager dataManager, final List<Object> payloads) {
    }

    /**
     * Called back by the filter sheet after a change. It shows the chip panel and rebinds it with
     * the new options and the flow layout found by id.
     */
    @Override
    public void onFilterChanged(ReviewQueryOptions options) {
        reviewFilter.show();
        reviewFilter.bind(binding.footerItem.contentLayout, options, (FlowLayout) itemView.findViewById(ResourceIds.filterFlowLayout));
    }
}
