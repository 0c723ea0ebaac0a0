/*
 * Builds a Koin module that supplies the current-subscription and observe-subscription use cases
 * through methods on one SubscriptionDomainModule instance. Both are factories, so each lookup
 * creates a new object, and each resolves its two arguments with get() from the same Koin scope.
 */
package org.koin.ksp.generated

import com.almefen.flow.core.domain.subscription.di.SubscriptionDomainModule
import com.almefen.flow.core.domain.subscription.usecase.GetCurrentSubscriptionUseCase
import com.almefen.flow.core.domain.subscription.usecase.ObserveUserSubscriptionUseCase
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

public fun getCom_voice_flow_core_domain_subscription_di_SubscriptionDomainModule():
        Module = module {
            // Shared by both factories and recreated only when this builder function runs again.
            val moduleInstance = SubscriptionDomainModule()
	factory<GetCurrentSubscriptionUseCase> { _ -> 
	moduleInstance.getCurrentSubscriptionUseCase(get(),get()) } bind(GetCurrentSubscriptionUseCase::class)
		
	factory<ObserveUserSubscriptionUseCase> { _ -> 
	moduleInstance.observeUserSubscriptionUseCase(get(),get()) } bind(ObserveUserSubscriptionUseCase::class)
		
}

public fun SubscriptionDomainModule.getModule(): org.koin.core.module.Module
        = getCom_voice_flow_core_domain_subscription_di_SubscriptionDomainModule()
