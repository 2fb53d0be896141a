package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The media store the trip talk writer uploads to, from aws.json (the identity pools and buckets
 * it knows), as the AWS SDK reaches it when the app's server setting points its clients here
 * (the service's host name as the first path segment):
 * Cognito identity (POST to cognito-identity.{region}.amazonaws.com, the operation in X-Amz-Target):
 * GetId gives a new identity of a known pool, GetCredentialsForIdentity gives a known identity
 * temporary credentials (key, secret, session token, expiry);
 * S3 (path style, {bucket}/{key}): a PUT signed with issued, unexpired credentials stores the
 * object (its aws-chunked body decoded) in Data.stored and answers its MD5 as ETag; a GET returns
 * a stored object (a "/dims/resize/WxH" suffix, as the app's image URLs carry, is taken off).
 */
final class AwsHandlers {

    private static final Pattern CREDENTIAL = Pattern.compile("Credential=([A-Z0-9]+)/");
    private static final Pattern RESIZE = Pattern.compile("/dims/resize/[0-9.]+[xX][0-9.]+$");

    /** An object stored in a bucket: its bytes, content type and the URL it is read back from. */
    static final class StoredObject {
        final byte[] bytes;
        final String type;
        final String url;

        StoredObject(byte[] bytes, String type, String url) {
            this.bytes = bytes;
            this.type = type;
            this.url = url;
        }
    }

    private final Data data;
    private final SecureRandom random = new SecureRandom();
    /** Identities given out, by id: their pool. */
    private final Map<String, String> identities = new ConcurrentHashMap<>();
    /** Credentials given out, by access key: session token and expiry (epoch seconds). */
    private final Map<String, JsonObject> credentials = new ConcurrentHashMap<>();

    private AwsHandlers(Data data) {
        this.data = data;
    }

    static void register(Dispatcher d, Data data) {
        AwsHandlers h = new AwsHandlers(data);
        JsonObject aws = data.file("aws.json");
        for (JsonElement pool : aws.getAsJsonArray("identityPools")) {
            String region = pool.getAsString().split(":")[0];
            d.post("cognito-identity." + region + ".amazonaws.com", h::cognito);
        }
        for (JsonElement bucket : aws.getAsJsonArray("buckets")) {
            d.putUnder(bucket.getAsString() + "/", h::putObject);
            d.getUnder(bucket.getAsString() + "/", h::getObject);
        }
    }

    private void cognito(Exchange ex) throws IOException {
        String target = String.valueOf(ex.header("X-Amz-Target"));
        JsonObject request = ex.json() != null ? ex.json() : new JsonObject();
        if (target.endsWith(".GetId")) {
            String pool = Data.str(request, "IdentityPoolId");
            if (!known("identityPools", pool)) {
                awsError(ex, 400, "ResourceNotFoundException", "IdentityPool '" + pool + "' not found.");
                return;
            }
            String id = pool.split(":")[0] + ":" + UUID.randomUUID();
            identities.put(id, pool);
            JsonObject answer = new JsonObject();
            answer.addProperty("IdentityId", id);
            ex.ok(answer);
        } else if (target.endsWith(".GetCredentialsForIdentity")) {
            String id = Data.str(request, "IdentityId");
            if (!identities.containsKey(id)) {
                awsError(ex, 400, "ResourceNotFoundException", "Identity '" + id + "' not found.");
                return;
            }
            String key = "ASIA" + token(8).replaceAll("[^A-Za-z0-9]", "").toUpperCase();
            JsonObject issued = new JsonObject();
            issued.addProperty("token", token(48));
            issued.addProperty("expires", System.currentTimeMillis() / 1000 + data.file("aws.json").get("credentialsSeconds").getAsLong());
            credentials.put(key, issued);
            JsonObject creds = new JsonObject();
            creds.addProperty("AccessKeyId", key);
            creds.addProperty("SecretKey", token(30));
            creds.addProperty("SessionToken", issued.get("token").getAsString());
            creds.addProperty("Expiration", issued.get("expires").getAsLong());
            JsonObject answer = new JsonObject();
            answer.addProperty("IdentityId", id);
            answer.add("Credentials", creds);
            ex.ok(answer);
        } else {
            awsError(ex, 400, "UnknownOperationException", "Unknown operation " + target);
        }
    }

    private void putObject(Exchange ex) throws IOException {
        Matcher credential = CREDENTIAL.matcher(String.valueOf(ex.header("Authorization")));
        JsonObject issued = credential.find() ? credentials.get(credential.group(1)) : null;
        if (issued == null) {
            awsError(ex, 403, "InvalidAccessKeyId", "The AWS Access Key Id you provided does not exist in our records.");
            return;
        }
        if (!issued.get("token").getAsString().equals(ex.header("x-amz-security-token"))) {
            awsError(ex, 400, "InvalidToken", "The provided token is malformed or otherwise invalid.");
            return;
        }
        if (issued.get("expires").getAsLong() < System.currentTimeMillis() / 1000) {
            awsError(ex, 400, "ExpiredToken", "The provided token has expired.");
            return;
        }
        byte[] bytes = String.valueOf(ex.header("x-amz-content-sha256")).startsWith("STREAMING-")
                ? unchunk(ex.rawBody()) : ex.rawBody();
        byte[] md5 = md5(bytes);
        String sentMd5 = ex.header("Content-MD5");
        if (sentMd5 != null && !sentMd5.equals(Base64.getEncoder().encodeToString(md5))) {
            awsError(ex, 400, "BadDigest", "The Content-MD5 you specified did not match what we received.");
            return;
        }
        String type = ex.header("Content-Type") != null ? ex.header("Content-Type") : "application/octet-stream";
        data.stored.put(ex.path(), new StoredObject(bytes, type, ex.origin() + ex.host() + "/" + ex.path()));
        ex.setHeader("ETag", "\"" + hex(md5) + "\"");
        ex.empty();
    }

    private void getObject(Exchange ex) throws IOException {
        StoredObject object = data.stored.get(RESIZE.matcher(ex.path()).replaceFirst(""));
        if (object == null) {
            awsError(ex, 404, "NoSuchKey", "The specified key does not exist.");
            return;
        }
        ex.bytes(object.type, object.bytes);
    }

    /** An aws-chunked body ("{size hex};chunk-signature=...\r\n{bytes}\r\n" ... until size 0) as its bytes. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int lineEnd = at;
            while (lineEnd + 1 < body.length && !(body[lineEnd] == '\r' && body[lineEnd + 1] == '\n')) {
                lineEnd++;
            }
            String header = new String(body, at, lineEnd - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) {
                break;
            }
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private boolean known(String list, String value) {
        for (JsonElement item : data.file("aws.json").getAsJsonArray(list)) {
            if (item.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static void awsError(Exchange ex, int status, String code, String message) throws IOException {
        // the SDK reads the error's code from this header, its message from the body
        ex.setHeader("x-amzn-ErrorType", code);
        ex.error(status, message);
    }

    private String token(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return Base64.getEncoder().withoutPadding().encodeToString(value);
    }

    private static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }
}
