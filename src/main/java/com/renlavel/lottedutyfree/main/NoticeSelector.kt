/*
 * Returns the given NoticeInfo unchanged; the Boolean argument plays no part.
 */
package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.main.intro.data.NoticeInfo

internal object NoticeSelector : (Boolean, NoticeInfo) -> NoticeInfo {
    override fun invoke(p1: Boolean, notice: NoticeInfo): NoticeInfo {
        return notice
    }
}
