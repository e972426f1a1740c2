package com.ixnetro.signaturemakerpros.Model.FontsFromServer.models;

/** The outcome of a font list request: the response, or error set when it failed. */
public class FontsManager {
    public final boolean error;
    public final Response response;

    public FontsManager(boolean error, Response response) {
        this.error = error;
        this.response = response;
    }
}
