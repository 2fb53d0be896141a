/*
 * Two-argument selector that drops its Boolean and returns the given NoticeInfo itself, so callers
 * get back the same instance.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.main.intro.data.NoticeInfo

internal object SelectNoticeInfo : (Boolean, NoticeInfo) -> NoticeInfo {

    override fun invoke(p1: Boolean, t2: NoticeInfo): NoticeInfo {
        return t2
    }
}
