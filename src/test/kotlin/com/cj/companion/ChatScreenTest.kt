/*
 * Drives MainActivity's chat tab and sharing into the app, using Compose test rules against the
 * seeded desktop agent. chat and share build the activity and keep its controller, so the next
 * open or the @After tears the previous one down. waitFor polls the semantics tree for up to 20
 * seconds. The attachment tests write files under the cache directory and serve them through
 * SharedFiles, so the app reads them as another app's content URIs. The fixed screen size set at
 * class level decides how much of the history fits on screen.
 */
package com.cj.companion

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.companion.ui.AgentTest
import app.companion.ui.CompanionStore
import app.companion.ui.PcBridge
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The chat tab (知安) and sharing into the app, against the desktop-agent stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatScreenTest : AgentTest() {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Holds the controller of the activity now open, so it can be destroyed before the next one or
     * at the end of the test.
     */
    private var shown: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** Opens MainActivity (the chat tab by default), closing the one opened before. */
    private fun chat(intent: Intent = Intent(context, MainActivity::class.java).putExtra("open_page", 1)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { shown?.pause()?.stop()?.destroy(); shown = it }.setup()

    /** The activity goes with the test, so its coroutines do not run on into the next one. */
    @After fun closeActivity() {
        shown?.pause()?.stop()?.destroy()
    }

    /**
     * A single URI is sent with ACTION_SEND and EXTRA_STREAM. Several URIs use
     * ACTION_SEND_MULTIPLE with an ArrayList, and with none only the optional text is sent.
     */
    private fun share(vararg uris: Uri, text: String? = null) = chat(
        Intent(context, MainActivity::class.java).setAction(if (uris.size > 1) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_SEND)
            .apply { text?.let { putExtra(Intent.EXTRA_TEXT, it) } }
            .apply { if (uris.size > 1) putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris.toList())) }
            .apply { if (uris.size == 1) putExtra(Intent.EXTRA_STREAM, uris[0]) },
    )

    private fun waitFor(text: String, substring: Boolean = true): SemanticsNodeInteraction {
        // The wait runs until some node holds the text, up to 20 seconds. The first such node is
        // returned.
        compose.waitUntilRead(20_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
        return compose.onAllNodesWithText(text, substring)[0]
    }

    private fun send(text: String) {
        // The input is the one node that accepts text entry.
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithText("发送").performClick()
    }

    /**
     * Uses the task list that checkConnection returns from the agent.
     */
    private fun tasks() = call { PcBridge.checkConnection(context) }

    @Test fun showsTheHistoryScrolledToTheLatestMessage() {
        newTask("交季度报告")
        // Eight messages are sent, and only the eighth names the open task.
        for (i in 1..8) call { PcBridge.postMessage(context, "消息 $i" + if (i == 8) " 交季度报告" else "", "cj") }
        chat()
        waitFor("「消息 8 交季度报告」").assertIsDisplayed()
        // The first message is not found: with the history scrolled to the end, it lies outside
        // the screen.
        compose.onNodeWithText("消息 1").assertDoesNotExist()
        // The latest answer names an open task: it is offered.
        waitFor("可以直接处理 · 交季度报告")
    }

    @Test fun offlineTheHistoryCachedForTheProfileShows() {
        call { PcBridge.postMessage(context, "在吗", "cj") }
        chat()
        waitFor("「在吗」")
        // With the agent gone, reopening the chat still shows the history cached for cj.
        agent.close()
        chat()
        waitFor("「在吗」")
        compose.onNodeWithText("在吗").assertExists()
        // Another profile has no history of its own.
        CompanionStore.switchProfile(context, "work")
        chat()
        waitFor("今天有什么想聊的？")
    }

    @Test fun sendsAMessageAndShowsTheAnswer() {
        chat()
        send("今天的安排")
        waitFor("收到：「今天的安排」").assertIsDisplayed()
        compose.onNodeWithText("今天的安排").assertIsDisplayed()
        assertTrue(call { PcBridge.request<List<app.companion.ui.ChatLine>>(app.companion.ui.LoadChatHistory(context, null)) }.any { it.content == "今天的安排" })
    }

    @Test fun sendingNeedsAPairingAndKeepsTheLineOffline() {
        // With a blank token and device, the send button stays disabled even when there is text.
        CompanionStore.saveServerConfig(context, agent.baseUrl(), "", "")
        chat()
        compose.onNode(hasSetTextAction()).performTextInput("你好")
        compose.onNodeWithText("发送").assertIsNotEnabled()
        // Port 1 on localhost cannot be reached, so sending fails with the connection message.
        CompanionStore.saveServerConfig(context, "http://127.0.0.1:1", "token", "device")
        chat()
        send("你好")
        waitFor("暂时无法连接电脑上的 Jarvis。")
        // Both the user's line and the failure reply are kept in the local history.
        assertEquals(listOf("你好", "暂时无法连接电脑上的 Jarvis。"), CompanionStore.loadChatHistory(context, "cj").map { it.content })
    }

    @Test fun anAnswerNamingATaskOffersToCompleteIt() {
        val id = newTask("交季度报告")
        chat()
        send("交季度报告写到哪了")
        waitFor("可以直接处理 · 交季度报告")
        compose.onNodeWithText("完成").performClick()
        // Tapping 完成 marks the task DONE on the agent, and the offer then goes away.
        compose.waitUntil(10_000) { tasks().single { it.id == id }.status == "DONE" }
        compose.waitUntilRead(5_000) { compose.onAllNodesWithText("可以直接处理", true).fetchSemanticsNodes().isEmpty() }
    }

    @Test fun aShortReminderCanBeAddedAsATask() {
        chat()
        send("记得周五交作业")
        waitFor("把这件事记下来？")
        compose.onNodeWithText("加入待办").performClick()
        // The short reminder, added through the prompt, becomes a task with the same title.
        compose.waitUntil(10_000) { tasks().any { it.title == "记得周五交作业" } }
    }

    @Test fun aWidgetDraftOrAShareFillsTheInput() {
        val controller = chat(Intent(context, MainActivity::class.java).putExtra("widget_draft", "明早九点开会"))
        compose.onNodeWithText("知安").performClick()
        // The widget draft prefills the input once the 知安 tab is shown.
        compose.onNode(hasSetTextAction()).assertTextEquals("明早九点开会")
        compose.onAllNodesWithText("今天")[0].performClick()
        // A share that arrives while on the 今天 tab returns to the chat tab. Both the text and the
        // data link are put under the prefix.
        controller.newIntent(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "周报模板").setData(Uri.parse("https://example.com/a")),
        )
        // The shared text and the link, under the prefix, on the chat tab.
        compose.onNode(hasSetTextAction()).assertTextEquals("请帮我整理这段分享内容：\n周报模板\nhttps://example.com/a")
    }

    @Test fun sharedTextIsAnalysedAndItsTaskAndSummaryKept() {
        share(text = "周五前提交季度报告 2026-12-20")
        waitFor("收到分享内容")
        compose.onNodeWithText("分析分享内容").performClick()
        // The analysis gives a task whose deadline is the shared date at 18:00, and the
        // shared-content banner goes away.
        waitFor("待办：周五前提交季度报告 2026-12-20 · 2026-12-20T18:00")
        compose.onNodeWithText("收到分享内容").assertDoesNotExist()
        compose.onNodeWithText("加入待办").performClick()
        waitFor("✅ 已加入待办")
        assertEquals("2026-12-20T18:00", tasks().single { it.title == "周五前提交季度报告 2026-12-20" }.deadline)
        compose.onNodeWithText("记住").performClick()
        waitFor("✅ 知安已记住")
        // After 记住, asking what is remembered reports one memory.
        assertTrue(call { PcBridge.postMessage(context, "记得什么", "cj") }.contains("1 条记忆"))
    }

    @Test fun sharedImagesAndPdfPagesAreReadOnThePhone() {
        // Registers the TextRecognition from stubs, so the text in the shared image can be read.
        stubs.TextRecognition.register()
        share(file("note.png", image("周五交季度报告 2026-12-20")), file("invoice.pdf", pdf("Invoice due 2026-12-21")))
        waitFor("2 个图片、PDF 或文件等待本地提取；原件不会上传。")
        compose.onNodeWithText("分析分享内容").performClick()
        val summary = waitFor("知安读到了").let { compose.onAllNodesWithText("（手机分享", true)[0] }
        // The full text of the summary node is joined from its semantics, because it contains both
        // file sections.
        val text = summary.fetchSemanticsNode().config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString()
        assertTrue(text, text.contains("【note.png】 周五交季度报告 2026-12-20") && text.contains("【invoice.pdf】 第1页 Invoice due"))
    }

    @Test fun attachmentsWithoutTextOrUnreadableAreNamedInTheWarning() {
        stubs.TextRecognition.register()
        // gone.pdf has no file behind it, so it cannot be opened. Both the blank image and
        // gone.pdf are named in the warning, and no analysis follows.
        share(file("blank.png", image("")), Uri.parse("content://shared/gone.pdf"))
        compose.onNodeWithText("分析分享内容").performClick()
        waitFor("blank.png：未识别到文字；gone.pdf：")
        compose.onNodeWithText("知安读到了").assertDoesNotExist()
        // With a readable file beside them the analysis goes on, and the warning stays.
        share(file("blank.png", image("")), file("note.txt", "明天下午三点交材料".toByteArray()))
        compose.onNodeWithText("分析分享内容").performClick()
        waitFor("知安读到了")
        compose.onNodeWithText("blank.png：未识别到文字").assertExists()
    }

    private fun image(text: String): ByteArray {
        // A 900×200 white PNG with the text drawn at 56 px, large enough for the text recognition.
        val bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawText(text, 20f, 110f, Paint().apply { textSize = 56f; isAntiAlias = true })
        }
        return java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    private fun pdf(text: String): ByteArray = PDDocument().use { doc ->
        val page = PDPage().also(doc::addPage)
        PDPageContentStream(doc, page).use {
            it.beginText()
            it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 28f)
            it.newLineAtOffset(50f, 700f)
            it.showText(text)
            it.endText()
        }
        java.io.ByteArrayOutputStream().also(doc::save).toByteArray()
    }

    /** A file another app shares, served by its content provider. */
    private fun file(name: String, bytes: ByteArray): Uri {
        // The file is written under cache/shared, and SharedFiles is registered under the
        // authority shared.
        File(context.cacheDir, "shared").apply { mkdirs() }.resolve(name).writeBytes(bytes)
        Robolectric.setupContentProvider(SharedFiles::class.java, "shared")
        return Uri.parse("content://shared/$name")
    }
}

/**
 * Serves the files under cache/shared by the last segment of the URI. It answers only reads and
 * the display name; writes are not supported.
 */
class SharedFiles : ContentProvider() {
    override fun onCreate() = true
    /**
     * The MIME type follows the extension; anything other than pdf or txt is reported as
     * image/png.
     */
    override fun getType(uri: Uri) = when (uri.path!!.substringAfterLast('.')) {
        "pdf" -> "application/pdf"
        "txt" -> "text/plain"
        else -> "image/png"
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, "shared/" + uri.lastPathSegment), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf(uri.lastPathSegment)) }
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
