/*
 * Adapts EpisodeDao to RxJava. Writes become Completables that run the DAO call only on
 * subscription. Reads become Observables that emit one list or entity and then complete, except
 * queryUntilUnsubscribe and query(), which pass straight through. A DAO exception thrown during a
 * subscription reaches onError. Instances come only from shared, which keeps a single one.
 */
package com.melremex.vxstream.mobile.common.db.proxy

import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao
import com.melremex.vxstream.mobile.model.db.EpisodeEntity

import io.reactivex.Completable
import io.reactivex.Observable

class EpisodeDaoProxyImp private constructor(private val dao: EpisodeDao) : EpisodeDaoProxy {

    override fun update(entity: EpisodeEntity): Completable {
        // fromAction defers the update until subscribe time, so nothing is written if no one
        // subscribes.
        return Completable.fromAction { dao.update(entity) }
    }

    override fun insert(entity: EpisodeEntity): Completable {
        return Completable.fromAction { dao.insert(entity) }

    }

    override fun delete(entity: EpisodeEntity): Completable {
        return Completable.fromAction { dao.delete(entity) }
    }

    override fun delete(episodeId: Long): Completable {
        return Completable.fromAction { dao.delete(episodeId) }
    }

    override fun clearAll(): Completable {
        return Completable.fromAction { dao.clearAll() }
    }

    override fun queryUntilUnsubscribe(): Observable<List<EpisodeEntity>> {
        return dao.queryUntilUnsubscribe()
    }

    override fun query(): List<EpisodeEntity> {
        return dao.query()
    }

    override fun query(user: User, hasActiveUser: Boolean, kidsProfile: Boolean): Observable<List<EpisodeEntity>> {
        // Runs the DAO read on the subscribing thread, emits one list, then completes.
        return Observable.create { emitter ->
            try {
                // Returns kids rows only when both flags are true. For example, hasActiveUser
                // false with kidsProfile true still returns every episode.
                emitter.onNext(
                    if (hasActiveUser && kidsProfile)
                        dao.queryEpisodesForProfile(kidsProfile)
                    else dao.query()
                )
                emitter.onComplete()
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }


    override fun query(episodeId: Long): Observable<EpisodeEntity> {
        return Observable.create { emitter ->
            try {
                emitter.onNext(dao.query(episodeId))
                emitter.onComplete()
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }

    override fun querySeries(seriesId: Long): Observable<List<EpisodeEntity>> {
        return Observable.create { emitter ->
            try {
                emitter.onNext(dao.querySeries(seriesId))
                emitter.onComplete()
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }

    override fun queryKıdsProfile(isKidsProfile: Boolean): Observable<List<EpisodeEntity>> {
        return Observable.create { emitter ->
            try {
                emitter.onNext(dao.queryEpisodesForProfile(isKidsProfile))
                emitter.onComplete()
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }

    companion object {

        @Volatile
        private var defaultInstance: EpisodeDaoProxy? = null

        /**
         * Returns the first instance ever created; any dao passed on a later call is ignored.
         */
        @JvmStatic
        fun shared(dao: EpisodeDao): EpisodeDaoProxy {
            // Double-checked locking
            return defaultInstance ?: synchronized(this) {
                // The second null check inside the lock stops two racing threads from each
                // creating an instance.
                defaultInstance ?: EpisodeDaoProxyImp(dao).also { defaultInstance = it }
            }
        }

    }

}
