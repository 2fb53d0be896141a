/*
 * Pairs a hint text with an integer search type; both are mutable.
 */
package com.renlavel.lottedutyfree.triptalk.data.dto.search

data class SearchInputDto(var hint: String, var searchType: Int)
