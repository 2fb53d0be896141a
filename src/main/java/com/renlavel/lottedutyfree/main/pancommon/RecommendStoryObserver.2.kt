package com.renlavel.lottedutyfree.main.pancommon

/**
 * Empty lists are forwarded too; no emptiness check happens before the call.
 */
internal class RecommendStoryObserver(private val fragment: PanCommonFragment) : (ArrayList<*>) -> Unit {
    override fun invoke(list: ArrayList<*>) = fragment.observePsnRecommendStory(list)
}
