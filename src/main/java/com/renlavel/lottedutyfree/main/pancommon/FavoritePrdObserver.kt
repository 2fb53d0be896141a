/*
 * Clears the loading state and publishes the personal favorite-category product list from a loaded
 * PersonInfo to the view model.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.main.personal.data.PersonInfo

class FavoritePrdObserver(private val viewModel: PanViewModel2) : (PersonInfo) -> Unit {
    override fun invoke(personInfo: PersonInfo) {
        onFavoritePrdsLoaded(personInfo)
    }

    fun onFavoritePrdsLoaded(personInfo: PersonInfo): Unit {
        viewModel.loading.value = ViewLoading(false)
        viewModel.favoritePrdList.value = personInfo.psnFavoriteCatePrdList
    }
}
