package com.renlavel.lottedutyfree.main.benefit.data

/**
 * With the defaults, this asks for page 1 with 20 items per page.
 */
data class PostPagingInfo(
    // 현재 페이지
    var curPageNo: Int = 1,

    // 페이지 당 컨텐츠 수
    var cntPerPage: Int = 20,
)
