/*
 * Pastes text into the frontmost app. When that app's name matches a known IDE or terminal and the
 * text holds an @-mention, it splits the text into plain and mention segments and types them one
 * at a time. Each mention is scored by how file-like it looks. High and medium scores drive the
 * app's picker by typing "@", the file name and Enter, with a longer wait for medium scores, while
 * low scores are pasted verbatim. The companion's helpers do the matching, splitting, scoring and
 * trimming, and are called by paste in that order.
 */
package com.almefen.flow.core.presentation.platform.input

import androidx.compose.runtime.internal.StabilityInferred
import com.almefen.flow.core.domain.logging.Loggeable
import com.almefen.flow.core.domain.values.rethrowIfCancellation
import kotlinx.coroutines.delay
import org.koin.core.annotation.Factory

@Factory
class AtMentionPasteHandler(
  private val activeInputHandler: ActiveInputHandler,
) : Loggeable {

  // In IDE/terminal chat apps, @-mentions are typed through the app's file picker
  // instead of being pasted as plain text.
  suspend fun paste(text: String) {
    info { "paste: '${text.take(80)}' (${text.length} chars)" }
    val frontApp = activeInputHandler.getFrontmostApp()
    if (!isIDEChatApp(frontApp) || !containsAtMention(text)) {
      activeInputHandler.paste(text)
      return
    }
    // Set only after a segment finishes, so a later failure does not paste the whole text again on
    // top of segments already typed.
    var started = false
    try {
      val segments = splitAroundAtMentions(text)
      for (segment in segments) {
        if (segment.isMention) {
          val rawSearch = segment.text.removePrefix("@")
          val searchTerm = optimizeSearchTerm(rawSearch)
          val confidence = scoreConfidence(rawSearch)
          when {
            confidence >= HIGH_CONFIDENCE -> triggerPickerAndSelect(searchTerm, FAST_SEARCH_DELAY_MS)
            confidence >= MEDIUM_CONFIDENCE -> triggerPickerAndSelect(searchTerm, NORMAL_SEARCH_DELAY_MS)
            else -> activeInputHandler.paste(segment.text)
          }
          // This settle wait follows every mention segment, including low-confidence ones that
          // were pasted as plain text.
          delay(FILE_TAG_SETTLE_DELAY_MS)
        } else if (segment.text.isNotEmpty()) {
          activeInputHandler.paste(segment.text)
          delay(SEGMENT_PASTE_DELAY_MS)
        }
        started = true
      }
    } catch (e: Exception) {
      // Cancellation must propagate; any other failure falls back to pasting the whole original
      // text, but only if no segment has been typed yet.
      rethrowIfCancellation(e)
      if (!started) {
        activeInputHandler.paste(text)
      } else {
        info { "paste: segmented typing stopped midway: ${e.message}" }
      }
    }
  }

  // Opens the picker with "@", types the search term and confirms the first result.
  private suspend fun triggerPickerAndSelect(searchTerm: String, searchDelay: Long) {
    // Each step waits before the next, so the picker has time to open and filter before Enter
    // picks the highlighted result.
    activeInputHandler.paste("@")
    delay(PICKER_TRIGGER_DELAY_MS)
    activeInputHandler.paste(searchTerm)
    delay(searchDelay)
    activeInputHandler.simulateEnterKey()
  }

  companion object {
    private const val PICKER_TRIGGER_DELAY_MS = 200L
    private const val FAST_SEARCH_DELAY_MS = 250L
    private const val NORMAL_SEARCH_DELAY_MS = 400L
    private const val FILE_TAG_SETTLE_DELAY_MS = 150L
    private const val SEGMENT_PASTE_DELAY_MS = 30L
    private const val HIGH_CONFIDENCE = 0.8f
    private const val MEDIUM_CONFIDENCE = 0.4f

    private val IDE_APP_NAMES = setOf(
      "cursor", "code", "android studio", "terminal", "iterm", "iterm2",
      "warp", "alacritty", "kitty", "wezterm", "hyper", "tabby", "console",
      "claude",
    )

    private val KNOWN_EXTENSIONS = setOf(
      "ts", "tsx", "js", "jsx", "kt", "java", "py", "swift", "rs", "go",
      "rb", "css", "scss", "html", "vue", "svelte", "json", "yaml", "yml",
      "xml", "sql", "md", "txt", "gradle", "toml",
    )

    private val AT_MENTION_PATTERN = Regex("""@[\w/\-]+(?:\.[\w/\-]+)*""")

    /**
     * Examples: "main.kt" scores 1.0 and "app/main.kt" scores 0.9, so both use the fast delay.
     * "readme" scores 0.7 and uses the normal delay. "me" scores 0.3 and is pasted as text. The
     * extension must follow a dot, so "ts" alone does not count.
     */
    fun scoreConfidence(term: String): Float {
      if (term.isBlank()) return 0f
      val hasKnownExtension = KNOWN_EXTENSIONS.any { term.endsWith(".$it", ignoreCase = true) }
      val hasPath = term.contains("/")
      return when {
        hasKnownExtension && !hasPath -> 1.0f
        hasKnownExtension && hasPath -> 0.9f
        term.length > 3 -> 0.7f
        else -> 0.3f
      }
    }

    /**
     * For "src/app/main.kt," only "main.kt" is typed, because path parts and trailing punctuation
     * or spaces are removed.
     */
    fun optimizeSearchTerm(raw: String): String {
      val fileName = raw.substringAfterLast("/")
      return fileName.trimEnd('.', ',', ';', '!', '?', ' ')
    }

    /**
     * Uses substring matching, so any name containing an entry matches; "Visual Studio Code"
     * matches through "code". A null name yields false.
     */
    fun isIDEChatApp(appName: String?): Boolean {
      if (appName == null) return false
      val lower = appName.lowercase()
      return IDE_APP_NAMES.any { lower.contains(it) }
    }

    fun containsAtMention(text: String): Boolean =
      AT_MENTION_PATTERN.containsMatchIn(text)

    fun splitAroundAtMentions(text: String): List<TextSegment> {
      val raw = mutableListOf<TextSegment>()
      var lastEnd = 0
      AT_MENTION_PATTERN.findAll(text).forEach { match ->
        if (match.range.first > lastEnd) {
          raw.add(TextSegment(text.substring(lastEnd, match.range.first), isMention = false))
        }
        raw.add(TextSegment(match.value, isMention = true))
        lastEnd = match.range.last + 1
      }
      if (lastEnd < text.length) {
        raw.add(TextSegment(text.substring(lastEnd), isMention = false))
      }
      return postProcessSegments(raw)
    }

    private val TRAILING_PUNCTUATION = Regex("""^[.\s,;!?]+$""")

    fun postProcessSegments(segments: List<TextSegment>): List<TextSegment> {
      val result = mutableListOf<TextSegment>()
      var prevWasMention = false
      for (segment in segments) {
        if (segment.isMention) {
          val cleaned = segment.text.trimEnd('.', ',', ';', '!', '?')
          result.add(TextSegment(cleaned, isMention = true))
          prevWasMention = true
        } else {
          var text = segment.text
          if (prevWasMention && text.startsWith(" ")) {
            text = text.removePrefix(" ")
          }
          prevWasMention = false
          if (text.isNotEmpty()) {
            result.add(TextSegment(text, isMention = false))
          }
        }
      }
      if (result.isNotEmpty() && !result.last().isMention) {
        if (TRAILING_PUNCTUATION.matches(result.last().text)) {
          result.removeAt(result.lastIndex)
        }
      }
      return result
    }

    data class TextSegment(val text: String, val isMention: Boolean)
  }
}
