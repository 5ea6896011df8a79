/*
 * Stand-in for the back-office server that the terminal synchronises with; the real one can't be had.
 * It answers the app's calls (each a POST, see ru/melnetix/data/server/NetInterface.kt and the raw upload of
 * SynchView.DataProvider) from its own files: data.txt (what goes into a terminal database) and
 * settings.properties (the system parameters). Terminal databases are built from the app's schema
 * (src/main/res/raw/database); uploaded terminal databases are kept per terminal. The licence part of the
 * protocol belongs to a licence server: this stand-in never hands out a key.
 */
package ru.melnetix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackOfficeServer {

    /** The only module this back office serves. */
    static final String MODULE = "MobileLogistic";

    private static final byte[] SQLITE_HEADER = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);

    private final Path dataFile;
    private final Path settingsFile;
    private final Path template;
    private final Path workDir;
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Set<String> connected = ConcurrentHashMap.newKeySet();
    private final ExecutorService requests = Executors.newCachedThreadPool();
    private final ExecutorService builder = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "terminal-database-builder");
        t.setDaemon(true);
        return t;
    });

    // State of the terminal database build; guarded by this.
    private boolean building;
    private boolean created;
    private int progress;
    private long builtStamp = -1;

    public BackOfficeServer(InetSocketAddress address, Path dataFile, Path settingsFile, Path template, Path workDir)
            throws IOException {
        this.dataFile = dataFile;
        this.settingsFile = settingsFile;
        this.template = template;
        this.workDir = workDir;
        Files.createDirectories(workDir.resolve("uploads"));
        http = HttpServer.create(address, 0);
        http.createContext("/", this::handle);
        http.setExecutor(requests);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
        requests.shutdownNow();
        builder.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** args: the port to listen on (loopback). Run from the repository root. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        Path dir = Paths.get("stubs", "server");
        BackOfficeServer server = new BackOfficeServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), port),
                dir.resolve("data.txt"), dir.resolve("settings.properties"),
                Paths.get("src", "main", "res", "raw", "database"), Paths.get("target", "stubserver"));
        server.start();
        System.out.println("Back-office stand-in listening on 127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                sendText(ex, 405, "POST only");
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            switch (path) {
                case "/Connect": {
                    JsonObject b = json(body);
                    boolean ok = MODULE.equals(str(b, "module"));
                    if (ok) connected.add(required(b, "termCode"));
                    sendJson(ex, ok);
                    break;
                }
                case "/Disconnect":
                    sendJson(ex, connected.remove(required(json(body), "termCode")));
                    break;
                case "/GetLicenseKey":
                    sendText(ex, 403, "This server issues no licence keys");
                    break;
                case "/GetCurrentDateTime":
                    sendJson(ex, LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)
                            .format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
                    break;
                case "/GetSystemParameters": {
                    List<Map<String, String>> list = new ArrayList<>();
                    for (Map.Entry<String, String> e : settings().entrySet()) {
                        Map<String, String> pair = new LinkedHashMap<>();
                        pair.put("Key", e.getKey());
                        pair.put("Value", e.getValue());
                        list.add(pair);
                    }
                    sendJson(ex, list);
                    break;
                }
                case "/UploadDatabase": {
                    Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                    requireModule(q.get("module"));
                    sendText(ex, 200, String.valueOf(keepUpload(q.get("termCode"), body)));
                    break;
                }
                case "/UpdateRequired": {
                    JsonObject b = json(body);
                    requireModule(str(b, "module"));
                    sendJson(ex, updateRequired(str(b, "updateDate"), Integer.parseInt(required(b, "releaseVersion"))));
                    break;
                }
                case "/RequestDatabase":
                    requireModule(str(json(body), "module"));
                    sendJson(ex, requestDatabase());
                    break;
                case "/GetCreationProgress": {
                    Map<String, Object> answer = new LinkedHashMap<>();
                    synchronized (this) {
                        answer.put("Created", created);
                        answer.put("Progress", progress);
                    }
                    sendJson(ex, answer);
                    break;
                }
                case "/RetrieveDatabase": {
                    requireModule(str(json(body), "module"));
                    byte[] file;
                    synchronized (this) {
                        file = created ? Files.readAllBytes(builtFile()) : null;
                    }
                    if (file == null) sendText(ex, 409, "No terminal database is built; call /RequestDatabase");
                    else send(ex, 200, "application/octet-stream", file);
                    break;
                }
                default:
                    sendText(ex, 404, "Unknown call " + path);
            }
        } catch (IllegalArgumentException e) {
            sendText(ex, 400, String.valueOf(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            sendText(ex, 500, e.toString());
        } finally {
            ex.close();
        }
    }

    /** System parameters: the settings file's Key/Value pairs. */
    Map<String, String> settings() throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(settingsFile, StandardCharsets.UTF_8)) {
            p.load(r);
        }
        Map<String, String> m = new TreeMap<>();
        for (String k : p.stringPropertyNames()) m.put(k, p.getProperty(k));
        return m;
    }

    /** When the server's data last changed: its data or settings file was written. */
    private long dataStamp() throws IOException {
        return Math.max(Files.getLastModifiedTime(dataFile).toMillis(),
                Files.getLastModifiedTime(settingsFile).toMillis());
    }

    /** updateDate: the terminal's last update, epoch milliseconds as the app stores it. */
    private boolean updateRequired(String updateDate, int releaseVersion) throws IOException {
        String release = settings().get("ReleaseDatabase");
        if (release == null || Integer.parseInt(release.trim()) != releaseVersion) return true;
        try {
            return dataStamp() > Long.parseLong(updateDate.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return true;
        }
    }

    /** Keeps the terminal's database when it is a readable SQLite database holding the Documents table. */
    private boolean keepUpload(String termCode, byte[] file) throws IOException {
        if (termCode == null || !termCode.matches("[0-9A-Za-z-]+"))
            throw new IllegalArgumentException("termCode missing or malformed");
        if (file.length < SQLITE_HEADER.length
                || !Arrays.equals(Arrays.copyOf(file, SQLITE_HEADER.length), SQLITE_HEADER)) return false;
        Path uploads = workDir.resolve("uploads");
        Path part = Files.createTempFile(uploads, termCode, ".part");
        try {
            Files.write(part, file);
            int documents;
            try (Connection c = open(part);
                 Statement st = c.createStatement();
                 ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM Documents")) {
                documents = rs.getInt(1);
            } catch (SQLException e) {
                System.out.println("Upload of terminal " + termCode + " refused: " + e.getMessage());
                return false;
            }
            Files.move(part, uploads.resolve(termCode + ".s3db"), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("Kept the database of terminal " + termCode + ": " + documents + " documents");
            return true;
        } finally {
            Files.deleteIfExists(part);
        }
    }

    Path builtFile() {
        return workDir.resolve("terminal.s3db");
    }

    /**
     * Answers whether a terminal database of the current data is built; when not, and no build runs, starts one.
     */
    private synchronized boolean requestDatabase() throws IOException {
        long stamp = dataStamp();
        if (created && builtStamp == stamp) return true;
        if (!building) {
            building = true;
            created = false;
            progress = 0;
            builder.execute(() -> build(stamp));
        }
        return false;
    }

    private void build(long stamp) {
        Path part = workDir.resolve("terminal.s3db.part");
        try {
            List<Section> sections = readData();
            Files.copy(template, part, StandardCopyOption.REPLACE_EXISTING);
            try (Connection c = open(part)) {
                c.setAutoCommit(false);
                for (int i = 0; i < sections.size(); i++) {
                    fill(c, sections.get(i));
                    synchronized (this) {
                        progress = (i + 1) * 90 / sections.size();
                    }
                }
                c.commit();
            }
            Files.move(part, builtFile(), StandardCopyOption.REPLACE_EXISTING);
            synchronized (this) {
                builtStamp = stamp;
                created = true;
                progress = 100;
            }
        } catch (Exception e) {
            System.out.println("Building the terminal database failed: " + e);
        } finally {
            synchronized (this) {
                building = false;
            }
        }
    }

    /** Replaces the rows of one table with the section's rows; names are checked against the schema. */
    private static void fill(Connection c, Section s) throws SQLException {
        Set<String> known = new LinkedHashSet<>();
        try (PreparedStatement ps = c.prepareStatement("SELECT name FROM pragma_table_info(?)")) {
            ps.setString(1, s.table);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) known.add(rs.getString(1));
            }
        }
        if (known.isEmpty()) throw new SQLException("No table " + s.table + " in the app's schema");
        for (String col : s.columns)
            if (!known.contains(col)) throw new SQLException("No column " + col + " in table " + s.table);
        try (Statement st = c.createStatement()) {
            st.executeUpdate("DELETE FROM \"" + s.table + "\"");
        }
        String sql = "INSERT INTO \"" + s.table + "\" (\"" + String.join("\", \"", s.columns) + "\") VALUES ("
                + String.join(", ", Collections.nCopies(s.columns.size(), "?")) + ")";
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (String[] row : s.rows) {
                for (int i = 0; i < s.columns.size(); i++) {
                    String v = i < row.length ? row[i].trim() : "";
                    if (v.isEmpty()) ps.setNull(i + 1, Types.NULL);
                    else ps.setString(i + 1, v);
                }
                ps.executeUpdate();
            }
        }
    }

    /** One table of the data file: "[Table]", a line of column names, then rows; fields split by "|". */
    static final class Section {
        final String table;
        final List<String> columns = new ArrayList<>();
        final List<String[]> rows = new ArrayList<>();

        Section(String table) {
            this.table = table;
        }
    }

    List<Section> readData() throws IOException {
        List<Section> sections = new ArrayList<>();
        Section current = null;
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String t = line.trim();
            if (t.startsWith("[") && t.endsWith("]")) {
                current = new Section(t.substring(1, t.length() - 1).trim());
                sections.add(current);
            } else if (current == null) {
                throw new IOException("Row before any [Table] in " + dataFile + ": " + line);
            } else if (current.columns.isEmpty()) {
                for (String col : t.split("\\|")) current.columns.add(col.trim());
            } else {
                current.rows.add(line.split("\\|", -1));
            }
        }
        return sections;
    }

    /** Through the driver itself, not DriverManager, so it also works inside a test's own class loader. */
    private static Connection open(Path file) throws SQLException {
        return new org.sqlite.JDBC().connect("jdbc:sqlite:" + file, new Properties());
    }

    private static void requireModule(String module) {
        if (!MODULE.equals(module)) throw new IllegalArgumentException("Unknown module " + module);
    }

    private JsonObject json(byte[] body) {
        JsonElement e = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
        if (e == null || !e.isJsonObject()) throw new IllegalArgumentException("A JSON object is expected");
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String required(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null) throw new IllegalArgumentException(key + " is missing");
        return v;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private void sendJson(HttpExchange ex, Object value) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendText(HttpExchange ex, int code, String text) throws IOException {
        send(ex, code, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
