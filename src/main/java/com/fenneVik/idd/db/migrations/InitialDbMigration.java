/*
 * Migration step whose apply creates the favourites table with one SQL statement and logs its
 * progress, while revert leaves the database unchanged.
 */
package com.fenneVik.idd.db.migrations;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fenneVik.idd.db.DbMigration;

/**
 * Initial migration of IDD DB 
 * 
 * This class creates the DB tables. 
 * 
 */
public class InitialDbMigration extends DbMigration {
	
	
	/**
	 * IF NOT EXISTS lets apply run again without error, and since there is no key or constraint,
	 * the same pair can be stored twice.
	 */
	private static final String SCRIPT_CREATE_TABLE_FAVOURITES = 
			"CREATE TABLE IF NOT EXISTS favourites " +
					"(cat_id INTEGER, " +
					"item_id INTEGER);";
	
	public void apply(SQLiteDatabase db) {
		Log.i("INITIAL_DB_MIGRATION", "Started DB migration");
		
		db.execSQL(SCRIPT_CREATE_TABLE_FAVOURITES);
		Log.i("INITIAL_DB_MIGRATION", "Main DB tables created");
		
		
		Log.i("INITIAL_DB_MIGRATION", "Tables filled");
		Log.i("INITIAL_DB_MIGRATION", "Successfully migrated DB");
	}

	public void revert(SQLiteDatabase db) {
		
	}
}
