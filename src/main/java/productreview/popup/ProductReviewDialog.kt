/*
 * Shows a list of PrdAs thumbnails in a dialog and loads more pages as the user scrolls near the
 * end of the list. The host must call setDetailDataManager before the view is created.
 * onViewCreated then builds a ReviewPopupViewModel seeded from that manager, subscribes to its
 * pageSubject, and sets up the RecyclerView. Scrolling raises the page number and calls loadPage.
 * Each page that comes back is appended to thumbnails, sent to the adapter and written back to the
 * data manager, and the loading flag is released. Subscriptions are held in disposables and
 * cleared when the view is destroyed.
 */
package productreview.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import com.renlavel.lottedutyfree.common.util.DensityUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAs
import app.binding.ThreePanelListBinding
import decoration.ThumbnailSpacingDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import app.res.ResourceIdsExtra
import app.review2.PrdAsListAdapter
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener

class ProductReviewDialog : DialogFragment() {
    private val disposables = CompositeDisposable()
    private lateinit var detailDataManager: PrdDetailDataManager
    private var binding: ThreePanelListBinding? = null
    /**
     * Passed to the adapter and, after the first loaded page, assigned as
     * detailDataManager.pnmList, so later pages grow this same list.
     */
    private val thumbnails = ArrayList<PrdAs>()
    private lateinit var viewModel: ReviewPopupViewModel

    companion object {

        fun create(): ProductReviewDialog {
            return ProductReviewDialog()
        }
    }

    private fun requireBinding(): ThreePanelListBinding {
        return binding!!
    }

    private fun initViewModel() {
        val viewModel = ReviewPopupViewModel(disposables)
        this.viewModel = viewModel
        viewModel.totalCount = detailDataManager.pvListCount
        // Requires the manager's pvListPage to be non-null.
        viewModel.currentPage = detailDataManager.pvListPage!!.toInt()
        viewModel.product = detailDataManager.prdDetail.prd
    }

    private fun setupViews() {
        val binding = requireBinding()
        val recyclerView = binding.listRecyclerView
        
        // Starts from whichever list is longer, with ties going to prdasPvList; for example, 20 pv
        // items against 30 pnm items picks pnmList.
        val prdAsList = if (detailDataManager.prdasPvList.size >= detailDataManager.pnmList.size)
            detailDataManager.prdasPvList
        else
            detailDataManager.pnmList
        
        thumbnails.addAll(prdAsList)
        val spacing2dp = DensityUtils.dpToPx(recyclerView.context, 2.0f)
        val spacing1dp = DensityUtils.dpToPx(recyclerView.context, 1.0f)
        recyclerView.addItemDecoration(ThumbnailSpacingDecoration(spacing2dp, spacing1dp))
        recyclerView.setAdapter(PrdAsListAdapter(thumbnails, detailDataManager))
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Load the next page once the list is scrolled close to its end
                    if (StringUtils.isNearListEnd(recyclerView, 30)) {
                        val viewModel = this@ProductReviewDialog.viewModel
                        // The loading flag blocks a second request while one is pending, and the
                        // count check stops paging once all reviews are shown; with totalCount 45
                        // and 40 items, the next page is requested.
                        if (!viewModel.loading && (recyclerView.adapter as PrdAsListAdapter).itemCount < viewModel.totalCount) {
                            viewModel.loading = true
                            viewModel.currentPage = viewModel.currentPage + 1
                            viewModel.loadPage()
                        }
                    }
                }
            }
        )
        binding.topPanel.setSingleClickListener { dismiss() }
        binding.topPanel.applyHoverEffect()
    }

    /**
     * Observed on the main thread because the success handler updates the adapter through the
     * binding.
     */
    private fun subscribePvList() {
        val disposable = viewModel.pageSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(
            Consumer {
                val size = it.getPvList().size
                if (size > 0) {
                    detailDataManager.setPvListResponse(it)
                    thumbnails.addAll(it.getPvList())
                    // Keeps the manager's list in step with what the dialog has loaded.
                    detailDataManager.pnmList = thumbnails
                    (requireBinding().listRecyclerView.adapter as PrdAsListAdapter).setReviews(thumbnails)
                } else {
                    // An empty page means nothing more was found, so the page number is stepped
                    // back to the last page that had data.
                    viewModel.currentPage = viewModel.currentPage - 1
                }
                viewModel.loading = false
            },
            Consumer {
                Logger.e(it?.toString())
                // Steps the page back and resets loading so a later scroll can request it again.
                viewModel.currentPage = viewModel.currentPage - 1
                viewModel.loading = false
            }
        )
        disposables.add(disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, ResourceIdsExtra.popupDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ThreePanelListBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // clear() disposes the page subscription so its handlers stop touching the binding, which
        // is nulled just below, while keeping the container reusable for a new view.
        disposables.clear()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before subscribing, and the subscription is in place before
        // scrolling can trigger loadPage.
        initViewModel()
        subscribePvList()
        setupViews()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ComponentDialog {
        // Uses the theme set in onCreate.
        val dialog = ComponentDialog(requireActivity(), getTheme())
        
        // Back presses dismiss the dialog rather than going to the activity.
        BackPressedHelper.addBackPressedCallback(this, dialog) {
            dismiss()
        }
        return dialog
    }

    /**
     * Must be called before the view is created, since the lateinit field is first read in
     * onViewCreated.
     */
    fun setDetailDataManager(dataManager: PrdDetailDataManager) {
        this.detailDataManager = dataManager
    }
}
