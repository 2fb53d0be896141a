/*
 * Mutable weekday entry: label, index defaulting to -1, and selection flag.
 */
package com.renlavel.lottedutyfree.main.home.data

data class WeeklyData(var dayWeek: String = "",
                      var index :Int =-1,
                      var isSelected  :Boolean =false)
