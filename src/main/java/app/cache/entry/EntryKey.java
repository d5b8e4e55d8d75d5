package app.cache.entry;

/** One row of the scenes' battery table: when it was taken, the battery level then, and its row id. */
public final class EntryKey {
    public Integer sortOrder;
    public final long timestamp;
    public final int slot;

    public EntryKey(long timestamp, int slot) {
        this.timestamp = timestamp;
        this.slot = slot;
    }
}
