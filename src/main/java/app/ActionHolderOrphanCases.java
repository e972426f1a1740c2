// Left out of the build (listed in build/left-out.txt). Members moved verbatim out of app/ActionHolder.java whose
// targets are not in this tree or are used nowhere: onColorSelected sets the pen colour of DocumentEditor_Activity
// (no call site builds this case); the (PickerOwner, ColorPickerDialog) constructor has no caller and PickerOwner is in no file.
// (onBind, the EditorView image-sticker popup binder, is back in ActionHolder as kind 27.)
package app.actionholder.orphancases;

import app.cache.DelegateHolder;
import app.database.schema.ColorPickerDialog;
import app.runner.ChainedFuture;
import app.runner.DispatchRunnable;
import app.runner.ResultCallback;
import app.tasks.MenuContributor;
import app.tasks.TaskRunner;
import app.tasks.ViewState;
import cameraquirks.CameraQuirks;
import checks.ParamChecks;
import colors.ColorListener;
import commands.ViewCommand;
import corequirks.CoreQuirks;
import data.Repository;
import dialogs.BindingDialog;
import dialogs.ViewBinder;
import factories.InstanceFactory;
import fonts.FontDirectoryFinder;
import fonts.PlatformFontDirectories;
import futures.CompleterResolver;
import futures.FutureHolder;
import http.HeaderList;
import images.DrawableTarget;
import inject.ValueProvider;
import jobs.Job;
import jobs.JobOrchestrator;
import menus.MenuCallback;
import menus.MenuModel;
import migrations.SchemaMigration;
import network.HandlerExecutor;
import network.NetRequest;
import picker.PickerOwner;
import preconditions.Checks;
import reporting.ErrorReporter;
import results.ResultConsumer;
import storage.DiskLruCacheEditor;
import strings.StringTools;
import suppliers.ValueSupplier;
import support.WindowsFontDirectories;
import text.Formats;
import viewmodel.RepositoryViewModel;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import androidx.appcompat.app.H_2;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.fragment.app.U;
import androidx.recyclerview.widget.RecyclerView;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

final class ActionHolder {
    public final int kind;
    public Object target;

    @Override
    public final void onColorSelected(int color) {
        DocumentEditor_Activity documentEditor_Activity = (DocumentEditor_Activity) this.target;
        documentEditor_Activity.penColor = color;
        documentEditor_Activity.drawingView.setPenColor(color);
    }

    public ActionHolder(PickerOwner pickerOwner, ColorPickerDialog colorPickerDialog) {
        this.kind = 3;
        this.target = colorPickerDialog;
    }

}
