/*
 * Packs three database callbacks for an EventStore into one DbFunction, with the behaviour chosen
 * by the kind given at construction. Kind 0 treats the argument as a database and rewrites drop
 * state; every other kind treats it as a cursor of dropped-event rows and reports each row to the
 * store.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import clock.TimeSource;
import metrics.DropReason;
import records.DroppedEvent;

public final class EventStoreSqlAction implements DbFunction {
    public final int kind;
    public final EventStore es;
    public EventStoreSqlAction(EventStore eventStore, int s) {
        this.kind = s;
        this.es = eventStore;
    }
    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                SQLiteDatabase db = (SQLiteDatabase) obj;
                // Dereferencing es first means a null store fails with NullPointerException before
                // the database or cursor is touched.
                es.getClass();
                SQLiteStatement deleteDropEventsSQl = db.compileStatement("DELETE FROM log_event_dropped");
                deleteDropEventsSQl.execute();
                // The delete runs first, then the clock reading is concatenated into the SQL text;
                // the UPDATE has no WHERE clause, so it stamps every row of
                // global_log_event_state.
                SQLiteStatement eventStoreUpdateStatement = db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + ((TimeSource) (es.clock)).now());
                eventStoreUpdateStatement.execute();
                return null;
            case 1:
                Cursor cursor = (Cursor) obj;
                es.getClass();
                while (cursor.moveToNext()) {
                    // Column 0 must hold an int and column 1 a string, and reading starts from the
                    // cursor's current position.
                    es.recordDrop(new DroppedEvent(cursor.getInt(0), cursor.getString(1), DropReason.MESSAGE_TOO_OLD));
                }
                return null;
            // Any kind other than 0 or 1 lands here and records MAX_RETRIES_REACHED.
            default:
                Cursor retryCursor = (Cursor) obj;
                es.getClass();
                while (retryCursor.moveToNext()) {
                    es.recordDrop(new DroppedEvent(retryCursor.getInt(0), retryCursor.getString(1), DropReason.MAX_RETRIES_REACHED));
                }
                return null;
        }
    }
}
