// Stand-in for the board's web server and its two CGI scripts, fwrite.cgi and soc.cgi; not the real server.
// Start: java stubs/BoardServer.java [root] [port]   (defaults: the current folder, and port 80)
// Serves the files under root, answers HTTP/1.0 and closes each connection.
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class BoardServer {
	static Path root;

	public static void main(String[] args) throws IOException {
		root = Paths.get(args.length > 0 ? args[0] : ".");
		ServerSocket server = new ServerSocket(args.length > 1 ? Integer.parseInt(args[1]) : 80);
		while (true) {
			Socket soc = server.accept();
			new Thread(() -> answer(soc)).start();
		}
	}

	// one request a connection; lines may end in LF alone, the target may be an absolute URL
	static void answer(Socket soc) {
		try (soc) {
			InputStream in = new BufferedInputStream(soc.getInputStream());
			OutputStream out = soc.getOutputStream();
			String[] request = readLine(in).split(" ");
			int length = 0;
			for (String line; !(line = readLine(in)).isEmpty(); ) {
				if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
			}
			String target = request[1].replaceFirst("^http://[^/]*", "");
			String path = target.replaceFirst("\\?.*", "");
			Path file = root.resolve(path.substring(1));
			if (path.endsWith("/fwrite.cgi")) {
				// body=B&filename=F, after attr=add& to append; the fields are stored as sent
				String form = new String(in.readNBytes(length), StandardCharsets.ISO_8859_1);
				int body = form.indexOf("body="), name = form.lastIndexOf("&filename=");
				Path log = file.resolveSibling(form.substring(name + 10));
				byte[] text = form.substring(body + 5, name).getBytes(StandardCharsets.ISO_8859_1);
				if (form.startsWith("attr=add&")) Files.write(log, text, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
				else Files.write(log, text);
				reply(out, "200 OK", "text/plain", "written".getBytes(), true);
			} else if (path.endsWith("/soc.cgi")) {
				// soc.cgi?method=GET&url=U gives the content of U
				String url = target.substring(target.indexOf("url=") + 4);
				try (InputStream remote = new URL(url).openStream()) {
					reply(out, "200 OK", "text/plain", remote.readAllBytes(), true);
				} catch (IOException e) {
					reply(out, "404 Not Found", "text/plain", e.toString().getBytes(), true);
				}
			} else if (Files.isRegularFile(file)) {
				String type = path.endsWith(".jnlp") ? "application/x-java-jnlp-file" : "application/octet-stream";
				reply(out, "200 OK", type, Files.readAllBytes(file), !request[0].equals("HEAD"));
			} else {
				reply(out, "404 Not Found", "text/plain", "not found".getBytes(), !request[0].equals("HEAD"));
			}
		} catch (IOException | RuntimeException e) {
			System.err.println(e);
		}
	}

	static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int c; (c = in.read()) != -1 && c != '\n'; ) {
			if (c != '\r') line.write(c);
		}
		return line.toString(StandardCharsets.ISO_8859_1);
	}

	static void reply(OutputStream out, String status, String type, byte[] content, boolean withBody) throws IOException {
		String head = "HTTP/1.0 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + content.length + "\r\n\r\n";
		out.write(head.getBytes(StandardCharsets.ISO_8859_1));
		if (withBody) out.write(content);
		out.flush();
	}
}
