package app.backup.drive;

public final class SyncEvent {
    public final long timestamp;
    public final SyncStatus status;
    public final String details;
    public final SyncAction type;

    public SyncEvent(long timestamp, SyncStatus status, String details, SyncAction type) {
        this.timestamp = timestamp;
        this.status = status;
        this.details = details;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncEvent)) {
            return false;
        }
        SyncEvent that = (SyncEvent)other;
        // equals compares all four fields: status and type with == as enum constants, and details
        // through a null-aware comparison.
        if (this.timestamp != that.timestamp) {
            return false;
        }
        if (this.status != that.status) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.details, that.details)) {
            return false;
        }
        return this.type == that.type;
    }

    @Override
    public final int hashCode() {
        long ts = this.timestamp;
        // The timestamp is folded to an int by XOR of its high and low 32 bits, multiplied by 31
        // and added to the status hash. That sum is multiplied by 31, the details hash (0 when
        // null) is added, the result is multiplied by 31 again, and the type hash is added last.
        int result = (this.status.hashCode() + (int)(ts ^ (ts >>> 32)) * 31) * 31;
        int detailsHash = this.details == null ? 0 : this.details.hashCode();
        result = (result + detailsHash) * 31;
        return this.type.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SyncEvent(timestamp=" + this.timestamp + ", status=" + this.status
                + ", details=" + this.details + ", type=" + this.type + ")";
    }
}
