/*
 * Captures the generic type List of SyncEvent subtypes for Gson deserialization.
 */
package com.ixnetro.signaturemakerpros.CloudBackUp;

import app.backup.drive.SyncEvent;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RestoreHistoryType extends TypeToken<List<? extends SyncEvent>> {}
