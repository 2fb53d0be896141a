/*
 * Represents one initial from the response, with a selection flag outside the constructor, so
 * equals, hashCode and copy ignore it.
 */
package com.renlavel.lottedutyfree.category.brandsearch.model

import android.content.Context
import app.res.ResourceIds3
import com.google.gson.annotations.SerializedName

data class BrandIsndList(
    @SerializedName("Name")
    val name :String = "",
) {

    var isSelected : Boolean = false


    fun getInitialTitle(context: Context, isEkor : Boolean):String{

        // Only the name "99" maps to a localized title chosen by isEkor. Any other name is
        // returned unchanged.
        return if(name=="99"){

            if(isEkor){
                context.getString(ResourceIds3.initialTitleEkor)
            }else{
                context.getString(ResourceIds3.initialTitleDefault)
            }
        }else{
            name
        }
    }
}
