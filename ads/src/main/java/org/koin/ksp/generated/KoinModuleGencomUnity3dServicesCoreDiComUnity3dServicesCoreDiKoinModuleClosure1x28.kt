/*
 * Turns the DataStore qualified as glinfo.pb into a ByteStringDataSource by calling the
 * single-argument glInfoDataStore overload.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x28(private val moduleInstance: KoinModule) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
  /**
   * The key glinfo.pb differs from the glinfo key used for the migration, and each selects its own
   * definition, so renaming one does not affect the other.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ByteStringDataSource = moduleInstance.`glInfoDataStore`(
    p1.get<DataStore<ByteStringStore>>(StringQualifier("glinfo.pb"))
  )
}
