/*
 * Singleton repository that forwards file downloads to the content endpoint proxy and adds no
 * logic of its own.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TestRepositoryImp @Inject constructor(
    private val proxy: ContentEndpointProxy
) : TestRepository {



    override fun
            /**
             * The URL is passed on unchanged, so any error for a bad URL comes through the proxy's
             * Observable.
             */
            downloadFile(fileUrl: String): Observable<Resource<Any>> = proxy.downloadFileWithDynamicUrlSync(fileUrl = fileUrl)


}
