/*
 * Registers every iras module in Koin and calls each use case once, in an order where later calls
 * use what earlier ones left behind. Preferences are read before and after they are set. Two
 * objects are exported to a file, which is read back, decrypted with a wrong and then the right
 * password, imported, looked up, and one of them deleted. Every call goes through show, which
 * prints the result or the exception, so one failing use case does not stop the run.
 * Flow-returning use cases are cut down to one value with first() or with result(), which skips
 * Loading events.
 */
package com.drareto.iras.example

import com.drareto.iras.functionality.apppreferences.data.implementations.di.AppPreferencesDataModule
import com.drareto.iras.functionality.apppreferences.entities.AppAppearance
import com.drareto.iras.functionality.apppreferences.entities.AppLanguage
import com.drareto.iras.functionality.apppreferences.entities.UserRole
import com.drareto.iras.functionality.apppreferences.use.cases.GetAppearanceUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.GetLanguageUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.GetRouteCardHintSeenUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.GetUserRoleUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.HasUserRoleSelectedUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.SaveUserRoleUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.SetAppearanceUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.SetLanguageUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.SetRouteCardHintSeenUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.di.AppPreferencesFunctionalityModule
import com.drareto.iras.functionality.buildinfo.data.implementations.di.BuildInfoDataModule
import com.drareto.iras.functionality.buildinfo.use.cases.GetBuildInfoUseCase
import com.drareto.iras.functionality.buildinfo.use.cases.di.BuildInfoFunctionalityModule
import com.drareto.iras.functionality.controlpanel.data.implementations.di.ControlPanelDataModule
import com.drareto.iras.functionality.controlpanel.entities.SetControlPanelComponentRequest
import com.drareto.iras.functionality.controlpanel.use.cases.PollControlPanelComponentsUseCase
import com.drareto.iras.functionality.controlpanel.use.cases.SetControlPanelComponentUseCase
import com.drareto.iras.functionality.controlpanel.use.cases.di.ControlPanelFunctionalityModule
import com.drareto.iras.functionality.core.firebase.analytics.di.FirebaseAnalyticsModule
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObject
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.coroutine.dispatchers.DispatchersModule
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.custombuttons.data.implementations.di.CustomButtonsDataModule
import com.drareto.iras.functionality.custombuttons.use.cases.GetCustomButtonConfigurationUseCase
import com.drareto.iras.functionality.custombuttons.use.cases.PollCustomButtonStatesUseCase
import com.drareto.iras.functionality.custombuttons.use.cases.SetCustomButtonStateUseCase
import com.drareto.iras.functionality.custombuttons.use.cases.di.CustomButtonsFunctionalityModule
import com.drareto.iras.functionality.dependency.licenses.data.implementations.di.DependencyLicensesDataModule
import com.drareto.iras.functionality.dependency.licenses.use.cases.GetDependencyLicensesUseCase
import com.drareto.iras.functionality.dependency.licenses.use.cases.di.DependencyLicensesFunctionalityModule
import com.drareto.iras.functionality.notificationpermission.data.implementations.di.NotificationPermissionDataModule
import com.drareto.iras.functionality.notificationpermission.use.cases.ObserveIsNotificationPermissionGrantedUseCase
import com.drareto.iras.functionality.notificationpermission.use.cases.OpenAppNotificationSettingsUseCase
import com.drareto.iras.functionality.notificationpermission.use.cases.di.NotificationPermissionFunctionalityModule
import com.drareto.iras.functionality.objectdetail.data.implementations.di.ObjectDetailDataModule
import com.drareto.iras.functionality.objectdetail.use.cases.DeleteObjectByIdUseCase
import com.drareto.iras.functionality.objectdetail.use.cases.GetFirstObjectByBoxIdUseCase
import com.drareto.iras.functionality.objectdetail.use.cases.GetObjectByIdUseCase
import com.drareto.iras.functionality.objectdetail.use.cases.di.ObjectDetailFunctionalityModule
import com.drareto.iras.functionality.objecthistory.data.implementations.di.ObjectHistoryDataModule
import com.drareto.iras.functionality.objecthistory.entities.DiaryBatchRequest
import com.drareto.iras.functionality.objecthistory.entities.DiaryEntryRequest
import com.drareto.iras.functionality.objecthistory.entities.DiaryFilter
import com.drareto.iras.functionality.objecthistory.entities.ObjectHistoryExportRequest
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
import com.drareto.iras.functionality.objectimportexport.data.implementations.di.ObjectImportExportDataModule
import com.drareto.iras.functionality.objectimportexport.use.cases.DecryptImportFileUseCase
import com.drareto.iras.functionality.objectimportexport.use.cases.ExportObjectsUseCase
import com.drareto.iras.functionality.objectimportexport.use.cases.ImportObjectsUseCase
import com.drareto.iras.functionality.objectimportexport.use.cases.PickImportFileUseCase
import com.drareto.iras.functionality.objectimportexport.use.cases.di.ObjectImportExportFunctionalityModule
import com.drareto.iras.functionality.tracking.data.implementations.di.TrackingDataModule
import com.drareto.iras.functionality.tracking.entities.TrackingEvent
import com.drareto.iras.functionality.tracking.entities.TrackingParam
import com.drareto.iras.functionality.tracking.entities.TrackingScreenName
import com.drareto.iras.functionality.tracking.entities.UserProperty
import com.drareto.iras.functionality.tracking.use.cases.SetUserPropertyUseCase
import com.drareto.iras.functionality.tracking.use.cases.TrackEventUseCase
import com.drareto.iras.functionality.tracking.use.cases.TrackScreenNameUseCase
import com.drareto.iras.functionality.tracking.use.cases.di.TrackingFunctionalityModule
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.ksp.generated.getModule
import org.koin.ksp.generated.module

/**
 * Every iras Koin module, named the way the generated code exposes them, then the data modules that
 * bind the repositories and providers the generated ones leave open.
 */
fun irasModules(): List<Module> = listOf(
    NotificationPermissionDataModule.module,
    ObjectDetailDataModule.module,
    CustomButtonsFunctionalityModule.module,
    BuildInfoFunctionalityModule.module,
    NotificationPermissionFunctionalityModule.module,
    AppPreferencesFunctionalityModule.module,
    ObjectImportExportDataModule.module,
    DispatchersModule.module,
    ControlPanelDataModule.module,
    TrackingDataModule.module,
    ObjectImportExportFunctionalityModule.getModule(),
    TrackingFunctionalityModule.getModule(),
    ObjectDetailFunctionalityModule.module,
    DependencyLicensesFunctionalityModule.module,
    ObjectHistoryFunctionalityModule.module,
    CustomButtonsDataModule.module,
    ControlPanelFunctionalityModule.module,
    AppPreferencesDataModule.module,
    BuildInfoDataModule.module,
    DependencyLicensesDataModule.module,
    FirebaseAnalyticsModule.module,
    ObjectHistoryDataModule.module,
)

/** The first event that is no longer Loading. */
suspend fun <T> Flow<LoadingEvent<T>>.result(): LoadingEvent<T> = first { it !is LoadingEvent.Loading }

/**
 * Prints one labelled line per call. Any Exception thrown by block is turned into a "FAILED:"
 * string, and a null or Unit result is printed as its string form.
 */
private suspend fun show(name: String, block: suspend () -> Any?) {
    val result = try {
        block()
    } catch (e: Exception) {
        "FAILED: $e"
    }
    println("$name: $result")
}

/**
 * Starts Koin with every iras module and calls each use case once on data it makes itself,
 * printing what comes back. Files go to a temporary data folder unless iras.dataDir is set.
 */
fun main() = runBlocking {
    // An iras.dataDir already set by the caller is kept; only when it is missing does a new
    // temporary folder take its place.
    if (System.getProperty("iras.dataDir") == null) {
        System.setProperty("iras.dataDir", Files.createTempDirectory("iras-example").toString())
    }
    // Both the export and the import property point at the same file, so PickImportFile reads back
    // what ExportObjects wrote.
    val exportFile = File(System.getProperty("iras.dataDir"), "objects-export.iras")
    System.setProperty("iras.exportFile", exportFile.path)
    System.setProperty("iras.importFile", exportFile.path)
    // Koin starts only after the properties are set, and stopKoin at the end closes this global
    // context.
    val koin: Koin = startKoin { modules(irasModules()) }.koin
    // Two objects in different boxes: lookups go by obj-1 or by box-9, and obj-2 is the one
    // deleted later.
    val pump = IrasObject(IrasObjectId("obj-1"), boxId = "box-7", name = "Pump A")
    val valve = IrasObject(IrasObjectId("obj-2"), boxId = "box-9", name = "Valve B")

    // first() takes only the current value of the flow and stops collecting.
    show("ObserveIsNotificationPermissionGranted") { koin.get<ObserveIsNotificationPermissionGrantedUseCase>()().first() }
    show("OpenAppNotificationSettings") { koin.get<OpenAppNotificationSettingsUseCase>()() }
    show("GetBuildInfo") { koin.get<GetBuildInfoUseCase>()() }
    show("GetDependencyLicenses") { koin.get<GetDependencyLicensesUseCase>()().result() }

    // Reading the appearance before and after setting it to DARK shows in the printout whether the
    // change took.
    show("GetAppearance (before)") { koin.get<GetAppearanceUseCase>()().first() }
    show("SetAppearance(DARK)") { koin.get<SetAppearanceUseCase>()(AppAppearance.DARK) }
    show("GetAppearance") { koin.get<GetAppearanceUseCase>()().first() }
    show("SetLanguage(GERMAN)") { koin.get<SetLanguageUseCase>()(AppLanguage.GERMAN) }
    show("GetLanguage") { koin.get<GetLanguageUseCase>()().first() }
    show("SetRouteCardHintSeen(true)") { koin.get<SetRouteCardHintSeenUseCase>()(true) }
    show("GetRouteCardHintSeen") { koin.get<GetRouteCardHintSeenUseCase>()().first() }
    // Checked before and after SaveUserRole, so the two printed lines show whether selecting a
    // role changed the answer.
    show("HasUserRoleSelected (before)") { koin.get<HasUserRoleSelectedUseCase>()().first() }
    show("SaveUserRole(TECHNICIAN)") { koin.get<SaveUserRoleUseCase>()(UserRole.TECHNICIAN) }
    show("GetUserRole") { koin.get<GetUserRoleUseCase>()().result() }
    show("HasUserRoleSelected") { koin.get<HasUserRoleSelectedUseCase>()().first() }

    // The same password is used again for the decrypt that is meant to succeed.
    show("ExportObjects") { koin.get<ExportObjectsUseCase>()(listOf(pump, valve), "s3cret").result() }
    // Prints the byte count, or null if nothing was picked.
    show("PickImportFile") { koin.get<PickImportFileUseCase>()()?.let { "${it.size} bytes" } }
    show("DecryptImportFile(wrong password)") {
        // If no file is picked, !! throws, and show prints that as FAILED.
        koin.get<DecryptImportFileUseCase>()(koin.get<PickImportFileUseCase>()()!!, "wrong").result()
    }
    // Stays empty unless the correct-password decrypt ends in Success. In that case ImportObjects
    // gets an empty list, and the tracked count below is zero.
    var objects = emptyList<IrasObject>()
    show("DecryptImportFile") {
        koin.get<DecryptImportFileUseCase>()(koin.get<PickImportFileUseCase>()()!!, "s3cret").result()
            .also { objects = (it as? LoadingEvent.Success)?.data.orEmpty() }
    }
    show("ImportObjects") { koin.get<ImportObjectsUseCase>()(objects).result() }
    show("GetObjectById(obj-1)") { koin.get<GetObjectByIdUseCase>()(pump.id).result() }
    // box-9 belongs only to valve, so this lookup is aimed at that object.
    show("GetFirstObjectByBoxId(box-9)") { koin.get<GetFirstObjectByBoxIdUseCase>()("box-9").result() }
    show("DeleteObjectById(obj-2)") { koin.get<DeleteObjectByIdUseCase>()(valve.id).result() }
    // Run after the delete, so the printout shows what the lookup returns for an id that was
    // removed.
    show("GetObjectById(obj-2)") { koin.get<GetObjectByIdUseCase>()(valve.id).result() }

    // The count parameter is the number of objects taken from the decrypt, not a fixed number.
    show("TrackEvent") { koin.get<TrackEventUseCase>()(TrackingEvent("object_imported", mapOf(TrackingParam("count") to objects.size))) }
    show("TrackScreenName") { koin.get<TrackScreenNameUseCase>()(TrackingScreenName("object_detail")) }
    show("SetUserProperty") { koin.get<SetUserPropertyUseCase>()(UserProperty("user_role", UserRole.TECHNICIAN.name)) }

    show("PollControlPanelComponents") { koin.get<PollControlPanelComponentsUseCase>()(pump.id).result() }
    show("SetControlPanelComponent") {
        // Sets component 2 of the pump to 75.
        koin.get<SetControlPanelComponentUseCase>()(pump.id, SetControlPanelComponentRequest(componentId = 2, value = 75)).result()
    }
    show("GetCustomButtonConfiguration") { koin.get<GetCustomButtonConfigurationUseCase>()(pump.id).result() }
    show("PollCustomButtonStates") { koin.get<PollCustomButtonStatesUseCase>()(pump.id).result() }
    show("SetCustomButtonState(1, on)") { koin.get<SetCustomButtonStateUseCase>()(pump.id, 1, true).result() }

    show("ObserveDiaryChanges + CreateDiaryEntry") {
        coroutineScope {
        // UNDISPATCHED runs the observer up to its first suspension before CreateDiaryEntry runs,
        // so the subscription is in place when the change happens. A change emitted before
        // collection began could otherwise be missed, leaving await() waiting.
        val change = async(start = CoroutineStart.UNDISPATCHED) { koin.get<ObserveDiaryChangesUseCase>()().first() }
        // coroutineScope does not return until the async observer has finished, so the printed
        // line includes the change it saw.
        val created = koin.get<CreateDiaryEntryUseCase>()(pump.id, DiaryEntryRequest("Filter cleaned")).result()
        "$created, change seen: ${change.await()}"
        }
    }
    show("CreateDiaryBatch") {
        koin.get<CreateDiaryBatchUseCase>()(pump.id, DiaryBatchRequest(listOf(DiaryEntryRequest("Seal replaced"), DiaryEntryRequest("Pressure checked")))).result()
    }
    // Marks entry 1 of the pump's diary as deleted.
    show("UpdateDiaryEntryState(1, deleted)") { koin.get<UpdateDiaryEntryStateUseCase>()(pump.id, 1, true).result() }
    // includeDeleted = true, so the entry just marked deleted can still appear in this listing.
    show("GetDiaryEntriesByObjectId") { koin.get<GetDiaryEntriesByObjectIdUseCase>()(pump.id, null, DiaryFilter(includeDeleted = true), 1, 10).result() }
    show("GetHistoryByObjectId") { koin.get<GetHistoryByObjectIdUseCase>()(pump.id, null, null, 1, 10).result() }
    show("FetchObjectHistoryFilterOptions") { koin.get<FetchObjectHistoryFilterOptionsUseCase>()(pump.id).result() }
    show("FetchObjectHistoryTranslations") { koin.get<FetchObjectHistoryTranslationsUseCase>()(pump.id).result() }
    // Asks for the pump's history as a file named history-obj-1.csv.
    show("ExportObjectHistory") { koin.get<ExportObjectHistoryUseCase>()(pump.id, ObjectHistoryExportRequest("history-obj-1.csv", null)).result() }

    // Releases the global Koin context so that a later startKoin in the same process does not
    // throw.
    stopKoin()
}
