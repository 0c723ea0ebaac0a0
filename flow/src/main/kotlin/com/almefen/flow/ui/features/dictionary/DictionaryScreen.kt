/*
 * Lets the user list, filter, add and delete custom terms. The user id is loaded once when the
 * screen enters the composition, and then the terms for that id. After every add or delete, the
 * screen reloads the whole list from the repository instead of editing it locally. Each added term
 * uses the typed text as both its spoken and its written form.
 */
package com.almefen.flow.ui.features.dictionary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.almefen.flow.core.domain.auth.usecases.GetUserIdUseCase
import com.almefen.flow.core.domain.personalization.entities.CustomTerm
import com.almefen.flow.core.domain.personalization.repository.PersonalizationRepository
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.ui.foundation.theme.AppTheme
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/** The user's own terms, written as given whenever they are dictated: search, add and delete. */
@Composable
fun DictionaryScreen(
    getUserIdUseCase: GetUserIdUseCase = koinInject(),
    personalizationRepository: PersonalizationRepository = koinInject(),
) {
    // Add and delete work runs in this scope, which is cancelled when the screen leaves the
    // composition, so a pending reload then stops.
    val scope = rememberCoroutineScope()
    var userId by remember { mutableStateOf<String?>(null) }
    var terms by remember { mutableStateOf(emptyList<CustomTerm>()) }
    var search by remember { mutableStateOf("") }
    var term by remember { mutableStateOf("") }

    suspend fun reload() {
        // Without a user id, or when loading fails, the list becomes empty.
        terms = userId?.let { personalizationRepository.getCustomTerms(it).getOrNull() }.orEmpty()
    }
    LaunchedEffect(Unit) {
        // The id must be set before reload, which reads it.
        userId = getUserIdUseCase().getOrNull()
        reload()
    }

    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp, vertical = 48.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Dictionary", style = AppTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Medium), color = AppTheme.colorScheme.onBackground)
        OutlinedTextField(
            value = search,
            onValueChange = { search = it },
            placeholder = ComposableSingletonsDictionaryScreen.searchPlaceholder,
            leadingIcon = ComposableSingletonsDictionaryScreen.searchIcon,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = term,
                onValueChange = { term = it },
                placeholder = ComposableSingletonsDictionaryScreen.termPlaceholder,
                singleLine = true,
                modifier = Modifier.weight(1f),
            )
            Button(
                onClick = {
                    val id = userId ?: return@Button
                    val added = term.trim().ifEmpty { return@Button }
                    term = ""
                    scope.launch {
                        personalizationRepository.addCustomTerm(id, CustomTerm(spoken = added, written = added))
                        // The add result is not checked; the reload shows whatever the repository
                        // then holds.
                        reload()
                    }
                },
                content = ComposableSingletonsDictionaryScreen.addButtonLabel,
            )
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Filters only on the written form, ignoring case and the search's outer spaces. A
            // blank search keeps every term, and "ko" matches "Kotlin".
            items(terms.filter { it.written.contains(search.trim(), ignoreCase = true) }) { item ->
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(item.written, modifier = Modifier.weight(1f), color = AppTheme.colorScheme.onBackground)
                    IconButton(
                        onClick = {
                            val id = userId ?: return@IconButton
                            scope.launch {
                                // Terms are removed by their spoken form.
                                personalizationRepository.removeCustomTerm(id, item.spoken)
                                reload()
                            }
                        },
                        content = ComposableSingletonsDictionaryScreen.deleteIcon,
                    )
                }
            }
        }
    }
}
