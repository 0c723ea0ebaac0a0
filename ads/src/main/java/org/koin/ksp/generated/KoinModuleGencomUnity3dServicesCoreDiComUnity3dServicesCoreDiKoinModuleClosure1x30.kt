/*
 * Builds the iapTransaction byte-string DataStore from a Context and the IO dispatcher, both taken
 * from the Koin scope, by calling KoinModule.iapTransactionDataStore.
 */
package org.koin.ksp.generated

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x30(private val moduleInstance: KoinModule) : Function2<Scope, ParametersHolder, DataStore<ByteStringStore>> {
  /**
   * This two-argument overload takes no migration, unlike the auid and glInfo builders, which also
   * fetch a qualified DataMigration.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): DataStore<ByteStringStore> = moduleInstance.`iapTransactionDataStore`(
    p1.get<Context>(),
    p1.get<CoroutineDispatcher>(StringQualifier("io_dispatcher"))
  )
}
