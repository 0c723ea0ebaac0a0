/*
 * Produces a DataStore migration for a ByteStringStore by handing the scope's Android Context to a
 * KoinModule instance captured at construction. A class is used here because the migration comes
 * from a method on that module.
 */
package org.koin.ksp.generated

import android.content.Context
import androidx.datastore.core.DataMigration
import com.unity3d.services.core.di.KoinModule
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ByteStringStoreOuterClass

/**
 * Holds the KoinModule whose auidDataMigration builds the result, and every call to invoke reuses
 * this same instance.
 */
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x14(
    private val module: KoinModule
) : Function2<Scope, ParametersHolder, DataMigration<ByteStringStoreOuterClass.ByteStringStore>>
{
    override fun invoke(scope: Scope, params: ParametersHolder): DataMigration<ByteStringStoreOuterClass.ByteStringStore> =
        module.auidDataMigration(
            scope.get<Context>()
        )
}
