/*
 * Binds a price range filter made of two text fields and a range seek bar limited to 10..5000.
 * bind fills the fields from the query options, keeps bar and fields in step through text watchers
 * and the bar listener, clamps each field when it loses focus, and sends the range to the callback
 * when apply is tapped. isFirstClick records that something changed since the last apply; apply
 * taps are ignored until it is set, and it is cleared shortly after an apply. Watchers are stored
 * so a rebind replaces them instead of stacking more.
 */
package app.search.price

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.bundle.setSingleClickListener
import app.binding.PriceFilterBinding
import app.common.base.SectionViewHolder
import app.filter.FilterEventItem
import app.filter.FilterQueryOptions
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.KeyboardVisibilityObserver
import com.renlavel.lottedutyfree.search.result.filter.rangeseekbar.lib.CustomRangeSeekBarNew
import filter.adapter.TabFilterAdapter.FilterCallback

class PriceFilterViewHolder(
    private val binding: PriceFilterBinding,
    private val callBack: FilterCallback
) : SectionViewHolder(binding) {
    private var isMinChanged: Boolean = false
    private var isMaxChanged: Boolean = false
    private var minPriceWatcher: TextWatcher? = null
    private var maxPriceWatcher: TextWatcher? = null
    /**
     * Upper and lower bounds of the range, also used as defaults for empty options and as the
     * reference for isRangeChanged.
     */
    private val may_price_max: Int = 5000
    private var isFirstClick = false
    private val may_price_min: Int = 10
    /**
     * Apply is enabled and selected together, and only while the fields differ from the default
     * range.
     */
    private fun updateApplyButtonState() {
        enableApplyButton(isRangeChanged())
    }

    private fun enableApplyButton(enable: Boolean) {
        with(binding.tvApply) {
            this.isEnabled = enable
            this.isSelected = enable
        }
    }

    /**
     * Clamping runs only on focus loss, but onSearchToggled(true) is called on both focus gain and
     * loss.
     */
    private fun onMinFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            checkMinPriceLimit()
        }
        binding.minPriceBox.isSelected = hasFocus
        callBack.onSearchToggled(true)
    }

    private fun onMaxFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            checkMaxPriceLimit()
        }
        binding.maxPriceBox.isSelected = hasFocus
        callBack.onSearchToggled(true)
    }

    /**
     * Compares raw text, so "0010" against a minimum of 10 counts as a change even though the
     * number is equal.
     */
    private fun isRangeChanged(): Boolean {
        return !(may_price_max.toString() == binding.maxPrice.text.toString() && may_price_min.toString() == binding.minPrice.text.toString())
    }

    fun bind(queryOptions: FilterQueryOptions) {
        var min =queryOptions.minPrice
        val max = queryOptions.maxPrice
        // Empty options fall back to the full range; a non-numeric value puts the bar thumb at 0
        // while the field keeps the text.
        if (min.isEmpty()) min = may_price_min.toString()
        var mMax = max
        if (mMax.isEmpty()) mMax = may_price_max.toString()
        binding.minPrice.setText(min)
        binding.maxPrice.setText(mMax)
        binding.priceRangeBar.setRange(may_price_min, may_price_max)
        binding.priceRangeBar.rangeSeekBar.setSelectedMinValue(min.toIntOrNull() ?: 0)
        binding.priceRangeBar.rangeSeekBar.setSelectedMaxValue(mMax.toIntOrNull() ?: 0)

        try {
            if (may_price_max.toString() != binding.maxPrice.text.toString() || may_price_min.toString() != binding.minPrice.text.toString()) {
                binding.tvApply.isEnabled = false
            }
        } catch (e: Exception) {
        }


        // Clearing focus first runs the focus-loss clamping on the old text; the bar's values then
        // overwrite both fields, which also fires the watchers below.
        binding.priceRangeBar.rangeSeekBar.setOnRangeSeekBarChangeListener {
                bar: CustomRangeSeekBarNew?, minValue: Any?, maxValue: Any? ->
            binding.minPrice.clearFocus()
            binding.maxPrice.clearFocus()
            isMinChanged = true
            isMaxChanged = true
            binding.minPrice.setText(minValue.toString())
            binding.maxPrice.setText(maxValue.toString())


            isFirstClick = true
        }

        // The previous watcher is removed before the new one is added, so a recycled holder keeps
        // one watcher per field.
        minPriceWatcher?.let { binding.minPrice.removeTextChangedListener(it) }
        val minWatcher = object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateApplyButtonState()
                // Keeps the cursor at the end after every change, including text set by code.
                binding.minPrice.setSelection(s?.length ?: 0)
                isFirstClick = true

                // Double.valueOf("") throws NumberFormatException, so while either field is empty
                // the bar is not synced. Commas are stripped before parsing.
                if (binding.minPrice.text.isNotEmpty() && binding.maxPrice.text.isNotEmpty()) {
                    binding.priceRangeBar.setSelectedValues(
                        java.lang.Double.valueOf(
                            binding.minPrice.text.toString().replace(",", "")
                        ), java.lang.Double.valueOf(
                            binding.maxPrice.text.toString().replace(",", "")
                        )
                    )
                }
            }
        }
        minPriceWatcher = minWatcher
        binding.minPrice.addTextChangedListener(minWatcher)
        maxPriceWatcher?.let { binding.maxPrice.removeTextChangedListener(it) }
        val maxWatcher = object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateApplyButtonState()
                binding.maxPrice.setSelection(s?.length ?: 0)
                isFirstClick = true

                if (binding.maxPrice.text.isNotEmpty() && binding.minPrice.text.isNotEmpty()) {
                    binding.priceRangeBar.setSelectedValues(
                        java.lang.Double.valueOf(
                            binding.minPrice.text.toString().replace(",", "")
                        ), java.lang.Double.valueOf(
                            binding.maxPrice.text.toString().replace(",", "")
                        )
                    )
                }
            }
        }
        maxPriceWatcher = maxWatcher
        binding.maxPrice.addTextChangedListener(maxWatcher)

        /**
         * -----------------------
         * Edittextfocus changed
         * -----------------------
         * */


        binding.minPrice.onFocusChangeListener = View.OnFocusChangeListener {
                v: View, hasFocus: Boolean ->    onMinFocusChanged(
            v,
            hasFocus
        )
        }

        binding.maxPrice.onFocusChangeListener = View.OnFocusChangeListener {
                v: View, hasFocus: Boolean -> onMaxFocusChanged(
            v,
            hasFocus
        )
        }

        // Returning false leaves the done action unconsumed, so the keyboard's default handling
        // still runs.
        binding.minPrice.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) callBack.onSearchToggled(false)
            false
        }

        binding.maxPrice.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) callBack.onSearchToggled(false)
            false
        }


        binding.clApplyBtnContainer.setSingleClickListener{
            // Ignored until a field edit or bar move has happened since the last apply.
            if (!isFirstClick) return@setSingleClickListener



            // Clearing focus triggers checkMinPriceLimit and checkMaxPriceLimit, so the values
            // read next are already clamped.
            binding.minPrice.clearFocus()
            binding.maxPrice.clearFocus()

            // The tag shows both bounds with a dollar sign, e.g. "$10~$5000".
            callBack.onItemClicked(
                FilterEventItem(
                    minPrice = binding.minPrice.text.toString(),
                    maxPrice = binding.maxPrice.text.toString(),
                    tagTitle = "$${binding.minPrice.text.toString()}~$${binding.maxPrice.text.toString()}",
                    type = FilterEventItem.priceRangeCodeKey,
                )
            )

            KeyboardVisibilityObserver.hideKeyboard(it)

            // Disables apply and clears the flag 100 ms later, so further taps do nothing until a
            // new change.
            it.postDelayed(
                {
                    enableApplyButton(false)
                    isFirstClick = false
                },
                100
            )

            callBack.onSearchToggled(false)

        }
    }

    // Raises the typed minimum to the allowed floor and keeps it at or below the current maximum.
    private fun checkMinPriceLimit() {
        // An empty field becomes "0", which is below the floor and ends as 10. Example: min "3"
        // with max "200" gives 10; min "300" with max "200" gives 200. A non-numeric maximum
        // counts as 999999, and since the maximum check runs after the floor, a maximum under 10
        // pulls the minimum below the floor.
        var minPrice = binding.minPrice.text.toString()
        if (minPrice.isEmpty()) minPrice = "0"
        val tmpMinValue = minPrice
        var limitMin = AppUtils.parseIntOrDefault(minPrice, may_price_min)
        if (limitMin < may_price_min) {
            limitMin = may_price_min
        }
        val tmpMaxValue: String = binding.maxPrice.text.toString()
        val nTmpMax: Int = tmpMaxValue.toIntOrNull() ?: 999999
        val nTmpMin = limitMin
        if (nTmpMax < nTmpMin) {
            limitMin = nTmpMax
        }
        minPrice = limitMin.toString()
        // The text is rewritten only when clamping changed it, so an unchanged value does not fire
        // the watchers again.
        if (tmpMinValue != minPrice) {
            binding.minPrice.setText(minPrice)
        }
        binding.priceRangeBar.rangeSeekBar.setSelectedMinValue(limitMin)
    }

    // Caps the typed maximum at the allowed ceiling and keeps it at or above the current minimum.
    private fun checkMaxPriceLimit() {
        // An empty field becomes "0" and then rises to the minimum. Example: max "9000" with min
        // "100" gives 5000; max "50" with min "100" gives 100. A non-numeric minimum counts as 0.
        var maxPrice = binding.maxPrice.text.toString()
        if (maxPrice.isEmpty()) maxPrice = "0"
        val tmpMaxValue = maxPrice
        var limitMax = AppUtils.parseIntOrDefault(maxPrice, may_price_max)
        if (limitMax > may_price_max) {
            limitMax = may_price_max
        }
        val tmpMinValue: String = binding.minPrice.text.toString()
        val nTmpMin: Int = tmpMinValue.toIntOrNull() ?: 0
        val nTmpMax = limitMax
        if (nTmpMax < nTmpMin) {
            limitMax = nTmpMin
        }
        maxPrice = limitMax.toString()
        if (tmpMaxValue != maxPrice) {
            binding.maxPrice.setText(maxPrice)
        }
        binding.priceRangeBar.rangeSeekBar.setSelectedMaxValue(limitMax)
    }
}
