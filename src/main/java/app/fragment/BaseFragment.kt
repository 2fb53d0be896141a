package app.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the app's own fragments (the main tabs' PanBaseFragment, the shop tab pager).
 */
abstract class BaseFragment : Fragment()
