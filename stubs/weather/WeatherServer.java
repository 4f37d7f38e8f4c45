/*
 * Stand-in for the weather service that the lock-screen theme's WeatherService asks; it is not the
 * real service. Run: java stubs/weather/WeatherServer.java PORT DATAFILE
 *
 * It answers GET <any path>?city=<id> or ?lat=<lat>&lng=<lng> (the city nearest to those
 * coordinates) with JSON {"cityId","cityName","type","curr","high","low","forecast":[{"week","type",
 * "high","low"}...]}, forecast[0] being today and the next entries the following days, with week
 * days counted from the server's date. An unknown city gives 404, a request without either gives 400.
 *
 * DATAFILE: one city a line, '#' starts a comment, fields separated by '|':
 *   id|name|lat|lng|type|curr|high|low|type/high/low,type/high/low,...
 * the last field holding the days after today. Temperatures are degrees Fahrenheit; types are
 * 2 sunny, 3 cloudy, 4 overcast, 5 snowy, 6 fog, 7 rainy, 8 thunderstorm.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WeatherServer {

	private static final List<String[]> sCities = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
			line = line.trim();
			if (!line.isEmpty() && !line.startsWith("#")) {
				sCities.add(line.split("\\|"));
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext("/", WeatherServer::handle);
		server.start();
		System.out.println("weather stand-in on port " + args[0] + ", " + sCities.size() + " cities");
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		String[] city = null;
		int status = 200;
		try {
			if (query.containsKey("city")) {
				for (String[] c : sCities) {
					if (c[0].equals(query.get("city"))) {
						city = c;
					}
				}
			} else if (query.containsKey("lat") && query.containsKey("lng")) {
				city = nearest(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lng")));
			} else {
				status = 400;
			}
		} catch (NumberFormatException e) {
			status = 400;
		}
		if (status == 200 && city == null) {
			status = 404;
		}
		byte[] body = (status == 200 ? toJson(city) : "{\"error\":" + status + "}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The city with the shortest great-circle distance to the point. */
	private static String[] nearest(double lat, double lng) {
		String[] best = null;
		double bestDistance = Double.MAX_VALUE;
		for (String[] c : sCities) {
			double lat1 = Math.toRadians(lat);
			double lat2 = Math.toRadians(Double.parseDouble(c[2]));
			double dLat = lat2 - lat1;
			double dLng = Math.toRadians(Double.parseDouble(c[3]) - lng);
			double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
			if (h < bestDistance) {
				bestDistance = h;
				best = c;
			}
		}
		return best;
	}

	private static String toJson(String[] c) {
		LocalDate day = LocalDate.now();
		StringBuilder json = new StringBuilder();
		json.append("{\"cityId\":\"").append(escape(c[0])).append("\",\"cityName\":\"").append(escape(c[1]))
				.append("\",\"type\":").append(c[4]).append(",\"curr\":").append(c[5])
				.append(",\"high\":").append(c[6]).append(",\"low\":").append(c[7]).append(",\"forecast\":[");
		appendDay(json, day, c[4], c[6], c[7]);
		if (c.length > 8) {
			for (String next : c[8].split(",")) {
				day = day.plusDays(1);
				String[] f = next.trim().split("/");
				json.append(',');
				appendDay(json, day, f[0], f[1], f[2]);
			}
		}
		return json.append("]}").toString();
	}

	private static void appendDay(StringBuilder json, LocalDate day, String type, String high, String low) {
		json.append("{\"week\":\"").append(day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH))
				.append("\",\"type\":").append(type).append(",\"high\":").append(high).append(",\"low\":").append(low)
				.append('}');
	}

	private static String escape(String s) {
		return s.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
