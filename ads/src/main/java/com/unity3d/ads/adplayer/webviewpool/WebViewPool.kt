package com.unity3d.ads.adplayer.webviewpool

/**
 * Ready WebViews, made ahead of the shows that use them.
 */
internal interface WebViewPool {
    suspend fun initialize(size: Int)

    suspend fun acquireFreshEntry(): PoolEntry?

    suspend fun acquireForShow(): PoolEntry

    suspend fun enqueueRecycled(entry: PoolEntry)

    suspend fun release(entry: PoolEntry)

    suspend fun resetEntry(entry: PoolEntry): PoolEntry
}
