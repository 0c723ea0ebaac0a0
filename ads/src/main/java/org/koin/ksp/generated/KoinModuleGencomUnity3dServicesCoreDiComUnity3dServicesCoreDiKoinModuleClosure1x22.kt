/*
 * Builds the native configuration ByteStringDataSource by resolving the DataStore bound under
 * "native_configuration.pb" and passing it to the one-argument nativeConfigurationDataStore
 * overload on the held KoinModule.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore

// Single definition for the native configuration data source backed by the "native_configuration.pb" store
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x22(
	private val moduleInstance: KoinModule
) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
	override operator fun invoke(
		scope: Scope,
		it: ParametersHolder
	): ByteStringDataSource {		val nativeConfiguration = scope.get<DataStore<ByteStringStore>>(named("native_configuration.pb"), null)
		// The store is picked by qualifier rather than by type because several DataStore of
		// ByteStringStore definitions share that one type.
		return moduleInstance.nativeConfigurationDataStore(
		nativeConfiguration
		)
	}
}
