/*
 * Marks, through an annotation on an empty class, that GetFirstObjectByBoxIdUseCase belongs to the
 * object detail module and takes an ObjectDetailRepository as objectDetailRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.drareto.iras.functionality.objectdetail.use.cases.GetFirstObjectByBoxIdUseCase", moduleTagId = "nvingw:ComIfamIrasFunctionalityObjectdetailUseCasesDiObjectDetailFunctionalityModule", dependencies = ["objectDetailRepository:com.drareto.iras.functionality.objectdetail.abstractions.ObjectDetailRepository"])
internal class _KSP_ComIfamIrasFunctionalityObjectdetailUseCasesGetFirstObjectByBoxIdUseCase
