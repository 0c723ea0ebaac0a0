package com.almefen.flow.core.domain.subscription

/** Receives the payment page's return to the app (the subscription deep link). */
interface PaymentCallbackService

interface PaymentProvider

interface PaymentProviderFactory
