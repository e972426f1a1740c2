/*
 * Keeps the generic type ArrayList<CreditModel> so that Gson can rebuild the stored credit list.
 */
package com.ixnetro.signaturemakerpros.CreditUtiles;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CreditUtils$1 extends TypeToken<ArrayList<CreditModel>> {
    public CreditUtils$1() {
    }
}
