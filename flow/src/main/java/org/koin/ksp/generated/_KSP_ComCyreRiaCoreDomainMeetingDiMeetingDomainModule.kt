/*
 * Marks the meeting domain module; each meeting definition's moduleTagId starts with this id.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.almefen.flow.core.domain.meeting.di.MeetingDomainModule", id = "78sxyf")
class _KSP_ComCyreRiaCoreDomainMeetingDiMeetingDomainModule
