/*
 * Routes many unrelated UI, Play services and ad callbacks through one object. The constructor
 * stores a target and an integer kind, and each listener method casts target to the type its
 * branch needs, switching on kind where one method serves several screens. Activity results reach
 * onResult through onActivityResult, task successes are passed on to the target's invoke by kind,
 * and toolbar menu clicks either launch screens or wire up a search bar and a file-options sheet.
 * The only mutable state is the search text watcher, kept so that choosing the search item again
 * does not stack watchers.
 */
package app.callbacks;

import app.listeners.ActivityTask;
import app.doc2pdf.ScreenBackgroundTask;
import app.backup.drive.ProfileWorkCallback;
import app.scanner.ui.ScanResultCallback;
import app.scanner.ui.ScanType;
import stamp.BottomSheetShowListener;
import app.docviewer.ui.SearchBarCloseListener;
import app.docviewer.ui.EventOneClickListener;
import app.docviewer.ui.EventTwoClickListener;
import app.docviewer.ui.ClearSearchListener;
import app.docviewer.ui.MenuClickListener;
import app.gallery.ScannedDocumentsFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import app.data.repo.DocumentQueryBlock;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.Intrinsics;
import app.ads.InterstitialManager;
import ui.text.TextChangeWatcher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import permission.BaseStorageActivity;
import app.ui.binding.AddPageNumbersBinding;
import app.ui.listeners.PageNumbersInitializerKt;
import app.ui.listeners.ImageOcrTextListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.activity.result.ActivityResultCallback;

import com.ixnetro.DocumentViewer.DocumentReadActivity;
import com.ixnetro.DocumentViewer.RotateWordAndSlideActivity;
import com.ixnetro.signaturemakerpros.Activities.ImagetoPdfSettingsActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.TextProcessorActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase;
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase_Impl;
import com.ixnetro.signaturemakerpros.DocumentViewer.ZipActivity;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import android.view.View;
import android.app.Activity;

public final class CallbackDispatcher implements ActivityResultCallback, OnSuccessListener, Toolbar.OnMenuItemClickListener, OnFailureListener,
  OnCompleteListener, OnPaidEventListener, SwipeRefreshLayout.OnRefreshListener {
  /**
   * Chooses the branch in the methods that switch on it; onRefresh, onComplete, onFailure and
   * clearTables never read it, so the same dispatcher can serve several listener roles.
   */
  public final int kind;
  /**
   * Cast to a concrete type at the start of each branch; a target of any other type makes that
   * callback throw ClassCastException.
   */
  public final Object target;
  /**
   * Watcher this dispatcher last attached to the reader's search input; null until the search item
   * is first chosen.
   */
  private TextChangeWatcher searchWatcher;


  public CallbackDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }


  /**
   * Ignores `kind`; `target` must be a ZipActivity. Starts a ScreenBackgroundTask on that activity's
   * filePath.
   */
  @Override
  public void onRefresh() {
    ZipActivity zipActivity = (ZipActivity) this.target;
    // Dereferences the activity, so a null target fails here before the task is built.
    zipActivity.getClass();
    new ScreenBackgroundTask(zipActivity, zipActivity.filePath).execute(new Void[0]);
  }


  /**
   * Runs two blocking database operations for the value i, one after the other: first
   * DocumentQueryBlock(i, 2) against the database reached through the document DAO, then
   * DocumentQueryBlock(i, 4) against the fragment's database itself. Any exception, including the
   * one raised when the fragment's database was never set, is caught and dropped, so the caller
   * gets no sign of failure.
   */
  public void clearTables(int i) {
    DocumentQueryBlock documentQueryBlock;
    ScannedDocumentsFragment signatureListFragment = (ScannedDocumentsFragment) this.target;
    try {
      AppDatabase appDatabase = signatureListFragment.database;
      // An unset database is reported the way Kotlin reports an uninitialized lateinit property;
      // the throw null after it is never reached.
      if (appDatabase == null) {
        Intrinsics.throwUninitializedPropertyAccessException("database");
        throw null;
      }
      DBUtil.performBlocking((AppDatabase_Impl) appDatabase.getDocumentDao().target, false, true, new DocumentQueryBlock(i, 2));
      AppDatabase appDatabase2 = signatureListFragment.database;
      if (appDatabase2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("database");
        throw null;
      }
      documentQueryBlock = new DocumentQueryBlock(i, 4);
      DBUtil.performBlocking((AppDatabase_Impl) appDatabase2, false, true, documentQueryBlock);
    } catch (Exception unused) {
    }
  }




  /** Activity results (kinds 7 and 22, and a picked document's Uri for the page-number screen) go to onResult. */
  @Override
  public void onActivityResult(Object result) {
    onResult(result);
  }


  /**
   * Kind 22 reads obj as an ActivityResult from the storage screen; every other kind reads obj as
   * the Uri picked for the page-number screen.
   */
  public void onResult(Object obj) {
    Boolean bool;
    switch (this.kind) {
      case 22:
        BaseStorageActivity baseStorageActivity = (BaseStorageActivity) this.target;
        ActivityResult activityResult2 = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activityResult2, "activityResult");
        // Only RESULT_OK restarts the screen, by launching the activity's own starting intent and
        // then finishing; any other result code leaves it as it is.
        if (activityResult2.getResultCode() == Activity.RESULT_OK) {
          baseStorageActivity.getClass();
          baseStorageActivity.startActivity(baseStorageActivity.getIntent());
          baseStorageActivity.finish();
        }
        return;
      default:
        AddPdfPageNumbersActivity addPdfPageNumbersActivity = (AddPdfPageNumbersActivity) this.target;
        final Uri uri = (Uri) obj;
        // A null Uri returns without touching the layout, so the collapsed view stays shown.
        if (uri != null) {
            AddPageNumbersBinding binding = addPdfPageNumbersActivity.binding;
            // The binding must already be set; checkNotNull throws if it is null.
            Intrinsics.checkNotNull(binding);
            binding.collapsedLayout.setVisibility(View.GONE);
            AddPageNumbersBinding binding2 = addPdfPageNumbersActivity.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.expandedLayout.setVisibility(View.VISIBLE);
            addPdfPageNumbersActivity.documentUri = uri;

            // The initializer fills the screen's views, so it runs on the main thread.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> PageNumbersInitializerKt.pageNumbersInitializer(addPdfPageNumbersActivity, continuation));
            return;
        }
        return;
    }
  }




  @Override
  public void onComplete(Task task) {
    // Only a successful task has its result read as ReviewInfo; an unsuccessful task returns with
    // no further work.
    StampMakerActivity stampMakerActivity = (StampMakerActivity) this.target;
    Intrinsics.checkNotNullParameter(task, "task");
    if (task.isSuccessful()) {
      ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
      stampMakerActivity.getClass();
    }
  }


  @Override
  public void onFailure(Exception exc) {
    // When text processing fails, the editable text is hidden, the image view is shown instead,
    // and a fixed string resource is placed in the hidden edit text.
    TextProcessorActivity textProcessorActivity = (TextProcessorActivity) this.target;
    Intrinsics.checkNotNullParameter(exc, "it");
    ((EditText) textProcessorActivity.getBinding().editText).setVisibility(View.GONE);
    ((PhotoView) textProcessorActivity.getBinding().photoView).setVisibility(View.VISIBLE);
    ((EditText) textProcessorActivity.getBinding().editText).setText(textProcessorActivity.getString(2132018588));
  }


  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Always returns true, so the toolbar treats every item as handled, even one that matches no
    // branch. Kind 11 serves the batch screen, and every other kind serves the document reader.
    BatchDocActivity activity;
    switch (this.kind) {
      case 11:
        activity = (BatchDocActivity) this.target;
        // A null item passes both tests and does nothing. One id shows an interstitial ad, handing
        // the ad manager an ActivityTask built on this activity; the other opens the image-to-PDF
        // settings screen.
        if (item != null && item.getItemId() == 2131364186) {
          InterstitialManager.companion.getInstance().showAd(activity, new ActivityTask(activity, 6));
        } else if (item != null && item.getItemId() == 2131364191) {
          activity.startActivity(new Intent(activity, ImagetoPdfSettingsActivity.class));
        }
        return true;
      default:
        DocumentReadActivity activity2 = (DocumentReadActivity) this.target;
        // setOnClickListener replaces any earlier listener. The watcher added the last time this
        // item was chosen is removed before a new one is added.
        if (item.getItemId() == 2131361943) {
          ((RelativeLayout) activity2.viewBinding.searchBar).setVisibility(View.VISIBLE);
          ((EditText) activity2.viewBinding.searchInput).requestFocus();
          // Opens the search bar, focuses the input and asks for the keyboard for it; flag 1 is
          // InputMethodManager.SHOW_IMPLICIT.
          InputMethodManager inputMethodManager = (InputMethodManager) activity2.getSystemService("input_method");
          inputMethodManager.showSoftInput((EditText) activity2.viewBinding.searchInput, 1);
          ((ImageView) activity2.viewBinding.eventOneButton).setOnClickListener(new EventOneClickListener(activity2));
          ((ImageView) activity2.viewBinding.eventTwoButton).setOnClickListener(new EventTwoClickListener(activity2));
          ((ImageView) activity2.viewBinding.closeButton).setOnClickListener(new SearchBarCloseListener(activity2, inputMethodManager));
          if (searchWatcher != null) {
            ((EditText) activity2.viewBinding.searchInput).removeTextChangedListener(searchWatcher);
          }
          searchWatcher = new TextChangeWatcher(activity2, 10);
          ((EditText) activity2.viewBinding.searchInput).addTextChangedListener(searchWatcher);
          ((ImageView) activity2.viewBinding.clearButton).setOnClickListener(new ClearSearchListener(activity2));
        } else if (item.getItemId() == 2131361941) {
          activity2.startActivity(new Intent(activity2, RotateWordAndSlideActivity.class).putExtra("path", activity2.filePath));
        } else if (item.getItemId() == 2131362896) {
          activity2.showInputDialog();
        } else if (item.getItemId() == 2131361937) {
          // A fresh sheet is built each time the item is chosen, so listeners from an earlier
          // sheet never carry over.
          BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity2);
          bottomSheetDialog.setContentView(2131558775);
          bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(2));
          ImageView imageView = (ImageView) bottomSheetDialog.findViewById(2131362958);
          // The icon is chosen by the file name's suffix, tested in this order. endsWith is
          // case-sensitive, so a name such as Notes.DOCX matches none and keeps the layout's own
          // image, and a missing ImageView skips the change.
          if (activity2.fileName.endsWith(".pptx")) {
            if (imageView != null) {
              imageView.setImageResource(2131232043);
            }
          } else if (activity2.fileName.endsWith(".xlsx")) {
            if (imageView != null) {
              imageView.setImageResource(2131231221);
            }
          } else if (activity2.fileName.endsWith(".docx") && imageView != null) {
            imageView.setImageResource(2131231785);
          }

          // Each option row is looked up separately and may be absent; an absent row gets no
          // listener.
          LinearLayout linearLayout = (LinearLayout) bottomSheetDialog.findViewById(2131363294);
          LinearLayout linearLayout2 = (LinearLayout) bottomSheetDialog.findViewById(2131363292);
          LinearLayout linearLayout3 = (LinearLayout) bottomSheetDialog.findViewById(2131363288);
          TextView textView = (TextView) bottomSheetDialog.findViewById(2131364760);
          LinearLayout linearLayout4 = (LinearLayout) bottomSheetDialog.findViewById(2131363289);
          LinearLayout linearLayout5 = (LinearLayout) bottomSheetDialog.findViewById(2131363293);
          if (textView != null) {
            textView.setText(activity2.fileName);
          }
          if (linearLayout3 != null) {
            // Indices 0 to 4 follow the order of these calls, not the order of the lookups above,
            // and each listener also receives the dialog.
            linearLayout3.setOnClickListener(new MenuClickListener(activity2, bottomSheetDialog, 0));
          }
          if (linearLayout5 != null) {
            linearLayout5.setOnClickListener(new MenuClickListener(activity2, bottomSheetDialog, 1));
          }
          if (linearLayout4 != null) {
            linearLayout4.setOnClickListener(new MenuClickListener(activity2, bottomSheetDialog, 2));
          }
          if (linearLayout != null) {
            linearLayout.setOnClickListener(new MenuClickListener(activity2, bottomSheetDialog, 3));
          }
          if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(new MenuClickListener(activity2, bottomSheetDialog, 4));
          }
          // The sheet is shown only after all of its listeners are set.
          bottomSheetDialog.show();
        }
        return true;
    }
  }


  @Override
  public void onPaidEvent(AdValue adValue) {
    // Only kind 17 logs anything; every other kind returns with no effect.
    switch (this.kind) {
      case 17:
        InterstitialManager interstitialManager = (InterstitialManager) this.target;
        Intrinsics.checkNotNullParameter(adValue, "adValue");
        // AdValue reports micros, so dividing by one million gives currency units: 2,500,000
        // micros becomes 2.5.
        double valueMicros = ((double) adValue.getValueMicros()) / 1000000.0d;
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_name", interstitialManager.adUnitId);
        bundle.putDouble("value", valueMicros);
        bundle.putString("currency", adValue.getCurrencyCode());
        FirebaseAnalytics firebaseAnalytics = interstitialManager.analytics;
        // A missing analytics instance throws as an uninitialized property rather than being
        // skipped.
        if (firebaseAnalytics != null) {
          firebaseAnalytics.logEvent("ad_paid_event", bundle);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
          throw null;
        }
    }
  }


  @Override
  public void onSuccess(Object obj) {
    // The task result is passed unchanged to the target's invoke, and kind only decides which type
    // target is cast to: kinds 13, 24, 25 and 26 expect a CallbackAdapter, while kind 28 and any
    // kind without a case expect an ImageOcrTextListener.
    switch (this.kind) {
      case 10:
        ProfileWorkCallback profileWorkCallback = (ProfileWorkCallback) this.target;
        profileWorkCallback.invoke(obj);
        return;
      case 12:
        ScanResultCallback scanResultCallback = (ScanResultCallback) this.target;
        ScanType scanType = DocumentScanActivity.scanType;
        scanResultCallback.invoke(obj);
        return;
      case 13:
        CallbackAdapter callbackAdapter = (CallbackAdapter) this.target;
        callbackAdapter.invoke(obj);
        return;
      case 24:
        CallbackAdapter callbackAdapter2 = (CallbackAdapter) this.target;
        callbackAdapter2.invoke(obj);
        return;
      case 25:
        CallbackAdapter callbackAdapter3 = (CallbackAdapter) this.target;
        callbackAdapter3.invoke(obj);
        return;
      case 26:
        ((CallbackAdapter) this.target).invoke(obj);
        return;
      case 28:
        ImageOcrTextListener imageOcrTextListener = (ImageOcrTextListener) this.target;
        imageOcrTextListener.invoke(obj);
        return;
      default:
        ImageOcrTextListener imageOcrTextListener2 = (ImageOcrTextListener) this.target;
        imageOcrTextListener2.invoke(obj);
        return;
    }
  }


}
