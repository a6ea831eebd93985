/*
 * Adapts the view model's daily hadith use case into a parameterless suspend function that returns
 * the use case's Resource unchanged.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.pray.model.entity.HadithDailyViewEntity
import com.melremex.vxstream.common.net.model.Resource

class DailyHadithFetcher(private val model: SuperAppHomeViewModel) : suspend () -> Resource<HadithDailyViewEntity> {
    override suspend operator fun invoke(): Resource<HadithDailyViewEntity> = model.getDailyHadithUseCase.getDailyHadits()
}
