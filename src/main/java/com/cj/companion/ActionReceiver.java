/*
 * Handles the buttons and inline reply on an approval notification and, unless the request is
 * refused, passes a JSON action payload to AgentService as a foreground service. Checks run in
 * order: the notification's profile must be the current one, no earlier reply receipt for the
 * approval may be unresolved, and a custom reply must not be blank. A "later" action only records
 * a snooze time and schedules a reminder. Any other action first takes the per-approval pending
 * flag from CompanionStore, which this code releases only if the service cannot be started.
 */
package com.cj.companion;

import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import json.JsonArray;
import json.JsonObject;
import json.JsonTokener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.companion.ui.CompanionUi;
import app.companion.ui.ReplyReceipt;
import app.companion.ui.CompanionStore;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * 通知上的回复、候选选择和稍后提醒按钮都进入这里。
 */
public final class ActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing profile extra falls back to "cj". A mismatch is reported under the fixed
        // notification id 2, because no approval id has been read yet.
        String profileId = intent.getStringExtra("profile_id");
        if (profileId == null) profileId = "cj";
        if (!CompanionStore.getProfileId(context).equals(profileId)) {
            CompanionUi.showReplyResult(context, 2,
                    "没有发送", "请切回这条消息所属的资料后再回复。");
            return;
        }
        String action = intent.getStringExtra("action");
        // A missing action, approval id or message id ends the broadcast silently, with no
        // notification.
        if (action == null) return;
        CharSequence typed = null;
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        if (remoteInput != null) typed = remoteInput.getCharSequence("custom_reply");
        String customReply = typed == null ? null : typed.toString();
        String approvalId = intent.getStringExtra("approval_id");
        if (approvalId == null) return;
        // Without an explicit id, the hash of the approval id is used, and every later notice here
        // goes to this same id.
        int notifId = intent.getIntExtra("notification_id", approvalId.hashCode());
        boolean unresolved = false;
        // Receipts are loaded for the current profile, which equals profileId after the first
        // check. A receipt for this approval in UNKNOWN or UNCONFIRMED state blocks any new
        // action, including a snooze, so nothing is resent before the earlier send has been
        // checked.
        for (ReplyReceipt receipt : (List<ReplyReceipt>) CompanionStore.loadReplyReceipts(context, CompanionStore.getProfileId(context))) {
            if (receipt.approvalId.equals(approvalId) && SetsKt.setOf(new String[]{"UNKNOWN", "UNCONFIRMED"}).contains(receipt.status)) {
                unresolved = true;
                break;
            }
        }
        if (unresolved) {
            CompanionUi.showReplyResult(context, notifId, "微信状态需要核对",
                    "上次没有收到发送确认，请先检查原聊天；不会自动重复发送。");
            return;
        }
        // A blank custom reply is rejected before message_id is read, so the user gets a notice
        // even when message_id is absent.
        if ("custom".equals(action) && (customReply == null || StringsKt.isBlank(customReply))) {
            CompanionUi.showReplyResult(context, notifId, "还没有发送",
                    "先在通知栏输入回复内容，再点“发送”。");
            return;
        }
        String messageId = intent.getStringExtra("message_id");
        if (messageId == null) return;

        // 稍后提醒：只在本地安排，不启动发送服务。
        // 解析不了审批 JSON 就直接返回。
        if ("later".equals(action)) {
            JsonObject approval;
            try {
                String approvalJson = intent.getStringExtra("approval_json");
                approval = new JsonObject(approvalJson == null ? "" : approvalJson);
            } catch (Throwable e) {
                return;
            }
            // 3,600,000 ms is one hour. The time is stored under approval_snooze_ plus the
            // approval id before the reminder is scheduled.
            long at = System.currentTimeMillis() + 3_600_000L;
            context.getSharedPreferences("cj_companion", 0).edit().putLong("approval_snooze_".concat(approvalId), at).apply();
            CompanionUi.scheduleApprovalSnooze(context, approval, at);
            CompanionStore.appendDiagnosticLog(context, "重要事务：已安排一小时后再提醒");
            CompanionUi.showReplyResult(context, notifId, "已稍后提醒",
                    "一小时后会再提醒你处理这条消息。");
            return;
        }

        // Returns false while another action on this approval holds the flag; the tap then only
        // gets a processing notice.
        if (!CompanionStore.tryAcquireActionPending(context, approvalId)) {
            CompanionUi.showProcessingNotification(notifId, context, "这条回复正在处理中，请稍候。");
            return;
        }
        CompanionUi.showProcessingNotification(notifId, context, "正在把所选内容发送到微信。");

        // 自定义文字与某个候选完全一致时改用 select 发送；其余按钮保持原 action。
        Integer selectedOption = null;
        // Parses candidate_options by hand with JSON array grammar. An empty slot before a comma
        // becomes JSON null, and a trailing comma before ']' is accepted. Any parse error is
        // swallowed and leaves selectedOption null, so the reply stays custom.
        if ("custom".equals(action) && customReply != null && !StringsKt.isBlank(customReply)) {
            try {
                String optionsJson = intent.getStringExtra("candidate_options");
                JsonTokener tokener = new JsonTokener(optionsJson == null ? "" : optionsJson);
                ArrayList<Object> candidateOptions = new ArrayList<>();
                if (tokener.nextClean() != '[') {
                    throw tokener.syntaxError("A JSONArray text must start with '['");
                }
                char first = tokener.nextClean();
                if (first == '\0') {
                    throw tokener.syntaxError("Expected a ',' or ']'");
                }
                if (first != ']') {
                    tokener.back();
                    while (true) {
                        if (tokener.nextClean() == ',') {
                            tokener.back();
                            candidateOptions.add(JsonObject.NULL);
                        } else {
                            tokener.back();
                            candidateOptions.add(tokener.nextValue());
                        }
                        char separator = tokener.nextClean();
                        if (separator == '\0') {
                            throw tokener.syntaxError("Expected a ',' or ']'");
                        }
                        if (separator != ',') {
                            if (separator != ']') {
                                throw tokener.syntaxError("Expected a ',' or ']'");
                            }
                            break;
                        }
                        char following = tokener.nextClean();
                        if (following == '\0') {
                            throw tokener.syntaxError("Expected a ',' or ']'");
                        }
                        if (following == ']') {
                            break;
                        }
                        tokener.back();
                    }
                }
                // The first option whose text equals the trimmed reply wins. With options
                // ["yes","no"] and reply " no ", index 1 matches. Null slots compare as an empty
                // string, which a non-blank trimmed reply never equals.
                IntIterator indices = RangesKt.until(0, candidateOptions.size()).iterator();
                Object match = null;
                while (indices.hasNext()) {
                    Object next = indices.next();
                    int index = ((Number) next).intValue();
                    Object option = index >= 0 && index < candidateOptions.size() ? candidateOptions.get(index) : null;
                    String optionText = JsonObject.NULL.equals(option) ? "" : option.toString();
                    if (optionText.equals(StringsKt.trim(customReply).toString())) {
                        match = next;
                        break;
                    }
                }
                selectedOption = (Integer) match;
            } catch (Throwable ignored) {}
        }
        if (selectedOption != null) action = "select";

        // A matched index overrides option_index from the intent. -1 means no option and keeps
        // option_index out of the payload.
        int optionIndex = selectedOption != null ? selectedOption : intent.getIntExtra("option_index", -1);

        // A new random action id is made for each broadcast, so idempotency_key differs between
        // taps on the same approval.
        String actionId = UUID.randomUUID().toString();
        JsonObject payload = new JsonObject();
        payload.put("action_id", actionId);
        payload.put("profile_id", profileId);
        payload.put("approval_id", approvalId);
        payload.put("message_id", messageId);
        payload.put("action", action);
        payload.put("idempotency_key", approvalId + ":" + actionId);
        if (optionIndex >= 0) payload.put("option_index", optionIndex);
        // The options are parsed again here with JsonArray. selected_text and the full list are
        // added only for an in-range index, and a parse failure drops both without stopping the
        // send. For a reply matched to a candidate, selected_text is the candidate, and text below
        // is left out because action is no longer custom.
        if ("select".equals(action)) {
            try {
                String optionsJson = intent.getStringExtra("candidate_options");
                JsonArray options = new JsonArray(optionsJson == null ? "" : optionsJson);
                if (optionIndex >= 0 && optionIndex < options.length()) {
                    payload.put("selected_text", options.getString(optionIndex));
                    payload.put("candidate_options", options);
                }
            } catch (Throwable ignored) {}
        }
        if (customReply != null && !StringsKt.isBlank(customReply) && "custom".equals(action)) payload.put("text", customReply);
        try {
            // If the service cannot be started, the pending flag is cleared so the user can retry,
            // and a failure notice is shown under the same notification id.
            Intent service = new Intent(context, AgentService.class)
                    .putExtra("action_payload", payload.toString())
                    .putExtra("notification_id", notifId);
            context.startForegroundService(service);
        } catch (Exception e) {
            CompanionStore.clearActionPending(context, approvalId);
            CompanionUi.showReplyResult(context, notifId, "没有发送",
                    "CJ Agent 无法启动发送服务。打开应用确认电脑连接后再试；先检查微信原聊天。");
        }
    }
}
