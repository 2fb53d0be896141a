package com.renlavel.lottedutyfree.corner.beforeshop.event

/**
 * 출국정보 등록하기 이벤트
 */
class QueryDepartInfoClickEvent
