/*
 * Shows new brand banners in an endlessly wrapping pager above a horizontal hashtag list and keeps
 * the two in step. Tapping a hashtag selects its category, rebuilds the pager at that index and
 * scrolls the list. Paging scrolls the list to the page index modulo bannerCount. bindBrandInfo
 * must run first, because it builds the pager and sets bannerCount.
 */
package app.home.newbrand

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.binding.PagerBinding2
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.bundle.scrollToPositionInParent
import app.common.base.SectionViewHolder
import com.antonyt.infiniteviewpager.InfinitePagerAdapter
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.main.home.data.HomeNewBrandPrd
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import home.newbrand.NewBrandCatAdapter
import home.newbrand.NewBrandPagerAdapter

class NewBrandBannerHolder(
  private val binding: PagerBinding2,
  private val baseActivity: BaseActivity,
  private val viewModel: PanViewModel2,

  ) : SectionViewHolder(binding) {

  private var pagerAdapter : NewBrandPagerAdapter?=null

  /**
   * Zero until bindBrandInfo sets it from the category count; any modulo by it before then throws
   * ArithmeticException.
   */
  private var bannerCount = 0
  private var itemWidth = 0
  /**
   * -1 marks that the pager has not been built; afterwards it holds the last page index wrapped
   * into the banner range.
   */
  private var currentPosition = -1

  /**
   * The pair's first value is both the category index and the pager page; its second value goes
   * only to selectNewBrandCategory.
   */
  private val hashtagAdapter = NewBrandCatAdapter {
    viewModel.selectNewBrandCategory(it.first.toInt(), it.second.toInt())
    setupPager(it.first.toInt())

    scheduleHashtagScroll(it.first.toInt())
  }

  init {
    itemWidth = DeviceUtils.getDisplayWidth(itemView.context)
    selectLargestBanner()

    binding.recyclerView.apply {
      adapter = hashtagAdapter
      addItemDecoration(HorizontalDecoration(dpToPxTruncated(5), dpToPxTruncated(15), dpToPxTruncated(15)))
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      this.attachSwipeGuardListener()
    }
  }

  /**
   * Must not run from init, because pageChangeListener is initialized after the init block.
   */
  private fun setupPager(newIndex: Int) {
    (viewModel.homeNewBrandPrd.value as HomeNewBrandPrd?)?.let {
      pagerAdapter = NewBrandPagerAdapter(baseActivity, it.newBrndPrdRsltList, viewModel)
      binding.pager.apply {
        adapter = InfinitePagerAdapter(pagerAdapter!!)
        addOnPageChangeListener(pageChangeListener)
        currentItem = newIndex
      }
    }
  }

  private val pageChangeListener = object : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
      // no action
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      // Example: with bannerCount 4, position 9 wraps to 1.
      currentPosition = (position % bannerCount)
    }

    override fun onPageSelected(newIndex: Int) {
      scheduleHashtagScroll(newIndex)

      pagerAdapter?.setCurrentPosition(newIndex)
      currentPosition = (newIndex % bannerCount)
    }
  }

  private fun scheduleHashtagScroll(pageIndex: Int) {
    binding.recyclerView?.apply {
      post {
        hashtagAdapter.selectPosition(pageIndex % bannerCount)
        // The last tag is scrolled to plainly: with bannerCount 5, page 14 gives 4, which is the
        // last tag. Other tags use scrollToPositionInParent with their own width.
        if (bannerCount > 1 && (pageIndex % bannerCount == bannerCount - 1)) {
          scrollToPosition(pageIndex % bannerCount)
        } else {
          val tagWidth = (binding.recyclerView.adapter as NewBrandCatAdapter).getItemWidthAt(pageIndex % bannerCount)
          binding.recyclerView.scrollToPositionInParent(pageIndex % bannerCount, parentWidth = itemWidth, childWidth = tagWidth)
        }
      }
    }
  }

  /**
   바로갈수 있는 탭에 전시된 것중 전시된 상품이 가장많은 탭으로 바로 이동되어야 한다.
   */
  private fun selectLargestBanner(){
    (viewModel.homeNewBrandPrd.value as HomeNewBrandPrd?)?.let {
      // maxByOrNull keeps the first of equal sizes and returns null for an empty list, so nothing
      // is selected.
      it.newBrndPrdTotalBannerList?.let { its ->
        val largestSizedBanner = its.maxByOrNull { banner -> banner.newBrndPrdList.size }
        if(largestSizedBanner !=null) viewModel.selectNewBrandBanner(largestSizedBanner) }
    }

  }

  fun bindBrandInfo(
    title: String,
    subTitle: String) {

    (viewModel.homeNewBrandPrd.value as HomeNewBrandPrd?)?.let { dataSet ->

      dataSet.catList?.takeIf { it.isNotEmpty() }?.also { catList ->
        if (dataSet.newBrndPrdTotalBannerList?.isEmpty() == true || dataSet.bannerListEmpty) {
          hide()
          return
        }

        show()
        if (currentPosition == -1) {
          currentPosition = 0
          setupPager(0)
        } else { scheduleHashtagScroll(currentPosition)}
        initViewTitleContainer(binding.header, title, subTitle)
        // The wrap treats each hashtag as one page, so the page count comes from the category
        // list.
        bannerCount = catList.size
        hashtagAdapter.apply { setItems(catList) }
      } ?: hide()
    } ?: hide()
  }
}
