/*
 * Supplies a Koin factory function that wires a TransactionEventObserver from six scope-resolved
 * dependencies. Three of them are looked up by name, so each named definition must exist
 * alongside, not instead of, any unnamed definition of the same type.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x125 : Function2<Scope, ParametersHolder, TransactionEventObserver> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): TransactionEventObserver = TransactionEventObserver(
		scope.get<GetUniversalRequestForPayLoad>(),
		scope.get<CoroutineDispatcher>(StringQualifier("default_dispatcher")),
		scope.get<TransactionEventRepository>(),
		scope.get<GatewayClient>(),
		scope.get<GetRequestPolicy>(StringQualifier("other_req")),
		scope.get<ByteStringDataSource>(StringQualifier("iap_transaction.pb"))
	)
}
