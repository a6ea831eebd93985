/*
 * Holds the verse-list resource currently visible in the Quran pages container. It stays null
 * until setVisibleItem emits a value.
 */
package com.melremex.vxstream.mobile.mvvm.quran.viewmodel

import androidx.lifecycle.ViewModel
import com.melremex.pray.model.entity.QuranVerseListRootResource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class QuranPagesContainerViewModel @Inject constructor(
) : ViewModel() {

    val currentItem = MutableStateFlow<QuranVerseListRootResource?>(null)

    suspend fun setVisibleItem(data: QuranVerseListRootResource?) {
        currentItem.emit(data)
    }
}
