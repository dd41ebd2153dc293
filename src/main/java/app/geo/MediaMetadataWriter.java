/*
 * Copies a capture time and, when present, a location from a cursor row into a ContentValues that
 * the caller supplied and keeps.
 */
package app.geo;

import android.content.ContentValues;
import android.database.Cursor;

public final class MediaMetadataWriter implements CursorReader {
    public final ContentValues values;

    public MediaMetadataWriter(ContentValues contentValues) {
        this.values = contentValues;
    }

    @Override
    public void read(Cursor cursor) {
        this.values.put("datetaken", Long.valueOf(cursor.getLong(0)));
        double latitude = cursor.getDouble(1);
        double longitude = cursor.getDouble(2);
        // Location is skipped only when both are exactly 0.0; a row with (0.0, 12.5) still writes
        // both.
        if (!(latitude == 0.0d && longitude == 0.0d)) {
            this.values.put("latitude", Double.valueOf(latitude));
            this.values.put("longitude", Double.valueOf(longitude));
        }
    }
}
