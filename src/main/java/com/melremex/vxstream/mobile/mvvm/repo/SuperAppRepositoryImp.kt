/*
 * Implements SuperAppRepository by passing each lookup, with its argument unchanged, to an
 * injected SuperAppContentProxy. The proxy's Resource result is returned as is, and the inferred
 * return types must match the interface.
 */
package com.melremex.vxstream.mobile.mvvm.repo

import com.melremex.vxstream.mobile.mvvm.net.proxy.SuperAppContentProxy
import javax.inject.Inject

class SuperAppRepositoryImp @Inject constructor(private val superAppContentProxy: SuperAppContentProxy) :
    SuperAppRepository {
    override suspend fun getWidgetList(groupCode: String) =
        superAppContentProxy.getSuperAppDashboardWidgetList(groupCode)

    override suspend fun getPlayLatestContents() =
        superAppContentProxy.getPlayLatestContents()

    override suspend fun getImageCarousel(appType: String) =
        superAppContentProxy.getImageCarousel(appType)
}
