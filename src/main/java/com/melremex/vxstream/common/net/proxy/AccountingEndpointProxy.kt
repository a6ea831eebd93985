/*
 * Declares the call that fetches available packages as a stream of Resource-wrapped lists.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Package
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable

interface AccountingEndpointProxy {

    fun packages(): Observable<Resource<List<Package>>>

}
