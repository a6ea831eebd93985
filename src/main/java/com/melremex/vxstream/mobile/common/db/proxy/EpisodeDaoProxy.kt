/*
 * Rx-facing contract over the episode DAO. Reads come back as Observable and writes as
 * Completable, except query(), which returns the list directly.
 */
package com.melremex.vxstream.mobile.common.db.proxy

import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.mobile.model.db.EpisodeEntity

import io.reactivex.Completable
import io.reactivex.Observable

interface EpisodeDaoProxy {

    fun queryUntilUnsubscribe(): Observable<List<EpisodeEntity>>

    fun query(): List<EpisodeEntity>

    /**
     * Whether results narrow to kids rows depends on both flags; see EpisodeDaoProxyImp for the
     * combination.
     */
    fun query(user: User, hasactiveUser: Boolean, kidsProfile: Boolean): Observable<List<EpisodeEntity>>

    fun query(episodeId: Long): Observable<EpisodeEntity>

    fun querySeries(seriesId: Long): Observable<List<EpisodeEntity>>

    fun queryKıdsProfile(isKidsProfile: Boolean): Observable<List<EpisodeEntity>>

    fun update(entity: EpisodeEntity): Completable

    fun insert(entity: EpisodeEntity): Completable

    fun clearAll(): Completable

    fun delete(entity: EpisodeEntity): Completable

    fun delete(episodeId: Long): Completable

}
