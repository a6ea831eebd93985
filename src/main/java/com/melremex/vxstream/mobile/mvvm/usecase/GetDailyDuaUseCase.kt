/*
 * Fetches the daily dua from the pray repository and re-wraps its data as a HadithDailyViewEntity.
 * The singleton holds no state, so sharing one instance only saves allocations.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.model.entity.HadithDailyViewEntity
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetDailyDuaUseCase @Inject constructor(
    val prayRepository: PrayRepository
) {

    suspend fun getDailyDua(): Resource<HadithDailyViewEntity> {
        return prayRepository.getDailyDua()
            .mapToDataModel {
                // Copies the five fields one to one, with no transformation. The hadith use case
                // builds the same shape.
                HadithDailyViewEntity(
                    id = it.id,
                    text = it.text,
                    source = it.source,
                    imageUrl = it.imageUrl,
                    routeUrl = it.routeUrl
                )
            }
    }
}
