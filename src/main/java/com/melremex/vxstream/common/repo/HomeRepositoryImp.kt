/*
 * Forwards carousel and breakdown requests to ContentEndpointProxy and returns its Observables
 * unchanged. The carousel calls take the profile id from the caller. The two breakdown-list
 * lookups that take a container or category read it from the shared active-profile Variable
 * through activeProfileOrNull. Each request therefore uses whichever profile is current when the
 * method is called, or no profile when that profile equals Profile.EMPTY.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Carousel
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy
import com.melremex.vxstream.common.util.Variable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Concrete implementation of Home API endpoint
 *
 */
@Singleton
class HomeRepositoryImp @Inject constructor(
    private val activeProfile: Variable<Profile>,
    private val proxy: ContentEndpointProxy
) : HomeRepository {

    /**
     * The caller passes the profile id explicitly here, so the active profile is not consulted.
     */
    override fun carousels(profileId: Long?, categoryId: Long?): Observable<Resource<List<Carousel>>> {
        return proxy.carousels(profileId, categoryId)
    }

    override fun carouselsByCode(profileId: Long?, carouselCode: String): Observable<Resource<List<Carousel>>> {
        return proxy.carouselByCode(profileId, carouselCode)
    }

    /**
     * No profile id is sent for lookups by breakdown code, neither the caller's nor the active
     * one.
     */
    override fun breakdownsByCode(breakdownCode: String): Observable<Resource<List<Breakdown>>> {
        return proxy.breakdwonsByCode(breakdownCode)
    }
    override fun breakdowns(categoryId: Long?): Observable<Resource<List<Breakdown>>> {
        return proxy.breakdowns(activeProfileOrNull(), categoryId)
    }

    override fun breakdown(
        containerId: Long,
        offset: Int,
        limit: Int,
        sortType: String?
    ): Observable<Resource<Breakdown>> {
        // activeProfileOrNull is evaluated as an argument when this method runs, not when the
        // returned Observable is subscribed.
        return proxy.breakdown(containerId, activeProfileOrNull(), offset, limit, sortType)
    }

    /**
     * Returns profileId or null
     */
    private fun activeProfileOrNull(): Long? {
        // The active profile is compared with Profile.EMPTY by equality. On a match, null is sent
        // so the proxy receives no profile id rather than the empty profile's id.
        return if (activeProfile.value == Profile.EMPTY) {
            null
        } else {
            activeProfile.value.profileId
        }
    }

    override fun breakdownByCode(
        containerCode: String, offset: Int, limit: Int, sortType: String?
    ): Observable<Resource<Breakdown>> {
        // This is the same as breakdown but addresses the container by code, and it uses the same
        // rule for the active profile.
        return proxy.breakdownByCode(containerCode, activeProfileOrNull(), offset, limit, sortType)
    }
}
