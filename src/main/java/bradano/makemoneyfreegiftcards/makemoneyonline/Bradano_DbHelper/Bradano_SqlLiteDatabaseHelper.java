/*
 * Owns the SQLite database named "db", which has one applist table with an autoincrement id, an
 * app name and a package. SQLiteOpenHelper calls onCreate on the first open and onUpgrade when
 * DATABASE_VERSION rises. The other methods insert rows, read all rows and empty the table.
 * insertRecord closes the connection after its insert, while getAllInstalledApps leaves it open
 * for the Cursor it returns.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Bradano_SqlLiteDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "db";
    // Database Version
    public static final int DATABASE_VERSION = 1;

    // App list table name
    public static final String TABLE_APP_LIST = "applist";

    // App list table column names
    public static final String ID = "id";
    public static final String APP_NAME = "app_name";
    public static final String PACKAGE = "package";

    public Bradano_SqlLiteDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With the constants above this builds CREATE TABLE applist(id INTEGER PRIMARY KEY
        // AUTOINCREMENT,app_name TEXT,package TEXT).
        String CREATE_APP_LIST_TABLE = "CREATE TABLE " + TABLE_APP_LIST + "("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + APP_NAME + " TEXT,"
                + PACKAGE + " TEXT" + ")";
        db.execSQL(CREATE_APP_LIST_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_APP_LIST);
        // Create tables again
        onCreate(db);
    }

    // Adding new app record
    public void insertRecord(ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        // values should use the APP_NAME and PACKAGE constants as keys; when ID is left out,
        // SQLite assigns the next id itself.
        db.insert(TABLE_APP_LIST, null, values);
        db.close(); // Closing database connection
    }

    public void deleretabledata(ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Inserting Row
        db.insert(TABLE_APP_LIST, null, values);
        db.close(); // Closing database connection
    }

    /**
     * The returned Cursor reads over the open database, so the caller must close it; it has no
     * rows when the table is empty.
     */
    public Cursor getAllInstalledApps() {
        String selectQuery = "SELECT  * FROM " + TABLE_APP_LIST;
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery(selectQuery, null);
    }

    public void clearTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row; because of AUTOINCREMENT, ids keep increasing
        // afterwards instead of starting over.
        db.delete(TABLE_APP_LIST, null, null);
    }

}
