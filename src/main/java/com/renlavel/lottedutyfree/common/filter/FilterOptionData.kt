package com.renlavel.lottedutyfree.common.filter

/**
 * 커스텀 옵션 Data Class
 */
data class FilterOptionData(
        var title: String = "", // 이름
        var key: String = "", // key
        var color: String = "#000000",
        var isSelected: Boolean = false, // 선택 여부
        var type: String = "", // 옵션 타입
        var filterTitle: String = "", // 필터 제목
        var allTitle: String = "" // 전체 선택 제목
)
