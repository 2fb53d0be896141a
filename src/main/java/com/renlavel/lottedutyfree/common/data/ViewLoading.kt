/*
 * Pairs a showLoading flag with an autoClose flag that defaults to true.
 */
package com.renlavel.lottedutyfree.common.data

data class ViewLoading(val showLoading: Boolean, val autoClose: Boolean = true)
