/*
 * Fetches the daily dua through the view model's getDailyDuaUseCase and returns its Resource as it
 * is.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.pray.model.entity.HadithDailyViewEntity
import com.melremex.vxstream.common.net.model.Resource

suspend fun SuperAppHomeViewModel.fetchDailyDua(): Resource<HadithDailyViewEntity> {
    return getDailyDuaUseCase.getDailyDua()
}
