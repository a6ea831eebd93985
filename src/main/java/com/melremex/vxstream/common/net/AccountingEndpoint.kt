/*
 * Declares a Retrofit GET for the package list, returned as an RxJava Observable of the HTTP
 * Response around the app's wrapper type.
 */
package com.melremex.vxstream.common.net

import com.melremex.vxstream.common.model.entity.Package
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET

interface AccountingEndpoint {
    @GET(PACKAGE_LIST)
    fun packages(): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Package>>>>

    companion object {

        private const val PACKAGE_LIST = "/product"
    }
}
