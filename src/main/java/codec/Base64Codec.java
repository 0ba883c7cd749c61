package codec;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base64 with '+' and '/', '=' padding, and a line feed after every 76 output characters.
 */
public abstract class Base64Codec {

    public static final byte[] alphabet = new byte[]{
            65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77,
            78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90,
            97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109,
            110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121,
            122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};

    /**
     * 编码
     *
     * @param str 数据源
     * @return 字符串
     * @throws UnsupportedEncodingException 异常
     */
    public static String encode(final byte[] str) throws UnsupportedEncodingException{
        {
            // Buffer holds about 4/3 of the input plus padding room and one newline per 76
            // characters. For example, 57 bytes give 76 + 3 + 1 = 80.
            final int iLen = str.length * 4 / 3;
            final int i76L = iLen / 76;
            final byte[] data = new byte[iLen + 3 + i76L];
            final int oDataLen = encode(str, str.length, data);
            // The output is ASCII only, so each byte maps to one char.
            return new String(data, 0, oDataLen, "utf-8");
        }
    }

    /**
     * Returns the digest as 32 hex characters. A missing algorithm is rethrown unchecked.
     */
    public static String md5Hex(final byte[] bs, final boolean up) {
        try {
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(bs);
            return toHex(md5.digest(), up);
        } catch (final NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Encodes an array of bytes into an array of ASCII characters. This method
     * takes the input bytes three-by-three, encodes them into four bytes and
     * appends this to the output array, inserting a line break after every
     * 76 encoded characters.
     *
     * @param in   An array containing the data bytes to be encoded.
     * @param iLen Number of bytes to process in <code>in</code>.
     * @param out  A byte array large enough to hold the encoded data
     *             bytes.
     * @return The number of bytes successfully encoded.
     */
    private static int encode(final byte[] in, final int iLen,
                              final byte[] out) {
        int ip = 0;
        int op = 0;
        // 已插入的换行符个数
        int lineBreaks = 0;
        // i1 is the 0 to 2 leftover bytes padded after the loop, and i2 is the length covered by
        // full 3-byte groups.
        final int i1 = iLen % 3;
        final int i2 = iLen - i1;
        while (ip < i2) {
            // 每3个byte拆成4个字符
            out[op] = alphabet[(in[ip] & 0xff) >> 2];
            out[op + 1] = alphabet[(in[ip] & 3) << 4 | (in[ip + 1] & 0xff) >> 4];
            out[op + 2] = alphabet[(in[ip + 1] & 0xf) << 2 | (in[ip + 2] & 0xff) >> 6];
            out[op + 3] = alphabet[in[ip + 2] & 0x3f];
            op += 4;
            // op also counts inserted newlines, so they are subtracted before testing for 76. A
            // break only follows a full group, so an output of exactly 76 characters ends with a
            // newline.
            if ((op - lineBreaks) % 76 == 0 && op != 0) { // 是否好了76个字符
                out[op++] = '\n'; // 加入一个换行符
                lineBreaks++;
            }
            ip += 3;
        }
        // padding needed?
        if (i1 == 2) {
            // Two leftover bytes give 16 bits: three characters, the last with two zero low bits,
            // then one '='.
            out[op] = alphabet[(in[i2] & 0xff) >> 2];
            out[op + 1] = alphabet[(in[i2 + 1] & 0xff) >> 4 | (in[i2] & 3) << 4];
            out[op + 2] = alphabet[(in[i2 + 1] & 0xf) << 2];
            out[op + 3] = (byte) '='; // 剩两个字节就加一个等号
            op += 4;
        } else if (i1 == 1) {
            // One leftover byte gives 8 bits: two characters, then two '='.
            out[op] = alphabet[(in[i2] & 0xff) >> 2];
            out[op + 1] = alphabet[(in[i2] & 3) << 4];
            out[op + 2] = (byte) '='; // 剩一个字节就加两个等号
            out[op + 3] = (byte) '=';
            op += 4;
        }
        return op;
    }

    /**
     * 将base64字节数组转换成普通的字节数组
     *
     * @param in BASE64字节数组
     * @return 字节数组
     */
    public static byte[] decode(byte[] in) {
        // Tab, LF, CR and space are skipped anywhere. Any other character outside the alphabet and
        // trailing '=' returns null. Input shorter than 4 bytes returns an empty array.
        int iEnd = in.length;
        // Upper bound of 3 bytes per 4 input bytes, trimmed at the end to what was written.
        final int oLen = iEnd / 4 * 3;
        if (oLen == 0) {
            return new byte[0];
        }
        byte[] out = new byte[oLen];
        int iPadNum = 0;
        // Trailing whitespace is dropped and '=' is counted from the right; the two may be mixed.
        while (iEnd > 0) {
            // clean ignorables and padding on the right
            final int ii = in[iEnd - 1] & 0xFF;
            if (ii == 10 || ii == 13 || ii == 32 || ii == 9) {
                iEnd--;
            } else {
                if (ii == '=') {
                    iPadNum++;
                    iEnd--;
                    continue;
                }
                break;
            }
        }
        int i = 0;
        int op = 0;
        // 已处理的有效字符个数
        int iChars = 0;
        for (int ip = 0; ip < iEnd; ip++) {
            int ii = in[ip] & 0xFF;
            // skip ignorables (whitespaces & line-breaks)
            if (ii == 10 || ii == 13 || ii == 32 || ii == 9) {
                continue;
            }
            if (ii >= 65 && ii <= 90) { // 处理数字A-Z 字母
                ii = ii - 65;
            } else if (ii >= 97 && ii <= 122) { // 处理数字a-z 字母
                ii = ii - 97 + 26;
            } else if (ii >= 48 && ii <= 57) { // 处理数字0-9
                ii = ii - 48 + 52;
            } else if (ii == '+') { // 加号
                ii = 62;
            } else if (ii == '/') { // 除号
                ii = 63;
            } else { // 非法字符
                return null;
            }
            // Each character shifts in 6 bits, and every fourth character writes 24 bits out as
            // three bytes. Older bits left in i are masked off.
            i = i << 6;
            i = i | (byte) ii;
            if (iChars % 4 == 3) { // 第四个字符
                out[op] = (byte) ((i & 0x00FF0000) >> 16);
                out[op + 1] = (byte) ((i & 0x0000FF00) >> 8);
                out[op + 2] = (byte) (i & 0x000000FF);
                op += 3;
            }
            iChars++;
        }
        // The last partial group is filled with zero bits to 24. One '=' keeps two bytes and two
        // keep one. For example, "QQ==" gives 0x410000, which is one byte 0x41.
        if (iPadNum > 0) {
            // perform a finish
            i = i << (iPadNum * 6);
            out[op++] = (byte) ((i & 0x00FF0000) >> 16);
            if (iPadNum == 1) {
                out[op++] = (byte) ((i & 0x0000FF00) >> 8);
            }
        }
        final byte[] result = new byte[op];
        System.arraycopy(out, 0, result, 0, op);
        return result;
    }

    /**
     * Two hex digits per byte, zero-padded and uppercased when up is set. For example, 0x0A gives
     * "0a" or "0A", and empty input gives "".
     */
    public static String toHex(final byte[] bs, final boolean up) {
        final StringBuilder sb = new StringBuilder();

        int i = 0;
        while (i < bs.length) {
            String s = Integer.toHexString(0xFF & bs[i]);
            s = up ? s.toUpperCase() : s;
            if (s.length() == 1) {
                sb.append("0");
            }
            sb.append(s).append("");
            i++;
        }
        return sb.toString();
    }

}
