/*
 * Holds the parsed POADepth1 entries and builds a list of at most five that keeps an E0000 entry
 * in view.
 */
package com.renlavel.lottedutyfree.search.result.data

import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth
import com.google.gson.annotations.SerializedName

data class POADepth1(
    @SerializedName("POADepth1")
    var pOADepth1: MutableList<PoaDepth> = mutableListOf()
) {

    /**
     * 앞에서부터 최대 5개를 리턴하되, E0000 항목이 그 안에 없으면 마지막 항목 대신 E0000 항목을 넣음
     */
    fun getPoaList(): ArrayList<PoaDepth> {
        var isContain = false
        pOADepth1.forEach {
            if(it.name == "E0000") {
                isContain = true
            }
        }

        // Ends up holding the last E0000 entry, since later matches overwrite earlier ones.
        var poaList: PoaDepth? = null
        pOADepth1.forEach {
            if(it.name == "E0000") {
                poaList = it
            }
        }

        val temp = pOADepth1.mapIndexedNotNull { index, poa ->
            if (index < 5) poa else null
        }.toCollection(ArrayList())

        temp.forEach {
            if(it.name == "E0000") {
                isContain = false
            }
        }

        // Example: seven entries with E0000 at index 6 give indexes 0 to 3 plus that E0000 entry.
        if(isContain) {
            temp.removeAt(temp.lastIndex)
            poaList?.let {
                temp.add(it)
            }
        }

        return temp
    }

    fun getAllPoaList(): MutableList<PoaDepth> {
        // Returns the same list object, not a copy.
        return pOADepth1
    }

}
