/*
 * Declares the top-level domain module, which includes ten feature modules from auth through
 * personalization, so loading it brings in all their definitions.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

/**
 * Its own definitions, tagged with id lowlkp, are the EventBus and the theme and sync use cases
 * that the included modules draw on.
 */
@MetaModule(
    value = "com.almefen.flow.core.domain.di.DomainModule",
    id = "lowlkp",
    includes = [ "com.almefen.flow.core.domain.auth.di.AuthDomainModule", "com.almefen.flow.core.domain.audio.di.AudioDomainModule", "com.almefen.flow.core.domain.notes.di.NotesDomainModule", "com.almefen.flow.core.domain.meeting.di.MeetingDomainModule", "com.almefen.flow.core.domain.referral.di.ReferralDomainModule", "com.almefen.flow.core.domain.subscription.di.SubscriptionDomainModule", "com.almefen.flow.core.domain.settings.di.SettingsDomainModule", "com.almefen.flow.core.domain.language.di.LanguageDomainModule", "com.almefen.flow.core.domain.config.di.ConfigDomainModule", "com.almefen.flow.core.domain.personalization.di.PersonalizationDomainModule"]
)
class _KSP_ComCyreRiaCoreDomainDiDomainModule()
