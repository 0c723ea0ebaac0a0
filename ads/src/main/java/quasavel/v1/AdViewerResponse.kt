/*
 * Builds a new AdViewerResponse, or a modified copy of an existing one, by running a block against
 * a Dsl over its builder. errorOrNull checks hasError first, because getError alone yields a
 * default instance when the field is unset.
 */
@file:JvmName("AdViewerResponseKtKt")

package quasavel.v1

@kotlin.jvm.JvmName("-initializeadViewerResponse")
public inline fun adViewerResponse(block: quasavel.v1.AdViewerResponseKt.Dsl.() -> kotlin.Unit): quasavel.v1.AdViewerResponseOuterClass.AdViewerResponse =
  quasavel.v1.AdViewerResponseKt.Dsl._create(quasavel.v1.AdViewerResponseOuterClass.AdViewerResponse.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun quasavel.v1.AdViewerResponseOuterClass.AdViewerResponse.copy(block: quasavel.v1.AdViewerResponseKt.Dsl.() -> kotlin.Unit): quasavel.v1.AdViewerResponseOuterClass.AdViewerResponse =
  quasavel.v1.AdViewerResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public val quasavel.v1.AdViewerResponseOuterClass.AdViewerResponseOrBuilder.errorOrNull: quasavel.v1.ErrorOuterClass.Error?
  get() = if (hasError()) getError() else null
