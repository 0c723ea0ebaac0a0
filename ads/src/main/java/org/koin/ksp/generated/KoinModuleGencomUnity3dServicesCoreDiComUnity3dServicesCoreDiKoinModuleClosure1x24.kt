/*
 * Turns the DataStore bound under "idfi.pb" into a ByteStringDataSource through the one-argument
 * idfiDataStore overload on the held KoinModule. The scope serves only that lookup, and the
 * parameters holder is unused.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore

// Single definition for the IDFI data source backed by the "idfi.pb" store
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x24(
	private val moduleInstance: KoinModule
) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
	override operator fun invoke(
		scope: Scope,
		it: ParametersHolder
	): ByteStringDataSource {		val idfi = scope.get<DataStore<ByteStringStore>>(named("idfi.pb"), null)
		return moduleInstance.idfiDataStore(
		idfi
		)
	}
}
