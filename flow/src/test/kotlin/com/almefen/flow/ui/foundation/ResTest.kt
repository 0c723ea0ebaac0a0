/*
 * Loads every generated string and drawable resource by reflecting over ResKt. It checks how many
 * of each there are, that each string is non-blank and that each drawable decodes as an image. Two
 * strings are also compared with their exact text, one of them formatted with an argument.
 */
package com.almefen.flow.ui.foundation

import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.app_name
import com.almefen.flow.ui.foundation.resources.transcribed_words
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO

class ResTest {
    /** Every accessor in Res.kt, read through its compiled getter `getX(Res.drawable)` / `getX(Res.string)`. */
    private fun <T> accessors(receiver: Any): Map<String, T> =
        Class.forName("com.almefen.flow.ui.foundation.resources.ResKt").methods
            .filter { it.parameterTypes.singleOrNull() == receiver.javaClass }
            .associate { it.name to @Suppress("UNCHECKED_CAST") (it.invoke(null, receiver) as T) }

    @Test
    fun everyStringLoadsFromItsLineOfTheStringsFile() = runBlocking {
        val strings = accessors<StringResource>(Res.string)
        // This count must change whenever a string is added to or removed from the strings file,
        // or the test fails.
        assertEquals(55, strings.size)
        strings.forEach { (getter, resource) ->
            assertTrue(getString(resource).isNotBlank(), getter)
        }
        assertEquals("Flow", getString(Res.string.app_name))
        // The format argument 120 must be put into the text, giving "120 words".
        assertEquals("120 words", getString(Res.string.transcribed_words, 120))
    }

    @Test
    fun everyDrawableIsAnImage() = runBlocking {
        val drawables = accessors<DrawableResource>(Res.drawable)
        // Like the string count, this must follow the number of drawables.
        assertEquals(42, drawables.size)
        drawables.forEach { (getter, resource) ->
            val bytes = getDrawableResourceBytes(getSystemResourceEnvironment(), resource)
            // ImageIO.read returns null when no registered reader can decode the bytes, so any
            // drawable in a format ImageIO cannot read fails here, and the message names its
            // getter.
            assertNotNull(ImageIO.read(ByteArrayInputStream(bytes)), getter)
        }
    }
}
