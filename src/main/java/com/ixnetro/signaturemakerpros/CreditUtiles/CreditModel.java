/*
 * Tracks how often one tool has been used against its free limit; usageCount starts at 0 and is
 * raised by CreditUtils.incrementUsage.
 */
package com.ixnetro.signaturemakerpros.CreditUtiles;

public class CreditModel {
    public final String toolName;
    public final int freeLimit;
    public int usageCount;

    public CreditModel(String toolName, int freeLimit) {
        this.toolName = toolName;
        this.freeLimit = freeLimit;
        this.usageCount = 0;
    }

    @Override
    public final String toString() {
        // The value printed under LimitReached is the usage count, not a flag.
        return "CreditModel{" +
                "ToolName='" + toolName + '\'' +
                ", FreeLimit=" + freeLimit +
                ", LimitReached=" + usageCount +
                '}';
    }
}
