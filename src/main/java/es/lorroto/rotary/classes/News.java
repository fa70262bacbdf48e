/*
 * Represents one news item tied to a club and a news type, stored in an SQLite table and passed
 * between components as a Parcelable. insertAllNews stamps each item with the given club id and
 * inserts it over one shared writable connection. getNews reads items back through
 * RotaryDatabase.getNews and fill, and deleteAllNews empties the table for every club. Unlike
 * Member, the parcel carries _id, written first as a long.
 */
package es.lorroto.rotary.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import es.lorroto.rotary.utils.Const;
import es.lorroto.rotary.utils.Helper;
import es.lorroto.rotary.utils.RotaryDatabase;

import java.util.ArrayList;
import java.util.List;

public class News implements Parcelable {
	
	public long _id;
	public String id;
	public String title;
	public String date;
	public String hour;
	public String article;
	public String type;
	public String clubid;
	
	public News() {
		
	}
	
	private News(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Passing null for both where arguments makes SQLiteDatabase.delete remove every row of the
	 * table, whatever the club or type.
	 */
	public static void deleteAllNews(Context context) {
		RotaryDatabase rotDb = RotaryDatabase.getInstance(context);
		SQLiteDatabase db	= rotDb.openWrite();
		
		db.delete(Const.KEY_NEWS, null, null);
		
		rotDb.close(db);
	}

	public static void insertAllNews(Context context, List<News> listNews, String clubid) {
		RotaryDatabase rotDb = RotaryDatabase.getInstance(context);
		SQLiteDatabase db = rotDb.openWrite();

		for (News news: listNews) {
			// This also changes the clubid of the caller's objects, because the list holds the
			// same instances that are inserted.
			news.clubid = clubid;
			news.insert(rotDb, db);
		}
		
		rotDb.close(db);
	}
	
	/**
	 * newsType, clubid and orderAsc are handed to RotaryDatabase.getNews unchanged. The result
	 * keeps the cursor's row order and is empty, not null, when nothing matches.
	 */
	public static List<News> getNews(Context context, String newsType, String clubid, boolean orderAsc) {
		List<News> listNews = new ArrayList<News>();
		RotaryDatabase rotDb = RotaryDatabase.getInstance(context);
		SQLiteDatabase db = rotDb.openRead();
		
		Cursor c = rotDb.getNews(db, newsType, clubid, orderAsc);
		while (c.moveToNext()) {
			News news = new News();
			news.fill(c);
			listNews.add(news);
		}
		c.close();
		
		rotDb.close(db);
		return listNews;
	}
	
	public void insert(RotaryDatabase rotDb, SQLiteDatabase db) {
		ContentValues cv = new ContentValues();
		
		cv.put(Const.KEY_ID,id);
		cv.put(Const.KEY_TITLE,title);
		cv.put(Const.KEY_DATE,date);
		cv.put(Const.KEY_HOUR,hour);
		cv.put(Const.KEY_ARTICLE,article);
		cv.put(Const.KEY_NEWSTYPE,type);
		cv.put(Const.KEY_CLUBID,clubid);
		
		// A failed insert is printed and leaves _id unchanged, so the loop in insertAllNews goes
		// on with the next item.
		try {
			_id = rotDb.insert(db, Const.KEY_NEWS, cv);
		} catch (SQLException exc) {
			exc.printStackTrace();
		}
	}
	
	public void fill(Cursor c) {
		_id		= c.getLong(c.getColumnIndex(Const.KEY__ID));
		id 		= c.getString(c.getColumnIndex(Const.KEY_ID));
		title 	= c.getString(c.getColumnIndex(Const.KEY_TITLE));
		date 	= c.getString(c.getColumnIndex(Const.KEY_DATE));
		hour 	= c.getString(c.getColumnIndex(Const.KEY_HOUR));
		article = c.getString(c.getColumnIndex(Const.KEY_ARTICLE));
		type 	= c.getString(c.getColumnIndex(Const.KEY_NEWSTYPE));
		clubid 	= c.getString(c.getColumnIndex(Const.KEY_CLUBID));
	}

	/**
	 * A non-null hour is joined to date with one space and parsed with the date-and-hour pattern.
	 * A null hour means only date is parsed, with the date pattern, so the output then has no time
	 * part.
	 */
	public String getDateFormated() {
		Helper helper = Helper.getHelper();
		String retorno;
		
		if (hour != null) {
			retorno = helper.getDateFormated(date+" "+hour, Const.PATTERN_DBDATEHOUR, Const.PATTERN_DATEHOUR);
		} else {
			retorno = helper.getDateFormated(date, Const.PATTERN_DBDATE, Const.PATTERN_DATE);
		}
		
		return retorno;
	}
	
	public int describeContents() {
		return 0;
	}

	/**
	 * The order here must match readFromParcel: the long _id first, then seven strings.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(_id);
		dest.writeString(article);
		dest.writeString(date);
		dest.writeString(hour);
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(type);
		dest.writeString(clubid);
	}
	
	public void readFromParcel(Parcel in) {
		_id 		= in.readLong();
		article 	= in.readString();
		date 		= in.readString();
		hour 		= in.readString();
		id 			= in.readString();
		title 		= in.readString();
		type 		= in.readString();
		clubid 		= in.readString();
	}
	
	public static final Parcelable.Creator<News> CREATOR
			= new Parcelable.Creator<News>() {
		public News createFromParcel(Parcel in) {
			return new News(in);
		}
		
		public News[] newArray(int size) {
			return new News[size];
		}
	};
}
