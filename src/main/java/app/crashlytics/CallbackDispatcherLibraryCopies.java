// Left out of the build: library code that was merged into app.callbacks.CallbackDispatcher, moved here verbatim:
// Firebase component/provider callbacks (onAvailable), CameraX's future resolver (attach), the esafirm image
// picker's result and permission callbacks (onResult kinds 5, 6, 7), AdManageKit's native banner paid-event
// logging (onPaidEvent kind 18 and default) and Firebase Crashlytics' task continuations (then). No app code
// builds these kinds.
package app.crashlytics;

import app.dispatch.ConfigProvider;
import app.dispatch.DispatchListener;
import app.selection.DaoQueryCallable;
import app.collections.EmptyList;
import app.preview.DocumentListAdapter;
import app.settings.SettingsFragment;
import app.settings.InteractionListener;
import app.futures.FutureHolder;
import app.futures.FutureResolver;
import credentials.init.ImagePickerCallback;
import app.deferred.ProviderCallback;
import app.deferred.ProvidedResult;
import app.results.UriResultListener;
import app.components.ComponentProvider;
import app.interop.ComponentHolder;
import app.imagepicker.ImagePickerHelper;
import app.common.FileResult;
import app.common.TaskCallable;
import androidx.appcompat.widget.t1_2;
import com.esafirm.imagepicker.features.ImagePickerActivity;
import app.callbacks.CallbackDispatcher;

final class CallbackDispatcherLibraryCopies {
  /**
   * Kind 0 publishes the provided holder into the ProviderHolder's delegate; see the
   * ProviderHolder constructor. Every other kind registers the CrashReportSaver as a listener,
   * then starts a fetch whose success is handled on the filters' executor.
   */
  @Override
  public void onAvailable(ProvidedResult providedResult) {
    switch (this.kind) {
      case 0:
        ((ProviderHolder) this.target).delegate.set((ProviderHolder) providedResult.get());
        return;
      default:
        CrashReportSaver crashReportSaver = (CrashReportSaver) this.target;
        ImageFilters imageFilters = ((ComponentProvider) (ComponentHolder) providedResult.get()).component().filters;
        ((Set) imageFilters.listeners).add(crashReportSaver);
        Task task = ((ConfigProvider) imageFilters.provider).fetch();
        task.addOnSuccessListener((Executor) imageFilters.executor, new DispatchListener(1, imageFilters, task, crashReportSaver));
        return;
    }
  }

  // onResult kinds 5, 6 and 7
  public void onResult(Object obj) {
    SettingsFragment settingsFragment;
    ImagePickerActivity imagePickerActivity;
    Boolean bool;
    switch (this.kind) {
      case 5:
        imagePickerActivity = (ImagePickerActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int i4 = ImagePickerActivity.y;
        ImagePickerHelper imagePickerHelper = imagePickerActivity.b;
        Intrinsics.checkParameter(activityResult, "result");
        int i = activityResult.a;
        // 0 releases the helper and finishes with result 0. -1 restarts the picker. Any other
        // value does nothing.
        if (i == 0) {
          imagePickerHelper.release(imagePickerActivity);
          imagePickerActivity.setResult(0);
          imagePickerActivity.finish();
        } else if (i == -1) {
          imagePickerHelper.start(imagePickerActivity, new ImagePickerCallback(imagePickerActivity, 5));
        }
        return;
      case 6:
        settingsFragment = (SettingsFragment) this.target;
        bool = (Boolean) obj;
        Intrinsics.checkParameter(settingsFragment, "this$0");
        Intrinsics.checkExpression(bool, "isGranted");
        // If the permission is denied, the hosting activity is finished. interactionListener must
        // be an ImagePickerActivity, or the cast throws.
        if (bool.booleanValue()) {
          settingsFragment.startPicker();
        } else {
          Log.e("ImagePicker", "Permission not granted");
          InteractionListener interactionListener = settingsFragment.interactionListener;
          if (interactionListener == null) {
            Intrinsics.throwUninitialized("interactionListener");
            throw null;
          }
          ((ImagePickerActivity) interactionListener).finish();
        }
        return;
      case 7:
        DaoQueryCallable callback = (DaoQueryCallable) this.target;
        Intent intent2 = ((ActivityResult) obj).b;
        // A null Intent or a missing extra becomes an empty list, so the callback never receives
        // null.
        List selected = intent2 == null ? null : intent2.getParcelableArrayListExtra("selectedImages");
        if (selected == null) {
          EmptyList emptyList = EmptyList.INSTANCE;
          selected = emptyList;
        }
        callback.invoke(selected);
        return;
    }
  }

  /**
   * Stores futureHolder in the adapter's pending slot, replacing whatever was there, and returns a
   * fixed label string.
   */
  @Override
  public Object attach(FutureHolder futureHolder) {
    DocumentListAdapter imageProcessingUtil = (DocumentListAdapter) this.target;
    imageProcessingUtil.pending.set(futureHolder);
    return "textureViewImpl_waitForNextFrame";
  }

  // onPaidEvent kind 18 and default
  public void onPaidEvent(AdValue adValue) {
    switch (this.kind) {
      case 18:
        NativeBannerMedium nativeBannerMedium = (NativeBannerMedium) this.target;
        int i = NativeBannerMedium.q;
        Intrinsics.checkParameter(adValue, "adValue");
        double valueMicros2 = ((double) adValue.getValueMicros()) / 1000000.0d;
        Bundle bundle2 = new Bundle();
        String str = nativeBannerMedium.c;
        if (str != null) {
          bundle2.putString("ad_unit_name", str);
          bundle2.putDouble("value", valueMicros2);
          bundle2.putString("currency", adValue.getCurrencyCode());
          FirebaseAnalytics firebaseAnalytics2 = nativeBannerMedium.i;
          Intrinsics.checkNotNull(firebaseAnalytics2);
          firebaseAnalytics2.a(bundle2, "ad_paid_event");
          return;
        }
        Intrinsics.throwUninitialized("adUnitId");
        throw null;
      default:
        NativeBannerSmall nativeBannerSmall = (NativeBannerSmall) this.target;
        int i2 = NativeBannerSmall.q;
        Intrinsics.checkParameter(adValue, "adValue");
        double valueMicros3 = ((double) adValue.getValueMicros()) / 1000000.0d;
        Bundle bundle3 = new Bundle();
        String str2 = nativeBannerSmall.i;
        if (str2 != null) {
          bundle3.putString("ad_unit_name", str2);
          bundle3.putDouble("value", valueMicros3);
          bundle3.putString("currency", adValue.getCurrencyCode());
          FirebaseAnalytics firebaseAnalytics3 = nativeBannerSmall.c;
          Intrinsics.checkNotNull(firebaseAnalytics3);
          firebaseAnalytics3.a(bundle3, "ad_paid_event");
          return;
        }
        Intrinsics.throwUninitialized("adUnitId");
        throw null;
    }
  }

  /**
   * Kind 3 returns TRUE whenever the task succeeded and FALSE otherwise. Kind 4 counts down the
   * latch and returns null. Kind 8 chains the Task returned by the callable. The default runs the
   * Runnable and returns an already-completed Task with a null result.
   */
  @Override
  public Object then(Task task) {
    boolean z;
    switch (this.kind) {
      case 3:
        ((t1_2) this.target).getClass();
        if (task.isSuccessful()) {
          FileResult fileResult = (FileResult) task.getResult();
          String str = fileResult.name;
          File file = fileResult.file;
          // Whether the delete succeeds does not change the returned value.
          if (file.delete()) {
            file.getPath();
          } else {
            file.getPath();
          }
          z = true;
        } else {
          task.getException();
          z = false;
        }
        return Boolean.valueOf(z);

      case 4:
        ((CountDownLatch) this.target).countDown();
        return null;
      case 8:
        return (Task) ((TaskCallable) this.target).call();
      default:
        ((Runnable) this.target).run();
        return Tasks.forResult(null);
    }
  }
}
