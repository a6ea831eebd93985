/*
 * A prayer-times contract with the same getPrayTimes signature as PrayRepository, implemented by
 * LocalPrayRepositoryImp.
 */
package com.melremex.pray.repo

import com.melremex.pray.model.entity.PrayEntity
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable

interface LocalPrayRepository {

    fun getPrayTimes(lat: Double, lon: Double, method: String, zone: String):
            Observable<Resource<PrayEntity>>


}
