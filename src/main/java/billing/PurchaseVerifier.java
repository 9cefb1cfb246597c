/*
 * Checks a Play Billing purchase's signature against an RSA public key built from two stored
 * strings. verifyPurchase drops the first `kind` characters of encodedPrefix and Base64-decodes
 * the rest to text. It appends publicKeyData and decodes the whole string twice more, first to
 * text and then to DER bytes, to get an X.509 key. It then checks the purchase's Base64 signature
 * over its original JSON with SHA1withRSA. The fields are public and read on every call, so
 * changing them after construction changes the key used.
 */
package billing;

import android.util.Base64;

import com.android.billingclient.api.Purchase;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public final class PurchaseVerifier {
    /**
     * Number of leading characters cut from encodedPrefix before its first decode. It must not
     * exceed encodedPrefix's length, or substring throws outside the try blocks.
     */
    public int kind;
    public String encodedPrefix;
    /**
     * Added as text after the decoded prefix, so the combined string must itself be valid Base64
     * for the next decode.
     */
    public String publicKeyData;

    public PurchaseVerifier() {
        kind = 4;
        encodedPrefix = "AM1tVFVsSlFrbHFRVTVDWjJ0eGFHdHBSemwzTUVKQlVVVkdRVUZQUTBGUk9FRk5TVWxDUTJkTFEwRlJSVUZyVVhkRGRIWkVhVmhJTW05RVZHUjBOR1l3WWpadmJYaGFhWEpFTkNzell6WkJaRzFhWWxoWUwyZElXVzU1YlZocU9VNUdaVW80TW5OMk9YSjFNRGMxY25WUWRYWnNhV2RoUkhCWWF6VlFNMVpaUkdOU09WZEdkMFJ6YlRSVmRtOWlVbG81UkM5UVdESnZkR0ZpU2tGUWRtZGtXRFphYUZGV1JIQkNMM1IxVWtNMFJITXphVzl2V1Voc1JubHpRWFpRUkV4Vk0zbEpRVGczUkc1";
        publicKeyData = "EdnI1aEd1b21OVHFkRDhKaVAzbW9lYUozOXF0UVk2bzg0a1JjSlNOcVQxUGZ6Z2dWYW5KdGprV3ZIM3Z2NGVJTXNMY3FKOFUrVm5WU3p1QzVaMk4xdXRLMjNjSEFtdTZyZ2g2YW4xeGlLaCtnRlZaWGdPNGg4NzZ1ZTVvR0VueFU3aE5JY1hsY2dELy9TYkZvUFExbTV1NUo0MTdaOHUrQSsrRmlpZmRNajdXNW9uRWdUWmtQcVhsYlFJREFRQUI=";
    }

    public boolean verifyPurchase(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        // The key is partly assembled before the pending check, and the decodes up to the one for
        // encodedKey are outside the try blocks. Malformed Base64 there throws instead of
        // returning false, even for a pending purchase.
        String key = encodedPrefix.substring(kind);
        Intrinsics.checkNotNullExpressionValue(key, "substring(...)");
        byte[] decodedKeyBytes = Base64.decode(key, 0);
        Intrinsics.checkNotNullExpressionValue(decodedKeyBytes, "decode(username.substrin\u2026bstring), Base64.DEFAULT)");
        String encodedKey = new String(decodedKeyBytes, Charsets.UTF_8) + publicKeyData;
        // A pending purchase (state 2, PENDING) is never treated as verified.
        int purchaseState = purchase.getPurchaseState();
        // The double negation returns false only when the state equals 2; every other state goes
        // on to signature checking.
        if (!(purchaseState != 2)) {
            return false;
        }
        byte[] decodedBytes = Base64.decode(encodedKey, 0);
        Intrinsics.checkNotNullExpressionValue(decodedBytes, "decode(key, Base64.DEFAULT)");
        String decodedKey = new String(decodedBytes, Charsets.UTF_8);
        String originalJson = purchase.getOriginalJson();
        Intrinsics.checkNotNullExpressionValue(originalJson, "purchase.originalJson");
        String signature = purchase.getSignature();
        Intrinsics.checkNotNullExpressionValue(signature, "purchase.signature");
        // The outer catch handles errors in decoding or parsing the key, prints the stack trace
        // and returns false. The inner catch handles errors from the algorithm, initialization or
        // verification and returns false silently.
        try {
            byte[] keyBytes = decodedKey.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
            byte[] derBytes = Base64.decode(keyBytes, 0);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec spec = new X509EncodedKeySpec(derBytes);
            Object publicKey = keyFactory.generatePublic(spec);
            try {
                Signature sig = Signature.getInstance("SHA1WithRSA");
                sig.initVerify((PublicKey) publicKey);
                String signedData = originalJson;
                Charset charset = Charsets.UTF_8;
                // The bytes verified must match the signed JSON exactly, so originalJson is
                // encoded as UTF-8 without changes.
                byte[] dataBytes = signedData.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(dataBytes, "getBytes(...)");
                sig.update(dataBytes);
                byte[] sigBytes = Base64.decode(signature, 0);
                // A signature that does not match gives false here. A malformed signature throws,
                // and the inner catch turns that into false.
                return sig.verify(sigBytes);
            } catch (Exception e) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
