/*
 * Passes the Quran radio request straight to the prayer repository and returns its raw OkHttp
 * response body unchanged, inside the same Resource.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.net.model.Resource
import javax.inject.Inject
import okhttp3.ResponseBody

class GetQuranRadioUseCase @Inject constructor(private val prayRepository: PrayRepository) {

    suspend fun getQuranRadio(): Resource<ResponseBody> = prayRepository.getQuranRadio()
}
