// Stands in for the password-protection server the app calls (face.service.example and
// reset.server.example over https): a JDK HttpServer on loopback ports 80 and 443, with the names
// pointed here by the build's hosts file (jdk.net.hosts.file) and its TLS key in javax.net.ssl.keyStore.
// It checks the signed device query, keeps per-device state in memory, "sends" SMS codes to its log
// and answers {"code":n} as the app's callbacks read them. Face matching is not rebuilt: a photo
// counts as a face when it decodes as an image. It also serves the contact screen's picture
// (contact.example over http): a plain blue JPEG.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.zentenex.album.JNIKey;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PasswordServer {
    public static final Logger log = Logger.getLogger("PasswordServer");
    public static final Map<String, Device> devices = new ConcurrentHashMap<>();
    public static HttpServer http;
    public static HttpsServer https;

    public static class Device {
        public byte[] face;
        public String phone;
        public String codePhone;
        public String code;
        public long sentAt;
    }

    interface Handler {
        String handle(Device device, Map<String, String> query, byte[] body) throws Exception;
    }

    public static synchronized void start() throws Exception {
        if (http != null) return;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        char[] pass = System.getProperty("javax.net.ssl.keyStorePassword", "").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.keyStore"))) {
            keyStore.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, pass);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        try {
            http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
            https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        } catch (BindException e) {
            // Another copy (another Robolectric sandbox of this JVM, or another process) already serves.
            log.warning("ports 80/443 taken, using the server already there: " + e);
            if (http != null) http.stop(0);
            http = null;
            return;
        }
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        context(https, "/rface", PasswordServer::registerFace);
        context(https, "/mface", PasswordServer::matchFace);
        context(https, "/setp/sms", PasswordServer::bindSms);
        context(https, "/setp/submit", PasswordServer::bindSubmit);
        context(https, "/resetp/getphone", PasswordServer::getPhone);
        context(https, "/resetp/sms", PasswordServer::resetSms);
        context(https, "/resetp/submit", PasswordServer::resetSubmit);
        http.createContext("/assets/contact_us.jpg", PasswordServer::contactPicture);
        http.start();
        https.start();
        log.info("listening on " + loopback.getHostAddress() + ":80 and :443");
    }

    public static void main(String[] args) throws Exception {
        start();
    }

    static void context(HttpServer server, String path, Handler handler) {
        server.createContext(path, exchange -> {
            int status = 200;
            String answer;
            try {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                byte[] body = exchange.getRequestBody().readAllBytes();
                String id = deviceId(query);
                if (id == null) {
                    status = 403;
                    answer = "{\"code\":403}";
                } else {
                    answer = handler.handle(devices.computeIfAbsent(id, k -> new Device()), query, body);
                }
            } catch (Exception e) {
                status = 500;
                answer = "{\"code\":500}";
            }
            log.info(exchange.getRequestMethod() + " " + path + " -> " + status + " " + answer);
            reply(exchange, status, answer);
        });
    }

    static void contactPicture(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x1565C0));
        g.fillRect(0, 0, 160, 120);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, out.size());
        try (OutputStream body = exchange.getResponseBody()) {
            out.writeTo(body);
        }
    }

    static void reply(HttpExchange exchange, int status, String answer) throws IOException {
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    // sig = md5(aid + im + time + key) over the encrypted values; the device is the decrypted aid.
    static String deviceId(Map<String, String> q) throws Exception {
        String aid = q.get("aid"), im = q.get("im"), time = q.get("time"), sig = q.get("sig");
        if (aid == null || im == null || time == null || sig == null) return null;
        if (!md5(aid + im + time + JNIKey.getKey()).equalsIgnoreCase(sig)) return null;
        byte[] key = sha256(JNIKey.getKey()).substring(0, 32).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        // The first 16 characters are the random prefix; only the first block depends on the IV.
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(aid)), StandardCharsets.UTF_8).substring(16);
    }

    static String md5(String text) throws Exception {
        return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String sha256(String text) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) builder.append(String.format("%02x", b));
        return builder.toString();
    }

    static String code(int code) {
        return "{\"code\":" + code + "}";
    }

    // The multipart part "file" must decode as an image.
    static boolean isImage(byte[] body) throws IOException {
        byte[] file = filePart(body);
        return file != null && ImageIO.read(new ByteArrayInputStream(file)) != null;
    }

    static byte[] filePart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("name=\"file\"");
        if (start < 0) return null;
        int from = text.indexOf("\r\n\r\n", start) + 4;
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int to = text.indexOf("\r\n" + boundary, from);
        return from < 4 || to < 0 ? null : text.substring(from, to).getBytes(StandardCharsets.ISO_8859_1);
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    static String registerFace(Device device, Map<String, String> q, byte[] body) throws Exception {
        if (!isImage(body)) return code(3);
        device.face = filePart(body);
        return code(1);
    }

    static String matchFace(Device device, Map<String, String> q, byte[] body) throws Exception {
        if (device.face == null) return code(6);
        return code(isImage(body) ? 1 : 3);
    }

    static String sendCode(Device device, String phone) {
        if (device.code != null && System.currentTimeMillis() - device.sentAt < 60000) return code(101);
        device.code = String.format("%06d", new SecureRandom().nextInt(1000000));
        device.codePhone = phone;
        device.sentAt = System.currentTimeMillis();
        log.info("SMS to " + phone + ": code " + device.code);
        return code(1);
    }

    static String bindSms(Device device, Map<String, String> q, byte[] body) {
        String phone = q.get("phone");
        if (!isPhone(phone)) return code(3);
        if (phone.equals(device.phone)) return code(5);
        for (Device other : devices.values()) {
            if (other != device && phone.equals(other.phone)) return code(4);
        }
        return sendCode(device, phone);
    }

    static String bindSubmit(Device device, Map<String, String> q, byte[] body) {
        if (device.code == null) return code(3);
        if (!device.code.equals(q.get("code"))) return code(2);
        device.phone = device.codePhone;
        device.code = null;
        return code(1);
    }

    static String getPhone(Device device, Map<String, String> q, byte[] body) {
        if (device.phone == null) return code(6);
        return "{\"code\":1,\"phone\":\"" + device.phone + "\"}";
    }

    static String resetSms(Device device, Map<String, String> q, byte[] body) {
        if (device.phone == null) return code(6);
        if (!device.phone.equals(q.get("phone"))) return code(2);
        return sendCode(device, device.phone);
    }

    static String resetSubmit(Device device, Map<String, String> q, byte[] body) {
        if (device.phone == null) return code(6);
        if (device.code == null || !device.code.equals(q.get("code")) || !device.phone.equals(device.codePhone)) return code(2);
        device.code = null;
        return code(1);
    }
}
