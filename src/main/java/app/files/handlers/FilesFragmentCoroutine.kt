package app.files.handlers

import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.FilesFragment
import credentials.init.ChooserClickListener
import errors.ProcessingError
import factory.ValueFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reports the outcome of the request on the main thread.
suspend fun runFilesRequest(fragment: FilesFragment, handle: ValueFactory, origin: ChooserClickListener) {
    try {
        val value = handle.create(fragment.requireContext(), origin)
        withContext(Dispatchers.Main) { handleSuccess(fragment, value) }
    } catch (e: ProcessingError) {
        withContext(Dispatchers.Main) { handleProcessingError(e, fragment) }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { handleFailure(e, fragment) }
    }
}
