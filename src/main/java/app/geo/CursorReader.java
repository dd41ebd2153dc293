/*
 * Callback handed a Cursor to read values from.
 */
package app.geo;

import android.database.Cursor;

public interface CursorReader {
    void read(Cursor cursor);
}
