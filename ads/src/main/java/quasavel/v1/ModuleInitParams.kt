/*
 * Builds a ModuleInitParams from a Kotlin block, either fresh or as an edited copy through
 * toBuilder that leaves the source unchanged. The hyphenated JVM name keeps Java code from calling
 * the builder function directly.
 */
@file:JvmName("ModuleInitParamsKtKt")

package quasavel.v1

@kotlin.jvm.JvmName("-initializemoduleInitParams")
public inline fun moduleInitParams(block: quasavel.v1.ModuleInitParamsKt.Dsl.() -> kotlin.Unit): quasavel.v1.ModuleInitParamsOuterClass.ModuleInitParams =
  quasavel.v1.ModuleInitParamsKt.Dsl._create(quasavel.v1.ModuleInitParamsOuterClass.ModuleInitParams.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun quasavel.v1.ModuleInitParamsOuterClass.ModuleInitParams.copy(block: quasavel.v1.ModuleInitParamsKt.Dsl.() -> kotlin.Unit): quasavel.v1.ModuleInitParamsOuterClass.ModuleInitParams =
  quasavel.v1.ModuleInitParamsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
