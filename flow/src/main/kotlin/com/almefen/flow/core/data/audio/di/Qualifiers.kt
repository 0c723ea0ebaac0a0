/*
 * Koin qualifiers that tell apart several bindings of the same type, such as separate HttpClient
 * instances. Each one goes on the provider function and on the constructor parameter that should
 * receive that binding.
 */
package com.almefen.flow.core.data.audio.di

import org.koin.core.annotation.Qualifier

/** The HTTP client with websockets that both speech-to-text services use. */
@Qualifier
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class SpeechToTextHttpClient

@Qualifier
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class OpenAIHttpClient

@Qualifier
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class GroqHttpClient

@Qualifier
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class DeepgramApi

@Qualifier
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class SonioxApi
