/*
 * Marks the settings domain module; the settings definitions' moduleTagId values start with this
 * id.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.almefen.flow.core.domain.settings.di.SettingsDomainModule", id = "fi08f1")
class _KSP_ComCyreRiaCoreDomainSettingsDiSettingsDomainModule
