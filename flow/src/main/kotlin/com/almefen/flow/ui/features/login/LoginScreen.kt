/*
 * Runs the login screen on local state. A mode picks which fields, labels and buttons are shown,
 * and each action goes through run. run shows a failure, or, once the user is signed in, runs the
 * post-sign-in setup and replaces the whole navigation stack with the main or onboarding screen. A
 * sign-up that does not sign in at once moves to code entry. A callback link taken from the route
 * goes through the same path when the screen opens. The password reset first requests a code, then
 * verifies it and sets the new password.
 */
package com.almefen.flow.ui.features.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.toRoute
import com.almefen.flow.core.domain.auth.providers.AuthProviderType
import com.almefen.flow.core.domain.auth.usecases.GetAuthStatusUseCase
import com.almefen.flow.core.domain.auth.usecases.LoginByUrlUseCase
import com.almefen.flow.core.domain.auth.usecases.LoginWithProviderUseCase
import com.almefen.flow.core.domain.auth.usecases.PostAuthSetupUseCase
import com.almefen.flow.core.domain.auth.usecases.ResetPasswordRequestUseCase
import com.almefen.flow.core.domain.auth.usecases.SignInWithEmailUseCase
import com.almefen.flow.core.domain.auth.usecases.SignUpWithEmailUseCase
import com.almefen.flow.core.domain.auth.usecases.UpdatePasswordUseCase
import com.almefen.flow.core.domain.auth.usecases.VerifyOTPUseCase
import com.almefen.flow.core.domain.config.usecase.GetLocalConfigUseCase
import com.almefen.flow.core.domain.values.Result
import com.almefen.flow.core.domain.values.getOrNull
import com.almefen.flow.core.presentation.navigation.Destination
import com.almefen.flow.ui.features.error.friendlyMessage
import com.almefen.flow.ui.features.root.LocalRootNavController
import com.almefen.flow.ui.foundation.components.custom.GradientButton
import com.almefen.flow.ui.foundation.resources.Res
import com.almefen.flow.ui.foundation.resources.app_name
import com.almefen.flow.ui.foundation.theme.AppTheme
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * SignIn and SignUp take an email and a password; Code confirms a new account; Reset requests a
 * code, then takes it along with a new password.
 */
private enum class LoginMode { SignIn, SignUp, Code, Reset }

/**
 * Email sign-in and sign-up (with the emailed code when the account needs confirming), the
 * password reset by emailed code, and the provider sign-in. A login callback link that the route
 * carries is finished at once. Once signed in, the app goes on to onboarding or the main screen.
 */
@Composable
fun LoginScreen() {
    val navController = LocalRootNavController.current
    // Read once. If there is no current entry, or it is not a Login route, this yields null and no
    // link is run.
    val uri = remember { runCatching { navController.currentBackStackEntry?.toRoute<Destination.Root.Login>()?.uri }.getOrNull() }
    val signIn = koinInject<SignInWithEmailUseCase>()
    val signUp = koinInject<SignUpWithEmailUseCase>()
    val verifyOtp = koinInject<VerifyOTPUseCase>()
    val resetPassword = koinInject<ResetPasswordRequestUseCase>()
    val updatePassword = koinInject<UpdatePasswordUseCase>()
    val loginWithProvider = koinInject<LoginWithProviderUseCase>()
    val loginByUrl = koinInject<LoginByUrlUseCase>()
    val getAuthStatus = koinInject<GetAuthStatusUseCase>()
    val postAuthSetup = koinInject<PostAuthSetupUseCase>()
    val getLocalConfig = koinInject<GetLocalConfigUseCase>()
    val scope = rememberCoroutineScope()

    // All state lives only in this composition, so it resets when the screen is left.
    var mode by remember { mutableStateOf(LoginMode.SignIn) }
    var name by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    var message by remember { mutableStateOf<String?>(null) }
    // True while a run step is in flight; it disables the main button and the provider button.
    var busy by remember { mutableStateOf(false) }

    // Runs one sign-in step; a failure shows its message, a finished sign-in leaves the screen.
    fun run(step: suspend () -> Result<*>) {
        scope.launch {
            busy = true
            // The old message is cleared first, so an earlier error does not stay beside a new
            // result.
            message = null
            when (val result = step()) {
                is Result.Failure -> message = result.error.friendlyMessage()
                is Result.Success -> if (getAuthStatus().getOrNull() == true) {
                    when (val setup = postAuthSetup()) {
                        is Result.Failure -> message = setup.error.friendlyMessage()
                        is Result.Success -> {
                            val onboarded = getLocalConfig().getOrNull()?.onboarded == true
                            navController.navigate(if (onboarded) Destination.Root.Main else Destination.Root.Onboarding) {
                                // Popping the whole graph inclusively leaves the target as the
                                // only entry, so Back cannot return to login.
                                popUpTo(navController.graph.id) { inclusive = true }
                            }
                        }
                    }
                } else if (mode == LoginMode.SignUp) {
                    mode = LoginMode.Code
                    message = "Enter the code we sent to $email."
                }
            }
            // Reached after every branch, failure or navigation alike.
            busy = false
        }
    }

    // Keyed on the link, so it runs once when the screen opens with one, not on each
    // recomposition.
    LaunchedEffect(uri) { uri?.let { run { loginByUrl(it) } } }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(modifier = Modifier.width(360.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                text = stringResource(Res.string.app_name),
                style = AppTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Medium),
                color = AppTheme.colorScheme.onBackground,
            )
            Text(
                text = when (mode) {
                    LoginMode.SignIn -> "Sign in to your account"
                    LoginMode.SignUp -> "Create your account"
                    LoginMode.Code -> "Confirm your email"
                    LoginMode.Reset -> "Reset your password"
                },
                color = AppTheme.colorScheme.onSurfaceVariant,
            )
            // The name field shows only in SignUp and the code field in Code and Reset. The
            // password field shows everywhere but Code, labelled "New password" in Reset.
            if (mode == LoginMode.SignUp) LoginField("Full name", name) { name = it }
            LoginField("Email", email, KeyboardType.Email) { email = it }
            if (mode == LoginMode.Code || mode == LoginMode.Reset) LoginField("Code", code, KeyboardType.Number) { code = it }
            if (mode != LoginMode.Code) {
                LoginField(if (mode == LoginMode.Reset) "New password" else "Password", password, KeyboardType.Password) { password = it }
            }
            message?.let { Text(it, color = AppTheme.colorScheme.error, style = AppTheme.typography.bodySmall) }
            GradientButton(
                onClick = {
                    when (mode) {
                        // Email, name and code are trimmed; the password is passed exactly as
                        // typed.
                        LoginMode.SignIn -> run { signIn(email.trim(), password) }
                        LoginMode.SignUp -> run { signUp(email.trim(), password, name.trim()) }
                        LoginMode.Code -> run { verifyOtp(email.trim(), code.trim()) }
                        // A blank code means the first reset step. The code is requested without
                        // run, so busy stays false and a success only shows a hint.
                        LoginMode.Reset -> if (code.isBlank()) {
                            scope.launch {
                                message = when (val result = resetPassword(email.trim())) {
                                    is Result.Failure -> result.error.friendlyMessage()
                                    is Result.Success -> "Enter the code we sent to $email and your new password."
                                }
                            }
                        } else {
                            run {
                                // The new password is set only after the code verifies. A failed
                                // verification is returned as the step's result, so its message is
                                // shown.
                                when (val verified = verifyOtp(email.trim(), code.trim())) {
                                    is Result.Failure -> verified
                                    is Result.Success -> updatePassword(password)
                                }
                            }
                        }
                    }
                },
                enabled = !busy,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    when (mode) {
                        LoginMode.SignIn -> "Sign in"
                        LoginMode.SignUp -> "Sign up"
                        LoginMode.Code -> "Verify"
                        // The Reset label follows the code field: "Send code" while it is blank,
                        // "Set password" once a code is typed.
                        LoginMode.Reset -> if (code.isBlank()) "Send code" else "Set password"
                    },
                )
            }
            if (mode == LoginMode.SignIn || mode == LoginMode.SignUp) {
                // Provider sign-in goes through run too, so a success navigates only if the auth
                // status then reports a signed-in user.
                OutlinedButton(
                    onClick = { run { loginWithProvider(AuthProviderType.GOOGLE) } },
                    enabled = !busy,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Continue with Google") }
            }
            if (mode == LoginMode.SignIn) {
                // Switching mode clears the message, so no hint from the old mode stays.
                TextButton(onClick = { mode = LoginMode.Reset; message = null }) { Text("Forgot password?") }
            }
            // From SignIn this goes to SignUp; from any other mode, Code and Reset included, it
            // goes back to SignIn.
            TextButton(onClick = {
                mode = if (mode == LoginMode.SignIn) LoginMode.SignUp else LoginMode.SignIn
                message = null
            }) {
                Text(if (mode == LoginMode.SignIn) "No account yet? Sign up" else "Back to sign in")
            }
        }
    }
}

@Composable
private fun LoginField(label: String, value: String, type: KeyboardType = KeyboardType.Text, onValueChange: (String) -> Unit) {
    // Password fields are masked, and the keyboard type is passed to the input as a hint.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (type == KeyboardType.Password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = type),
        modifier = Modifier.fillMaxWidth(),
    )
}
