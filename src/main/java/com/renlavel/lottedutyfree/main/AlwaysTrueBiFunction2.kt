package com.renlavel.lottedutyfree.main

/**
 * Always returns true
 * */
internal val alwaysTrueBiFunction: (Boolean, Boolean) -> Boolean = { _, _ ->
    true
}
