/*
 * Loads one hadith by id from PrayRepository and builds a HadithDetailRootViewEntity from the
 * response's header info, hadith body and title.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.model.entity.HadithDetailRootViewEntity
import com.melremex.pray.model.entity.toHadithsDetailViewEntity
import com.melremex.pray.model.entity.toHeaderInfoViewEntity
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.mapToDataModel

import javax.inject.Inject

class GetHadithsDetailUseCase @Inject constructor(val prayRepository: PrayRepository) {

    /**
     * The id goes to the repository unchanged, with no range check here.
     */
    suspend fun getHadithsDetail(id: Int): Resource<HadithDetailRootViewEntity> {
        return prayRepository.getHadithDetail(id).mapToDataModel {
            // Arguments are positional: header, then hadith, then title. A null hadithTitle
            // becomes an empty string, so the entity always gets a non-null title.
            HadithDetailRootViewEntity(
                it.headerInfo.toHeaderInfoViewEntity(),
                it.hadith.toHadithsDetailViewEntity(),
                it.hadithTitle ?: ""
            )
        }
    }
}
