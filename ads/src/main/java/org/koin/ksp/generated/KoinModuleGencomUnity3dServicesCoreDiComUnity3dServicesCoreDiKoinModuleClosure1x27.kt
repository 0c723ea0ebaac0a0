/*
 * Builds the glInfo byte-string DataStore. It resolves a Context, the IO dispatcher and the
 * migration qualified as glinfo from the Koin scope, then passes them to
 * KoinModule.glInfoDataStore.
 */
package org.koin.ksp.generated

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x27(private val moduleInstance: KoinModule) : Function2<Scope, ParametersHolder, DataStore<ByteStringStore>> {
  /**
   * The io_dispatcher qualifier is shared with the other store builders here, so all of them
   * receive whatever dispatcher that one definition yields.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): DataStore<ByteStringStore> = moduleInstance.`glInfoDataStore`(
    p1.get<Context>(),
    p1.get<CoroutineDispatcher>(StringQualifier("io_dispatcher")),
    p1.get<DataMigration<ByteStringStore>>(StringQualifier("glinfo"))
  )
}
