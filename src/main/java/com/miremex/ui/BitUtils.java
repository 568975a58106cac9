/*
 * Static bit and string helpers for reading sketch object fields; the class cannot be
 * instantiated.
 */
package com.miremex.ui;

/**
 * Flag tests on the integer fields of sketch objects, and the digit tail of a name.
 */
final class BitUtils {

	private BitUtils() {
	}

	/**
	 * Whether bit number index (0 is the lowest) is set.
	 */
	static boolean testBit(int value, int index) {
		// Index 3 tests mask 8. Java uses only the low five bits of an int shift count, so index
		// 33 tests the same bit as index 1.
		return (value & (1 << index)) != 0;
	}

	/**
	 * Whether any bit of mask is set.
	 */
	static boolean testMask(int value, int mask) {
		return (value & mask) != 0;
	}

	/**
	 * Where the trailing digits of text start, or -1 when it has none; "p01" gives 1.
	 */
	static int numericSuffixStart(String text) {
		int start = text.length();
		while (start > 0 && Character.isDigit(text.charAt(start - 1))) {
			start--;
		}
		// Walks back over digits. An all-digit text such as "42" gives 0, and a text that ends in
		// a non-digit gives -1.
		return start == text.length() ? -1 : start;
	}
}
