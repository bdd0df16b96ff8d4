/*
 * Abstract pair of operations, apply and revert, each run against an SQLiteDatabase.
 */
package com.fenneVik.idd.db;

import android.database.sqlite.SQLiteDatabase;

public abstract class DbMigration {
    public abstract void apply(SQLiteDatabase db);

    public abstract void revert(SQLiteDatabase db);
}
