package app.setting.popup

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.bundle.setSingleClickListener
import app.binding.FragmentSettingBottomPopLangBinding
import app.setting.model.ItemModel
import app.setting.ui.SettingOptionAdapter
import com.renlavel.lottedutyfree.setting.SettingViewModel

/**
 * The settings row's departure sheet: the departure airports of the region info, in the same
 * sheet layout as [LangCurrencyDialog]. A tapped item is pending in the view model
 * (setDepartInfo); the confirm button publishes it to departInfoLive and runs the departure
 * change check.
 */
class NoticeDialog : BindingSheetFragment<FragmentSettingBottomPopLangBinding>(FragmentSettingBottomPopLangBinding::inflate) {

    private lateinit var viewModel: SettingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(requireActivity()).get(SettingViewModel::class.java)
        val dataList = ArrayList<ItemModel>(viewModel.getRegionInfo().getDepartureItems())
        val ui = binding
        ui.itemList.apply {
            adapter = SettingOptionAdapter(dataList, viewModel)
            val grid = GridLayoutManager(context, 6)
            grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = dataList[position].spanSize
            }
            layoutManager = grid
        }
        ui.rlBackContainer.setSingleClickListener { dismiss() }
        ui.clBtnContainer.setSingleClickListener {
            viewModel.getDepartInfo()?.let { viewModel.departInfoLive.value = it }
            viewModel.checkDepartChange(requireActivity() as AppCompatActivity)
            viewModel.setDepartInfo(null)
            dismiss()
        }
    }

    // Closing the sheet without the confirm button drops the pending departure, so a later
    // confirm does not publish it.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.setDepartInfo(null)
    }

    companion object {
        fun newInstance(): NoticeDialog {
            return NoticeDialog()
        }
    }
}
