package com.renlavel.lottedutyfree.search.result.data

import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth
import com.google.gson.annotations.SerializedName

data class POADepth2(
    @SerializedName("POADepth2")
    var pOADepth2: ArrayList<PoaDepth> = ArrayList()
) {
    /**
     * selected된 아이템 리스트를 리턴함
     */
    fun getSelectOptionList(): List<PoaDepth> {
        return pOADepth2.filter {
            it.isSelected
        }.toList()
    }

    /**
     * 선택된 데이터 초기화
     */
    fun selectReset() {
        pOADepth2.forEach {
            it.isSelected = false
        }
    }

    /**
     * name이 selectItem의 name과 같은 마지막 아이템을 selectItem으로 교체
     */
    fun updateSelect(selectItem: PoaDepth) {
        // If names repeat, only the last match is replaced. If nothing matches, the list is left
        // unchanged.
        pOADepth2.indexOfLast {
            it.name == selectItem.name
        }.run{
            if(this != -1)
                pOADepth2[this] = selectItem
        }
    }

    /**
     * name이 poaDepth1Name과 같은 아이템 리스트를 추출
     */
    fun getListEqualDepth1Name(poaDepth1Name: String): List<PoaDepth> {
        return pOADepth2.filter {
            it.name == poaDepth1Name
        }.toList()
    }

    /**
     * XX:XX:XX 와 같은 형식으로 디비전이 02이고 isSelected가 true인 데이터 추출
     */
    fun getFlteCD(): String {
        val flteCds = pOADepth2.filter { it.division == "02" && it.isSelected  }
        return flteCds.map {
            it.name
        }.filter {
            // Blank names are dropped so the result never holds "::". With nothing selected it
            // returns "".
            it.isNotEmpty()
        }.joinToString(":")
    }

    /**
     * XX:XX:XX 와 같은 형식으로 디비전이 01 이고 isSelected가 true인 데이터 추출
     */
    fun getPrdOptItemCD(): String {
        val prdOptItemCDs = pOADepth2.filter { it.division == "01" && it.isSelected }
        return prdOptItemCDs.map {
            it.name
        }.filter {
            it.isNotEmpty()
        }.joinToString(":")
    }

    /**
     * name의 '^' 앞부분이 poaDepth의 name과 같고 selected == true 인 것의 dispName 을 , 기준으로 연결
     */
    fun getSelectName(poaDepth: PoaDepth) : String {
        // A name with no '^' is compared whole. For example, "A^1" matches depth name "A", and a
        // plain "A" matches too.
        val optionList = pOADepth2.filter { poARsps-> poARsps.isSelected && poARsps.name.split("^")[0] == poaDepth.name }
            .map { it.dispName }
        return optionList.joinToString(",")
    }

    /**
     * name의 '^' 앞부분이 poaDepth의 name과 같은 데이터 추출
     */
    fun getList(poaDepth : PoaDepth) : List<PoaDepth>{
        return pOADepth2.filter {
            // This uses the same prefix rule as getSelectName, but ignores isSelected.
            it.name.split("^")[0] == poaDepth.name
        }.toList()
    }
}
