/*
 * Declares the auth domain module by annotation; the auth definitions here reference it through id
 * yp8cz.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
    value = "com.almefen.flow.core.domain.auth.di.AuthDomainModule",
    id = "yp8cz"
)
class _KSP_ComCyreRiaCoreDomainAuthDiAuthDomainModule()
