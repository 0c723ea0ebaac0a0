package com.unity3d.ads.core.data.datasource

import android.content.Context
import android.os.Build
import quasavel.v1.StaticDeviceInfoOuterClass.StaticDeviceInfo

/**
 * Facts about the host app and the device that do not change while it runs.
 */
class StaticDeviceInfoDataSource(private val context: Context) {
    fun getBundleVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun fetch(): StaticDeviceInfo = StaticDeviceInfo.newBuilder()
        .setBundleId(context.packageName)
        .setBundleVersion(getBundleVersion())
        .setApiLevel(Build.VERSION.SDK_INT)
        .build()
}
