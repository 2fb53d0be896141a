/*
 * Carries a search keyword as a plain event object.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.voice;

/**
 * 검색어 이벤트
 */
public class SearchKeywordEvent {

	public String keyword;

	public SearchKeywordEvent(String keyword) {
		this.keyword = keyword;
	}
}
