package com.renlavel.lottedutyfree.corner.filter.model

class FilterValueBrandTabItem : FilterValueItemBase {
    /**
     * Starts true; the tab view holder likewise checks the global tab first.
     */
    var isGlbl = true
    // 2: brand tab row view type
    constructor() : super(2)
}
