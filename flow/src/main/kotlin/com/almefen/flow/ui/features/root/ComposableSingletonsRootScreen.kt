/*
 * Defines five composable destination bodies, each with the (AnimatedContentScope,
 * NavBackStackEntry) signature that navigation-compose's composable destination builder takes as
 * content. Each body ignores both arguments and draws a single screen. Because they are vals on an
 * object, each lambda is created once and reused on every recomposition.
 */
package com.almefen.flow.ui.features.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.almefen.flow.ui.features.login.LoginScreen
import com.almefen.flow.ui.features.main.MainScreen
import com.almefen.flow.ui.features.onboarding.OnboardingScreen
import com.almefen.flow.ui.features.referral.ReferralScreen
import com.almefen.flow.ui.features.splash.SplashScreen
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.fiber_smart_record
import org.jetbrains.compose.resources.painterResource

/**
 * Composable content for the root navigation graph destinations.
 */
object ComposableSingletonsRootScreen {
    /**
     * The splash body passes in a painter built from the shared fiber_smart_record drawable;
     * painterResource is composable, so it is resolved during composition.
     */
    internal val lambda1534074242:
        @Composable
        (
            AnimatedContentScope,
            NavBackStackEntry,
        ) -> Unit =
        {
                animatedContentScope,
                navBackStackEntry,
            ->
            SplashScreen(painterResource(Res.drawable.fiber_smart_record))
        }

    /**
     * Neither argument is used, so OnboardingScreen cannot read route arguments from the
     * back-stack entry.
     */
    internal val lambdaMinus780826695:
        @Composable
        (
            AnimatedContentScope,
            NavBackStackEntry,
        ) -> Unit =
        {
                animatedContentScope,
                navBackStackEntry,
            ->
            OnboardingScreen()
        }

    /**
     * Draws LoginScreen with no arguments.
     */
    internal val lambdaMinus2012119238:
        @Composable
        (
            AnimatedContentScope,
            NavBackStackEntry,
        ) -> Unit =
        {
                animatedContentScope,
                navBackStackEntry,
            ->
            LoginScreen()
        }

    /**
     * Draws ReferralScreen with no arguments.
     */
    internal val lambda1051555515:
        @Composable
        (
            AnimatedContentScope,
            NavBackStackEntry,
        ) -> Unit =
        {
                animatedContentScope,
                navBackStackEntry,
            ->
            ReferralScreen()
        }

    /**
     * Draws MainScreen with no arguments.
     */
    internal val lambdaMinus179737028:
        @Composable
        (
            AnimatedContentScope,
            NavBackStackEntry,
        ) -> Unit =
        {
                animatedContentScope,
                navBackStackEntry,
            ->
            MainScreen()
        }
}
