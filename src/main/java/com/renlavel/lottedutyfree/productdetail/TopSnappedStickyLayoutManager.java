package com.renlavel.lottedutyfree.productdetail;

import com.brandongogetap.stickyheaders.StickyLayoutManager;

/**
 * 지정한 위치로 스크롤할 때 해당 항목을 상단에 맞춰 정렬함
 */
public final class TopSnappedStickyLayoutManager extends StickyLayoutManager {

    @Override
    public void scrollToPosition(int position) {
        // Offset 0 puts the item's top at the list's top instead of at the nearest edge.
        super.scrollToPositionWithOffset(position, 0);
    }
}
