/*
 * Holds an untyped payload with its view type, span count and position.
 */
package com.renlavel.lottedutyfree.triptalk.data.base

import viewtype.CommentViewType

class BaseItem {
    var viewType: Int = CommentViewType.defaultType.toCode() // ViewType
    var spanCnt: Int = 1
    var position: Int = 0
    var data : Any? = null
}
