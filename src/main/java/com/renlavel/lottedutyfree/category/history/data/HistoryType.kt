/*
 * Ordinals become history list view types, so constant order matters.
 */
package com.renlavel.lottedutyfree.category.history.data

enum class HistoryType {
    TOP,
    LIST,
    DATE,
    NO_LIST
}
