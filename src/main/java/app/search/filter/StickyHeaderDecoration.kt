/*
 * Decoration that draws nothing itself. On every onDrawOver pass it looks at the adapter position
 * of the top child and works out how many sticky headers (0, 1 or 2) should show, according to the
 * mode in stickyInfo. It measures and lays out header views fetched through the callback so their
 * heights can be compared, and it caches the first ones it sees. Counts go out through
 * updateHeaderSize, which writes them into the shared stickyInfo and notifies the callback only
 * when the count changes. Once the top child reaches the first header in the two-row modes, the
 * layout manager must be a LinearLayoutManager because of the cast.
 */
package app.search.filter

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bundle.dpToPxTruncated
import app.search.filter.StickyHeaderInfo.StickyMode
import com.renlavel.lottedutyfree.common.util.Logger

/**
 * 處理粘性標題
 */
class StickyHeaderDecoration(
  private val stickyInfo: StickyHeaderInfo?,
  /* 透過 callback 通知外層 Sticky headerSize 的變動 */
  private val callback: SearchResultCallback?
) : RecyclerView.ItemDecoration() {

  /**
   * This is the last count reported. It starts at 0, so an initial count of 0 is never sent to the
   * callback.
   */
  private var stickyShowCount = 0

  private var firstStickyView: View? = null
  private var secondStickyView: View? = null
  /**
   * -1 means not captured yet. In interval mode it is set once, from the row just below the first
   * header.
   */
  private var stickyHeaderHeight = -1

  /**
   * Each decoration starts with no views and no height cached.
   */
  init {
    firstStickyView = null
    secondStickyView = null
    stickyHeaderHeight = -1
  }

  /**
   * @param headerSize 顯示中的 Header 數量
   */
  private fun updateHeaderSize(headerSize: Int) {
    Logger.log("callback headerSize = $headerSize stickyShowCnt = $stickyShowCount")
    // Repeated equal counts are dropped. For example, the sequence 1, 1, 2 produces two callbacks.
    if (stickyInfo != null && callback != null && stickyShowCount != headerSize) {
      // applyHeaderSize mutates this decoration's own stickyInfo and returns it, so the callback
      // receives that same instance.
      callback.onStickyInfoChanged(stickyInfo.applyHeaderSize(headerSize))
      stickyShowCount = headerSize
    }
  }

  override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDrawOver(c, parent, state)
    when (stickyInfo?.useCase) {
      StickyMode.TWO_ROW_INTERVAL -> drawTwoRowInterval(parent)
      StickyMode.TWO_ROW_CONSECUTIVE -> drawTwoRowConsecutive(parent, c)
      StickyMode.ONE_ROW_NORMAL -> drawOneRowNormal(parent)
      null -> {
      } // 不需要
    }
  }

  private fun drawTwoRowInterval(parent: RecyclerView){
    if (stickyInfo == null || callback == null) return
    val topChild = parent.getChildAt(0) ?: return
    val topChildPosition = parent.getChildAdapterPosition(topChild)
    if (topChildPosition == RecyclerView.NO_POSITION) return

    // This runs only while the first header row is the top child. It sizes both header views to
    // exact heights taken from on-screen rows, then caches them.
    if (topChildPosition == stickyInfo.firstStickyHeaderIndex) {
      val currentFirstStickyView =
        callback.findViewHolderForPosition(stickyInfo.firstStickyHeaderIndex)?.itemView ?: return
      measureAndLayout(parent, currentFirstStickyView, topChild.measuredHeight, 0)
      // getChildAt takes an index among the attached children, not an adapter position.
      val prevSiblingChild =
        parent.getChildAt(stickyInfo.secondStickyHeaderIndex - 1) ?: return
      val currentSecondStickyView =
        callback.findViewHolderForPosition(stickyInfo.secondStickyHeaderIndex)?.itemView ?: return
      measureAndLayout(parent, currentSecondStickyView, prevSiblingChild.measuredHeight, 0)

      // This is the row touching the first header's bottom edge. Its height becomes
      // stickyHeaderHeight, but only the first time.
      val secondChild =
        findChildAtY(parent, currentFirstStickyView.bottom) ?: return
      val secondChildPosition = parent.getChildAdapterPosition(secondChild)
      if (secondChildPosition == RecyclerView.NO_POSITION) return
      // Only the first capture is kept; later passes don't replace these.
      if (firstStickyView == null) firstStickyView = currentFirstStickyView
      if (secondStickyView == null) secondStickyView = currentSecondStickyView
      if (stickyHeaderHeight == -1) stickyHeaderHeight = secondChild.measuredHeight
    }

    if (topChildPosition >= stickyInfo.firstStickyHeaderIndex) {
      val llm = parent.layoutManager as LinearLayoutManager
      val firstVisiblePosition = llm.findFirstVisibleItemPosition()
      val firstView = llm.findViewByPosition(firstVisiblePosition)
      val secondView = llm.findViewByPosition(firstVisiblePosition + 1)

      try {
        // The branch depends on whether the row under the first header is no taller than that
        // header. For example, with a 120px header and a 100px row, the first branch is used.
        if (stickyHeaderHeight <= firstStickyView!!.measuredHeight) {
          // 第一個 FilterMul
          when {
            firstVisiblePosition < stickyInfo.firstStickyHeaderIndex ->
              updateHeaderSize(1)
            // The count stays at 1 while the first header is at the top and the row after it still
            // extends below the header's height.
            firstVisiblePosition == stickyInfo.firstStickyHeaderIndex && firstStickyView!!.measuredHeight < secondView!!.bottom ->
              updateHeaderSize(1)
            else ->
              updateHeaderSize(2)
          }
        } else {
          // 第二個 FilterMul
          when {
            firstVisiblePosition < stickyInfo.secondStickyHeaderIndex - 1 ->
              updateHeaderSize(1)
            // The count stays at 1 until the row before the second header has scrolled up past the
            // first header's height.
            firstVisiblePosition < stickyInfo.secondStickyHeaderIndex && firstView!!.bottom >= firstStickyView!!.measuredHeight ->
              updateHeaderSize(1)
            else ->
              updateHeaderSize(2)
          }
        }
      } catch (e: NullPointerException) {

        /** firstStickyView 尚未設定時，改用目前的 ViewHolder 計算 Header Size */
        val secondHolder = callback.findViewHolderForPosition(stickyInfo.firstStickyHeaderIndex)
        // If the header's holder can't be found, no count is reported on this pass.
        if (secondHolder != null) {
          val currentFirstStickyView = secondHolder.itemView
          when {
            firstVisiblePosition < stickyInfo.secondStickyHeaderIndex ->
              if (firstView!!.bottom >= currentFirstStickyView.measuredHeight + dpToPxTruncated(49)) updateHeaderSize(
                1)
              else updateHeaderSize(2)
            else ->
              updateHeaderSize(2)
          }
        }
      }
      // Returning here skips the pre-header calculation below, which only applies before the first
      // header is reached.
      return
    }


    // 頂部尚未到達 Header 時，依 Header 前方項目的總高度決定 headerSize
    val stickyViewHeight = getStickyHeaderTotalHeight(parent)
    // A total of 0 means no rows before the first header are on screen, so one header is shown;
    // otherwise none is.
    if (stickyViewHeight == 0) updateHeaderSize(1)
    else updateHeaderSize(0)
  }

  private fun drawTwoRowConsecutive(parent: RecyclerView, c: Canvas) {
    if (stickyInfo == null || callback == null) return
    val topChild = parent.getChildAt(0) ?: return
    val topChildPosition = parent.getChildAdapterPosition(topChild)
    if (topChildPosition == RecyclerView.NO_POSITION) return

    // Once the second header has scrolled past and both views are cached, the pass is skipped and
    // the last count stays.
    if (topChildPosition > stickyInfo.secondStickyHeaderIndex && firstStickyView != null && secondStickyView != null)
      return

    if (topChildPosition == stickyInfo.firstStickyHeaderIndex) {
      val currentFirstStickyView =
        callback.findViewHolderForPosition(stickyInfo.firstStickyHeaderIndex)?.itemView ?: return
      measureAndLayout(parent, currentFirstStickyView, topChild.measuredHeight, 0)
      val prevSiblingChild = parent.getChildAt(stickyInfo.secondStickyHeaderIndex - 1) ?: return
      val currentSecondStickyView =
        callback.findViewHolderForPosition(stickyInfo.secondStickyHeaderIndex)?.itemView ?: return
      measureAndLayout(parent, currentSecondStickyView, prevSiblingChild.measuredHeight, 0)

      if (firstStickyView == null) firstStickyView = currentFirstStickyView
      if (secondStickyView == null) secondStickyView = currentSecondStickyView
    }

    Logger.log("case2 topChildPosition = $topChildPosition")
    if (topChildPosition >= stickyInfo.firstStickyHeaderIndex) {
      val llm = parent.layoutManager as LinearLayoutManager
      val firstVisiblePosition = llm.findFirstVisibleItemPosition()

      try {
        when {
          // In consecutive mode both headers stick together, so the count goes straight to 2.
          firstVisiblePosition >= stickyInfo.firstStickyHeaderIndex -> {
            Logger.log("case2 callBack2")
            updateHeaderSize(2)
            return
          }
        }
      } catch (e: NullPointerException) {
        Logger.log(" 2= ${e.message}")
      }
    }


    // 頂部尚未到達 Header 時，依 Header 前方項目的總高度決定 headerSize
    val stickyViewHeight = getStickyHeaderTotalHeight(parent)
    // Unlike the other modes, no visible pre-header rows here means both headers are shown.
    if (stickyViewHeight == 0) updateHeaderSize(2)
    else updateHeaderSize(0)
  }

  private fun drawOneRowNormal(parent: RecyclerView) {
    if (stickyInfo == null || callback == null) return
    val topChild = parent.getChildAt(0) ?: return
    val topChildPosition = parent.getChildAdapterPosition(topChild)
    if (topChildPosition == RecyclerView.NO_POSITION) return

    if (topChildPosition == stickyInfo.firstStickyHeaderIndex) {
      val currentFirstStickyView =
        callback.findViewHolderForPosition(stickyInfo.firstStickyHeaderIndex)?.itemView ?: return
      measureAndLayout(parent, currentFirstStickyView, topChild.measuredHeight, 0)
      if (firstStickyView == null) firstStickyView = currentFirstStickyView
    }

    // In one-row mode, reaching or passing the header always means exactly one header.
    if (topChildPosition >= stickyInfo.firstStickyHeaderIndex) {
      try {
        updateHeaderSize(1)
        return
      } catch (e: NullPointerException) {
      }

    }


    // 頂部尚未到達 Header 時，依 Header 前方項目的總高度決定 headerSize
    val stickyViewHeight = getStickyHeaderTotalHeight(parent)
    if (stickyViewHeight == 0) updateHeaderSize(1)
    else updateHeaderSize(0)
  }

  /**
   * 測量和布局當前需要繪製的View
   *
   * @param parent   Recycler容器
   * @param view     需要繪製的View
   * @param reqWidth 子 View 高度的尺寸設定
   * @param topPos   頭部的上部位置
   */
  private fun measureAndLayout(parent: ViewGroup, view: View, reqWidth: Int, topPos: Int) {
    val widthSpec = ViewGroup.getChildMeasureSpec(
      View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
      parent.paddingLeft + parent.paddingRight,
      view.layoutParams.width
    )
    // reqWidth is used as the child's height layout value, so a positive height yields an exact
    // height spec.
    val heightSpec = ViewGroup.getChildMeasureSpec(
      View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.EXACTLY),
      parent.paddingTop + parent.paddingBottom,
      reqWidth
    )
    view.measure(widthSpec, heightSpec)
    // Callers always pass 0, so the bottom edge equals the measured height.
    view.layout(0, topPos, view.measuredWidth, view.measuredHeight)
  }

  /**
   * 找出在Y方向接觸這一個點的View
   *
   * @param parent RecyclerView
   * @param y      Y 座標
   * @return View或null
   */
  private fun findChildAtY(parent: RecyclerView, y: Int): View? {
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      // Top is inclusive and bottom exclusive, and the first match in child order wins.
      if (child.bottom > y && child.top <= y)
        return child
    }
    return null
  }

  /**
   * 得到第一個粘性標題之前所有項目的總高度
   *
   * @param parent
   * @return 總高度
   */
  private fun getStickyHeaderTotalHeight(parent: RecyclerView): Int {
    var stickyHeaderHeight = 0
    if (stickyInfo != null) {

      // Only on-screen children whose adapter position is before the first header are summed.
      for (i in 0 until parent.childCount) {
        val child = parent.getChildAt(i) ?: continue
        // NO_POSITION (-1) falls outside this range and is never summed.
        if (parent.getChildAdapterPosition(child) in 0 until stickyInfo.firstStickyHeaderIndex)
          stickyHeaderHeight += child.measuredHeight
      }
    }
    return stickyHeaderHeight
  }


  /**
   * The receiver is changed in place rather than copied, so every holder of this StickyHeaderInfo
   * sees the new count.
   */
  private fun StickyHeaderInfo.applyHeaderSize(newValue: Int): StickyHeaderInfo {
    currentHeaderIndex = newValue

    return this
  }
}
