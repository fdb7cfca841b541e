// Stand-in for the native library "tk" (not in the source), which gives TokenUtils the AI
// service's public key and signs each request's id. It is a Robolectric shadow, so it serves only
// where the tests or the start register it (with a.bd.jniutils instrumented). The key is the one
// the setting "ai.public_key" (a system property) gives, that of the AI service's replacement; a
// request id's token is the SHA-256 of the id and that key, in Base64.
package jniutils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import a.bd.jniutils.TokenUtils;

@Implements(TokenUtils.class)
public class ShadowTokenUtils {
    @Implementation
    protected String publicKey() {
        return System.getProperty("ai.public_key", "");
    }

    @Implementation
    protected String paramsToken(String params) throws NoSuchAlgorithmException {
        return token(params, publicKey());
    }

    public static String token(String params, String key) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((params + key).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(digest);
    }
}
