/*
 * Builds CleanUpJob workers, giving each new one the file manager, user holder and episode DAO
 * this factory holds, plus WorkManager's context and parameters.
 */
package com.melremex.vxstream.mobile.common.job

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao
import com.melremex.vxstream.mobile.common.file.FileManager

class CleanUpJobFactory(private val fileManager: FileManager,
                        private val user: Variable<User>,
                        private val dao: EpisodeDao) : JobFactory {
    override fun create(context: Context, params: WorkerParameters): ListenableWorker {
        return CleanUpJob(dao, user, fileManager, context, params)
    }
}
