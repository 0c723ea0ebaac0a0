/*
 * Wraps the DataStore qualified as auid.pb in a ByteStringDataSource by calling the one-argument
 * overload of KoinModule.auidDataStore.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x26(private val moduleInstance: KoinModule) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
  /**
   * Koin matches by erased class, so every DataStore<ByteStringStore> definition looks alike, and
   * only this qualifier picks the auid.pb store.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ByteStringDataSource = moduleInstance.`auidDataStore`(
    p1.get<DataStore<ByteStringStore>>(StringQualifier("auid.pb"))
  )
}
