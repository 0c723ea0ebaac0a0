/*
 * Wraps a stored DataStore in a ByteStringDataSource. invoke looks up the DataStore bound under
 * the "privacy.pb" qualifier and passes it to the one-argument privacyDataStore overload on the
 * held KoinModule.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore

// Single definition for the privacy data source backed by the "privacy.pb" store
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x18(
	private val moduleInstance: KoinModule
) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
	override operator fun invoke(
		scope: Scope,
		it: ParametersHolder
	): ByteStringDataSource {		val privacy = scope.get<DataStore<ByteStringStore>>(named("privacy.pb"), null)
		// The method name matches the store factory, but this overload takes the DataStore and
		// returns the data source.
		return moduleInstance.privacyDataStore(
		privacy
		)
	}
}
