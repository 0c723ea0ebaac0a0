/*
 * Stores recorded audio in a cloud storage bucket and creates time-limited links to it, returning
 * each outcome as a Result instead of throwing. Uploads go through the AudioCloudStorage wrapper,
 * while links are signed directly through the Supabase client. Both use the same bucket and build
 * the remote path with AudioStoragePaths.recording from the user id and file name. A link for an
 * uploaded file is therefore requested by passing audioMetadata.name as fileName. Both methods
 * rethrow coroutine cancellation so callers still see it.
 */
package com.almefen.flow.core.data.audio.repository

import com.almefen.flow.core.data.audio.storage.AudioCloudStorage
import com.almefen.flow.core.data.utils.isActiveSubscriptionError
import com.almefen.flow.core.data.utils.isEmailNotConfirmedError
import com.almefen.flow.core.data.utils.isInvalidCredentialsError
import com.almefen.flow.core.data.utils.isJwtExpiredError
import com.almefen.flow.core.data.utils.isTimeoutError
import com.almefen.flow.core.data.utils.isUserAlreadyExistsError
import com.almefen.flow.core.data.utils.isUserNotFoundError
import com.almefen.flow.core.domain.audio.AudioStoragePaths
import com.almefen.flow.core.domain.audio.entities.AudioMetadata
import com.almefen.flow.core.domain.audio.repository.AudioFilesRepository
import com.almefen.flow.core.domain.coroutines.CoroutineContextProvider
import com.almefen.flow.core.domain.utils.FileSystem
import com.almefen.flow.core.domain.values.AccountError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.FileError
import com.almefen.flow.core.domain.values.NetworkError
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.UnknownError

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.storage.storage

import java.util.concurrent.CancellationException

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.withContext

/**
 * Holds only the injected collaborators as read-only fields.
 */
class DefaultAudioFilesRepository(
    private val supabaseClient: SupabaseClient,
    private val fileSystem: FileSystem,
    private val audioCloudStorage: AudioCloudStorage,
    private val coroutineContextProvider: CoroutineContextProvider,
) : AudioFilesRepository {

    /**
     * The local checks run before any network work, so a missing file (FileNotFound) or a non-pcm
     * file (InvalidFileType) never reaches storage.
     */
    override suspend fun upload(userId: String, audioMetadata: AudioMetadata): Result<Unit> {
        return try {
            if (!fileSystem.fileExists(audioMetadata.path)) {
                return Result.Failure(FileError.FileNotFound)
            }

            val extension = fileSystem.getFileExtension(audioMetadata.path)
            // The comparison ignores case, so "take.PCM" passes while "take.wav" fails.
            if (!extension.equals("pcm", ignoreCase = true)) {
                return Result.Failure(FileError.InvalidFileType)
            }

            val fileName = audioMetadata.name
            // The upload runs on the provider's io context, and this method suspends until it
            // finishes.
            withContext(coroutineContextProvider.io) {
                audioCloudStorage.uploadFile(
                    filePath = audioMetadata.path,
                    remotePath = AudioStoragePaths.recording(userId, fileName),
                    bucketId = BUCKET_ID,
                )
            }

            Result.Success(Unit)
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (e: Exception) {
            Result.Failure(UnknownError(e))
        }
    }

    override suspend fun getUrl(userId: String, fileName: String): Result<String> {
        return try {
            // The signed link expires 3600 seconds, one hour, after it is created.
            val url = supabaseClient.storage.from(BUCKET_ID).createSignedUrl(
                path = AudioStoragePaths.recording(userId, fileName),
                expiresIn = 3600L.toDuration(DurationUnit.SECONDS),
            )

            Result.Success(url)
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (throwable: Throwable) {
            Result.Failure(
                when {
                    isTimeoutError(throwable = throwable) -> NetworkError.Timeout(throwable = throwable)
                    isActiveSubscriptionError(throwable = throwable) -> AccountError.ActiveSubscription
                    isJwtExpiredError(throwable = throwable) -> AuthError.SessionExpired
                    isInvalidCredentialsError(throwable = throwable) -> AuthError.InvalidCredentials
                    isEmailNotConfirmedError(throwable = throwable) -> AuthError.EmailNotConfirmed
                    isUserAlreadyExistsError(throwable = throwable) -> NetworkError.UserAlreadyExists
                    isUserNotFoundError(throwable = throwable) -> AuthError.UserNotFound
                    else -> UnknownError(throwable)
                }
            )
        }
    }

    companion object {
        /**
         * Both methods share this bucket, so changing it moves uploads and links together.
         */
        private const val BUCKET_ID = "audio-files"
    }
}
