/*
 * Marks the personalization domain module; its id opens the personalization definition's
 * moduleTagId.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.almefen.flow.core.domain.personalization.di.PersonalizationDomainModule", id = "q3vj9j")
class _KSP_ComCyreRiaCoreDomainPersonalizationDiPersonalizationDomainModule
