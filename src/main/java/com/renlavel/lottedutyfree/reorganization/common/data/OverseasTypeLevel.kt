/*
 * Two display layouts, card and text, each with its own view type; startType picks the first
 * layout from a code and next() alternates between them.
 */
package com.renlavel.lottedutyfree.reorganization.common.data

enum class OverseasTypeLevel(val label: Int, val viewType: Int, val typeName : String) {
    CARD(0, 100, "카드형"),
    TEXT(1, 200, "텍스트형");

    companion object {
        fun startType(type : String): OverseasTypeLevel {
            return when(type) {
                "01" -> CARD
                "02" -> TEXT
                else -> CARD
            }
        }
    }

    fun next() : OverseasTypeLevel {
        return when (this) {
            CARD -> TEXT
            TEXT -> CARD
        }
    }

}
