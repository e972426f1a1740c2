package com.ixnetro.signaturemakerpros.stamp;

import stamp.Stamp;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Anonymous subclass that keeps List<? extends Stamp> available at runtime for Gson.
 */
public final class StampListType extends TypeToken<List<? extends Stamp>> {
}
