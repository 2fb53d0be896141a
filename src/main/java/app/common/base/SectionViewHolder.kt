package app.common.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.LinearCompatBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import productview.Refreshable

// RecyclerView 내부의 섹션별 ViewHolder를 정의하는 추상 클래스
open abstract class SectionViewHolder(
    private var binding: ViewBinding?
) : RecyclerView.ViewHolder(binding!!.root){

    var popupInfo: Refreshable? = null

    /**
     * Section 의 헤더 (제목) 항목 표시 설정
     *
     * @param binding       제목 영역 바인딩
     * @param title         제목 (비어 있으면 제목 영역 숨김)
     * @param subtitle      부제목 (비어 있으면 숨김)
     * @param showMoreBtn   더보기 버튼 표시 여부
     * @param onClick       더보기 영역 클릭 시 호출
     */
    fun initViewTitleContainer(
        binding: LinearCompatBinding,
        title: String?= null,
        subtitle:String?= null,
        showMoreBtn: Boolean = false,
        onClick:(()-> Unit)?=null,

    ) {
        Logger.debug (
            "initViewTitleContainer",
            "title : " + title+ ", subtitle : " + subtitle + ", showMoreBtn : " + showMoreBtn
        )


        // 제목
        binding.panel.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (binding.panel.visibility == View.VISIBLE) {
            binding.thirdText.text = StringUtils.htmlToSpannedDefault (title)

            // 모두 보기 설정
            binding.firstText.visibility = if (showMoreBtn) View.VISIBLE else View.GONE
            // The container gets the click listener and hover even when moreBtn is GONE. A null
            // onClick makes the click do nothing.
            binding.innerLayout.setSingleClickListener {
                onClick?.invoke()
            }

            // 더보기 영역에 호버 적용
            binding.innerLayout.applyHoverEffect()
        }

        // 설명 텍스트
        binding.secondText.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (binding.secondText.visibility == View.VISIBLE)
            binding.secondText.text = StringUtils.htmlToSpannedDefault (subtitle)
    }

    fun show() {
        itemView.visibility = View.VISIBLE
        itemView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }
    protected var scope: CoroutineScope? = null
        private set

    protected fun createScope(){
        // Cancel any earlier scope first, so jobs from a previous bind stop before a new scope
        // replaces it.
        scope?.cancel()
        // SupervisorJob keeps one failed child from cancelling its siblings. Main.immediate runs a
        // launch at once when already on the main thread.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    fun recycle(){
        // recycle() and unbind() do the same work: drop the binding and cancel the scope. After
        // either one, scope stays null until createScope() runs again.
        binding = null
        scope?.cancel()
        scope = null
    }

    fun hide() {
        itemView.visibility = View.GONE
        // GONE plus 0x0 layout params stop the hidden section from taking space in the list.
        // show() restores full width and wrap-content height.
        itemView.layoutParams = RecyclerView.LayoutParams(0,0)
    }

    open fun unbind() {
        binding = null
        scope?.cancel()
        scope = null
    }

    /**
     * True for a null or empty list. Unlike applyEmptyState it leaves the section as it is, so a
     * caller that returns on true keeps the content it showed before.
     */
    fun isEmptyList(items: List<*>?): Boolean = items.isNullOrEmpty()

    // 공통 빈 상태 처리 함수
    fun applyEmptyState(items: Any?): Boolean {
        // Returns true only when the section was hidden as empty. Any non-null value that is not a
        // List counts as content.
        return when {
            // 아이템이 없는 경우
            items == null -> {
                hide()
                true
            }
            // 리스트인 경우 비어있는지 체크
            items is List<*> -> {
                if (items.isEmpty()) {
                    hide()
                    true
                } else {
                    show()
                    false
                }
            }
            // 다른 타입의 경우
            else -> {
                show()
                false
            }
        }
    }


}
