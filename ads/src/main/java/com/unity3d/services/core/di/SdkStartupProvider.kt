package com.unity3d.services.core.di

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import com.unity3d.ads.core.data.model.InitializationConfiguration
import com.unity3d.ads.core.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the SDK when the host app starts: Android creates this provider (declared in the SDK's
 * manifest) before the app's Application.onCreate. It registers the SDK's services and, when the
 * app's manifest names a game with the meta-data [GAME_ID], initializes the SDK for it.
 *
 * Settings, as meta-data of the app's manifest: [GAME_ID]; [GATEWAY_URL], the ad gateway (default
 * this machine, [DEFAULT_GATEWAY_URL]); each `com.unity3d.ads.extras.KEY` becomes the extra KEY.
 */
class SdkStartupProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        val application = context?.applicationContext as? Application ?: return false
        val metaData = application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
        val initializeSdk = registerSdkServices(application, metaData?.getString(GATEWAY_URL) ?: DEFAULT_GATEWAY_URL)
        val gameId = metaData?.get(GAME_ID)?.toString()
        if (gameId == null) {
            Logger().error("Unity Ads SDK not initialized: the app's manifest names no $GAME_ID")
            return true
        }
        val extras = metaData.keySet().filter { it.startsWith(EXTRAS_PREFIX) }
            .associate { it.removePrefix(EXTRAS_PREFIX) to metaData.get(it).toString() }
        val initScope = ServiceProvider.registry.resolveService(ServiceKey("init_scope", CoroutineScope::class)) as CoroutineScope
        initScope.launch { initializeSdk(InitializationConfiguration(gameId, extras)) }
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        const val GAME_ID = "com.unity3d.ads.GAME_ID"
        const val GATEWAY_URL = "com.unity3d.ads.GATEWAY_URL"
        const val DEFAULT_GATEWAY_URL = "http://127.0.0.1:54330/"
        private const val EXTRAS_PREFIX = "com.unity3d.ads.extras."
    }
}
