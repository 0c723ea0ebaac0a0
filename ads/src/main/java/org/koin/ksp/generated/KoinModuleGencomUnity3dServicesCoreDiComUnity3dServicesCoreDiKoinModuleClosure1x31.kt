/*
 * Adapts the DataStore qualified as iap_transaction.pb into a ByteStringDataSource through the
 * one-argument iapTransactionDataStore overload.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x31(private val moduleInstance: KoinModule) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
  /**
   * Resolution throws unless a DataStore is registered under exactly this qualifier string, so
   * renaming the key on either side breaks the lookup.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ByteStringDataSource = moduleInstance.`iapTransactionDataStore`(
    p1.get<DataStore<ByteStringStore>>(StringQualifier("iap_transaction.pb"))
  )
}
