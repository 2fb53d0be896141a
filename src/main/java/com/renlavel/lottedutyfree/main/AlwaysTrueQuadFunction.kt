package com.renlavel.lottedutyfree.main

/**
 * Simple predicate that always returns true
 */
internal val alwaysTrueQuadFunction: (Boolean, Boolean, Boolean, Boolean) -> Boolean = {
    _, _, _, _ -> true
}
