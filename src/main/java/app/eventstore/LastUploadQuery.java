/*
 * Reads the stored last metrics upload time and pairs it with a caller-given time in a TimeWindow.
 * A kind-0 instance queries the database and hands the cursor to a kind-1 copy of itself.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import holder.TimeWindow;

public final class LastUploadQuery implements DbFunction {
    public final int kind;
    public final long timeMs;

    public LastUploadQuery(int kind, long timeMs) {
        this.kind = kind;
        this.timeMs = timeMs;
    }

    @Override
    public final Object apply(Object object) {
        // kind 0 runs the query on the database, any other kind reads the stored time from the cursor
        switch (this.kind) {
            case 0: {
                long timeMs = this.timeMs;
                return (TimeWindow)Preconditions.withCursor(((SQLiteDatabase)object).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new LastUploadQuery(1, timeMs));
            }
            default: {
                long timeMs = this.timeMs;
                ((Cursor)object).moveToNext();
                return new TimeWindow(((Cursor)object).getLong(0), timeMs);
            }
        }
    }
}
