/*
 * Drives a price range filter section made of two price text fields, a range seek bar and an apply
 * button, kept in step by text watchers, focus listeners and the seek bar listener. bindTabInfo
 * fills the fields from the stored categoryKeyword/brandKeyword texts if any, else from the
 * query's prices or defaults, then attaches every listener. The apply button checks both fields
 * through the search query and pushes the result with setPriceRange. The isEditing flag, set by
 * any edit or bar move, decides whether apply acts at all. Subscriptions made at construction
 * reset the fields on tab change and clear the stored texts when sortSubject emits.
 */
package app.search.filter3

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.bundle.setSingleClickListener
import app.binding.PriceFilterBinding
import app.common.base.SectionViewHolder
import app.search.filter.SearchFilterTabs
import com.renlavel.lottedutyfree.common.util.KeyboardVisibilityObserver
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import com.renlavel.lottedutyfree.search.result.filter.rangeseekbar.lib.CustomRangeSeekBarNew
import io.reactivex.android.schedulers.AndroidSchedulers

class PriceFilterViewHolder(
    private val binding: PriceFilterBinding,
    private val searchVm: SearchResultViewModel,
    private val filterVm: FilterViewModel
) : SectionViewHolder(binding) {

    /**
     * Set by any text edit or bar move and cleared after apply or resetToQuery. The apply click
     * returns early while it is false.
     */
    private var isEditing = false

    private var rangeUpdated = false

    private var rangeChanged = false

    /**
     * Kept so a rebind removes the old watcher before adding a new one; without this, each
     * bindTabInfo call would stack another watcher on the same field.
     */
    private var minPriceWatcher: TextWatcher? = null

    private var maxPriceWatcher: TextWatcher? = null


    /**
     * Subscriptions are made once per holder, not per bind, and are added to the view models'
     * disposable containers.
     */
    init {
        bindObservables()
    }

    // 가격필터 정보경신하기
    fun bindTabInfo(tabInfo: SearchFilterTabs.TabInfo) {
        with(binding) {
            val query = searchVm.searchQuery
            val defaultMin = query.defaultMinPrice
            val defaultMax = query.defaultMaxPrice

            // categoryKeyword and brandKeyword hold the min and max texts the watchers below
            // store. A non-empty one restores that typed input instead of the query's prices.
            if (searchVm.categoryKeyword.isNotEmpty() || searchVm.brandKeyword.isNotEmpty()) {
                minPrice.setText(searchVm.categoryKeyword); maxPrice.setText(searchVm.brandKeyword)

                if (searchVm.categoryKeyword.isNotEmpty() && searchVm.brandKeyword.isNotEmpty()) priceRangeBar.setSelectedValues(
                    searchVm.categoryKeyword.replace(",","").toDouble() ,
                    searchVm.brandKeyword.replace(",","").toDouble() )

            } else {

                // 상품의 가격범위 표시
                minPrice.setText(
                    StringUtils.formatPriceString(if (query.isDisCount()) query.priceMin.toString() else defaultMin.toString())
                )
                // A discount query shows its own priceMin/priceMax; otherwise the defaults are
                // shown.
                maxPrice.setText(
                    StringUtils.formatPriceString(if (query.isDisCount()) query.priceMax.toString() else defaultMax.toString()))


                // 모든가격 상태
                priceRangeBar.setRange(defaultMin, defaultMax)

                // 할인상품
                if (query.isDisCount()) {
                    // The bar's range always spans the defaults, and for a discount query the
                    // thumbs are then placed at the query prices.
                    priceRangeBar.setSelectedValues(query.priceMin.toDouble(), query.priceMax.toDouble())
                }

                try {
                    // If the shown texts differ from the plain default number strings, the apply
                    // button is disabled.
                    if (defaultMax.toString() != maxPrice.text.toString() ||
                        defaultMin.toString() != minPrice.text.toString()) {
                        setApplyButtonEnabled(false)
                    }

                } catch (e:Exception) {

                }
            }


            // 범위 변경되였을때의 처리함수
            priceRangeBar.rangeSeekBar.setOnRangeSeekBarChangeListener { rangeSeekBar, min, max ->
                onRangeSeekBarChanged(rangeSeekBar, min, max)
            }

            // 가격입력조작
            minPriceWatcher?.let { minPrice.removeTextChangedListener(it) }
            // Programmatic setText calls elsewhere in this class also fire this watcher. Each
            // change recomputes the apply state, keeps the cursor at the end and marks editing.
            // When both fields have text, it moves the thumbs to the typed values. The min text is
            // stored only when non-empty, so clearing the field keeps the last stored value.
            minPriceWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    onPriceEdited() //적용가능성계산

                    // 커서를 텍스트 끝으로 이동
                    minPrice.setSelection(s?.length ?: 0)

                    isEditing = true  // 편집중 상태를 true로 설정

                    // 최저가격 입력이 비어 있을 경우 항목 범위 표시 안함.
                    if (minPrice.text.isNotEmpty()) {
                            if (maxPrice.text.isNotEmpty()) priceRangeBar.setSelectedValues(minPrice.text.toString().replace(",","").toDouble(),
                                                    maxPrice.text.toString().replace(",","").toDouble() )

                        searchVm.categoryKeyword = minPrice.text.toString()
                    }
                }
            }.also { minPrice.addTextChangedListener(it) }


            // 가격입력조작
            maxPriceWatcher?.let { maxPrice.removeTextChangedListener(it) }
            // Same steps as the min watcher for the max field, storing its text in brandKeyword.
            maxPriceWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    onPriceEdited() //적용가능성계산

                    // 커서를 텍스트 끝으로 이동
                    maxPrice.setSelection(s?.length ?: 0)
                    isEditing = true  // 편집중 상태를 true로 설정

                    // 최고가격 입력이 비어 있을 경우 항목 범위 표시 안함.
                    if (maxPrice.text.isNotEmpty()) {
                        if (minPrice.text.isNotEmpty()) priceRangeBar.setSelectedValues(minPrice.text.toString().replace(",","").toDouble() ,
                            maxPrice.text.toString().replace(",","").toDouble())

                        searchVm.brandKeyword = maxPrice.text.toString()
                    }
                }
            }.also { maxPrice.addTextChangedListener(it) }


            // 가격입력조작
            minPrice.setOnFocusChangeListener { view, hasFocus -> onMinPriceFocusChanged(view, hasFocus)}
            // Losing focus commits the field through commitMinPrice/commitMaxPrice. Focus also
            // toggles the area's selected state and the bold labels.
            maxPrice.setOnFocusChangeListener { view, hasFocus -> onMaxPriceFocusChanged(view, hasFocus) }


            // 가격조작적용
            clApplyBtnContainer.setSingleClickListener {
                // Apply does nothing until an edit or bar move has set isEditing.
                if (!isEditing) return@setSingleClickListener
                minPrice.clearFocus()
                maxPrice.clearFocus()
                KeyboardVisibilityObserver.hideKeyboard(it)
                // Runs 100 ms later, after clearFocus has already committed each field through the
                // focus listeners and the keyboard is hidden.
                it.postDelayed({

                    // Both checked, comma-free values are shown formatted and passed together to
                    // setPriceRange.
                    val checkMin = searchVm.searchQuery.checkMinPrice(minPrice.text.toString().replace(",", ""))
                    val checkMax = searchVm.searchQuery.checkMaxPrice(maxPrice.text.toString().replace(",", ""))


                    minPrice.setText(StringUtils.formatPriceString(checkMin))
                    maxPrice.setText(StringUtils.formatPriceString(checkMax))
                    searchVm.setPriceRange(checkMin, checkMax)

                    // Disabling and clearing isEditing means another apply needs a fresh edit.
                    setApplyButtonEnabled(false)
                    isEditing = false

                }, 100L)
            }

            // min과 max상태
            minView.setSingleClickListener {
                // Tapping the min or max area focuses its field, puts the cursor at the end and
                // opens the keyboard.
                minPrice.requestFocus()
                minPrice.setSelection(minPrice.text.length)
                KeyboardVisibilityObserver.showKeyboard(itemView.context)
            }

            maxView.setSingleClickListener {
                maxPrice.requestFocus()
                maxPrice.setSelection(maxPrice.text.length)
                KeyboardVisibilityObserver.showKeyboard(itemView.context)
            }

            //가격범위적용단추선택
            if (searchVm.categoryKeyword.isNotEmpty() || searchVm.brandKeyword.isNotEmpty()) {
                // The button shows selected whenever a stored price text exists.
                binding.applyBtn.isSelected = true
            } else {
                binding.applyBtn.isSelected = false
            }
        }
    }


    // 최저가격
    private fun onMinPriceFocusChanged(view: View, hasFocus: Boolean) {
        // Commits only on focus loss, not while typing.
        if (!hasFocus) commitMinPrice()

        binding.minView.isSelected = hasFocus
        setTextBold(binding.minPre, hasFocus)

        setTextBold(binding.minPrice, hasFocus)
    }


    // 최고가격
    private fun onMaxPriceFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) commitMaxPrice()

        binding.maxView.isSelected = hasFocus
        setTextBold(binding.maxPre, hasFocus)

        setTextBold(binding.maxPrice, hasFocus)
    }


    // 범위변경
    private fun onRangeSeekBarChanged(rangeSeekBar: CustomRangeSeekBarNew, min: Any, max: Any) {
        // Clearing focus first commits any field being typed in, before the bar values overwrite
        // both texts.
        binding.minPrice.clearFocus()
        binding.maxPrice.clearFocus()

        rangeChanged = true
        rangeUpdated = true

        // These setText calls fire the watchers, which recompute the apply state and store the
        // texts in categoryKeyword/brandKeyword.
        binding.minPrice.setText(StringUtils.formatPriceString(min.toString()))
        binding.maxPrice.setText(StringUtils.formatPriceString(max.toString()))

        isEditing = true

    }


    // 최고가격수값검증
    private fun commitMaxPrice() {
        // An empty field counts as "0". The value goes through checkMaxPrice, then is raised to
        // the min field's value if below it; e.g. a result "3000" with min "5,000" becomes "5000".
        // The field is rewritten only when the result differs from the typed text. The max thumb
        // follows the typed number, or 999999 when it does not parse.
        val currentText = binding.maxPrice.text.toString()
        val inputPrice = if (currentText.isEmpty()) "0" else currentText

        var maxPrice = searchVm.searchQuery.checkMaxPrice(inputPrice.replace(",", ""))


        val minValue = binding.minPrice.text.toString().replace(",", "").toIntOrNull() ?: 0

        if (maxPrice.toInt() < minValue) {
            maxPrice = minValue.toString()
        }

        if (maxPrice != inputPrice) {
            binding.maxPrice.setText(StringUtils.formatPriceString(maxPrice))
        }
        binding.priceRangeBar.rangeSeekBar.setSelectedMaxValue(inputPrice.replace(",", "").toIntOrNull() ?: 999999)
    }


    // 최저가격수값검증
    private fun commitMinPrice() {
        // Same steps as commitMaxPrice, mirrored. The value is lowered to the max field's value
        // when above it, using 999999 when the max text does not parse, and the min thumb falls
        // back to 0.
        val currentText = binding.minPrice.text.toString()
        val inputPrice = if (currentText.isEmpty()) "0" else currentText
        var minPrice = searchVm.searchQuery.checkMinPrice(inputPrice.replace(",", ""))

        val maxValue = binding.maxPrice.text.toString().replace(",", "").toIntOrNull() ?: 999999

        if (minPrice.toInt() > maxValue) {
            minPrice = maxValue.toString()
        }

        if (minPrice != inputPrice) {
            binding.minPrice.setText(StringUtils.formatPriceString(minPrice))
        }
        binding.priceRangeBar.rangeSeekBar.setSelectedMinValue(inputPrice.replace(",", "").toIntOrNull() ?: 0)
    }

    // 적용단추 상태 갱신
    private fun onPriceEdited() {
        // Enables apply only while either field, commas removed, differs from its default.
        val priceChanged = hasPriceChanged()
        if (priceChanged) {
            setApplyButtonEnabled(true)
        } else {
            setApplyButtonEnabled(false)
        }
    }

    // 필터탭 정보가 바뀌면 가격 복귀
    private fun bindObservables() {
        // Each tab change puts the fields back to the query's prices.
        filterVm.tabChangedObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {  resetToQuery() },
                { err -> Logger.e(err?.toString()) }
            )
            .apply { filterVm.compositeDisposable().add(this) }


        // 입력된 가격 초기화
        searchVm.sortSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Clearing the stored texts makes the next bindTabInfo fall back to the
                    // query's prices.
                    searchVm.categoryKeyword = ""
                    searchVm.brandKeyword = ""
                },
                { err -> Logger.e(err?.toString()) }
            )
            .apply { searchVm.disposables.add(this) }
    }

    // 가격복귀시키기
    private fun resetToQuery() {
        // Uses the same field values as bindTabInfo's fallback branch, then moves the thumbs to
        // the parsed texts, falling back to 0 and 999999.
        val query = searchVm.searchQuery
        val defaultMin = query.defaultMinPrice
        val defaultMax = query.defaultMaxPrice

        binding.minPrice.setText(
            StringUtils.formatPriceString(if (query.isDisCount()) query.priceMin.toString() else defaultMin.toString())
        )
        binding.maxPrice.setText(
            StringUtils.formatPriceString(if (query.isDisCount()) query.priceMax.toString() else defaultMax.toString())
        )
        binding.priceRangeBar.rangeSeekBar.setSelectedMinValue(binding.minPrice.text.toString().replace(",", "").toIntOrNull() ?: 0)
        binding.priceRangeBar.rangeSeekBar.setSelectedMaxValue(binding.maxPrice.text.toString().replace(",", "").toIntOrNull() ?: 999999)

        // Runs after the watchers fired by the setText calls above have already updated the button
        // state.
        binding.applyBtn.postDelayed({
            enableApplyButton()

        }, 100)

        // The setText calls above ran the watchers, which set isEditing; it is cleared after them
        // so apply stays inactive until a real edit.
        isEditing = false

        binding.applyBtn.isSelected = false
    }

    // 적용단추 활성화
    private fun enableApplyButton() {
        binding.applyBtn.isEnabled = true
    }


    // 기본가격에서 변경되였는가
    private fun hasPriceChanged(): Boolean {
        val query = searchVm.searchQuery
        val min = query.defaultMinPrice.toString()
        val max = query.defaultMaxPrice.toString()

        // E.g. defaults 0 and 50000 against fields "0" and "50,000" give false.
        return max != binding.maxPrice.text.toString().replace(",", "") || min != binding.minPrice.text.toString().replace(",", "")
    }


    // 적용단추 활성화 설정
    private fun setApplyButtonEnabled(enabled: Boolean) {
        // Enabled and selected always change together here.
        binding.applyBtn.apply {
            if (enabled) {
                isEnabled = true
                isSelected = true
            } else {
                isEnabled = false
                isSelected = false
            }
        }
    }

    // 굵은 글씨 설정
    fun setTextBold(v: TextView, bold: Boolean) {
        // A null family with a style keeps the default typeface family in bold or normal.
        v.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

}
