/*
 * Callback that stores each received CommonCode in the map under one fixed key, replacing earlier
 * values.
 */
package com.renlavel.lottedutyfree.search.result

import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode

class CommonCodeMapPutter(private val map: HashMap<String, CommonCode>, private val key: String) :
    (CommonCode) -> Unit {
    override fun invoke(commonCode: CommonCode) {
        map.put(key, commonCode)
    }
}
