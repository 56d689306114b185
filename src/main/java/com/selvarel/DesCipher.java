/*
 * Encrypts strings with DES/CBC/PKCS5Padding, using a key and IV taken from fixed strings in the
 * platform default charset, and turns the ciphertext into Base64Codec text. decrypt reverses both
 * steps with the same key and IV. Both methods return null instead of throwing when any step
 * fails.
 */
package com.selvarel;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DesCipher {
	public static String encrypt(String message) {
		byte[] keyz = "Mm8Ellat".getBytes();
		byte[] iv = "Rock2Man".getBytes();
		DESKeySpec desKeySpec;
		byte[] encrypted = null;
		String rst = null;
		try {
			desKeySpec = new DESKeySpec(keyz);
			SecretKeyFactory keyFactory = SecretKeyFactory
					.getInstance((new String("DES")));
			SecretKey key = keyFactory.generateSecret(desKeySpec);
			Cipher cipher = Cipher.getInstance((new String(
					"DES/CBC/PKCS5Padding")));
			cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
			// PKCS5 padding always adds 1 to 8 bytes: a 5-byte message becomes 8 bytes of
			// ciphertext, and an 8-byte message becomes 16.
			encrypted = cipher.doFinal(message.getBytes());
			rst = new String(Base64Codec.encode(encrypted));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rst;
	}

	public static String decrypt(String decrypted) {
		byte[] keyz = "Mm8Ellat".getBytes();
		byte[] iv = "Rock2Man".getBytes();
		DESKeySpec desKeySpec = null;
		byte[] rst = null;
		try {
			desKeySpec = new DESKeySpec(keyz);
			SecretKeyFactory keyFactory = SecretKeyFactory
					.getInstance((new String("DES")));
			SecretKey key = keyFactory.generateSecret(desKeySpec);

			Cipher cipher = Cipher.getInstance((new String(
					"DES/CBC/PKCS5Padding")));
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
			rst = cipher.doFinal(Base64Codec.decode(decrypted));

		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed Base64 decode or a bad padding leaves rst null, and null is returned.
		return rst == null ? null : new String(rst);
	}
}
