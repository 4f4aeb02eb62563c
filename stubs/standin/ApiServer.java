/*
 * Stand-in for the app's server, which cannot be had here: the API at api.demo.taxi-booking.example and the
 * reverse geocoding of maps.googleapis.com. A small in-memory HTTP server on the JDK's com.sun.net.httpserver.
 * It keeps users, verification codes, sessions, bookings, quotes and ratings in memory, computes each booking's
 * quotes from the booking it received and lets them arrive over successive polls, searches a small table of
 * addresses of its own, and reverse geocodes to the nearest of a small table of places of its own. A new user's
 * verification code and a reset password are printed on the console and readable through this object.
 * It listens on port 80 of the address api.demo.taxi-booking.example resolves to (stubs/hosts).
 */
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.management.JMException;
import javax.management.JMX;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class ApiServer {

	/** What a test may ask of the running server. Reached through the JVM's MBean server, so that every class
	 * loader (Robolectric gives each sandbox its own) finds the one server of the JVM. */
	public interface Control {
		String verificationCode(String mobile);

		String password(String mobile);

		void endSession(String sessionId);
	}

	public static final String HOST = "api.demo.taxi-booking.example";
	private static ApiServer instance;
	private final Control control;

	private ApiServer(Control control) {
		this.control = control;
	}

	public static synchronized ApiServer start() {
		if (instance == null) {
			try {
				MBeanServer beans = ManagementFactory.getPlatformMBeanServer();
				ObjectName name = new ObjectName("standin:type=ApiServer");
				synchronized (beans) {
					if (!beans.isRegistered(name)) {
						Api api = new Api();
						HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 80), 0);
						http.createContext("/", api);
						http.setExecutor(Executors.newCachedThreadPool());
						http.start();
						beans.registerMBean(new StandardMBean(api, Control.class), name);
					}
				}
				instance = new ApiServer(JMX.newMBeanProxy(beans, name, Control.class));
			} catch (IOException | JMException e) {
				throw new IllegalStateException(e);
			}
		}
		return instance;
	}

	/** The code sent to a new user with this mobile (null for none). */
	public String verificationCode(String mobile) {
		return control.verificationCode(mobile);
	}

	/** The password a user with this mobile now has (set at sign-up, reset or change). */
	public String password(String mobile) {
		return control.password(mobile);
	}

	/** Ends a session, as if it had expired. */
	public void endSession(String sessionId) {
		control.endSession(sessionId);
	}

	public static void main(String[] args) {
		start();
		System.out.println("standin: listening on " + HOST + ":80");
	}

	// ---------------------------------------------------------------------------------------------- tables

	record Company(String id, String name, String comments, int base, int perVia, int perPassenger, int perBag,
			int perExtra, int delayMinutes, String phone, String phone2, String email, String method, int colour) {
	}

	/** An airport has a name and no number or route. */
	record Place(double lat, double lng, String number, String route, String airport, String locality,
			String postcode) {
	}

	static final Company[] COMPANIES = {
			new Company("11", "Riverside Cars", "Fixed fares, card or cash", 1200, 300, 100, 50, 200, 0,
					"+442071230011", "+442071230012", "bookings@riverside-cars.example", "card", 0x1E5AA8),
			new Company("12", "Northgate Minicabs", "Executive saloons and estates", 1550, 250, 0, 0, 150, 15,
					"+442071230021", "", "", "cash", 0x2E7D32),
			new Company("13", "Airport Express", "Meet and greet included", 980, 400, 150, 100, 0, 5,
					"+442071230031", "", "desk@airport-express.example", "account", 0xC62828) };

	/** street, address line (place), postcode */
	static final String[][] ADDRESSES = {
			{ "10 Abbey Road", "London", "NW8 9AY" }, { "12 Abbey Road", "London", "NW8 9AY" },
			{ "221 Baker Street", "London", "NW1 6XE" }, { "1 Parliament Square", "London", "SW1P 3BD" },
			{ "Terminal 5", "Heathrow Airport, Hounslow", "TW6 2GA" },
			{ "Terminal 2", "Heathrow Airport, Hounslow", "TW6 1EW" },
			{ "30 St Mary Axe", "London", "EC3A 8BF" }, { "1 Station Approach", "Richmond", "TW9 1QA" },
			{ "15 High Street", "Croydon", "CR0 1NX" }, { "2 Kew Road", "Richmond", "TW9 2NA" } };

	static final Place[] PLACES = {
			new Place(51.5320, -0.1779, "10", "Abbey Road", "", "London", "NW8 9AY"),
			new Place(51.5238, -0.1586, "221", "Baker Street", "", "London", "NW1 6XE"),
			new Place(51.5005, -0.1280, "1", "Parliament Square", "", "London", "SW1P 3BD"),
			new Place(51.4720, -0.4887, "", "", "Heathrow Airport", "Hounslow", "TW6 2GA"),
			new Place(51.5145, -0.0803, "30", "St Mary Axe", "", "London", "EC3A 8BF"),
			new Place(51.4633, -0.3013, "1", "Station Approach", "", "Richmond", "TW9 1QA") };

	// ---------------------------------------------------------------------------------------------- state

	static final class User {
		String id, name, mobile, email, password, code, token;
		boolean verified;
	}

	static final class Booking {
		int id, polls;
		User user;
		final List<Quote> quotes = new ArrayList<>();
		Quote confirmed;
	}

	record Quote(String id, Booking booking, Company company, String amount, String countertime) {
	}

	record Rating(String companyId, String date, int punctuality, int vehicle, int service, String comments) {
	}

	static final class Fail extends RuntimeException {
		final int status;

		Fail(int status, String text) {
			super(text);
			this.status = status;
		}
	}

	static final int POLL_SECONDS = 5, MAX_VIAS = 3;
	static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	static final class Api implements HttpHandler, Control {
		final SecureRandom random = new SecureRandom();
		final Map<String, User> users = new HashMap<>(); // by userId
		final Map<String, User> sessions = new HashMap<>();
		final Map<Integer, Booking> bookings = new HashMap<>();
		final Map<String, Quote> quotes = new HashMap<>();
		final List<Rating> ratings = new ArrayList<>(); // oldest first
		int nextUser = 100, nextBooking = 5000, nextQuote = 1;

		public void handle(HttpExchange x) throws IOException {
			String path = x.getRequestURI().getPath();
			boolean get = path.equals("/maps/api/geocode/json") || path.equals("/payment/payment") || path.startsWith("/logo/");
			boolean page = path.equals("/payment/payment");
			int status = 200;
			Object out;
			try {
				if (!x.getRequestMethod().equals(get ? "GET" : "POST"))
					throw new Fail(405, "method not allowed");
				Map<String, String> in = form(get ? x.getRequestURI().getRawQuery()
						: new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				synchronized (this) {
					out = answer(path, in);
				}
			} catch (RuntimeException e) {
				status = e instanceof Fail ? ((Fail) e).status : 400;
				String text = e instanceof Fail ? e.getMessage() : "bad input: " + e.getMessage();
				out = page ? html("Payment", text) : Map.of("errorDescription", text);
			}
			byte[] body = out instanceof byte[] ? (byte[]) out
					: (out instanceof Map ? json(out) : out.toString()).getBytes(StandardCharsets.UTF_8);
			x.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png"
					: out instanceof Map ? "application/json; charset=utf-8" : "text/html; charset=utf-8");
			x.sendResponseHeaders(status, body.length);
			try (OutputStream o = x.getResponseBody()) {
				o.write(body);
			}
		}

		Object answer(String path, Map<String, String> p) {
			switch (path) {
			case "/user/register": {
				if (p.get("name").isBlank() || p.get("mobile").isBlank() || p.get("password").isBlank())
					throw new Fail(400, "name, mobile and password are required");
				if (byMobile(p.get("mobile")) != null)
					throw new Fail(400, "The field mobile must be unique");
				User u = new User();
				u.id = String.valueOf(nextUser++);
				u.name = p.get("name");
				u.mobile = p.get("mobile");
				u.email = p.get("email");
				u.password = p.get("password");
				u.code = String.valueOf(100000 + random.nextInt(900000));
				users.put(u.id, u);
				System.out.println("standin: verification code for " + u.mobile + ": " + u.code);
				return Map.of("userId", u.id);
			}
			case "/user/verify": {
				User u = users.get(p.get("userId"));
				if (u == null || !u.code.equals(p.get("pin")))
					throw new Fail(400, "That verification code is not right");
				u.verified = true;
				return session(u);
			}
			case "/user/login": {
				User u = p.get("mobile").isEmpty() ? token(p.get("authToken")) : byMobile(p.get("mobile"));
				if (u == null || !u.verified || !p.get("mobile").isEmpty() && !u.password.equals(p.get("password")))
					throw new Fail(403, "Wrong mobile or password");
				return session(u);
			}
			case "/user/logout":
				user(p);
				sessions.remove(p.get("sessionId"));
				return Map.of("success", "1");
			case "/user/reset-password": {
				User u = byMobile(p.get("mobile"));
				if (u == null)
					throw new Fail(404, "No account has that mobile");
				u.password = String.valueOf(10000000 + random.nextInt(90000000));
				System.out.println("standin: new password for " + u.mobile + ": " + u.password);
				return Map.of("success", "1");
			}
			case "/user/change-password": {
				User u = user(p);
				if (!u.password.equals(p.get("oldPassword")) || p.get("newPassword").isEmpty())
					throw new Fail(400, "The current password is not right");
				u.password = p.get("newPassword");
				return Map.of("success", "1");
			}
			case "/address/search": {
				user(p);
				String term = p.get("term").toLowerCase(Locale.UK);
				List<Object> found = new ArrayList<>();
				for (int i = 0; i < ADDRESSES.length; i++)
					if (String.join("\n", ADDRESSES[i]).toLowerCase(Locale.UK).contains(term))
						found.add(Map.of("street", ADDRESSES[i][0], "address", ADDRESSES[i][1],
								"postcode", ADDRESSES[i][2], "addressID", i + 1));
				return Map.of("count", found.size(), "addresses", found);
			}
			case "/maps/api/geocode/json":
				// Only latlng is read; parameters that Google's Geocoding API takes, such as key
				// and language, are ignored here, and no key is needed.
				return geocode(p.get("latlng"));
			case "/booking/add":
				return addBooking(user(p), p);
			case "/booking/get-quotes": {
				Booking b = booking(user(p), p.get("bookingId"));
				b.polls++;
				List<Quote> open = b.quotes.subList(0, Math.min(b.polls, b.quotes.size()));
				int after = open.stream().map(Quote::id).toList().indexOf(p.get("lastQuoteId"));
				List<Object> list = new ArrayList<>();
				for (Quote q : open.subList(after + 1, open.size()))
					list.add(quote(q));
				return Map.of("count", list.size(), "quotes", list);
			}
			case "/payment/payment": {
				Booking b = booking(user(p), p.get("bookingId"));
				Quote q = quotes.get(p.get("quoteId"));
				if (q == null || q.booking() != b)
					throw new Fail(404, "That quote is not one of this booking's");
				return html("Pay " + q.company().name(), "<p>" + q.company().name() + ": &pound;" + q.amount()
						+ "</p><p><a href=\"native://success\">Pay now</a></p><p><a href=\"native://cancel\">Cancel</a></p>");
			}
			case "/booking/full-quote-details": {
				User u = user(p);
				Quote q = quotes.get(p.get("quoteId"));
				if (q == null || q.booking().user != u)
					throw new Fail(404, "No such quote");
				q.booking().confirmed = q;
				Company c = q.company();
				return Map.of("phone", c.phone(), "phone2", c.phone2(), "email", c.email(),
						"sessionId", p.get("sessionId"), "method", c.method());
			}
			case "/booking/rate": {
				Booking b = booking(user(p), p.get("bookingId"));
				if (b.confirmed == null)
					throw new Fail(400, "This booking has no confirmed quote");
				int[] s = { score(p.get("punctuality")), score(p.get("vehicle")), score(p.get("service")) };
				ratings.add(new Rating(b.confirmed.company().id(), LocalDate.now().toString(), s[0], s[1], s[2],
						p.get("comments")));
				return Map.of("success", "1");
			}
			case "/rating/list": {
				user(p);
				List<Rating> all = ratings(p.get("cabId"));
				int offset = Integer.parseInt(p.get("offset")), limit = Integer.parseInt(p.get("limit"));
				List<Object> page = new ArrayList<>();
				for (Rating r : all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())))
					page.add(Map.of("date", r.date(), "punctuality", r.punctuality(), "vehicle", r.vehicle(),
							"service", r.service(), "comments", r.comments()));
				return Map.of("count", all.size(), "punctualityAvg", mean(all, 0), "vehicleAvg", mean(all, 1),
						"serviceAvg", mean(all, 2), "ratings", page);
			}
			default:
				if (path.startsWith("/logo/") && company(path.substring(6).replace(".png", "")) != null)
					return logo(company(path.substring(6).replace(".png", "")).colour());
				throw new Fail(404, "No such call: " + path);
			}
		}

		Map<String, Object> session(User u) {
			if (u.token == null)
				u.token = id();
			String session = id();
			sessions.put(session, u);
			return Map.of("authToken", u.token, "sessionId", session, "maxViaAddresses", MAX_VIAS, "name", u.name,
					"email", u.email, "mobile", u.mobile);
		}

		Object addBooking(User u, Map<String, String> p) {
			LocalDateTime pickup = LocalDateTime.parse(p.get("pickupAt"), MINUTES);
			if (p.getOrDefault("pickup[street]", "").isBlank() || p.getOrDefault("drop[street]", "").isBlank())
				throw new Fail(400, "A booking needs a pickup and a destination address");
			int vias = (int) p.keySet().stream().filter(k -> k.startsWith("via[") && k.endsWith("][street]")).count();
			int passengers = Integer.parseInt(p.get("pax")), bags = Integer.parseInt(p.get("bags"));
			int extras = (int) p.get("extras").lines().filter(l -> !l.isBlank()).count();
			boolean back = !p.get("returnAt").isEmpty();
			Booking b = new Booking();
			b.id = nextBooking++;
			b.user = u;
			for (Company c : COMPANIES) {
				int pence = c.base() + c.perVia() * vias + c.perPassenger() * Math.max(0, passengers - 1)
						+ c.perBag() * bags + c.perExtra() * extras;
				Quote q = new Quote(String.valueOf(nextQuote++), b, c,
						String.format(Locale.UK, "%d.%02d", (back ? 2 : 1) * pence / 100, (back ? 2 : 1) * pence % 100),
						pickup.plusMinutes(c.delayMinutes()).format(MINUTES));
				b.quotes.add(q);
				quotes.put(q.id(), q);
			}
			bookings.put(b.id, b);
			return Map.of("bookingId", String.valueOf(b.id), "pollFrequency", POLL_SECONDS, "maxQuotes",
					b.quotes.size(), "maxPollTime", POLL_SECONDS * b.quotes.size());
		}

		Map<String, Object> quote(Quote q) {
			Company c = q.company();
			List<Rating> rated = ratings(c.id());
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("id", q.id());
			m.put("companyId", c.id());
			m.put("companyName", c.name());
			m.put("companyLogoUrl", "http://" + HOST + "/logo/" + c.id() + ".png");
			m.put("companyRating", mean(rated, 3));
			m.put("companyRatingsCount", String.valueOf(rated.size()));
			m.put("amount", q.amount());
			m.put("countertime", q.countertime());
			m.put("comments", c.comments());
			return m;
		}

		Object geocode(String latlng) {
			String[] at = latlng.split(",");
			double lat = Double.parseDouble(at[0]), lng = Double.parseDouble(at[1]);
			// Always answers with the nearest entry of PLACES, however far off the point is, so
			// the answer is never empty, whereas Google's can be ZERO_RESULTS.
			Place n = PLACES[0];
			for (Place pl : PLACES)
				if (Math.hypot(pl.lat() - lat, (pl.lng() - lng) * Math.cos(Math.toRadians(lat))) < Math
						.hypot(n.lat() - lat, (n.lng() - lng) * Math.cos(Math.toRadians(lat))))
					n = pl;
			String street = (n.number() + " " + n.route()).trim();
			List<Object> parts = new ArrayList<>();
			if (!n.number().isEmpty())
				parts.add(component(n.number(), n.number(), "street_number"));
			if (!n.route().isEmpty())
				parts.add(component(n.route(), n.route(), "route"));
			parts.add(component(n.locality(), n.locality(), "locality"));
			parts.add(component("England", "ENG", "administrative_area_level_1"));
			parts.add(component(n.postcode(), n.postcode(), "postal_code"));
			parts.add(component("United Kingdom", "GB", "country"));
			String formatted = (street.isEmpty() ? n.airport() : street) + ", " + n.locality() + " " + n.postcode() + ", UK";
			// Gives one result and no top-level status. Google's reverse geocoding adds a status
			// such as OK and usually gives several results, from most to least precise. Each of
			// its results also has a place_id, and its geometry has a location_type and a
			// viewport.
			return Map.of("results", List.of(Map.of("formatted_address", formatted, "geometry",
					Map.of("location", Map.of("lat", n.lat(), "lng", n.lng())), "address_components", parts,
					"types", List.of(street.isEmpty() ? "airport" : "street_address"))));
		}

		static Map<String, Object> component(String longName, String shortName, String type) {
			return Map.of("long_name", longName, "short_name", shortName, "types", List.of(type));
		}

		User user(Map<String, String> p) {
			User u = sessions.get(p.get("sessionId"));
			if (u == null)
				throw new Fail(403, "authentication failed");
			return u;
		}

		Booking booking(User u, String id) {
			Booking b = bookings.get(Integer.valueOf(id));
			if (b == null || b.user != u)
				throw new Fail(404, "No such booking");
			return b;
		}

		User byMobile(String mobile) {
			return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
		}

		User token(String token) {
			return users.values().stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
		}

		static Company company(String id) {
			return Arrays.stream(COMPANIES).filter(c -> c.id().equals(id)).findFirst().orElse(null);
		}

		List<Rating> ratings(String companyId) {
			List<Rating> list = new ArrayList<>(ratings.stream().filter(r -> r.companyId().equals(companyId)).toList());
			Collections.reverse(list);
			return list;
		}

		/** The rounded mean of punctuality (0), vehicle (1), service (2) or of all three (3). */
		static int mean(List<Rating> list, int which) {
			double sum = 0;
			for (Rating r : list)
				sum += which == 0 ? r.punctuality() : which == 1 ? r.vehicle() : which == 2 ? r.service()
						: (r.punctuality() + r.vehicle() + r.service()) / 3.0;
			return list.isEmpty() ? 0 : (int) Math.round(sum / list.size());
		}

		static int score(String value) {
			int s = Integer.parseInt(value);
			if (s < 1 || s > 5)
				throw new Fail(400, "A score is a whole number from 1 to 5");
			return s;
		}

		String id() {
			return String.format("%016x%016x", random.nextLong(), random.nextLong());
		}

		static byte[] logo(int colour) {
			BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
			for (int i = 0; i < 48 * 48; i++)
				image.setRGB(i % 48, i / 48, colour);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			try {
				ImageIO.write(image, "png", png);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			return png.toByteArray();
		}

		static String html(String title, String body) {
			return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
					+ body + "</body></html>";
		}

		static Map<String, String> form(String text) {
			Map<String, String> m = new HashMap<>();
			for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
				int eq = pair.indexOf('=');
				m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
			return m;
		}

		static String json(Object v) {
			if (v instanceof Map<?, ?> m) {
				StringBuilder s = new StringBuilder("{");
				m.forEach((k, e) -> s.append(s.length() > 1 ? "," : "").append(json(k)).append(':').append(json(e)));
				return s.append('}').toString();
			}
			if (v instanceof List<?> l) {
				StringBuilder s = new StringBuilder("[");
				l.forEach(e -> s.append(s.length() > 1 ? "," : "").append(json(e)));
				return s.append(']').toString();
			}
			if (v instanceof Number)
				return v.toString();
			StringBuilder s = new StringBuilder("\"");
			for (char c : v.toString().toCharArray())
				s.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
			return s.append('"').toString();
		}

		// -------------------------------------------------------------------------------- Control

		public synchronized String verificationCode(String mobile) {
			User u = byMobile(mobile);
			return u == null ? null : u.code;
		}

		public synchronized String password(String mobile) {
			User u = byMobile(mobile);
			return u == null ? null : u.password;
		}

		public synchronized void endSession(String sessionId) {
			sessions.remove(sessionId);
		}
	}
}
