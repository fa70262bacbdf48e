/*
 * Represents one club member as public string fields and moves members between lists, an SQLite
 * table and Android parcels. insertAllMembers opens one writable database, inserts each member
 * through insert, then closes it. getClubMembers opens a readable database, walks the cursor from
 * RotaryDatabase.getClubMembers and builds each Member with fill. The parcel path uses
 * writeToParcel and readFromParcel, which must keep the same order and leave _id out. The stored
 * club column comes from the clubid argument, not from the clubID field.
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

public class Member implements Parcelable {

	/**
	 * Row key returned by RotaryDatabase.insert or read from the KEY__ID column. It is not
	 * parcelled, so a Member made by CREATOR holds 0 here.
	 */
	public long _id;
	public String address1;
	public String address1_pro;
	public String address2;
	public String address2_pro;
	public String birthdate;
	public String classification;
	/**
	 * Set by fill and by the parcel, but insert writes its clubid argument to that column instead
	 * of this field.
	 */
	public String clubID;
	public String clubname;
	public String company;
	public String created;
	public String fax;
	public String fax_pro;
	public String firstname;
	public String id;
	public String image;
	public String lastname;
	public String mail;
	public String mail_pro;
	public String mobile;
	public String mobile_pro;
	public String partner;
	public String partner_mail;
	public String partner_tel;
	public String place;
	public String place_pro;
	public String profession;
	public String statusid;
	public String telephone;
	public String telephone_pro;
	public String title;
	public String title_pro;
	public String zip;
	public String zip_pro;

	public Member() {

	}

	/**
	 * Opens the database once for the whole list rather than once per member; an empty list still
	 * opens and closes it. A row that fails does not stop the loop, because insert catches
	 * SQLException itself.
	 */
	public static void insertAllMembers(Context context, List<Member> list, String clubid) {
		RotaryDatabase rotDb = RotaryDatabase.getInstance(context);
		SQLiteDatabase db = rotDb.openWrite();

		for (Member member : list) member.insert(rotDb, db, clubid);

		rotDb.close(db);
	}

	/**
	 * Returns an empty list, not null, when the club has no stored members. The cursor is closed
	 * before the database connection is closed.
	 */
	public static List<Member> getClubMembers(Context context, String clubid) {
		List<Member> members = new ArrayList<Member>();
		RotaryDatabase rotDb = RotaryDatabase.getInstance(context);
		SQLiteDatabase db = rotDb.openRead();

		Cursor c = rotDb.getClubMembers(db, clubid);
		// Each row gets a fresh Member, so the list never holds the same object twice.
		while (c.moveToNext()) {
			Member member = new Member();
			member.fill(c);
			members.add(member);
		}
		c.close();

		rotDb.close(db);
		return members;
	}

	/**
	 * Builds one ContentValues row from every field except _id and clubID, then stores the
	 * returned row key in _id. If the insert throws SQLException, nothing is reported and _id
	 * keeps its previous value.
	 */
	public void insert(RotaryDatabase rotDb, SQLiteDatabase db, String clubid) {
		ContentValues cv = new ContentValues();

		cv.put(Const.KEY_ADDRESS1, address1);
		cv.put(Const.KEY_ADDRESS1_PRO, address1_pro);
		cv.put(Const.KEY_ADDRESS2, address2);
		cv.put(Const.KEY_ADDRESS2_PRO, address2_pro);
		cv.put(Const.KEY_BIRTHDATE, birthdate);
		cv.put(Const.KEY_CLASSIFICATION, classification);
		cv.put(Const.KEY_CLUBID, clubid);
		cv.put(Const.KEY_CLUBNAME, clubname);
		cv.put(Const.KEY_COMPANY, company);
		cv.put(Const.KEY_CREATED, created);
		cv.put(Const.KEY_FAX, fax);
		cv.put(Const.KEY_FAX_PRO, fax_pro);
		cv.put(Const.KEY_FIRSTNAME, firstname);
		cv.put(Const.KEY_ID, id);
		cv.put(Const.KEY_IMAGE, image);
		cv.put(Const.KEY_LASTNAME, lastname);
		cv.put(Const.KEY_MAIL, mail);
		cv.put(Const.KEY_MAIL_PRO, mail_pro);
		cv.put(Const.KEY_MOBILE, mobile);
		cv.put(Const.KEY_MOBILE_PRO, mobile_pro);
		cv.put(Const.KEY_PARTNER, partner);
		cv.put(Const.KEY_PARTNER_MAIL, partner_mail);
		cv.put(Const.KEY_PARTNER_TEL, partner_tel);
		cv.put(Const.KEY_PLACE, place);
		cv.put(Const.KEY_PLACE_PRO, place_pro);
		cv.put(Const.KEY_PROFESSION, profession);
		cv.put(Const.KEY_STATUSID, statusid);
		cv.put(Const.KEY_TELEPHONE, telephone);
		cv.put(Const.KEY_TELEPHONE_PRO, telephone_pro);
		cv.put(Const.KEY_TITLE, title);
		cv.put(Const.KEY_TITLE_PRO, title_pro);
		cv.put(Const.KEY_ZIP, zip);
		cv.put(Const.KEY_ZIP_PRO, zip_pro);

		try {
			_id = rotDb.insert(db, Const.KEY_MEMBER, cv);
		} catch (SQLException sqlExc) {

		}
	}

	/**
	 * Reads the cursor's current row by column name, so the query's column order does not matter,
	 * but every listed column must be present, since getColumnIndex returns -1 for a missing one.
	 * The cursor is not moved here; the caller positions it, as getClubMembers does with
	 * moveToNext.
	 */
	public void fill(Cursor c) {
		_id 				= c.getLong(c.getColumnIndex(Const.KEY__ID));
		address1			= c.getString(c.getColumnIndex(Const.KEY_ADDRESS1));
		address1_pro		= c.getString(c.getColumnIndex(Const.KEY_ADDRESS1_PRO));
		address2 			= c.getString(c.getColumnIndex(Const.KEY_ADDRESS2));
		address2_pro 		= c.getString(c.getColumnIndex(Const.KEY_ADDRESS2_PRO));
		birthdate 			= c.getString(c.getColumnIndex(Const.KEY_BIRTHDATE));
		classification 		= c.getString(c.getColumnIndex(Const.KEY_CLASSIFICATION));
		clubID 				= c.getString(c.getColumnIndex(Const.KEY_CLUBID));
		clubname 			= c.getString(c.getColumnIndex(Const.KEY_CLUBNAME));
		company 			= c.getString(c.getColumnIndex(Const.KEY_COMPANY));
		created 			= c.getString(c.getColumnIndex(Const.KEY_CREATED));
		fax 				= c.getString(c.getColumnIndex(Const.KEY_FAX));
		fax_pro 			= c.getString(c.getColumnIndex(Const.KEY_FAX_PRO));
		firstname 			= c.getString(c.getColumnIndex(Const.KEY_FIRSTNAME));
		id 					= c.getString(c.getColumnIndex(Const.KEY_ID));
		image 				= c.getString(c.getColumnIndex(Const.KEY_IMAGE));
		lastname 			= c.getString(c.getColumnIndex(Const.KEY_LASTNAME));
		mail 				= c.getString(c.getColumnIndex(Const.KEY_MAIL));
		mail_pro 			= c.getString(c.getColumnIndex(Const.KEY_MAIL_PRO));
		mobile 				= c.getString(c.getColumnIndex(Const.KEY_MOBILE));
		mobile_pro 			= c.getString(c.getColumnIndex(Const.KEY_MOBILE_PRO));
		partner 			= c.getString(c.getColumnIndex(Const.KEY_PARTNER));
		partner_mail 		= c.getString(c.getColumnIndex(Const.KEY_PARTNER_MAIL));
		partner_tel 		= c.getString(c.getColumnIndex(Const.KEY_PARTNER_TEL));
		place 				= c.getString(c.getColumnIndex(Const.KEY_PLACE));
		place_pro 			= c.getString(c.getColumnIndex(Const.KEY_PLACE_PRO));
		profession 			= c.getString(c.getColumnIndex(Const.KEY_PROFESSION));
		statusid 			= c.getString(c.getColumnIndex(Const.KEY_STATUSID));
		telephone 			= c.getString(c.getColumnIndex(Const.KEY_TELEPHONE));
		telephone_pro 		= c.getString(c.getColumnIndex(Const.KEY_TELEPHONE_PRO));
		title 				= c.getString(c.getColumnIndex(Const.KEY_TITLE));
		title_pro 			= c.getString(c.getColumnIndex(Const.KEY_TITLE_PRO));
		zip 				= c.getString(c.getColumnIndex(Const.KEY_ZIP));
		zip_pro 			= c.getString(c.getColumnIndex(Const.KEY_ZIP_PRO));
	}

	/**
	 * Converts birthdate from the database pattern to the display pattern through Helper. It gives
	 * the same result as getBirthdateFormated.
	 */
	public String getDateFormated() {
		Helper helper = Helper.getHelper();
		
		return helper.getDateFormated(birthdate, Const.PATTERN_DBDATE, Const.PATTERN_DATE);
	}
	
	public String getBirthdateFormated() {
		Helper helper = Helper.getHelper();
		
		return helper.getDateFormated(birthdate, Const.PATTERN_DBDATE, Const.PATTERN_DATE);
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Writes thirty-three strings in field declaration order, leaving out _id. readFromParcel must
	 * mirror this order exactly, since each readString takes the next value whatever its name. A
	 * field added to the class must be added to both methods at the same position.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(address1);
		dest.writeString(address1_pro);
		dest.writeString(address2);
		dest.writeString(address2_pro);
		dest.writeString(birthdate);
		dest.writeString(classification);
		dest.writeString(clubID);
		dest.writeString(clubname);
		dest.writeString(company);
		dest.writeString(created);
		dest.writeString(fax);
		dest.writeString(fax_pro);
		dest.writeString(firstname);
		dest.writeString(id);
		dest.writeString(image);
		dest.writeString(lastname);
		dest.writeString(mail);
		dest.writeString(mail_pro);
		dest.writeString(mobile);
		dest.writeString(mobile_pro);
		dest.writeString(partner);
		dest.writeString(partner_mail);
		dest.writeString(partner_tel);
		dest.writeString(place);
		dest.writeString(place_pro);
		dest.writeString(profession);
		dest.writeString(statusid);
		dest.writeString(telephone);		
		dest.writeString(telephone_pro);	
		dest.writeString(title);		
		dest.writeString(title_pro);		
		dest.writeString(zip);
		dest.writeString(zip_pro);
	}

	public void readFromParcel(Parcel in) {
		address1 = in.readString();
		address1_pro = in.readString();
		address2 = in.readString();
		address2_pro = in.readString();
		birthdate = in.readString();
		classification = in.readString();
		clubID = in.readString();
		clubname = in.readString();
		company = in.readString();
		created = in.readString();
		fax = in.readString();
		fax_pro = in.readString();
		firstname = in.readString();
		id = in.readString();
		image = in.readString();
		lastname = in.readString();
		mail = in.readString();
		mail_pro = in.readString();
		mobile = in.readString();
		mobile_pro = in.readString();
		partner = in.readString();
		partner_mail = in.readString();
		partner_tel = in.readString();
		place = in.readString();
		place_pro = in.readString();
		profession = in.readString();
		statusid = in.readString();
		telephone = in.readString();
		telephone_pro = in.readString();
		title = in.readString();
		title_pro = in.readString();
		zip = in.readString();
		zip_pro = in.readString();
	}

	private Member(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Needed by the Parcelable contract to rebuild members. newArray only allocates the array and
	 * leaves each slot null.
	 */
	public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
		public Member createFromParcel(Parcel in) {
			return new Member(in);
		}

		public Member[] newArray(int size) {
			return new Member[size];
		}
	};
}
