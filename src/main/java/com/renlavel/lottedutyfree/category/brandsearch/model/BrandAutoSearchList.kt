/*
 * Holds a Gson-parsed brand autocomplete response: a flat brand list and a list of initials. It
 * flattens them into a sectioned list where each initial becomes a title row followed by the
 * brands whose parsed code equals that initial's name. isHaveData and getBrandListData both need
 * both lists to be non-empty, and otherwise report no data or return an empty list.
 */
package com.renlavel.lottedutyfree.category.brandsearch.model

import com.google.gson.annotations.SerializedName

data class BrandAutoSearchList(
    @SerializedName("brandList")
    val brandList :ArrayList<BrandAutoList> = arrayListOf<BrandAutoList>(),
    @SerializedName("brandTotalCount")
    val brandTotalCount: String = "",
    @SerializedName("brandIsndList")
    val brandIsndList :ArrayList<BrandIsndList> = arrayListOf<BrandIsndList>(),
) {


    fun isHaveData():Boolean{

        if (brandIsndList.isNullOrEmpty() == false && brandList.isNullOrEmpty() == false)
        {
            return true
        }
        else
        {
            return false
        }

    }

    /**
     * initial 별로 브랜드 수를 count 하는 함수
     */
    fun getBrandListToPadding(brandSearchListData: ArrayList<BrandList>, initial : String , isEkor : Boolean):Int{
        // A linear scan that compares through getInitial(isEkor), so the count depends on that
        // flag. An empty list gives 0.
        var Count =0
        for(data in brandSearchListData){
            if(initial == data.getInitial(isEkor) ){
                Count++
            }
        }
        return Count
    }

    fun getBrandListData(): ArrayList<BrandList> {
        var brandItems = arrayListOf<BrandList>()

        if (brandIsndList.isNullOrEmpty() == false && brandList.isNullOrEmpty() == false)
        {

            brandIsndList.forEach { innerText ->

                var chrCd = innerText.name
                // The title row carries only the initial name, as the seventh argument. Every
                // other field is blank.
                var title = BrandList("", "", "", "", "", "", chrCd, "")
                title.isTitle = true
                brandItems.add(title)

                brandList.forEach { element ->

                    var filedData = element.getBrandListData()
                    if (filedData != null && chrCd == filedData.langIsndChrCd)
                    {
                        filedData.isTitle = false
                        // Links the row back to the source entry it was parsed from.
                        filedData.brandAutoList = element

                        brandItems.add(filedData)
                    }

                }

            }

        }

        return brandItems

    }

    fun getInitialList():ArrayList<BrandIsndList>{

        if (brandIsndList.isNullOrEmpty() == false)
        {
            // Returns the same list instance, so an isSelected change on an item is visible here
            // too.
            return brandIsndList
        }
        else
        {
            return arrayListOf<BrandIsndList>()
        }

    }


}
