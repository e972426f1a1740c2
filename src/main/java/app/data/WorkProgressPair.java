/*
 * Holds an immutable work spec id together with its h_2 progress object; equals is not overridden,
 * so two pairs with equal contents are still distinct.
 */
package app.data;

import androidx.work.h_2;

import bd.i_2;

public final class WorkProgressPair {

    public final h_2 progress;

    public final String workSpecId;

    public WorkProgressPair(String workSpecId, h_2 progress) {
        i_2.f(workSpecId, "workSpecId");
        i_2.f(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
