package e3;

import android.content.Context;
import android.content.Intent;
import com.journeyapps.barcodescanner.ScanOptions;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * zxing-android-embedded's ScanOptions under its shortened name: b = the desired barcode formats,
 * a = the extras (PROMPT_MESSAGE, BEEP_ENABLED ...), both handed on when the scan intent is made.
 */
public final class v_2 extends ScanOptions {
    public final HashMap<String, Object> a = new HashMap<>();
    public List<String> b;

    @Override
    public Intent createScanIntent(Context context) {
        setDesiredBarcodeFormats(b);
        for (Map.Entry<String, Object> extra : a.entrySet()) {
            addExtra(extra.getKey(), extra.getValue());
        }
        return super.createScanIntent(context);
    }
}
