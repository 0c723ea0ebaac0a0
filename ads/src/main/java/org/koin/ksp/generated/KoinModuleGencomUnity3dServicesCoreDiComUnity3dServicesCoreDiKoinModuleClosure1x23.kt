/*
 * Creates the idfi DataStore of ByteStringStore. invoke resolves the Context, the "io_dispatcher"
 * dispatcher and two DataMigration instances by qualifier, then passes all four to
 * KoinModule.idfiDataStore in that order.
 */
package org.koin.ksp.generated

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass.ByteStringStore

// Single definition for the IDFI data store with its install-info and default migrations
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x23(
	private val moduleInstance: KoinModule
) : Function2<Scope, ParametersHolder, DataStore<ByteStringStore>> {
	override operator fun invoke(
		scope: Scope,
		it: ParametersHolder
	): DataStore<ByteStringStore> {		val context = scope.get<Context>(null, null) 
		val io = scope.get<CoroutineDispatcher>(named("io_dispatcher"), null) 
		// Both migrations share one type, so each must be picked by name. They are passed as
		// migration1 then migration2, which keeps the install-info migration ahead of the default
		// one in the arguments idfiDataStore receives.
		val migration1 = scope.get<DataMigration<ByteStringStore>>(named("unityads-installinfo"), null)
		val migration2 = scope.get<DataMigration<ByteStringStore>>(named("default-migration"), null)
		return moduleInstance.idfiDataStore(
		context,
		io,
		migration1,
		migration2
		)
	}
}
