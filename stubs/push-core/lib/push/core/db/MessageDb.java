// Stand-in for the push SDK's core library (lib.push.core, not on Maven Central): the received push messages, kept in
// a small SQLite database; getCount() is how many there are (shown as the notification number).
package lib.push.core.db;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class MessageDb extends SQLiteOpenHelper {
    private static MessageDb instance;

    private MessageDb(Context context) {
        super(context, "push_messages.db", null, 1);
    }

    public static synchronized MessageDb getInstance(Context context) {
        if (instance == null) {
            instance = new MessageDb(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id TEXT, body TEXT, received INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int getCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "message");
    }
}
