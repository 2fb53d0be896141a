package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * The data files the server answers from: JSON under stubs/server/data (app.json, codes.json,
 * catalog.json, home.json), found from the working directory or its parents, or in the folder the
 * system property lotte.server.data names. Each file is read once.
 */
final class Data {

    static final String DIR_PROPERTY = "lotte.server.data";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final Path dir;
    private final Map<String, JsonObject> files = new ConcurrentHashMap<>();
    private Catalog catalog;
    /** The objects the app stored in the media store (AwsHandlers), by "bucket/key"; trip talk posts name them. */
    final Map<String, AwsHandlers.StoredObject> stored = new ConcurrentHashMap<>();

    Data() {
        this(findDir());
    }

    Data(Path dir) {
        this.dir = dir;
    }

    /** A data file by its name (an absolute path is read as it is). */
    JsonObject file(String name) {
        return files.computeIfAbsent(name, n -> {
            try (Reader reader = Files.newBufferedReader(dir.resolve(n), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    synchronized Catalog catalog() {
        if (catalog == null) {
            catalog = new Catalog(this);
        }
        return catalog;
    }

    private static Path findDir() {
        String configured = System.getProperty(DIR_PROPERTY);
        if (configured != null) {
            return Paths.get(configured);
        }
        Path found = inProject("stubs/server/data");
        if (found == null) {
            throw new IllegalStateException("stubs/server/data not found from " + Paths.get("").toAbsolutePath()
                    + "; set -D" + DIR_PROPERTY);
        }
        return found;
    }

    /** The path under the project folder: found from the working directory or its parents (null when none has it). */
    static Path inProject(String path) {
        for (Path at = Paths.get("").toAbsolutePath(); at != null; at = at.getParent()) {
            Path candidate = at.resolve(path);
            if (Files.exists(candidate)) {
                return candidate;
            }
        }
        return null;
    }

    /** ko, en, ja, zh or tw for a language code as the app sends it ("KO", "ja_JP", "zh_TW", "kor" ...). */
    static String langCode(String code) {
        String lower = code.trim().toLowerCase(Locale.ROOT).replace('-', '_');
        if (lower.startsWith("zh_tw") || lower.startsWith("tw") || lower.startsWith("tcn")) {
            return "tw";
        }
        if (lower.startsWith("ko") || lower.startsWith("kor")) {
            return "ko";
        }
        if (lower.startsWith("ja") || lower.startsWith("jpn")) {
            return "ja";
        }
        if (lower.startsWith("zh") || lower.startsWith("chn")) {
            return "zh";
        }
        return "en";
    }

    /** The text of a {"ko": .., "en": ..} object in the language, else in English. */
    static String text(JsonElement names, String lang) {
        if (names == null || names.isJsonNull()) {
            return "";
        }
        if (names.isJsonPrimitive()) {
            return names.getAsString();
        }
        JsonObject object = names.getAsJsonObject();
        JsonElement value = object.has(lang) ? object.get(lang) : object.get("en");
        return value == null ? "" : value.getAsString();
    }

    /** The text as HTML text or attribute value (the stand-in's pages). */
    static String escapeHtml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    /** True when now lies between the item's start and end stamps (yyyyMMddHHmmss). */
    static boolean showing(JsonObject item) {
        String now = now();
        return str(item, "start").compareTo(now) <= 0 && now.compareTo(str(item, "end")) <= 0;
    }

    /** A request body's array of strings (none when it is missing or not an array). */
    static List<String> strings(JsonObject body, String name) {
        List<String> out = new ArrayList<>();
        if (body.has(name) && body.get(name).isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray(name)) {
                out.add(element.getAsString());
            }
        }
        return out;
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The page the request's pagingInfo asks for (curPageNo; cntPerPage, else perPage) of items, each
     * made a row, under listName, with its pagingInfo.
     */
    static JsonObject page(JsonObject body, List<JsonObject> items, int perPage, Function<JsonObject, JsonObject> row, String listName) {
        JsonObject paging = body.has("pagingInfo") && body.get("pagingInfo").isJsonObject()
                ? body.getAsJsonObject("pagingInfo") : new JsonObject();
        int count = paging.has("cntPerPage") ? Math.max(1, paging.get("cntPerPage").getAsInt()) : perPage;
        int page = paging.has("curPageNo") ? Math.max(1, paging.get("curPageNo").getAsInt()) : 1;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(items.size(), page * count); i++) {
            list.add(row.apply(items.get(i)));
        }
        JsonObject pagingInfo = new JsonObject();
        pagingInfo.addProperty("totCnt", items.size());
        pagingInfo.addProperty("curPageNo", page);
        pagingInfo.addProperty("cntPerPage", count);
        pagingInfo.addProperty("totPageCnt", Math.max(1, (items.size() + count - 1) / count));
        JsonObject out = new JsonObject();
        out.add("pagingInfo", pagingInfo);
        out.add(listName, list);
        return out;
    }
}
