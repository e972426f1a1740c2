package app.home

import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.ixnetro.signaturemakerpros.Activities.GetStarted_1Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The get-started screen's Google sign-in: asks the credential manager for a Google id token, then on the main
 * thread stores the account and asks for Drive access (SignInCoroutine), or tells the user it was cancelled or
 * failed.
 */
class CredentialRequestCoroutine(
    private val manager: CredentialManager,
    private val activity: GetStarted_1Activity,
    private val request: GetCredentialRequest,
    private val unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = manager.getCredential(activity, request)
            withContext(Dispatchers.Main) { SignInCoroutine(activity, response, null).invokeSuspend(Unit) }
        } catch (e: GetCredentialCancellationException) {
            withContext(Dispatchers.Main) { SignInCanceledCoroutine(e, activity, null).invokeSuspend(Unit) }
        } catch (e: GetCredentialException) {
            withContext(Dispatchers.Main) { SignInErrorCoroutine(e, activity, null).invokeSuspend(Unit) }
        }
    }
}
