// Stand-in for ML Kit's Chinese text recognition on the host. ML Kit recognises text only on Android
// (its engines are Android libraries or Google Play services, and its Chinese recognizer is not served
// by this build's registry), so on the host the work is done by Tesseract, from Debian's packages
// tesseract-ocr and tesseract-ocr-chi-sim (x86 and Arm): the bitmap goes to it as a PNG file and its
// text comes back as ML Kit's Text. register() puts it where ReadAttachmentsCoroutine asks ML Kit for
// its recognizer (MlKitContext); the app's code is the phone's path from there on.
package stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import android.graphics.Bitmap;

import mlkit.BackgroundExecutor;
import mlkit.InputImage;
import mlkit.MlKitContext;
import mlkit.Text;
import mlkit.TextRecognizerFactory;

public final class TextRecognition {
    private TextRecognition() {}

    public static void register() {
        // The recognizer options are ignored, where ML Kit picks its script model from them;
        // Tesseract here always reads simplified Chinese and English.
        MlKitContext.register(TextRecognizerFactory.class, new TextRecognizerFactory(options -> TextRecognition::recognize, BackgroundExecutor.INSTANCE));
    }

    static Text recognize(InputImage image) throws IOException, InterruptedException {
        Path png = Files.createTempFile("cj-ocr-", ".png");
        try {
            try (OutputStream out = Files.newOutputStream(png)) {
                image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process tesseract = new ProcessBuilder("tesseract", png.toString(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (tesseract.waitFor() != 0) {
                throw new IOException("tesseract exited with " + tesseract.exitValue());
            }
            // Tesseract ends each block with an empty line; ML Kit joins blocks with one line break.
            return new Text(text.strip().replaceAll("\\n\\s*\\n", "\n"));
        } finally {
            Files.deleteIfExists(png);
        }
    }
}
