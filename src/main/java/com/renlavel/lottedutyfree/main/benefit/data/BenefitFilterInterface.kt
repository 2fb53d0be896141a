/*
 * Abstracts a selectable filter entry's name, selection flag and item number.
 */
package com.renlavel.lottedutyfree.main.benefit.data

interface BenefitFilterInterface {
    fun getNm(type: String): String
    fun getSelect(): Boolean
    fun getItemNo(): String
    fun setSelect(select: Boolean)
}
