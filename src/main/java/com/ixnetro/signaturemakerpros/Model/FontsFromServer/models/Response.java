package com.ixnetro.signaturemakerpros.Model.FontsFromServer.models;

import java.util.ArrayList;

/** The font server's font list. */
public class Response {
    public ArrayList<Font> fonts;

    @Override
    public String toString() {
        return "Response{fonts=" + fonts + "}";
    }
}
