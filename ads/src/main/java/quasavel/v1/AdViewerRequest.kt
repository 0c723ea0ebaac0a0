/*
 * Gives AdViewerRequest a Kotlin builder syntax and nullable views of its message fields.
 * adViewerRequest starts from an empty builder and copy starts from toBuilder of an existing
 * message; each runs the block on a Dsl over that builder and then builds a new immutable message.
 * The file's JVM name avoids a clash with the AdViewerRequestKt object in the same package.
 */
@file:JvmName("AdViewerRequestKtKt")

package quasavel.v1

@kotlin.jvm.JvmName("-initializeadViewerRequest")
public inline fun adViewerRequest(block: quasavel.v1.AdViewerRequestKt.Dsl.() -> kotlin.Unit): quasavel.v1.AdViewerRequestOuterClass.AdViewerRequest =
  quasavel.v1.AdViewerRequestKt.Dsl._create(quasavel.v1.AdViewerRequestOuterClass.AdViewerRequest.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun quasavel.v1.AdViewerRequestOuterClass.AdViewerRequest.copy(block: quasavel.v1.AdViewerRequestKt.Dsl.() -> kotlin.Unit): quasavel.v1.AdViewerRequestOuterClass.AdViewerRequest =
  quasavel.v1.AdViewerRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * The getter alone returns a default instance when the field is unset, so presence is checked
 * first; the three properties below follow the same rule.
 */
public val quasavel.v1.AdViewerRequestOuterClass.AdViewerRequestOrBuilder.sessionCountersOrNull: quasavel.v1.SessionCountersOuterClass.SessionCounters?
  get() = if (hasSessionCounters()) getSessionCounters() else null

public val quasavel.v1.AdViewerRequestOuterClass.AdViewerRequestOrBuilder.staticDeviceInfoOrNull: quasavel.v1.StaticDeviceInfoOuterClass.StaticDeviceInfo?
  get() = if (hasStaticDeviceInfo()) getStaticDeviceInfo() else null

public val quasavel.v1.AdViewerRequestOuterClass.AdViewerRequestOrBuilder.dynamicDeviceInfoOrNull: quasavel.v1.DynamicDeviceInfoOuterClass.DynamicDeviceInfo?
  get() = if (hasDynamicDeviceInfo()) getDynamicDeviceInfo() else null

public val quasavel.v1.AdViewerRequestOuterClass.AdViewerRequestOrBuilder.campaignStateOrNull: quasavel.v1.CampaignStateOuterClass.CampaignState?
  get() = if (hasCampaignState()) getCampaignState() else null
