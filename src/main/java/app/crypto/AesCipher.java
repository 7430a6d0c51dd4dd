/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. The key is the first 32
 * hex characters of the passphrase's SHA-256 digest. encrypt puts 16 random hex characters in
 * front of the plaintext, encrypts with a random 16-character IV and returns Base64; decrypt
 * reverses this and cuts the prefix off. The key and iv arrays and the Cipher are instance state
 * that every crypt call overwrites and reinitialises, so calls on one instance must not overlap.
 * Checked exceptions come back out unchecked through sneakyThrow.
 */
package app.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public byte[] key;
    public byte[] iv;
    public Cipher cipher;

    public AesCipher() {
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            key = new byte[32];
            iv = new byte[16];
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The digest gives 64 hex characters, cut to len when len is smaller. With len 32 the key
     * becomes those 32 ASCII characters as 32 bytes, which gives a 256-bit AES key built from half
     * the digest.
     */
    public static String sha256Hex(String text, int len) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest.digest()) {
                builder.append(String.format("%02x", b));
            }
            return len > builder.toString().length() ? builder.toString() : builder.toString().substring(0, len);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sixteen random bytes give 32 hex characters, cut to 16, so the result fills the 16-byte IV
     * exactly as ASCII.
     */
    public String generateRandomHex() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder builder = new StringBuilder();
        for(byte b: bytes) {
            builder.append(String.format("%02x", b));
        }
        return 16 > builder.toString().length() ? builder.toString() : builder.toString().substring(0, 16);
    }

    public String decrypt(String b64Text, String keyText) {
        final String sha256Key = sha256Hex(keyText, 32);
        // Only the first block depends on the IV; it holds the random prefix that is cut off below
        final byte[] decryptedBytes = this.crypt(b64Text, sha256Key, CipherMode.DECRYPT, generateRandomHex());
        String decryptedText = new String(decryptedBytes);
        // Drops the 16 random hex characters that encrypt put in front of the text.
        return decryptedText.substring(16, decryptedText.length());
    }

    public final byte[] crypt(String text, String keyText, CipherMode mode, String iv) {
        try {
            int numKeyBytes = keyText.getBytes("UTF-8").length;
            // Copies at most 32 key bytes and 16 IV bytes. With the 32-character key and
            // 16-character IV that encrypt and decrypt pass, both arrays are fully overwritten;
            // shorter input would only overwrite their first bytes.
            final int keyLen = keyText.getBytes("UTF-8").length > key.length ? key.length : numKeyBytes;

            int numIvBytes = iv.getBytes("UTF-8").length;
            final int ivLen = iv.getBytes("UTF-8").length > this.iv.length ? this.iv.length : numIvBytes;

            System.arraycopy(keyText.getBytes("UTF-8"), 0, key, 0, keyLen);
            System.arraycopy(iv.getBytes("UTF-8"), 0, this.iv, 0, ivLen);

            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(this.iv);

            if(mode.equals(CipherMode.ENCRYPT)) {
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
                return cipher.doFinal(text.getBytes("UTF-8"));
            } else {
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                // Decrypt mode expects Base64 input, while encrypt mode takes the raw text as
                // UTF-8.
                final byte[] decrypted = Base64.decode(text.getBytes(), Base64.DEFAULT);
                return cipher.doFinal(decrypted);
            }
        } catch (InvalidKeyException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException | UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
    }

    public String encrypt(String text, String key) {
        final String sha256Key = sha256Hex(key, 32);
        // Two separate random values are used, one as the plaintext prefix and one as the IV, and
        // the IV is not included in the output.
        final byte[] encryptedBytes = this.crypt(generateRandomHex() + text, sha256Key, CipherMode.ENCRYPT, generateRandomHex());
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e) so the compiler treats that branch as ending.
        throw (T) thrown;
    }

    public enum CipherMode {
        ENCRYPT, DECRYPT
    }
}
