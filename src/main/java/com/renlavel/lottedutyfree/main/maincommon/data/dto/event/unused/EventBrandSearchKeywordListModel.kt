/*
 * Holds a brand search keyword with its matched brand list and count, which Gson reads under the
 * serialized names. It builds display text from the keyword and count either through a string
 * resource or as a fixed Korean sentence.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

import app.res.ResourceIds3

import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.BrndRankList

import com.google.gson.annotations.SerializedName

data class EventBrandSearchKeywordListModel(
	@SerializedName("brndSearchKeyWord")
	var brndSearchKeyWord: String = "", 			// 이벤트 메인 검색어
	@SerializedName("brndSearchList")
	var brndSearchList: ArrayList<BrndRankList> = ArrayList(), 	//브랜드 list
	@SerializedName("brndSearchCount")
	var brndSearchCount: Int = 0 					//이벤트 검색 브랜드 개수

) {
	/**
	 * The resource gets the keyword as its first format argument and the count as its second.
	 */
	fun getSearchText(context : Context): String {
		return context.getString(
			ResourceIds3.event_brand_search_text, brndSearchKeyWord, brndSearchCount
		)
	}
	fun spanSearchText(): SpannableString{
		val searchBuilder = StringBuilder()
			.append(brndSearchKeyWord)
			.append(" 로 검색된 총 ")
			.append(brndSearchCount)
			.append("건의 브랜드")
		val spannableString = SpannableString(searchBuilder.toString())
		// Only the leading keyword is bold, from index 0 to its length; keyword "abc" with count 5
		// bolds characters 0 to 2, and an empty keyword gives a zero-length span.
		spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, brndSearchKeyWord.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
		return spannableString
	}
}
