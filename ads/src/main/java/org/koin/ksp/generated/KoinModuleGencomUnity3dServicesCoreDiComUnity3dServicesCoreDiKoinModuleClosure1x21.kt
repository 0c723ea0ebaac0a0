/*
 * Creates the native configuration DataStore of ByteStringStore through
 * KoinModule.nativeConfigurationDataStore, using the Context and the "io_dispatcher" dispatcher
 * taken from the Koin scope.
 */
package org.koin.ksp.generated

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore

// Single definition for the native configuration data store
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x21(
	private val moduleInstance: KoinModule
) : Function2<Scope, ParametersHolder, DataStore<ByteStringStore>> {
	override operator fun invoke(
		scope: Scope,
		it: ParametersHolder
	): DataStore<ByteStringStore> {		val context = scope.get<Context>(null, null) 
		// The Context is fetched by type with no qualifier. The dispatcher needs its name because
		// other definitions, such as the main dispatcher, share the CoroutineDispatcher type.
		val io = scope.get<CoroutineDispatcher>(named("io_dispatcher"), null) 
		return moduleInstance.nativeConfigurationDataStore(
		context,
		io
		)
	}
}
