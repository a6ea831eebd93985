/*
 * Declares a download by file URL that emits a Resource of untyped content.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.net.model.Resource

import io.reactivex.Observable

interface TestRepository {
    fun downloadFile(fileUrl: String): Observable<Resource<Any>>
}
