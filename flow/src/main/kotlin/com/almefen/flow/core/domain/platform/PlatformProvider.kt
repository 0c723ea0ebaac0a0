package com.almefen.flow.core.domain.platform

/**
 * The platform the app runs on. Callers read it both as [platformType] and as
 * [getPlatformType]; an abstract class lets the two names stand side by side on the JVM.
 */
abstract class PlatformProvider {
    abstract val platformType: PlatformType

    @JvmName("platformTypeOf")
    fun getPlatformType(): PlatformType = platformType
}
