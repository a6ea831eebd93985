/*
 * Fetches the daily verse through the view model's getDailyVerseUseCase and returns its Resource
 * as it is.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.pray.model.entity.HadithDailyViewEntity
import com.melremex.vxstream.common.net.model.Resource

suspend fun SuperAppHomeViewModel.fetchDailyVerse(): Resource<HadithDailyViewEntity> {
    return getDailyVerseUseCase.getDailyVerse()
}
