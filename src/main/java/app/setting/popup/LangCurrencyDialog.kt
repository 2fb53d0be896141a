/*
 * A settings bottom sheet that lists language items followed by currency items, taken from the
 * activity's SettingViewModel, in a six-span grid where each item sets its own span. A spacing
 * decoration pads each non-title item by its column within the group that follows the nearest
 * preceding title. The confirm button publishes the pending language and currency choices to live
 * data, lets the view model apply them, then clears them. Every dismissal also clears them.
 * Requests registered with the canceler are cancelled when the sheet stops.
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
import app.setting.model.ItemType
import app.setting.model.ListType
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import com.renlavel.lottedutyfree.common.data.network.core.Http
import com.renlavel.lottedutyfree.network.RequestCanceler
import app.binding.FragmentSettingBottomPopLangBinding
import com.renlavel.lottedutyfree.setting.SettingViewModel
import app.setting.ui.SettingOptionAdapter
import app.setting.model.ItemModel

class LangCurrencyDialog : BindingSheetFragment<FragmentSettingBottomPopLangBinding>(FragmentSettingBottomPopLangBinding::inflate) {

    private lateinit var dataList: ArrayList<ItemModel>
    private lateinit var viewModel: SettingViewModel
    private lateinit var apiService: LDFService
    private lateinit var adapter: SettingOptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        apiService = Http.getRetrofit().create(LDFService::class.java)
    }


    private val canceler = RequestCanceler()
    override fun onStop() {
        super.onStop()
        // Cancelling in onStop covers both dismissal and the app going to the background.
        canceler.cancel()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the activity shares the same pending langInfo/crcInfo with everything else in
        // that activity.
        viewModel = ViewModelProvider(requireActivity()).get(SettingViewModel::class.java)
        loadData()
        setupRecycler()
        setupButtons()
    }

    private fun loadData() {
        // The order (languages, then currencies) matters, because the decoration indexes this same
        // list by adapter position.
        dataList = arrayListOf()
        dataList.addAll(viewModel.getRegionInfo().getLanguageItems())
        dataList.addAll(viewModel.getRegionInfo().getCurrencyItems())

    }

    private fun setupRecycler() {
        (binding as FragmentSettingBottomPopLangBinding).itemList?.apply {

            this.adapter = SettingOptionAdapter(dataList, viewModel)
                .also { this@LangCurrencyDialog.adapter = it }

            // The decoration counts columns modulo 3, so its columns line up with grid rows only
            // when non-title items take 2 of these 6 spans.
            val layoutManager = GridLayoutManager(context, 6)

            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = ((binding as FragmentSettingBottomPopLangBinding).itemList
                        .adapter as SettingOptionAdapter)
                        .getItem(position)
                    return item.spanSize
                }
            }

            this.layoutManager = layoutManager
            setupDecoration(ListType.LANG_AND_CUR, dataList)
        }
    }

    private fun setupDecoration(list_type: ListType, list: List<ItemModel>) {
        (binding as FragmentSettingBottomPopLangBinding).itemList.apply {
            for (i in 0 until itemDecorationCount) {
                removeItemDecorationAt(i)
            }
            // The decoration gets the very list the adapter shows, so adapter positions index it
            // directly.
            addItemDecoration(SpacingDecoration(list,this@LangCurrencyDialog))
        }
    }

    private fun setupButtons() {
        (binding as FragmentSettingBottomPopLangBinding).rlBackContainer.setSingleClickListener {
            this@LangCurrencyDialog.dismiss()
        }
        (binding as FragmentSettingBottomPopLangBinding).clBtnContainer.setSingleClickListener {
            // Pending values must reach live data before the checks run, and they are cleared only
            // afterwards.
            pushSelectionsToViewModel()
            viewModel.checkLangChange(requireActivity() as AppCompatActivity)
            viewModel.checkCrcChange(requireActivity() as AppCompatActivity)
            clearViewModelValues()
            this.dismiss()
        }
    }


    // The close button and the back key (BindingSheetFragment) both dismiss without cancelling.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing on every dismissal means a later opening starts with no pending choice,
        // whatever closed this one.
        clearViewModelValues()
    }

    private fun pushSelectionsToViewModel() {
        // Only non-null pending values are published, so an untouched category leaves its live
        // data unchanged.
        viewModel.langInfo?.let { viewModel.langInfoLive.value = it }
        viewModel.crcInfo?.let { viewModel.crcInfoLive.value = it }
    }

    private fun clearViewModelValues() {
        viewModel.langInfo = null
        viewModel.crcInfo = null
    }

    class SpacingDecoration(private val list: List<ItemModel>,private val owner: LangCurrencyDialog) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val currentItem = list[position]

            // Titles get no offsets and act as group boundaries for the column count.
            if (currentItem.type == ItemType.TITLE) {
                return
            }

            // This count of 3 is separate from the grid's 6 spans.
            val spanCount = 3

            val columnIndex = owner.getColumnIndex(list, position, spanCount)

            when (columnIndex) {
                0 -> {
                    // Neighbours in a row are thus 2.5 + 2.5 = 5 dp apart, and the outer edges get
                    // no padding.
                    outRect.set(0, 0, (2.5f).dpToPxTruncated(), 0)
                }
                1 -> {
                    outRect.set((2.5f).dpToPxTruncated(), 0, (2.5f).dpToPxTruncated(), 0)
                }

                2 -> {
                    outRect.set((2.5f).dpToPxTruncated(), 0, 0, 0) 
                }
            }
        }
    }

    /** Column of the item within its group, counted from the last preceding title. */
    private fun getColumnIndex(items: List<ItemModel>, position: Int, spanCount: Int): Int {
        // Example: with a title at 0 and position 4, the last title before it is at 0, so the
        // column is (4 − 0 − 1) % 3 = 0. With no title before it, lastOrNull gives null, indexOf
        // gives −1, and the column is position % 3.
        val precedingItems = items.subList(0, position)

        val lastTitleIndex = precedingItems
            .indexOf(precedingItems.lastOrNull { it.type == ItemType.TITLE })

        val columnInGroup = (position - lastTitleIndex - 1) % spanCount

        return columnInGroup
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the activity's view model once the view is
         * created.
         */
        fun create(): LangCurrencyDialog {
            return LangCurrencyDialog()
        }
    }
}
