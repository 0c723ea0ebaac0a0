/*
 * Declares a stateless singleton Event for the onboarding test's completion.
 */
package com.almefen.flow.core.domain.events

data object FinishOnboardingTest : Event
