package com.welvorix.step.core;

/**
 * A STEP string. The value is held as it stands in a STEP file between the quotes, with the
 * ISO 10303-21 escapes; {@link #getDecodedValue()} gives the plain text.
 */
public class STRING implements RootInterface, CloneableObject {

	/** The text in its STEP form, without the enclosing quotes. */
	protected String value;

	public STRING() {
	}

	public STRING(STRING value) {
		setValue(value);
	}

	/**
	 * @param value the text as it stands in a STEP file between the quotes
	 */
	public STRING(String value) {
		this.value = value;
	}

	/**
	 * @param value the text
	 * @param encode true if value is plain text that is to be encoded, false if it is already
	 * in its STEP form
	 */
	public STRING(String value, boolean encode) {
		this.value = encode ? encode(value) : value;
	}

	public void setValue(STRING value) {
		this.value = value == null ? null : value.value;
	}

	/**
	 * Returns the text in its STEP form, without the enclosing quotes.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Returns the plain text.
	 */
	public String getDecodedValue() {
		return decode(value);
	}

	public Object clone() {
		return new STRING(this);
	}

	public String getStepParameter(boolean typedParameter) {
		return "'" + value + "'";
	}

	public String toString() {
		return getDecodedValue();
	}

	/**
	 * Encodes plain text with the ISO 10303-21 string escapes.
	 */
	public static String encode(String text) {
		if (text == null) return null;
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < text.length()) {
			int c = text.codePointAt(i);
			if (c == '\'') {
				sb.append("''");
				i++;
			} else if (c == '\\') {
				sb.append("\\\\");
				i++;
			} else if (c >= 0x20 && c <= 0x7E) {
				sb.append((char) c);
				i++;
			} else {
				// a run of characters outside printable ASCII, in one \X2\ or \X4\ group
				boolean wide = c > 0xFFFF;
				sb.append(wide ? "\\X4\\" : "\\X2\\");
				while (i < text.length()) {
					c = text.codePointAt(i);
					if ((c >= 0x20 && c <= 0x7E) || (c > 0xFFFF) != wide) break;
					sb.append(String.format(wide ? "%08X" : "%04X", c));
					i += Character.charCount(c);
				}
				sb.append("\\X0\\");
			}
		}
		return sb.toString();
	}

	/**
	 * Decodes a string in its STEP form into plain text.
	 */
	public static String decode(String step) {
		if (step == null) return null;
		StringBuilder sb = new StringBuilder();
		int i = 0;
		int n = step.length();
		while (i < n) {
			char c = step.charAt(i);
			if (c == '\'' && i + 1 < n && step.charAt(i + 1) == '\'') {
				sb.append('\'');
				i += 2;
			} else if (c != '\\' || i + 1 >= n) {
				sb.append(c);
				i++;
			} else if (step.charAt(i + 1) == '\\') {
				sb.append('\\');
				i += 2;
			} else if (step.startsWith("\\X2\\", i) || step.startsWith("\\X4\\", i)) {
				int digits = step.charAt(i + 2) == '2' ? 4 : 8;
				int end = step.indexOf("\\X0\\", i + 4);
				if (end < 0) throw new IllegalArgumentException("Unterminated \\X2\\ or \\X4\\ in string: " + step);
				for (int j = i + 4; j + digits <= end; j += digits) {
					sb.appendCodePoint(Integer.parseInt(step.substring(j, j + digits), 16));
				}
				i = end + 4;
			} else if (step.startsWith("\\X\\", i) && i + 5 <= n) {
				sb.append((char) Integer.parseInt(step.substring(i + 3, i + 5), 16));
				i += 5;
			} else if (step.startsWith("\\S\\", i) && i + 4 <= n) {
				sb.append((char) (step.charAt(i + 3) + 128));
				i += 4;
			} else {
				sb.append(c);
				i++;
			}
		}
		return sb.toString();
	}
}
