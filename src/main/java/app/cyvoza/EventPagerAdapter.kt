/*
 * Supplies the two pages of a ViewPager: an offer list page built from an EventOffDownModel and a
 * notice page that loads a web URL. updateEventData stores the model, display number and type
 * code, hands the model to the shared OfferListAdapter and calls notifyDataSetChanged. Because
 * getItemPosition returns POSITION_NONE, both pages are then rebuilt by instantiateItem from those
 * new values. Button visibility, backgrounds, tab titles and the notice URL all come from these
 * stored fields, and setPrimaryItem leaves nested scrolling on only for the page being shown.
 */
package app.cyvoza

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.analytics2.AnalyticsEvent2
import app.binding.ListLayoutBinding
import app.binding.WebViewBinding
import app.bundle.setSingleClickListener
import app.res.R
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.EventOffDownModel
import com.renlavel.lottedutyfree.common.define.DefineUrl
import productview.CyvoZaCallback
import analytics2.AnalyticsTracker
import app.link.UrlEvent
import org.greenrobot.eventbus.EventBus

class EventPagerAdapter constructor(
    private val pager: ViewPager,
    private val eventPageVm: CyvoZaCallback
) : PagerAdapter() {

    /**
     * Holds the binding of the most recently built offer page; it is reassigned each time page 0
     * is instantiated.
     */
    private lateinit var binding : ListLayoutBinding
    private lateinit var noticeBinding : WebViewBinding
    private var offerModel : EventOffDownModel = EventOffDownModel() // 빈 모델을 생성하고 추후 받아오는 데이터를 넣음
    /**
     * Stays null until updateEventData runs, and getPageTitle treats null as no data and returns
     * an empty title.
     */
    private var eventDispNo : String? = null
    private var mainDispTypeCode : String? = null
    /**
     * Captured from the container in instantiateItem, so titles resolve to null until a page has
     * been built.
     */
    private var context : Context? = null
    /**
     * instantiateItem runs again for every rebuilt page, so this flag keeps the pager to a single
     * page-change listener.
     */
    private var pageChangeListenerAdded = false
    /**
     * One adapter instance is reused across rebuilds of page 0, and updateEventData feeds it new
     * data.
     */
    private val offerAdapter =
        OfferListAdapter(eventPageVm)

    override fun getCount(): Int { // page count return(1/2 탭 보이기 위해 2 return)
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? { // title 
        if(eventDispNo == null) return ""

        var title : String? = null
        if(position == 0) { // 첫번째 페이지
            // An empty eventDispNo, or a mainDispTypeCode of "p17" (the comparison ignores case),
            // selects text_option. A non-empty number with any other code selects str_option.
            // getNoteUrl uses the same test.
            title = if(eventDispNo!!.isEmpty() || "P17".equals(mainDispTypeCode, true)) {
                context?.run { getString(R.string.text_option) }
            } else {
                context?.run { getString(R.string.str_option) }
            }

        } else { // 두번째 페이지 (프로모션 주의 사항)
            title = context?.run { getString(R.string.str_announce) }
        }
        return title



    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean { // instantiateItem 에서 반환한 object 와 view 가 같은지 비교
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = container.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        context = container.context
        if(position == 0) {

            binding = ListLayoutBinding.inflate(LayoutInflater.from(container.context),container,false) // binding 으로 init
            layoutInflater.inflate(
                R.layout.item_event_off_down,
                container,
                false
            )

            binding.list.addItemDecoration(ItemSpacingDecoration(container.context))
            binding.list.adapter = offerAdapter

            // The all-download button shows only when there are at least two main offers; with
            // zero or one it is hidden.
            binding.totalDownload.visibility =
                if(offerModel.eventMainOfferList.size > 1) View.VISIBLE else View.GONE

            binding.brandShow.visibility =
                if(offerModel.brandButtonShow()) View.VISIBLE else View.GONE

            binding.productShow.visibility =
                if(offerModel.productShow()) View.VISIBLE else View.GONE

            binding.clickBtn.visibility =
                if(offerModel.brandProductButtonShow()) View.VISIBLE else View.GONE

            binding.totalDownload.setSingleClickListener {
                // Logged-in users submit the download-all data with the offer list through the
                // callback. Others are sent to the login page by posting a UrlEvent on the default
                // EventBus.
                if(LotteApplication.getInstance().isLoggedInFlag) {
                    eventPageVm.onCyvoZaSubmit(offerModel.offerDownloadAllData, offerModel.offerList)

                    AnalyticsTracker.trackEvent(
                        AnalyticsEvent2.SLIDE_POPUP_ALL_DOWNLOAD)
                } else {
                    val url = DefineUrl.getBaseUrl(binding.root.context,false,true) + "/member/login"
                    EventBus.getDefault().post(UrlEvent(url))
                }

            }

            // Chooses which visible row draws the bottom line. With the all-download button
            // hidden, any visible brand or product row gets line_bottom. With it shown and
            // clickBtn hidden, the all-download button gets line_bottom_download instead.
            if(binding.totalDownload.visibility == View.GONE) {
                if(binding.brandShow.visibility == View.VISIBLE) {
                    binding.brandShow.setBackgroundResource(R.drawable.line_bottom)
                }
                if(binding.productShow.visibility == View.VISIBLE) {
                    binding.productShow.setBackgroundResource(R.drawable.line_bottom)
                }
            } else {
                if(binding.clickBtn.visibility == View.GONE) {
                    binding.totalDownload.setBackgroundResource(R.drawable.line_bottom_download)
                }
            }

            binding.brandShow.setSingleClickListener {
                offerModel.onClickBrandShow(binding.root.context)
            }

            binding.productShow.setSingleClickListener {
                offerModel.onClickProductShow(binding.root.context)
            }

        } else {

            noticeBinding = WebViewBinding.inflate(LayoutInflater.from(container.context), container, false)
            // Setting a WebViewClient keeps link navigation inside this WebView rather than
            // handing it to another app.
            noticeBinding.webView.webViewClient = WebViewClient()

            noticeBinding.webView.loadUrl(getNoteUrl(noticeBinding.root))
        }

        if(!pageChangeListenerAdded) {
        pageChangeListenerAdded = true
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only arriving on the notice page at position 1 is tracked; returning to page 0
            // records nothing.
            override fun onPageSelected(position: Int) {
                when(position) {
                    1 ->   AnalyticsTracker.trackEvent(
                        AnalyticsEvent2.SLIDE_POPUP_CAUTION)

                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        }


        return if (position == 0) {
            container.addView(binding.root)
            binding.root // inflate 된 view 를 container 에 붙여넣고, return
        } else {
            container.addView(noticeBinding.root)
            noticeBinding.root
        }
    }

    private fun getNoteUrl(view :View): String {
        // Example: eventDispNo "" gives the note URL with evtConnSctCd=02 and no display number,
        // while eventDispNo "123" with code "P01" appends evtDispNo=123&evtConnSctCd=01.
        return if (eventDispNo?.isEmpty() == true || "P17".equals(mainDispTypeCode, true)) {
            // 프로모션 사항 , evtDispNo 없음 , evtConnSctCd=02
            DefineUrl.getBaseUrlLang(view.context) + "eventmain/webViewEventMainNoteCont?evtConnSctCd=02"
        } else {
            DefineUrl.getBaseUrlLang(view.context) + "eventmain/webViewEventMainNoteCont?evtDispNo=" + this.eventDispNo + "&evtConnSctCd=01"
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)

        (item as? ConstraintLayout)?.getChildAt(0).let {
            when(it) {
                is RecyclerView -> {

                }

                else -> {

                }
            }
        }

        // Each page root is expected to be a ConstraintLayout whose first child scrolls. Only the
        // current page's child keeps nested scrolling on, so nested scroll events come from the
        // visible page alone.
        container.children.forEach {
            if(it == item) {
                (it as? ConstraintLayout)?.getChildAt(0)?.let { view ->
                    view.isNestedScrollingEnabled = true
                }
            } else {
                (it as? ConstraintLayout)?.getChildAt(0)?.let { view ->
                    view.isNestedScrollingEnabled = false
                }
            }
        }

        container.requestLayout()
    }

    /**
     * Assumes the container is the ViewPager and the item is the root view returned by
     * instantiateItem.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        (container as ViewPager).removeView(item as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes notifyDataSetChanged destroy and re-instantiate both
        // pages, so they pick up the new model.
        return POSITION_NONE
    }

    fun updateEventData(data: EventOffDownModel, evtDispNo : String, evtMainDispTpCd: String) {
        // All fields are assigned before notifyDataSetChanged, because the pages rebuilt by that
        // call read them.
        offerModel = data
        eventDispNo = evtDispNo
        mainDispTypeCode = evtMainDispTpCd
        offerAdapter.setData(data)
        notifyDataSetChanged()
    }




}
