/*
 * Lets WorkManager build workers whose constructors need injected dependencies. The worker class
 * name is resolved to a Class and looked up in a map of per-class factories, and the matching
 * factory creates the worker.
 */
package com.melremex.vxstream.mobile.common.job

import android.content.Context
import androidx.collection.ArrayMap
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao
import com.melremex.vxstream.mobile.common.file.FileManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomWorkerFactory @Inject constructor(private val fileManager: FileManager,
                                              private val preferenceRepository: PreferenceRepository,
                                              private val user: Variable<User>,
                                              private val dao: EpisodeDao) : WorkerFactory() {

    /**
     * The map is built on first use; only CleanUpJob is registered, so any other worker class name
     * makes createWorker throw.
     */
    private val cache: ArrayMap<Class<*>, JobFactory> by lazy {
        ArrayMap<Class<*>, JobFactory>().also {
            it[CleanUpJob::class.java] = CleanUpJobFactory(fileManager, user, dao)
        }
    }

    override fun createWorker(context: Context, workerClassName: String, params: WorkerParameters): ListenableWorker? {
        // Class.forName throws ClassNotFoundException for an unknown name before the map is
        // consulted.
        val jobClass = Class.forName(workerClassName)
        return cache[jobClass]?.create(context, params)
                ?: throw IllegalArgumentException("factory not registered for $jobClass")
    }
}
