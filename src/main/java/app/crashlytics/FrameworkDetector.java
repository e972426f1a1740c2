/*
 * Records which cross-platform framework hosts the app, if any, and its version. The second
 * constructor checks for a Unity version string resource first and, failing that, probes for a
 * Flutter asset file; the first constructor takes both values directly.
 */
package app.crashlytics;

import android.content.Context;

import app.data.DialogActionListener;

import app.common.ResourceUtils;

import java.io.IOException;
import java.io.InputStream;

public final class FrameworkDetector {
  public final String framework;
  public final String frameworkVersion;


  public FrameworkDetector(String str, String str2) {
    this.framework = str;
    this.frameworkVersion = str2;
  }


  public FrameworkDetector(DialogActionListener dialogActionListener) {
    Context context = (Context) dialogActionListener.context;
    int identifier = ResourceUtils.getIdentifier(context, "com.google.firebase.crashlytics.unity_version", "string");
    String str = null;
    // A resource id of 0 means the string is absent. Only the Unity path sets a version, so
    // Flutter and no framework both leave frameworkVersion null.
    if (identifier != 0) {
      this.framework = "Unity";
      str = context.getResources().getString(identifier);
    } else if (context.getAssets() == null) {
      this.framework = null;
    } else {
      String detected;
      try {
        // Opening the asset only proves that it exists; the stream is closed at once, and an
        // IOException means Flutter is not present.
        InputStream open = context.getAssets().open("flutter_assets/NOTICES.Z");
        if (open != null) {
          open.close();
        }
        detected = "Flutter";
      } catch (IOException unused) {
        detected = null;
      }
      this.framework = detected;
    }
    this.frameworkVersion = str;
  }
}
