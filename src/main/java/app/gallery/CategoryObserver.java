/*
 * Reacts to LiveData updates in one of two ways, fixed by which constructor built the object. For
 * kind 0 the value is a CategoryManager: its category list is stored on the fragment and shown in
 * the spinner, the entry whose id matches the saved "font_key" preference is selected, and then a
 * MultiSelectListener is attached. For kind 1 the value is a WorkInfo: a finished job either opens
 * the unlocked PDF at the stored path or shows a password message. The casts in onChanged hold
 * only while each constructor keeps its kind paired with its payload and target types.
 */
package app.gallery;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import androidx.preference.PreferenceManager;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Protect.ProtectPdfActivity;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Category.Category;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Category.CategoryManager;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Category.CategoryResponse;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * One Observer with two roles, chosen by the constructor. Kind 0 fills a category spinner for
 * FontListFragment; kind 1 watches a PDF unlock job for ProtectPdfActivity. payload and
 * target hold different types for each kind, and the casts in onChanged depend on that pairing.
 */
public final class CategoryObserver implements Observer {
    public final int kind;
    /**
     * The FontListFragment in kind 0, the unlocked file's path String in kind 1.
     */
    public final Object payload;
    /**
     * The Spinner in kind 0, the ProtectPdfActivity in kind 1; views and activities both implement
     * KeyEvent.Callback, so this one field type can hold either.
     */
    public final KeyEvent.Callback target;


    public CategoryObserver(ProtectPdfActivity activity, String path) {
        this.kind = 1;
        this.target = activity;
        this.payload = path;
    }

    public CategoryObserver(FontListFragment fragment, Spinner spinner) {
        this.kind = 0;
        this.payload = fragment;
        this.target = spinner;
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0:
                CategoryManager categoryManager = (CategoryManager) obj;
                Spinner spinner = (Spinner) this.target;
                FontListFragment ff = (FontListFragment) this.payload;
                // A null value or a set error flag leaves the spinner and ff.categories as they
                // were, keeping any earlier adapter.
                if (categoryManager != null && !categoryManager.error) {
                    CategoryResponse response = categoryManager.response;
                    Log.e("Response is here", "onChanged: " + response.toString());
                    ArrayList<Category> categories = response.categories;
                    // With a null list the spinner keeps its old adapter and ff.categories keeps
                    // its previous list.
                    if (categories != null) {
                        ff.categories = categories;
                        spinner.setAdapter(new ArrayAdapter(ff.getActivity(), android.R.layout.simple_list_item_1, ff.categories));
                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(ff.getActivity());
                        // When the key is missing the default "1" is used, so a category with id
                        // "1" is preselected on first use if one exists.
                        String fontId = defaultSharedPreferences.getString("font_key", "1");
                        // Preselect the stored category
                        for (int p = 0; p < ff.categories.size(); p++) {
                            // Ids are compared by string content. If no id matches, the loop ends
                            // without calling setSelection and the spinner keeps the position the
                            // new adapter gave it.
                            if (ff.categories.get(p).id.contentEquals(fontId)) {
                                spinner.setSelection(p);
                                break;
                            }
                        }
                        // A new listener is attached on every update, and it shares the same
                        // preferences object that the selection above was read from.
                        spinner.setOnItemSelectedListener(new MultiSelectListener(1, this, defaultSharedPreferences));
                    }
                }
                break;
            case 1:
                WorkInfo workInfo = (WorkInfo) obj;
                ProtectPdfActivity activity = (ProtectPdfActivity) this.target;
                WorkInfo.State state = workInfo.getState();
                // Once the work has finished, SUCCEEDED opens the unlocked file and finishes the
                // activity, and FAILED asks for the correct password. Every other state is
                // ignored.
                if (state.isFinished() && state == WorkInfo.State.SUCCEEDED) {
                    Toast.makeText(activity, activity.getString(R.string.pdf_successfully_unlocked), Toast.LENGTH_SHORT).show();
                    // Usage is recorded only on the success path, before the viewer is started.
                    com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils.incrementUsage(17, activity);

                    Intent intent = new Intent(activity, PDFViewActivity.class);
                    // payload is the path given to the constructor. Uri.fromFile turns it into a
                    // file Uri, which PDFViewActivity receives under the
                    // "external_document_request_uri" extra.
                    Uri Unlockuri = Uri.fromFile(new File((String) this.payload));
                    intent.putExtra("external_document_request_uri", Unlockuri);
                    activity.startActivity(intent);
                    // finish runs after startActivity, so the viewer replaces this screen and Back
                    // does not return to it.
                    activity.finish();
                } else if (state.isFinished() && state == WorkInfo.State.FAILED) {
                    // Any failed job gets the password message. The activity stays open, so the
                    // user can try again.
                    Toast.makeText(activity, activity.getString(R.string.please_enter_correct_password), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
