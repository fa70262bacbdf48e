/*
 * Holds one club's details as public string fields plus a map Marker, and moves them between
 * Android components through the Parcelable contract. CREATOR builds a Club through the private
 * Parcel constructor, which calls readFromParcel. That method must read the twenty strings in
 * exactly the order writeToParcel writes them, because a Parcel carries no field names. The marker
 * field is never parcelled, so a Club rebuilt from a parcel has a null marker.
 */
package es.lorroto.rotary.classes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.Marker;

public class Club implements Parcelable {

	public String id;
	public String iclub;
	public String clubname;
	public String adresse0;
	public String adresse1;
	public String adresse2;
	public String telephone;
	public String fax;
	public String jour;	
	public String heure;	
	public String club;
	public String npa;
	public String localite;
	public String reunion;
	public String remarques;
	public String url_image;
	public String home_texte_fr;
	public String home_titre_fr;
	public String lng;
	public String lat;
	public Marker marker;
	
	public Club() {

	}

	private Club(Parcel in) {
		readFromParcel(in);
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The write order differs from the field declaration order. Any field added here needs a read
	 * at the same position in readFromParcel, or every later field is read one slot off.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(url_image);
		dest.writeString(home_texte_fr);
		dest.writeString(home_titre_fr);
		dest.writeString(iclub);
		dest.writeString(clubname);
		dest.writeString(localite);
		dest.writeString(npa);
		dest.writeString(adresse2);
		dest.writeString(adresse1);
		dest.writeString(adresse0);
		dest.writeString(reunion);
		dest.writeString(remarques);
		dest.writeString(telephone);
		dest.writeString(fax);
		dest.writeString(jour);
		dest.writeString(heure);
		dest.writeString(club);
		dest.writeString(lng);
		dest.writeString(lat);
	}

	public void readFromParcel(Parcel in) {
		id 					= in.readString();
		url_image 			= in.readString();
		home_texte_fr 		= in.readString();
		home_titre_fr 		= in.readString();
		iclub 				= in.readString();
		clubname 			= in.readString();
		localite 			= in.readString();
		npa 				= in.readString();
		adresse2 			= in.readString();
		adresse1 			= in.readString();
		adresse0 			= in.readString();
		reunion 			= in.readString();
		remarques 			= in.readString();
		telephone 			= in.readString();
		fax 				= in.readString();
		jour 				= in.readString();
		heure 				= in.readString();
		club 				= in.readString();
		lng 				= in.readString();
		lat 				= in.readString();
	}

	public static final Parcelable.Creator<Club> CREATOR
			= new Parcelable.Creator<Club>() {
		public Club createFromParcel(Parcel in) {
			return new Club(in);
		}

		public Club[] newArray(int size) {
			return new Club[size];
		}
	};
}
