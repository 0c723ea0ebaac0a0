/*
 * Supplies a DataStore of ByteStringStore by calling gatewayDataStore on the held KoinModule. It
 * passes the Android context and the io_dispatcher, both resolved from the scope.
 */
package org.koin.ksp.generated

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass

/**
 * Keeps the module instance so invoke can call its provider method rather than a constructor.
 */
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x16(
  val moduleInstance: KoinModule,
) : Function2<Scope, ParametersHolder, DataStore<ByteStringStoreOuterClass.ByteStringStore>> {
  /**
   * The context and dispatcher are resolved again on every call to invoke.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): DataStore<ByteStringStoreOuterClass.ByteStringStore> =
      moduleInstance.gatewayDataStore(p1.get<Context>(), p1.get<CoroutineDispatcher>(StringQualifier("io_dispatcher")))
}
