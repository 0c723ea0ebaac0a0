/*
 * Registers nine object-history use cases as Koin factory definitions and exposes them as a module
 * property on ObjectHistoryFunctionalityModule. The JvmName annotation fixes the JVM class that
 * holds these top-level properties. Because the property getter calls module each time, every read
 * builds a new Module object.
 */
@file:JvmName("ObjectHistoryFunctionalityModuleGencom_ifam_iras_functionality_objecthistory_use_cases_diKt")

package org.koin.ksp.generated

import com.drareto.iras.functionality.objecthistory.use.cases.CreateDiaryBatchUseCase
import com.drareto.iras.functionality.objecthistory.use.cases.CreateDiaryEntryUseCase
import com.drareto.iras.functionality.objecthistory.use.cases.ExportObjectHistoryUseCase
import com.drareto.iras.functionality.objecthistory.use.cases.FetchObjectHistoryFilterOptionsUseCase
import com.drareto.iras.functionality.objecthistory.use.cases.FetchObjectHistoryTranslationsUseCase
import com.drareto.iras.functionality.objecthistory.use.cases.GetDiaryEntriesByObjectIdUseCase
import com.drareto.iras.functionality.objecthistory.use.cases.GetHistoryByObjectIdUseCase
import com.drareto.iras.functionality.objecthistory.use.cases.ObserveDiaryChangesUseCase
import com.drareto.iras.functionality.objecthistory.use.cases.UpdateDiaryEntryStateUseCase
import com.drareto.iras.functionality.objecthistory.use.cases.di.ObjectHistoryFunctionalityModule
import org.koin.core.module.Module
import org.koin.dsl.module

// Every use case gets a new instance per lookup, built on the shared ObjectHistoryRepository.
public val com_drareto_iras_functionality_objecthistory_use_cases_di_ObjectHistoryFunctionalityModule: Module
    get() = module {
        // Each get() resolves the one constructor argument by type from the Koin container only
        // when the use case is requested, so a missing definition fails at lookup rather than when
        // the module is built.
        factory() { CreateDiaryBatchUseCase(get()) }
        factory() { CreateDiaryEntryUseCase(get()) }
        factory() { ExportObjectHistoryUseCase(get()) }
        factory() { FetchObjectHistoryFilterOptionsUseCase(get()) }
        factory() { FetchObjectHistoryTranslationsUseCase(get()) }
        factory() { GetDiaryEntriesByObjectIdUseCase(get()) }
        factory() { GetHistoryByObjectIdUseCase(get()) }
        factory() { ObserveDiaryChangesUseCase(get()) }
        factory() { UpdateDiaryEntryStateUseCase(get()) }
    }

/**
 * Reads the property above, so each access yields a freshly built Module.
 */
public val ObjectHistoryFunctionalityModule.module: Module
    get() = com_drareto_iras_functionality_objecthistory_use_cases_di_ObjectHistoryFunctionalityModule
