/*
 * Handles loaded personal data for recommended stories. Loading is always cleared, but the story
 * list and the storyLoadedSubject signal are updated only for a signed-in user. A list overload
 * forwards to the fragment.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.data.ViewLoading
import com.renlavel.lottedutyfree.main.personal.data.PersonInfo

class RecommendStoryObserver(private val viewModel: PanViewModel2, private val fragment: PanCommonFragment) : (PersonInfo) -> Unit {
    override fun invoke(personInfo: PersonInfo) {
        onRecommendStoryLoaded(personInfo)
    }

    fun onRecommendStoryLoaded(personInfo: PersonInfo): Unit {
        viewModel.loading.value = ViewLoading(false)
        // When signed out, nothing is emitted on storyLoadedSubject.
        if (viewModel.isLoggedIn()) {
            if (personInfo.psnRecommendStoryList != null) {
                viewModel.recommendStoryList.value = personInfo.psnRecommendStoryList
            }
            viewModel.storyLoadedSubject.onNext(true)
        }
    }

    /**
     * Distinguished from the PersonInfo invoke by its parameter type.
     */
    fun invoke(list: ArrayList<*>) = fragment.observePsnRecommendStory(list)
}
