/*
 * Immutable value holding a language's code, flag string and display name, compared by all three
 * fields.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

public final class Language {
    public final String languageCode;
    public final String flagResId;
    public final String languageName;

    public Language(String languageCode, String flagResId, String languageName) {
        this.languageCode = languageCode;
        this.flagResId = flagResId;
        this.languageName = languageName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Language)) {
            return false;
        }
        Language language = (Language) obj;
        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null fields.
        if (!Intrinsics.areEqual(this.languageCode, language.languageCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flagResId, language.flagResId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languageName, language.languageName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as (code*31 + flag)*31 + name, the same as 961*code + 31*flag + name in int
        // arithmetic with wrapping overflow; unlike equals, a null field throws
        // NullPointerException here.
        return this.languageName.hashCode() + (this.languageCode.hashCode() * 31 + this.flagResId.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // All three fields appear in the output, and a null one prints as the text null.
        return "Language(languageCode=" + this.languageCode + ", flagResId=" + this.flagResId + ", languageName="
            + this.languageName + ")";
    }
}
