/*
 * Provides this desktop build's platform objects to Koin: the event dispatcher, the database
 * builder pointed at flow.db in the data folder, and the desktop app updater.
 */
package com.almefen.flow.core.data.di

import com.almefen.flow.core.data.database.AppDatabase
import com.almefen.flow.core.data.update.DesktopAppUpdater
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.events.EnvelopeEventDispatcher
import com.almefen.flow.core.domain.events.EventDispatcher
import com.almefen.flow.core.domain.platform.PlatformProvider
import com.almefen.flow.core.domain.update.AppUpdater
import com.almefen.flow.core.domain.utils.AppDirectories
import io.github.jan.supabase.SupabaseClient
import java.io.File
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * This desktop's platform pieces; the Desktop* classes of the data layer are wired with them in the
 * generated PlatformDataModule.module.
 */
@Module
class PlatformDataModule {
    /**
     * Registered under the name internal so it can be injected as an EnvelopeEventDispatcher,
     * separately from the EventDispatcher binding.
     */
    @Single
    @Named("internal")
    fun internalEventDispatcher(): EnvelopeEventDispatcher = EnvelopeEventDispatcher()

    /**
     * Returns that same instance, so code sending through EventDispatcher and code holding the
     * internal EnvelopeEventDispatcher share one dispatcher.
     */
    @Single
    fun eventDispatcher(@Named("internal") internalEventDispatcher: EnvelopeEventDispatcher): EventDispatcher =
        internalEventDispatcher

    /** The database file in the app's data folder. */
    @Single
    fun appDatabaseBuilder(appDirectories: AppDirectories): AppDatabase.Builder =
        AppDatabase.Builder(File(appDirectories.dataDirectory, "flow.db").path)

    /**
     * The updater receives the Supabase client and the PlatformProvider that DataModule builds.
     */
    @Single
    fun appUpdater(
        supabase: SupabaseClient,
        coroutineContextProvider: CoroutineContextProvider,
        platformProvider: PlatformProvider,
    ): AppUpdater = DesktopAppUpdater(supabase, coroutineContextProvider, platformProvider)
}
