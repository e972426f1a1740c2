/*
 * Keeps per-tool usage counts in a static list of CreditModel and persists them as JSON in the
 * default SharedPreferences under KEY_LIST111. loadCredits only reads and returns a list and
 * leaves creditList untouched, so the caller has to put the result into creditList in place.
 * incrementUsage raises one entry's count and rewrites the whole list to the same key. The four
 * other public methods forward to it.
 */
package com.ixnetro.signaturemakerpros.CreditUtiles;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class CreditUtils {
    /**
     * An index value that incrementUsage treats as no tool and ignores.
     */
    public static final int NO_POSITION = -1;

    /**
     * Not final: assigning a new list here would leave creditModels pointing at the old one, so
     * both names see the same entries only while this list is changed in place.
     */
    public static ArrayList<CreditModel> creditList = new ArrayList<>();

    public static int savedCount = 0;

    /** The same list as creditList, under the name some screens read it by; MyApplication fills it in place. */
    public static final ArrayList<CreditModel> creditModels = creditList;

    /**
     * Returns an empty list when nothing has been saved; otherwise Gson rebuilds the list from the
     * stored JSON.
     */
    public static ArrayList<CreditModel> loadCredits(MyApplication context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("KEY_LIST111", null);
        if (json != null) {
            // The TypeToken subclass keeps the ArrayList<CreditModel> element type, which erasure
            // would otherwise lose.
            Type type = new CreditUtils$1().getType();
            return gson.fromJson(json, type);
        } else
            return new ArrayList<>();
    }

    /**
     * Nothing is saved if index is NO_POSITION or if anything throws, for example an index outside
     * creditList, because every exception is swallowed. apply() writes to disk asynchronously.
     */
    public static void incrementUsage(int index, Context context) {
        try {
            if (index != NO_POSITION) {
                CreditModel credit = creditList.get(index);
                credit.usageCount++;
                creditList.set(index, credit);

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Gson gson = new Gson();
                // The whole list is serialized, so every tool's count is rewritten each time.
                String json = gson.toJson(creditList);
                editor.putString("KEY_LIST111", json);
                editor.apply();
            }
        } catch (Exception e) {
        }
    }


    /** One use of the tool in slot index (the same as incrementUsage). */
    public static void consumeCredit(int index, Context context) {
        incrementUsage(index, context);
    }

    /** The same as incrementUsage. */
    public static void consume(int index, Context context) {
        incrementUsage(index, context);
    }

    /** The same as incrementUsage. */
    public static void deductCredit(int index, Context context) {
        incrementUsage(index, context);
    }

    /** The same as incrementUsage. */
    public static void saveUsage(int index, Context context) {
        incrementUsage(index, context);
    }
}
