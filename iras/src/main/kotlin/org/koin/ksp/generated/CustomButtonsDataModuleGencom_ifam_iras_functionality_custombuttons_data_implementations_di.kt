/*
 * Builds the Koin module behind CustomButtonsDataModule. It includes the API module's definitions
 * and registers CustomButtonRepositoryImpl as a single bound to CustomButtonRepository. The
 * extension property simply forwards to the top-level property.
 */
package org.koin.ksp.generated

import com.drareto.iras.functionality.custombuttons.abstractions.CustomButtonRepository
import com.drareto.iras.functionality.custombuttons.data.api.di.CustomButtonsApiModule
import com.drareto.iras.functionality.custombuttons.data.implementations.CustomButtonRepositoryImpl
import com.drareto.iras.functionality.custombuttons.data.implementations.di.CustomButtonsDataModule
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

public val CustomButtonsDataModule.module: Module
    get() = com_drareto_iras_functionality_custombuttons_data_implementations_di_CustomButtonsDataModule

public val com_drareto_iras_functionality_custombuttons_data_implementations_di_CustomButtonsDataModule:
    Module get() = module(createdAtStart = false) {
  includes(
      CustomButtonsApiModule.module,
  )
  // Component: com.drareto.iras.functionality.custombuttons.data.implementations.CustomButtonRepositoryImpl
  single<CustomButtonRepositoryImpl>
      { _ ->
    CustomButtonRepositoryImpl(get())
  } bind CustomButtonRepository::class
}
