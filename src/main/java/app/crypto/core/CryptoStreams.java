package app.crypto.core;

import com.zentenex.album.JNIKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The vault's file format: a random 16-byte IV, then the content in AES/CTR under the file key.
 */
public class CryptoStreams {

    public static Cipher cipher(int mode, byte[] iv) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(JNIKey.getFileKey().getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    // Reads a stored file as plain content.
    public static InputStream openInputStream(File file) throws Exception {
        InputStream in = new FileInputStream(file);
        byte[] iv = new byte[16];
        int read = 0;
        while (read < iv.length) {
            int n = in.read(iv, read, iv.length - read);
            if (n < 0) {
                in.close();
                throw new IOException("not a stored file: " + file);
            }
            read += n;
        }
        return new CipherInputStream(in, cipher(Cipher.DECRYPT_MODE, iv));
    }

    // Writes plain content into a stored file.
    public static OutputStream openOutputStream(OutputStream out) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        out.write(iv);
        return new CipherOutputStream(out, cipher(Cipher.ENCRYPT_MODE, iv));
    }
}
