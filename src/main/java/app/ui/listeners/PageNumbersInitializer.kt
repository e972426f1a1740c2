/*
 * Sets up the add-page-numbers screen, but only if countPages, called with the stored password,
 * does not return -1. When it does, nothing is wired and the screen has no listeners. On success
 * it fills in the document name label, starts the preview, sets the default option texts, ensures
 * the output folder exists and attaches listeners. Each control gets an
 * AddPageNumbersClickListener with its own code: 1 for toolbar navigation and 3 to 8 for the
 * content area and the five selectors.
 */
package app.ui.listeners

import app.storage.AppFolders
import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity
import com.ixnetro.signaturemakerpros.R
import com.google.android.gms.common.util.Strings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.UriUtils.getFileName
import java.io.File

suspend fun AddPdfPageNumbersActivity.pageNumbersInitializer() {
    val numberofpage = countPages(documentUri, password)
    if (numberofpage != -1) {
        val attributes =
            theme.obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorOnSurface))
        attributes.getColor(0, 0)
        attributes.recycle()

        binding!!.toolbar.setNavigationOnClickListener(AddPageNumbersClickListener(this, 1))

        contentLayout = binding!!.contentLayout
        binding!!.toolbar.setTitle(R.string.page_numbers)
        val uri = documentUri
        if (uri != null) {
            try {

                // If getFileName throws, the label shows something_went_wrong. A blank or
                // whitespace-only name shows no_document_selected.
                val resolvedName = getFileName(this, uri)
                if (!Strings.isEmptyOrWhitespace(resolvedName)) {
                    binding!!.documentNameText.text = getString(R.string.edit_document, resolvedName)
                } else {
                    binding!!.documentNameText.setText(R.string.no_document_selected)
                }
            } catch (e: Exception) {
                binding!!.documentNameText.setText(R.string.something_went_wrong)
            }
        } else {
            binding!!.documentNameText.setText(R.string.no_input_file)
        }
        // The preview runs in a separate Main coroutine that is not awaited and not tied to the
        // activity's lifecycle; it counts the pages again on its own.
        CoroutineScope(Dispatchers.Main).launch {
            pageNumbersPreviewLoader()
        }


        // The default selections are index 1 of pageNumberPosition and items, and index 0 of
        // pageNumberStyles.
        binding!!.positionText.setText(pageNumberPosition[1])
        binding!!.itemsText.setText(items[1])
        binding!!.styleText.setText(pageNumberStyles[0])
        binding!!.fontText.setText(font.toString())

        // pdfFile is the output directory that pageNumbersOutputSaver later uses as the parent of
        // destinationFile. mkdir creates only the last path level.
        pdfFile =
            File(AppFolders.savedFolder() + "/")
        if (!pdfFile!!.exists()) {
            pdfFile!!.mkdir()
        }


        contentLayout!!.setOnClickListener(
            AddPageNumbersClickListener(
                this,
                3
            )
        )
        binding!!.positionSelector.setOnClickListener(
            AddPageNumbersClickListener(
                this,
                4
            )
        )
        binding!!.itemsSelector.setOnClickListener(
            AddPageNumbersClickListener(
                this,
                5
            )
        )
        binding!!.styleSelector.setOnClickListener(
            AddPageNumbersClickListener(
                this,
                6
            )
        )
        binding!!.fontSelector.setOnClickListener(
            AddPageNumbersClickListener(
                this,
                7
            )
        )
        binding!!.colorSelector.setOnClickListener(
            AddPageNumbersClickListener(
                this,
                8
            )
        )
    }
}
