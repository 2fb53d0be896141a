/*
 * Shows the language and currency options from the activity-scoped SettingViewModel's region info
 * in one grid and lets the user commit them. onViewCreated must fetch the view model before
 * building the list and adapter, because both read the lateinit viewModel. Rows flow from
 * initDataList into the adapter and into SpacingDecoration, which share one list so that adapter
 * positions index the same items. The change button pushes the pending langInfo/crcInfo into
 * LiveData, runs the change checks, then clears the pending values. Any other way of closing the
 * sheet also clears them through onDismiss.
 */
package app.setting.popup

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.network.api.LDFService
import com.renlavel.lottedutyfree.common.data.network.core.Http
import com.renlavel.lottedutyfree.network.RequestCanceler
import app.binding.FragmentSettingBottomPopLangSizeUpBinding
import com.renlavel.lottedutyfree.setting.SettingViewModel
import app.setting.ui.SettingOptionAdapter
import retrofit2.Retrofit
import app.setting.model.ItemModel
import app.setting.model.ItemType
import app.setting.model.ListType

/**
 * 언어/통화 변경 BottomSheet
 */
class LangSizeUpDialog internal constructor() : BindingSheetFragment<FragmentSettingBottomPopLangSizeUpBinding>(FragmentSettingBottomPopLangSizeUpBinding::inflate) {

    private lateinit var viewModel : SettingViewModel
    /**
     * The same instance is handed to the adapter and the decoration, so a position in one always
     * means the same item in the other.
     */
    private lateinit var dataList: ArrayList<ItemModel>

    private var adapter :  SettingOptionAdapter? = null
    private var ldfService : LDFService? = null

    private val requestCanceler = RequestCanceler()

    companion object {
        fun create() = LangSizeUpDialog()
    }

    private fun initDataList() {
        // Language items come first and currency items follow, each group presumably led by its
        // own TITLE row that resets the column count.
        dataList = ArrayList<ItemModel>().apply {
            addAll(viewModel.getRegionInfo().getLanguageItems())
            addAll(viewModel.getRegionInfo().getCurrencyItems())
        }
    }

    private fun setupAdapter() {
        binding.recyclerView?.let { rv ->
            adapter = SettingOptionAdapter(dataList, viewModel)
            rv.adapter = adapter
            setupGridLayout()
            updateDecorations(ListType.LANG_AND_CUR,dataList)
        }
    }

    private fun setupGridLayout() {
        // The grid has six spans and each item's spanSize sets its width. The decoration spaces
        // items as three per row, which fits items with a spanSize of 2.
        val layoutParams = GridLayoutManager(binding.recyclerView.context, 6).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    (binding.recyclerView.adapter as SettingOptionAdapter).getItem(position).spanSize
            }
        }

        binding.recyclerView?.layoutManager = layoutParams
    }

    private fun updateDecorations(listType: ListType, items: List<ItemModel>) {
        binding.recyclerView.apply {
            // 기존 decoration 제거
            for (i in 0 until itemDecorationCount) {
                removeItemDecorationAt(i)
            }
            // 새로운 decor 추가
            addItemDecoration(SpacingDecoration(items))
        }
    }

    // 직전 TITLE 항목 이후의 순서로 열 인덱스 계산
    private fun computeColumnIndex(list: List<ItemModel>, position: Int, numberOfColumn: Int): Int {
        val subList = list.subList(0, position)
        // Counts items since the last TITLE before position. For [TITLE, a, b, c, d] at position
        // 4, the title is found at index 0, so (4 - 0 - 1) % 3 = 0 and d starts a new row. With no
        // title, findLast gives null, lastIndexOf gives -1, and the result is position % 3.
        return (position - subList.lastIndexOf(subList.findLast { it.type == ItemType.TITLE }) - 1 ) % numberOfColumn

    }

    /*
     * 선택된 언어/통화 정보를 LiveData에 반영
     */
    private fun syncSelections() {
        // Each value is pushed only when the user picked one, so an untouched choice leaves its
        // LiveData value as it was.
        viewModel.langInfo?.let {
            viewModel.getLangInfoLive().value = it
        }
        viewModel.crcInfo?.let {
            viewModel.getCrcInfoLive().value = it
        }
    }

    private fun clearSelections() {
        // 저장된 선택 값 초기화
        viewModel.langInfo = null
        viewModel.crcInfo = null
    }

    // Closing the sheet without the change button (the background or the back key) drops the
    // pending selections too.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clearSelections()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val retrofit : Retrofit = Http.getRetrofit()
        ldfService = retrofit.create(LDFService::class.java)
    }

    override fun onStop() {
        super.onStop()
        // Cancels requests tracked by requestCanceler whenever the sheet stops being visible.
        requestCanceler.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the sheet shares selection state with the settings screen
        // that opened it.
        this.viewModel = ViewModelProvider(requireActivity()).get(SettingViewModel::class.java)

        initDataList()
        setupAdapter()
        bindClickListeners()

    }

    private fun bindClickListeners() {
		// 배경 영역 클릭 시 닫기
		binding.rlBackContainer.setSingleClickListener { dismiss()}

		// 변경 버튼: 선택 값 반영 후 초기화하고 닫기
		binding.clBtnContainer.setSingleClickListener {
			// The selections must be synced before the checks run, because the checks are expected
			// to read the LiveData values set here.
			syncSelections()
			viewModel.checkLangChange(requireActivity() as AppCompatActivity)
			viewModel.checkCrcChange(requireActivity() as AppCompatActivity)
			clearSelections()
			dismiss()
		}
    }

    inner class SpacingDecoration(val list: List<ItemModel>) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // TITLE rows get no offsets and keep the full row width.
            if(list[position].type != ItemType.TITLE){
                // Each column gets 2.5dp on the sides that face a neighbour. A gap between two
                // adjacent items therefore totals 5dp, and the outer edges get none.
                when (computeColumnIndex(list, position, 3)) {
                    0 -> {
                        outRect.set(0, 0, dpToPxTruncated(2.5f), 0) // Right spacing
                    }

                    1 -> {
                        outRect.set(
                            dpToPxTruncated(2.5f),
                            0,
                            dpToPxTruncated(2.5f),
                            0
                        ) // Left and Right spacing
                    }

                    2 -> {
                        outRect.set(dpToPxTruncated(2.5f), 0, 0, 0) // Left spacing
                    }
                }
            }
        }

    }

}
