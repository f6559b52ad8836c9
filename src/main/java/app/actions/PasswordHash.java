/*
 * Turns a password into a storable "salt:hash" string and checks a password against one. create
 * draws a fresh 16-byte random salt, and derive runs PBKDF2 with HMAC-SHA1 (10000 iterations,
 * 256-bit output) over the password and salt. matches splits the stored string at the colon,
 * derives again with the stored salt and compares the result with the stored hash.
 */
package app.actions;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/** The lock password is kept as a salted PBKDF2 hash, "salt:hash" in Base64, never as plain text. */
public final class PasswordHash {

	public static String create(String password) {
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return Base64.encodeToString(salt, Base64.NO_WRAP) + ":"
				+ Base64.encodeToString(derive(password, salt), Base64.NO_WRAP);
	}

	public static boolean matches(String password, String stored) {
		// A null stored value, as when no hash was ever saved, matches no password.
		if (stored == null) {
			return false;
		}
		String[] saltAndHash = stored.split(":");
		byte[] salt = Base64.decode(saltAndHash[0], Base64.NO_WRAP);
		return MessageDigest.isEqual(derive(password, salt), Base64.decode(saltAndHash[1], Base64.NO_WRAP));
	}

	private static byte[] derive(String password, byte[] salt) {
		try {
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
