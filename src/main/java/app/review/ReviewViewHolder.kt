/*
 * Binds one product review (PrdAs) into the review row layout and handles the row's actions:
 * recommending, editing, deleting and switching between translated and original text. bind3 is the
 * entry point. It calls the bind helpers in a fixed order, and some of them read view visibility
 * that an earlier helper set. The data manager and product must be set first, by the card
 * constructor or by bindData, because the URL builders, bindOption, bindImages and the network
 * calls read them. Network calls run through DataFetcher, and results, messages and navigation go
 * out as events on the default EventBus.
 */
package app.review

import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.productholder.BasePrdDetailHolder
import com.willy.ratingbar.BaseRatingBar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.PrdReviewItem
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setLeadingImageText
import app.bundle.setMargins
import app.link.AdultCheckParams
import app.link.UrlEvent
import app.model.LabeledValue
import app.binding.ScrollFormBinding2
import app.res.ColorRes
import app.res.DrawableRes2
import app.res.ResourceIds2
import app.res.ResourceIds3
import app.res.ResourceIdsExtra
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt
import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.data.network.core.Http
import com.renlavel.lottedutyfree.common.ActivityResults
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAs
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewImg
import app.review2.AnsInfoAdapter
import app.review2.ReviewImageVideoAdapter
import review2.ReviewDeletedEvent
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import java.util.ArrayList

/**
 * The subject and disposables are stored into the base holder's fields by the init block. The
 * one-argument constructor passes null for both.
 */
open class ReviewViewHolder(
    itemBinding: ViewBinding,
    subject: PublishSubject<Any>?,
    disposables: CompositeDisposable?,
) : BasePrdDetailHolder(itemBinding) {

    /**
     * The review rows of the product review list (PrdAsViewHolder, ReviewItemViewHolder) build
     * their row from the review row layout (ScrollFormBinding2) and bind through bindData.
     */
    constructor(itemBinding: ViewBinding) : this(itemBinding, null, null)

    /**
     * The card of the looping review list (LoopingPrdAsAdapter), bound through bind3.
     */
    constructor(parent: ViewGroup, dataManager: PrdDetailDataManager) : this(
        ScrollFormBinding2.bind(
            LayoutInflater.from(parent.context).inflate(ResourceIds2.reviewListItem, parent, false),
        ),
    ) {
        // The card is bound through bind3 alone, without bindData, so its data manager and product
        // must be set here before any bind reads them.
        this.dataManager = dataManager
        product = dataManager.prdDetail.prd
    }

    /**
     * Binds the root view again as the review row layout, whatever ViewBinding type the
     * constructor received. Every constructor's view must therefore carry the views that
     * ScrollFormBinding2 looks up.
     */
    private val binding = ScrollFormBinding2.bind(itemView)

    /**
     * Set by the card constructor, or by bindData for the list rows.
     */
    protected lateinit var dataManager: PrdDetailDataManager

    /** The review bindLike last drew, so a late answer leaves a row recycled for another alone. */
    private var boundReview: PrdAs? = null

    /** The divider above the row; the list's first review hides it. */
    @JvmField
    protected val topDivider: View = binding.divider

    /**
     * This is the same widget that bindRating writes each review's rate into.
     */
    @JvmField
    protected val ratingBar: BaseRatingBar = binding.ratingBar

    /**
     * Runs after the binding, topDivider and ratingBar initializers above it, because Kotlin runs
     * initializers and init blocks in declaration order.
     */
    init {
        this.subject = subject
        this.disposables = disposables
    }
    private val recommendText =
        "예시몰을 추천합니다.\n"

    /**
     * The product of the data manager the row was last given; every row builds its URLs from it.
     */
    @JvmField
    protected var product = Prd()
    /**
     * Holds the adapter that bindImages last created. It is replaced on each bind that has images
     * and left as it was when the review has none.
     */
    private var reviewImageAdapter: ReviewImageVideoAdapter? = null

    /**
     * Recomputed on each read from the current product. It is the product detail URL with
     * from=prd_detail appended, and bindLike uses it as the login return URL.
     */
    private val fromUrl: String
        get() = UrlUtils.withQueryParam(productKey, "from", "prd_detail")
    /**
     * Product detail URL built from the current product's prdNo and prdOptNo, with false as the
     * third AdultCheckParams argument.
     */
    private val productKey: String
        get() {
            return DefineUrl.getProductDetailUrl(
                AdultCheckParams(
                    product.prdNo,
                    product.prdOptNo,
                    false,
                ),
            )
        }

    /**
     * Builds the review edit URL. The twelve %s placeholders are filled in argument order, so a
     * parameter cannot be added or moved without also changing the list below. String.format
     * writes a null argument as "null". The option group names are URL-encoded, and nothing opens
     * before the review header is loaded.
     */
    private fun openReviewEdit(it: PrdAs) {
        val reviewRes = dataManager.reviewHeaderResponse ?: return
        val url = DefineUrl.getBaseUrlNoLang(itemView.context, true)
        // The URL is not opened here. It is posted as a UrlEvent, and whichever EventBus
        // subscriber handles UrlEvent performs the navigation.
        val utlEvent = UrlEvent(
            url +
                String.format(
                    "product/prdasRegNew?" +
                        "prdNo=%s&prdOptNo=%s&erpPrdNo=%s&prdTpSctCd=%s&" +
                        "prdasNo=%s&sortSeqTp=01&prdOptGrpCd=&prdOptItemCd=&addInptVal=&" +
                        "pagingInfo.curPageNo=&pagingInfo.cntPerPage=&prdasRegCnt=&prdDlvFinCnt=&" +
                        "ordYn=%s&prdSimpleInfo.prdOptNo=%s&" +
                        "prdChocOptCnt=%s&dvcCd=%s&prdOptYnChk=%s&sortSeqSct=01&" +
                        "regPrdOptGrpNm1=%s&regPrdOptGrpNm2=%s",

                    product.prdNo,
                    product.prdOptNo,
                    product.erpPrdNo,
                    product.prdTpSctCd,
                    it.prdasRegNo,
                    it.ordYn,

                    it.prdSimpleInfo.prdOptNo,
                    product.prdChocOpt.prdChocOptCnt,
                    reviewRes.dvcCd,
                    reviewRes.prdOptYnChk,
                    Uri.encode(product.prdChocOpt.prdOptGrpNm1),
                    Uri.encode(product.prdChocOpt.prdOptGrpNm2),
                ),
        )
        EventBus.getDefault().post(utlEvent)
    }

    /**
     * Delete flow: the delete button calls confirmDelete, which shows the dialog. Its positive
     * button calls onDeleteConfirmed, which calls deleteReview, so no request is sent until the
     * user confirms.
     */
    private fun confirmDelete(it: PrdAs) {
        showDeleteDialog(it)
    }

    private fun onDeleteConfirmed(it: PrdAs) {
        deleteReview(it)
    }

    /**
     * Sends delPrdAs with the review's registration number. The fetcher is handed to
     * dataManager.cancelOnDestroy before request() starts it. The row does not change its own
     * views; listeners of ReviewDeletedEvent react to the deletion.
     */
    private fun deleteReview(it: PrdAs) {
        val retrofit = Http.getRetrofit()
        val api = retrofit.create(LDFService::class.java)
        val call = api.delPrdAs(it.prdasRegNo)
        DataFetcher(
            call,
            object : DefaultCallback<ProcRslt>() {
                override fun onResponse(result: ProcRslt) {
                    handleResponse(result as ProcRslt)
                }

                private fun handleResponse(result: ProcRslt) {
                    // On success, ReviewDeletedEvent(true) is posted before the success message.
                    // On failure, the server's failCausDesc is shown, or the default error text
                    // when that is null.
                    val message = if (result.isSuccess) {
                        EventBus.getDefault().post(ReviewDeletedEvent(true))
                        itemView.context.getString(ResourceIds3.reviewDeleteSuccess)
                    } else {
                        result.failCausDesc ?: itemView.context.getString(
                            ResourceIds3.defaultErrorMessage,
                        )
                    }

                    EventBus.getDefault().post(LabeledValue(message))
                }

                // A transport or HTTP error shows one fixed delete-error message, whatever the
                // throwable or response holds.
                override fun onError(
                    call: Call<ProcRslt>,
                    response: Response<ProcRslt>?,
                    t: Throwable,
                ) {
                    val isDebug = ActivityResults.isDebugMode

                    val message = itemView.context.getString(ResourceIds3.reviewDeleteError)
                    EventBus.getDefault().post(LabeledValue(message))
                }
            },
            itemView.context,
        ).also { dataManager.cancelOnDestroy(it) }.request()
    }

    /**
     * Recommends using the product number from the review's own prdSimpleInfo, not the row's
     * product, together with the review's registration number. Like deleteReview, the fetcher is
     * tied to dataManager.cancelOnDestroy.
     */
    private fun recommendReview(it: PrdAs) {
        val retrofit = Http.getRetrofit()
        val api = retrofit.create(LDFService::class.java)
        val call = api.setPrdAsRecomm(it.prdSimpleInfo.prdNo, it.prdasRegNo)
        DataFetcher(
            call,
            object : DefaultCallback<ProcRslt>() {
                override fun onResponse(result: ProcRslt) {
                    handleResponse(result as ProcRslt)
                }

                private fun handleResponse(result: ProcRslt) {
                    if (result.isSuccess) {
                        // The count is kept as a string, so it is parsed, incremented and written
                        // back. For example, "12" becomes 13 and is stored as "13".
                        val recommCnt = it.recommCnt.toInt() + 1
                        it.recommCnt = "" + recommCnt
                        LotteApplication.getInstance().trackEvent(
                            "MO_" + "상품상세",
                            "리뷰 추천",
                            "리뷰 추천",
                        )
                        it.prdasRecommYn = "Y"
                        // Identity check: while the call was in flight, the row may have been
                        // rebound to another review. In that case only the model object changes,
                        // and the next bind of that review draws the new count and state.
                        if (boundReview === it) {
                            binding.titleText.text = it.recommCnt
                            updateLikeState(true)
                        }
                    }
                }

                override fun onError(
                    call: Call<ProcRslt>,
                    response: Response<ProcRslt>?,
                    t: Throwable,
                ) {
                    val isDebug = ActivityResults.isDebugMode

                    val message = itemView.context.getString(ResourceIds3.reviewRecommendError)
                    EventBus.getDefault().post(LabeledValue(message))
                }
            },
            itemView.context,
        ).also { dataManager.cancelOnDestroy(it) }.request()
    }

    /**
     * Shows the answers in a wrapping flexbox row, creating a new layout manager and
     * AnsInfoAdapter on each bind. A null list and an empty list are handled alike: both hide the
     * list.
     */
    protected fun bindAnswers(reviewItem: PrdAs) {
        val answers = reviewItem.prdasAnsInfoList
        if (answers != null && answers.size > 0) {
            val listView = binding.firstList
            val activity = itemView.context

            val layoutManager = FlexboxLayoutManager(activity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }

            binding.firstList.layoutManager = layoutManager
            listView.adapter = AnsInfoAdapter(answers)
            listView.visibility = View.VISIBLE
            binding.dividerTop.visibility = View.VISIBLE
            // With answers shown, the media layout loses its top margin. Without them, it gets 15
            // dp, so the gap does not depend on a layout a recycled row kept from its previous
            // review.
            binding.mediaLayout.setMargins(0, 0, 0, 0)
            return
        }

        binding.dividerTop.visibility = View.GONE
        binding.firstList.visibility = View.GONE
        binding.mediaLayout.setMargins(0, dpToPxTruncated(15), 0, 0)
    }

    /**
     * The edit and delete bar (linearTop) shows only when the user is logged in, the review is the
     * user's own and isDispYn is true. Click listeners are set only in that case; in every other
     * case the bar is just hidden.
     */
    protected fun bindEditButtons(
        it: PrdAs,
        isMine: Boolean,
    ) {
        if (!LotteApplication.getInstance().isLoggedInFlag()) {
            binding.linearTop.visibility = View.GONE
        } else {
            if (isMine) {
                if (it.isDispYn) {
                    binding.detailLayout.setOnClickListener { _ -> openReviewEdit(it) }
                    binding.detailLayout.applyHoverEffect()
                    binding.contentLayout.setOnClickListener { _ -> confirmDelete(it) }
                    binding.contentLayout.applyHoverEffect()
                    binding.linearTop.visibility = View.VISIBLE
                } else {
                    binding.linearTop.visibility = View.GONE
                }
            } else {
                binding.linearTop.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the option name in dateText only when the loaded review header has prdOptYnChk "Y" and
     * the name is non-empty. A null header hides it. Only the first full-width bar is colored. For
     * example, in "Red｜L" the bar is at index 3, so the span covers [3, 4).
     */
    protected fun bindOption(it: PrdAs) {
        if (dataManager.reviewHeaderResponse?.prdOptYnChk == "Y") {
            val optionName = it.optionName
            if (optionName != null && optionName.isNotEmpty()) {
                val text = if (optionName.isEmpty()) "" else optionName
                val spannableString = SpannableString(text)
                val separatorIndex = text.indexOf("｜")
                if (separatorIndex != -1) {
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            itemView.context.getColor(ColorRes.optionSeparator),
                        ),
                        separatorIndex,
                        separatorIndex + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
                binding.dateText.text = spannableString
                binding.dateText.visibility = View.VISIBLE
                return
            }
        }
        binding.dateText.visibility = View.GONE
    }

    /**
     * The rate is a string converted to a float, so "4" draws four stars.
     */
    private fun bindRating(it: PrdAs) {
        binding.ratingBar.rating = it.rate.toFloat()
    }

    /**
     * The review's image list is requested with false and with true. The media list shows only
     * when isAppxFileYn is set and the false list is non-null and non-empty. The adapter receives
     * both lists plus the row's product.
     */
    private fun bindImages(it: PrdAs) {
        val reviewImages: List<ReviewImg> = if (it.isAppxFileYn &&
            it.getReviewImgList(false) != null && it.getReviewImgList(false).size != 0
        ) {
            it.getReviewImgList(false)
        } else {
            ArrayList()
        }

        if (!it.isAppxFileYn || reviewImages.size == 0) {
            binding.secondList.visibility = View.GONE
            // When there is no media, the review text gets a 15 dp top margin in place of the
            // hidden list.
            binding.tertiaryText.setMargins(0, dpToPxTruncated(15), 0, 0)
            return
        }

        val recyclerView = binding.secondList
        val adapter = ReviewImageVideoAdapter(it, true)

        reviewImageAdapter = adapter
        adapter.updateData(it.prdasRegNo, reviewImages, it.getReviewImgList(true), product)

        recyclerView.adapter = adapter
        recyclerView.visibility = View.VISIBLE
    }

    private fun bindContent(it: PrdAs?) {
        if (binding.tertiaryText == null) {
            binding.tertiaryText?.visibility = View.GONE
            return
        }

        // bindTranslation is what writes the review text and sets up the translation link.
        it?.let { bindTranslation(it) }
    }

    /**
     * Sets the recommend icon's selected state and gives both the count text and its label the
     * selected or normal color.
     */
    private fun updateLikeState(isLiked: Boolean) {
        if (isLiked) {
            binding.imageView.isSelected = true
            binding.titleText.setTextColor(itemView.context.getColor(ColorRes.recommendSelected))
            binding.priceText.setTextColor(itemView.context.getColor(ColorRes.recommendSelected))
        } else if (!isLiked) {
            binding.imageView.isSelected = false
            binding.titleText.setTextColor(itemView.context.getColor(ColorRes.recommendNormal))
            binding.priceText.setTextColor(itemView.context.getColor(ColorRes.recommendNormal))
        }
    }

    /**
     * Sets boundReview first, so that recommendReview's late answers can tell whether this row
     * still shows the review. The click has three outcomes. A logged-out user is sent to login
     * with returnurl set to fromUrl and request code 1003. The author gets a "cannot recommend own
     * review" message. Anyone else sends the recommend request.
     */
    protected fun bindLike(
        it: PrdAs,
        session: LoginSession?,
        isMine: Boolean,
    ) {
        boundReview = it
        binding.titleText.text = it.recommCnt
        updateLikeState(it.isPrdasRecommYn)

        binding.mediaLayout.setOnClickListener(
            View.OnClickListener { _ ->
                if (!LotteApplication.getInstance().isLoggedInFlag()) {
                    val loginUrl = DefineUrl.getLoginUrl(itemView.context)
                    val returnUrl = UrlUtils.withQueryParam(loginUrl, "returnurl", fromUrl)

                    val event = UrlEvent(returnUrl)
                    event.setRequestCode(1003)
                    EventBus.getDefault().post(event)
                } else if (isMine) {
                    val message = itemView.context.getString(ResourceIds3.reviewRecommendSelf)
                    EventBus.getDefault().post(LabeledValue(message))
                } else {
                    onRecommendClick(it)
                }
            },
        )

        binding.mediaLayout.applyHoverEffect()
    }

    /**
     * Chooses a badge drawable for English, Chinese or Japanese; any other language keeps an empty
     * ShapeDrawable. ContextCompat.getDrawable may return null, and then the translated text is
     * not written at all. Reviews not marked trnsPrdasYn "Y" get plain text and no toggle link.
     */
    private fun bindTranslation(next: PrdAs) {
        val transSee = itemView.context.getString(ResourceIds3.reviewSeeTranslation)
        val originalSee = itemView.context.getString(ResourceIds3.reviewSeeOriginal)

        val trnsPrdasYn = next.trnsPrdasYn
        val orgPrdasCont = next.orgPrdasCont

        var drawable: Drawable? = ShapeDrawable()

        if (LotteApplication.currentLanguage.isEnglish) {
            drawable = ContextCompat.getDrawable(itemView.context, DrawableRes2.translatedBadgeEn)
        } else if (LotteApplication.currentLanguage.isChina) {
            drawable = ContextCompat.getDrawable(itemView.context, DrawableRes2.translatedBadgeCn)
        } else if (LotteApplication.currentLanguage.isJapan) {
            drawable = ContextCompat.getDrawable(itemView.context, DrawableRes2.translatedBadgeJp)
        }

        val d = drawable

        if (trnsPrdasYn == "Y") {
            // A translated review starts showing the translated text (prdasCont) with the badge,
            // and the link offers the original.
            binding.statusText.visibility = View.VISIBLE

            d?.let {
                binding.tertiaryText.setLeadingImageText(
                    it,
                    next.prdasCont?.toString() ?: "",
                    false,
                )
            }

            underlineText(originalSee)

            // Switches between the original review text and the translated one.
            binding.statusText.setOnClickListener {
                // The toggle state is read back from the link's own text. underlineText stores a
                // SpannableString whose toString() equals the plain string, so the comparison
                // works. A text matching neither string leaves the view unchanged.
                if (binding.statusText.text.toString() == originalSee) {
                    binding.tertiaryText.text = orgPrdasCont
                    underlineText(transSee)
                } else if (binding.statusText.text.toString() == transSee) {
                    underlineText(originalSee)
                    d?.let {
                        binding.tertiaryText.setLeadingImageText(
                            it,
                            next.prdasCont?.toString() ?: "",
                            false,
                        )
                    }
                }
            }
        } else {
            // prdasCont may be null; the text then becomes empty instead of keeping the previous
            // review's text.
            binding.tertiaryText.text = next.prdasCont?.toString() ?: ""
            binding.statusText.visibility = View.GONE
        }
    }

    /**
     * The negative button has an empty handler, so the dialog only closes. The positive button
     * starts the deletion request.
     */
    private fun showDeleteDialog(it: PrdAs) {
        val builder =
            AlertDialog.Builder(itemView.context, ResourceIdsExtra.alertDialogTheme)

        builder.setNegativeButton(ResourceIds3.reviewDeleteCancel) { dialog, which -> }

        builder.setPositiveButton(ResourceIds3.reviewDeleteConfirm) { dialog, which -> onDeleteConfirmed(it) }

        builder.setMessage(ResourceIds3.reviewDeleteMessage)
        builder.create().show()
    }

    private fun onRecommendClick(it: PrdAs) {
        recommendReview(it)
    }

    /**
     * Underlines the whole string, from 0 to its length, and makes it the toggle link's text.
     */
    private fun underlineText(text: String) {
        val content = SpannableString(text)
        val span = UnderlineSpan()
        content.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.statusText.text = content
    }

    /**
     * Shows the buyer badge (timeText), the gender label (descriptionText) and the age label
     * (labelText). dividerBottom shows only when both the buyer badge and the gender label show.
     * overlayView shows only with the age label and at least one of the other two. For example, a
     * non-buyer with no gender and age "30s" shows the label but hides overlayView. The later
     * checks read visibilities set above, so the order of the blocks matters.
     */
    protected fun bindBadges(item: PrdAs) {
        if (item.isBuyUser) {
            binding.timeText.visibility = View.VISIBLE
        } else {
            binding.timeText.visibility = View.GONE
            binding.dividerBottom.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(item.genSctNm)) {
            binding.descriptionText.text = item.genSctNm
            binding.descriptionText.visibility = View.VISIBLE

            if (binding.timeText.getVisibility() == View.VISIBLE) {
                binding.dividerBottom.visibility = View.VISIBLE
            }
        } else {
            binding.descriptionText.visibility = View.GONE
            binding.dividerBottom.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(item.ageGrpNm)) {
            binding.labelText.text = item.ageGrpNm
            binding.labelText.visibility = View.VISIBLE
            binding.overlayView.visibility = View.VISIBLE

            if (binding.timeText.getVisibility() == View.GONE &&
                binding.descriptionText.getVisibility() == View.GONE
            ) {
                binding.overlayView.visibility = View.GONE
            }
        } else {
            binding.labelText.visibility = View.GONE
            binding.overlayView.visibility = View.GONE
        }
    }

    /**
     * The separator bottomView shows only when both the login id and the registration time are
     * visible; any missing field hides it.
     */
    protected fun bindAuthor(item: PrdAs) {
        if (!TextUtils.isEmpty(item.loginId)) {
            binding.countText.text = item.loginId
            binding.countText.visibility = View.VISIBLE
        } else {
            binding.countText.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(item.sysRegDtime)) {
            binding.secondaryText.text = item.sysRegDtime
            binding.secondaryText.visibility = View.VISIBLE

            binding.bottomView.visibility = View.VISIBLE
            if (binding.countText.getVisibility() == View.GONE) {
                binding.bottomView.visibility = View.GONE
            }
        } else {
            binding.secondaryText.visibility = View.GONE
            binding.bottomView.visibility = View.GONE
        }
    }

    /**
     * A list row: the review of a PrdReviewItem, drawn in full (bind3). Other items leave the row
     * as it is.
     */
    open fun bindData(dataManager: PrdDetailDataManager, item: PrdItem, payloads: MutableList<Any>) {
        this.dataManager = dataManager
        product = dataManager.prdDetail.prd
        // The data manager and product are updated even when the item is not a review, or is a
        // review item whose prdAs is null.
        val review = (item as? PrdReviewItem)?.prdAs ?: return
        bind3(review)
    }

    /**
     * Empty: review rows are bound through bindData with their item.
     */
    override fun bindPosition(dataManager: PrdDetailDataManager, position: Int, payloads: MutableList<Any?>) {
    }

    /**
     * Told by the review's media adapters (ReviewImageVideoAdapter, ReviewMediaPagerAdapter) through
     * setHolder: true (the media preview was tapped) shows the whole review text, false folds it
     * back to its first lines.
     */
    fun toggleExpanded(expanded: Boolean) {
        // Folded means FOLDED_TEXT_LINES (3) lines ending in an ellipsis.
        binding.tertiaryText.maxLines = if (expanded) Int.MAX_VALUE else FOLDED_TEXT_LINES
        binding.tertiaryText.ellipsize = if (expanded) null else TextUtils.TruncateAt.END
    }

    /**
     * Draws every part of the row for one review, so a recycled row shows nothing left over from
     * its previous review.
     */
    fun bind3(it: PrdAs) {
        val session = LotteApplication.getInstance().loginSession
        // isMine is true only when there is a session and isSameUserInfo matches its member
        // number. A null session gives false.
        val isMine = session?.let { s -> it.isSameUserInfo(s.mbrNo) } == true

        bindRating(it)
        bindLike(it, session, isMine)
        bindBadges(it)
        bindAuthor(it)
        bindOption(it)
        // The text is folded before the content is written, so each bind, including one on a
        // recycled row, starts folded.
        toggleExpanded(false)
        bindContent(it)
        // bindImages runs after bindContent and may set the review text's top margin when the
        // review has no media.
        bindImages(it)
        bindAnswers(it)
        bindEditButtons(it, isMine)
    }
}

/**
 * The number of lines the review text keeps while folded, used by toggleExpanded.
 */
private const val FOLDED_TEXT_LINES = 3
