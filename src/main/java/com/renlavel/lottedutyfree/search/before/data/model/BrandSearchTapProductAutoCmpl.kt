/*
 * Holds Gson-read global and regular brand Depth lists, each with a parallel string list, and
 * tracks brand selection. Selection lives in each Depth's isSelected flag. The onSelected,
 * setSelectReset and optionReset methods change that flag by brand name. The derived getters read
 * it back as Depth or PoaDepth lists, always with global entries before regular ones.
 */
package com.renlavel.lottedutyfree.search.before.data.model

import com.renlavel.lottedutyfree.search.result.filter.data.Depth
import com.renlavel.lottedutyfree.search.result.filter.data.FilterType
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth
import com.google.gson.annotations.SerializedName

data class BrandSearchTapProductAutoCmpl(
	@field:SerializedName("brndGlbList") val brndGlbList: ArrayList<Depth> = arrayListOf(),
	@field:SerializedName("brndGlbIsndList") val brndGlbIsndList : ArrayList<String> = arrayListOf(),
	@field:SerializedName("brandList") val brandList: ArrayList<Depth> = arrayListOf(),
	@field:SerializedName("brandIsndList") val brandIsndList : ArrayList<String> = arrayListOf()
) {
	val isHaveData: Boolean
		get() = run {
			// Data exists only when a Depth list and its matching string list are both non-empty,
			// e.g. three global brands with an empty brndGlbIsndList and empty regular lists gives
			// false.
			if(brndGlbList.isNotEmpty() && brndGlbIsndList.isNotEmpty()) return@run true
			if(brandList.isNotEmpty() && brandIsndList.isNotEmpty()) return@run true

			return@run false
		}

	val brandNo: List<Depth>
		get() {
			// Deduplicates by name, so a brand selected in both lists appears once, as its global
			// Depth.
			val list = arrayListOf<Depth>()
			list.addAll(selectBrandDepthGlbList)
			// Add selected brands whose names are not already in the list
			selectBrandDepthList.forEach {
				if (list.none { brand -> brand.name == it.name }) list.add(it)
			}

			return list
		}

	val selectBrandList: List<PoaDepth>
		get() {
			val brandDatas = brandList.filter { it.isSelected }.map {
				PoaDepth(it.name, it.dispName).apply {
					listType = FilterType.BRAND
					depth = it
				}
			}

			val brndGlbDatas = brndGlbList.filter { it.isSelected }.map {
				PoaDepth(it.name, it.dispName).apply {
					listType = FilterType.BRAND
					depth = it
				}
			}

			// Global entries come first and names are not deduplicated, so a brand selected in
			// both lists yields two PoaDepth items.
			val selectBrand = arrayListOf<PoaDepth>()
			if (brndGlbDatas.isNotEmpty()) selectBrand.addAll(brndGlbDatas)
			if (brandDatas.isNotEmpty()) selectBrand.addAll(brandDatas)

			return selectBrand
		}

	val selectBrandDepthGlbList : List<Depth>
		get() = run{
			brndGlbList.filter { it.isSelected }
		}

	val selectBrandDepthList : List<Depth>
		get() = run{
			brandList.filter { it.isSelected }
		}

	/**
	 * Also clears isSelectedBackUp, so no earlier selection survives the reset.
	 */
	fun optionReset() {
		brandList.forEach {
			it.isSelected = false
			it.isSelectedBackUp = false
		}
		brndGlbList.forEach {
			it.isSelected = false
			it.isSelectedBackUp = false
		}
	}

	fun onSelected(poaDepth: PoaDepth, select: Boolean) {
		// Only the first name match in each list changes, and both get the same value, so a brand
		// present in both lists stays consistent.
		brandList.find { it.name == poaDepth.name }?.isSelected = select
		brndGlbList.find { it.name == poaDepth.name }?.isSelected = select
	}

	fun onSelected(poaDepth: PoaDepth) {
		// Each list flips its own match, so a brand whose flags differ between the lists keeps
		// differing.
		brandList.find { it.name == poaDepth.name }?.apply { isSelected = !isSelected }
		brndGlbList.find { it.name == poaDepth.name }?.apply { isSelected = !isSelected }
	}

	fun setSelectReset(poaDepth: PoaDepth) {
		brandList.find { it.name == poaDepth.name }?.apply {
			isSelected = false
			isSelectedBackUp = false
		}
		brndGlbList.find { it.name == poaDepth.name }?.apply {
			isSelected = false
			isSelectedBackUp = false
		}
	}
}
