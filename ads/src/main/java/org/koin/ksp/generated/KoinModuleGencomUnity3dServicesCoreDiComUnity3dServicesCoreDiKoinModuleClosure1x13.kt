/*
 * Supplies a DataMigration for a ByteStringStore by delegating to idfiDataMigration on the
 * KoinModule it was built with. It passes along the Context resolved from the Koin scope.
 */
package org.koin.ksp.generated

import android.content.Context
import androidx.datastore.core.DataMigration
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass

/**
 * This is a class rather than an object because it must hold the KoinModule instance whose method
 * it calls.
 */
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x13(private val module: KoinModule) : Function2<Scope, ParametersHolder, DataMigration<ByteStringStoreOuterClass.ByteStringStore>> {

 override
fun invoke(scope: Scope, parameters: ParametersHolder): DataMigration<ByteStringStoreOuterClass.ByteStringStore> = 
module.idfiDataMigration(scope.get<Context>())
}
