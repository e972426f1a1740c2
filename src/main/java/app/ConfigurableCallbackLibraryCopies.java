/*
 * Library internals that the decompiler merged into app.ConfigurableCallback (left out of the build: the app uses
 * the real libraries). The blocks copy: Firebase ComponentRuntime's registrar processor (process) and component
 * factories (create: Firebase sessions, ABT, executors); CameraX config mappers and Firebase sessions' event
 * encoder and datatransport's SQLiteEventStore context query (apply); CameraX's test surface provider
 * (onSurfaceRequested, onProvided); a throwing provider (get); the sessions constructor.
 */
package app.librarycopies;

import app.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import camera.CaptureConfigKeys;
import camera.ConfigKey;
import camera.Dispatcher;
import camera.ImageFrame;

import checks.Intrinsics;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.ixnetro.signaturemakerpros.cardscanner.SaveCardActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.PageCache;

import encoding.PriorityMapping;

import app.executor.MainThreadExecutor;

import functional.Mapper;

import functions.Action1;

import graphics.Insets;

import insets.InsetsListener;
import app.tasks.WindowInsetsCompat;

import mapping.RowMapper;

import processors.RegistrarProcessor;

import providers.ProvidedResult;
import providers.ProviderCallback;

import registry.ComponentCreator;
import registry.LazyValue;
import registry.ValueSupplier;

import sessions.SessionEvent;
import sessions.SessionEventSink;
import sessions.SessionEvents;

import surfaces.SurfaceListenerTwo;

import app.callback.SyncListener;

import text.Charsets;

import transform.Transformer;

import transport.TransportContextBuilder;

import transportmodel.TransportContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

class ConfigurableCallback {
   public final int kind;
   @Override
   public List process(ComponentRegistrar registrar) {
      return registrar.getComponents();
   }
   /**
    * Kinds 0 and 4 always return null.
    */
   @Override
   public Object apply(Object obj) {
      switch (kind) {
          case 0 -> {
              List list = (List)obj;
              return null;
          }
          case 4 -> {
              List list = (List)obj;
              ConfigKey key = CaptureConfigKeys.DEFAULT_KEY;
              return null;
          }
          // The event is encoded to a string, and that string is turned into bytes with the
          // default charset.
          case 6 -> {
              SessionEvent value = (SessionEvent)obj;
              String encoded = SessionEvents.ENCODER.encode(value);
              Intrinsics.checkNotNullExpressionValue(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
              value.getClass();
              byte[] bytes = encoded.getBytes(Charsets.DEFAULT);
              Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
              return bytes;
          }
          default -> {
              SQLiteDatabase db = (SQLiteDatabase)obj;
              // DISTINCT returns each transport context once, and only contexts that have at least
              // one event are returned.
              Cursor c = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);

              Object result;
              TransportContextBuilder builder;
              try {
                  ArrayList backends = new ArrayList();

                  // Column 0 (_id) is not read. Columns 1 to 3 fill the backend name, priority and
                  // extras.
                  while(c.moveToNext()) {
                      builder = TransportContext.builder();
                      builder.setBackendName(c.getString(1));
                      builder.priority = PriorityMapping.fromValue(c.getInt(2));
                      String extras = c.getString(3);
                      // A null extras column stays null. Otherwise the text is decoded as standard
                      // Base64 (flags 0).
                      builder.extras = extras == null ? (byte[])null : Base64.decode(extras, 0);
                      backends.add(builder.build());
                  }

                  result = backends;
              } finally {
                  c.close();
              }

              return result;
          }
      }
   }
   /**
    * The texture is created and then detached from any GL context before being wrapped in a
    * Surface. Its buffer matches the frame's resolution.
    */
   @Override
   public void onSurfaceRequested(ImageFrame f) {
      SurfaceTexture texture = new SurfaceTexture(0);
      texture.setDefaultBufferSize(f.resolution.getWidth(), f.resolution.getHeight());
      texture.detachFromGLContext();
      Surface surface = new Surface(texture);
      f.provideSurface(surface, com.bumptech.glide.c_2.i(), new SurfaceListenerTwo(0, surface, texture));
   }
   @Override
   public void onProvided(ProvidedResult result) {}
   /**
    * Always throws, for every kind.
    */
   @Override
   public Object get() {
      throw new IllegalStateException();
   }
   /**
    * Kinds 8, 9, 21 and 26 to 28 each map to one provider. Any other kind yields the main-thread
    * executor.
    */
   @Override
   public Object create(PageCache c) {
       return switch (kind) {
           case 8 -> FirebaseSessionsRegistrar.b(c);
           case 9 -> FirebaseSessionsRegistrar.a(c);
           case 21 -> AbtRegistrar.a(c);
           case 26 -> (ScheduledExecutorService)ExecutorsRegistrar.a.get();
           case 27 -> (ScheduledExecutorService)ExecutorsRegistrar.c.get();
           case 28 -> (ScheduledExecutorService)ExecutorsRegistrar.b.get();
           default -> {
               LazyValue lazy = ExecutorsRegistrar.a;
               yield MainThreadExecutor.INSTANCE;
           }
       };
   }
    /**
     * The sink is not stored. This constructor only fixes kind to 6.
     */
    public ConfigurableCallback(SessionEventSink sink) {
        this.kind = 6;
    }
}
