package app.files.handlers

import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.FilesFragment
import android.util.Log
import android.widget.Toast
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reports the outcome of the request on the main thread.
suspend fun runFilesRequest(fragment: FilesFragment, handle: CredentialManager, origin: GetCredentialRequest) {
    try {
        val value = handle.getCredential(fragment.requireContext(), origin)
        withContext(Dispatchers.Main) { handleSuccess(fragment, value) }
    } catch (e: GetCredentialException) {
        withContext(Dispatchers.Main) { handleProcessingError(e, fragment) }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { handleFailure(e, fragment) }
    }
}

/** The sign-in request that FilesFragment launches on the IO dispatcher. */
class FilesFragmentCoroutine(
    private val fragment: FilesFragment,
    private val handle: CredentialManager,
    private val origin: GetCredentialRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runFilesRequest(fragment, handle, origin)
}

/** A credential came back: the fragment stores the Google account and shows it. */
fun handleSuccess(fragment: FilesFragment, response: GetCredentialResponse) {
    SignInResultContinuation(fragment, response, null).invokeSuspend(Unit)
}

/** The credential request was cancelled or refused. */
fun handleProcessingError(error: GetCredentialException, fragment: FilesFragment) {
    SignInCancelContinuation(error, fragment, null).invokeSuspend(Unit)
}

fun handleFailure(error: Exception, fragment: FilesFragment) {
    Log.e("FilesFragment", "Sign-in failed", error)
    Toast.makeText(fragment.requireContext(), "Sign-in failed: " + error.message, Toast.LENGTH_SHORT).show()
}
