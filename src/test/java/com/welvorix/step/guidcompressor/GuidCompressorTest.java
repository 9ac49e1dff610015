/*
 * Checks that GuidCompressor turns a 128-bit UUID into 22 digits of a 64-character alphabet. Fresh
 * ids must differ, and fixed UUIDs must give known strings.
 */
package com.welvorix.step.guidcompressor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class GuidCompressorTest {

	@Test
	void newIdsAre22DigitsAndDiffer() {
		String a = GuidCompressor.getNewIfcGloballyUniqueId();
		// 128 bits are 2 + 21×6, so the first digit carries two bits and lies in 0–3.
		assertTrue(a.matches("[0-3][0-9A-Za-z_$]{21}"), a);
		assertNotEquals(a, GuidCompressor.getNewIfcGloballyUniqueId());
	}

	@Test
	void knownUuidsEncode() {
		assertEquals("0000000000000000000000", GuidCompressor.compress(new UUID(0L, 0L)));
		assertEquals("3$$$$$$$$$$$$$$$$$$$$$", GuidCompressor.compress(new UUID(-1L, -1L)));
		// the top two bits go to the first digit, the lowest six bits to the last
		assertEquals("2000000000000000000001", GuidCompressor.compress(new UUID(Long.MIN_VALUE, 1L)));
	}
}
