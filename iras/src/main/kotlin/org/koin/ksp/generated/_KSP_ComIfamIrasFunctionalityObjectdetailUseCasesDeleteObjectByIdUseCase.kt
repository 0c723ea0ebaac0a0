/*
 * Marks, through an annotation on an empty class, that DeleteObjectByIdUseCase belongs to the
 * object detail module and needs an ObjectDetailRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.drareto.iras.functionality.objectdetail.use.cases.DeleteObjectByIdUseCase", moduleTagId = "nvingw:ComIfamIrasFunctionalityObjectdetailUseCasesDiObjectDetailFunctionalityModule", dependencies = ["objectDetailRepository:com.drareto.iras.functionality.objectdetail.abstractions.ObjectDetailRepository"])
internal class _KSP_ComIfamIrasFunctionalityObjectdetailUseCasesDeleteObjectByIdUseCase
