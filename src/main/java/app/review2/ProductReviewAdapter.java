/*
 * Builds the review section of a product detail screen as one RecyclerView list. rebuildItems
 * reads the reviews, best reviews and pv list from the PrdDetailDataManager and fills headerItems
 * (summary or empty-review row, best carousel, pv list, filter tab) and reviewItems;
 * populateDisplayList joins them into displayItems, the list the adapter serves. Later calls such
 * as replaceReviews, appendReviews, trimReviews and removeLoadMore edit displayItems in place,
 * report exact ranges and find rows by the fixed singleton items, so setDataAndRebuild must run
 * first. Named payloads sent with notifyItemChanged let holders do partial binds.
 */
package app.review2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.RecycleAwareAdapter;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdLoadMoreItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.PrdReviewItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.ReviewQueryOptions;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAs;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ResPrdas;

import app.review.ReviewViewHolder;
import productreview.PrdAsViewHolder;
import productreview.ReviewMoreViewHolder;
import productreview.ReviewWriteViewHolder;
import productreview.ReviewSummaryViewHolder;
import productreview.ReviewFilterViewHolder;
import productreview.ReviewItemViewHolder;
import productreview.BestReviewViewHolder;
import productreview.BestReviewCarouselViewHolder;
import productreview.HiddenReviewViewHolder;
import productreview.PvListViewHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import app.productholder.BasePrdDetailHolder;
import app.productholder.BindingAnimHolder;
import app.productholder.PrdOptionViewHolder2;
import app.productholder.PrdEmptyViewHolder;

import app.binding.SimpleLabelBinding2;

public class ProductReviewAdapter extends RecycleAwareAdapter {
  /**
   * Shared empty payload list passed for full binds, so holders always get a non-null list.
   */
  public static final ArrayList emptyPayloads = new ArrayList<>();

  // view types
  public final int typeHeader = 1;
  public final int typeBestReview = 4;
  public final int typeBestReviewList = 5;
  public final int typeFilterTab = 6;
  public final int typeReviewWithPnm = 7;
  public final int typeReviewWithoutPnm = 8;
  public final int typeLoadMore = 9;
  public final int typeEmptyReview = 10;
  public final int typeExtraOption = 11;
  public final int typePvList = 12;

  /**
   * Flat list of rows actually shown, with each PrdItem's intValue used as its view type;
   * headerItems and reviewItems are what it is built from, and reviewItems also tracks which
   * displayed rows are reviews.
   */
  private List<PrdItem> displayItems = new ArrayList<>();
  private final ArrayList<PrdItem> headerItems = new ArrayList<>();
  private final ArrayList<PrdItem> reviewItems = new ArrayList<>();
  /**
   * Single instances reused across rebuilds; the positions of these rows are found with indexOf on
   * displayItems.
   */
  private final PrdItem bestItem = new PrdItem(typeBestReview);
  private final PrdItem bestReviewListItem = new PrdItem(typeBestReviewList);
  private final ReviewQueryItem queryItem = new ReviewQueryItem(typeFilterTab);
  private final PrdLoadMoreItem loadMoreItem = new PrdLoadMoreItem(typeLoadMore);
  private final PrdItem pvListItem = new PrdItem(typePvList);
  private PrdDetailDataManager dataManager;
  protected CompositeDisposable disposables;
  protected PublishSubject clickSubject;
  RecyclerView recyclerView;

  public class ReviewQueryItem extends PrdItem {
    /**
     * Holds the filter tab's query options; reset is overridden with an empty body, so a reset
     * call leaves them unchanged.
     */
    public ReviewQueryOptions queryOptions = new ReviewQueryOptions();

    public ReviewQueryItem(int type) {
      super(type);
    }

    @Override
    public void reset() {
    }
  }

  private void refreshLastReviewPosition() {
    findLastReviewIndex();
  }

  private void bindItem(BindingAnimHolder binder, int position, List payloads) {
    // Specific holder types are checked before the generic BasePrdDetailHolder bind: the carousel
    // gets the best review list, and review holders also get their own PrdItem.
    if (binder instanceof BasePrdDetailHolder) {
      PrdItem item = displayItems.get(position);
      if (binder instanceof BestReviewCarouselViewHolder) {
        ((BestReviewCarouselViewHolder) binder).bindBestReviews(dataManager.getBestReviewList(), dataManager, payloads);
      } else if (binder instanceof ReviewViewHolder) {
        ((ReviewViewHolder) binder).bindData(dataManager, item, payloads);
      } else
        ((BasePrdDetailHolder) binder).bindData(dataManager, payloads);
    } else if (binder instanceof ReviewFilterViewHolder) {
      ReviewFilterViewHolder filter2 = (ReviewFilterViewHolder) binder;
      filter2.bindItem(dataManager, displayItems.get(position),payloads);
      // Posted so getTop is read after layout; the filter tab's top offset is stored on whichever
      // data manager the adapter holds when the runnable runs.
      filter2.itemView.post(new Runnable() {
        @Override
        public void run() {
          dataManagerOf(ProductReviewAdapter.this).reviewFilterTabOffsetHeight = filter2.itemView.getTop();
        }
      });
    } else if (binder instanceof PrdOptionViewHolder2) {
      ((PrdOptionViewHolder2) binder).bindPosition(dataManager, displayItems.get(position), payloads);
    } else {
      binder.bindData(dataManager, payloads);
    }
  }

  private int findLastReviewIndex() {
    if (reviewItems.size() > 0) { // find last review
      PrdItem lastItem = reviewItems.get(reviewItems.size() - 1);
      // Returns -1 when there are no reviews, or when the last review is not in displayItems.
      return displayItems.indexOf(lastItem);
    } else
      return -1;
  }

  private void insertReviewsAfterFilter(List<PrdAs> items) {
    int filterPos = displayItems.indexOf(queryItem);
    // Without a filter tab, the reviews are neither shown nor added to reviewItems.
    if (filterPos != -1) {
      insertReviews(items, filterPos + 1);
    }
  }

  private void insertReviews(List<PrdAs> reviews, int startPosition) {
    ArrayList<PrdReviewItem> addItems = new ArrayList<>();
    if (dataManager.getResPrdas().isVisiblePNM()) {
      for (PrdAs rev : reviews) {
        // Only the first review ever added gets the flag: with reviewItems empty and three new
        // reviews the flags are true, false, false, and every later batch gets false.
        addItems.add(new PrdReviewItem(typeReviewWithPnm, rev, reviewItems.size() == 0 && addItems.size() == 0));
      }
    } else {
      for (PrdAs rev : reviews) {
        addItems.add(new PrdReviewItem(typeReviewWithoutPnm, rev, reviewItems.size() == 0 && addItems.size() == 0));
      }
    }
    // reviewItems grows at its end while rows go in at startPosition, so the callers pass the slot
    // just after the last review or just after the filter tab.
    if (addItems.size() > 0) {
      reviewItems.addAll(addItems);
      displayItems.addAll(startPosition, addItems);
      notifyItemRangeInserted(startPosition, addItems.size());
    }
  }

  public void appendReviews(List<PrdAs> reviews) {
    int lastPos = findLastReviewIndex();
    // With no reviews shown nothing is inserted, but the load-more row is still removed.
    if (lastPos != -1) {
      insertReviews(reviews, lastPos + 1);
    }
    removeLoadMore();
    refreshLastReviewPosition();
  }

  public void rebuildItems() {
    int oldCount = displayItems.size();
    displayItems.clear();
    // Reported before refilling, so RecyclerView first sees an empty list and then the insertion
    // from populateDisplayList.
    if (oldCount > 0) {
      notifyItemRangeRemoved(0, oldCount);
    }
    headerItems.clear();
    reviewItems.clear();
    ResPrdas prdas = dataManager.getResPrdas();
    boolean hasPnmItem = prdas != null && prdas.isVisiblePNM();
    ArrayList<PrdAs> bestList = dataManager.getBestReviewList();
    ArrayList<PrdAs> reviewList = dataManager.getReviewList();
    ArrayList<PrdAs> prdasPvList = dataManager.getPrdasPvList();
    int reviewCount = reviewList.size();
    int bestListCount = bestList.size();
    // no header if there is no review
    if (reviewCount == 0) {
      headerItems.add(new PrdItem(typeEmptyReview));
    } else {
      headerItems.add(new PrdItem(typeHeader));
    }
    // Example: five reviews, two best reviews, ten pv entries and PNM visible give the summary,
    // best carousel, pv list and filter tab rows, then five typeReviewWithPnm rows, nine in all;
    // with no reviews, the empty-review row replaces the summary and no filter tab is added.
    if (prdas != null && hasPnmItem && bestListCount > 0) {
      headerItems.add(bestReviewListItem);
    }
    // The pv list row needs at least nine entries and the PNM flag.
    if (prdasPvList.size() >= 9 && hasPnmItem) {
      headerItems.add(pvListItem);
    }
    if (reviewCount > 0) {
      headerItems.add(queryItem);
    }
    // add review
    if (hasPnmItem) {
      for (PrdAs rev : reviewList) {
        // Here the first-item flag comes from the review itself, not from its place in the batch
        // as in insertReviews.
        boolean isLastItem = rev != null && rev.isFirstItem();
        reviewItems.add(new PrdReviewItem(typeReviewWithPnm, rev, isLastItem));
      }
    } else {
      for (PrdAs rev : reviewList) {
        boolean isLastItem = rev != null && rev.isFirstItem();
        reviewItems.add(new PrdReviewItem(typeReviewWithoutPnm, rev, isLastItem));
      }
    }
    // displayItems is empty at this point, so this only marks the query item for refresh;
    // resetQueryItem then sends reset_query to the new filter row, if there is one.
    refreshFilterItem();
    populateDisplayList();
    resetQueryItem();
  }

  public void hidePopup() {
    int queryPos = displayItems.indexOf(queryItem);
    if (queryPos > -1) {
      // Marked for refresh and sent the hide_popup payload, so the filter holder can update just
      // that part.
      queryItem.needRefresh();
      notifyItemChanged(queryPos, "hide_popup");
    }
  }

  @Override
  public int getItemCount() {
    return displayItems.size();
  }

  @Override
  public int getItemViewType(int position) {
    return displayItems.get(position).intValue();
  }

  /**
   * Removes rows without notifying RecyclerView; header, empty-review and typeReviewWithoutPnm
   * rows stay.
   */
  public void removeStaticTypes() {
    removeItemsOfType(typePvList);
    removeItemsOfType(typeBestReview);
    removeItemsOfType(typeBestReviewList);
    removeItemsOfType(typeFilterTab);
    removeItemsOfType(typeReviewWithPnm);
    removeItemsOfType(typeLoadMore);
  }

  public int findPositionOfType(int type) {
    int itemCount = getItemCount();
    PrdItem item;
    for (int i = 0; i < itemCount; ++i) {
      item = displayItems.get(i);
      if (type == item.intValue()) {
        return i;
      }
    }
    return -1;
  }

  public void refreshFilterItem() {
    queryItem.needRefresh();
    int pos = displayItems.indexOf(queryItem);
    if (pos > -1) {
      notifyItemChanged(pos);
    }
  }

  public void removeItemsOfType(int type) {
    int itemCount = getItemCount();
    PrdItem item;
    List<PrdItem> removeItems = new ArrayList<>();
    // Matches are collected first and removed together, so the index loop never walks a list that
    // is shrinking.
    for (int i = 0; i < itemCount; ++i) {
      item = displayItems.get(i);
      if (type == item.intValue()) {
        removeItems.add(item);
      }
    }
    displayItems.removeAll(removeItems);
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    super.onAttachedToRecyclerView(recyclerView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Every holder made by onCreateViewHolder must be a BindingAnimHolder for this cast.
    bindItem((BindingAnimHolder) holder, position, emptyPayloads);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
    bindItem((BindingAnimHolder) holder, position, payloads);
  }

  public ProductReviewAdapter(PublishSubject clickSubject, CompositeDisposable disposables) {
    // Both are handed only to the holders of typeReviewWithPnm rows, in onCreateViewHolder.
    this.clickSubject = clickSubject;
    this.disposables = disposables;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
    RecyclerView.ViewHolder holder = null;
    switch (type) {
      case typeHeader:
        holder = ReviewSummaryViewHolder.Companion.create(viewGroup);
        break;
      case typeLoadMore:
        holder = ReviewMoreViewHolder.create(viewGroup);
        break;
      case typeBestReview:
        holder = BestReviewViewHolder.create(viewGroup);
        break;
      case typeReviewWithPnm:
        holder = ReviewItemViewHolder.create(viewGroup, clickSubject, disposables);
        break;
      case typeReviewWithoutPnm:
        holder = PrdAsViewHolder.create(viewGroup);
        break;
      case typeEmptyReview:
        holder = ReviewWriteViewHolder.create(viewGroup);
        break;
      case typeFilterTab:
        holder = ReviewFilterViewHolder.create(viewGroup, dataManager);
        break;
      case typeBestReviewList:
        holder = BestReviewCarouselViewHolder.create(viewGroup);
        break;
      case typeExtraOption:
        holder = HiddenReviewViewHolder.create(viewGroup);
        break;
      case typePvList:
        holder = PvListViewHolder.create(viewGroup);
        break;
      // Any unlisted type gets an empty label holder rather than null.
      default:
        SimpleLabelBinding2 itemBinding = SimpleLabelBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        holder = new PrdEmptyViewHolder(itemBinding);
        break;
    }
    return holder;
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    super.onViewAttachedToWindow(holder);
  }

  public void updateBestReview(PrdDetailDataManager dataManager) {
    // Swaps in the new data manager before asking the carousel row to rebind with the replaceBest
    // payload.
    this.dataManager = dataManager;
    int pos = displayItems.indexOf(bestReviewListItem);
    if (pos > -1) {
      notifyItemChanged(pos, "replaceBest");
    }
  }

  public void updatePvList() {
    int pos = displayItems.indexOf(pvListItem);
    if (pos > -1) {
      notifyItemChanged(pos, "replacePvList");
    }
  }

  public void removeLoadMore() {
    int loadPos = displayItems.indexOf(loadMoreItem);
    if (loadPos > -1) {
      displayItems.remove(loadMoreItem);
      notifyItemRemoved(loadPos);
    }
  }

  public void removeReviews() {
    int filterPos = displayItems.indexOf(queryItem);
    // Assumes the review rows sit right after the filter tab; the range is reported before
    // reviewItems is cleared, because its size gives the count.
    if (filterPos != -1) {
      filterPos += 1;
      displayItems.removeAll(reviewItems);
      notifyItemRangeRemoved(filterPos, reviewItems.size());
      reviewItems.clear();
    }
  }

  public void replaceReviews(List<PrdAs> reviews) {
    // Old reviews and the load-more row go first, so the new reviews land directly after the
    // filter tab.
    removeReviews();
    removeLoadMore();
    // insert into display list after filter item
    insertReviewsAfterFilter(reviews);
    refreshLastReviewPosition();
  }

  public void resetQueryItem() {
    int pos = ProductReviewAdapter.this.findPositionOfType(typeFilterTab);
    if (pos > -1) {
      notifyItemChanged(pos, "reset_query");
    }
  }

  public void setDataAndRebuild(PrdDetailDataManager dataManager) {
    // Must run before any bind or edit, since both read dataManager.
    this.dataManager = dataManager;
    rebuildItems();
  }

  public void populateDisplayList() {
    if (displayItems != null) {
      removeStaticTypes();
    }
    List<PrdItem> combinedItems = combineItems();
    // Headers, then reviews, go in at the top, ahead of any rows that removeStaticTypes left.
    displayItems.addAll(0, combinedItems);
    notifyItemRangeInserted(0, combinedItems.size());
  }

  public void showSecondOption() {
    queryItem.needRefresh();
    int pos = displayItems.indexOf(queryItem);
    if (pos > -1) {
      notifyItemChanged(pos, "show2ndOption");
    }
  }

  public ArrayList combineItems() {
    ArrayList combinedItems = new ArrayList(headerItems);
    combinedItems.addAll(reviewItems);
    return combinedItems;
  }

  public void trimReviews() {
    // Keeps the first ten reviews: with fifteen, reviews 10 to 14 are dropped, and five rows are
    // reported removed from the 11th review's position, which assumes they are contiguous.
    if (reviewItems.size() > 10) {
      PrdItem cutItem = reviewItems.get(10);
      int cutPos = displayItems.indexOf(cutItem);
      // If the 11th review is not displayed, nothing is trimmed.
      if (cutPos == -1)
        return;
      List<PrdItem> removeItems = new ArrayList<>(reviewItems.subList(10, reviewItems.size()));
      reviewItems.removeAll(removeItems);
      displayItems.removeAll(removeItems);
      notifyItemRangeRemoved(cutPos, removeItems.size());
    }
  }

  /**
   * Static accessor used by the posted runnable in bindItem to read the adapter's current data
   * manager.
   */
  static PrdDetailDataManager dataManagerOf(ProductReviewAdapter adapter){
    return adapter.dataManager;
  }

}
