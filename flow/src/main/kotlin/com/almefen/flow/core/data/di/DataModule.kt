/*
 * Provides the data layer's shared singletons to Koin: the local database, the Supabase client,
 * the HTTP engine, device information, Json settings and the platform provider. The database comes
 * from the Builder that PlatformDataModule supplies.
 */
package com.almefen.flow.core.data.di

import com.almefen.flow.core.data.BuildConfig
import com.almefen.flow.core.data.audio.di.AudioDataModule
import com.almefen.flow.core.data.database.AppDatabase
import com.almefen.flow.core.data.database.di.DatabaseModule
import com.almefen.flow.core.data.network.ValidatingSessionManager
import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.platform.PlatformType
import com.almefen.flow.core.domain.values.DeviceInfo
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.SettingsSessionManager
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.functions.Functions
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.storage.Storage
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.cio.CIO
import java.net.InetAddress
import java.util.UUID
import kotlinx.serialization.json.Json
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

/**
 * The data layer's shared objects; its repositories and APIs are the annotated classes of this
 * package tree, wired in the generated DataModule.module together with [AudioDataModule] and
 * [DatabaseModule].
 */
@Module(includes = [AudioDataModule::class, DatabaseModule::class])
@ComponentScan("com.almefen.flow.core.data")
class DataModule {
    @Single
    fun appDatabase(builder: AppDatabase.Builder): AppDatabase = builder.build()

    /** The backend at the flow.supabase.url setting (this machine's stand-in by default). */
    @Single
    fun supabaseClient(): SupabaseClient = createSupabaseClient(BuildConfig.SUPABASE_URL, BuildConfig.SUPABASE_KEY) {
        install(Auth) { sessionManager = ValidatingSessionManager(SettingsSessionManager()) }
        // Postgrest backs the supabase.from(table) calls of the Api classes, which cannot run
        // without it.
        install(Postgrest)
        install(Functions)
        install(Storage)
    }

    @Single
    fun httpClientEngine(): HttpClientEngine = CIO.create()

    @Single
    fun deviceInfo(): DeviceInfo {
        // runCatching keeps a failing host lookup from throwing out of this provider; the host
        // part then falls back to getOrDefault's value.
        val host = runCatching { InetAddress.getLocalHost().hostName }.getOrDefault("")
        // nameUUIDFromBytes is name-based, so the same host and user give the same id on every
        // launch: host1/user1 always yields one id, and host1/user2 yields another.
        val deviceId = UUID.nameUUIDFromBytes("$host/${System.getProperty("user.name")}".toByteArray()).toString()
        return DeviceInfo(deviceId, System.getProperty("os.name"), System.getProperty("os.version"), BuildConfig.WINDOWS_APP_VERSION)
    }

    @Single
    fun json(): Json = Json {
        // Unknown fields are skipped when decoding and default values are still encoded. Nulls are
        // left out of encoded output, and a missing nullable field decodes as null.
        ignoreUnknownKeys = true
        encodeDefaults = true
        explicitNulls = false
    }

    @Single
    fun platformProvider(): PlatformProvider = object : PlatformProvider() {
        // The lowercased os.name is tested top to bottom and the first match wins: Windows 11
        // becomes windows 11 and maps to Windows, Mac OS X maps to MacOS, and a name with none of
        // the three words maps to Unknown.
        override val platformType: PlatformType = System.getProperty("os.name").lowercase().let { os ->
            when {
                "mac" in os -> PlatformType.MacOS
                "win" in os -> PlatformType.Windows
                "linux" in os -> PlatformType.Linux
                else -> PlatformType.Unknown
            }
        }
    }
}
