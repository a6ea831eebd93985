/*
 * Implements DownloadRepository by passing each query to EpisodeDaoProxy. Only the unfiltered list
 * adds context, taken from the active user, the preference repository and the active profile.
 */
package com.melremex.vxstream.mobile.common.repo

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.model.db.EpisodeEntity

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadRepositoryImp @Inject constructor(
    private val proxy: EpisodeDaoProxy,
    private val activeUser: Variable<User>,
    private val preferenceRepository: PreferenceRepository,
    private val activeProfile: Variable<Profile>
) : DownloadRepository {

    /**
     * The three arguments are read once, when downloads() is called. For example, a profile whose
     * profileType is "KIDS" passes true. A later change of user or profile does not change an
     * Observable that was already returned.
     */
    override fun downloads(): Observable<List<EpisodeEntity>> = proxy.query(
        activeUser.value,
        preferenceRepository.hasActiveUser(),
        (activeProfile.value.profileType == "KIDS")
    )

    /**
     * Both filtered queries pass their argument straight to the proxy, with no user or profile
     * context.
     */
    override fun downloadsBySeriesId(seriesId: Long): Observable<List<EpisodeEntity>> = proxy.querySeries(seriesId)
    override fun downloadsByKıdsProfile(isKidsProfile: Boolean): Observable<List<EpisodeEntity>> = proxy.queryKıdsProfile(isKidsProfile)
}
