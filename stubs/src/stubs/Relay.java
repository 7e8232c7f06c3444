// Stand-in for the relay service the app reaches through CompanionStore.RELAY_URLS (the setting
// cj.relay.urls), pairing relay included, and for the desktop end of the end-to-end-encrypted
// protocol behind it (app/companion/ui/RelayClient.kt, RelayInterceptor.java). Nothing outside this
// machine can be reached, so runs and tests start this small server on localhost instead (README,
// "Stand-ins"). Each room is created the way the desktop creates one: a room id, a one-time 8-digit
// code and a 32-byte AES key, shown as the pairing link cjjarvis://pair?room=&code=&key=&pub= (pub:
// the desktop's P-256 signing key); at the same time the desktop-agent stand-in is paired, and its
// device token is what POST /v1/pair hands to the phone. Phone frames on the room's WebSocket are
// verified with the key they carry and decrypted; tunnelled requests go to the desktop-agent
// stand-in and come back as an encrypted reply {request_id, status, body} (a shape chosen here: the
// app's code has none). The agent's event notes are pushed to the phone as encrypted frames.
package stubs;

import java.io.Closeable;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Base64;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class Relay extends Dispatcher implements Closeable {
    static final Duration CODE_LIFETIME = Duration.ofMinutes(10);
    static final int WRONG_CODES_PER_MINUTE = 5;
    static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();
    static final Base64.Decoder UNB64 = Base64.getUrlDecoder();

    final MockWebServer server = new MockWebServer();
    final DesktopAgent agent;
    final Clock clock;
    final PrintStream log;
    final OkHttpClient client = new OkHttpClient();
    final SecureRandom random = new SecureRandom();
    final KeyPair identity; // the desktop's signing key, the pub= of its links
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Deque<Instant> wrongCodes = new ArrayDeque<>();
    Room current;

    Relay(DesktopAgent agent, Clock clock, PrintStream log) throws GeneralSecurityException {
        this.agent = agent;
        this.clock = clock;
        this.log = log;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        identity = generator.generateKeyPair();
    }

    /**
     * Starts the relay on a free port of 127.0.0.1 in front of the given desktop-agent stand-in,
     * creates the first room (pairing the agent) and registers the AndroidKeyStore stand-in.
     */
    public static Relay start(DesktopAgent agent) throws IOException {
        return start(agent, 0, Clock.systemDefaultZone(), null);
    }

    /** As start(agent), with the clock that ages pairing codes and the wrong-code window. */
    public static Relay start(DesktopAgent agent, Clock clock) throws IOException {
        return start(agent, 0, clock, null);
    }

    /**
     * On a given port (0: a free one): CompanionStore reads cj.relay.urls once per class loader, so
     * tests sharing a Robolectric sandbox can point it at one fixed address.
     */
    public static Relay start(DesktopAgent agent, int port, Clock clock) throws IOException {
        return start(agent, port, clock, null);
    }

    static Relay start(DesktopAgent agent, int port, Clock clock, PrintStream log) throws IOException {
        AndroidKeyStore.register();
        Relay relay;
        try {
            relay = new Relay(agent, clock, log);
        } catch (GeneralSecurityException e) {
            throw new IOException("no EC P-256 key", e);
        }
        relay.server.setDispatcher(relay);
        relay.server.start(InetAddress.getByName("127.0.0.1"), port);
        relay.newRoom();
        return relay;
    }

    /**
     * http://localhost:PORT, the value for cj.relay.urls. The host differs from the agent's
     * 127.0.0.1, so RelayInterceptor tunnels only what goes to the relay.
     */
    public String baseUrl() {
        return "http://localhost:" + server.getPort();
    }

    /** The pairing link of the latest room, as the desktop shows it in its QR code. */
    public synchronized String link() {
        return "cjjarvis://pair?room=" + current.id + "&code=" + current.code + "&key=" + B64.encodeToString(current.key)
                + "&pub=" + B64.encodeToString(identity.getPublic().getEncoded());
    }

    /** The same link as a "ZA1." code (Base64url of the link), for typing in by hand. */
    public String linkCode() {
        return "ZA1." + B64.encodeToString(link().getBytes(StandardCharsets.UTF_8));
    }

    /** The id of the latest room. */
    public synchronized String roomId() {
        return current.id;
    }

    /** Creates another room (pairing the agent again) and returns its link; link() then gives it. */
    public synchronized String newRoom() throws IOException {
        Room room = new Room(pairAgent());
        room.listen();
        rooms.put(room.id, room);
        current = room;
        if (log != null) log.println("Room " + room.id + ", pairing code " + room.code);
        return link();
    }

    /** An encrypted frame of the latest room carrying the payload, signed with the desktop's key. */
    public JSONObject frame(JSONObject payload) {
        Room room;
        synchronized (this) {
            room = current;
        }
        return room.seal(payload);
    }

    /**
     * Sends a frame (as it is) to the phone on the latest room's WebSocket, waiting up to 5 seconds
     * for one to be connected; returns how many sockets it went to.
     */
    public int push(JSONObject frame) throws InterruptedException {
        Room room;
        synchronized (this) {
            room = current;
        }
        return room.send(frame.toString(), 5000);
    }

    @Override
    public void close() {
        synchronized (this) {
            for (Room room : rooms.values()) room.close();
        }
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
        client.dispatcher().executorService().shutdown();
        client.connectionPool().evictAll();
    }

    /** Arguments: [seed file, default stubs/seed.json] [relay port] [agent port] (default free ones). */
    public static void main(String[] args) throws Exception {
        Path seed = Path.of(args.length > 0 ? args[0] : "stubs/seed.json");
        DesktopAgent agent = DesktopAgent.start(seed, args.length > 2 ? Integer.parseInt(args[2]) : 0, Clock.systemDefaultZone(), System.out);
        Relay relay = start(agent, args.length > 1 ? Integer.parseInt(args[1]) : 0, Clock.systemDefaultZone(), System.out);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            relay.close();
            agent.close();
        }));
        System.out.println("Relay stand-in at " + relay.baseUrl() + " (run the app with -Dcj.relay.urls=" + relay.baseUrl() + ")");
        System.out.println("Desktop-agent stand-in behind it at " + agent.baseUrl() + " (seed " + seed + ")");
        System.out.println("Pairing link: " + relay.link());
        System.out.println("Pairing code: " + relay.linkCode());
        Thread.currentThread().join();
    }

    String pairAgent() throws IOException {
        try {
            String body = DesktopAgent.obj("code", agent.pairingCode(), "device_name", "relay").toString();
            Request request = new Request.Builder().url(agent.baseUrl() + "/api/v1/pair").post(RequestBody.create(body, JSON)).build();
            try (Response response = client.newCall(request).execute()) {
                String text = response.body().string();
                if (!response.isSuccessful()) throw new IOException("desktop agent refused pairing: " + text);
                return new JSONObject(text).getString("device_token");
            }
        } catch (JSONException e) {
            throw new IOException("desktop agent pairing: " + e.getMessage(), e);
        }
    }

    // ---- HTTP: pairing and the WebSocket upgrade ----

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> segments = url.pathSegments();
        if (request.getMethod().equals("POST") && url.encodedPath().equals("/v1/pair")) return pair(request.getBody().readUtf8());
        if (request.getMethod().equals("GET") && segments.size() == 4 && segments.get(0).equals("v1") && segments.get(1).equals("rooms") && segments.get(3).equals("ws")) {
            return upgrade(rooms.get(segments.get(2)), request.getHeader("Sec-WebSocket-Protocol"));
        }
        return DesktopAgent.detail(404, "Not Found");
    }

    /** 429 after 5 wrong codes within a minute; 403 for a wrong or used code, 410 for an expired one. */
    MockResponse pair(String text) {
        Instant now = clock.instant();
        while (!wrongCodes.isEmpty() && wrongCodes.peekFirst().isBefore(now.minusSeconds(60))) wrongCodes.removeFirst();
        if (wrongCodes.size() >= WRONG_CODES_PER_MINUTE) return DesktopAgent.detail(429, "too many wrong pairing codes, wait a minute");
        String code;
        try {
            code = new JSONObject(text).optString("pairing_code");
        } catch (JSONException e) {
            return DesktopAgent.detail(400, "invalid JSON body");
        }
        Room room = null;
        for (Room r : rooms.values()) if (r.code.equals(code)) room = r;
        if (room == null || room.paired) {
            wrongCodes.addLast(now);
            return DesktopAgent.detail(403, "invalid or already used pairing code");
        }
        if (now.isAfter(room.created.plus(CODE_LIFETIME))) return DesktopAgent.detail(410, "pairing code expired");
        room.paired = true;
        if (log != null) log.println("Phone paired with room " + room.id);
        try {
            return DesktopAgent.json(200, DesktopAgent.obj("room_id", room.id, "device_token", room.token));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The phone offers "cj.v1,cj-role.android,cj-token.<token>"; the answer names cj.v1 alone. */
    MockResponse upgrade(Room room, String protocols) {
        if (room == null) return DesktopAgent.detail(404, "unknown room");
        List<String> offered = protocols == null ? List.of() : Arrays.stream(protocols.split(",")).map(String::trim).toList();
        if (!offered.contains("cj.v1") || !offered.contains("cj-role.android")) return DesktopAgent.detail(400, "expected subprotocols cj.v1 and cj-role.android");
        if (!room.paired || !offered.contains("cj-token." + room.token)) return DesktopAgent.detail(401, "invalid device token");
        return new MockResponse().setHeader("Sec-WebSocket-Protocol", "cj.v1").withWebSocketUpgrade(room.new Phone());
    }

    // ---- a room: the desktop end of the encrypted protocol ----

    final class Room {
        final String id = UUID.randomUUID().toString();
        final String code = String.format("%08d", random.nextInt(100_000_000));
        final byte[] key = new byte[32];
        final Instant created = clock.instant();
        final String token; // the agent's device token for this room, handed to the phone
        final List<WebSocket> phones = new CopyOnWriteArrayList<>();
        WebSocket agentSocket;
        boolean paired;
        long sequence;

        Room(String token) {
            this.token = token;
            random.nextBytes(key);
        }

        /** Opens the agent's WebSocket, whose event notes are pushed on to the phone. */
        void listen() throws IOException {
            CountDownLatch open = new CountDownLatch(1);
            agentSocket = client.newWebSocket(new Request.Builder().url(agent.baseUrl().replace("http://", "ws://") + "/api/v1/ws?token=" + token).build(),
                    new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket webSocket, Response response) {
                            open.countDown();
                        }

                        @Override
                        public void onMessage(WebSocket webSocket, String text) {
                            try {
                                JSONObject note = new JSONObject(text);
                                if (note.optString("type").equals("event")) send(seal(note).toString(), 0);
                            } catch (JSONException | InterruptedException e) {
                                if (log != null) log.println("Event not pushed: " + e);
                            }
                        }

                        @Override
                        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                            if (log != null) log.println("Agent WebSocket of room " + id + " failed: " + t);
                        }
                    });
            try {
                if (!open.await(5, TimeUnit.SECONDS)) throw new IOException("desktop agent WebSocket did not open");
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }

        synchronized JSONObject seal(JSONObject payload) {
            try {
                String eventId = UUID.randomUUID().toString();
                long number = ++sequence;
                long timestamp = System.currentTimeMillis();
                byte[] nonce = new byte[12];
                random.nextBytes(nonce);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
                cipher.updateAAD((eventId + "|" + number + "|" + timestamp).getBytes(StandardCharsets.UTF_8));
                byte[] encrypted = cipher.doFinal(payload.toString().getBytes(StandardCharsets.UTF_8));
                JSONObject frame = DesktopAgent.obj("type", "ciphertext", "event_id", eventId, "sequence", number, "timestamp", timestamp,
                        "nonce", B64.encodeToString(nonce), "ciphertext", B64.encodeToString(encrypted));
                Signature signer = Signature.getInstance("SHA256withECDSA");
                signer.initSign(identity.getPrivate());
                signer.update(signed(frame));
                return frame.put("device_public_key", B64.encodeToString(identity.getPublic().getEncoded()))
                        .put("signature", B64.encodeToString(signer.sign()));
            } catch (GeneralSecurityException | JSONException e) {
                throw new IllegalStateException("cannot seal a frame", e);
            }
        }

        /** Verifies a phone frame with the key it carries, then decrypts it with the room key. */
        JSONObject open(JSONObject frame) throws GeneralSecurityException, JSONException {
            if (!frame.optString("type").equals("ciphertext")) throw new GeneralSecurityException("not a ciphertext frame");
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(UNB64.decode(frame.getString("device_public_key")))));
            verifier.update(signed(frame));
            if (!verifier.verify(UNB64.decode(frame.getString("signature")))) throw new GeneralSecurityException("invalid phone signature");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, UNB64.decode(frame.getString("nonce"))));
            cipher.updateAAD((frame.getString("event_id") + "|" + frame.getLong("sequence") + "|" + frame.getLong("timestamp")).getBytes(StandardCharsets.UTF_8));
            return new JSONObject(new String(cipher.doFinal(UNB64.decode(frame.getString("ciphertext"))), StandardCharsets.UTF_8));
        }

        /** Sends to the connected phones, waiting up to waitMillis for one; returns how many. */
        synchronized int send(String text, long waitMillis) throws InterruptedException {
            long until = System.currentTimeMillis() + waitMillis;
            while (phones.isEmpty() && System.currentTimeMillis() < until) wait(Math.max(1, until - System.currentTimeMillis()));
            for (WebSocket phone : phones) phone.send(text);
            return phones.size();
        }

        /** A tunnelled request {request_id, method, path, body, ...} answered by the desktop agent. */
        JSONObject answer(JSONObject envelope) throws JSONException {
            String requestId = envelope.getString("request_id");
            String method = envelope.optString("method", "GET");
            String body = envelope.optString("body", "");
            int status;
            String text;
            try {
                Request request = new Request.Builder().url(agent.baseUrl() + envelope.getString("path"))
                        .header("Authorization", "Bearer " + token)
                        .method(method, method.equals("GET") || method.equals("HEAD") ? null : RequestBody.create(body, JSON)).build();
                try (Response response = client.newCall(request).execute()) {
                    status = response.code();
                    text = response.body().string();
                }
                // The desktop answers its health through the relay, so its link to the relay is up.
                if (status == 200 && envelope.getString("path").startsWith("/health")) {
                    text = new JSONObject(text).put("relay", DesktopAgent.obj("connected", true)).toString();
                }
            } catch (IOException | IllegalArgumentException e) {
                status = 502;
                text = DesktopAgent.obj("detail", "desktop agent stand-in: " + e.getMessage()).toString();
            }
            if (log != null) log.println("Tunnelled " + method + " " + envelope.getString("path") + " -> " + status);
            return DesktopAgent.obj("request_id", requestId, "status", status, "body", text);
        }

        void close() {
            for (WebSocket phone : phones) phone.close(1001, "relay stopped");
            if (agentSocket != null) agentSocket.close(1000, "relay stopped");
        }

        final class Phone extends WebSocketListener {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (Room.this) {
                    phones.add(webSocket);
                    Room.this.notifyAll();
                }
                if (log != null) log.println("Phone connected to room " + id);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    JSONObject payload = open(new JSONObject(text));
                    if (payload.has("request_id")) webSocket.send(seal(answer(payload)).toString());
                    else if (log != null) log.println("Phone sent a payload without request_id: " + payload);
                } catch (GeneralSecurityException | JSONException e) {
                    if (log != null) log.println("Phone frame refused: " + e);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                phones.remove(webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                phones.remove(webSocket);
            }
        }
    }

    /** The signed bytes, as CompanionUi.eventPayloadBytes: "event_id|sequence|timestamp|nonce|ciphertext". */
    static byte[] signed(JSONObject frame) throws JSONException {
        return (frame.getString("event_id") + "|" + frame.getLong("sequence") + "|" + frame.getLong("timestamp") + "|"
                + frame.getString("nonce") + "|" + frame.getString("ciphertext")).getBytes(StandardCharsets.UTF_8);
    }
}
