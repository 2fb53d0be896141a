// Stand-in for the D2R passport OCR engine (native library, not on Maven Central). OCR stand-in: the engine starts
// with its recognition data file (the app's asset mrp.rec: the machine-readable zone's layout and the dot pattern of
// each of its characters) and reads the zone's lines from the dark print of an image by matching those patterns.
package com.d2r.ocr.passporta.lib;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class cD2RPassportA {
    /** The code the callers take as "recognized". */
    public static final int RECOGNIZED = 100;
    private static boolean started;
    private static int lines;
    private static int chars;
    private static int pitch;
    private static int rows;
    private static int cols;
    private static final Map<Character, boolean[]> glyphs = new LinkedHashMap<>();

    private cD2RPassportA() {
    }

    /** Starts the engine with its data file; 1 when it started (the file is there and holds the zone and its characters). */
    public static int b(String dataFile) {
        started = false;
        glyphs.clear();
        lines = chars = pitch = rows = cols = 0;
        if (dataFile == null) {
            return 0;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(dataFile))) {
            Character glyph = null;
            List<String> pattern = new ArrayList<>();
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("# ") || line.isEmpty()) {
                    continue;
                }
                if (line.startsWith("glyph=") && line.length() == 7) {
                    if (glyph != null && !addGlyph(glyph, pattern)) {
                        return 0;
                    }
                    glyph = line.charAt(6);
                    pattern.clear();
                } else if (glyph != null) {
                    pattern.add(line);
                } else if (line.startsWith("lines=")) {
                    lines = Integer.parseInt(line.substring(6));
                } else if (line.startsWith("chars=")) {
                    chars = Integer.parseInt(line.substring(6));
                } else if (line.startsWith("pitch=")) {
                    pitch = Integer.parseInt(line.substring(6));
                } else {
                    return 0;
                }
            }
            if (glyph == null || !addGlyph(glyph, pattern)) {
                return 0;
            }
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
        started = lines > 0 && chars > 0 && pitch > cols;
        return started ? 1 : 0;
    }

    /** Adds one character's pattern; all patterns have the size of the first. */
    private static boolean addGlyph(char glyph, List<String> pattern) {
        if (glyphs.isEmpty()) {
            rows = pattern.size();
            cols = pattern.isEmpty() ? 0 : pattern.get(0).length();
        }
        if (rows == 0 || cols == 0 || pattern.size() != rows) {
            return false;
        }
        boolean[] dots = new boolean[rows * cols];
        for (int r = 0; r < rows; r++) {
            String row = pattern.get(r);
            if (row.length() != cols || !row.matches("[#.]+")) {
                return false;
            }
            for (int c = 0; c < cols; c++) {
                dots[r * cols + c] = row.charAt(c) == '#';
            }
        }
        glyphs.put(glyph, dots);
        return true;
    }

    /** Resets the engine's state before a new scan. */
    public static void d() {
    }

    /** Stops the engine. */
    public static void a() {
        started = false;
    }

    /**
     * Reads the passport lines of an ARGB image into result (the lines one after another, as ASCII) and the zone's
     * left, top, right and bottom into positions; 100 when every line was read, 0 when the engine is not started or
     * the image's last lines of print are no readable zone.
     */
    public static int c(int width, int height, int[] pixels, byte[] result, int[] positions) {
        if (!started) {
            return 0;
        }
        // bands of rows holding dark print; the zone is the last `lines` of them
        List<int[]> bands = new ArrayList<>();
        for (int y = 0, top = -1; y <= height; y++) {
            boolean dark = false;
            for (int x = 0; y < height && x < width && !dark; x++) {
                dark = isDark(pixels[y * width + x]);
            }
            if (dark && top < 0) {
                top = y;
            } else if (!dark && top >= 0) {
                bands.add(new int[] {top, y});
                top = -1;
            }
        }
        if (bands.size() < lines || lines * chars > result.length) {
            return 0;
        }
        StringBuilder read = new StringBuilder();
        int left = width, right = 0;
        for (int[] band : bands.subList(bands.size() - lines, bands.size())) {
            double dot = (band[1] - band[0]) / (double) rows;
            int first = width;
            for (int x = 0; x < width && first == width; x++) {
                for (int y = band[0]; y < band[1] && first == width; y++) {
                    if (isDark(pixels[y * width + x])) {
                        first = x;
                    }
                }
            }
            // the line starts at its first dark column or up to one character's pattern before it; a read line has
            // each character within one dot of its pattern
            String best = null;
            int bestStart = 0, bestMisses = Integer.MAX_VALUE;
            for (int start = first; start >= Math.max(0, first - (int) Math.ceil(cols * dot)); start--) {
                StringBuilder line = new StringBuilder();
                int misses = 0, worst = 0;
                for (int i = 0; i < chars; i++) {
                    int[] match = match(width, height, pixels, start + i * pitch * dot, band[0], dot);
                    line.append((char) match[0]);
                    misses += match[1];
                    worst = Math.max(worst, match[1]);
                }
                if (worst <= 1 && misses < bestMisses) {
                    best = line.toString();
                    bestStart = start;
                    bestMisses = misses;
                }
            }
            if (best == null) {
                return 0;
            }
            read.append(best);
            left = Math.min(left, bestStart);
            right = Math.max(right, (int) Math.ceil(bestStart + chars * pitch * dot));
        }
        byte[] text = read.toString().getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(text, 0, result, 0, text.length);
        positions[0] = left;
        positions[1] = bands.get(bands.size() - lines)[0];
        positions[2] = right;
        positions[3] = bands.get(bands.size() - 1)[1];
        return RECOGNIZED;
    }

    /** Like c, for a cropped image. */
    public static int proc(int width, int height, int[] pixels, byte[] result, int[] positions) {
        return c(width, height, pixels, result, positions);
    }

    /** The character whose pattern is nearest to the dots of the cell at (left, top), and the dots that differ. */
    private static int[] match(int width, int height, int[] pixels, double left, int top, double dot) {
        boolean[] cell = new boolean[rows * cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                int x = (int) (left + (c + 0.5) * dot);
                int y = (int) (top + (r + 0.5) * dot);
                cell[r * cols + c] = x < width && y < height && isDark(pixels[y * width + x]);
            }
        }
        int[] best = {'?', Integer.MAX_VALUE};
        for (Map.Entry<Character, boolean[]> glyph : glyphs.entrySet()) {
            int misses = 0;
            for (int i = 0; i < cell.length; i++) {
                if (cell[i] != glyph.getValue()[i]) {
                    misses++;
                }
            }
            if (misses < best[1]) {
                best[0] = glyph.getKey();
                best[1] = misses;
            }
        }
        return best;
    }

    private static boolean isDark(int argb) {
        int luma = (((argb >> 16) & 0xff) * 299 + ((argb >> 8) & 0xff) * 587 + (argb & 0xff) * 114) / 1000;
        return luma < 128;
    }
}
