/*
 * Declares the config domain module; the config definitions here reference it through id ylc601.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
    value = "com.almefen.flow.core.domain.config.di.ConfigDomainModule",
    id = "ylc601"
)
class _KSP_ComCyreRiaCoreDomainConfigDiConfigDomainModule()
