/*
 * Holds a ProvidedResult config and an initially empty HashMap cache. The constructor's Context
 * argument is not kept.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;

import app.results.ProvidedResult;

public final class ComponentHolder {
   public final HashMap cache = new HashMap();
   public final ProvidedResult config;

   public ComponentHolder(Context context, ProvidedResult config) {
      this.config = config;
   }
}
