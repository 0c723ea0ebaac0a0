/*
 * Stores objects in one SQLite table over a single JDBC connection opened at construction. All SQL
 * runs inside synchronized(connection), so calls from different threads take turns. Results come
 * back as LoadingEvent flows moved to ioDispatcher. Writes that touch rows raise the changes
 * counter, and that makes observeById run its query again.
 */
package com.drareto.iras.functionality.core.irasobjectlocal.db

import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObject
import com.drareto.iras.functionality.core.irasobjectlocal.entities.IrasObjectId
import com.drareto.iras.functionality.core.utils.coroutine.dispatchers.ioDispatcher
import com.drareto.iras.functionality.core.utils.loading.LoadingEvent
import com.drareto.iras.functionality.core.utils.loading.loadingEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import java.io.File
import java.sql.Connection
import java.sql.DriverManager

/**
 * Objects in a local SQLite database file. Every change bumps a counter that observers follow, so
 * they read the object again after an upsert, rename or delete.
 */
class IrasObjectLocalDataSourceImpl(dbFile: File) : IrasObjectLocalDataSource {
    /**
     * Opened once and shared by every call. The table is created if absent, so a new file works at
     * once.
     */
    private val connection: Connection = DriverManager.getConnection("jdbc:sqlite:${dbFile.path}").apply {
        createStatement().use {
            it.execute("CREATE TABLE IF NOT EXISTS iras_object (id TEXT PRIMARY KEY, box_id TEXT NOT NULL, name TEXT NOT NULL)")
        }
    }
    /**
     * Only its changes matter: each bump differs from the last value, so StateFlow emits it to
     * every observer.
     */
    private val changes = MutableStateFlow(0)

    /**
     * Emits Loading, then a Success for each counter value, holding null when no row has the id. A
     * query failure ends the flow with Error.
     */
    override fun observeById(objectId: IrasObjectId): Flow<LoadingEvent<IrasObject?>> =
        changes.map<Int, LoadingEvent<IrasObject?>> {
            LoadingEvent.Success(queryFirst("SELECT id, box_id, name FROM iras_object WHERE id = ?", objectId.value))
        }.onStart { emit(LoadingEvent.Loading) }.catch { emit(LoadingEvent.Error(it)) }.flowOn(ioDispatcher)

    /**
     * A one-shot read that does not follow later changes.
     */
    override fun getFirstByBoxId(boxId: String): Flow<LoadingEvent<IrasObject?>> = loadingEventFlow {
        // ORDER BY rowid picks the oldest row for a shared box id. INSERT OR REPLACE deletes and
        // reinserts a clashing row, so an upserted object moves to the end of this order.
        queryFirst("SELECT id, box_id, name FROM iras_object WHERE box_id = ? ORDER BY rowid LIMIT 1", boxId)
    }.flowOn(ioDispatcher)

    /**
     * Success(null) when no row has the id; see change.
     */
    override fun updateName(objectId: IrasObjectId, name: String): Flow<LoadingEvent<Unit?>> = loadingEventFlow {
        change("UPDATE iras_object SET name = ? WHERE id = ?", name, objectId.value)
    }.flowOn(ioDispatcher)

    override fun deleteById(objectId: IrasObjectId): Flow<LoadingEvent<Unit?>> = loadingEventFlow {
        change("DELETE FROM iras_object WHERE id = ?", objectId.value)
    }.flowOn(ioDispatcher)

    /**
     * The counter rises even for an empty list, so observers query again.
     */
    override fun upsertAll(objects: List<IrasObject>): Flow<LoadingEvent<Unit>> = loadingEventFlow {
        synchronized(connection) {
            // On an existing id the row is replaced with the new box and name; a new id is added.
            connection.prepareStatement("INSERT OR REPLACE INTO iras_object (id, box_id, name) VALUES (?, ?, ?)").use { statement ->
                objects.forEach {
                    statement.setString(1, it.id.value)
                    statement.setString(2, it.boxId)
                    statement.setString(3, it.name)
                    statement.addBatch()
                }
                statement.executeBatch()
            }
        }
        // Bumped only after executeBatch has returned, so an observer's next query sees the new
        // rows.
        changes.update { it + 1 }
    }.flowOn(ioDispatcher)

    /**
     * Binds the one placeholder, maps the first row and returns null when no row matches.
     */
    private fun queryFirst(sql: String, value: String): IrasObject? = synchronized(connection) {
        connection.prepareStatement(sql).use { statement ->
            statement.setString(1, value)
            statement.executeQuery().use {
                // Columns are read by position, so every SELECT passed here must list id, box_id
                // and name in that order.
                if (it.next()) IrasObject(IrasObjectId(it.getString(1)), it.getString(2), it.getString(3)) else null
            }
        }
    }

    /**
     * Null when the statement touched no row, that is when no object has the given id.
     */
    private fun change(sql: String, vararg values: String): Unit? {
        // executeUpdate returns how many rows the statement touched.
        val count = synchronized(connection) {
            connection.prepareStatement(sql).use { statement ->
                values.forEachIndexed { index, value -> statement.setString(index + 1, value) }
                statement.executeUpdate()
            }
        }
        // With no row touched, observers are not told to query again.
        if (count == 0) return null
        changes.update { it + 1 }
        return Unit
    }
}
