package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the backend stand-in for the app's web pages: the offline packages of its web apps
 * (/api/front/offline_package/APP lists them with version, MD5 and download address) and their
 * zip files (/offline/FILE); and the PDF documents pages link to (/pdf/NAME).
 */
public final class WebPages implements Backend.Area {

    /** The zip files by name. */
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** PDF documents by name. */
    public static final Map<String, byte[]> pdfs = new ConcurrentHashMap<>();
    /** The packages offered (app_id, version, fileName, md5sum, isNeedUnzip; value is filled in). */
    public static final List<JSONObject> packages = new CopyOnWriteArrayList<>();

    static {
        pdfs.put("statement.pdf", "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n"
                .getBytes(StandardCharsets.UTF_8));
        byte[] notice = zip("index.html", "<html><body>notice</body></html>");
        files.put("notice.zip", notice);
        packages.add(Backend.obj("app_id", "notice", "version", "1.0.1", "fileName", "notice.zip",
                "md5sum", md5(notice), "isNeedUnzip", true));
    }

    @Override
    public void register(Backend b) {
        b.get("/api/front/offline_package/{app}", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject offlinePackage : packages) {
                list.add(withAddress(b, offlinePackage));
            }
            return Backend.obj("list", list);
        });
        b.get("/api/front/offline_package/{app}/{appId}", r -> {
            for (JSONObject offlinePackage : packages) {
                if (r.path("appId").equals(offlinePackage.getString("app_id"))) {
                    return withAddress(b, offlinePackage);
                }
            }
            throw new Backend.Fail(404, 1404, "no package " + r.path("appId"));
        });
        b.get("/pdf/{name}", r -> {
            byte[] bytes = pdfs.get(r.path("name"));
            if (bytes == null) {
                throw new Backend.Fail(404, 1404, "no document " + r.path("name"));
            }
            return new Backend.Raw("application/pdf", bytes);
        });
        b.get("/offline/{file}", r -> {
            byte[] bytes = files.get(r.path("file"));
            if (bytes == null) {
                throw new Backend.Fail(404, 1404, "no file " + r.path("file"));
            }
            return new Backend.Raw("application/zip", bytes);
        });
    }

    private static JSONObject withAddress(Backend b, JSONObject offlinePackage) {
        JSONObject copy = new JSONObject(offlinePackage);
        copy.put("value", b.url() + "/offline/" + offlinePackage.getString("fileName"));
        return copy;
    }

    /** A zip of one file. */
    public static byte[] zip(String name, String content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
