package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * Stand-in helper (no vendor's class): the barcodes in front of the stand-in scanners
 * (com.zebra.adc.decoder.Barcode2DWithSoft, com.symbol.emdk.barcode.Scanner).
 * The queue is the text file named by the system property "standin.barcodes", one code a line;
 * each read takes the first code off the file, so a run can queue codes while the app runs.
 */
public final class BarcodeQueue {
    public static final String PROPERTY = "standin.barcodes";

    private BarcodeQueue() {
    }

    /** The queue a scan starting now reads from (null: none). */
    public static String file() {
        return System.getProperty(PROPERTY);
    }

    /** Takes the first code queued in the file, or null when it holds none. */
    public static synchronized String take(String file) {
        if (file == null || file.isEmpty()) return null;
        try {
            Path path = Paths.get(file);
            if (!Files.isRegularFile(path)) return null;
            List<String> lines = Files.readAllLines(path, StandardCharsets.UTF_8);
            while (!lines.isEmpty()) {
                String code = lines.remove(0).trim();
                if (code.isEmpty()) continue;
                Files.write(path, lines, StandardCharsets.UTF_8);
                return code;
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }
}
