/*
 * Produces the ByteStringDataSource for the privacy_fsm store. invoke fetches the DataStore bound
 * under "privacy_fsm.pb" and passes it to the one-argument privacyFsmDataStore overload.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore

// Single definition for the privacy FSM data source backed by the "privacy_fsm.pb" store
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x20(
	private val moduleInstance: KoinModule
) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
	override operator fun invoke(
		scope: Scope,
		it: ParametersHolder
	): ByteStringDataSource {		val privacyFsm = scope.get<DataStore<ByteStringStore>>(named("privacy_fsm.pb"), null)
		// Resolving this data source forces the qualified DataStore to be resolved first. If
		// nothing is bound under that exact name, Koin's get throws.
		return moduleInstance.privacyFsmDataStore(
		privacyFsm
		)
	}
}
