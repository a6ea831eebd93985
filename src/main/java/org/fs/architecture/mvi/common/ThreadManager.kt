/*
 * Shares one main-looper Handler, created on first use, for delayed posts and their cancellation.
 */
package org.fs.architecture.mvi.common

import android.os.Handler
import android.os.Looper

/**
 * Posts work to the main thread.
 */
class ThreadManager private constructor() {

    companion object {

        private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

        fun runOnUiThreadDelayed(task: Runnable, delayMillis: Long) {
            uiHandler.postDelayed(task, delayMillis)
        }

        fun clear(task: Runnable) = uiHandler.removeCallbacks(task)

        /**
         * A null token drops every pending task and message this handler holds.
         */
        fun clearAll() = uiHandler.removeCallbacksAndMessages(null)
    }
}
