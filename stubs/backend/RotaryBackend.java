// Replacement for the app's backend server, which can't be had here. It answers the endpoints of
// Const's URL_ constants under /rotary/v2/ in the XML that Helper parses (a root element, one item
// per record, a child element per field), computed from the records in data.xml beside this file,
// and serves the placeholder image that the data's image fields name.
// Run from the project folder: java stubs/backend/RotaryBackend.java <port> [data folder]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class RotaryBackend {

	static final String BASE = "/rotary/v2/";
	static final String IMAGE = "placeholder.png";

	/** The fields of a club's own page, its position among them. */
	static final String[] CLUB_INFO = { "id", "url_image", "iclub", "clubname", "localite", "npa", "adresse2",
			"adresse0", "reunion", "remarques", "telephone", "fax", "jour", "heure", "club", "lat", "lng", "adresse1",
			"home_texte_fr_htm", "home_texte_fr", "home_titre_fr" };
	static final String[] CLUB_LOCATION = { "id", "url_image", "iclub", "clubname", "localite", "npa", "adresse2",
			"adresse0", "reunion", "remarques", "telephone", "fax", "jour", "heure", "club", "lat", "lng" };
	static final String[] MEMBER = { "id", "address1", "place", "zip", "classification", "mail_pro", "mail",
			"telephone", "mobile", "company", "title_pro", "clubID", "birthdate", "profession", "address1_pro",
			"address2_pro", "zip_pro", "place_pro", "telephone_pro", "fax_pro", "mobile_pro", "created", "address2",
			"statusid", "partner", "partner_tel", "partner_mail", "title", "firstname", "lastname", "clubname",
			"image", "fax" };
	static final String[] NEWS = { "id", "title", "date", "hour", "article", "type" };

	final Map<String, List<Map<String, String>>> data = new HashMap<>();
	final Set<String> secureids = ConcurrentHashMap.newKeySet();
	final List<String> feedbacks = Collections.synchronizedList(new ArrayList<>());
	final byte[] image;
	final String imageUrl;

	RotaryBackend(Path folder, int port) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(folder.resolve("data.xml").toFile()).getDocumentElement();
		NodeList records = root.getElementsByTagName("*");
		for (int i = 0; i < records.getLength(); i++) {
			Element e = (Element) records.item(i);
			Map<String, String> record = new LinkedHashMap<>();
			NamedNodeMap attributes = e.getAttributes();
			for (int a = 0; a < attributes.getLength(); a++)
				record.put(attributes.item(a).getNodeName(), attributes.item(a).getNodeValue());
			data.computeIfAbsent(e.getTagName(), k -> new ArrayList<>()).add(record);
		}
		image = Files.readAllBytes(folder.resolve(IMAGE));
		imageUrl = "http://localhost:" + port + BASE + "img/";
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		RotaryBackend backend = new RotaryBackend(Paths.get(args.length > 1 ? args[1] : "stubs/backend"), port);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", backend::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		System.out.println("RotaryBackend listening on http://localhost:" + port + BASE);
	}

	void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
			String name = path.startsWith(BASE) ? path.substring(BASE.length()) : "";
			if (name.equals("img/" + IMAGE)) {
				send(exchange, 200, "image/png", image);
			} else if (name.equals("login_new.php")) {
				String answer = login(query.get("username"), query.get("password"));
				send(exchange, answer == null ? 403 : 200, answer);
			} else if (!secureids.contains(String.valueOf(query.get("secureid")))) {
				send(exchange, 403, null);
			} else {
				String answer = answer(name, query);
				send(exchange, answer == null ? 404 : 200, answer);
			}
		} catch (IllegalArgumentException e) {
			send(exchange, 400, null);
		}
	}

	String login(String username, String password) {
		for (Map<String, String> account : records("account", null)) {
			if (account.get("username").equals(username) && account.get("password").equals(password)) {
				Map<String, String> member = one("member", account.get("member"));
				String secureid = UUID.randomUUID().toString();
				secureids.add(secureid);
				Map<String, String> item = new LinkedHashMap<>();
				item.put("member_id", member.get("id"));
				item.put("secureid", secureid);
				item.put("club_id", member.get("clubID"));
				return root(List.of(item), new String[] { "member_id", "secureid", "club_id" });
			}
		}
		return null;
	}

	String answer(String name, Map<String, String> query) {
		String clubid = query.get("clubid");
		switch (name) {
		case "getclub.php":
			return root(records("club", c -> c.get("id").equals(clubid)), CLUB_INFO);
		case "locateclub.php":
			return root(records("club", null), CLUB_LOCATION);
		case "getmembersofclub.php":
			return root(members(m -> m.get("clubID").equals(clubid)), MEMBER);
		case "getcomitees.php":
			return root(members(m -> m.get("clubID").equals(clubid) && !m.get("title").isEmpty()), MEMBER);
		case "searchmember.php":
			String text = String.valueOf(query.get("searchstring")).toLowerCase(Locale.ROOT);
			boolean inClub = "club".equals(query.get("mode"));
			return root(members(m -> (!inClub || m.get("clubID").equals(clubid))
					&& (m.get("firstname").toLowerCase(Locale.ROOT).contains(text)
							|| m.get("lastname").toLowerCase(Locale.ROOT).contains(text))), MEMBER);
		case "getnews.php":
			return root(records("news", n -> n.get("clubID").equals(clubid)), NEWS);
		case "sendfeedback.php":
			String feedback = "feedback " + (feedbacks.size() + 1) + " from member " + query.get("memberid")
					+ " of club " + query.get("clubid") + " (" + query.get("username") + "): " + query.get("feedback");
			feedbacks.add(feedback);
			System.out.println(feedback);
			return root(List.of(Map.of("id", String.valueOf(feedbacks.size()))), new String[] { "id" });
		default:
			return null;
		}
	}

	List<Map<String, String>> records(String type, Predicate<Map<String, String>> filter) {
		List<Map<String, String>> result = new ArrayList<>();
		for (Map<String, String> record : data.getOrDefault(type, List.of()))
			if (filter == null || filter.test(record))
				result.add(record);
		return result;
	}

	Map<String, String> one(String type, String id) {
		List<Map<String, String>> found = records(type, r -> r.get("id").equals(id));
		return found.isEmpty() ? Map.of() : found.get(0);
	}

	/** The matching members by last and first name, each with its club's name. */
	List<Map<String, String>> members(Predicate<Map<String, String>> filter) {
		List<Map<String, String>> result = new ArrayList<>();
		for (Map<String, String> member : records("member", filter)) {
			Map<String, String> item = new LinkedHashMap<>(member);
			item.put("clubname", one("club", member.get("clubID")).getOrDefault("clubname", ""));
			result.add(item);
		}
		result.sort(Comparator.comparing((Map<String, String> m) -> m.get("lastname")).thenComparing(m -> m.get("firstname")));
		return result;
	}

	/** No white space between elements; an empty hour is left out, as the app reads a date alone. */
	String root(List<Map<String, String>> items, String[] fields) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root>");
		for (Map<String, String> item : items) {
			xml.append("<item>");
			for (String field : fields) {
				String value = item.getOrDefault(field, "");
				if (field.equals("hour") && value.isEmpty())
					continue;
				if ((field.equals("image") || field.equals("url_image")) && !value.isEmpty())
					value = imageUrl + value;
				xml.append('<').append(field).append('>').append(escape(value)).append("</").append(field).append('>');
			}
			xml.append("</item>");
		}
		return xml.append("</root>").toString();
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static Map<String, String> query(String raw) {
		Map<String, String> query = new HashMap<>();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return query;
	}

	static void send(HttpExchange exchange, int status, String xml) throws IOException {
		send(exchange, status, "text/xml; charset=UTF-8", xml == null ? null : xml.getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			if (body != null)
				out.write(body);
		}
	}
}
