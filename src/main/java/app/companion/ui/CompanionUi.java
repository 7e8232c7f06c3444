/*
 * Builds the app's notifications and home-screen widget views, the PendingIntents behind their
 * taps and buttons, and OCR text from shared images and PDFs. An incoming approval goes through
 * showApprovalNotification. That method checks the profile and snooze state, caches the JSON in
 * the cj_companion preferences, refreshes every widget, and posts a notification whose actions
 * buildReplyIntent aims at ActionReceiver. Widgets render from CompanionStore data for the current
 * profile. PendingIntents stay distinct through per-button data URIs and hashed request codes. The
 * OCR path decodes or renders bitmaps, then recognizeBitmapText blocks on the recognizer and
 * recycles each bitmap.
 */
package app.companion.ui;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.RemoteViews;

import com.cj.companion.ActionReceiver;
import com.cj.companion.AgentService;
import com.cj.companion.ApprovalActivity;
import com.cj.companion.ApprovalReminderReceiver;
import com.cj.companion.JarvisStatusWidget;
import com.cj.companion.MainActivity;
import com.cj.companion.NextActionWidget;
import com.cj.companion.QuickActionsWidget;
import com.cj.companion.QuickInputReceiver;
import com.cj.companion.R;
import com.cj.companion.ReplyWidget;
import com.cj.companion.TodayTasksWidget;
import com.cj.companion.WidgetActionReceiver;
import com.google.android.gms.tasks.Tasks;

import mlkit.InputImage;
import mlkit.TextRecognizer;

import pairing.RelativeTimeFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import json.JsonArray;
import json.JsonObject;
import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

/** 通知、小组件更新与 PDF OCR 桥接。 */
public final class CompanionUi {
    /**
     * All three fields hold one and the same instance, so widgets and notifications are just
     * aliases; refreshWidgets uses it to reach the instance method updateSummaryWidget.
     */
    public static final CompanionUi instance = new CompanionUi();
    public static final CompanionUi widgets = instance;
    public static final CompanionUi notifications = instance;

    /**
     * Decodes the image in two passes over the content URI. The first pass reads only the
     * dimensions; the second decodes with the power-of-two sample size chosen from them. Returns
     * null when the second stream cannot be opened or decoding fails.
     */
    public static final Bitmap decodeScaledBitmap(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        int sampleSize = 1;
        // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight; that stream
        // is consumed, which is why a second one is opened for the real decode.
        bounds.inJustDecodeBounds = true;
        InputStream boundsStream = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = null;
        if (boundsStream != null) {
            try (InputStream stream = boundsStream) {
                BitmapFactory.decodeStream(stream, null, bounds);
            }
        }
        // 按 2 的倍数缩小，直到宽不超过 2000、高不超过 2800
        while (bounds.outWidth / sampleSize > 2000 || bounds.outHeight / sampleSize > 2800) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize;
        InputStream decodeStream = context.getContentResolver().openInputStream(uri);
        if (decodeStream != null) {
            try (InputStream stream = decodeStream) {
                bitmap = BitmapFactory.decodeStream(stream, null, decode);
            }
        }
        return bitmap;
    }

    /**
     * Copies the shared PDF into a temp file in the cache directory, because PdfRenderer needs a
     * seekable file descriptor. It then renders and recognizes at most the first four pages and
     * joins their text under per-page headers. The finally block deletes the temp file whether
     * this succeeds or throws.
     */
    public static final String recognizePdfText(Context context, Uri uri, TextRecognizer recognizer) throws Exception {
        File file = File.createTempFile("cj-share-", ".pdf", context.getCacheDir());
        try {
            InputStream input = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null for some providers; that case becomes an IOException
            // so the caller sees a single failure path.
            if (input == null) {
                throw new IOException("无法打开 PDF");
            }
            // 复制到缓存文件，最多 12 MB
            try (InputStream source = input) {
                try (FileOutputStream output = new FileOutputStream(file)) {
                    byte[] buffer = new byte[16384];
                    int total = 0;
                    while (true) {
                        int read = source.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        total += read;
                        // The limit is checked after counting a chunk but before writing it, so
                        // nothing past 12 MB reaches the file; the partial temp file is still
                        // removed by the finally block.
                        if (total > 12 * 1024 * 1024) {
                            throw new IOException("PDF 超过 12 MB");
                        }
                        output.write(buffer, 0, read);
                    }
                }
            }
            // The renderer closes the descriptor when it closes; the descriptor's own close also
            // covers a file the renderer refuses. Both close before the finally block deletes it.
            try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(descriptor)) {
                StringBuilder text = new StringBuilder();
                // 只识别前 4 页
                int pageCount = Math.min(4, renderer.getPageCount());
                int pageIndex = 0;
                while (pageIndex < pageCount) {
                    try (PdfRenderer.Page page = renderer.openPage(pageIndex)) {
                        // The scale fits the page into 2000×2800 pixels but never goes above twice
                        // the page size. For example, a 612×792 page gives min(3.27, 3.54) = 3.27,
                        // which is capped to 2.0, so the bitmap is 1224×1584.
                        double scale = Math.min(2.0,
                                Math.min(2000.0 / page.getWidth(), 2800.0 / page.getHeight()));
                        int width = (int) (page.getWidth() * scale);
                        // Truncating a tiny page size could yield zero, which createBitmap
                        // rejects, so each side is clamped to at least one pixel.
                        if (width < 1) {
                            width = 1;
                        }
                        int height = (int) (page.getHeight() * scale);
                        if (height < 1) {
                            height = 1;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        // The index is incremented before the header is written, so headers read
                        // 第1页, 第2页 and so on, while openPage used the zero-based value.
                        pageIndex++;
                        text.append("第" + pageIndex + "页\n");
                        // recognizeBitmapText recycles the bitmap, so only one page bitmap is
                        // alive at a time; the page itself closes when this try block ends.
                        text.append(recognizeBitmapText(bitmap, recognizer));
                        text.append('\n');
                    }
                }
                return text.toString();
            }
        } finally {
            file.delete();
        }
    }

    /**
     * Runs the recognizer on the bitmap and blocks on the returned Task. Tasks.await throws when
     * called on the main thread, so callers must run on a background thread. A null text result
     * becomes an empty string.
     */
    public static String recognizeBitmapText(Bitmap bitmap, TextRecognizer recognizer)
            throws InterruptedException, ExecutionException {
        try {
            String text = Tasks.await(recognizer.process(InputImage.fromBitmap(bitmap))).text;
            return text == null ? "" : text;
        } finally {
            // The bitmap is recycled even when recognition throws, so callers must not touch it
            // after this call.
            bitmap.recycle();
        }
    }

    /** 事件各字段以 | 连接后的字节。 */
    public static byte[] eventPayloadBytes(JsonObject event) {
        // The field order is fixed as event id, sequence, timestamp, nonce, ciphertext, and any
        // code recomputing these bytes must join them the same way. For example, "e1", 5, 42, "n",
        // "c" yield the UTF-8 bytes of e1|5|42|n|c.
        String eventId = event.getString("event_id");
        long sequence = event.getLong("sequence");
        long timestamp = event.getLong("timestamp");
        String nonce = event.getString("nonce");
        String ciphertext = event.getString("ciphertext");
        return new StringBuilder().append(eventId).append("|").append(sequence).append("|")
                .append(timestamp).append("|").append(nonce).append("|").append(ciphertext).toString().getBytes(Charsets.UTF_8);
    }

    /**
     * Builds the ongoing agent notification on the agent_connection channel. Tapping it opens
     * MainActivity, and its single action carries a free-text RemoteInput delivered to
     * QuickInputReceiver.
     */
    public static Notification buildAgentNotification(Context context, String detail) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "agent_connection");
        builder.setSmallIcon(android.R.drawable.stat_notify_sync);
        builder.setContentTitle("知安 · CJ Agent");
        builder.setContentText(detail);
        builder.setContentIntent(PendingIntent.getActivity(
                context,
                1,
                new Intent(context, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // The profile id drives both the request code and the data URI, so each profile gets its
        // own PendingIntent instead of overwriting another's extras. FLAG_MUTABLE is required
        // because the system must add the typed RemoteInput text to the intent when the action
        // fires.
        PendingIntent quickInput = PendingIntent.getBroadcast(
                context,
                CompanionStore.getProfileId(context).hashCode(),
                new Intent(context, QuickInputReceiver.class)
                        .setData(Uri.parse("cj://quick-input/" + CompanionStore.getProfileId(context)))
                        .putExtra("profile_id", CompanionStore.getProfileId(context)),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        NotificationCompat.Action.Builder action = new NotificationCompat.Action.Builder(android.R.drawable.ic_input_add, "告诉知安…", quickInput);
        Bundle bundle = new Bundle();
        // Typed text arrives under the key jarvis_input; null choices leave only free-text entry.
        RemoteInput remoteInput = new RemoteInput.Builder("jarvis_input")
                .setLabel("例：明天下午提醒我拿快递")
                .setChoices(null)
                .addExtras(bundle)
                .build();
        action.addRemoteInput(remoteInput);
        action.setAllowGeneratedReplies(false);
        builder.addAction(action.build());
        // Ongoing keeps the user from swiping this status notification away.
        builder.setOngoing(true);
        return builder.build();
    }

    /**
     * Posts a silent, ongoing placeholder under the caller's id. When that id is an approval's
     * notification id, the placeholder replaces the approval in place while the reply is handled,
     * and showReplyResult can later swap it for the outcome.
     */
    public static void showProcessingNotification(int notificationId, Context context, String content) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "approvals");
        builder.setSmallIcon(android.R.drawable.stat_notify_sync);
        builder.setContentTitle("正在处理回复");
        builder.setContentText(content);
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setSilent(true);
        Notification notification = builder.build();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.notify(notificationId, notification);
    }

    /**
     * Uses the fixed id 1, so each call updates one agent notification instead of stacking new
     * ones.
     */
    public static void showAgentNotification(Context context, String detail) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.notify(1, buildAgentNotification(context, detail));
    }

    public static PendingIntent buildReplyIntent(
            Context context,
            int notificationId,
            String approvalId,
            String messageId,
            String action,
            int optionIndex,
            String candidateOptions,
            String approvalJson) {
        Intent intent = new Intent(context, ActionReceiver.class)
                .setData(Uri.parse("cj://reply/" + approvalId + "/" + action + "/" + optionIndex))
                .putExtra("notification_id", notificationId)
                .putExtra("approval_id", approvalId)
                .putExtra("message_id", messageId)
                .putExtra("action", action)
                .putExtra("option_index", optionIndex)
                .putExtra("candidate_options", candidateOptions)
                .putExtra("approval_json", approvalJson);
        // Follows Kotlin's runCatching pattern: a parse exception is stored as a Result failure
        // object in place of the string.
        Object parsed;
        try {
            parsed = new JsonObject(approvalJson).optString("profile_id", "cj");
        } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
        }
        // 解析失败时使用当前配置
        String currentProfileId = CompanionStore.getProfileId(context);
        // Only a JSON parse failure falls back to the current profile; valid JSON that lacks
        // profile_id yields "cj".
        String profileId = (String) (parsed instanceof Failure ? currentProfileId : parsed);
        intent.putExtra("profile_id", profileId);
        // 自己写回复需要 RemoteInput 回填内容，因此使用 FLAG_MUTABLE
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (action.equals("custom")
                        ? PendingIntent.FLAG_MUTABLE
                        : PendingIntent.FLAG_IMMUTABLE);
        // FLAG_UPDATE_CURRENT rewrites the extras of a matching PendingIntent, so re-posting an
        // approval refreshes the JSON its buttons carry.
        return PendingIntent.getBroadcast(
                context,
                (approvalId + "-" + action + "-" + optionIndex).hashCode(),
                intent,
                flags);
    }

    /**
     * Opens ApprovalActivity with the full approval JSON. The request code is the notification id,
     * so the content tap and the 查看 action share one PendingIntent, and FLAG_UPDATE_CURRENT keeps
     * its extras current.
     */
    public static PendingIntent buildApprovalIntent(Context context, int notificationId, JsonObject approval) {
        Intent intent = new Intent(context, ApprovalActivity.class)
                .putExtra("approval_json", approval.toString());
        return PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Shows an approval as a notification unless it belongs to another profile or is still
     * snoozed. Before posting, it caches the approval JSON per profile and refreshes every widget.
     * TASK and URGENT messages get view, remind-later and done actions. Other messages list their
     * options and offer the first option, no-reply, and a RemoteInput with up to four suggestions
     * or free text.
     */
    public void showApprovalNotification(Context context, JsonObject approval) {
        String profileId = approval.optString("profile_id", "cj");
        if (!profileId.equals(CompanionStore.getProfileId(context))) {
            return;
        }
        String approvalId = approval.getString("approval_id");
        String messageId = approval.getString("message_id");
        // A stored value of 0 means the approval was never snoozed.
        long snoozedUntil = context.getSharedPreferences("cj_companion", Context.MODE_PRIVATE)
                .getLong("approval_snooze_" + approvalId, 0L);
        // A snooze still in the future re-arms the alarm for the stored time and shows nothing
        // now.
        if (snoozedUntil > System.currentTimeMillis()) {
            scheduleApprovalSnooze(context, approval, snoozedUntil);
            return;
        }
        // A snooze time already in the past is cleared, so later calls treat the approval as
        // fresh.
        if (snoozedUntil > 0L) {
            CompanionStore.clearApprovalSnooze(context, approvalId);
        }
        // The cache key uses the approval's own profile id, which the check above already made
        // equal to the current one.
        context.getSharedPreferences("cj_companion", Context.MODE_PRIVATE)
                .edit()
                .putString("cached_approval_" + approval.optString("profile_id", "cj"), approval.toString())
                .apply();
        refreshWidgets(context);
        // The hash of the approval id is the notification id, so repeat deliveries of one approval
        // update a single notification; updateReplyWidget puts the same value in its
        // notification_id extra.
        int notificationId = approvalId.hashCode();
        JsonObject decision = approval.getJSONObject("decision");
        JsonArray options = approval.getJSONArray("options");
        // message_type picks the layout; any value outside TASK and URGENT, lower-case variants
        // included, takes the reply path.
        boolean isTask = SetsKt.setOf(new String[]{"TASK", "URGENT"}).contains(decision.getString("message_type"));
        String title = isTask
                ? "🔴 重要事务 · " + approval.optString("sender", "")
                : "💬 " + approval.optString("sender", "");
        String content = approval.getString("content");
        StringBuilder text = new StringBuilder(content);
        // For example, options ["好", "晚点说"] append "\n1. 好\n2. 晚点说" after the content, while task
        // messages show the content alone.
        if (!isTask) {
            int count = options.length();
            for (int i = 0; i < count; i++) {
                text.append("\n").append(i + 1).append(". ").append(options.getString(i));
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "approvals");
        builder.setSmallIcon(android.R.drawable.stat_notify_chat);
        builder.setContentTitle(title);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(text.toString());
        builder.setStyle(style);
        builder.setPriority(1);
        // A tap leaves the notification in place, and onlyAlertOnce keeps later updates under the
        // same id from sounding again.
        builder.setAutoCancel(false);
        builder.setOnlyAlertOnce(true);
        builder.setContentIntent(buildApprovalIntent(context, notificationId, approval));
        if (isTask) {
            builder.addAction(0, "查看", buildApprovalIntent(context, notificationId, approval));
            builder.addAction(0, "稍后提醒", buildReplyIntent(
                    context,
                    notificationId,
                    approvalId,
                    messageId,
                    "later",
                    -1,
                    "",
                    approval.toString()));
            builder.addAction(0, "完成", buildReplyIntent(
                    context,
                    notificationId,
                    approvalId,
                    messageId,
                    "done",
                    -1,
                    "",
                    approval.toString()));
        } else {
            // The first option becomes a one-tap button with its label cut to 18 characters; with
            // no options, this button is skipped.
            if (options.length() > 0) {
                builder.addAction(0, StringsKt.take(options.getString(0), 18), buildReplyIntent(
                        context,
                        notificationId,
                        approvalId,
                        messageId,
                        "select",
                        0,
                        options.toString(),
                        approval.toString()));
            }
            builder.addAction(0, "不回", buildReplyIntent(
                    context,
                    notificationId,
                    approvalId,
                    messageId,
                    "no_reply",
                    -1,
                    "",
                    approval.toString()));
            // At most four suggestions are shown; index i here matches index i in options, which
            // travel along as candidate_options.
            int choiceCount = Math.min(4, options.length());
            CharSequence[] choices = new CharSequence[choiceCount];
            for (int i = 0; i < choices.length; i++) {
                choices[i] = options.getString(i);
            }
            Bundle bundle = new Bundle();
            RemoteInput remoteInput = new RemoteInput.Builder("custom_reply")
                    .setLabel("选择建议或自己写")
                    .setChoices(choices)
                    .addExtras(bundle)
                    .build();
            // The custom action uses index -1 because the chosen or typed text comes back through
            // the custom_reply RemoteInput key, which is also why buildReplyIntent makes this
            // intent mutable.
            PendingIntent customIntent = buildReplyIntent(
                    context,
                    notificationId,
                    approvalId,
                    messageId,
                    "custom",
                    -1,
                    options.toString(),
                    approval.toString());
            NotificationCompat.Action.Builder customAction = new NotificationCompat.Action.Builder(0, "候选 / 自己写", customIntent);
            customAction.addRemoteInput(remoteInput);
            builder.addAction(customAction.build());
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.notify(notificationId, builder.build());
    }

    /**
     * Stores the approval JSON under approval_snooze_json_<id> and sets a wake-up alarm for
     * ApprovalReminderReceiver at the epoch-millisecond time given. A blank approval id does
     * nothing.
     */
    public static void scheduleApprovalSnooze(Context context, JsonObject approval, long at) {
        String approvalId = approval.optString("approval_id", "");
        if (StringsKt.isBlank(approvalId)) {
            return;
        }
        context.getSharedPreferences("cj_companion", Context.MODE_PRIVATE)
                .edit()
                .putString("approval_snooze_json_" + approval.optString("approval_id", ""), approval.toString())
                .apply();
        Intent intent = new Intent(context, ApprovalReminderReceiver.class)
                .setData(Uri.parse("cj://snooze/" + approvalId))
                .putExtra("approval_json", approval.toString());
        // The per-approval data URI and request code give each approval one alarm; scheduling the
        // same approval again replaces the earlier time instead of adding a second alarm.
        PendingIntent pending = PendingIntent.getBroadcast(
                context,
                approvalId.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        // canScheduleExactAlarms exists only from API 31, so the version check must come first.
        // Below 31 or without the permission, the inexact setAndAllowWhileIdle is used and the
        // reminder may fire late.
        if (Build.VERSION.SDK_INT >= 31 && alarms.canScheduleExactAlarms()) {
            alarms.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pending);
        } else {
            alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pending);
        }
    }

    /**
     * Posts the outcome of a reply on the reply_results_v1 channel under the given id; it is
     * dismissible and opens MainActivity at page 0.
     */
    public static void showReplyResult(Context context, int notificationId, String title, String text) {
        PendingIntent pending = PendingIntent.getActivity(
                context,
                notificationId,
                new Intent(context, MainActivity.class)
                        .putExtra("open_page", 0),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "reply_results_v1");
        builder.setSmallIcon(android.R.drawable.stat_notify_chat);
        builder.setContentTitle(title);
        builder.setContentText(text);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(text);
        builder.setStyle(style);
        builder.setContentIntent(pending);
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        builder.setPriority(1);
        Notification notification = builder.build();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Cancelling first makes this a new post instead of an in-place update of the silent
        // ongoing placeholder that may hold this id.
        manager.cancel(notificationId);
        manager.notify(notificationId, notification);
    }

    /**
     * Redraws every placed widget instance: first the four summary providers, each with its kind,
     * then the reply widgets. A provider with nothing placed returns an empty id array and is
     * skipped.
     */
    public static void refreshWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (Object entry : CollectionsKt.listOf(new Pair[]{
                new Pair(NextActionWidget.class, "next"),
                new Pair(TodayTasksWidget.class, "tasks"),
                new Pair(JarvisStatusWidget.class, "status"),
                new Pair(QuickActionsWidget.class, "quick")
        })) {
            Pair item = (Pair) entry;
            Class<?> receiver = (Class<?>) item.getFirst();
            String kind = (String) item.getSecond();
            for (int widget : manager.getAppWidgetIds(new ComponentName(context, receiver))) {
                // updateSummaryWidget is an instance method, hence the call through the singleton
                // from this static method.
                instance.updateSummaryWidget(context, manager, widget, kind);
            }
        }
        for (int widget : manager.getAppWidgetIds(new ComponentName(context, ReplyWidget.class))) {
            updateReplyWidget(context, manager, widget);
        }
    }

    /**
     * Renders the reply widget from the current profile's cached approval. The title, preview, up
     * to four reply buttons and the tap target all fall back to placeholders when nothing is
     * cached.
     */
    public static void updateReplyWidget(Context context, AppWidgetManager manager, int widgetId) {
        JsonObject approval = CompanionStore.getCachedApproval(context, CompanionStore.getProfileId(context));
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_reply);
        String title = approval == null ? "暂时没有待回复消息" : "回复 " + approval.optString("sender", "联系人");
        String body = approval != null ? approval.optString("content", "") : null;
        if (body == null) {
            body = "";
        }
        String safeBody = body;
        if (StringsKt.isBlank(safeBody)) {
            safeBody = "有新消息时，候选回复会显示在这里。";
        }
        // The title is cut to 34 characters and the preview to 120, so long messages fit the
        // layout.
        views.setTextViewText(R.id.widget_reply_title, StringsKt.take(title, 34));
        views.setTextViewText(R.id.widget_reply_preview, StringsKt.take(safeBody, 120));
        JsonArray options = approval != null ? approval.optJSONArray("options") : null;
        String approvalId = approval != null ? approval.optString("approval_id", "") : null;
        if (approvalId == null) {
            approvalId = "";
        }
        String messageId = approval != null ? approval.optString("message_id", "") : null;
        if (messageId == null) {
            messageId = "";
        }
        int[] buttonIds = new int[]{
                R.id.widget_reply_option_1,
                R.id.widget_reply_option_2,
                R.id.widget_reply_option_3,
                R.id.widget_reply_custom
        };
        // When the host reports no height, 260 is assumed, which is enough for all four buttons.
        int minHeight =
                manager.getAppWidgetOptions(widgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 260);
        // The first receipt matching this approval wins, and its status label replaces the message
        // preview.
        ReplyReceipt receiptMatch = null;
        for (ReplyReceipt receipt : CompanionStore.loadReplyReceipts(context, CompanionStore.getProfileId(context))) {
            if (receipt.approvalId.equals(approvalId)) {
                receiptMatch = receipt;
                break;
            }
        }
        ReplyReceipt receipt = receiptMatch;
        if (receipt != null) views.setTextViewText(R.id.widget_reply_preview, receipt.statusLabel());
        // The fourth slot is the custom button id, but here it shows the fourth option and sends
        // it as a select.
        for (int index = 0; index < buttonIds.length; index++) {
            int visibleIndex = index;
            // 已有回执时不再显示候选按钮
            Set finishedStates = SetsKt.setOf(new String[]{"SENT", "NO_REPLY", "DONE", "ACK", "UNKNOWN", "UNCONFIRMED"});
            boolean hasReceipt = CollectionsKt.contains((Iterable) finishedStates, receipt != null ? receipt.status : null);
            String label = null;
            // Slot i needs a minimum height of 126 + 42·i, that is 126, 168, 210 and 252;
            // minHeight 200, for example, shows slots 0 and 1. Missing options, a missing approval
            // or a finished receipt status leave the label blank.
            if (!hasReceipt && (options != null && visibleIndex < options.length() && minHeight >= 126 + visibleIndex * 42)) {
                label = options.optString(visibleIndex);
            }
            if (label == null) {
                label = "";
            }
            int buttonId = buttonIds[visibleIndex];
            // 8 is GONE and 0 is VISIBLE, so blank slots collapse, and the continue leaves them
            // without text or a click handler.
            views.setViewVisibility(buttonId, StringsKt.isBlank(label) ? 8 : 0);
            if (StringsKt.isBlank(label)) continue;
            views.setTextViewText(buttonId, StringsKt.take(label, 24));
            // A visible button implies approval and options are non-null, so these String.valueOf
            // calls never produce "null". notification_id equals the id showApprovalNotification
            // posted under.
            Intent intent = new Intent(context, ActionReceiver.class)
                    .setData(Uri.parse("cj://widget-reply/" + approvalId + "/" + visibleIndex))
                    .putExtra("approval_id", approvalId)
                    .putExtra("message_id", messageId)
                    .putExtra("action", "select")
                    .putExtra("option_index", visibleIndex)
                    .putExtra("notification_id", approvalId.hashCode())
                    .putExtra("profile_id", CompanionStore.getProfileId(context))
                    .putExtra("candidate_options", String.valueOf(options))
                    .putExtra("approval_json", String.valueOf(approval));
            // The "widget:" prefix keeps these request codes apart from the notification's reply
            // intents for the same approval.
            PendingIntent pending = PendingIntent.getBroadcast(
                    context,
                    ("widget:" + approvalId + ":" + visibleIndex).hashCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(buttonId, pending);
        }
        // With an approval, the status area opens its detail; otherwise it opens MainActivity on
        // page 2. The widgetId request code keeps each widget instance's tap separate.
        Intent openIntent = approval != null
                ? new Intent(context, ApprovalActivity.class).putExtra("approval_json", approval.toString())
                : new Intent(context, MainActivity.class).putExtra("open_page", 2);
        views.setOnClickPendingIntent(
                R.id.widget_reply_status,
                PendingIntent.getActivity(
                        context,
                        widgetId,
                        openIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.updateAppWidget(widgetId, views);
    }

    /**
     * Renders one summary widget of kind next, tasks, status or quick from the current profile's
     * cached open tasks. The host-reported minimum size decides how many task rows and actions
     * appear.
     */
    public void updateSummaryWidget(Context context, AppWidgetManager manager, int widgetId, String kind) {
        Bundle options = manager.getAppWidgetOptions(widgetId);
        int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 180);
        int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        // For example, 260 high by 300 wide gives 3 rows, 200 by 250 gives 2, and 150 high gives
        // 1; the defaults of 180 by 250 give 2.
        int taskLimit = minHeight >= 250 && minWidth >= 280 ? 3 : minHeight >= 170 ? 2 : 1;
        List<JarvisTask> openTasks = new ArrayList<>();
        for (JarvisTask task : CompanionStore.loadCachedTasks(context, CompanionStore.getProfileId(context))) {
            // DONE and DISMISSED tasks are left out for every kind, including the count shown by
            // status.
            if (task.status.equals("DONE") || task.status.equals("DISMISSED")) {
                continue;
            }
            openTasks.add(task);
        }
        List<JarvisTask> tasks = openTasks;
        // Only the tasks kind narrows the list to tasks due today in the device zone; when
        // parseZoned yields null for a deadline, that task is dropped.
        if (kind.equals("tasks")) {
            List<JarvisTask> todayTasks = new ArrayList<>();
            for (JarvisTask task : tasks) {
                ZonedDateTime due = RelativeTimeFormatter.parseZoned(task.deadline, ZoneId.systemDefault());
                if (due == null || !due.toLocalDate().equals(LocalDate.now())) {
                    continue;
                }
                todayTasks.add(task);
            }
            tasks = todayTasks;
        }
        // next is simply the first remaining task in cached order; nothing here sorts by deadline.
        JarvisTask next = (JarvisTask) CollectionsKt.firstOrNull(tasks);
        Triple content;
        switch (kind) {
            case "next" -> {
                String due = next != null ? RelativeTimeFormatter.formatRelative(next.deadline) : null;
                content = new Triple(
                        "下一件事",
                        due != null ? due : "暂时没有待办",
                        "点开任务查看详情");
            }
            case "tasks" -> content = new Triple(
                    "今日待办",
                    "今天 " + tasks.size() + " 件",
                    tasks.size() > taskLimit ? "还有 " + (tasks.size() - taskLimit) + " 件" : "先安心做好手头的事。");
            case "status" -> content = new Triple(
                    "知安 · CJ Agent",
                    RelayClient.connected ? "安全中继已连接" : "暂时未连接 · 自动恢复中",
                    "待办 " + tasks.size() + " 件 · 手机缓存");
            // quick and any unknown kind share this fixed content.
            default -> content = new Triple("知安快捷入口", "和知安聊天 · 新建任务", "点击打开应用");
        }
        String title = (String) content.getFirst();
        String primary = (String) content.getSecond();
        String detail = (String) content.getThird();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_summary);
        views.setTextViewText(R.id.widget_title, title);
        views.setTextViewText(R.id.widget_primary, primary);
        views.setTextViewText(R.id.widget_detail, detail);
        // For next and tasks with a task present, a height under 120 hides the title;
        // widget_detail needs at least 170.
        views.setViewVisibility(
                R.id.widget_title,
                minHeight < 120 && next != null && SetsKt.setOf(new String[]{"next", "tasks"}).contains(kind) ? 8 : 0);
        views.setViewVisibility(R.id.widget_detail, minHeight >= 170 ? 0 : 8);
        int[] rowIds = new int[]{
                R.id.widget_task_row_1,
                R.id.widget_task_row_2,
                R.id.widget_task_row_3
        };
        for (int index = 0; index < rowIds.length; index++) {
            int rowIndex = index;
            JarvisTask item = (JarvisTask) CollectionsKt.getOrNull(tasks, index);
            // Rows are drawn only for next and tasks, and never more than taskLimit, however many
            // tasks remain.
            boolean shouldShow = SetsKt.setOf(new String[]{"next", "tasks"}).contains(kind) && index < taskLimit;
            JarvisTask row = shouldShow ? item : null;
            int rowId = rowIds[rowIndex];
            views.setViewVisibility(rowId, row == null ? 8 : 0);
            if (row == null) continue;
            views.setTextViewText(rowId, RelativeTimeFormatter.formatRelative(row.deadline) + "  " + row.title);
            // Mask 32 blanks the prompt but keeps the task id, so the row opens page 2 with that
            // task.
            views.setOnClickPendingIntent(
                    rowId,
                    buildWidgetIntent(
                            instance,
                            context,
                            widgetId,
                            "task:" + row.id,
                            2,
                            row.id,
                            null,
                            32));
        }
        // quick opens page 1, status page 3, and next and tasks page 2.
        int openPage = kind.equals("quick") ? 1 : kind.equals("status") ? 3 : 2;
        Intent openIntent = new Intent(context, MainActivity.class).addFlags(335544320)
                .putExtra("open_page", openPage);
        Intent intent = openIntent.putExtra("profile_id", CompanionStore.getProfileId(context));
        boolean scopeToTask = SetsKt.setOf(new String[]{"tasks", "next"}).contains(kind);
        String taskId = "";
        // A missing next task or a null id leaves task_id as an empty string.
        if (scopeToTask && next != null && next.id != null) {
            taskId = next.id;
        }
        intent.putExtra("task_id", taskId);
        views.setOnClickPendingIntent(
                R.id.widget_root,
                PendingIntent.getActivity(
                        context,
                        widgetId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // The complete and one-hour broadcasts go to WidgetActionReceiver keyed by task id alone,
        // so two widgets showing the same task share those PendingIntents. The chat action keeps
        // its draft prompt through mask 16.
        if (kind.equals("next") && next != null) {
            views.setViewVisibility(R.id.widget_actions, 0);
            views.setTextViewText(R.id.widget_action_complete, "完成");
            views.setOnClickPendingIntent(
                    R.id.widget_action_complete,
                    PendingIntent.getBroadcast(
                            context,
                            ("widget-complete:" + next.id).hashCode(),
                            new Intent(
                                            context,
                                            WidgetActionReceiver.class)
                                    .setData(Uri.parse("cj://widget-complete/" + next.id))
                                    .putExtra("task_id", next.id)
                                    .putExtra("profile_id", CompanionStore.getProfileId(context)),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            views.setTextViewText(R.id.widget_action_chat, "问知安");
            views.setOnClickPendingIntent(
                    R.id.widget_action_chat,
                    buildWidgetIntent(
                            this,
                            context,
                            widgetId,
                            "chat",
                            1,
                            null,
                            "帮我安排：" + next.title,
                            16));
            // The one-hour button is shown only when there is room for at least two rows.
            views.setViewVisibility(R.id.widget_action_hour, taskLimit >= 2 ? 0 : 8);
            views.setOnClickPendingIntent(
                    R.id.widget_action_hour,
                    PendingIntent.getBroadcast(
                            context,
                            ("widget-hour:" + next.id).hashCode(),
                            new Intent(
                                            context,
                                            WidgetActionReceiver.class)
                                    .setData(Uri.parse("cj://widget-hour/" + next.id))
                                    .putExtra("task_id", next.id)
                                    .putExtra("profile_id", CompanionStore.getProfileId(context))
                                    .putExtra("task_action", "hour"),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        } else if (kind.equals("quick")) {
            // Mask 48 blanks both task id and draft for these quick actions.
            views.setViewVisibility(R.id.widget_actions, 0);
            views.setTextViewText(R.id.widget_action_complete, "新任务");
            views.setOnClickPendingIntent(
                    R.id.widget_action_complete,
                    buildWidgetIntent(this, context, widgetId, "tasks", 2, null, null, 48));
            views.setTextViewText(R.id.widget_action_chat, "问知安");
            views.setOnClickPendingIntent(
                    R.id.widget_action_chat,
                    buildWidgetIntent(this, context, widgetId, "chat", 1, null, null, 48));
        } else {
            views.setViewVisibility(R.id.widget_actions, 8);
        }
        // This runs after every branch, so a short widget hides the action row whatever kind set
        // it up.
        if (minHeight < 160) views.setViewVisibility(R.id.widget_actions, 8);
        manager.updateAppWidget(widgetId, views);
    }

    /** defaultMask 的 16 位表示 taskId 取默认空串，32 位表示 prompt 取默认空串。 */
    public static PendingIntent buildWidgetIntent(
            CompanionUi ui,
            Context context,
            int widgetId,
            String actionKey,
            int page,
            String taskId,
            String prompt,
            int defaultMask) {
        // Mask 48 sets both bits and blanks both values, 16 blanks only taskId, and 32 blanks only
        // prompt.
        if ((defaultMask & 16) != 0) taskId = "";
        if ((defaultMask & 32) != 0) prompt = "";
        // Throws NullPointerException when ui is null; ui is otherwise unused.
        ui.getClass();
        return PendingIntent.getActivity(
                context,
                (widgetId + ":" + actionKey).hashCode(),
                new Intent(context, MainActivity.class)
                        .setData(Uri.parse("cj://widget/" + widgetId + "/" + Uri.encode(actionKey)))
                        .addFlags(335544320)
                        .putExtra("open_page", page)
                        .putExtra(
                                "profile_id",
                                CompanionStore.getProfileId(context))
                        .putExtra("task_id", taskId)
                        .putExtra("widget_draft", prompt),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Posts a reminder for the current profile on the task_reminders channel, with buttons taken
     * from the payload's actions array. The kind must be t or i and the key non-blank, or nothing
     * is shown.
     */
    public static void showAssistantReminder(Context context, JsonObject payload) {
        String profileId = payload.optString("profile_id", "cj");
        if (!Intrinsics.areEqual(profileId, CompanionStore.getProfileId(context))) return;
        String kind = payload.optString("kind", "");
        String key = payload.optString("key", "");
        if (!SetsKt.setOf(new String[]{"t", "i"}).contains(kind) || StringsKt.isBlank(key)) return;
        // The same kind and key always map to the same id, so a repeat reminder replaces the
        // earlier one.
        int notificationId = ("assistant:" + kind + ":" + key).hashCode();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "task_reminders");
        builder.setSmallIcon(android.R.drawable.ic_dialog_info);
        builder.setContentTitle(payload.optString("title", "知安提醒"));
        builder.setContentText(payload.optString("content", ""));
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(payload.optString("content", ""));
        builder.setStyle(style);
        builder.setPriority(1);
        builder.setAutoCancel(false);
        JsonArray actions = payload.optJSONArray("actions");
        // A missing actions array yields a notification with no buttons.
        if (actions == null) actions = new JsonArray();
        Map labels = MapsKt.mapOf(
                new Pair("hour", "1小时后"),
                new Pair("tomorrow", "明日9点"),
                new Pair("dismiss", "忽略"),
                new Pair("done", "完成"));
        int actionCount = actions.length();
        // Buttons follow the payload order, and action names outside the four labels are skipped.
        for (int index = 0; index < actionCount; index++) {
            String action = actions.optString(index);
            if (!labels.containsKey(action)) {
                continue;
            }
            // Each button sends kind, key and action as a JSON string to AgentService, along with
            // the notification id.
            JsonObject actionPayload = new JsonObject();
            actionPayload.put("kind", kind);
            actionPayload.put("key", key);
            actionPayload.put("action", action);
            Intent serviceIntent = new Intent(context, AgentService.class)
                    .setData(Uri.parse("cj://assistant/" + kind + "/" + key + "/" + action))
                    .putExtra("assistant_action_payload", actionPayload.toString())
                    .putExtra("notification_id", notificationId);
            // Tapping starts AgentService as a foreground service; the per-action data URI and
            // request code keep the buttons distinct.
            PendingIntent actionIntent = PendingIntent.getForegroundService(
                    context,
                    (kind + ":" + key + ":" + action).hashCode(),
                    serviceIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(0, (CharSequence) labels.get(action), actionIntent);
        }
        context.getSystemService(NotificationManager.class).notify(notificationId, builder.build());
    }
}
