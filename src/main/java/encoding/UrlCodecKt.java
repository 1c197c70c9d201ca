/*
 * Percent-encodes and percent-decodes the part of a URL string between pos and limit. Both methods
 * first scan for a character that needs changing and return the plain substring if there is none.
 * Otherwise they copy the untouched prefix and rewrite the rest one code point at a time. The mask
 * argument picks defaults: bit 1 resets pos to 0, bit 2 sets limit to the string length, and
 * higher bits turn single boolean options off.
 */
package encoding;

import l6.h_2;

import app.stream.d_2;

import r6.w_2;

import y5.j;

import y6.e_2;

public abstract class UrlCodecKt {
    /**
     * Upper-case hex digits, indexed by a 4-bit value.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String percentEncode$default(String str, int pos, int limit, String encodeSet, int mask) {
        boolean alreadyEncoded;
        boolean strict;
        boolean plusIsSpace;
        boolean unicodeAllowed;
        if ((mask & 1) != 0) {
            pos = 0;
        }
        if ((mask & 2) != 0) {
            limit = str.length();
        }
        // For the boolean options, a clear bit means true and a set bit means false. Mask 3 keeps
        // all four options on and covers the whole string.
        if ((mask & 8) == 0) {
            alreadyEncoded = true;
        } else {
            alreadyEncoded = false;
        }
        if ((mask & 0x10) == 0) {
            strict = true;
        } else {
            strict = false;
        }
        if ((mask & 0x20) == 0) {
            plusIsSpace = true;
        } else {
            plusIsSpace = false;
        }
        if ((mask & 0x40) == 0) {
            unicodeAllowed = true;
        } else {
            unicodeAllowed = false;
        }
        h_2.e(str, "<this>");
        int index = pos;
        while (index < limit) {
            int codePoint = str.codePointAt(index);
            // A code point needs encoding if it is a control character or 127, non-ASCII while
            // unicodeAllowed is off, listed in encodeSet, a '%' that is not kept as an existing
            // escape, or a '+' while plusIsSpace is on.
            if (codePoint < 32 || codePoint == 127 || (codePoint >= 128 && !unicodeAllowed) || w_2.g(encodeSet, (char) codePoint) || ((codePoint == 37 && (!alreadyEncoded || (strict && !isPercentEncodedAt(str, index, limit)))) || (codePoint == 43 && plusIsSpace))) {
                d_2 out = new d_2();
                out.M(str, pos, index);
                d_2 encodedBytes = null;
                while (index < limit) {
                    int current = str.codePointAt(index);
                    j unit = j.a;
                    // When alreadyEncoded is on, tab, line feed, form feed and carriage return are
                    // dropped from the output entirely.
                    if (!alreadyEncoded || (current != 9 && current != 10 && current != 12 && current != 13)) {
                        // Identity check: only the form-data encode set turns a space into '+'.
                        if (current == 32 && encodeSet == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                            out.L("+");
                        } else if (current == 43 && plusIsSpace) {
                            // A literal '+' stays '+' when the input counts as already encoded.
                            // Otherwise it becomes "%2B", so decoding with plusIsSpace does not
                            // turn it into a space.
                            out.L(alreadyEncoded ? "+" : "%2B");
                        } else if (current < 32 || current == 127 || (current >= 128 && !unicodeAllowed) || w_2.g(encodeSet, (char) current) || (current == 37 && (!alreadyEncoded || (strict && !isPercentEncodedAt(str, index, limit))))) {
                            if (encodedBytes == null) {
                                encodedBytes = new d_2();
                            }
                            encodedBytes.N(current);
                            // Each byte becomes '%' followed by hex digits for its high and low
                            // nibbles, so byte 0xC3 gives 12 and 3 and is written "%C3".
                            while (!encodedBytes.r()) {
                                byte readByte = encodedBytes.readByte();
                                out.G(37);
                                char[] hexDigits = HEX_DIGITS;
                                out.G(hexDigits[((readByte & 255) >> 4) & 15]);
                                out.G(hexDigits[readByte & 15]);
                            }
                        } else {
                            out.N(current);
                        }
                    }
                    index += Character.charCount(current);
                }
                return out.A();
            }
            index += Character.charCount(codePoint);
        }
        String substring = str.substring(pos, limit);
        h_2.d(substring, "substring(...)");
        return substring;
    }

    /**
     * True only if pos holds '%', pos + 2 is inside limit, and both following characters pass
     * e_2.j. A "%4" at the end of the range fails because its second digit falls outside the
     * range.
     */
    public static final boolean isPercentEncodedAt(String str, int pos, int limit) {
        h_2.e(str, "<this>");
        int lastDigit = pos + 2;
        return lastDigit < limit && str.charAt(pos) == '%' && e_2.j(str.charAt(pos + 1)) != -1 && e_2.j(str.charAt(lastDigit)) != -1;
    }

    public static String percentDecode$default(String str, int pos, int limit, int mask) {
        boolean plusIsSpace;
        if ((mask & 1) != 0) {
            pos = 0;
        }
        if ((mask & 2) != 0) {
            limit = str.length();
        }
        // Bit 4 turns plusIsSpace off. Otherwise '+' decodes to a space.
        if ((mask & 4) == 0) {
            plusIsSpace = true;
        } else {
            plusIsSpace = false;
        }
        h_2.e(str, "<this>");
        int index = pos;
        while (index < limit) {
            char charAt = str.charAt(index);
            if (charAt != '%' && (charAt != '+' || !plusIsSpace)) {
                index++;
            } else {
                d_2 out = new d_2();
                out.M(str, pos, index);
                while (index < limit) {
                    int codePoint = str.codePointAt(index);
                    // A '%' is decoded only when two more characters fit before limit and both
                    // pass e_2.j. The byte is high * 16 + low, so 4 and 1 give 65, and index moves
                    // past all three characters. Any other '%' is copied unchanged.
                    if (codePoint == 37 && index + 2 < limit) {
                        int high = e_2.j(str.charAt(index + 1));
                        int low = e_2.j(str.charAt(index + 2));
                        if (high != -1 && low != -1) {
                            out.G((high << 4) + low);
                            index += 2 + Character.charCount(codePoint);
                            continue;
                        }
                    } else if (codePoint == 43 && plusIsSpace) {
                        out.G(32);
                        index++;
                        continue;
                    }
                    out.N(codePoint);
                    index += Character.charCount(codePoint);
                }
                return out.A();
            }
        }
        String substring = str.substring(pos, limit);
        h_2.d(substring, "substring(...)");
        return substring;
    }
}
