/*
 * Builds the Koin Module behind ObjectDetailDataModule. It pulls in the local data source module
 * and defines the repository as a lazily created single bound to its interface.
 */
package org.koin.ksp.generated

import com.drareto.iras.functionality.core.irasobjectlocal.db.di.IrasObjectLocalDataSourceModule
import com.drareto.iras.functionality.objectdetail.abstractions.ObjectDetailRepository
import com.drareto.iras.functionality.objectdetail.data.implementations.ObjectDetailRepositoryImpl
import com.drareto.iras.functionality.objectdetail.data.implementations.di.ObjectDetailDataModule
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

public val com_drareto_iras_functionality_objectdetail_data_implementations_di_ObjectDetailDataModule: Module get() = module {
	includes(IrasObjectLocalDataSourceModule().module)
	// get() resolves IrasObjectLocalDataSource from the included module. createdAtStart = false
	// delays construction until the first request, and bind lets callers ask for
	// ObjectDetailRepository.
	single(qualifier = null, createdAtStart = false) { _ -> ObjectDetailRepositoryImpl(irasObjectLocalDataSource = get()) } bind ObjectDetailRepository::class
}

public val ObjectDetailDataModule.module: Module
	get() = com_drareto_iras_functionality_objectdetail_data_implementations_di_ObjectDetailDataModule
