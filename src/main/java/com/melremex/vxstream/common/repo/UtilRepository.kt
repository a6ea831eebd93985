/*
 * A contract that pairs reactive lookups of reference data, each wrapped in Resource, with
 * synchronous network-state checks and a login-data reset.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.model.entity.Genre
import com.melremex.vxstream.common.net.model.Resource

import io.reactivex.Observable

interface UtilRepository {
    fun categories(): Observable<Resource<List<Category>>>

    fun clearLoginData()

    fun genres(): Observable<Resource<List<Genre>>>

    fun config(): Observable<Resource<ConfigResource>>

    fun countries(): Observable<Resource<List<Country>>>

    /**
     * Plain Boolean checks, unlike the Observable lookups above, so callers get an answer at once
     * without subscribing.
     */
    fun isNetworkMatchConstraint(): Boolean

    fun isNetworkAvailable(): Boolean

    fun isWifiConnected(): Boolean

    fun isNetworkProxyAllowed(): Boolean
}
