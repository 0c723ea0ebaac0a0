/*
 * Maps a relative path onto one fixed composeResources folder, either reading its bytes or giving
 * its URI.
 */
package cyreria.ui.features.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
    /**
     * The path is appended unchanged after the fixed prefix, so it must be relative to that
     * folder.
     */
    suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/cyreria.ui.features.generated.resources/$path")

    fun getUri(path: String): String = getResourceUri("composeResources/cyreria.ui.features.generated.resources/$path")
    /**
     * These category objects declare no members.
     */
    object array {
    }

    object drawable {
    }

    object font {
    }

    object plurals {
    }

    object string {
    }
}
