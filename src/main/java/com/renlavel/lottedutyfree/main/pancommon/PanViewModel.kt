package com.renlavel.lottedutyfree.main.pancommon

/**
 * The pan pages' view model under the name its holders and filters use; the one class is
 * PanViewModel2.
 */
typealias PanViewModel = PanViewModel2
