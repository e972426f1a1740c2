/*
 * close() carries the K_2 annotation with ON_DESTROY and, unlike Closeable.close, declares no
 * IOException.
 */
package app.util;

import androidx.lifecycle.K_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.v_2;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, v_2, OptionalModuleApi {
    @Override
    @K_2(n_2.ON_DESTROY)
    void close();
}
