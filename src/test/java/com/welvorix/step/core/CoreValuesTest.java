/*
 * Checks the core value types on their own. STRING turns quotes, backslashes and non-ASCII
 * characters into STEP escapes and decodes them back. DOUBLE and NUMBER print reals with a decimal
 * point, and LOGICAL maps true, false and unknown. A nested LIST prints as a parameter, and its
 * clone does not share inner values with the original.
 */
package com.welvorix.step.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class CoreValuesTest {

	@Test
	void stringEscapesBothWays() {
		String plain = "It's a \\ path, Gr\u00fc\u00dfe \u4e2d and \ud83d\ude00!";
		STRING s = new STRING(plain, true);
		// The apostrophe and the backslash are doubled. ü and ß share one \X2\ run of four hex
		// digits each, and the emoji, built from a surrogate pair, goes into \X4\ with eight
		// digits.
		assertEquals("'It''s a \\\\ path, Gr\\X2\\00FC00DF\\X0\\e \\X2\\4E2D\\X0\\ and \\X4\\0001F600\\X0\\!'",
				s.getStepParameter(false));
		assertEquals(plain, s.getDecodedValue());
		// Decoding the raw value again gives the plain text, so getValue holds the escaped form.
		assertEquals(plain, new STRING(s.getValue()).getDecodedValue());
		// \X\ takes two hex digits for one character, and \S\ adds 128 to the next character, so d
		// becomes ä.
		assertEquals("\u00e9\u00e4", STRING.decode("\\X\\E9\\S\\d"));
	}

	@Test
	void realsAlwaysHaveADecimalPoint() {
		assertEquals("0.", new DOUBLE(0.0).getStepParameter(false));
		assertEquals("2.5", new DOUBLE(2.5).getStepParameter(false));
		assertEquals("-3.", new DOUBLE(-3).getStepParameter(false));
		assertEquals("1.E-05", new DOUBLE(1.E-05).getStepParameter(false));
		assertEquals("1.5E20", new DOUBLE(1.5E20).getStepParameter(false));
		// An integer given to NUMBER prints without a point, while 7.0 prints as 7.
		assertEquals("7", new NUMBER(7).getStepParameter(false));
		assertEquals("7.", new NUMBER(7.0).getStepParameter(false));
	}

	@Test
	void logicalValues() {
		assertEquals(".T.", new LOGICAL(Boolean.TRUE).getStepParameter(false));
		assertEquals(".F.", new LOGICAL(".F.").getStepParameter(false));
		assertEquals(".U.", new LOGICAL("U").getStepParameter(false));
		// The full word UNKNOWN is not recognised and leaves the value null, unlike U.
		assertNull(new LOGICAL("UNKNOWN").getValue());
	}

	@Test
	void nestedListAsParameter() {
		LIST<LIST<INTEGER>> outer = new LIST<LIST<INTEGER>>();
		LIST<INTEGER> a = new LIST<INTEGER>();
		a.add(new INTEGER(1));
		a.add(new INTEGER(2));
		outer.add(a);
		outer.add(new LIST<INTEGER>());
		assertEquals("((1,2),())", outer.getStepParameter(false));
		@SuppressWarnings("unchecked")
		LIST<LIST<INTEGER>> copy = (LIST<LIST<INTEGER>>) outer.clone();
		// The original still prints 1 after the copy's inner INTEGER changes to 9.
		copy.get(0).get(0).setValue(new INTEGER(9));
		assertEquals("((1,2),())", outer.getStepParameter(false));
	}
}
