/*
 * Encrypts text with AES, keyed by the MD5 digest of a key string, and returns the ciphertext
 * Base64-encoded on a single line.
 */
package com.renmelin.service;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 用户令牌加密工具
 */
public class EncryptToolkit {

	/**
	 * AES加密, 密钥取key的MD5
	 * @param key 密钥原文
	 * @param content 待加密内容
	 * @return Base64编码的密文
	 * @throws Exception key或content为空, 或加密失败
	 */
	public static String encrypt(String key, String content) throws Exception {
		// MD5 always yields 16 bytes, so the cipher runs as AES-128 whatever the length of the key
		// string.
		byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
		return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
	}
}
