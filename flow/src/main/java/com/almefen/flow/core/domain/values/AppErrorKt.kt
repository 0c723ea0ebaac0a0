/*
 * Maps errors to display text: defaultMessage gives fixed text for each AppError case and is the
 * fallback AppError.message uses when there is no throwable message, while cleanErrorMessage cuts
 * a raw message down to its leading part.
 */
package com.almefen.flow.core.domain.values

// Keeps only the part before a "URL:" marker or, failing that, before the first line break.
internal fun cleanErrorMessage(message: String): String {
    // The URL marker is checked before line breaks, so "Timeout\nURL: x" gives "Timeout" and
    // "Failed URL: x" gives "Failed".
    val urlIndex = message.indexOf("URL:")
    if (urlIndex != -1) {
        return message.substring(0, urlIndex).trim()
    }
    val nlIndex = message.indexOf("\n")
    if (nlIndex != -1) {
        return message.substring(0, nlIndex).trim()
    }
    // With neither marker the message is returned whole and untrimmed, and an empty message stays
    // empty.
    return message
}

/**
 * The when has no else, so it must cover every AppError case; a new case fails to compile until it
 * gets a branch here. Objects match by equality, while is branches cover classes that carry data.
 */
internal fun defaultMessage(e: AppError): String = when (e) {
    NetworkError.Unauthorized -> "You are not authorized."
    NetworkError.UserAlreadyExists -> "User already exists please sign in."
    is NetworkError.Timeout -> "The request timed out. Please try again."
    NetworkError.NoInternet -> "No internet connection."
    NetworkError.ServerError -> "Server error. Please try later."
    NetworkError.BadRequest -> "Invalid request."
    NetworkError.NotFound -> "Resource not found."

    AuthError.UserNotLoggedIn -> "You must be logged in."
    AuthError.SessionExpired -> "Your session has expired. Please log in again."
    AuthError.InvalidCredentials -> "Invalid email or password."
    AuthError.EmailNotConfirmed -> "Please verify your email first."
    AuthError.UserNotFound -> "No account found with this email."

    ValidationError.InvalidEmail -> "Please enter a valid email address."
    ValidationError.InvalidPassword -> "Password must be at least 8 characters."
    ValidationError.InvalidFullName -> "Please enter your full name."
    ValidationError.InvalidOTP -> "Please enter a valid 6-digit code."

    IdProviderError.ClosedByUser -> "Operation cancelled."
    IdProviderError.ProviderNotFound -> "Identity provider not found."

    AudioError.FilePathNotFound -> "Audio file path not found."
    AudioError.RecordingNotStarted -> "Recording has not started."
    AudioError.ProcessingError -> "Audio processing failed."
    AudioError.MicrophoneNotFound -> "Microphone not found."
    is AudioError.PlayingError -> e.throwable.message ?: "Audio playback failed."

    ProcessingError.ContextNotFound -> "Context not found."
    ProcessingError.TranscriptionFailed -> "Transcription failed."
    ProcessingError.MetadataExtractionFailed -> "Metadata extraction failed."
    ProcessingError.UploadFailed -> "Upload failed."
    ProcessingError.SessionSaveFailed -> "Failed to save session."
    ProcessingError.TranscriptionNotFound -> "Transcription not found."
    ProcessingError.EmptyTranscription -> "Transcription is empty."
    ProcessingError.MonthlyQuotaExceeded -> "Monthly quota exceeded."

    // Text is still required for exhaustiveness even though this case sets showToUser to false.
    AccountError.ActiveSubscription -> "You have an active subscription."

    SubscriptionError.LoadFailed -> "Failed to load plans. Please try again."
    SubscriptionError.UserNotFound -> "Could not identify user. Please log in again."
    is SubscriptionError.CheckoutFailed -> "Failed to start checkout. Please try again."
    is SubscriptionError.PlanChangeFailed -> "Failed to change plan. Please try again."
    is SubscriptionError.CancellationFailed -> "Failed to cancel subscription. Please try again."
    is SubscriptionError.ReactivationFailed -> "Failed to reactivate subscription. Please try again."

    PersistenceError.DataNotFound -> "Data not found."
    FileError.FileNotFound -> "File not found."
    FileError.InvalidFileType -> "Invalid file type."

    PermissionError.AudioPermissionDenied -> "Audio permission denied."
    PermissionError.MissingPermissions -> "Missing permissions."

    is UpdateError.FailedToCheckForUpdates -> "Failed to check for updates."
    UpdateError.FailedToDownloadUpdate -> "Failed to download update."
    is UpdateError.FailedToInstallUpdate -> e.throwable?.message ?: "Failed to install update."
    UpdateError.MissingDownloadUrl -> "Missing download URL."

    is UnknownError -> e.message
}
