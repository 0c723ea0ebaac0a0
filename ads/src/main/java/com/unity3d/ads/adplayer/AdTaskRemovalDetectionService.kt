package com.unity3d.ads.adplayer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs while an ad shows, to learn when the user removes the app's task from recents.
 */
class AdTaskRemovalDetectionService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onTaskRemoved(rootIntent: Intent?) {
        taskRemoved.set(true)
        super.onTaskRemoved(rootIntent)
    }

    companion object {
        private val taskRemoved = AtomicBoolean(false)

        fun start(context: Context) {
            taskRemoved.set(false)
            runCatching { context.startService(Intent(context, AdTaskRemovalDetectionService::class.java)) }
        }

        fun stop(context: Context) {
            runCatching { context.stopService(Intent(context, AdTaskRemovalDetectionService::class.java)) }
        }

        /** Whether the task was removed since the last call; reading clears it. */
        fun consumeTaskRemoved(): Boolean = taskRemoved.getAndSet(false)
    }
}
