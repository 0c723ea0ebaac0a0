/*
 * Creates the DataStore of ByteStringStore returned by KoinModule.privacyFsmDataStore, feeding it
 * the Context and the "io_dispatcher" CoroutineDispatcher resolved from the Koin scope. It follows
 * the same steps as the privacy store definition but calls a separate factory method.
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

// Single definition for the privacy FSM data store
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x19(
	private val moduleInstance: KoinModule
) : Function2<Scope, ParametersHolder, DataStore<ByteStringStore>> {
	override operator fun invoke(
		scope: Scope,
		it: ParametersHolder
	): DataStore<ByteStringStore> {		val context = scope.get<Context>(null, null) 
		// Context is resolved first, so a missing Context fails before the dispatcher lookup is
		// tried.
		val io = scope.get<CoroutineDispatcher>(named("io_dispatcher"), null) 
		return moduleInstance.privacyFsmDataStore(
		context,
		io
		)
	}
}
