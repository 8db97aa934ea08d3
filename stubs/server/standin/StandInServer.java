// Stands in for the app's own servers (every https://….example/ host the code calls), which can't
// be had here. It serves HTTPS on port 443 of the address the hosts file gives api.example, for all
// those names alike, answering each endpoint from the data file (system property standin.data) and
// keeping what requests change until reset() or the JVM ends.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    private static final String[] CATEGORIES = {"SuspendedOrders", "Cash", "Applications", "Joomlah",
            "Internet", "Landline", "Electricity", "Water", "CarViolation"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern IMAGE_LINK = Pattern.compile("https://[^/\"]+(/[^\"\\s]+\\.(png|gif))");
    private static final Pattern LIST = Pattern.compile("/AdminPanel/public/the_(cities|categories|companies|advertisements)/list_records/android");
    private static final String PRODUCTS = "/AdminPanel/public/the_products/list_records/android";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static JsonObject data;
    private static final Set<String> imagePaths = new HashSet<>();
    private static final Map<String, String> codes = new HashMap<>();

    private StandInServer() {
    }

    /**
     * Robolectric may load this class once per sandbox class loader, so "once per JVM" is kept in
     * the platform MBean server: the copy that started the server registers its command entry
     * there, and every copy's public calls go through it.
     */
    public interface ControlMBean {
        String command(String command);
    }

    public static final class Control implements ControlMBean {
        @Override
        public String command(String command) {
            return run(command);
        }
    }

    public static synchronized void start() {
        MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
        synchronized (mbeans) {
            try {
                if (mbeans.isRegistered(name())) return;
                load();
                char[] password = "standin".toCharArray();
                KeyStore keyStore = KeyStore.getInstance("PKCS12", "SUN");
                try (InputStream in = Files.newInputStream(Path.of(property("standin.keystore")))) {
                    keyStore.load(in, password);
                }
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(keyStore, password);
                // The JVM's first TLS provider: under Robolectric's Conscrypt mode the JDK's own TLS
                // fails to set up its EC groups, so Conscrypt has to serve there.
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(keys.getKeyManagers(), null, null);
                InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("api.example"), 443);
                HttpsServer server = HttpsServer.create(address, 50);
                server.setHttpsConfigurator(new HttpsConfigurator(tls));
                server.setExecutor(Executors.newCachedThreadPool(task -> {
                    Thread thread = new Thread(task, "standin-request");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.createContext("/", StandInServer::exchange);
                // The server's dispatcher thread inherits daemon status from the thread that starts it.
                Thread starter = new Thread(server::start, "standin-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                mbeans.registerMBean(new Control(), name());
                System.out.println("StandInServer: serving https on " + address);
            } catch (Exception e) {
                throw new IllegalStateException("StandInServer could not start: " + e, e);
            }
        }
    }

    /** Reloads the data file, dropping everything requests changed and every recorded code. */
    public static synchronized void reset() {
        call("reset");
    }

    /** The last code the phone validation endpoint recorded for this phone (the SMS), or null. */
    public static String verificationCode(String phone) {
        return call("code", phone);
    }

    /** Gives the product a new title and a new updated_at, as an edit on the server would. */
    public static void touchProduct(int productId, String newTitle) {
        call("touch", String.valueOf(productId), newTitle);
    }

    /** Marks the product deleted (deleted_at and updated_at set), as a delete on the server would. */
    public static void deleteProduct(int productId) {
        call("delete", String.valueOf(productId));
    }

    private static String call(String... command) {
        try {
            return (String) ManagementFactory.getPlatformMBeanServer().invoke(name(), "command",
                    new Object[]{String.join("\n", command)}, new String[]{String.class.getName()});
        } catch (Exception e) {
            throw new IllegalStateException("StandInServer: call start() first (" + e + ")", e);
        }
    }

    private static synchronized String run(String command) {
        String[] c = command.split("\n", -1);
        switch (c[0]) {
            case "reset":
                load();
                return null;
            case "code":
                return codes.get(c[1]);
            default:
                JsonObject product = byId(data.getAsJsonArray("products"), "product_id", c[1]);
                if (product == null) throw new IllegalArgumentException("no product " + c[1]);
                if (c[0].equals("touch")) product.addProperty("product_title", c[2]);
                else product.addProperty("deleted_at", LocalDateTime.now().format(TIME));
                String old = product.get("updated_at").getAsString();
                LocalDateTime now = LocalDateTime.now();
                String updated = now.format(TIME);
                product.addProperty("updated_at", updated.equals(old) ? now.plusSeconds(1).format(TIME) : updated);
                return null;
        }
    }

    private static ObjectName name() {
        try {
            return new ObjectName("standin:type=StandInServer");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String property(String name) {
        String value = System.getProperty(name);
        if (value == null) throw new IllegalStateException("system property " + name + " is not set");
        return value;
    }

    private static synchronized void load() {
        try {
            data = JsonParser.parseString(Files.readString(Path.of(property("standin.data")))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("StandInServer: can't read the data file: " + e, e);
        }
        codes.clear();
        imagePaths.clear();
        Matcher m = IMAGE_LINK.matcher(data.toString());
        while (m.find()) imagePaths.add(m.group(1));
    }

    private static void exchange(HttpExchange exchange) throws IOException {
        try (exchange) {
            Map<String, String> p = form(exchange.getRequestURI().getRawQuery());
            p.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            int status = 200;
            Object reply;
            try {
                reply = answer(exchange.getRequestURI().getPath(), p);
            } catch (IllegalArgumentException e) {
                reply = e.getMessage();
                status = 400;
            }
            if (reply == null) {
                reply = "not found";
                status = 404;
            }
            byte[] body;
            String type;
            if (reply instanceof byte[]) {
                body = (byte[]) reply;
                type = "image/" + extension(exchange.getRequestURI().getPath());
            } else {
                body = reply.toString().getBytes(StandardCharsets.UTF_8);
                type = reply instanceof JsonElement ? "application/json; charset=utf-8" : "text/plain; charset=utf-8";
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> p = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return p;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    private static synchronized Object answer(String path, Map<String, String> p) throws IOException {
        switch (path) {
            case "/.androidClient/Login.php":
                return String.valueOf(account(p.get("userName"), p.get("nameUser")) != null);
            case "/Ads/LoginPageAdsLinks.json": {
                JsonObject links = data.getAsJsonObject("links");
                JsonArray array = new JsonArray();
                for (String key : new String[]{"app_link", "browser_link", "message"}) array.add(links.get(key));
                JsonObject reply = new JsonObject();
                reply.add("Links", array);
                return reply;
            }
            case "/.androidClient/ChangePassword.php": {
                JsonObject account = account(p.get("userName"), p.get("nameUser"));
                String newPassword = p.get("newNameUser");
                if (account == null || newPassword == null || newPassword.isEmpty()) return "false";
                account.addProperty("password", newPassword);
                return "true";
            }
            case "/.androidClient/PublicValiidatePhoneNumber.php": {
                String phone = p.get("validatePhoneNumber");
                if (phone == null || !phone.matches("09\\d{8}")) return "false: validate number error";
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                codes.put(phone, code);
                System.out.println("StandInServer: verification code for " + phone + " is " + code);
                return "true";
            }
            case "/.androidClient/PublicRegisterNewAppplicationUser.php": {
                List<String> ids = ids(p.get("clientImeiNumber"));
                if (ids.isEmpty() || ids.contains("")) return "false: imei number error";
                for (String id : ids) if (account(id) != null) return "false: client exists";
                String phone = p.get("clientContactPhoneNumber");
                String code = phone == null ? null : codes.get(phone);
                if (code == null || !code.equals(p.get("clientValidatePhoneNumber"))) return "false: validate number error";
                addAccount(ids, p, phone, 0);
                return "true";
            }
            case "/.androidClient/ResellerRegisterNewAppplicationUser.php": {
                if (!isReseller(p.get("imei"), p.get("mainNameUser"))) return "false: error user has no privilege";
                List<String> ids = ids(p.get("clientImeiNumber"));
                if (ids.isEmpty() || ids.size() > 2 || !ids.stream().allMatch(id -> id.matches("\\d{15}"))) return "false: imei number error";
                for (String id : ids) if (account(id) != null) return "false: client exists";
                Integer credits = number(p.get("credits"));
                if (credits == null) return "false";
                JsonObject account = addAccount(ids, p, "", credits);
                account.addProperty("added_by", p.get("imei"));
                for (String flag : new String[]{"isPersonalUse", "isCommercialUse", "isPostpaidEnabled"}) account.addProperty(flag, p.get(flag));
                return "true";
            }
            case "/.androidClient/ResellerAddClientPayment.php": {
                if (!isReseller(p.get("userName"), p.get("nameUser"))) return "false: error user has no privilege";
                String clientId = p.get("paymentClientImei");
                if (clientId == null || clientId.length() < 15 || clientId.length() > 16) return "false: imei number error";
                JsonObject client = account(clientId);
                if (client == null) return "false: client does not exist";
                Integer value = number(p.get("paymentValue"));
                if (value == null) return "false";
                client.addProperty("credits", client.get("credits").getAsInt() + value);
                JsonObject payment = new JsonObject();
                payment.addProperty("from", p.get("userName"));
                payment.addProperty("value", value);
                payment.addProperty("type", p.get("paymentType"));
                if (!client.has("payments")) client.add("payments", new JsonArray());
                client.getAsJsonArray("payments").add(payment);
                return "true";
            }
            case "/.androidClient/push_notifications":
            case "/.androidClient/push_notifications/": {
                JsonObject account = account(p.get("user_name"));
                JsonObject counts = new JsonObject();
                for (String category : CATEGORIES) {
                    int count = 0;
                    if (account != null)
                        for (JsonElement order : account.getAsJsonArray("pending_orders"))
                            if (category.equals(order.getAsJsonObject().get("category").getAsString())) count++;
                    counts.addProperty("countOf" + category, count);
                }
                return counts;
            }
            case "/.api/v1/processes/index.php":
                return processes(p);
            case PRODUCTS:
                return products(p);
            default:
                Matcher list = LIST.matcher(path);
                if (list.matches()) return data.getAsJsonArray(list.group(1)).deepCopy();
                return imagePaths.contains(path) ? image(path) : null;
        }
    }

    private static JsonArray processes(Map<String, String> p) {
        JsonArray reply = new JsonArray();
        JsonObject account = account(p.get("user_name"));
        if (account == null) return reply;
        List<String> heldFast = ids(p.get("existing_fast_ids"));
        List<String> held = ids(p.get("existing_ids"));
        Integer max = number(p.get("num_of_records"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : account.getAsJsonArray("processes")) {
            JsonObject process = row.getAsJsonObject();
            List<String> holding = "1".equals(process.get("FastProcess").getAsString()) ? heldFast : held;
            if (!holding.contains(process.get("ProcessID").getAsString())) rows.add(process);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("ProcessDate").getAsString()).reversed());
        for (JsonObject row : rows.subList(0, Math.min(rows.size(), max == null ? Integer.MAX_VALUE : Math.max(max, 0))))
            reply.add(row.deepCopy());
        return reply;
    }

    /** Rows new to the app, changed since the updated_at it holds, or deleted while it holds them. */
    private static JsonArray products(Map<String, String> p) {
        Map<String, String> held = new HashMap<>();
        String holding = p.get("existing_ids_with_update_date");
        if (holding != null && !holding.isBlank()) {
            try {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(holding).getAsJsonObject().entrySet())
                    held.put(entry.getKey(), entry.getValue().getAsString());
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("existing_ids_with_update_date is not a JSON object of id: updated_at: " + holding);
            }
        }
        Integer max = number(p.get("number_of_records"));
        JsonArray reply = new JsonArray();
        for (JsonElement row : data.getAsJsonArray("products")) {
            JsonObject product = row.getAsJsonObject();
            String heldAt = held.get(product.get("product_id").getAsString());
            boolean send = product.get("deleted_at").isJsonNull()
                    ? heldAt == null || !heldAt.equals(product.get("updated_at").getAsString())
                    : heldAt != null;
            if (!send || (max != null && reply.size() >= max)) continue;
            JsonObject served = product.deepCopy();
            for (String links : new String[]{"images_links_array", "images_thumbnails_links_array"})
                served.addProperty(links, product.get(links).toString());
            reply.add(served);
        }
        return reply;
    }

    /** A solid 64×64 picture in the format the link's extension names (png or gif). */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, path.hashCode() & 0xFFFFFF);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, extension(path), out);
        return out.toByteArray();
    }

    private static String extension(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    private static JsonObject addAccount(List<String> ids, Map<String, String> p, String phone, int credits) {
        JsonObject account = new JsonObject();
        JsonArray deviceIds = new JsonArray();
        ids.forEach(deviceIds::add);
        account.add("device_ids", deviceIds);
        account.addProperty("password", p.get("clientNameUser"));
        account.addProperty("first_name", p.get("firstName"));
        account.addProperty("last_name", p.get("lastName"));
        account.addProperty("phone", phone);
        account.addProperty("reseller", false);
        account.addProperty("credits", credits);
        account.add("processes", new JsonArray());
        account.add("pending_orders", new JsonArray());
        data.getAsJsonArray("accounts").add(account);
        return account;
    }

    private static JsonObject account(String deviceId) {
        for (JsonElement row : data.getAsJsonArray("accounts"))
            for (JsonElement id : row.getAsJsonObject().getAsJsonArray("device_ids"))
                if (id.getAsString().equals(deviceId)) return row.getAsJsonObject();
        return null;
    }

    private static JsonObject account(String deviceId, String password) {
        JsonObject account = account(deviceId);
        return account != null && account.get("password").getAsString().equals(password) ? account : null;
    }

    private static boolean isReseller(String deviceId, String password) {
        JsonObject account = account(deviceId, password);
        return account != null && account.get("reseller").getAsBoolean();
    }

    private static JsonObject byId(JsonArray rows, String key, String id) {
        for (JsonElement row : rows)
            if (row.getAsJsonObject().get(key).getAsString().equals(id)) return row.getAsJsonObject();
        return null;
    }

    /** A comma list ("3,7,12"; "" and null are empty) as its trimmed items. */
    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        if (list != null && !list.isBlank()) for (String id : list.split(",", -1)) ids.add(id.trim());
        return ids;
    }

    private static Integer number(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
