/*
 * Supplies Koin with a DataMigration over ByteStringStore by delegating to a KoinModule instance.
 */
package org.koin.ksp.generated

import androidx.datastore.core.DataMigration

import com.unity3d.services.core.di.KoinModule

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.ByteStringStoreOuterClass

/**
 * This is a class rather than a stateless object because it keeps the moduleInstance it is given
 * at construction.
 */
internal class KoinModuleGencomUnity3dServicesCoreDiComUnity3dServicesCoreDiKoinModuleClosure1x15(val
        moduleInstance: KoinModule) : Function2<Scope, ParametersHolder, DataMigration<ByteStringStoreOuterClass.ByteStringStore>> {
    /**
     * The result is whatever defaultByteStringMigration returns, and neither scope nor params is
     * read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DataMigration<ByteStringStoreOuterClass.ByteStringStore> = moduleInstance.defaultByteStringMigration(
    )
}
