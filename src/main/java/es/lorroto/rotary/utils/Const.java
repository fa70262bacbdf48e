/*
 * Holds the shared string keys, numeric codes, endpoint addresses and date patterns that the app
 * uses, so that preference storage, the SQLite schema and network requests all use the same names.
 * RotaryDatabase builds its table and column names from these keys. The news type codes are the
 * values stored in the news_type column and filtered on by RotaryDatabase.getNews. Every field is
 * static and gets its value once, when the class loads.
 */
package es.lorroto.rotary.utils;

public class Const {

	public static final String ERROR_CODE = "ERROR";
	public static int MAP_PADDING = 20;
	
	/********************************************************************************************************************
	 *																													*
	 * ROTARY PORTABLE USER DATA (SHARED PREFERENCES)																	*
	 * 																													*
	 ********************************************************************************************************************/
	
	public static String SP_DATA = "sp_rotary";
	public static String KEY_USERNAME = "username";
	public static String KEY_PASSWORD = "password";
	public static String KEY_CLUBNAME = "clubname";
	public static String KEY_MEMBERID = "member_id";
	/**
	 * Besides being a preference key, KEY_CLUBID names the club column in both database tables, so
	 * renaming it changes the stored preference key and the schema at once.
	 */
	public static String KEY_CLUBID = "club_id";
	/**
	 * A different string from KEY_CLUBID, so the two cannot stand in for each other as keys.
	 */
	public static String KEY_CLUBID_TAG = "clubID";
	public static String KEY_SECUREID  = "secureid";

	
	/********************************************************************************************************************
	 *																													*
	 * DATABASE ELEMENTS																								*
	 * 																													*
	 ********************************************************************************************************************/
	public static String KEY_CLUB = "club";
	/**
	 * From here on, values name the columns of the news and member tables in RotaryDatabase.
	 * onCreate only runs for a new database file, so renaming a column here needs a higher
	 * DB_VERSION. Without it, existing installs keep the old column name and queries by the new
	 * name fail.
	 */
	public static String KEY_URL_IMAGE = "url_image";
	public static String KEY_FIRSTNAME = "firstname";
	public static String KEY_LASTNAME = "lastname";
	public static String KEY_IMAGE = "image";
	public static String KEY_ITEM = "item";
	public static String KEY_MEMBER = "member";
	public static String KEY_ID = "id";
	/**
	 * KEY__ID is the autoincrement integer primary key of both tables, while KEY_ID is the
	 * separate text id column declared unique.
	 */
	public static String KEY__ID = "_id";
	public static String KEY_ADDRESS1 = "address1";
	/**
	 * A different string from KEY_ADDRESS1; only the KEY_ADDRESS* spellings are columns of the
	 * member table.
	 */
	public static String KEY_ADRESSE1 = "adresse1";
	public static String KEY_PLACE = "place";
	public static String KEY_ZIP = "zip";
	public static String KEY_CLASSIFICATION = "classification";
	public static String KEY_MAIL_PRO = "mail_pro";
	public static String KEY_MAIL = "mail";
	public static String KEY_TELEPHONE = "telephone";
	public static String KEY_MOBILE = "mobile";
	public static String KEY_COMPANY = "company";
	public static String KEY_TITLE_PRO = "title_pro";
	public static String KEY_BIRTHDATE = "birthdate";
	public static String KEY_PROFESSION = "profession";
	public static String KEY_ADDRESS1_PRO = "address1_pro";
	public static String KEY_ADDRESS2_PRO = "address2_pro";
	public static String KEY_ZIP_PRO = "zip_pro";
	public static String KEY_PLACE_PRO = "place_pro";
	public static String KEY_TELEPHONE_PRO = "telephone_pro";
	public static String KEY_FAX_PRO = "fax_pro";
	public static String KEY_MOBILE_PRO = "mobile_pro";
	public static String KEY_CREATED = "created";
	public static String KEY_ADDRESS2 = "address2";
	public static String KEY_STATUSID = "statusid";
	public static String KEY_PARTNER = "partner";
	public static String KEY_PARTNER_TEL = "partner_tel";
	public static String KEY_PARTNER_MAIL = "partner_mail";
	public static String KEY_TITLE = "title";
	public static String KEY_DETAILMODE = "detail_mode";
	public static String KEY_NEWSTYPE = "news_type";
	public static String KEY_NEWS = "news";
	public static String KEY_AGENDA = "agenda";
	public static String KEY_DATE = "date";
	public static String KEY_HOUR = "hour";
	public static String KEY_ARTICLE = "article";
	public static String KEY_TYPE ="type";
	public static String KEY_ICLUB = "iclub";
	public static String KEY_LOCALITE ="localite";
	public static String KEY_NPA = "npa";
	public static String KEY_ADRESSE2 = "adresse2";
	public static String KEY_ADRESSE0 = "adresse0";
	public static String KEY_REUNION = "reunion";
	public static String KEY_REMARQUES = "remarques";
	public static String KEY_FAX = "fax";
	public static String KEY_JOUR = "jour";
	public static String KEY_HEURE = "heure";
	public static String KEY_HOME_TEXTE_FR_HTM = "home_texte_fr_htm";
	public static String KEY_HOME_TEXTE_FR = "home_texte_fr";
	public static String KEY_HOME_TITRE_FR = "home_titre_fr";
	public static String KEY_SAVE_LOGIN = "save_login";
	public static String KEY_ISLOGGED = "is_logged";
	public static String KEY_FEEDBACK = "feedback";
	public static String KEY_LNG = "lng";
	public static String KEY_LAT = "lat";
	
	
	/**
	 * Indices of the menu entries, 0 to 2 in the order news, agenda, club.
	 */
	public static int MENU_NEWS_POSITION = 0;
	public static int MENU_AGENDA_POSITION = 1;
	public static int MENU_CLUB_POSITION = 2;
	
	/**
	 * Stored in the news_type column and passed as the first selection argument of
	 * RotaryDatabase.getNews, so news rows and agenda rows of the same club are told apart only by
	 * this one-letter value.
	 */
	public static String TYPE_NEWS = "N";
	public static String TYPE_AGENDA = "A";
	
	/**
	 * The two detail modes are the integers 0 and 1.
	 */
	public static int DETAILMODE_CLUB = 0;
	public static int DETAILMODE_MEMBER = 1;
	
	/**
	 * SEARCHMODE_CLUB holds the same string as KEY_CLUB.
	 */
	public static String SEARCHMODE_ALL = "all";
	public static String SEARCHMODE_CLUB = "club";
	
	/********************************************************************************************************************
	 *																													*
	 * URLS																												*
	 * 																													*
	 ********************************************************************************************************************/
	
	/**
	 * All endpoints share one base path. The system property rotary.backend, when set, replaces it.
	 */
	public static String URL_BASE =			System.getProperty("rotary.backend", "https://app-backend.example/rotary/v2/");
	/**
	 * Each endpoint is concatenated once, when Const is loaded. The rotary.backend property must
	 * therefore be set before the class is first used, and reassigning URL_BASE later leaves these
	 * URLs unchanged.
	 */
	public static String URL_LOGIN = 			URL_BASE + "login_new.php";
	public static String URL_CLUB = 			URL_BASE + "getclub.php";
	public static String URL_MEMBER = 			URL_BASE + "searchmember.php";	    
	public static String URL_CLUBMEMBER = 		URL_BASE + "getmembersofclub.php";
	public static String URL_NEWS = 			URL_BASE + "getnews.php";
	public static String URL_SEARCH_CLUB =      URL_BASE + "searchclub.php";
	public static String URL_LOCATE_CLUB =      URL_BASE + "locateclub.php";
	public static String URL_DIRECTORS_CLUB =   URL_BASE + "getcomitees.php";
	public static String URL_FEEDBACK = 		URL_BASE + "sendfeedback.php";
	
	
	/********************************************************************************************************************
	 *																													*
	 * DATE FORMATS																										*
	 * 																													*
	 ********************************************************************************************************************/
	
	public static String PATTERN_DBDATEHOUR = "yyyy-MM-dd HH:mm";
	/**
	 * The DB patterns put the year first and pad every field with zeros. Strings in that form sort
	 * in time order, which the date and hour ordering in RotaryDatabase.getNews depends on; the
	 * day-first display patterns would not sort that way. HH is the 24-hour clock, so 18:05 stays
	 * 18:05.
	 */
	public static String PATTERN_DATEHOUR = "dd.MM.yyyy HH:mm";
	public static String PATTERN_DBDATE = "yyyy-MM-dd";
	public static String PATTERN_DATE = "dd.MM.yyyy";
}
