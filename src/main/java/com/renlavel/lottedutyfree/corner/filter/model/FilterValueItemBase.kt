/*
 * Row model base carrying a view type and a label; each constructor sets at most one of them,
 * otherwise viewType stays 0.
 */
package com.renlavel.lottedutyfree.corner.filter.model

open class FilterValueItemBase {

    var viewType = 0
    var displayName: String? = null
    constructor(viewType: Int) {
        this.viewType = viewType
    }
    constructor(displayName: String?) {
        this.displayName = displayName
    }
    constructor() {
    }
}
