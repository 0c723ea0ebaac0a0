/*
 * Turns domain error values into user-facing text for the UI. friendlyMessageRes is the one lookup
 * table from an AppError case to a string resource key. friendlyMessage resolves that key from
 * suspending code and friendlyMessageOrNull does it inside a composable. Both fall back to the
 * error's own message when the table has no entry. friendlyTitle supplies a fixed title that does
 * not depend on the error, so a new error case only needs a branch in friendlyMessageRes to get
 * its own text.
 */
package com.almefen.flow.ui.features.error

import androidx.compose.runtime.Composable
import com.almefen.flow.core.domain.values.AppError
import com.almefen.flow.core.domain.values.AudioError
import com.almefen.flow.core.domain.values.AuthError
import com.almefen.flow.core.domain.values.FileError
import com.almefen.flow.core.domain.values.IdProviderError
import com.almefen.flow.core.domain.values.NetworkError
import com.almefen.flow.core.domain.values.PersistenceError
import com.almefen.flow.core.domain.values.ProcessingError
import com.almefen.flow.core.domain.values.SubscriptionError
import com.almefen.flow.core.domain.values.ValidationError
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.app_name
import com.almefen.flow.ui.foundation.resources.error_audio_file_path_not_found
import com.almefen.flow.ui.foundation.resources.error_audio_microphone_not_found
import com.almefen.flow.ui.foundation.resources.error_audio_processing_failed
import com.almefen.flow.ui.foundation.resources.error_audio_recording_not_started
import com.almefen.flow.ui.foundation.resources.error_bad_request
import com.almefen.flow.ui.foundation.resources.error_email_not_confirmed
import com.almefen.flow.ui.foundation.resources.error_file_not_found
import com.almefen.flow.ui.foundation.resources.error_idp_closed_by_user
import com.almefen.flow.ui.foundation.resources.error_idp_provider_not_found
import com.almefen.flow.ui.foundation.resources.error_invalid_credentials
import com.almefen.flow.ui.foundation.resources.error_monthly_quota_exceeded
import com.almefen.flow.ui.foundation.resources.error_no_internet
import com.almefen.flow.ui.foundation.resources.error_not_found
import com.almefen.flow.ui.foundation.resources.error_persistence_not_found
import com.almefen.flow.ui.foundation.resources.error_processing_empty_transcription
import com.almefen.flow.ui.foundation.resources.error_processing_metadata_failed
import com.almefen.flow.ui.foundation.resources.error_processing_session_failed
import com.almefen.flow.ui.foundation.resources.error_processing_transcription_failed
import com.almefen.flow.ui.foundation.resources.error_processing_upload_failed
import com.almefen.flow.ui.foundation.resources.error_server_error
import com.almefen.flow.ui.foundation.resources.error_session_expired
import com.almefen.flow.ui.foundation.resources.error_subscription_cancellation_failed
import com.almefen.flow.ui.foundation.resources.error_subscription_checkout_failed
import com.almefen.flow.ui.foundation.resources.error_subscription_load_failed
import com.almefen.flow.ui.foundation.resources.error_subscription_plan_change_failed
import com.almefen.flow.ui.foundation.resources.error_subscription_reactivation_failed
import com.almefen.flow.ui.foundation.resources.error_subscription_user_not_found
import com.almefen.flow.ui.foundation.resources.error_timeout
import com.almefen.flow.ui.foundation.resources.error_unauthorized
import com.almefen.flow.ui.foundation.resources.error_user_already_exists
import com.almefen.flow.ui.foundation.resources.error_user_not_found
import com.almefen.flow.ui.foundation.resources.error_user_not_logged_in
import com.almefen.flow.ui.foundation.resources.error_validation_invalid_email
import com.almefen.flow.ui.foundation.resources.error_validation_invalid_full_name
import com.almefen.flow.ui.foundation.resources.error_validation_invalid_otp
import com.almefen.flow.ui.foundation.resources.error_validation_invalid_password
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

/**
 * Object cases match by equality and data-carrying cases match with `is`, so the fields of those
 * cases never affect the result. The return is nullable because unlisted cases give null, which
 * lets callers choose their own fallback rather than show a generic resource.
 */
fun AppError.friendlyMessageRes(): StringResource? =
    when (this) {
        // Network
        NetworkError.Unauthorized -> Res.string.error_unauthorized
        NetworkError.UserAlreadyExists -> Res.string.error_user_already_exists
        is NetworkError.Timeout -> Res.string.error_timeout
        NetworkError.NoInternet -> Res.string.error_no_internet
        NetworkError.ServerError -> Res.string.error_server_error
        NetworkError.BadRequest -> Res.string.error_bad_request
        NetworkError.NotFound -> Res.string.error_not_found
        // Auth
        AuthError.UserNotLoggedIn -> Res.string.error_user_not_logged_in
        AuthError.SessionExpired -> Res.string.error_session_expired
        AuthError.InvalidCredentials -> Res.string.error_invalid_credentials
        AuthError.EmailNotConfirmed -> Res.string.error_email_not_confirmed
        AuthError.UserNotFound -> Res.string.error_user_not_found
        // Validation
        ValidationError.InvalidEmail -> Res.string.error_validation_invalid_email
        ValidationError.InvalidPassword -> Res.string.error_validation_invalid_password
        ValidationError.InvalidFullName -> Res.string.error_validation_invalid_full_name
        ValidationError.InvalidOTP -> Res.string.error_validation_invalid_otp
        // IdProvider
        IdProviderError.ClosedByUser -> Res.string.error_idp_closed_by_user
        IdProviderError.ProviderNotFound -> Res.string.error_idp_provider_not_found
        // Audio
        AudioError.FilePathNotFound -> Res.string.error_audio_file_path_not_found
        AudioError.MicrophoneNotFound -> Res.string.error_audio_microphone_not_found
        AudioError.RecordingNotStarted -> Res.string.error_audio_recording_not_started
        // This is AudioError's own ProcessingError case, not the ProcessingError family below, and
        // it gets its own audio-specific key.
        AudioError.ProcessingError -> Res.string.error_audio_processing_failed
        // Processing
        ProcessingError.TranscriptionFailed -> Res.string.error_processing_transcription_failed
        ProcessingError.MetadataExtractionFailed -> Res.string.error_processing_metadata_failed
        ProcessingError.UploadFailed -> Res.string.error_processing_upload_failed
        ProcessingError.SessionSaveFailed -> Res.string.error_processing_session_failed
        ProcessingError.EmptyTranscription -> Res.string.error_processing_empty_transcription
        ProcessingError.MonthlyQuotaExceeded -> Res.string.error_monthly_quota_exceeded
        // Persistence
        PersistenceError.DataNotFound -> Res.string.error_persistence_not_found
        // File
        FileError.FileNotFound -> Res.string.error_file_not_found
        // Subscription
        SubscriptionError.LoadFailed -> Res.string.error_subscription_load_failed
        // SubscriptionError.UserNotFound has a different key from AuthError.UserNotFound, so two
        // cases with the same name can show different text depending on their family.
        SubscriptionError.UserNotFound -> Res.string.error_subscription_user_not_found
        is SubscriptionError.CheckoutFailed -> Res.string.error_subscription_checkout_failed
        is SubscriptionError.PlanChangeFailed -> Res.string.error_subscription_plan_change_failed
        is SubscriptionError.CancellationFailed -> Res.string.error_subscription_cancellation_failed
        is SubscriptionError.ReactivationFailed -> Res.string.error_subscription_reactivation_failed

        else -> null
    }

/**
 * This is for non-composable code: getString is a suspend call that loads the resource text. The
 * fallback order is resource text, then this.message, so the result is null only when there is no
 * mapping and message is null. For example, PersistenceError.DataNotFound gives the persistence
 * text, while an unmapped error whose message is "x" gives "x".
 */
suspend fun AppError.friendlyMessage(): String? = friendlyMessageRes()?.let { getString(it) } ?: this.message

/**
 * This is the composable counterpart, and it has the same fallback order. It uses stringResource,
 * so it can only be called during composition. Its receiver is nullable, and a null error returns
 * null without any lookup.
 */
@Composable
fun AppError?.friendlyMessageOrNull(): String? = this?.let { error ->
    error.friendlyMessageRes()?.let { stringResource(it) } ?: error.message
}

/**
 * The receiver error is never read, so every error gets the app name as its title. Because
 * getString returns a String, the result is never actually null even though the type allows it.
 */
suspend fun AppError.friendlyTitle(): String? = getString(Res.string.app_name)
