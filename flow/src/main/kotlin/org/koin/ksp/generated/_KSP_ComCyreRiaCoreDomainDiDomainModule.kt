/*
 * Records Koin metadata declaring DomainModule as a module on an empty class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

/**
 * Its id, lowlkp, is the prefix of the moduleTagId on every DomainModule definition. Includes
 * pulls in AudioDomainModule.
 */
@MetaModule(value = "com.almefen.flow.core.domain.di.DomainModule", id = "lowlkp", includes = ["com.almefen.flow.core.domain.audio.di.AudioDomainModule"])
public class _KSP_ComCyreRiaCoreDomainDiDomainModule
