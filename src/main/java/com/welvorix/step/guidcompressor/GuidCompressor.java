package com.welvorix.step.guidcompressor;

import java.util.UUID;

/**
 * Makes globally unique ids in the 22-character form of IFC: the 128 bits of a UUID in base 64,
 * the first character carrying the top two bits.
 */
public class GuidCompressor {

	/** The 64 digits, in the order of their values. */
	private static final String DIGITS =
		"0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_$";

	/**
	 * Returns a new random globally unique id, e.g. <code>04XrjPVOjCwxJoYcH39j1p</code>.
	 */
	public static String getNewIfcGloballyUniqueId() {
		return compress(UUID.randomUUID());
	}

	/*
	 * Writes the 128 bits of the UUID as 22 digits, six bits each from the lowest up.
	 */
	static String compress(UUID uuid) {
		long high = uuid.getMostSignificantBits();
		long low = uuid.getLeastSignificantBits();
		char[] id = new char[22];
		for (int i = 21; i >= 0; i--) {
			id[i] = DIGITS.charAt((int) (low & 63));
			low = (low >>> 6) | (high << 58);
			high >>>= 6;
		}
		return new String(id);
	}
}
