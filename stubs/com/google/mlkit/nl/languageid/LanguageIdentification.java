/* Stand-in for ML Kit's language identification (com.google.mlkit:language-id, not served): a client that tells the
   language from the writing system of the text, with no model. */
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
