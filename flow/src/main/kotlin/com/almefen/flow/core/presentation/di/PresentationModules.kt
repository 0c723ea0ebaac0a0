package com.almefen.flow.core.presentation.di

import com.almefen.flow.core.domain.auth.providers.AuthProvider
import com.almefen.flow.core.domain.auth.providers.AuthProviderResolver
import com.almefen.flow.core.domain.subscription.PaymentCallbackService
import com.almefen.flow.core.domain.values.IdProviderError
import com.almefen.flow.core.domain.values.Result
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

/** Koin module classes; their definitions are written out in org.koin.ksp.generated. */
@Module
class AppModule

@Module
class PresentationProvidersModule {
    /** Picks the sign-in provider of the asked type among those registered. */
    @Single
    fun authProviderResolver(providers: List<AuthProvider>): AuthProviderResolver = AuthProviderResolver { type ->
        providers.firstOrNull { it.type == type }?.let { Result.Success(it) } ?: Result.Failure(IdProviderError.ProviderNotFound)
    }
}

@Module
class PlatformPresentationModule {
    /** The payment page returns through the subscription deep link; nothing more is listened to. */
    @Single
    fun paymentCallbackService(): PaymentCallbackService = object : PaymentCallbackService {}
}
