/*
 * Notice row; the no-argument constructor sets view type 3.
 */
package com.renlavel.lottedutyfree.corner.filter.model

class FilterNoticeItem : FilterValueItemBase{
    // 3: notice row view type
    constructor() : super(3)
    constructor(displayName: String?) : super(displayName)
}
