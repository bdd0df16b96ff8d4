/*
 * Process-wide SQLite helper for idd.db. The schema version equals the number of migrations, so
 * appending a migration raises the version and SQLiteOpenHelper then calls onUpgrade with the old
 * and new numbers. A new database replays every migration from 0.
 */
package com.fenneVik.idd.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenneVik.idd.db.migrations.InitialDbMigration;

/**
 * The one database helper of the process. Migration i brings the schema from version i to i + 1.
 */
public class DBAdapter extends SQLiteOpenHelper {

    private static final String DB_NAME = "idd.db";
    private static final DbMigration[] MIGRATIONS = {new InitialDbMigration()};

    private static DBAdapter instance;

    private DBAdapter(Context context) {
        // With one migration the database version is 1.
        super(context, DB_NAME, null, MIGRATIONS.length);
    }

    public static synchronized DBAdapter getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton never holds on to an activity.
            instance = new DBAdapter(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creation is an upgrade from 0; with one migration, only MIGRATIONS[0] runs.
        onUpgrade(db, 0, MIGRATIONS.length);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // From version 1 to 3 this applies MIGRATIONS[1], then MIGRATIONS[2], in that order.
        for (int version = oldVersion; version < newVersion; version++) {
            MIGRATIONS[version].apply(db);
        }
    }
}
