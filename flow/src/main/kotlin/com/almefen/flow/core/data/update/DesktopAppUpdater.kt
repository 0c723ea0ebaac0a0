/*
 * Checks the backend for a newer desktop release. checkForUpdate queries the app_releases table on
 * the IO context, filtered by this platform's lowercase type name, and decodes the rows into
 * AppReleaseDto. It picks the highest version with compareVersions and offers it as UpdateInfo
 * only if it beats BuildConfig.WINDOWS_APP_VERSION. The app's own Result type is used:
 * Success(null) means nothing newer, and any non-cancellation exception becomes
 * Failure(FailedToCheckForUpdates).
 */
package com.almefen.flow.core.data.update

import com.almefen.flow.core.data.BuildConfig
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.update.AppUpdater
import com.almefen.flow.core.domain.update.UpdateInfo
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UpdateError
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of the backend's app_releases table. */
@Serializable
data class AppReleaseDto(
    val platform: String,
    val version: String,
    @SerialName("download_url") val downloadUrl: String? = null,
    @SerialName("is_mandatory") val isMandatory: Boolean = false,
)

/**
 * Looks up this platform's releases in the backend and offers the newest one when it is newer
 * than the running version (dotted numbers, compared part by part).
 */
class DesktopAppUpdater(
    private val supabase: SupabaseClient,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val platformProvider: PlatformProvider,
) : AppUpdater {
    override suspend fun checkForUpdate(): Result<UpdateInfo?> = try {
        val releases = withContext(coroutineContextProvider.io) {
            supabase.from("app_releases").select {
                // Rows are matched against the enum name in lower case; for example, a constant
                // named WINDOWS would match rows whose platform is "windows".
                filter { eq("platform", platformProvider.platformType.name.lowercase()) }
            }.decodeList<AppReleaseDto>()
        }
        // An empty list gives null, and so Success(null). Parts compare as numbers, so between 1.2
        // and 1.10 the newer is 1.10 (10 > 2), unlike a string comparison.
        val newest = releases.maxWithOrNull { a, b -> compareVersions(a.version, b.version) }
        // A release equal to the running version compares as 0 and is not offered.
        Result.Success(
            newest?.takeIf { compareVersions(it.version, BuildConfig.WINDOWS_APP_VERSION) > 0 }
                ?.let { UpdateInfo(it.version, it.isMandatory, it.downloadUrl) }
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(UpdateError.FailedToCheckForUpdates(e))
    }

    /**
     * Splits on dots, turns non-numeric parts into 0 and pads the shorter list with zeros. The
     * result is the comparison of the first differing part. For example, "1.2" vs "1.2.0" gives
     * [1,2] and [1,2,0], which are all equal, so 0. "2.0.1" vs "2.0" is positive at the third
     * part, and a part such as "3-beta" counts as 0.
     */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        return (0 until maxOf(x.size, y.size)).map { x.getOrElse(it) { 0 }.compareTo(y.getOrElse(it) { 0 }) }
            .firstOrNull { it != 0 } ?: 0
    }
}
