package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import quasavel.v1.DynamicDeviceInfoOuterClass.DynamicDeviceInfo
import quasavel.v1.StaticDeviceInfoOuterClass.StaticDeviceInfo

/**
 * Device info for requests: the app's static facts, and the accelerometer samples gathered since
 * the last request.
 */
class DeviceInfoRepository(
    private val staticDeviceInfoDataSource: StaticDeviceInfoDataSource,
    private val accelerometerRepository: AccelerometerRepository,
) {
    fun staticDeviceInfo(): StaticDeviceInfo = staticDeviceInfoDataSource.fetch()

    fun getDynamicDeviceInfo(): DynamicDeviceInfo = DynamicDeviceInfo.newBuilder()
        .addAllAccelerometerSamples(accelerometerRepository.drainSamples())
        .build()
}
