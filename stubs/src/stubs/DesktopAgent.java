// Stand-in for the desktop agent on the user's Windows computer, which the phone app pairs with and
// calls over HTTP and the WebSocket /api/v1/ws. Nothing outside this machine can be reached, so runs
// and tests start this small server on localhost instead (README, "Stand-ins"). It keeps real state
// per profile (tasks, focus sessions, the pending WeChat messages of the seed file, actions, chat,
// memory, events) and computes its answers from what it was sent. The parts that need the
// assistant's AI (chat answer, reply suggestions, share analysis, brief headline) are plain
// stand-ins derived from the input, and say so.
package stubs;

import java.io.Closeable;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.LongPredicate;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DesktopAgent extends Dispatcher implements Closeable {
    static final String STAND_IN = "【本地替身，未调用 AI】";
    static final List<String> TASK_STATUSES = List.of("TODO", "IN_PROGRESS", "WAITING", "DISCOVERED", "DONE", "DISMISSED");
    static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    final MockWebServer server = new MockWebServer();
    final Clock clock;
    final PrintStream log;
    final Map<String, Profile> profiles = new LinkedHashMap<>();
    final Map<String, String> devices = new HashMap<>(); // device token -> device id
    final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    final SecureRandom random = new SecureRandom();
    String code;
    int counter;

    static final class Profile {
        final String id;
        final String name;
        final List<JSONObject> tasks = new ArrayList<>();
        final List<JSONObject> sessions = new ArrayList<>();
        final List<JSONObject> approvals = new ArrayList<>();
        final List<JSONObject> actions = new ArrayList<>();
        final List<JSONObject> chat = new ArrayList<>();
        final List<JSONObject> memory = new ArrayList<>();
        final List<Event> events = new ArrayList<>();
        final Map<String, JSONObject> answered = new HashMap<>(); // idempotency_key -> answer
        final Map<String, Long> approvalEvent = new HashMap<>(); // approval id -> its latest event
        final Map<String, Reminder> reminders = new HashMap<>(); // task id -> its reminder

        Profile(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    record Event(long sequence, JSONObject payload, String createdAt, LongPredicate active) {}

    static final class Reminder {
        Instant due;
        boolean fired;
        boolean handled;
        long sequence;
    }

    DesktopAgent(Clock clock, PrintStream log) {
        this.clock = clock;
        this.log = log;
    }

    /** Starts the stand-in on a free port of 127.0.0.1 with the pending messages of the seed file. */
    public static DesktopAgent start(Path seed) throws IOException {
        return start(seed, 0, Clock.systemDefaultZone(), null);
    }

    public static DesktopAgent start(Path seed, Clock clock) throws IOException {
        return start(seed, 0, clock, null);
    }

    static DesktopAgent start(Path seed, int port, Clock clock, PrintStream log) throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        DesktopAgent agent = new DesktopAgent(clock, log);
        try {
            agent.load(new JSONObject(Files.readString(seed)));
        } catch (JSONException e) {
            throw new IOException("bad seed file " + seed + ": " + e.getMessage(), e);
        }
        agent.newCode();
        agent.server.setDispatcher(agent);
        agent.server.start(InetAddress.getByName("127.0.0.1"), port);
        return agent;
    }

    /** http://127.0.0.1:PORT, without a trailing slash (the app appends /api/v1/...). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The current one-time pairing code (a new one replaces it after each pairing). */
    public synchronized String pairingCode() {
        return code;
    }

    @Override
    public void close() {
        for (WebSocket socket : sockets) socket.close(1001, "agent stopped");
        // Each socket's close handshake ends (up to 2 s) before the server goes, so the phone sees a
        // close rather than a failure long after.
        long until = System.currentTimeMillis() + 2_000;
        while (!sockets.isEmpty() && System.currentTimeMillis() < until) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** Arguments: [seed file, default stubs/seed.json] [port, default a free one]. */
    public static void main(String[] args) throws Exception {
        Path seed = Path.of(args.length > 0 ? args[0] : "stubs/seed.json");
        DesktopAgent agent = start(seed, args.length > 1 ? Integer.parseInt(args[1]) : 0, Clock.systemDefaultZone(), System.out);
        Runtime.getRuntime().addShutdownHook(new Thread(agent::close));
        System.out.println("Desktop-agent stand-in at " + agent.baseUrl() + " (seed " + seed + ")");
        System.out.println("Pairing code: " + agent.pairingCode());
        Thread.currentThread().join();
    }

    void load(JSONObject seed) throws JSONException {
        JSONArray list = seed.optJSONArray("profiles");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject p = list.getJSONObject(i);
            profiles.put(p.getString("id"), new Profile(p.getString("id"), p.getString("name")));
        }
        profiles.putIfAbsent("cj", new Profile("cj", "CJ"));
        JSONArray pending = seed.optJSONArray("pending");
        for (int i = 0; pending != null && i < pending.length(); i++) {
            JSONObject row = new JSONObject(pending.getJSONObject(i).toString());
            Profile p = profiles.get(row.optString("profile_id", "cj"));
            if (p == null) throw new JSONException("unknown profile in pending row " + i);
            row.getString("id");
            row.getString("message_id");
            row.getString("conversation_id");
            row.put("profile_id", p.id).put("status", "PENDING");
            row.put("decision_json", row.optString("decision_json", "{}")).put("options_json", row.optString("options_json", "[]"));
            row.put("created_at", row.optString("created_at", now()));
            p.approvals.add(row);
            announce(p, row);
        }
    }

    // ---- HTTP ----

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        try {
            return route(request);
        } catch (JSONException e) {
            return detail(422, "invalid request: " + e.getMessage());
        } catch (RuntimeException e) {
            return detail(500, "stand-in error: " + e);
        }
    }

    MockResponse route(RecordedRequest request) throws JSONException {
        HttpUrl url = request.getRequestUrl();
        String method = request.getMethod();
        List<String> segments = url.pathSegments();
        String path = "/" + String.join("/", segments);
        if (path.equals("/health")) return method.equals("GET") ? health(url) : detail(405, "Method Not Allowed");
        if (segments.size() < 3 || !segments.get(0).equals("api") || !segments.get(1).equals("v1")) return detail(404, "Not Found");
        JSONObject body = new JSONObject();
        if (method.equals("POST") || method.equals("PATCH")) {
            String text = request.getBody().readUtf8();
            try {
                body = text.isBlank() ? body : new JSONObject(text);
            } catch (JSONException e) {
                return detail(400, "invalid JSON body");
            }
        }
        String route = method + " " + path.substring("/api/v1".length());
        if (route.equals("POST /pair")) return pair(body);
        boolean ws = route.equals("GET /ws");
        String auth = request.getHeader("Authorization");
        String token = ws ? url.queryParameter("token") : auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        if (token == null || !devices.containsKey(token)) return detail(401, "Not authenticated");
        if (ws) return new MockResponse().withWebSocketUpgrade(new Socket());
        if (route.equals("GET /profiles")) return json(200, profileList());
        if (route.equals("POST /profiles")) return createProfile(body);
        if (route.equals("POST /assistant/action")) return assistantAction(body);
        String profileId = url.queryParameter("profile_id");
        Profile p = profiles.get(profileId != null ? profileId : body.optString("profile_id", "cj"));
        if (p == null) return detail(404, "unknown profile: " + (profileId != null ? profileId : body.optString("profile_id")));
        remind(p);
        String id = segments.size() > 3 ? segments.get(3) : "";
        switch (route) {
            case "GET /tasks": // soonest deadline first, tasks without one last, added order among equals
                return json(200, new JSONArray(p.tasks.stream().sorted(Comparator.comparing((JSONObject t) -> deadline(t.optString("deadline")),
                        Comparator.nullsLast(Comparator.naturalOrder()))).toList()));
            case "POST /tasks": return createTask(p, body);
            case "GET /focus": return json(200, active(p) != null ? active(p) : JSONObject.NULL);
            case "POST /focus": return startFocus(p, body);
            case "GET /brief": return brief(p, url.queryParameter("period"));
            case "GET /chat/history": return json(200, new JSONArray(p.chat));
            case "POST /chat": return chat(p, body);
            case "POST /memory": return memory(p, body);
            case "GET /pending": return json(200, pending(p));
            case "POST /actions": return action(p, body);
            case "GET /actions/recent": return recent(p);
            case "POST /share/analyze": return analyze(body);
            case "GET /events": return events(p, url.queryParameter("after"));
            default: break;
        }
        if (segments.size() == 4 && route.startsWith("PATCH /tasks/")) return setTaskStatus(p, id, body);
        if (segments.size() == 4 && route.startsWith("PATCH /focus/")) return patchFocus(p, id, body);
        if (segments.size() == 4 && route.startsWith("POST /suggestions/")) return suggest(p, id);
        return detail(404, "Not Found");
    }

    MockResponse health(HttpUrl url) throws JSONException {
        return json(200, obj("status", "ok", "stand_in", true, "profile_id", url.queryParameter("profile_id") != null ? url.queryParameter("profile_id") : "cj",
                "wechat", obj("status", "connected", "receive", "database"),
                "wxauto", obj("enabled", true),
                "relay", obj("connected", false),
                "deepseek", "unconfigured",
                "database", "ok",
                "task_scheduler", obj("supervisor_healthy", true),
                "ai_budget", obj("automatic_cny", 0.0, "daily_limit", 1.0)));
    }

    MockResponse pair(JSONObject body) throws JSONException {
        if (!code.equals(body.optString("code"))) return detail(403, "invalid or already used pairing code");
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        String deviceId = "device-" + (devices.size() + 1);
        devices.put(token, deviceId);
        newCode();
        if (log != null) log.println("Paired " + body.optString("device_name", "a device") + " as " + deviceId + "; next pairing code: " + code);
        return json(200, obj("device_token", token, "device_id", deviceId));
    }

    void newCode() {
        code = String.format("%08d", random.nextInt(100_000_000));
    }

    JSONArray profileList() throws JSONException {
        JSONArray list = new JSONArray();
        for (Profile p : profiles.values()) list.put(obj("id", p.id, "name", p.name));
        return list;
    }

    MockResponse createProfile(JSONObject body) throws JSONException {
        String name = body.optString("name").trim();
        if (name.isEmpty()) return detail(422, "name is required");
        for (Profile p : profiles.values()) if (p.name.equals(name)) return detail(409, "profile name already exists");
        Profile p = new Profile("profile-" + (profiles.size() + 1), name);
        profiles.put(p.id, p);
        return json(201, obj("id", p.id, "name", p.name));
    }

    // ---- tasks and focus ----

    MockResponse createTask(Profile p, JSONObject body) throws JSONException {
        String title = body.optString("title").trim();
        if (title.isEmpty()) return detail(422, "title is required");
        String deadline = body.optString("deadline").trim();
        JSONObject task = obj("id", "task-" + ++counter, "title", title, "status", "TODO",
                "deadline", deadline.isEmpty() ? JSONObject.NULL : deadline,
                "source_content", "", "description", "", "event_id", "",
                "created_at", now(), "completed_at", JSONObject.NULL);
        p.tasks.add(task);
        taskEvent(p, task);
        return json(201, task);
    }

    MockResponse setTaskStatus(Profile p, String id, JSONObject body) throws JSONException {
        JSONObject task = find(p.tasks, id);
        if (task == null) return detail(404, "task not found");
        String status = body.optString("status");
        if (!TASK_STATUSES.contains(status)) return detail(422, "status must be one of " + TASK_STATUSES);
        task.put("status", status).put("completed_at", status.equals("DONE") ? now() : JSONObject.NULL);
        taskEvent(p, task);
        return json(200, task);
    }

    void taskEvent(Profile p, JSONObject task) throws JSONException {
        emit(p, obj("type", "task", "task_id", task.getString("id"), "title", task.getString("title"), "status", task.getString("status")), s -> true);
    }

    JSONObject active(Profile p) {
        for (JSONObject s : p.sessions) if (!s.optString("status").equals("COMPLETED")) return s;
        return null;
    }

    MockResponse startFocus(Profile p, JSONObject body) throws JSONException {
        JSONObject task = find(p.tasks, body.optString("task_id"));
        if (task == null) return detail(404, "task not found");
        int minutes = body.optInt("minutes");
        if (minutes <= 0) return detail(422, "minutes must be positive");
        if (active(p) != null) return detail(409, "a focus session is already active");
        JSONObject session = obj("id", "focus-" + ++counter, "task_id", task.getString("id"), "status", "RUNNING",
                "target_minutes", minutes, "elapsed_seconds", 0, "started_at", now(), "completed_at", JSONObject.NULL);
        p.sessions.add(session);
        focusEvent(p, session);
        if (List.of("TODO", "WAITING", "DISCOVERED").contains(task.getString("status"))) {
            task.put("status", "IN_PROGRESS");
            taskEvent(p, task);
        }
        return json(201, session);
    }

    /** elapsed_seconds holds the time run before started_at; started_at is set only while RUNNING. */
    MockResponse patchFocus(Profile p, String id, JSONObject body) throws JSONException {
        JSONObject session = find(p.sessions, id);
        if (session == null) return detail(404, "focus session not found");
        String status = session.getString("status");
        String action = body.optString("action");
        if (!List.of("PAUSE", "RESUME", "COMPLETE").contains(action)) return detail(422, "action must be PAUSE, RESUME or COMPLETE");
        boolean allowed = action.equals("PAUSE") ? status.equals("RUNNING") : action.equals("RESUME") ? status.equals("PAUSED") : !status.equals("COMPLETED");
        if (!allowed) return detail(409, "cannot " + action + " a " + status + " focus session");
        if (status.equals("RUNNING")) {
            long run = Duration.between(OffsetDateTime.parse(session.getString("started_at")).toInstant(), clock.instant()).getSeconds();
            session.put("elapsed_seconds", session.getLong("elapsed_seconds") + Math.max(0, run)).put("started_at", "");
        }
        if (action.equals("PAUSE")) session.put("status", "PAUSED");
        if (action.equals("RESUME")) session.put("status", "RUNNING").put("started_at", now());
        if (action.equals("COMPLETE")) session.put("status", "COMPLETED").put("completed_at", now());
        focusEvent(p, session);
        return json(200, session);
    }

    void focusEvent(Profile p, JSONObject session) throws JSONException {
        emit(p, obj("type", "focus", "session_id", session.getString("id"), "task_id", session.getString("task_id"), "status", session.getString("status")), s -> true);
    }

    // ---- reminders for tasks past their deadline (assistant events) ----

    void remind(Profile p) throws JSONException {
        for (JSONObject task : p.tasks) {
            Instant due = deadline(task.optString("deadline"));
            if (due == null || List.of("DONE", "DISMISSED").contains(task.getString("status"))) continue;
            Reminder r = p.reminders.computeIfAbsent(task.getString("id"), k -> new Reminder());
            if (r.due == null) r.due = due;
            if (r.handled || r.fired || r.due.isAfter(clock.instant())) continue;
            r.fired = true;
            r.sequence = emit(p, obj("type", "assistant", "kind", "t", "key", task.getString("id"),
                    "title", "到期：" + task.getString("title"),
                    "content", "「" + task.getString("title") + "」的截止时间是 " + task.getString("deadline") + "，还没有完成。",
                    "actions", new JSONArray(List.of("done", "hour", "tomorrow", "dismiss"))),
                    s -> !r.handled && r.fired && r.sequence == s);
        }
    }

    MockResponse assistantAction(JSONObject body) throws JSONException {
        String key = body.optString("key");
        for (Profile p : profiles.values()) {
            Reminder r = p.reminders.get(key);
            if (r == null || !body.optString("kind").equals("t")) continue;
            if (r.handled) return detail(409, "already handled");
            JSONObject task = find(p.tasks, key);
            String title = task.getString("title");
            switch (body.optString("action")) {
                case "hour":
                    r.due = clock.instant().plus(1, ChronoUnit.HOURS);
                    r.fired = false;
                    return json(200, obj("message", "一小时后再提醒「" + title + "」。"));
                case "tomorrow":
                    r.due = LocalDate.now(clock).plusDays(1).atTime(9, 0).atZone(clock.getZone()).toInstant();
                    r.fired = false;
                    return json(200, obj("message", "明天 9 点再提醒「" + title + "」。"));
                case "dismiss":
                    r.handled = true;
                    return json(200, obj("message", "已忽略「" + title + "」的提醒。"));
                case "done":
                    r.handled = true;
                    task.put("status", "DONE").put("completed_at", now());
                    taskEvent(p, task);
                    return json(200, obj("message", "「" + title + "」已标记完成。"));
                default:
                    return detail(422, "action must be hour, tomorrow, dismiss or done");
            }
        }
        return detail(404, "reminder not found");
    }

    // ---- brief, chat, memory, share ----

    MockResponse brief(Profile p, String period) throws JSONException {
        if (!"morning".equals(period) && !"evening".equals(period)) return detail(422, "period must be morning or evening");
        LocalDate today = LocalDate.now(clock);
        JSONArray dueToday = new JSONArray(), dueTomorrow = new JSONArray(), completedToday = new JSONArray();
        for (JSONObject task : p.tasks) {
            JSONObject item = obj("id", task.getString("id"), "title", task.getString("title"), "deadline", task.get("deadline"));
            if (task.getString("status").equals("DONE")) {
                if (OffsetDateTime.parse(task.getString("completed_at")).atZoneSameInstant(clock.getZone()).toLocalDate().equals(today)) completedToday.put(item);
                continue;
            }
            Instant due = deadline(task.optString("deadline"));
            if (task.getString("status").equals("DISMISSED") || due == null) continue;
            LocalDate day = due.atZone(clock.getZone()).toLocalDate();
            if (!day.isAfter(today)) dueToday.put(item);
            else if (day.equals(today.plusDays(1))) dueTomorrow.put(item);
        }
        String headline = period.equals("morning")
                ? STAND_IN + "早上好：今天到期 " + dueToday.length() + " 项，待回复消息 " + pending(p).length() + " 条。"
                : STAND_IN + "晚上好：今天完成 " + completedToday.length() + " 项，明天到期 " + dueTomorrow.length() + " 项。";
        return json(200, obj("period", period, "headline", headline, "due_today", dueToday, "due_tomorrow", dueTomorrow, "completed_today", completedToday));
    }

    MockResponse chat(Profile p, JSONObject body) throws JSONException {
        String text = body.optString("text").trim();
        if (text.isEmpty()) return detail(422, "text is required");
        int open = 0;
        for (JSONObject task : p.tasks) if (!List.of("DONE", "DISMISSED").contains(task.getString("status"))) open++;
        String answer = STAND_IN + "收到：「" + cut(text, 60) + "」。资料「" + p.name + "」现有 " + open + " 项未完成任务、"
                + pending(p).length() + " 条待回复消息、" + p.memory.size() + " 条记忆。";
        p.chat.add(obj("role", "user", "content", text));
        p.chat.add(obj("role", "assistant", "content", answer));
        return json(200, obj("answer", answer));
    }

    MockResponse memory(Profile p, JSONObject body) throws JSONException {
        String text = body.optString("text").trim();
        if (text.isEmpty()) return detail(422, "text is required");
        JSONObject note = obj("id", "memory-" + ++counter, "text", text, "created_at", now());
        p.memory.add(note);
        return json(201, note);
    }

    MockResponse analyze(JSONObject body) throws JSONException {
        String text = body.optString("text").trim();
        if (text.isEmpty()) return detail(422, "text is required");
        String flat = text.replaceAll("\\s+", " ");
        Matcher date = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[ T](\\d{1,2}):(\\d{2}))?").matcher(text);
        String deadline = "";
        if (date.find()) {
            try {
                deadline = LocalDateTime.of(Integer.parseInt(date.group(1)), Integer.parseInt(date.group(2)), Integer.parseInt(date.group(3)),
                        date.group(4) != null ? Integer.parseInt(date.group(4)) : 18, date.group(5) != null ? Integer.parseInt(date.group(5)) : 0).toString();
            } catch (RuntimeException ignored) {
            }
        }
        Matcher mention = Pattern.compile("@(\\S+)").matcher(text);
        boolean urgent = Pattern.compile("紧急|重要|尽快|urgent|asap", Pattern.CASE_INSENSITIVE).matcher(text).find();
        return json(200, obj("summary", STAND_IN + cut(flat, 60) + "（" + body.optString("source_name", "分享") + "，共 " + text.length() + " 字）",
                "task_title", cut(text.lines().filter(line -> !line.isBlank() && !line.trim().matches("【.*】")).findFirst().orElse("").split("[。！？!?]")[0].trim(), 30),
                "deadline", deadline,
                "assignee", mention.find() ? mention.group(1) : "",
                "importance", urgent ? "high" : "normal"));
    }

    // ---- pending WeChat messages, suggestions, actions ----

    static boolean open(JSONObject approval) {
        return List.of("PENDING", "LATER").contains(approval.optString("status"));
    }

    JSONArray pending(Profile p) {
        JSONArray list = new JSONArray();
        for (JSONObject row : p.approvals) if (open(row)) list.put(row);
        return list;
    }

    /** The approval event the app turns into a notification (CompanionUi.showApprovalNotification). */
    void announce(Profile p, JSONObject row) throws JSONException {
        JSONObject decision = new JSONObject(row.getString("decision_json"));
        decision.put("message_type", decision.optString("message_type", "NOTICE"));
        String id = row.getString("id");
        long sequence = emit(p, obj("type", "approval", "approval_id", id, "message_id", row.getString("message_id"),
                "conversation_id", row.getString("conversation_id"), "sender", row.optString("sender_name"),
                "content", row.optString("content"), "decision", decision, "options", new JSONArray(row.getString("options_json"))),
                s -> open(row) && p.approvalEvent.get(id) == s);
        p.approvalEvent.put(id, sequence);
    }

    MockResponse suggest(Profile p, String id) throws JSONException {
        JSONObject row = find(p.approvals, id);
        if (row == null) return detail(404, "approval not found");
        if (!open(row)) return detail(409, "approval already handled");
        String content = row.optString("content").trim();
        String sender = row.optString("sender_name", "");
        String gist = cut(content.replaceAll("\\s+", " "), 12);
        boolean question = content.contains("?") || content.contains("？") || content.contains("吗");
        JSONArray options = new JSONArray(List.of(
                "收到，「" + gist + "」我来处理。",
                (sender.isBlank() ? "好的" : sender + "，好的") + "，我稍后回复你。",
                question ? "关于「" + gist + "」，我确认后答复你。" : "谢谢告知「" + gist + "」。"));
        row.put("options_json", options.toString());
        announce(p, row);
        return json(200, obj("approval_id", id, "options", options, "detail", STAND_IN + "按消息内容生成了 " + options.length() + " 条建议。"));
    }

    MockResponse action(Profile p, JSONObject body) throws JSONException {
        String key = body.optString("idempotency_key");
        JSONObject earlier = p.answered.get(key);
        if (!key.isEmpty() && earlier != null) return json(200, new JSONObject(earlier.toString()).put("duplicate", true));
        JSONObject row = find(p.approvals, body.optString("approval_id"));
        if (row == null) return detail(404, "approval not found");
        if (!open(row)) return json(409, obj("detail", "approval already handled", "error", "approval already handled", "status", row.getString("status")));
        String action = body.optString("action");
        String text = "";
        String status;
        switch (action) {
            case "select": {
                JSONArray options = new JSONArray(row.getString("options_json"));
                int index = body.optInt("option_index", -1);
                if (index < 0 || index >= options.length()) return detail(409, "candidate expired: option_index out of range");
                text = options.getString(index);
                if (body.has("selected_text") && !body.getString("selected_text").equals(text)) return detail(409, "candidate expired: options have changed");
                status = "SENT";
                break;
            }
            case "custom":
                text = body.optString("text").trim();
                if (text.isEmpty()) return detail(422, "text is required for custom");
                status = "SENT";
                break;
            case "no_reply": status = "NO_REPLY"; break;
            case "later": status = "LATER"; break;
            case "done": status = "DONE"; break;
            default: return detail(422, "action must be select, custom, no_reply, later or done");
        }
        String at = now();
        row.put("status", status);
        p.actions.add(0, obj("id", "action-" + ++counter, "approval_id", row.getString("id"), "action", action, "status", status, "text", text,
                "sender_name", row.optString("sender_name"), "conversation_name", row.optString("conversation_name"),
                "created_at", at, "completed_at", status.equals("LATER") ? JSONObject.NULL : at));
        if (!status.equals("LATER")) {
            emit(p, obj("type", "approval", "approval_id", row.getString("id"), "message_id", row.getString("message_id"), "status", status), s -> false);
        }
        JSONObject answer = obj("status", status, "duplicate", false, "approval_id", row.getString("id"), "action_id", body.optString("action_id"), "text", text);
        if (!key.isEmpty()) p.answered.put(key, answer);
        return json(200, answer);
    }

    MockResponse recent(Profile p) {
        return json(200, new JSONArray(p.actions.subList(0, Math.min(20, p.actions.size()))));
    }

    // ---- events and the WebSocket ----

    long emit(Profile p, JSONObject payload, LongPredicate active) throws JSONException {
        long sequence = p.events.size() + 1;
        payload.put("profile_id", p.id);
        p.events.add(new Event(sequence, payload, now(), active));
        String note = obj("type", "event", "profile_id", p.id, "sequence", sequence, "event_type", payload.getString("type")).toString();
        for (WebSocket socket : sockets) socket.send(note);
        return sequence;
    }

    /** Events after the given sequence number, at most 200 (the app fetches again after a full page). */
    MockResponse events(Profile p, String after) throws JSONException {
        long from;
        try {
            from = after == null ? 0 : Long.parseLong(after);
        } catch (NumberFormatException e) {
            return detail(422, "after must be a number");
        }
        JSONArray list = new JSONArray();
        for (int i = (int) Math.max(0, from); i < p.events.size() && list.length() < 200; i++) {
            Event e = p.events.get(i);
            list.put(obj("sequence", e.sequence(), "active", e.active().test(e.sequence()), "payload", e.payload(), "created_at", e.createdAt()));
        }
        return json(200, obj("events", list));
    }

    final class Socket extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (text.equals("ping")) webSocket.send("pong");
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(webSocket);
        }
    }

    // ---- helpers ----

    String now() {
        return OffsetDateTime.now(clock).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /** A deadline in one of the forms the app's reminders read: Instant, OffsetDateTime, LocalDateTime. */
    Instant deadline(String text) {
        try {
            return Instant.parse(text);
        } catch (RuntimeException e1) {
            try {
                return OffsetDateTime.parse(text).toInstant();
            } catch (RuntimeException e2) {
                try {
                    return LocalDateTime.parse(text).atZone(clock.getZone()).toInstant();
                } catch (RuntimeException e3) {
                    return null;
                }
            }
        }
    }

    static JSONObject find(List<JSONObject> list, String id) {
        for (JSONObject item : list) if (item.optString("id").equals(id)) return item;
        return null;
    }

    static String cut(String text, int max) {
        return text.length() <= max ? text : text.substring(0, max) + "…";
    }

    static JSONObject obj(Object... keysAndValues) throws JSONException {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return json;
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(String.valueOf(body));
    }

    static MockResponse detail(int code, String detail) {
        return json(code, "{\"detail\":" + JSONObject.quote(detail) + "}");
    }
}
