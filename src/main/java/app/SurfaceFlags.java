/*
 * Holds three boolean flags that decide two things: whether a combined condition holds, and
 * whether a list of deferrable surfaces should be force-closed.
 */
package app;

import surfaces.DeferrableSurface;

import util.Closeables;

import java.util.ArrayList;
import java.util.Iterator;

public final class SurfaceFlags {
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public boolean tertiaryFlag;

    public SurfaceFlags(boolean primaryFlag, boolean secondaryFlag, boolean tertiaryFlag) {
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.tertiaryFlag = tertiaryFlag;
    }

    /**
     * True only when primaryFlag is set together with at least one of the other two flags:
     * (true,false,true) gives true, while (false,true,true) gives false.
     */
    public final boolean isActive() {
        boolean anyOther;
        if (!this.tertiaryFlag && !this.secondaryFlag) {
            anyOther = false;
        } else {
            anyOther = true;
        }
        return anyOther && this.primaryFlag;
    }

    /**
     * Any single flag is enough to close every surface in the list. A null list, or all flags
     * false as after the no-argument constructor, leaves the surfaces open and logs nothing.
     */
    public final void closeSurfaces(ArrayList surfaces) {
        if ((this.primaryFlag || this.secondaryFlag || this.tertiaryFlag) && surfaces != null) {
            Iterator it = surfaces.iterator();
            while (it.hasNext()) {
                ((DeferrableSurface) it.next()).close();
            }
            Closeables.log("ForceCloseDeferrableSurface");
        }
    }

    public SurfaceFlags() {
        this.primaryFlag = false;
        this.secondaryFlag = false;
        this.tertiaryFlag = false;
    }
}
