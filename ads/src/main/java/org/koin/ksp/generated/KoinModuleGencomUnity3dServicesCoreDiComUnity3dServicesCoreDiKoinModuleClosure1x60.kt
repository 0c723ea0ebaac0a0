/*
 * Supplies Koin with a function that assembles a TransactionEventManager from six resolved
 * dependencies. Two are chosen by string qualifier: a CoroutineScope named "transaction_scope" and
 * a ByteStringDataSource named "iap_transaction.pb". The other four are resolved by type alone.
 */
package org.koin.ksp.generated

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.services.store.StoreMonitor
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x60 :
    Function2<Scope, ParametersHolder, TransactionEventManager> {
  /**
   * The arguments are resolved left to right in constructor order. If any binding is missing, Koin
   * throws before the manager is created.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): TransactionEventManager =
      TransactionEventManager(scope.get<CoroutineScope>(qualifier =
      StringQualifier("transaction_scope")), scope.get<StoreMonitor>(), scope.get<GetTransactionData>(), 
      scope.get<GetTransactionRequest>(), scope.get<TransactionEventRepository>(),
      scope.get<ByteStringDataSource>(qualifier = StringQualifier("iap_transaction.pb")))
}
