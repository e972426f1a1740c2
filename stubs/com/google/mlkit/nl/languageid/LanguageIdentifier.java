/* Stand-in for ML Kit's LanguageIdentifier (not served). With no language model on this host it answers from the
   writing system of the text: a script used by one main language gives that language's BCP-47 tag; Latin, Cyrillic
   and other shared scripts, or text without letters, give "und" (undetermined), as ML Kit does when unsure. */
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LanguageIdentifier {
    public static final String UNDETERMINED_LANGUAGE_TAG = "und";

    public Task<String> identifyLanguage(String text) {
        return Tasks.forResult(identify(text == null ? "" : text));
    }

    public void close() {
    }

    static String identify(String text) {
        int[] counts = new int[9];
        String[] tags = {"ar", "he", "el", "hi", "th", "ja", "ko", "zh", "ka"};
        int letters = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (!Character.isLetter(cp)) {
                continue;
            }
            letters++;
            Character.UnicodeScript script = Character.UnicodeScript.of(cp);
            switch (script) {
                case ARABIC: counts[0]++; break;
                case HEBREW: counts[1]++; break;
                case GREEK: counts[2]++; break;
                case DEVANAGARI: counts[3]++; break;
                case THAI: counts[4]++; break;
                case HIRAGANA:
                case KATAKANA: counts[5]++; break;
                case HANGUL: counts[6]++; break;
                case HAN: counts[7]++; break;
                case GEORGIAN: counts[8]++; break;
                default: break;
            }
        }
        if (letters == 0) {
            return UNDETERMINED_LANGUAGE_TAG;
        }
        // Japanese mixes kana with Han characters: any kana makes it Japanese
        if (counts[5] > 0) {
            return "ja";
        }
        int best = -1;
        for (int k = 0; k < counts.length; k++) {
            if (counts[k] * 2 > letters && (best < 0 || counts[k] > counts[best])) {
                best = k;
            }
        }
        return best < 0 ? UNDETERMINED_LANGUAGE_TAG : tags[best];
    }
}
