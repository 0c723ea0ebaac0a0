package com.unity3d.ads.core.domain

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Draws a view into a new bitmap of the view's size, on the main thread.
 */
class AndroidViewCapturer(private val mainDispatcher: CoroutineDispatcher) {
    suspend operator fun invoke(view: View): Bitmap = withContext(mainDispatcher) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        bitmap
    }
}
