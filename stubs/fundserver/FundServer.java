/*
 * Stand-in for the fund company's server, which cannot be had here. A small HTTP server on
 * loopback that speaks the app's protocol: the JSON envelope (z_funcCode, z_sessionKey,
 * inputList, z_password encrypted with the session's dynamic key), the MD5 sign over the body
 * and the session's sign key. It keeps its state in memory, seeded from seed.json beside this
 * file, and computes every answer from that state and the request. Each area of the app adds
 * its functions through a Functions class registered in the constructor.
 * Start: mvn -q compile exec:java   (port 8686, the app's default address)
 */
package fundserver;

import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.Constants.HandleTag;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FundServer {
	public static final String APP_PATH = "/huaan/app";
	public static final String DOWNLOAD_PATH = "/download/";
	public static final String FAILURE = "1001";

	/** One server function: reads the request, changes the state, fills the answer. */
	public interface Function {
		void call(Call call, JsonObject answer) throws Refused;
	}

	/** Ends a function with a result code and message. */
	public static class Refused extends Exception {
		final String code;

		public Refused(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** A session: its keys, the customer logged in on it and when it was last used. */
	public static class Session {
		public final String sessionKey;
		public final String signKey;
		public final String dynamicKey;
		public JsonObject customer;
		long lastUsed = System.currentTimeMillis();

		Session(String sessionKey, String signKey, String dynamicKey) {
			this.sessionKey = sessionKey;
			this.signKey = signKey;
			this.dynamicKey = dynamicKey;
		}
	}

	/** One request as the functions see it. */
	public static class Call {
		public final FundServer server;
		public final Session session;
		public final JsonObject input;
		/** The z_password, decrypted with the session's dynamic key; null when none was sent. */
		public final String password;

		Call(FundServer server, Session session, JsonObject input, String password) {
			this.server = server;
			this.session = session;
			this.input = input;
			this.password = password;
		}

		public String get(String name) {
			return input.has(name) ? input.get(name).getAsString() : "";
		}

		public JsonObject customer() throws Refused {
			if (session.customer == null) {
				throw new Refused(FAILURE, "请先登录");
			}
			return session.customer;
		}
	}

	public final JsonObject state;
	/** The calendar the server's dates follow: the machine's, unless set to another moment. */
	public Clock clock = Clock.systemDefaultZone();
	private final Map<String, Function> functions = new HashMap<String, Function>();
	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
	private final SecureRandom random = new SecureRandom();
	private HttpServer http;

	public FundServer(File seed) throws IOException {
		Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8);
		try {
			state = JsonParser.parseReader(reader).getAsJsonObject();
		} finally {
			reader.close();
		}
		LaunchFunctions.register(this);
		LoginFunctions.register(this);
		MainFunctions.register(this);
		GestureFunctions.register(this);
		AccountFunctions.register(this);
		CardFunctions.register(this);
		MoneyFunctions.register(this);
		PlanFunctions.register(this);
		RecordFunctions.register(this);
		SettingFunctions.register(this);
	}

	/** The present moment on the server's clock. */
	public Calendar now() {
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(clock.millis());
		return now;
	}

	public void register(String funcCode, Function function) {
		functions.put(funcCode, function);
	}

	/** Starts on 127.0.0.1 at the port (0: a free one) and returns the port. */
	public int start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext(APP_PATH, this::handleApp);
		http.createContext(DOWNLOAD_PATH, this::handleDownload);
		http.start();
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	/** Ends every session, as the server does when they time out. */
	public void expireSessions() {
		sessions.clear();
	}

	Session newSession() {
		Session session = new Session(randomKey(32), randomKey(16), randomKey(16));
		sessions.put(session.sessionKey, session);
		return session;
	}

	private String randomKey(int length) {
		String chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
		StringBuilder key = new StringBuilder();
		for (int i = 0; i < length; i++) {
			key.append(chars.charAt(random.nextInt(chars.length())));
		}
		return key.toString();
	}

	private void handleApp(HttpExchange exchange) throws IOException {
		String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
		JsonObject answer = new JsonObject();
		Session session = null;
		try {
			String query = exchange.getRequestURI().getQuery();
			String method = exchange.getRequestMethod();
			if (!("POST".equals(method) || "PUT".equals(method)) || query == null || !query.equals("key=" + state.get("appKey").getAsString())) {
				throw new Refused(FAILURE, "非法请求");
			}
			String length = exchange.getRequestHeaders().getFirst("length");
			if (length == null || Integer.parseInt(length) != body.getBytes(StandardCharsets.UTF_8).length) {
				throw new Refused(FAILURE, "报文长度不符");
			}
			JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
			String funcCode = envelope.get("z_funcCode").getAsString();
			answer.addProperty("z_funcCode", funcCode);
			Function function = functions.get(funcCode);
			if (function == null) {
				throw new Refused(FAILURE, "不支持的功能号" + funcCode);
			}
			if (!HandleTag.SESSION.equals(funcCode)) {
				String key = envelope.has("z_sessionKey") ? envelope.get("z_sessionKey").getAsString() : "";
				session = sessions.get(key);
				long timeout = state.get("sessionTimeoutSeconds").getAsLong() * 1000;
				if (session == null || System.currentTimeMillis() - session.lastUsed > timeout) {
					sessions.remove(key);
					session = null;
					throw new Refused(Constants.SESSION_INVALID, "会话已失效");
				}
				if (!md5(body + session.signKey).equals(exchange.getRequestHeaders().getFirst("sign"))) {
					throw new Refused(Constants.SESSION_INVALID, "签名错误");
				}
				session.lastUsed = System.currentTimeMillis();
			}
			JsonArray inputList = envelope.getAsJsonArray("inputList");
			JsonObject input = inputList != null && inputList.size() > 0 ? inputList.get(0).getAsJsonObject() : new JsonObject();
			String password = null;
			if (envelope.has("z_password") && session != null) {
				password = decrypt(envelope.get("z_password").getAsString(), session.dynamicKey);
			}
			answer.addProperty("code", Constants.SUCCESS);
			answer.addProperty("msg", "成功");
			function.call(new Call(this, session, input, password), answer);
		} catch (Refused refused) {
			answer.addProperty("code", refused.code);
			answer.addProperty("msg", refused.getMessage());
		} catch (RuntimeException e) {
			answer.addProperty("code", FAILURE);
			answer.addProperty("msg", "请求有误");
		}
		answer.addProperty("z_timestamp", new SimpleDateFormat("yyyyMMddHHmmss").format(now().getTime()));
		String json = new Gson().toJson(answer);
		if (session != null) {
			exchange.getResponseHeaders().add("sign", md5(json + session.signKey));
		}
		send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
	}

	private void handleDownload(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring(DOWNLOAD_PATH.length());
		JsonObject version = state.getAsJsonObject("version");
		if (!name.equals(version.get("fileName").getAsString())) {
			send(exchange, 404, "text/plain", new byte[0]);
			return;
		}
		// The update package: its size comes from the seed, its bytes from the version number.
		byte[] file = new byte[version.get("fileSize").getAsInt()];
		byte[] pattern = version.get("newClientVersion").getAsString().getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < file.length; i++) {
			file[i] = pattern[i % pattern.length];
		}
		send(exchange, 200, "application/vnd.android.package-archive", file);
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
		exchange.getResponseHeaders().add("Content-Type", type);
		exchange.sendResponseHeaders(status, data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
		return out.toByteArray();
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String decrypt(String base64, String key) throws Refused {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
			return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new Refused(Constants.SESSION_INVALID, "密码无法解密");
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
		FundServer server = new FundServer(new File("stubs/fundserver/seed.json"));
		server.start(port);
		System.out.println("Fund server stand-in on " + server.baseUrl() + APP_PATH);
	}
}
