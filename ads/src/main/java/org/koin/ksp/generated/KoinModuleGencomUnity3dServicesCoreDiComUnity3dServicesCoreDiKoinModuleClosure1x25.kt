/*
 * Builds the auid byte-string DataStore. It resolves a Context, the IO dispatcher and a qualified
 * DataMigration from the Koin scope, then passes them to KoinModule.auidDataStore.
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

internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x25(private val moduleInstance: KoinModule) : Function2<Scope, ParametersHolder, DataStore<ByteStringStore>> {
  /**
   * Kotlin evaluates the arguments left to right, and Koin's get throws if any definition is
   * missing, so the module method runs only when all three resolve.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): DataStore<ByteStringStore> = moduleInstance.`auidDataStore`(
    p1.get<Context>(),
    p1.get<CoroutineDispatcher>(StringQualifier("io_dispatcher")),
    p1.get<DataMigration<ByteStringStore>>(StringQualifier("supersonic_shared_preferen"))
  )
}
