/*
 * Builds encrypted request tokens and decrypts the matching responses. createToken makes a random
 * 32-character identifier and stores it in the shared cache under a unique timestamp. It
 * RSA-encrypts the identifier with a public key from the native library and AES-encrypts params
 * with key and IV sliced from the identifier. It returns the JSON plus that timestamp. decrypt
 * takes the timestamp back, finds the identifier and reverses the AES step. All cache access is
 * synchronized on the cache object.
 */
package a.bd.jniutils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;


import android.content.Context;
import android.util.Base64;

import androidx.annotation.Keep;

import com.getkeepsafe.relinker.ReLinker;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class TokenUtils {
    public static final TokenUtils INSTANCE = new TokenUtils();
    /**
     * The cache never exceeds 20 entries because eviction happens before each insert once it
     * reaches this size.
     */
    public static final int maxEntries = 20;
    // Per-request AES key material, keyed by the request timestamp
    public static final LinkedHashMap<Long, String> cache = new LinkedHashMap<>();

    static {
        // Failure is only logged; each native call below catches UnsatisfiedLinkError and retries
        // after ReLinker.
        try {
            System.loadLibrary("tk");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Keep
    private final native String publicKey();

    @Keep
    private final native String paramsToken(String params);

    /**
     * Only the first UnsatisfiedLinkError is handled. If the call still fails after
     * ReLinker.loadLibrary, the error reaches the caller.
     */
    public final String getParamsToken(Context context, String params) {
        String paramsToken;
        try {
            paramsToken = this.paramsToken(params);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            ReLinker.loadLibrary(context, "tk");
            paramsToken = this.paramsToken(params);
        }
        return paramsToken;
    }

    public TokenUtils() {
    }

    /**
     * Returns null when no entry is cached for key, and "" when AES decryption or Base64 decoding
     * throws. Entries are not removed on use, so a timestamp stays decryptable until evicted.
     */
    public static String decrypt(String params, long key) {
        Cipher cipher;
        String output = "";
        Object secret;
        // The lock matches createToken's, since LinkedHashMap is not thread-safe.
        synchronized (cache) {
            secret = cache.get(key);
        }
        if (secret == null) {
            return null;
        }

        // The first 16 characters are the AES key, the next 16 the IV
        String aesKey = ((String) secret).substring(0, 16);
        Intrinsics.checkNotNullExpressionValue(aesKey, "substring(...)");
        // Stored identifiers are 32 hex characters, so both slices are 16 characters. In UTF-8
        // that gives a 16-byte AES-128 key and a 16-byte IV.
        String iv = ((String) secret).substring(16, 32);
        Intrinsics.checkNotNullExpressionValue(iv, "substring(...)");
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            String keyText = aesKey;
            Charset keyCharset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(keyCharset, "UTF_8");
            byte[] bytes = keyText.getBytes(keyCharset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            SecretKeySpec keySpec = new SecretKeySpec(bytes, "AES");
            String ivText = iv;
            Charset ivCharset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(ivCharset, "UTF_8");
            bytes = ivText.getBytes(ivCharset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, keySpec, new IvParameterSpec(bytes));
            // The input is Base64 text, decoded with DEFAULT flags before the CBC decrypt.
            byte[] encrypted = Base64.decode(params, Base64.DEFAULT);
            output = new String(cipher.doFinal(encrypted), Charsets.UTF_8);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return output;
    }

    // Builds {rv, ki: RSA-wrapped AES key, data: AES-encrypted params} and caches the key by timestamp
    public static Pair createToken(TokenUtils utils, Context context, String params) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // The timestamp is both the cache key and the second element of the returned pair, so
        // decrypt needs it later. A timestamp already cached is advanced until it is free.
        long currentTimeMillis = System.currentTimeMillis();
        // A random UUID string is 36 characters. Removing its 4 dashes leaves the 32 characters
        // that are split into key and IV.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        String keyIdentifier = uuid.replace("-", "");
        // Once 20 entries are held, the first key is removed before the new entry is
        // added.
        synchronized (cache) {
            // E.g. with 1000 and 1001 cached and a clock reading of 1000, the loop settles on
            // 1002.
            while (cache.containsKey(currentTimeMillis)) {
                currentTimeMillis++;
            }
            // size() > 19 means at least 20 entries. The first key of a LinkedHashMap in default
            // insertion order is the oldest inserted.
            if (cache.size() > maxEntries - 1) {
                Set<Long> keys = cache.keySet();
                Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                cache.remove(CollectionsKt.first((Iterable) keys));
            }

            // The entry is stored before any encryption, so it stays cached even when this method
            // later returns null.
            cache.put(currentTimeMillis, keyIdentifier);
        }
        JSONObject json = new JSONObject();
        json.put("rv", 1);
        PublicKey publicKeyVar = null;
        String publicKship = "";
        try {
            // Same retry-once pattern as getParamsToken.
            publicKship = utils.publicKey();
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            ReLinker.loadLibrary(context, "tk");
            publicKship = utils.publicKey();
        }
        byte[] encodedData = new byte[0];
        // A null or empty key leaves publicKeyVar null, so no "ki" is produced and the method
        // returns null.
        if (publicKship == null || publicKship.length() == 0) {
            publicKeyVar = null;
        } else {
            // All whitespace, including line breaks, is stripped so NO_WRAP decoding sees one
            // continuous Base64 run. The bytes are read as an X.509 SubjectPublicKeyInfo RSA key;
            // errors here propagate to the caller.
            String cleanedKey = Pattern.compile("\\s+").matcher((CharSequence) publicKship).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(cleanedKey, "replaceAll(...)");
            byte[] bytes = Base64.decode(cleanedKey, Base64.NO_WRAP);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(bytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(keySpec);
            publicKeyVar = publicKey;
        }
        String keyInfo = null;
        if (publicKeyVar != null) {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // 1 is Cipher.ENCRYPT_MODE. The 32-byte identifier is wrapped with PKCS#1 v1.5
            // padding.
            cipher.init(1, publicKeyVar);
            String plainKey = keyIdentifier;
            Charset charset = Charsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            byte[] plainBytes = plainKey.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(plainBytes, "getBytes(...)");
            byte[] out = cipher.doFinal(plainBytes);
            keyInfo = Base64.encodeToString(out, Base64.NO_WRAP);
        }

        if (keyInfo != null) {
            json.put("ki", keyInfo);
            // Sliced exactly as decrypt slices the cached string, so the two stay compatible only
            // if both keep 0–16 as key and 16–32 as IV.
            String key = keyIdentifier.substring(0, 16);
            Intrinsics.checkNotNullExpressionValue(key, "substring(...)");
            String iv = keyIdentifier.substring(16, 32);
            Intrinsics.checkNotNullExpressionValue(iv, "substring(...)");
            Cipher cipher;
            try {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                String keyText = key;
                Charset keyCharset = StandardCharsets.UTF_8;
                Intrinsics.checkNotNullExpressionValue(keyCharset, "UTF_8");
                byte[] keyBytes = keyText.getBytes(keyCharset);
                Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                String ivText = iv;
                Charset ivCharset = StandardCharsets.UTF_8;
                Intrinsics.checkNotNullExpressionValue(ivCharset, "UTF_8");
                byte[] byteArray = ivText.getBytes(ivCharset);
                Intrinsics.checkNotNullExpressionValue(byteArray, "getBytes(...)");
                cipher.init(1, keySpec, new IvParameterSpec(byteArray));
                String dataText = params;
                Charset dataCharset = StandardCharsets.UTF_8;
                Intrinsics.checkNotNullExpressionValue(dataCharset, "UTF_8");
                byte[] dataBtys = dataText.getBytes(dataCharset);
                Intrinsics.checkNotNullExpressionValue(dataBtys, "getBytes(...)");
                byte[] encryptDataBtys = cipher.doFinal(dataBtys);
                // If the AES step throws, encodedData stays the empty array from above and "data"
                // becomes an empty string.
                encodedData = Base64.encode(encryptDataBtys, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String data = new String(encodedData, Charsets.UTF_8);
            if (data != null) {
                json.put("data", data);

                String jsonText = json.toString();
                Intrinsics.checkNotNullExpressionValue(jsonText, "toString(...)");
                // The second element is the cache key that decrypt needs for the response.
                return new Pair<>(jsonText, currentTimeMillis);
            }
        }
        return null;
    }
}
