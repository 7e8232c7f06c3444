package y2;

import android.graphics.Bitmap;

/**
 * ML Kit's InputImage under its shortened name: a(bitmap) = InputImage.fromBitmap(bitmap, 0). ML
 * Kit is not in the build (see w2.g_2), so this holds the bitmap for the recognizer.
 */
public final class a_2 {
    public final Bitmap bitmap;

    private a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static a_2 a(Bitmap bitmap) {
        return new a_2(bitmap);
    }
}
