/*
 * Keeps an in-memory list of episode download entities in step with the database, and starts a new
 * download by sending a service intent only when no entity is in state 2. Each list from the proxy
 * query, each active-user emission and each constraint change runs the same block. The block first
 * starts the next eligible entity, then replaces the bucket with the list, then pushes the list to
 * subscribers through a debounced subject. errorStore saves the ids of state-2 entities in private
 * preferences, and errorRestore sets those entities to state 5 in the database, which makes them
 * eligible for scheduling again. clear tears down the streams, the constraint callback and the
 * service.
 */
package com.melremex.vxstream.mobile.common.download

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.melremex.vxplayer.download.VxOfflineManager
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.job.CleanUpJob
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.pray.util.async
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * proxy and activeUser are used only in init, so they are constructor parameters rather than
 * fields.
 */
@Singleton
class DownloadManagerImp @Inject constructor(
    proxy: EpisodeDaoProxy,
    activeUser: Variable<User>,
    private val dao: EpisodeDao,
    private val validation: Validation,
    private val context: Context,
    private val utilRepository: UtilRepository,
    private val preferenceRepository: PreferenceRepository
) : DownloadManager, ConstraintManagerCallback {

    /**
     * PREF_KEY_ERROR names the preference that holds the saved ids, and ID_SEP joins them, so ids
     * 4 and 9 are stored as 4;;;9.
     */
    companion object {
        /**
         * [String] key
         */
        private const val PREF_KEY_ERROR = "pref.key.error"

        /**
         * [String] separator
         */
        private const val ID_SEP = ";;;"
    }

    //*
    // The current task list
    //*
    private val bucket by lazy { ArrayList<EpisodeEntity>() }

    //*
    //  Will notify emission of item changes
    //*
    private val source by lazy { PublishSubject.create<List<EpisodeEntity>>() }

    //*
    // Constraints manager
    //*
    private val constraintManager by lazy { ConstraintManagerImp.shared(context, utilRepository) }

    //*
    // Bag to hold emission of items
    //*
    private val disposeBag by lazy { CompositeDisposable() }

    //*
    // Episode used to check if a subscription is required
    //*
    private val episode by lazy { Episode() }

    //*
    // App's preference manager
    //*
    private val preferences by lazy {
        // Opened in private mode and used only for the saved error ids, through the commit-based
        // edit extension below.
        context.getSharedPreferences("sd", Context.MODE_PRIVATE)
    }

    //*
    // Processing episode state modification
    //*
    private val block: (List<EpisodeEntity>) -> Unit = {
        checkIfTaskNeedsToBeScheduled(it)
        updateTaskStates(it)
        dispatchTaskStates(it)
    }

    /**
     * Inside block, scheduling runs before the bucket update and the dispatch, so an entity just
     * set to state 2 is already in that state when it is stored and emitted. The user stream maps
     * to a copy of the bucket because updateTaskStates clears the bucket before refilling it, and
     * passing the bucket itself would empty it.
     */
    init {
        //*
        // Manage constraints
        //*
        constraintManager.addConstraintManagerCallback(this)

        //* Manage task [queryUntilUnsubscribe]
        disposeBag += proxy.queryUntilUnsubscribe()
            .onErrorReturn { listOf() }
            .async()
            .subscribe(block)

        //*
        // Invalidate queue
        //*
        disposeBag += activeUser.asObservable()
            .filter { !validation.checkIfSubscriptionRequired(episode) } // Check if subscription is required
            .map { bucket.toList() }
            .onErrorReturn { listOf() }
            .subscribe(block)
    }

    //*
    // Retrieve `EpisodeEntity` matching [episodeId]
    //*
    override fun checkIfTaskInProgress(episodeId: Long): EpisodeEntity {
        // Never returns null: an unknown id gives EpisodeEntity.EMPTY, so callers test for
        // emptiness instead.
        return bucket.find { it.id == episodeId } ?: EpisodeEntity.EMPTY
    }

    //*
    // Check if max queue is reached
    //*
    override fun hasMaxQueueReached(): Boolean {
        // True as soon as one entity is in state 2, which is the same test the scheduler uses to
        // hold back new downloads.
        return bucket.any { it.state == 2 }
    }

    //*
    // Add [observer] to `Observable<List<EpisodeEntity>>`
    //*
    override fun add(observer: Consumer<List<EpisodeEntity>>): Disposable {
        // Each observer gets its own subscription. debounce drops any list that is followed within
        // 50 ms by a newer one, so a burst of database changes reaches the observer only as its
        // last list.
        return source.debounce(50L, TimeUnit.MILLISECONDS).async().subscribe(observer)
    }

    //*
    // Retrieve all `EpisodeEntity` that belongs to [profileType]
    //*
    override fun getEpisodesForProfile(profileType: Boolean): List<EpisodeEntity> {
        // Compares the flag directly, so true returns kids-profile entities and false returns the
        // rest, read from the bucket as last replaced.
        return bucket.filter { it.isKidsProfile == profileType }
    }

    //*
    // Resume download matching [episode]
    //*
    override fun resume(episode: EpisodeEntity) {
        // The tracker may be null, and the safe call then makes this a no-op; the download is
        // identified by its parsed download URL.
        VxOfflineManager.instance.downloadTracker?.continueDownload(
            Uri.parse(episode.downloadUrl)
        )
    }

    //*
    // Pause download matching [episode]
    //*
    override fun pause(episode: EpisodeEntity, queue: Boolean) {
        VxOfflineManager.instance.downloadTracker?.stopDownload(
            Uri.parse(episode.downloadUrl)
        )
    }

    //*
    // Cancel all pending jobs and enqueue the clean up job
    //*
    override fun cleanUp() {
        // Cancels work under the tag and prunes finished work records before enqueueing a fresh
        // tagged CleanUpJob.
        WorkManager.getInstance(context).apply {
            cancelAllWorkByTag("CLEAN_UP")
            pruneWork()
        }
        WorkManager.getInstance(context).enqueue(
            OneTimeWorkRequest.Builder(CleanUpJob::class.java)
                .addTag("CLEAN_UP")
                .build()
        )
    }

    //*
    // Destroy all task and remove this instance
    //*
    override fun clear() {
        // Disposes the database and user subscriptions while leaving the bag reusable, so later
        // additions such as errorRestore still run.
        disposeBag.clear()
        constraintManager.run {
            removeConstraintManagerCallback(this@DownloadManagerImp)
            clear()
        }
        EpisodeEntity.EMPTY.apply {
            // When toServiceIntent returns null, no destroy request is sent.
            toServiceIntent(
                context = context,
                action = "melremex.vxstream.DESTROY"
            )?.apply {
                context.sendService(this)
            }
        }
    }

    //*
    // Restore error state entities
    //*
    override fun errorRestore() {
        (preferences.getString(PREF_KEY_ERROR, String.EMPTY) ?: String.EMPTY)
            .split(ID_SEP)
            .map { if (TextUtils.isEmpty(it)) Long.MIN_VALUE else it.toLong() }
            .filter { it != Long.MIN_VALUE }
            .let { data ->
                disposeBag += Completable.fromAction {
                    (dao.query() ?: emptyList()).forEach { entity ->
                        if (data.contains(entity.id)) {
                            // Only entities whose id was saved by errorStore move to state 5, and
                            // each one is written back at once. Parsing turns 4;;;9 into [4, 9]. A
                            // missing key gives one empty piece, which maps to Long.MIN_VALUE and
                            // is dropped, so nothing changes. The key is removed only after the
                            // whole pass succeeds; on error it stays for another try.
                            entity.state = 5
                            dao.update(entity)
                        }
                    }
                }.async().subscribe(
                    { preferences.edit { it.remove(PREF_KEY_ERROR) } },
                    { error -> error.printStackTrace() }
                )
            }
    }

    //*
    // Store error state entities
    //*
    override fun errorStore() {
        // Stops the streams first so the bucket no longer changes while its state-2 ids are
        // collected.
        disposeBag.clear()
        bucket.filter {
            it.state == 2
        }.map { it.id }.joinToString(separator = ID_SEP).apply {
            // An empty join is not written, so a bucket with nothing in state 2 leaves any earlier
            // saved ids in place.
            if (!TextUtils.isEmpty(this)) preferences.edit { it.putString(PREF_KEY_ERROR, this) }
        }
    }

    //*
    // Modify [SharedPreferences] using [function]
    //*
    @SuppressLint("ApplySharedPref")
    private fun SharedPreferences.edit(function: (SharedPreferences.Editor) -> Unit) {
        // commit writes synchronously, so the value is persisted before the call returns; its
        // boolean result is ignored.
        edit().also(function).commit()
    }

    //*
    // Modify the download states and reschedule if necessary
    //*
    @Synchronized
    private fun checkIfTaskNeedsToBeScheduled(items: List<EpisodeEntity>) {
        // Acts only when no entity is in state 2 and the network both matches the constraint and
        // is available. It then picks the first entity in state 1 or 5, or in state 7 with error
        // code 2 while the empty episode needs no subscription.
        items.count { it.state == 2 }.apply {
            if (this < 1) {
                (utilRepository.isNetworkMatchConstraint() && utilRepository.isNetworkAvailable()).also { isMatching ->

                    (items.find {
                        it.state == 1 ||
                                it.state == 5 ||
                                (it.state == 7 &&
                                        it.errorCode == 2 &&
                                        !validation.checkIfSubscriptionRequired(episode))
                    } ?: EpisodeEntity.EMPTY).also { entity ->

                        if (entity.isNotEmpty() && isMatching) {
                            // If the intent is null, nothing is sent and no state changes. After a
                            // send, the recursive call finds one entity in state 2 and returns
                            // without starting another.
                            entity.toServiceIntent(
                                context = context,
                                action = "melremex.vxstream.DOWNLOAD"
                            )?.apply {
                                //*
                                // Send download request to the service
                                //*
                                context.sendService(this)

                                //*
                                // Update the `EpisodeEntity` state
                                //*
                                items.map {
                                    // apply changes the entity objects themselves, so the new
                                    // state 2 reaches the bucket and subscribers through this same
                                    // list, and every entity sharing the episodeId is marked.
                                    if (it.episodeId == entity.episodeId) it.apply {
                                        state = 2
                                    }
                                    it
                                }

                                //*
                                // Recheck if new download can be scheduled
                                //*
                                checkIfTaskNeedsToBeScheduled(items)
                            }
                        }

                    }

                }
            }
        }
    }

    //*
    // Deliver emission of [items] onto `PublishSubject`
    //*
    @Synchronized
    private fun dispatchTaskStates(items: List<EpisodeEntity>) {
        // A PublishSubject does not replay, so observers added later receive only later lists.
        source.onNext(items)
    }

    //*
    // Update the [bucket] using [items]
    //*
    @Synchronized
    private fun updateTaskStates(items: List<EpisodeEntity>) {
        // Clears the bucket and then adds the filtered items, so callers must pass a copy rather
        // than the bucket itself.
        items.filter {
            !(it.state == 7 &&
                    it.state == 3)
        }.apply {
            bucket.run {
                clear()
                addAll(this@apply)
            }
        }
    }

    //*
    // Notify if constraints was changed
    //*
    override fun onChanged(hasConstraintsAvailable: Boolean) {
        // Reruns the block on a copy of the bucket so that a download waiting on the network can
        // start. setDownloadJustWifi is called on every change, whether constraints are available
        // or not.
        if (hasConstraintsAvailable) block(bucket.toList())
        VxOfflineManager.instance.setDownloadJustWifi(
            preferenceRepository.network == 1
        )
    }
}
