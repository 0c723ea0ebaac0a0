package com.unity3d.ads.core.domain

import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import java.io.File

/**
 * Serves an ad asset from the SDK's cache folder when a file of that name is there.
 */
class GetCachedAsset(private val cacheDir: File) {
    operator fun invoke(url: String): WebResourceResponse? {
        val name = Uri.parse(url).lastPathSegment ?: return null
        val file = File(cacheDir, name)
        if (!file.isFile || file.canonicalFile.parentFile != cacheDir.canonicalFile) return null
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
        return WebResourceResponse(mimeType ?: "application/octet-stream", null, file.inputStream())
    }
}
