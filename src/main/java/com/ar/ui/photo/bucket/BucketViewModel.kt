/*
 * Loads bucket items from a flow and publishes one shared, mutable BucketViewState through
 * LiveData after each change. start launches loadBuckets in viewModelScope, which collects the
 * flow on Dispatchers.Default. The flow sets a loading flag at start and clears it on completion,
 * stores each emitted result, and switches to a failure state on error. Bucket selections change
 * the same state object and are posted the same way.
 */
package com.ar.ui.photo.bucket

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ar.ui.photo.bucket.adapter.BucketItem
import com.ar.ui.photo.bucket.state.BucketUiState
import com.ar.ui.photo.bucket.state.BucketViewState
import com.ar.ui.photo.bucket.usecase.BucketItemsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class BucketViewModel(
    context: Context,
    private val getBuckets: BucketItemsFlow
) : ViewModel(), BucketSelectListener {

    private val bucketsLiveData: MutableLiveData<BucketUiState> = MutableLiveData()
    /**
     * Built once from resources, so every post sends this same instance and observers read its
     * current contents.
     */
    private val bucketsState: BucketViewState = BucketViewState(context.resources)

    fun start() {
        viewModelScope.launch {
            launch {
                loadBuckets()
            }
        }
    }

    override fun selectBucket(bucketItem: BucketItem) {
        bucketsState.selectBucket(bucketItem)
        bucketsLiveData.postValue(bucketsState)
    }

    fun getBucketsLiveData(): MutableLiveData<BucketUiState> = bucketsLiveData

    private fun updateLoading(isLoading: Boolean) {
        bucketsState.updateSelectAll(isLoading)
        bucketsLiveData.postValue(bucketsState)
    }

    internal suspend fun loadBuckets() = withContext(Dispatchers.Default) {
        getBuckets.loadBucketItems(Unit)
                .onStart { updateLoading(true) }
                .onCompletion { updateLoading(false) }
                .catch {
                    it.printStackTrace()
                    bucketsState.showImageLoadFailure()
                    bucketsLiveData.postValue(bucketsState)
                }
                .collect { result ->
                    bucketsState.updateBucketItems(result)
                    bucketsLiveData.postValue(bucketsState)
                }
    }
}
