package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in helper (no vendor's class): the field of UHF tags that the stand-in readers
 * (com.rscja.deviceapi.RFIDWithUHFUART, com.zebra.rfid.RfidReader) see.
 * The field is the text file named by the system property "standin.tags", read anew at each scan
 * start and each inventory round: one tag a line, "EPC TID [RSSI]" (hex, hex, dBm; RSSI -50 when
 * left out; blank lines, lines starting with # and lines that do not parse are skipped). No
 * property or no file: no tags.
 * A write changes the EPC in the tag's line, so the file keeps what was written.
 */
public final class TagField {
    public static final String PROPERTY = "standin.tags";
    /** A long scan hands out the whole field once per round. */
    static final long ROUND_NANOS = 100_000_000L;

    private TagField() {
    }

    public static final class Tag {
        public final String epc;
        public final String tid;
        public final String rssi;
        final int line;

        Tag(String epc, String tid, String rssi, int line) {
            this.epc = epc;
            this.tid = tid;
            this.rssi = rssi;
            this.line = line;
        }

        /** Gen2 EPC bank: CRC word, PC word (EPC length in words in its top 5 bits), EPC. */
        String bank1() {
            return "0000" + String.format("%04X", (epc.length() / 4) << 11) + epc;
        }
    }

    private static Path file() {
        String name = System.getProperty(PROPERTY);
        return name == null || name.isEmpty() ? null : Paths.get(name);
    }

    private static List<String> lines(Path file) throws IOException {
        return file != null && Files.isRegularFile(file)
                ? Files.readAllLines(file, StandardCharsets.UTF_8) : new ArrayList<>();
    }

    public static synchronized List<Tag> read() {
        List<Tag> tags = new ArrayList<>();
        try {
            List<String> lines = lines(file());
            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i).trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\\s+");
                if (f.length < 2 || f.length > 2 && !f[2].matches("-?\\d+([.,]\\d+)?")) continue;
                tags.add(new Tag(f[0].toUpperCase(Locale.ROOT), f[1].toUpperCase(Locale.ROOT),
                        f.length > 2 ? f[2] : "-50", i));
            }
        } catch (IOException e) {
            return tags;
        }
        return tags;
    }

    /** The tags a long scan reads, one at a time: each round the field as the file holds it. */
    public static final class Inventory {
        private final ArrayDeque<Tag> buffer = new ArrayDeque<>();
        private long nextRound = System.nanoTime();

        /** The next tag in the reader's buffer, or null while it is empty. */
        public synchronized Tag next() {
            if (buffer.isEmpty() && System.nanoTime() - nextRound >= 0) {
                buffer.addAll(read());
                nextRound = System.nanoTime() + ROUND_NANOS;
            }
            return buffer.poll();
        }
    }

    /**
     * Writes cnt words of data at word ptr of a memory bank of the first tag whose filterBank
     * holds filterData from bit filterPtr on (filterCnt bits). The field keeps the EPC bank (1)
     * and the TID (2, read-only), so only EPC-bank writes can succeed.
     */
    public static synchronized boolean write(int filterBank, int filterPtr, int filterCnt, String filterData,
                                             int bank, int ptr, int cnt, String data) {
        if (bank != 1 || data == null || !data.matches("[0-9A-Fa-f]*") || data.length() < cnt * 4) return false;
        String want = bits(filterData);
        if (want == null || want.length() < filterCnt) return false;
        want = want.substring(0, filterCnt);
        for (Tag tag : read()) {
            String mem = bits(filterBank == 1 ? tag.bank1() : filterBank == 2 ? tag.tid : null);
            if (mem == null || mem.length() < filterPtr + filterCnt
                    || !mem.substring(filterPtr, filterPtr + filterCnt).equals(want)) continue;
            StringBuilder image = new StringBuilder(tag.bank1());
            while (image.length() < (ptr + cnt) * 4) image.append('0');
            image.replace(ptr * 4, (ptr + cnt) * 4, data.substring(0, cnt * 4).toUpperCase(Locale.ROOT));
            int words = Integer.parseInt(image.substring(4, 8), 16) >>> 11;
            while (image.length() < 8 + words * 4) image.append('0');
            return save(tag, image.substring(8, 8 + words * 4));
        }
        return false;
    }

    private static boolean save(Tag tag, String epc) {
        try {
            Path file = file();
            List<String> lines = lines(file);
            String[] f = lines.get(tag.line).trim().split("\\s+");
            f[0] = epc;
            lines.set(tag.line, String.join(" ", f));
            Files.write(file, lines, StandardCharsets.UTF_8);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private static String bits(String hex) {
        if (hex == null || !hex.matches("[0-9A-Fa-f]*")) return null;
        StringBuilder b = new StringBuilder();
        for (char c : hex.toCharArray()) {
            String s = Integer.toBinaryString(Character.digit(c, 16));
            b.append("0000", s.length(), 4).append(s);
        }
        return b.toString();
    }
}
