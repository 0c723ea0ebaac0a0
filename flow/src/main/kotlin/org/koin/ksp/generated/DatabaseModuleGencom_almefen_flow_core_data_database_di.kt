/*
 * Declares each DAO of the data layer as a Koin single, each built by DatabaseModule from one
 * dependency resolved by type, so every consumer of a DAO shares the same instance.
 */
package org.koin.ksp.generated

import com.almefen.flow.core.data.database.di.DatabaseModule
import org.koin.core.module.Module

/**
 * Written by hand in the form Koin's annotation processor gives (no KSP under Maven).
 */
public val com_almefen_flow_core_data_database_di_DatabaseModule : Module get() = org.koin.dsl.module {
	val moduleInstance = DatabaseModule()
	single { moduleInstance.analyticsConfigDao(get()) }
	single { moduleInstance.languageDao(get()) }
	single { moduleInstance.localConfigDao(get()) }
	single { moduleInstance.promptTemplateDao(get()) }
	single { moduleInstance.sttProviderDao(get()) }
	single { moduleInstance.transcriptionSessionDao(get()) }
	single { moduleInstance.transcriptionStatsDao(get()) }
	single { moduleInstance.userDao(get()) }
	single { moduleInstance.userDictationProfileDao(get()) }
	single { moduleInstance.userUsageDao(get()) }
}
/**
 * Read as DatabaseModule().module; DataModule's module includes it.
 */
public val DatabaseModule.module : Module get() = com_almefen_flow_core_data_database_di_DatabaseModule
