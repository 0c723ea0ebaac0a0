/*
 * Runs each use case against the real Koin graph from irasModules, one scenario per test. System
 * properties point the data folder, export file and import file into a JUnit temporary directory.
 * start sets them before starting Koin, and stop cancels background collectors before stopping it.
 * Single values are read with result() or first(). updates() buffers every emission in a channel,
 * so a test can act and then receive the next change in order. Every test body runs under a
 * 20-second timeout.
 */
package com.drareto.iras

import com.drareto.iras.example.irasModules
import com.drareto.iras.example.result
import com.drareto.iras.functionality.apppreferences.entities.AppAppearance
import com.drareto.iras.functionality.apppreferences.entities.UserRole
import com.drareto.iras.functionality.apppreferences.use.cases.GetAppearanceUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.GetUserRoleUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.HasUserRoleSelectedUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.SaveUserRoleUseCase
import com.drareto.iras.functionality.apppreferences.use.cases.SetAppearanceUseCase
import com.drareto.iras.functionality.buildinfo.use.cases.GetBuildInfoUseCase
import com.drareto.iras.functionality.controlpanel.entities.SetControlPanelComponentRequest
import com.drareto.iras.functionality.controlpanel.use.cases.PollControlPanelComponentsUseCase
import com.drareto.iras.functionality.controlpanel.use.cases.SetControlPanelComponentUseCase
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObject
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.custombuttons.use.cases.GetCustomButtonConfigurationUseCase
import com.drareto.iras.functionality.custombuttons.use.cases.PollCustomButtonStatesUseCase
import com.drareto.iras.functionality.custombuttons.use.cases.SetCustomButtonStateUseCase
import com.drareto.iras.functionality.dependency.licenses.use.cases.GetDependencyLicensesUseCase
import com.drareto.iras.functionality.notificationpermission.use.cases.ObserveIsNotificationPermissionGrantedUseCase
import com.drareto.iras.functionality.objectdetail.abstractions.ObjectDetailRepository
import com.drareto.iras.functionality.objectdetail.use.cases.DeleteObjectByIdUseCase
import com.drareto.iras.functionality.objectdetail.use.cases.GetFirstObjectByBoxIdUseCase
import com.drareto.iras.functionality.objectdetail.use.cases.GetObjectByIdUseCase
import com.drareto.iras.functionality.objecthistory.entities.DiaryBatchRequest
import com.drareto.iras.functionality.objecthistory.entities.DiaryEntryRequest
import com.drareto.iras.functionality.objecthistory.entities.DiaryFilter
import com.drareto.iras.functionality.objecthistory.entities.DiaryPage
import com.drareto.iras.functionality.objecthistory.entities.ObjectHistoryExportRequest
import com.drareto.iras.functionality.objecthistory.entities.ObjectHistoryFilter
import com.drareto.iras.functionality.objecthistory.entities.ObjectHistoryPage
import com.drareto.iras.functionality.objecthistory.use.cases.CreateDiaryBatchUseCase
import com.drareto.iras.functionality.objecthistory.use.cases.CreateDiaryEntryUseCase
import com.drareto.iras.functionality.objecthistory.use.cases.ExportObjectHistoryUseCase
import com.drareto.iras.functionality.objecthistory.use.cases.GetDiaryEntriesByObjectIdUseCase
import com.drareto.iras.functionality.objecthistory.use.cases.GetHistoryByObjectIdUseCase
import com.drareto.iras.functionality.objecthistory.use.cases.ObserveDiaryChangesUseCase
import com.drareto.iras.functionality.objecthistory.use.cases.UpdateDiaryEntryStateUseCase
import com.drareto.iras.functionality.objectimportexport.use.cases.DecryptImportFileUseCase
import com.drareto.iras.functionality.objectimportexport.use.cases.ExportObjectsUseCase
import com.drareto.iras.functionality.objectimportexport.use.cases.ImportObjectsUseCase
import com.drareto.iras.functionality.objectimportexport.use.cases.PickImportFileUseCase
import com.drareto.iras.functionality.tracking.entities.TrackingEvent
import com.drareto.iras.functionality.tracking.entities.TrackingParam
import com.drareto.iras.functionality.tracking.use.cases.TrackEventUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import java.io.File
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/**
 * Each job once through the Koin graph that the example starts, with its data folder in a
 * temporary directory.
 */
class IrasJobsTest {
    /**
     * JUnit injects a fresh directory for each test and deletes it afterwards, so no stored
     * preference, object or export carries over between tests.
     */
    @TempDir
    lateinit var dataDir: File
    /**
     * Reassigned by the restart test, which stops Koin and starts a new graph.
     */
    private lateinit var koin: Koin
    /**
     * JUnit creates a new instance per test method by default, so each test gets its own scope.
     * Dispatchers.Default keeps collectors running on other threads while runBlocking suspends the
     * test thread in receive.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * pump and valve share box-7, so the box lookup has two candidates. The tests expect pump, the
     * first one imported, and export and decrypt keep this order.
     */
    private val pump = IrasObject(IrasObjectId("obj-1"), boxId = "box-7", name = "Pump A")
    private val valve = IrasObject(IrasObjectId("obj-2"), boxId = "box-7", name = "Valve B")

    @BeforeEach
    fun start() {
        // Set before Koin starts, so every job in the test, including data folder lookups, sees
        // the temporary directory.
        System.setProperty("iras.dataDir", dataDir.path)
        // Export and import name the same file, so PickImportFileUseCase reads back what
        // ExportObjectsUseCase wrote; until an export runs, the file does not exist and the pick
        // returns null.
        System.setProperty("iras.exportFile", File(dataDir, "export.iras").path)
        System.setProperty("iras.importFile", File(dataDir, "export.iras").path)
        // Koin's global context allows only one started application at a time, so stop must call
        // stopKoin before the next test, and the restart test stops Koin before starting it again.
        koin = startKoin { modules(irasModules()) }.koin
    }

    @AfterEach
    fun stop() {
        // Cancelled first, so collectors started by updates stop before the Koin graph they read
        // is closed.
        scope.cancel()
        stopKoin()
    }

    /** Collects the flow in the background, so each change can be awaited in turn. */
    private fun <T> Flow<T>.updates(): Channel<T> = Channel<T>(Channel.UNLIMITED).also { channel ->
        scope.launch { collect { channel.send(it) } }
    }

    /**
     * Runs the body on the test thread. After 20,000 ms withTimeout throws, so a receive or first
     * that never gets a value fails the test instead of hanging it.
     */
    private fun test(block: suspend () -> Unit) = runBlocking { withTimeout(20_000) { block() } }

    @Test
    fun `preferences emit the default, then each stored value, and keep it after a restart`() = test {
        // Subscribing first makes SYSTEM, the default, the first emission, and lets the later DARK
        // arrive as the next one.
        val appearance = koin.get<GetAppearanceUseCase>()().updates()
        assertEquals(AppAppearance.SYSTEM, appearance.receive())
        // No role has been saved in the fresh data folder yet.
        assertFalse(koin.get<HasUserRoleSelectedUseCase>()().first())
        koin.get<SetAppearanceUseCase>()(AppAppearance.DARK)
        koin.get<SaveUserRoleUseCase>()(UserRole.TECHNICIAN)
        assertEquals(AppAppearance.DARK, appearance.receive())

        // A new graph over the same data folder must read back DARK and TECHNICIAN, which shows
        // the values are persisted rather than held only in memory.
        stopKoin()
        koin = startKoin { modules(irasModules()) }.koin
        assertEquals(AppAppearance.DARK, koin.get<GetAppearanceUseCase>()().first())
        assertEquals(LoadingEvent.Success(UserRole.TECHNICIAN), koin.get<GetUserRoleUseCase>()().result())
        assertTrue(koin.get<HasUserRoleSelectedUseCase>()().first())
    }

    @Test
    fun `build info and licences come from the resources the build fills`() = test {
        // Accepts a versionName such as 1.4.0 or 1.4.0-beta: three dot-separated numbers, then
        // anything.
        assertTrue(Regex("""\d+\.\d+\.\d+.*""").matches(koin.get<GetBuildInfoUseCase>()().versionName))
        val libraries = (koin.get<GetDependencyLicensesUseCase>()().result() as LoadingEvent.Success).data
        // The expected version is the one the resource line for Koin carries.
        assertEquals("4.2.2", libraries.single { it.name == "Koin" }.version)
        // The escaped \${ is the two characters that open an unfilled placeholder, so every
        // library version must have been substituted by the build.
        assertTrue(libraries.none { "\${" in it.version })
    }

    @Test
    fun `object store follows upsert, rename and delete of the observed object`() = test {
        // Collected in the background, so each store change can be received in turn.
        val observed = koin.get<GetObjectByIdUseCase>()(pump.id).updates()
        // Before any import, the observed flow emits Loading and then Success(null) for the
        // missing object.
        assertEquals(LoadingEvent.Loading, observed.receive())
        assertEquals(LoadingEvent.Success(null), observed.receive())

        assertEquals(LoadingEvent.Success(Unit), koin.get<ImportObjectsUseCase>()(listOf(pump, valve)).result())
        // Importing both objects gives only one change here, Success(pump), because the flow
        // watches pump's id.
        assertEquals(LoadingEvent.Success(pump), observed.receive())
        koin.get<ObjectDetailRepository>().updateName(pump.id, "Pump A2").result()
        assertEquals(LoadingEvent.Success(pump.copy(name = "Pump A2")), observed.receive())
        // The box lookup already sees the new name, so it reads the same store as the observed
        // flow.
        assertEquals(LoadingEvent.Success(pump.copy(name = "Pump A2")), koin.get<GetFirstObjectByBoxIdUseCase>()("box-7").result())
        assertEquals(LoadingEvent.Success(Unit), koin.get<DeleteObjectByIdUseCase>()(pump.id).result())
        assertEquals(LoadingEvent.Success(null), observed.receive())
    }

    @Test
    fun `unknown objects give a null payload`() = test {
        // Delete, rename and box lookup with unknown keys all end in Success(null), not Error, so
        // callers must treat null as not found.
        assertEquals(LoadingEvent.Success(null), koin.get<DeleteObjectByIdUseCase>()(IrasObjectId("none")).result())
        assertEquals(LoadingEvent.Success(null), koin.get<ObjectDetailRepository>().updateName(IrasObjectId("none"), "x").result())
        assertEquals(LoadingEvent.Success(null), koin.get<GetFirstObjectByBoxIdUseCase>()("no-box").result())
    }

    @Test
    fun `exported objects decrypt with the password only`() = test {
        // No export has run yet, so the import file is absent.
        assertNull(koin.get<PickImportFileUseCase>()())
        assertEquals(LoadingEvent.Success(Unit), koin.get<ExportObjectsUseCase>()(listOf(pump, valve), "s3cret").result())
        val file = koin.get<PickImportFileUseCase>()()!!
        // ISO-8859-1 maps every byte to one character, so any bytes decode; the plain object name
        // must not appear, which shows the written file is encrypted.
        assertFalse(String(file, Charsets.ISO_8859_1).contains("Pump A"))

        // The round trip returns both objects, equal and in the exported order.
        assertEquals(LoadingEvent.Success(listOf(pump, valve)), koin.get<DecryptImportFileUseCase>()(file, "s3cret").result())
        // A wrong password ends in an Error event rather than a Success.
        assertInstanceOf(LoadingEvent.Error::class.java, koin.get<DecryptImportFileUseCase>()(file, "wrong").result())
    }

    @Test
    fun `tracked events reach the analytics service under their parameter keys`() = test {
        val messages = mutableListOf<String>()
        // Records only each log record's message text, the form in which a tracked event reaches
        // the iras.analytics logger.
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { messages += record.message }
            override fun flush() {}
            override fun close() {}
        }
        // Held in a local: java.util.logging keeps loggers weakly, so an unreferenced one may be replaced before use.
        val logger = Logger.getLogger("iras.analytics").apply { addHandler(handler) }
        // finally removes the handler even if tracking throws, so no later analytics logging lands
        // in this list.
        try {
            koin.get<TrackEventUseCase>()(TrackingEvent("object_imported", mapOf(TrackingParam("count") to 2)))
        } finally {
            logger.removeHandler(handler)
        }
        // Exactly one message per event. The parameter key appears as its paramKey, count, and the
        // value 2 appears as given.
        assertEquals(listOf("event object_imported {count=2}"), messages)
    }

    @Test
    fun `notification permission is granted on the desktop`() = test {
        // The first emission is already true, without any permission request.
        assertTrue(koin.get<ObserveIsNotificationPermissionGrantedUseCase>()().first())
    }

    @Test
    fun `control panel set changes the component that later polls show`() = test {
        // The set call returns the object's whole component list, in which component 2 must now
        // hold 75.
        val set = koin.get<SetControlPanelComponentUseCase>()(pump.id, SetControlPanelComponentRequest(componentId = 2, value = 75)).result()
        assertEquals(75, (set as LoadingEvent.Success).data.single { it.componentId == 2 }.value)
        // A later poll of the same object returns exactly the list the set returned.
        assertEquals(set, koin.get<PollControlPanelComponentsUseCase>()(pump.id).result())
        // Valve's component 2 is still 0, so component values are kept per object.
        assertEquals(0, (koin.get<PollControlPanelComponentsUseCase>()(valve.id).result() as LoadingEvent.Success).data.single { it.componentId == 2 }.value)
    }

    @Test
    fun `custom button set changes that button's state`() = test {
        // The configuration lists button groups; the test uses the first button of the first
        // group.
        val groups = (koin.get<GetCustomButtonConfigurationUseCase>()(pump.id).result() as LoadingEvent.Success).data
        val buttonId = groups.first().buttonIds.first()
        val set = koin.get<SetCustomButtonStateUseCase>()(pump.id, buttonId, true).result() as LoadingEvent.Success
        // Exactly that button is now on, and every other button in the returned states is off.
        assertEquals(listOf(buttonId), set.data.filter { it.state }.map { it.buttonId })
        assertEquals(set, koin.get<PollCustomButtonStatesUseCase>()(pump.id).result())
    }

    @Test
    fun `diary changes are signalled, paged, filtered and recorded in the history`() = test {
        // UNDISPATCHED runs the coroutine on this thread up to its first suspension. That puts the
        // diary change subscription in place before the entry is created, so the signal cannot be
        // missed.
        val change = scope.async(start = CoroutineStart.UNDISPATCHED) { koin.get<ObserveDiaryChangesUseCase>()().first() }
        // This entry gets id 1; the batch below gets ids 2 and 3.
        koin.get<CreateDiaryEntryUseCase>()(pump.id, DiaryEntryRequest("Filter cleaned")).result()
        assertEquals(Unit, change.await())
        koin.get<CreateDiaryBatchUseCase>()(pump.id, DiaryBatchRequest(listOf(DiaryEntryRequest("Seal replaced"), DiaryEntryRequest("Pressure checked")))).result()
        // Marks entry 1, Filter cleaned, as deleted.
        assertEquals(LoadingEvent.Success(Unit), koin.get<UpdateDiaryEntryStateUseCase>()(pump.id, 1, true).result())

        val diary = koin.get<GetDiaryEntriesByObjectIdUseCase>()
        // Without a filter the deleted entry is left out, leaving entries 2 and 3; with limit 1,
        // page 2 holds entry 3 and totalCount is 2.
        assertEquals(DiaryPage(listOf(DiaryPage.Entry(3, "Pressure checked", false)), page = 2, totalCount = 2), (diary(pump.id, null, null, 2, 1).result() as LoadingEvent.Success).data)
        // Including deleted entries counts all three.
        assertEquals(3, (diary(pump.id, null, DiaryFilter(includeDeleted = true), 1, 10).result() as LoadingEvent.Success).data.totalCount)

        // Deleting a diary entry recorded a history item of this type that carries the entry's
        // text.
        val deleted = ObjectHistoryFilter(setOf("DIARY_ENTRY_DELETED"))
        assertEquals(
            ObjectHistoryPage(listOf(ObjectHistoryPage.Item("DIARY_ENTRY_DELETED", "Filter cleaned")), page = 1, totalCount = 1),
            (koin.get<GetHistoryByObjectIdUseCase>()(pump.id, null, deleted, 1, 10).result() as LoadingEvent.Success).data,
        )
        // The export is written into the data folder under the requested name, with the same type
        // filter applied.
        koin.get<ExportObjectHistoryUseCase>()(pump.id, ObjectHistoryExportRequest("history.csv", deleted)).result()
        // The export is a CSV with a type;text header, semicolon-separated fields and a newline
        // after every row.
        assertEquals("type;text\nDIARY_ENTRY_DELETED;Filter cleaned\n", File(dataDir, "history.csv").readText())
    }

    @Test
    fun `a page past the end and an unknown diary entry end in an error`() = test {
        koin.get<CreateDiaryEntryUseCase>()(pump.id, DiaryEntryRequest("Filter cleaned")).result()
        // One entry with limit 1 fills only page 1, so page 2 is past the end and ends in Error.
        assertInstanceOf(LoadingEvent.Error::class.java, koin.get<GetDiaryEntriesByObjectIdUseCase>()(pump.id, null, null, 2, 1).result())
        assertInstanceOf(LoadingEvent.Error::class.java, koin.get<GetHistoryByObjectIdUseCase>()(pump.id, null, null, 3, 1).result())
        // pump has no diary entry 99, so the update ends in Error.
        assertInstanceOf(LoadingEvent.Error::class.java, koin.get<UpdateDiaryEntryStateUseCase>()(pump.id, 99, true).result())
    }
}
