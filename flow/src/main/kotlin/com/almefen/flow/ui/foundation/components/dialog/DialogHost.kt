package com.almefen.flow.ui.foundation.components.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.almefen.flow.ui.foundation.theme.AppTheme
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

/** One confirmation dialog on screen; [result] resumes the caller with true for the positive button. */
class DialogData internal constructor(
    val title: String,
    val description: String,
    val positiveButtonText: String,
    val negativeButtonText: String?,
    private val result: CancellableContinuation<Boolean>,
) {
    fun dismiss(positive: Boolean) {
        if (result.isActive) result.resume(positive)
    }
}

/**
 * Shows dialogs one at a time through a [DialogHost], the way SnackbarHostState shows snackbars:
 * [showDialog] suspends until the dialog is answered, and a second call waits for the first.
 */
@Stable
class DialogHostState {
    private val mutex = Mutex()

    var currentDialog by mutableStateOf<DialogData?>(null)
        private set

    /** Runs [onPositiveClick] when the positive button is chosen; a null [negativeButtonText] leaves one button. */
    suspend fun showDialog(
        title: String,
        description: String,
        positiveButtonText: String,
        negativeButtonText: String? = "Cancel",
        onPositiveClick: (() -> Unit)? = null,
    ) {
        val positive = mutex.withLock {
            try {
                suspendCancellableCoroutine { continuation ->
                    currentDialog = DialogData(title, description, positiveButtonText, negativeButtonText, continuation)
                }
            } finally {
                currentDialog = null
            }
        }
        if (positive) onPositiveClick?.invoke()
    }
}

/** Draws the dialog that [state] currently holds; dismissing it counts as the negative answer. */
@Composable
fun DialogHost(state: DialogHostState) {
    val dialog = state.currentDialog ?: return
    AlertDialog(
        onDismissRequest = { dialog.dismiss(false) },
        title = { Text(dialog.title) },
        text = { Text(dialog.description) },
        containerColor = AppTheme.colorScheme.surface,
        titleContentColor = AppTheme.colorScheme.onSurface,
        textContentColor = AppTheme.colorScheme.onSurfaceVariant,
        confirmButton = {
            TextButton(onClick = { dialog.dismiss(true) }) { Text(dialog.positiveButtonText) }
        },
        dismissButton = dialog.negativeButtonText?.let { text ->
            { TextButton(onClick = { dialog.dismiss(false) }) { Text(text) } }
        },
    )
}
