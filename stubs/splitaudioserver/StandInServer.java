// Stand-in for the SplitAudio server (config and vocal separation), which can't be had: an HTTP
// server on 127.0.0.1 serving one folder. GET / answers config.json; GET /result.php?...res=ID
// answers "Separation complete" when ID_vocals.mp3 and ID_accompaniment.mp3 are in the folder, else
// "Jobs in queue: N", N being that job's place among the unfinished jobs asked about so far;
// GET /<file> answers that file.
package splitaudioserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

public class StandInServer {
	private final File folder;
	private final HttpServer server;
	private final ArrayList<String> queue = new ArrayList<String>();

	public StandInServer(File folder) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String query = ex.getRequestURI().getQuery();
		if (path.equals("/result.php") && query != null && query.contains("res=")) {
			String id = query.substring(query.indexOf("res=") + 4).split("&")[0];
			if (new File(folder, id + "_vocals.mp3").exists() && new File(folder, id + "_accompaniment.mp3").exists()) {
				queue.remove(id);
				send(ex, 200, "Separation complete".getBytes(StandardCharsets.UTF_8));
			} else {
				if (!queue.contains(id))
					queue.add(id);
				send(ex, 200, ("Jobs in queue: " + (queue.indexOf(id) + 1)).getBytes(StandardCharsets.UTF_8));
			}
			return;
		}
		File f = new File(folder, path.equals("/") ? "config.json" : path.substring(1));
		if (f.isFile() && f.getCanonicalPath().startsWith(folder.getCanonicalPath()))
			send(ex, 200, Files.readAllBytes(f.toPath()));
		else
			send(ex, 404, "Not found".getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
