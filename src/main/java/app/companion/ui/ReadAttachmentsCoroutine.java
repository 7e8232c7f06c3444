/*
 * Extracts text from the user's attached files and packs it into an AttachmentSummary. Only the
 * first five URIs are read. For each one, the content resolver supplies the MIME type and display
 * name. Images then go through scaled-bitmap OCR, PDFs through PDF recognition, and text-like
 * types are read directly, all using one Chinese-capable text recognizer. Non-blank results become
 * labeled parts, while failures and empty results become per-file warnings, and the recognizer is
 * closed in a finally block whatever the outcome.
 */
package app.companion.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import mlkit.ChineseTextRecognizerOptions;
import mlkit.MlKitContext;
import mlkit.TextRecognizer;
import mlkit.TextRecognizerFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.util.Results;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ReadAttachmentsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final Context context;
    public final SnapshotStateList uris;

    public ReadAttachmentsCoroutine(Context context, SnapshotStateList uris, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uris = uris;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((ReadAttachmentsCoroutine) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        ReadAttachmentsCoroutine readAttachmentsCoroutine = new ReadAttachmentsCoroutine(this.context, this.uris, continuation);
        readAttachmentsCoroutine.scope = receiver;
        return readAttachmentsCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        ContentResolver contentResolver = context.getContentResolver();
        ChineseTextRecognizerOptions options = new ChineseTextRecognizerOptions();
        TextRecognizerFactory recognizerFactory = (TextRecognizerFactory) MlKitContext.getInstance().get(TextRecognizerFactory.class);
        recognizerFactory.getClass();
        // One recognizer is shared across all files of this run and closed in the finally below,
        // so it must not be used after this method returns.
        TextRecognizer textRecognizer = new TextRecognizer(recognizerFactory.tasks.get(options), recognizerFactory.executors.provider.get(), Logger.getLogger(options.getLoggingLibraryName()), options);
        ArrayList<String> parts = new ArrayList<>();
        ArrayList<String> warnings = new ArrayList<>();
        try {
            // Caps processing at five files: with seven URIs, the last two are ignored without any
            // warning.
            Iterator iterator = CollectionsKt.take(this.uris, 5).iterator();
            nextUri:
            while (iterator.hasNext()) {
                Uri uri = Uri.parse((String) iterator.next());
                String type = contentResolver.getType(uri);
                Object extracted = "";
                // An unknown MIME type becomes empty, which matches none of the type checks, so
                // such a file reaches only the name-based PDF check or else produces empty
                // content.
                if (type == null) {
                    type = "";
                }
                Object displayName;
                try {
                    // Looks up the provider's display name from the first row; a missing cursor,
                    // an empty cursor or a query error all yield null.
                    Cursor cursor = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
                    if (cursor == null) {
                        displayName = null;
                    } else {
                        try {
                            displayName = cursor.moveToFirst() ? cursor.getString(0) : null;
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(cursor, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(cursor, null);
                    }
                } catch (Throwable th) {
                    displayName = ResultKt.createFailure(th);
                }
                if (displayName instanceof Failure) {
                    displayName = null;
                }
                String name = (String) displayName;
                // The name falls back to the URI's last path segment, then to a generic attachment
                // label, so every file has a non-null name for parts and warnings.
                if (name == null) {
                    name = uri.getLastPathSegment();
                    if (name == null) {
                        name = "附件";
                    }
                }
                Object content;
                try {
                    if (StringsKt.startsWith(type, "image/", false)) {
                        Intrinsics.checkNotNull(uri);
                        Bitmap bitmap = CompanionUi.decodeScaledBitmap(context, uri);
                        if (bitmap != null) {
                            content = CompanionUi.recognizeBitmapText(bitmap, textRecognizer);
                        } else {
                            content = null;
                        }
                        if (content == null) {
                            content = "";
                        }
                    } else if (type.equals("application/pdf") || StringsKt.endsWith(name, ".pdf", true)) {
                        Intrinsics.checkNotNull(uri);
                        content = CompanionUi.recognizePdfText(context, uri, textRecognizer);
                    } else if (StringsKt.startsWith(type, "text/", false) || SetsKt.setOf(new String[]{"application/json", "application/xml"}).contains(type)) {
                        InputStream stream = contentResolver.openInputStream(uri);
                        if (stream == null) {
                            content = null;
                        } else {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
                            try {
                                // Only the first 6000 characters are read
                                char[] buffer = new char[6000];
                                int length;
                                int read;
                                // Keeps reading until 6000 characters or end of stream, since one
                                // read may return fewer characters than asked for. A
                                // 10,000-character file yields its first 6000, which are later cut
                                // to 4000 when added to the parts.
                                for (length = 0; length < 6000; length += read) {
                                    read = reader.read(buffer, length, 6000 - length);
                                    if (read <= 0) {
                                        break;
                                    }
                                }
                                content = new String(buffer, 0, length);
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(reader, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(reader, null);
                        }
                        if (content == null) {
                            content = "";
                        }
                    } else {
                        content = "";
                    }
                } catch (Throwable th) {
                    // Any error during extraction is captured instead of thrown, so one bad file
                    // does not stop the others.
                    content = ResultKt.createFailure(th);
                }
                Throwable failure = Results.exceptionOrNull(content);
                if (failure == null) {
                    extracted = content;
                } else {
                    String message = failure.getMessage();
                    // The warning is the file name plus at most 50 characters of the error
                    // message, or a generic read-failure text when the message is null.
                    warnings.add(name + "：" + (message != null ? StringsKt.take(message, 50) : "读取失败"));
                }
                String text = (String) extracted;
                if (!StringsKt.isBlank(text)) {
                    // Each part is the name in brackets, capped at 80 characters, then a newline,
                    // then at most 4000 characters of text.
                    parts.add("【" + StringsKt.take(name, 80) + "】\n" + StringsKt.take(text, 4000));
                    continue;
                }
                // Skip the generic warning when this file already has one
                if (!warnings.isEmpty()) {
                    for (String warning : warnings) {
                        // Every warning begins with its file's name, so a prefix test on the
                        // warning text finds an earlier warning for this file.
                        if (StringsKt.startsWith(warning, name, false)) {
                            continue nextUri;
                        }
                    }
                }
                warnings.add(name + "：未识别到文字");
            }
            // Parts are joined with blank lines and the whole is cut to 7000 characters, so with
            // two full 4000-character parts the second is truncated while itemCount still counts
            // both. Warnings are joined with a full-width semicolon, giving an empty string when
            // there are none.
            return new AttachmentSummary(StringsKt.take(CollectionsKt.joinToString(parts, "\n\n", "", "", -1, "...", null), 7000), parts.size(), CollectionsKt.joinToString(warnings, "；", "", "", -1, "...", null));
        } finally {
            textRecognizer.close();
        }
    }
}
