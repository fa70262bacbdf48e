/*
 * Wraps one SQLiteOpenHelper that owns a local database with a news table and a member table, both
 * built from Const keys. Callers take the instance from getInstance, open a handle with openRead
 * or openWrite, and pass it to insert, update, getNews or getClubMembers. They then release it
 * with close. Raising DB_VERSION makes onUpgrade drop and recreate both tables, so every stored
 * row is lost.
 */
package es.lorroto.rotary.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class RotaryDatabase  extends SQLiteOpenHelper {
	
	/* DB Version: Change it to -UPDATE- database when MODIFY DB Scheme*/
	private static final int DB_VERSION = 9;
	private static final String DB_NAME = "rotary_db";
	private static RotaryDatabase INSTANCE = null;
	
	/**
	 * Creates the helper on the first call and returns the same object afterwards. Only the first
	 * caller's Context reaches SQLiteOpenHelper; contexts passed later are ignored.
	 */
	public static RotaryDatabase getInstance(Context context){
		if(INSTANCE == null){
			INSTANCE = new RotaryDatabase(context);
		}
		
		return INSTANCE;
	}
	
	/*********************************************************************************************************
	 * 																										 *
	 * DB QUERY STRINGS																						 *
	 * 																										 *
	 *********************************************************************************************************/
	
	private static final String CREATE_TABLE_NEWS = 
			"create table "+Const.KEY_NEWS+" ("+Const.KEY__ID+" integer primary key autoincrement, " +
					 									   Const.KEY_ID+" text unique, " + 
					 									   Const.KEY_TITLE+" text, " +
					 									   Const.KEY_NEWSTYPE+" text, " +
					 									   Const.KEY_ARTICLE+" text, " +
					 									   Const.KEY_CLUBID+" text, " +
					 									   Const.KEY_HOUR+" time, " +
					 									   Const.KEY_DATE+" date);";
	
	/**
	 * Here id is also not null. In the news table several rows may have a null id, since SQLite's
	 * unique constraint does not treat nulls as equal. In both tables, inserting a second row with
	 * an existing id makes insert throw.
	 */
	private static final String CREATE_TABLE_MEMBER = 
			"create table "+Const.KEY_MEMBER+" ("+Const.KEY__ID+" integer primary key autoincrement, " +
												  Const.KEY_ID+" text unique not null, " + 
												  Const.KEY_ADDRESS1 +" text, " +
												  Const.KEY_ADDRESS1_PRO +" text, " +
												  Const.KEY_ADDRESS2 +" text, " +
												  Const.KEY_ADDRESS2_PRO +" text, " +
												  Const.KEY_BIRTHDATE +" date, "   +
												  Const.KEY_CLASSIFICATION +" text, "  +
												  Const.KEY_CLUBID +" text, "  +
												  Const.KEY_CLUBNAME +" text, "  +
												  Const.KEY_COMPANY +" text, " +
												  Const.KEY_CREATED +" date, "   +
												  Const.KEY_FAX +" text, "   +
												  Const.KEY_FAX_PRO +" text, " +
												  Const.KEY_FIRSTNAME +" text, "  +
												  Const.KEY_IMAGE +" text, "  +
												  Const.KEY_LASTNAME +" text, "   +
												  Const.KEY_MAIL +" text, "  +
												  Const.KEY_MAIL_PRO +" text, " +
												  Const.KEY_MOBILE +" text, " +
												  Const.KEY_MOBILE_PRO +" text, "  +
												  Const.KEY_PARTNER +" text, "  +
												  Const.KEY_PARTNER_MAIL +" text, " +
												  Const.KEY_PARTNER_TEL +" text, "   +
												  Const.KEY_PLACE +" text, "  +
												  Const.KEY_PLACE_PRO +" text, "  +
												  Const.KEY_PROFESSION +" text, " +
												  Const.KEY_STATUSID +" text, "   +
												  Const.KEY_TELEPHONE +" text, " +
												  Const.KEY_TELEPHONE_PRO +" text, "  +
												  Const.KEY_TITLE +" text, "  +
												  Const.KEY_TITLE_PRO +" text, "  +
												  Const.KEY_ZIP +" text, "   +
												  Const.KEY_ZIP_PRO +" text);";
												
	/**
	 * Holds the handle obtained by the most recent openRead or openWrite.
	 */
	SQLiteDatabase db = null;
	
	private RotaryDatabase(Context context){
		 super(context, DB_NAME, null, DB_VERSION);
	}
	
	public SQLiteDatabase openRead(){
		Log.d("DATABASE", "OPEN FOR READING");
		try{
			db = this.getReadableDatabase();
		}catch(Exception e){
			e.printStackTrace();
		}
		return db;
	}
	
	public SQLiteDatabase openWrite(){
		Log.d("DATABASE", "OPEN FOR WRITING");
		// Unlike openRead, any exception from getWritableDatabase propagates to the caller.
		db = this.getWritableDatabase();
		return db;
	}
	
	public void close(SQLiteDatabase db){
		Log.d("DATABASE", "CLOSE");
		// Closes the handle passed in, not the db field.
		db.close();
	}
	
	public long insert(SQLiteDatabase db,String table,ContentValues values){
		// insertOrThrow returns the new row id and throws SQLException on a constraint violation,
		// such as a duplicate id. Plain insert would return -1 instead.
		return db.insertOrThrow(table, null, values);
	}
	
	public long update(SQLiteDatabase db,String table,ContentValues values,String whereClause,String[] whereArgs){
		// Returns the number of rows changed; whereArgs fill the ? placeholders of whereClause in
		// order.
		return db.update(table, values, whereClause, whereArgs);
	}
	
	/**
	 * Selects the rows of one news type for one club, sorted by date and then hour, both in the
	 * same direction. With asc false the order clause is "date DESC, hour DESC", so the latest day
	 * comes first and, within a day, the latest hour. A null type throws at type.equals, which is
	 * caught, so the method returns null.
	 */
	public Cursor getNews(SQLiteDatabase db,String type,String clubid,boolean asc){
		try{
			String order;
			if(asc)order = " ASC";
			else order = " DESC";
			
			String pattern;
			if(type.equals(Const.TYPE_AGENDA)){
				 pattern = Const.KEY_NEWSTYPE + "=? AND "+Const.KEY_CLUBID+ "=?";
			}else{
				pattern = Const.KEY_NEWSTYPE + "=? AND "+Const.KEY_CLUBID+ "=?";
			}
			
			// Passing null as the column list returns every column of the news table.
			Cursor crs = db.query(Const.KEY_NEWS, null, pattern, new String[]{type,clubid}, null, null, Const.KEY_DATE+order+", "+Const.KEY_HOUR+order);
			return crs;
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	public Cursor getClubMembers(SQLiteDatabase db, String clubid){
		Cursor crs = null;
		
		try{
			// Members whose club column equals clubid, sorted by last name and then first name.
			// The method returns null if the query throws.
			crs = db.query(Const.KEY_MEMBER, null, Const.KEY_CLUBID + "=?", new String[]{clubid}, null, null, Const.KEY_LASTNAME + " ASC, " + Const.KEY_FIRSTNAME + " ASC");
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return crs;
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not exist yet, creating both tables in one pass.
		db.execSQL(CREATE_TABLE_NEWS);
		db.execSQL(CREATE_TABLE_MEMBER);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// No migration is done: both tables are dropped and rebuilt empty by onCreate, so cached
		// news and members must be fetched again.
		db.execSQL("DROP TABLE IF EXISTS "+Const.KEY_NEWS);
		db.execSQL("DROP TABLE IF EXISTS "+Const.KEY_MEMBER);
		onCreate(db);
	}
	
}
