/*
 * Percent-encodes and decodes text against byte-indexed BitSets that a static block fills once,
 * and turns query strings into name/value pairs and back. encode and formatParams convert text to
 * bytes in a charset and escape every byte not in the given set. decodeUrl and parseParams reverse
 * that: they map '+' to a space and %XX triples to bytes, then decode the bytes in the charset.
 * ParsedUri uses the sets and both query methods.
 */
package app.uri;

import app.common.ArgumentChecks;
import app.common.TextBuffer;

import http.HttpDefaults;
import http.Parameter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;

import org.apache.http.message.i_2;
import org.apache.http.message.m_2;
import org.apache.http.message.n_2;

public final class UriEncoder {
    /**
     * Each set has 256 bits, one per unsigned byte value, which matches the index range that
     * encode looks up.
     */
    public static final BitSet unreserved = new BitSet(256);
    public static final BitSet subDelims = new BitSet(256);
    public static final BitSet userInfoChars = new BitSet(256);
    public static final BitSet pathChars = new BitSet(256);
    public static final BitSet fragmentChars = new BitSet(256);
    public static final BitSet queryChars = new BitSet(256);
    public static final BitSet formUnreserved = new BitSet(256);

    static {
        for (int i = 97; i <= 122; i++) {
            unreserved.set(i);
        }
        for (int i = 65; i <= 90; i++) {
            unreserved.set(i);
        }
        for (int i = 48; i <= 57; i++) {
            unreserved.set(i);
        }
        unreserved.set(95);
        unreserved.set(45);
        unreserved.set(46);
        unreserved.set(42);
        // formUnreserved copies unreserved at this point, so the five codes set next stay literal
        // in the sets built from unreserved but are escaped in form encoding.
        formUnreserved.or(unreserved);
        unreserved.set(33);
        unreserved.set(126);
        unreserved.set(39);
        unreserved.set(40);
        unreserved.set(41);
        subDelims.set(44);
        subDelims.set(59);
        subDelims.set(58);
        subDelims.set(36);
        subDelims.set(38);
        subDelims.set(43);
        subDelims.set(61);
        // userInfoChars is unreserved plus subDelims; pathChars is unreserved plus nine further
        // codes.
        userInfoChars.or(unreserved);
        userInfoChars.or(subDelims);
        pathChars.or(unreserved);
        pathChars.set(47);
        pathChars.set(59);
        pathChars.set(58);
        pathChars.set(64);
        pathChars.set(38);
        pathChars.set(61);
        pathChars.set(43);
        pathChars.set(36);
        pathChars.set(44);
        // queryChars starts without unreserved, and fragmentChars is its union with unreserved.
        queryChars.set(59);
        queryChars.set(47);
        queryChars.set(63);
        queryChars.set(58);
        queryChars.set(64);
        queryChars.set(38);
        queryChars.set(61);
        queryChars.set(43);
        queryChars.set(36);
        queryChars.set(44);
        queryChars.set(91);
        queryChars.set(93);
        fragmentChars.or(queryChars);
        fragmentChars.or(unreserved);
    }

    public static String decodeUrl(String str, Charset charset) {
        if (str == null) {
            return null;
        }
        if (charset == null) {
            charset = HttpDefaults.CHARSET;
        }
        // One byte per input character is always enough, because a plain character yields one byte
        // and a %XX triple yields one or three.
        ByteBuffer allocate = ByteBuffer.allocate(str.length());
        CharBuffer wrap = CharBuffer.wrap(str);
        while (wrap.hasRemaining()) {
            char ch = wrap.get();
            if (ch != '%' || wrap.remaining() < 2) {
                if (ch == '+') {
                    allocate.put((byte) 32);
                } else {
                    allocate.put((byte) ch);
                }
            } else {
                char high = wrap.get();
                char low = wrap.get();
                int digit2 = Character.digit(high, 16);
                int digit3 = Character.digit(low, 16);
                // Non-hex digits keep the three characters as they were, so "%zz" stays "%zz";
                // valid digits give one byte, so "%2B" gives 0x2B, and "a+b" decodes to "a b".
                if (digit2 == -1 || digit3 == -1) {
                    allocate.put((byte) 37);
                    allocate.put((byte) high);
                    allocate.put((byte) low);
                } else {
                    allocate.put((byte) ((digit2 << 4) + digit3));
                }
            }
        }
        ((Buffer) allocate).flip();
        return charset.decode(allocate).toString();
    }

    public static String encode(String str, Charset charset, BitSet bitSet, boolean spaceAsPlus) {
        if (str == null) {
            return null;
        }
        StringBuilder sb2 = new StringBuilder();
        ByteBuffer encode = charset.encode(str);
        while (encode.hasRemaining()) {
            // Masking with 0xff turns the signed byte into 0 to 255 so it can index the set; for
            // example, byte -17 becomes 239 and is written as "%EF" when it is not in the set.
            int i = encode.get() & 0xff;
            if (bitSet.get(i)) {
                sb2.append((char) i);
            } else if (spaceAsPlus && i == 32) {
                sb2.append('+');
            } else {
                sb2.append("%");
                char upperCase = Character.toUpperCase(Character.forDigit((i >> 4) & 15, 16));
                char upperCase2 = Character.toUpperCase(Character.forDigit(i & 15, 16));
                sb2.append(upperCase);
                sb2.append(upperCase2);
            }
        }
        return sb2.toString();
    }

    public static String formatParams(ArrayList arrayList, Charset charset) {
        // Each element must be a Parameter; names and values use formUnreserved with spaces as
        // '+', and a null charset falls back to HttpDefaults.CHARSET.
        ArgumentChecks.checkNotNull(arrayList, "Parameters");
        StringBuilder sb2 = new StringBuilder();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Parameter parameter = (Parameter) it.next();
            String encode = encode(parameter.getName(), charset != null ? charset : HttpDefaults.CHARSET, formUnreserved, true);
            String value = parameter.getValue();
            if (value != null) {
                Charset charset2 = HttpDefaults.CHARSET;
                if (charset != null) {
                    charset2 = charset;
                }
                value = encode(value, charset2, formUnreserved, true);
            }
            if (sb2.length() > 0) {
                sb2.append('&');
            }
            sb2.append(encode);
            // A null value writes the name alone without '=', so ("q", null) followed by ("r", "a
            // b") gives "q&r=a+b".
            if (value != null) {
                sb2.append("=");
                sb2.append(value);
            }
        }
        return sb2.toString();
    }

    public static ArrayList parseParams(TextBuffer buffer, Charset charset, char... cArr) {
        // The separator characters passed in are marked in a fresh BitSet; '=' (61) is added
        // before each name is read and removed before each value is read.
        BitSet bitSet = new BitSet();
        for (char ch : cArr) {
            bitSet.set(ch);
        }
        m_2 cursor = new m_2(0, buffer.length);
        String value = null;
        ArrayList arrayList = new ArrayList();
        while (!cursor.a()) {
            bitSet.set(61);
            String name = n_2.c(buffer, cursor, bitSet);
            if (cursor.a()) {
                value = null;
            } else {
                // After a name, the character at the cursor decides: '=' means a value is read,
                // and any other separator means the pair has no value.
                char delimiter = buffer.chars[cursor.c];
                cursor.b(cursor.c + 1);
                if (delimiter == '=') {
                    bitSet.clear(61);
                    value = n_2.d(buffer, cursor, bitSet);
                    if (!cursor.a()) {
                        cursor.b(cursor.c + 1);
                    }
                } else {
                    value = null;
                }
            }
            // Pairs with an empty name are dropped; name and value are URL-decoded with the
            // charset, and a null value stays null because decodeUrl returns null for null input.
            if (!name.isEmpty()) {
                arrayList.add(new i_2(decodeUrl(name, charset), decodeUrl(value, charset)));
            }
        }
        return arrayList;
    }
}
