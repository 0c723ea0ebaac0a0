/*
 * Holds the app's local SQLite database. Builder.build opens the file and runs every CREATE TABLE
 * IF NOT EXISTS statement, and the DAO factories wrap this instance. All DAO SQL goes through
 * query and execute, which take one mutex around the connection. execute then bumps a counter that
 * observe watches to re-run reads, and clearUserData deletes one user's rows table by table.
 */
package com.almefen.flow.core.data.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.sqlite.execSQL
import com.almefen.flow.core.data.database.dao.AnalyticsConfigDao
import com.almefen.flow.core.data.database.dao.LanguageDao
import com.almefen.flow.core.data.database.dao.LocalConfigDao
import com.almefen.flow.core.data.database.dao.PromptTemplateDao
import com.almefen.flow.core.data.database.dao.SttProviderDao
import com.almefen.flow.core.data.database.dao.TranscriptionSessionDao
import com.almefen.flow.core.data.database.dao.TranscriptionStatsDao
import com.almefen.flow.core.data.database.dao.UserDao
import com.almefen.flow.core.data.database.dao.UserDictationProfileDao
import com.almefen.flow.core.data.database.dao.UserUsageDao
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The app's local SQLite database, over Room's bundled SQLite driver. The DAOs run their SQL
 * through [query] and [execute]; every value goes in as a bound parameter. One connection is
 * shared behind a lock, and every write wakes the flows made by [observe].
 */
class AppDatabase internal constructor(private val connection: SQLiteConnection) {
    /**
     * Serializes every prepare, bind and step on the single connection, so two coroutines never
     * interleave statements on it.
     */
    private val lock = Mutex()
    /**
     * Counts completed executes and works only as a change signal. A StateFlow gives each new
     * collector its current value, so an observed read runs once at the start. Rapid writes can
     * merge into a single re-read.
     */
    private val writes = MutableStateFlow(0L)

    /** Where the database file goes; [build] opens it and creates the tables it lacks. */
    class Builder(val path: String) {
        fun build(): AppDatabase {
            // Creates missing parent folders; a bare file name has no parent and skips this step.
            File(path).parentFile?.mkdirs()
            val connection = BundledSQLiteDriver().open(path)
            // Tables that already exist are left as they are, so a column added to SCHEMA does not
            // reach an existing file.
            SCHEMA.forEach { connection.execSQL(it) }
            return AppDatabase(connection)
        }
    }

    /**
     * Each call makes a new wrapper that holds only this database, so keeping one or calling again
     * behaves the same.
     */
    fun transcriptionSessionDao(): TranscriptionSessionDao = TranscriptionSessionDao.Sql(this)
    fun transcriptionStatsDao(): TranscriptionStatsDao = TranscriptionStatsDao.Sql(this)
    fun userUsageDao(): UserUsageDao = UserUsageDao.Sql(this)
    fun promptTemplateDao(): PromptTemplateDao = PromptTemplateDao.Sql(this)
    fun userDao(): UserDao = UserDao.Sql(this)
    fun localConfigDao(): LocalConfigDao = LocalConfigDao.Sql(this)
    fun languageDao(): LanguageDao = LanguageDao.Sql(this)
    fun sttProviderDao(): SttProviderDao = SttProviderDao.Sql(this)
    fun userDictationProfileDao(): UserDictationProfileDao = UserDictationProfileDao.Sql(this)
    fun analyticsConfigDao(): AnalyticsConfigDao = AnalyticsConfigDao.Sql(this)

    /** Deletes every row that belongs to the user. */
    suspend fun clearUserData(userId: String) {
        // Table and column names come from the fixed USER_TABLES list, and only the user id is
        // bound. Each delete is its own execute, so observers wake once per table.
        USER_TABLES.forEach { (table, column) -> execute("DELETE FROM $table WHERE $column = ?", userId) }
    }

    /**
     * Steps through every result row and maps each one with row while the statement is positioned
     * on it. The lock stays held until the whole list is built.
     */
    internal suspend fun <T> query(sql: String, vararg args: Any?, row: SQLiteStatement.() -> T): List<T> =
        lock.withLock {
            // use closes the prepared statement even when binding or mapping throws.
            connection.prepare(sql).use { statement ->
                statement.bind(args)
                buildList { while (statement.step()) add(statement.row()) }
            }
        }

    internal suspend fun execute(sql: String, vararg args: Any?) {
        lock.withLock {
            connection.prepare(sql).use { statement ->
                statement.bind(args)
                // Steps once, because each statement sent here is a single write with no rows to
                // read.
                statement.step()
            }
        }
        // The counter is bumped after the lock is released and only when the statement did not
        // throw. A write that changes no rows still wakes observers.
        writes.update { it + 1 }
    }

    /** [read] now and again after each write, emitting only changed results. */
    internal fun <T> observe(read: suspend () -> T): Flow<T> = writes.map { read() }.distinctUntilChanged()

    /**
     * SQLite parameters are numbered from 1, hence i + 1. An Int widens to Long, and any other
     * unlisted type throws before the statement is stepped.
     */
    private fun SQLiteStatement.bind(args: Array<out Any?>) = args.forEachIndexed { i, value ->
        when (value) {
            null -> bindNull(i + 1)
            is String -> bindText(i + 1, value)
            is Boolean -> bindBoolean(i + 1, value)
            is Int -> bindLong(i + 1, value.toLong())
            is Long -> bindLong(i + 1, value)
            is Double -> bindDouble(i + 1, value)
            else -> error("Unsupported parameter type ${value::class}")
        }
    }

    private companion object {
        /**
         * Each pair names a table and the column that holds the user's id; users is matched on
         * auth_id and local_configs on id.
         */
        val USER_TABLES = listOf(
            "transcription_sessions" to "user_id",
            "transcription_stats" to "user_id",
            "user_usage" to "user_id",
            "users" to "auth_id",
            "local_configs" to "id",
            "user_dictation_profiles" to "user_id",
        )

        /**
         * DAOs use SELECT * and positional VALUES, so the column order here is exactly what they
         * read by index and write by placeholder. Booleans live in INTEGER columns.
         */
        val SCHEMA = listOf(
            """CREATE TABLE IF NOT EXISTS transcription_sessions (id TEXT PRIMARY KEY NOT NULL, user_id TEXT NOT NULL,
                audio_file_path TEXT, audio_file_name TEXT, audio_file_size INTEGER, audio_duration REAL,
                original_text TEXT NOT NULL, processed_text TEXT, language_code TEXT NOT NULL, confidence_score REAL,
                words INTEGER, context TEXT, plain_text TEXT, created_at INTEGER NOT NULL, updated_at INTEGER NOT NULL,
                is_synced INTEGER NOT NULL)""",
            """CREATE TABLE IF NOT EXISTS transcription_stats (id TEXT PRIMARY KEY NOT NULL, user_id TEXT NOT NULL,
                wpm REAL NOT NULL, time_saved REAL NOT NULL, words INTEGER NOT NULL)""",
            """CREATE TABLE IF NOT EXISTS user_usage (user_id TEXT PRIMARY KEY NOT NULL, words INTEGER NOT NULL,
                word_limit INTEGER)""",
            """CREATE TABLE IF NOT EXISTS prompt_templates (context TEXT PRIMARY KEY NOT NULL, system_prompt TEXT NOT NULL,
                user_prompt TEXT NOT NULL)""",
            """CREATE TABLE IF NOT EXISTS users (id TEXT PRIMARY KEY NOT NULL, auth_id TEXT NOT NULL, email TEXT NOT NULL,
                full_name TEXT, avatar_url TEXT, preferred_language TEXT NOT NULL, created_at INTEGER NOT NULL,
                updated_at INTEGER NOT NULL, languages TEXT NOT NULL, auto_detect INTEGER NOT NULL,
                interaction_sounds INTEGER NOT NULL, privacy_mode INTEGER NOT NULL, stt_provider TEXT NOT NULL,
                speaker_diarization INTEGER NOT NULL, translation_target_language TEXT,
                meeting_recording_limit INTEGER NOT NULL)""",
            """CREATE TABLE IF NOT EXISTS local_configs (id TEXT PRIMARY KEY NOT NULL, enable_translation INTEGER NOT NULL,
                live_transcription INTEGER NOT NULL, onboarded INTEGER NOT NULL, bubble_enabled INTEGER NOT NULL,
                theme_mode TEXT, selected_microphone_id TEXT, trigger_hotkeys TEXT NOT NULL,
                ai_enhancement INTEGER NOT NULL, smart_format INTEGER NOT NULL)""",
            "CREATE TABLE IF NOT EXISTS languages (code TEXT PRIMARY KEY NOT NULL, name TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS stt_providers (key TEXT PRIMARY KEY NOT NULL, name TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS stt_features (key TEXT PRIMARY KEY NOT NULL, name TEXT NOT NULL)",
            """CREATE TABLE IF NOT EXISTS stt_provider_languages (provider_key TEXT NOT NULL, language_code TEXT NOT NULL,
                PRIMARY KEY (provider_key, language_code))""",
            """CREATE TABLE IF NOT EXISTS stt_provider_features (provider_key TEXT NOT NULL, feature_key TEXT NOT NULL,
                PRIMARY KEY (provider_key, feature_key))""",
            """CREATE TABLE IF NOT EXISTS user_dictation_profiles (user_id TEXT PRIMARY KEY NOT NULL,
                profile_json TEXT NOT NULL, updated_at INTEGER NOT NULL)""",
            "CREATE TABLE IF NOT EXISTS analytics_config (id INTEGER PRIMARY KEY NOT NULL, enabled INTEGER NOT NULL)",
        )
    }
}
