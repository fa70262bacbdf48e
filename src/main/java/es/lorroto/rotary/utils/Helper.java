/*
 * Fetches XML from URLs over HTTP and turns it into Club, Member and News objects, or into login
 * values stored in SharedPreferences, alongside small helpers for images, connectivity, dates,
 * views and map bounds. A single lazily built instance holds two LRU caches shared by every
 * caller: bitmaps keyed by URL and clubs keyed by club id. Club and member responses go through
 * pull-parser readers that expect a root element of item children and descend with readText and
 * skip. Login and news responses go through SAX handlers driven by parseXml. Most failures are
 * printed and returned as null or false rather than thrown.
 */
package es.lorroto.rotary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import es.lorroto.rotary.classes.Club;
import es.lorroto.rotary.classes.Member;
import es.lorroto.rotary.classes.News;
import es.lorroto.rotary.ui.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Helper {

	/**
	 * Built on the first getHelper call and kept for the process, so the caches below outlive any
	 * one screen and are shared by every caller.
	 */
	private static Helper INSTANCE;
	/**
	 * Bitmaps keyed by image URL, filled by ImageLoader and read by loadImageView. LruCache's
	 * default sizeOf counts each entry as 1, so the limit of 200 is a count of bitmaps, not bytes.
	 */
	LruCache<String,Bitmap> cache;
	/**
	 * Clubs keyed by club id. Entries arrive only through putClubCache and leave once 200 more
	 * recently used ones push them out.
	 */
	LruCache<String,Club> club_cache;
	
	public static Helper getHelper(){
		
		if(INSTANCE==null)
			INSTANCE = new Helper();
		
		return INSTANCE;
	}
	
	/**
	 * Private, so getHelper is the only way to get an instance.
	 */
	private Helper(){
		
		cache = new LruCache<String,Bitmap>(200);
		club_cache = new LruCache<String,Club>(200);
	}
	
	/**
	 * Runs one SAX pass of input into handler. Returns true only when the parse reaches the end. A
	 * configuration, SAX or I/O failure is printed and gives false, while other runtime exceptions
	 * thrown by the handler reach the caller.
	 */
	private boolean parseXml(InputSource input, ContentHandler handler){
		
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// The handlers read localName, which only a namespace-aware parser fills.
		spf.setNamespaceAware(true);
		SAXParser sp;
		
		try {
			
			sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			xr.setContentHandler(handler);
			
			xr.parse(input);
			
			return true;
			
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/*
	 * LOGIN
	 */
	public boolean login(String url, SharedPreferences sharedPreferences) {
		
		// True only when the whole response parsed. The handler stores each id value as its end
		// tag passes, so a parse that fails midway may already have written some of them.
		boolean logged=false;
		try {
			InputStream is = getResponseInputStream(url);
			
			InputSource input = new InputSource(is);
		
			ContentHandler handler = new LoginParserXMLHandler(sharedPreferences);
			logged = parseXml(input,handler);
			
			is.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return logged;
	}
	/**
	 * Keeps the text of the element being read. At the end tag of the member id, secure id or club
	 * id element, it stores that text as a string in the given preferences. The tag name and the
	 * preference key are the same constant.
	 */
	private class LoginParserXMLHandler extends DefaultHandler{
		
		/**
		 * Text gathered since the last start tag. It is null when the element had none, and a null
		 * value makes putString remove the key.
		 */
		String content;
		SharedPreferences sp;
		
		public LoginParserXMLHandler(SharedPreferences sp){
			
			this.sp=sp;
		}

		@Override
		public void endElement(String uri, String localName, String qName)throws SAXException {

			super.endElement(uri, localName, qName);
			
			if(localName.equals(Const.KEY_MEMBERID))
				putPreferencesValue(Const.KEY_MEMBERID, content, sp);
			
			if(localName.equals(Const.KEY_SECUREID))
						putPreferencesValue(Const.KEY_SECUREID, content, sp);
			
			if(localName.equals(Const.KEY_CLUBID))
					putPreferencesValue(Const.KEY_CLUBID, content, sp);
			
			// Cleared after every end tag so an element's text is never carried into the value of
			// a later one, such as its parent's.
			content=null;
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			super.startElement(uri, localName, qName, attributes);
			// Text before a tag, such as white space, is not part of its value.
			content=null;
		}

		@Override
		public void characters(char[] ch, int start, int length)throws SAXException {
			super.characters(ch, start, length);
			
			// A parser may deliver one text run in several calls, so chunks are joined: "12" then
			// "34" gives "1234".
			content=(content == null ? "" : content) + new String(ch).substring(start, start+length);
		}
		
	}
	
	/*
	 * CLUB: info club, localité, icones, remarques, horaires, etc
	 */
	public Club getClubData(String url){
		
		// Stays null when the request or the parse fails, or when the root holds no item element.
		Club club=null;
				
		// The stream is closed on every path, failures included.
		try (InputStream is = getResponseInputStream(url)) {
			
			XmlPullParser xmlparser = Xml.newPullParser();
			// Namespaces are off, so getName gives each tag as written, and readClub and
			// readClubInfo match on those raw names.
			xmlparser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			xmlparser.setInput(is, null);
			// Moves past the prolog and any leading white space to the first start tag, which
			// readClub requires to be root.
			xmlparser.nextTag();
			
			club = readClub(xmlparser);
			
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
		
		return club;	
	}
	
	private Club readClub(XmlPullParser parser) throws XmlPullParserException, IOException {
		
		Club club = null;
		// Throws XmlPullParserException, caught by getClubData, when the first tag is not root.
		parser.require(XmlPullParser.START_TAG, null, "root");
		
		// Item elements are consumed whole by readClubInfo and all others by skip, so the END_TAG
		// that stops this loop is the root's own.
		while (parser.next() != XmlPullParser.END_TAG) {

			if (parser.getEventType() != XmlPullParser.START_TAG) 
	            continue;

	        String name = parser.getName();

	        if (name.equals("item")) {
	            // Each item replaces the one before, so with several items the last one is
	            // returned.
	            club = readClubInfo(parser);
	        }else
	            skip(parser);
		}
		
		return club;
	}
	private Club readClubInfo(XmlPullParser parser) throws XmlPullParserException,IOException {
		
			parser.require(XmlPullParser.START_TAG, null, "item");
			
			Club club = new Club();
			
			// Each field read leaves the parser on that field's end tag, so this next() steps past
			// it. The loop stops at the item's own end tag.
			while (parser.next() != XmlPullParser.END_TAG) {
				
				if (parser.getEventType() != XmlPullParser.START_TAG) {  
			        continue;
				}
				
				String name = parser.getName();
			    
				// name is fixed for this pass, so once a branch has read its field, the later
				// checks with other keys do nothing.
				if (name.equals(Const.KEY_ID))
			        club.id = readText(parser,Const.KEY_ID);
			    
				if (name.equals(Const.KEY_URL_IMAGE))
			    	club.url_image = readText(parser,Const.KEY_URL_IMAGE);
				
				if (name.equals(Const.KEY_ICLUB))
			    	club.iclub = readText(parser,Const.KEY_ICLUB);
				
				if (name.equals(Const.KEY_CLUBNAME))
			    	club.clubname = readText(parser,Const.KEY_CLUBNAME);
				
				if (name.equals(Const.KEY_LOCALITE))
			    	club.localite = readText(parser,Const.KEY_LOCALITE);
				
				if (name.equals(Const.KEY_NPA))
			    	club.npa = readText(parser,Const.KEY_NPA);
				
				if (name.equals(Const.KEY_ADRESSE2))
			    	club.adresse2 = readText(parser,Const.KEY_ADRESSE2);
				
				if (name.equals(Const.KEY_ADRESSE0))
			    	club.adresse0 = readText(parser,Const.KEY_ADRESSE0);
				
				if (name.equals(Const.KEY_REUNION))
			    	club.reunion = readText(parser,Const.KEY_REUNION);
				
				if (name.equals(Const.KEY_REMARQUES))
			    	club.remarques = readText(parser,Const.KEY_REMARQUES);
				
				if (name.equals(Const.KEY_TELEPHONE))
			    	club.telephone = readText(parser,Const.KEY_TELEPHONE);
				
				if (name.equals(Const.KEY_FAX))
			    	club.fax = readText(parser,Const.KEY_FAX);
				
				if (name.equals(Const.KEY_JOUR))
			    	club.jour = readText(parser,Const.KEY_JOUR);
				
				if (name.equals(Const.KEY_HEURE))
			    	club.heure = readText(parser,Const.KEY_HEURE);
				
				if (name.equals(Const.KEY_CLUB))
			    	club.club = readText(parser,Const.KEY_CLUB);
				
				if (name.equals(Const.KEY_ADRESSE1))
			    	club.adresse1 = readText(parser,Const.KEY_ADRESSE1);
				
				// the HTML text is consumed but not kept
				if (name.equals(Const.KEY_HOME_TEXTE_FR_HTM))
					readText(parser,Const.KEY_HOME_TEXTE_FR_HTM);
				
				if (name.equals(Const.KEY_HOME_TEXTE_FR))
					
					club.home_texte_fr = readText(parser,Const.KEY_HOME_TEXTE_FR);
			    	
				if (name.equals(Const.KEY_HOME_TITRE_FR))
			    	club.home_titre_fr = readText(parser,Const.KEY_HOME_TITRE_FR);	    	
				
				// A tag that no branch read is still on its start tag, such as lat or lng: skip it
				// whole.
				if (parser.getEventType() == XmlPullParser.START_TAG)
					skip(parser);
			}

		return club;
	}
	
	/*
	 * CLUBS DATA
	 */
	public List<Club> getClubs (String url){
		
		List<Club> clubs = null;
		// try-with-resources closes the stream on every path and skips close when the request gave
		// null.
		try (InputStream is = getResponseInputStream(url)) {
			
			XmlPullParser xmlparser = Xml.newPullParser();
			xmlparser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			xmlparser.setInput(is, null);
			xmlparser.nextTag();
			
			clubs = readClubs(xmlparser);
			
			// order the list
			Collections.sort(clubs, new Comparator<Club>() {

				@Override
				public int compare(Club lhs, Club rhs) {
					
					// Case is ignored in the device locale. Plain compareTo puts "Zeta" before
					// "alpha" because 'Z' sorts before 'a', while the lowered "alpha" comes first.
					return lhs.clubname.toLowerCase(Locale.getDefault()).compareTo(rhs.clubname.toLowerCase(Locale.getDefault()));
				}
			});
			
		} catch (Exception e) {
			
			e.printStackTrace();
			clubs = null;
		}
		
		return clubs;
	}
	private List<Club> readClubs(XmlPullParser parser) throws XmlPullParserException, IOException{
		
		// Items are kept in document order, and any other child of root is skipped whole. An empty
		// list means the root held no items.
		List<Club> entries = new ArrayList<Club>();

		parser.require(XmlPullParser.START_TAG, null, "root");
		
		while (parser.next() != XmlPullParser.END_TAG) {

			if (parser.getEventType() != XmlPullParser.START_TAG) 
	            continue;

	        String name = parser.getName();

	        if (name.equals("item")) {
	            entries.add(readClubDetail(parser));
	        }else
	            skip(parser);
		}
		return entries;
		
	}
	/**
	 * Unlike readClubInfo, this also reads lat and lng, which getSpanClubs needs. Any unknown
	 * child is skipped whole, and fields whose tags are absent keep whatever value a new Club has.
	 */
	private Club readClubDetail(XmlPullParser parser) throws XmlPullParserException,IOException {
	
		parser.require(XmlPullParser.START_TAG, null, "item");
		
		Club club = new Club();
		
		while (parser.next() != XmlPullParser.END_TAG) {
			
			if (parser.getEventType() != XmlPullParser.START_TAG) {  
		        continue;
			}
			
			String name = parser.getName();
		    
			if (name.equals(Const.KEY_ID))
		        club.id = readText(parser,Const.KEY_ID);
		    else if (name.equals(Const.KEY_URL_IMAGE))
		    	club.url_image = readText(parser,Const.KEY_URL_IMAGE);
			else if (name.equals(Const.KEY_ICLUB))
		    	club.iclub = readText(parser,Const.KEY_ICLUB);
			else if (name.equals(Const.KEY_CLUBNAME))
		    	club.clubname = readText(parser,Const.KEY_CLUBNAME);
			else if (name.equals(Const.KEY_LOCALITE))
		    	club.localite = readText(parser,Const.KEY_LOCALITE);
			else if (name.equals(Const.KEY_NPA))
		    	club.npa = readText(parser,Const.KEY_NPA);
			else if (name.equals(Const.KEY_ADRESSE2))
		    	club.adresse2 = readText(parser,Const.KEY_ADRESSE2);
			else if (name.equals(Const.KEY_ADRESSE0))
		    	club.adresse0 = readText(parser,Const.KEY_ADRESSE0);
			else if (name.equals(Const.KEY_REUNION))
		    	club.reunion = readText(parser,Const.KEY_REUNION);
			else if (name.equals(Const.KEY_REMARQUES))
		    	club.remarques = readText(parser,Const.KEY_REMARQUES);
			else if (name.equals(Const.KEY_TELEPHONE))
		    	club.telephone = readText(parser,Const.KEY_TELEPHONE);
			else if (name.equals(Const.KEY_FAX))
		    	club.fax = readText(parser,Const.KEY_FAX);
			else if (name.equals(Const.KEY_JOUR))
		    	club.jour = readText(parser,Const.KEY_JOUR);
			else if (name.equals(Const.KEY_HEURE))
		    	club.heure = readText(parser,Const.KEY_HEURE);
			else if (name.equals(Const.KEY_CLUB))
		    	club.club = readText(parser,Const.KEY_CLUB);
			else if (name.equals(Const.KEY_LAT))
		    	club.lat = readText(parser,Const.KEY_LAT);
			else if (name.equals(Const.KEY_LNG))
		    	club.lng = readText(parser,Const.KEY_LNG);
			else
		        skip(parser);
			    
		}

		return club;
	}
	/**
	 * Precondition: the parser is on a start tag. It counts depth until the matching end tag,
	 * where it stops. For <a><b/>x</a> started on a: <b> makes 2, its end makes 1, the text is
	 * ignored, and </a> makes 0.
	 */
	private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
		
		if (parser.getEventType() != XmlPullParser.START_TAG) 
			throw new IllegalStateException();

		int depth = 1;
		
		while (depth != 0) {
        	
           switch (parser.next()) {
		          case XmlPullParser.END_TAG:
		              depth--;
		              break;
		          case XmlPullParser.START_TAG:
		              depth++;
		              break;
           	}
		}
	}
	
	/*
	 * CLUB MEMBERS
	 */
	private List<Member> readMembers(XmlPullParser parser) throws XmlPullParserException, IOException{
		
		// Same shape as readClubs: one Member per item, in document order, with other children
		// skipped.
		List<Member> entries = new ArrayList<Member>();

		parser.require(XmlPullParser.START_TAG, null, "root");
		
		while (parser.next() != XmlPullParser.END_TAG) {

			if (parser.getEventType() != XmlPullParser.START_TAG) 
	            continue;

	        String name = parser.getName();

	        if (name.equals("item")) {
	            entries.add(readMemberDetail(parser));
	        }else
	            skip(parser);
		}
		return entries;
		
	}
	/**
	 * Reads one item into a Member by tag name. Unknown children are skipped whole, and absent
	 * fields keep the value a new Member has.
	 */
	private Member readMemberDetail(XmlPullParser parser) throws XmlPullParserException,IOException {
	
		parser.require(XmlPullParser.START_TAG, null, "item");
		
		Member member = new Member();
		
		while (parser.next() != XmlPullParser.END_TAG) {
			
			if (parser.getEventType() != XmlPullParser.START_TAG) {  
		        continue;
			}
			
			String name = parser.getName();
		    
			if (name.equals(Const.KEY_ID))
		        member.id = readText(parser,Const.KEY_ID);
			else if (name.equals(Const.KEY_ADDRESS1))
				member.address1 = readText(parser,Const.KEY_ADDRESS1);
			else if (name.equals(Const.KEY_PLACE))
				member.place = readText(parser,Const.KEY_PLACE);
			else if (name.equals(Const.KEY_ZIP))
				member.zip = readText(parser,Const.KEY_ZIP);
			else if (name.equals(Const.KEY_CLASSIFICATION))
				member.classification = readText(parser,Const.KEY_CLASSIFICATION);
			else if (name.equals(Const.KEY_MAIL_PRO))
				member.mail_pro = readText(parser,Const.KEY_MAIL_PRO);
			else if (name.equals(Const.KEY_MAIL))
				member.mail = readText(parser,Const.KEY_MAIL);
			else if (name.equals(Const.KEY_TELEPHONE))
				member.telephone = readText(parser,Const.KEY_TELEPHONE);
			else if (name.equals(Const.KEY_MOBILE))
				member.mobile = readText(parser,Const.KEY_MOBILE);
			else if (name.equals(Const.KEY_COMPANY))
				member.company = readText(parser,Const.KEY_COMPANY);
			else if (name.equals(Const.KEY_TITLE_PRO))
				member.title_pro = readText(parser,Const.KEY_TITLE_PRO);
			else if (name.equals(Const.KEY_CLUBID_TAG))
				member.clubID = readText(parser,Const.KEY_CLUBID_TAG);
			else if (name.equals(Const.KEY_BIRTHDATE))
				member.birthdate = readText(parser,Const.KEY_BIRTHDATE);
			else if (name.equals(Const.KEY_PROFESSION))
				member.profession = readText(parser,Const.KEY_PROFESSION);
			else if (name.equals(Const.KEY_ADDRESS1_PRO))
				member.address1_pro = readText(parser,Const.KEY_ADDRESS1_PRO);
			else if (name.equals(Const.KEY_ADDRESS2_PRO))
				member.address2_pro = readText(parser,Const.KEY_ADDRESS2_PRO);
			else if (name.equals(Const.KEY_ZIP_PRO))
				member.zip_pro = readText(parser,Const.KEY_ZIP_PRO);
			else if (name.equals(Const.KEY_PLACE_PRO))
				member.place_pro = readText(parser,Const.KEY_PLACE_PRO);
			else if (name.equals(Const.KEY_TELEPHONE_PRO))
				member.telephone_pro = readText(parser,Const.KEY_TELEPHONE_PRO);
			else if (name.equals(Const.KEY_FAX_PRO))
				member.fax_pro = readText(parser,Const.KEY_FAX_PRO);
			else if (name.equals(Const.KEY_MOBILE_PRO))
				member.mobile_pro = readText(parser,Const.KEY_MOBILE_PRO);
			else if (name.equals(Const.KEY_CREATED))
				member.created = readText(parser,Const.KEY_CREATED);
			else if (name.equals(Const.KEY_ADDRESS2))
				member.address2 = readText(parser,Const.KEY_ADDRESS2);
			else if (name.equals(Const.KEY_STATUSID))
				member.statusid = readText(parser,Const.KEY_STATUSID);
			else if (name.equals(Const.KEY_PARTNER))
				member.partner = readText(parser,Const.KEY_PARTNER);
			else if (name.equals(Const.KEY_PARTNER_TEL))
				member.partner_tel = readText(parser,Const.KEY_PARTNER_TEL);
			else if (name.equals(Const.KEY_PARTNER_MAIL))
				member.partner_mail = readText(parser,Const.KEY_PARTNER_MAIL);
			else if (name.equals(Const.KEY_TITLE))
				member.title = readText(parser,Const.KEY_TITLE);
			else if (name.equals(Const.KEY_FIRSTNAME))
				member.firstname = readText(parser,Const.KEY_FIRSTNAME);
			else if (name.equals(Const.KEY_LASTNAME))
				member.lastname = readText(parser,Const.KEY_LASTNAME);
			else if (name.equals(Const.KEY_CLUBNAME))
				member.clubname = readText(parser,Const.KEY_CLUBNAME);
			else if (name.equals(Const.KEY_IMAGE))
				member.image = readText(parser,Const.KEY_IMAGE);
			else
		        skip(parser);	    
		}

		return member;
	}
	/**
	 * Requires a start tag named key, reads its text, then requires the matching end tag.
	 * <npa>1000</npa> gives "1000" and an empty <npa/> gives "". A name mismatch, or a child tag
	 * before or after the text, fails a require; that is printed and gives null instead of an
	 * exception.
	 */
	public String readText(XmlPullParser parser,String key){
		
		String result=null;
		try {
		
			parser.require(XmlPullParser.START_TAG, null, key);
		
			result = readText(parser);
			
			parser.require(XmlPullParser.END_TAG, null, key);
			
			return result;
		
		} catch (XmlPullParserException e) {
			
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		
		return null;
	}
	/**
	 * Expects the parser on a start tag. With text, it returns that text and leaves the parser on
	 * the next tag. With none, it returns "" and leaves the parser on whatever event followed,
	 * which for an empty element is its end tag.
	 */
	private String readText(XmlPullParser parser) throws IOException, XmlPullParserException{
		
		String result = "";
		
		if (parser.next() == XmlPullParser.TEXT) {
			
			result = parser.getText();
			parser.nextTag();
		}
		
		return result;
	}
	public List<Member> getMemberData(String url){
		
		// Null on any failure; otherwise the list, which is empty when root holds no items.
		List<Member> member = null;
		try (InputStream is = getResponseInputStream(url)) {
			
			XmlPullParser xmlparser = Xml.newPullParser();
			xmlparser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			xmlparser.setInput(is, null);
			xmlparser.nextTag();
			
			member = readMembers(xmlparser);
			
		} catch (Exception e) {
			
			e.printStackTrace();
			member = null;
		}
		
		return member;
	}
	
	/*
	 * NEWS
	 */
	private class NewsParserXMLHandler extends DefaultHandler{
		
		/**
		 * The item being filled. A new one starts at each item start tag, and field end tags write
		 * into whichever is current.
		 */
		News news;
		/**
		 * Text since the last end tag, reset to "" there, so each field end tag takes the text
		 * gathered for it.
		 */
		String content = "";
		List<News> newslist;
		
		public NewsParserXMLHandler(List<News> newslist){
			this.newslist=newslist;
		}
		
		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			
			super.startElement(uri, localName, qName, attributes);
			
			if(localName.equals(Const.KEY_ITEM))
				news = new News();
		}

		@Override
		public void endElement(String uri, String localName, String qName)throws SAXException {

			super.endElement(uri, localName, qName);
			
			// An item is added at its end tag, by which time its field tags have filled it. The
			// field checks match at any depth, not only directly under an item.
			if(localName.equals(Const.KEY_ITEM))
				newslist.add(news);
			
			// A field tag before the first item finds news null. The resulting exception passes
			// through parseXml, and getNews returns null.
			if(localName.equals(Const.KEY_ID))
				news.id = content;
			
			if(localName.equals(Const.KEY_TITLE))
				news.title = content;
			
			if(localName.equals(Const.KEY_DATE))
				news.date = content;
			
			if(localName.equals(Const.KEY_HOUR))
				news.hour = content;
			
			if(localName.equals(Const.KEY_ARTICLE))
				news.article = content;
			
			if(localName.equals(Const.KEY_TYPE))
				news.type = content;
			
			content="";
		}

		@Override
		public void characters(char[] ch, int start, int length)throws SAXException {
			super.characters(ch, start, length);
			
			// Chunks of one text run are appended, as in the login handler.
			content+= new String(ch).substring(start, start+length);
		}	
	}
	
	/**
	 * Null on any failure, as getClubs and getMemberData. An empty list means the root held no
	 * items.
	 */
	public List<News> getNews(String url){
		
		ArrayList<News> news = new ArrayList<News>();
		
		try {
		
			InputStream is = getResponseInputStream(url);
			
			InputSource input = new InputSource(is);
			
			ContentHandler handler = new NewsParserXMLHandler(news);
			
			// parseXml signals failure by false, not by an exception, so it is mapped to null
			// here. Items added before the failure are dropped with the list.
			if(!parseXml(input, handler))
				news = null;
			
			is.close();
			
		} catch (Exception e) {
			e.printStackTrace();
			news = null;
		}
		
		return news;
	}
	
	/*
	 * SHARE PREFERENCES
	 */
	public void putPreferencesValue(String name, String value, SharedPreferences sp){
		
		// commit writes synchronously and returns whether it succeeded; that result is not
		// checked.
		SharedPreferences.Editor e = sp.edit();
		e.putString(name,value);
		e.commit();
	}
	public void putPreferencesValue(String name, boolean value, SharedPreferences sp){
		
		SharedPreferences.Editor e = sp.edit();
		e.putBoolean(name,value);
		e.commit();
	}
	
	/*
	 * CHECK CONNECTIVITY
	 */
	private boolean isConnectivityAvailable(Context ctx) {
		
		// getActiveNetworkInfo is null when there is no default network. A non-null result does
		// not by itself mean the network can reach a server.
		ConnectivityManager connectivitymanager = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		return connectivitymanager.getActiveNetworkInfo() != null;
	}
	/**
	 * Shows a long toast with the connectivity message and returns false when no network is
	 * active, so callers only need the boolean.
	 */
	public boolean checkConnectivity(Context ctx){
		
		if(!isConnectivityAvailable(ctx))
			Toast.makeText(ctx , R.string.dlg_connectivity_msg, Toast.LENGTH_LONG).show();
		else
			return true;
		
		return false;
	}
	
	/*
	 * IMAGES LOADER Async
	 */
	public void loadImageView(String url, ImageView iv){
		
		// Cleared first so a reused view shows nothing, not an earlier image, while its bitmap
		// loads. The tag names the image that the view waits for now.
		iv.setImageBitmap(null);
		iv.setTag(url);
		
		// A null url leaves the view empty with a null tag, and no task starts.
		if(url!=null){
		
			// A cache hit is shown at once on the calling thread. A miss starts a task that
			// downloads, caches and then shows the bitmap.
			Bitmap bm = cache.get(url);
			
			if(bm==null)
				new ImageLoader(url,iv).execute();
			else
				iv.setImageBitmap(bm);
		}	
	}	
	
	/**
	 * Downloads one bitmap off the UI thread. bm is written in doInBackground and read in
	 * onPostExecute, and AsyncTask orders those two callbacks so the value is seen.
	 */
	private class ImageLoader extends AsyncTask<Void, Void, Void>{
		
		String url;
		ImageView iv;
		Bitmap bm;
		
		public ImageLoader(String url, ImageView iv){
			this.url=url;
			this.iv=iv;
			this.bm=null;
		}
		@Override
		protected Void doInBackground(Void... params) {
			
			if(url!=null)
				loadImage(url);

			return null;
		}
		
		@Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            
            // onPostExecute runs on the UI thread, where the view may be touched. A view that was
            // reused for another image since keeps that one.
            if (url.equals(iv.getTag()))
            	iv.setImageBitmap(bm);
        }
		
		/**
		 * Runs on the background thread, and LruCache synchronizes internally, so the put is
		 * allowed from here. On a bad URL or an I/O failure, bm stays null and the view stays
		 * empty.
		 */
		public void loadImage(String url) {
			
			if(url!=null){
				
				try {

					URL request = new URL(url);
					InputStream is = request.openStream();
					this.bm = BitmapFactory.decodeStream(is);
					// Data that is no image decodes to null, which the cache does not take.
					if (bm != null)
						cache.put(url, bm);
					
					is.close();
				
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {

					e.printStackTrace();
				}	
			}		
		}	
	}
	
	/*
	 * CACHE CLUB DATA
	 */
	public Club getClubCache(String clubid) {
		// Null when the id was never put or has been evicted by 200 more recently used entries.
		return club_cache.get(clubid);
	}

	public void putClubCache(String clubid, Club club) {
		this.club_cache.put(clubid, club);
	}
	
	/*
	 * HTTP CONNECTION
	 */
	public InputStream getResponseInputStream(String url){
		
		Log.i("URL REQUEST", url);
		
		try {
			
			URL request = new URL(url);
			
			// The caller owns the returned stream and must close it. A null return means a
			// failure, which has already been printed.
			HttpURLConnection conn	= (HttpURLConnection) request.openConnection();
			// Connect and each read wait at most 30 seconds (values are in milliseconds) before
			// throwing, and the catches turn that into null.
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			
			// For an error status such as 404, HttpURLConnection throws here rather than returning
			// the error body, so the caller gets null.
			return conn.getInputStream(); 
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
				
		return null;
	}
	/**
	 * Returns null on a bad URL or an I/O failure. Unlike the one-argument form, other exceptions
	 * reach the caller.
	 */
	public InputStream getResponseInputStream(String url, String params){
		
		Log.i("URL REQUEST", url);
		
		try {
			
			URL request = new URL(url);
			
			HttpURLConnection conn	= (HttpURLConnection) request.openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			
			return conn.getInputStream();
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}
		
		
		return null;
	}
	
	public String getResponse(String url){
		
		Log.i("URL REQUEST", url);
		
		// Null when the URL is bad or reading fails. Otherwise it holds the whole body as one
		// string, logged before it is returned.
		String data = null;
		
		try {
			
			URL request = new URL(url);
			
			InputStream is = request.openStream();
			data = getStringFromInputStream(is);
			
			is.close();
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}
				
		if(data!=null)
			Log.i("RESPONSE", data);
		
		return data;
	}
	
	public String getStringFromInputStream(InputStream is) throws IOException {

        // InputStreamReader without a charset decodes with the platform default charset.
        BufferedReader r = new BufferedReader(new InputStreamReader(is));
        StringBuilder content = new StringBuilder();
        
        String line;
        
        // readLine drops line breaks and they are not added back, so a body of the two lines a and
        // b comes out as "ab".
        while ((line = r.readLine()) != null)
            content.append(line);

        // Closing the reader also closes the given stream.
        r.close();
        
        return content.toString();
    }
	
	/*
	 * CONFIG DEVICE DATA
	 */
	public String getdeviceTypeId(Context ctx){
		
		// Read from a bool resource, so the answer follows whichever resource set the device
		// configuration selects.
		boolean isTablet = ctx.getResources().getBoolean(R.bool.isTablet);
		
		if(isTablet)
			return "4";
		else
			return "3";	
	}
	
	/*
	 * VIEWS
	 */
	public TextView getTextView(View v, int id){
		
		// Null when v has no descendant with that id. A view of another type makes the cast throw
		// ClassCastException.
		return (TextView)v.findViewById(id);
	}	
	public ImageView getImageView(View v, int id){
		
		return (ImageView)v.findViewById(id);
	}
	
	/*
	 * DATE FORMAT
	 */
	public String getDateFormated(String date, String from, String to){
		
		String result=null;
		
		// Both patterns use the device locale, so month and day names in either pattern are parsed
		// and written in that language.
		SimpleDateFormat sdf_from = new SimpleDateFormat(from, Locale.getDefault());
		SimpleDateFormat sdf_to = new SimpleDateFormat(to, Locale.getDefault());
		
		Date d;
		try {
			// SimpleDateFormat is lenient by default, so a month of 13 rolls into the next year
			// instead of failing. Text it cannot parse gives a ParseException, which is printed,
			// and null is returned.
			d = sdf_from.parse(date);
			result = sdf_to.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/*
	 * CALCULATE LATLNG BOUNDS
	 */
	public LatLngBounds getSpanClubs(List<Club> clubs, Location currentLocation){
		
		// build throws IllegalStateException when nothing was included, that is, with no current
		// location and no club having both coordinates.
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		
		//bounds with current location
		if(currentLocation!=null)
			builder.include(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
		
		//bounds with clubs locations		
		for(Club club:clubs){
		
			// Only clubs with both lat and lng non-empty count. Both must be non-null for isEmpty
			// and hold numeric text, or parseDouble throws NumberFormatException. readClubDetail
			// fills them from the lat and lng tags.
			if(!club.lat.isEmpty() && !club.lng.isEmpty()){
			
				double lat = Double.parseDouble(club.lat);
				double lng = Double.parseDouble(club.lng);
		
				builder.include(new LatLng(lat,lng));
			}
		}
		
		return builder.build();
	}
}
