/*
 * Stand-in for the desktop billing provider: payments are not rebuilt, so nothing here takes
 * money and every account stays unpaid.
 */
package com.almefen.flow.core.presentation.features.subscription

import com.almefen.flow.core.domain.subscription.PaymentCallbackService
import com.almefen.flow.core.domain.subscription.PaymentProvider
import com.almefen.flow.core.domain.subscription.PaymentProviderFactory
import com.almefen.flow.core.domain.subscription.repository.PaymentRepository

class StripeDesktopPaymentProvider(
    private val paymentRepository: PaymentRepository,
    private val callbackService: PaymentCallbackService,
) : PaymentProvider

class DesktopPaymentProviderFactory(private val stripeProvider: StripeDesktopPaymentProvider) : PaymentProviderFactory
