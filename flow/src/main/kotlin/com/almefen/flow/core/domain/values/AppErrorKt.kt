/*
 * Helpers that turn errors into text for users. cleanErrorMessage shortens a raw message, and
 * defaultMessage maps each AppError variant to fixed wording. AppError.message calls
 * defaultMessage only when the error has no throwable, or its throwable has no message. For
 * PlayingError and FailedToInstallUpdate, the branch reads the throwable's message again and falls
 * back to fixed wording, so that wording appears only when the exception message is null.
 */
package com.almefen.flow.core.domain.values

/**
 * Cuts a message down to the text before a "URL:" marker, or else before the first line break.
 */
fun cleanErrorMessage(message: String): String {
    // The "URL:" check runs first, so it wins when both markers appear. For example, "Timeout", a
    // line break, then "URL: x" becomes "Timeout": everything from the marker on is cut, and trim
    // removes the leftover line break.
    return when {
        message.contains("URL:") -> message.substringBefore("URL:").trim()
        // Only the text before the first line break is kept. With neither marker, the message
        // comes back unchanged and untrimmed, and an empty string stays empty.
        message.contains("\n") -> message.substringBefore("\n").trim()
        else -> message
    }
}

/**
 * Returns a user-friendly default message for each error variant.
 */
internal fun defaultMessage(error: AppError): String = when (error) {
    // Network
    NetworkError.Unauthorized -> "You are not authorized."
    // Parameterless objects are matched by equality and variants that carry data are matched with
    // is. The when has no else branch, so it must cover every variant of the sealed hierarchy, and
    // a new variant will not compile until it gets a branch here.
    NetworkError.UserAlreadyExists -> "User already exists please sign in."
    is NetworkError.Timeout -> "The request timed out. Please try again."
    NetworkError.NoInternet -> "No internet connection."
    NetworkError.ServerError -> "Server error. Please try later."
    NetworkError.BadRequest -> "Invalid request."
    NetworkError.NotFound -> "Resource not found."

    // Auth
    AuthError.UserNotLoggedIn -> "You must be logged in."
    AuthError.SessionExpired -> "Your session has expired. Please log in again."
    AuthError.InvalidCredentials -> "Invalid email or password."
    AuthError.EmailNotConfirmed -> "Please verify your email first."
    AuthError.UserNotFound -> "No account found with this email."

    // Validation
    ValidationError.InvalidEmail -> "Please enter a valid email address."
    ValidationError.InvalidPassword -> "Password must be at least 8 characters."
    ValidationError.InvalidFullName -> "Please enter your full name."
    ValidationError.InvalidOTP -> "Please enter a valid 6-digit code."

    // Identity Provider
    IdProviderError.ClosedByUser -> "Operation cancelled."
    IdProviderError.ProviderNotFound -> "Identity provider not found."

    // Audio
    AudioError.FilePathNotFound -> "Audio file path not found."
    AudioError.RecordingNotStarted -> "Recording has not started."
    AudioError.ProcessingError -> "Audio processing failed."
    AudioError.MicrophoneNotFound -> "Microphone not found."
    is AudioError.PlayingError -> error.throwable.message ?: "Audio playback failed."

    // Processing
    ProcessingError.ContextNotFound -> "Context not found."
    ProcessingError.TranscriptionFailed -> "Transcription failed."
    ProcessingError.MetadataExtractionFailed -> "Metadata extraction failed."
    ProcessingError.UploadFailed -> "Upload failed."
    ProcessingError.SessionSaveFailed -> "Failed to save session."
    ProcessingError.TranscriptionNotFound -> "Transcription not found."
    ProcessingError.EmptyTranscription -> "Transcription is empty."
    ProcessingError.MonthlyQuotaExceeded -> "Monthly quota exceeded."

    // Account
    AccountError.ActiveSubscription -> "You have an active subscription."

    // Subscription
    SubscriptionError.LoadFailed -> "Failed to load plans. Please try again."
    SubscriptionError.UserNotFound -> "Could not identify user. Please log in again."
    is SubscriptionError.CheckoutFailed -> "Failed to start checkout. Please try again."
    is SubscriptionError.PlanChangeFailed -> "Failed to change plan. Please try again."
    is SubscriptionError.CancellationFailed -> "Failed to cancel subscription. Please try again."
    is SubscriptionError.ReactivationFailed -> "Failed to reactivate subscription. Please try again."

    // Persistence
    PersistenceError.DataNotFound -> "Data not found."

    // File
    FileError.FileNotFound -> "File not found."
    FileError.InvalidFileType -> "Invalid file type."

    // Permission
    PermissionError.MissingPermissions -> "Missing permissions."

    // Update
    is UpdateError.FailedToCheckForUpdates -> "Failed to check for updates."
    UpdateError.FailedToDownloadUpdate -> "Failed to download update."
    is UpdateError.FailedToInstallUpdate -> error.throwable?.message ?: "Failed to install update."
    UpdateError.MissingDownloadUrl -> "Missing download URL."

    is UiDiagnosticError -> error.message

    // Unknown
    is UnknownError -> error.message
}
