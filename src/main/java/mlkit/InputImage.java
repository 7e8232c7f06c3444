/*
 * Holds a Bitmap by reference; with the constructor private, fromBitmap is the only way to make
 * one, and it keeps the given bitmap uncopied.
 */
package mlkit;

import android.graphics.Bitmap;

/**
 * ML Kit's InputImage: fromBitmap(bitmap) = InputImage.fromBitmap(bitmap, 0). ML Kit is not in the
 * build (see MlKitContext), so this holds the bitmap for the recognizer.
 */
public final class InputImage {
    public final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImage fromBitmap(Bitmap bitmap) {
        return new InputImage(bitmap);
    }
}
