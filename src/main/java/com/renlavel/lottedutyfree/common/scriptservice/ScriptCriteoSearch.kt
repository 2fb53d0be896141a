/*
 * Holds product numbers, a category and keywords for a search call.
 */
package com.renlavel.lottedutyfree.common.scriptservice

class ScriptCriteoSearch(
    val item: MutableList<String> = ArrayList(),
    var category: String = "",
    var keywords: String = ""
)
