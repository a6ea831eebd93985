/*
 * This is the contract each per-worker factory meets so CustomWorkerFactory can build workers by
 * class.
 */
package com.melremex.vxstream.mobile.common.job

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface JobFactory {
    fun create(context: Context, params: WorkerParameters): ListenableWorker
}
