/*
 * Builds the privacy DataStore of ByteStringStore when Koin resolves this definition. It pulls the
 * Android Context and the dispatcher named "io_dispatcher" from the scope and hands both to
 * KoinModule.privacyDataStore.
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

// Single definition for the privacy data store
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x17(
	private val moduleInstance: KoinModule
) : Function2<Scope, ParametersHolder, DataStore<ByteStringStore>> {
	override operator fun invoke(
		scope: Scope,
		it: ParametersHolder
	): DataStore<ByteStringStore> {		val context = scope.get<Context>(null, null) 
		// If the dispatcher is missing or registered under a different name, Koin's get throws and
		// the store is never built.
		val io = scope.get<CoroutineDispatcher>(named("io_dispatcher"), null) 
		return moduleInstance.privacyDataStore(
		context,
		io
		)
	}
}
