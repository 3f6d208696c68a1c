package pts.PhoneGap.namespace_1487;

import java.security.MessageDigest;

public class MD5 {

	/**
	 * 字符串（UTF-8）的 MD5，32 位小写十六进制。
	 */
	public static String getMD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
