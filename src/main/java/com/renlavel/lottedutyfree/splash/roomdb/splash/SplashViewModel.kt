/*
 * Runs the repository's three suspend operations for UI observers. Each public method launches a
 * coroutine in viewModelScope, waits for its repository call, and publishes the returned list into
 * its own MutableLiveData, read through a read-only LiveData. The three streams are independent,
 * so overlapping calls each publish when their own call finishes. Assigning value directly is
 * allowed because viewModelScope runs on the main thread, and its coroutines are cancelled when
 * the ViewModel is cleared.
 */
package com.renlavel.lottedutyfree.splash.roomdb.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SplashViewModel(
    private val repository: SplashRepository,
) : ViewModel() {
    /**
     * Holds the list returned by updateSplashItems.
     */
    private val mutableItems = MutableLiveData<List<SplashEntityItem>>()
    val items: LiveData<List<SplashEntityItem>> get() = mutableItems

    private val mutableDeletedItems = MutableLiveData<List<SplashEntityItem>>()
    val deletedItems: LiveData<List<SplashEntityItem>> get() = mutableDeletedItems

    private val mutableSpecificDateItems = MutableLiveData<List<SplashEntityItem>>()
    val specificDateItems: LiveData<List<SplashEntityItem>> get() = mutableSpecificDateItems

    // Delete all splash items from db

    fun deleteAllSplashItems() {
        viewModelScope.launch {
            val deletedItems = repository.deleteAllSplashItems()
            mutableDeletedItems.value = deletedItems
        }
    }

    /**
     * Publishes the items the repository finds for the current time, formatted as yyyyMMddHHmmss.
     */
    fun loadSpecificDateItems() {
        viewModelScope.launch {
            val specificDateItems = repository.loadSpecificDateItems()
            mutableSpecificDateItems.value = specificDateItems
        }
    }

    // Update splash items in db

    fun updateSplashItems(newSplashItems: List<SplashEntityItem>) {
        viewModelScope.launch {
            val updatedSplashItems = repository.updateSplashItems(newSplashItems)
            mutableItems.value = updatedSplashItems
        }
    }
}
