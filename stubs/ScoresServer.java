/*
 * Stand-in for the scores API that the app calls, for running and testing it here: JDK only.
 * Run: java stubs/ScoresServer.java PORT DATA_DIR
 * POST /ajax/get-league {"id_league":N} answers DATA_DIR/league-N.json;
 * POST /ajax/get-season {"id_league":N,"id_season":M} answers DATA_DIR/season-N-M.json;
 * an id with no file answers 404 with a short JSON error.
 */
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ScoresServer
{
	public static void main(String[] args) throws IOException
	{
		Path dataDir = Paths.get(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/ajax/get-league", exchange -> answer(exchange, dataDir, "league", "id_league"));
		server.createContext("/ajax/get-season", exchange -> answer(exchange, dataDir, "season", "id_league", "id_season"));
		server.start();
		System.out.println("Scores stand-in listening on port " + args[0] + ", data from " + dataDir);
	}

	/** Answers the file named for the kind and the ids that the request body gives under the keys. */
	private static void answer(HttpExchange exchange, Path dataDir, String kind, String... keys) throws IOException
	{
		String body;
		try (InputStream in = exchange.getRequestBody())
		{
			body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		StringBuilder name = new StringBuilder(kind);
		for (String key : keys)
		{
			Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*(\\d+)").matcher(body);
			name.append('-').append(m.find() ? m.group(1) : "none");
		}
		Path file = dataDir.resolve(name + ".json");
		int status = Files.isRegularFile(file) ? 200 : 404;
		byte[] reply = status == 200 ? Files.readAllBytes(file)
			: ("{\"error\":\"no " + kind + " for " + body.replace("\"", "'") + "\"}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, reply.length);
		exchange.getResponseBody().write(reply);
		exchange.close();
	}
}
