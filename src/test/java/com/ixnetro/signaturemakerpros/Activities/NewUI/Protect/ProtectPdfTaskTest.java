package com.ixnetro.signaturemakerpros.Activities.NewUI.Protect;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class ProtectPdfTaskTest {

    @Test
    public void aMissingSourceFails() {
        Context context = RuntimeEnvironment.getApplication();
        Data input = new Data.Builder()
                .putString("save_path", new File(context.getCacheDir(), "out.pdf").getAbsolutePath())
                .putString("input_uri", Uri.fromFile(new File(context.getCacheDir(), "absent.pdf")).toString())
                .putString("master_password", "a")
                .putString("password", "b")
                .build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        assertEquals(ListenableWorker.Result.failure(), new ProtectPdfTask(context, params).doWork());
    }
}
