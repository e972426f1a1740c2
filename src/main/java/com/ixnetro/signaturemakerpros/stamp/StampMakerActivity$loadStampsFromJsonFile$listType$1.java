package com.ixnetro.signaturemakerpros.stamp;

import stamp.Stamp;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Anonymous subclass that keeps List<? extends Stamp> available at runtime for Gson.
 */
public final class StampMakerActivity$loadStampsFromJsonFile$listType$1 extends TypeToken<List<? extends Stamp>> {
}
