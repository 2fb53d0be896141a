package fragment

/**
 * A main screen page that waits for the intro to finish before it starts its own loading.
 */
interface HomeFragment {
    fun onIntroFinished()
}
