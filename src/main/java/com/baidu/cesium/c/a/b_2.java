/*
 * Implements AES in a static part and a per-key part. The static block builds the S-box j, then
 * its inverse k, then the inverse-mix tables from k. The constructor expands the key into g, which
 * encryptBlock uses, and derives f from g. State bytes are laid out by column: byte 4*col+row.
 */
package com.baidu.cesium.c.a;

import java.security.InvalidKeyException;

/**
 * AES key schedule and tables. f holds the decryption round keys as e reads them (f[4..7] the
 * first key added, then the inner rounds, f[0..3] the last); c is set for 12 or 14 rounds, d for
 * 14. p, q, r, s are the decryption T-tables and k the inverse S-box.
 */
public final class b_2 {
    static final byte[] j = new byte[256];
    public static final byte[] k = new byte[256];
    public static final int[] p = new int[256];
    public static final int[] q = new int[256];
    public static final int[] r = new int[256];
    public static final int[] s = new int[256];

    static {
        // S-box: multiplicative inverse in GF(2^8) followed by the affine map
        int x = 1;
        int inverse = 1;
        // Each pass multiplies x by 3 and divides inverse by 3, so inverse always stays x's
        // multiplicative inverse; 255 passes visit every nonzero byte and bring x back to 1.
        do {
            x = (x ^ (x << 1) ^ ((x & 0x80) != 0 ? 0x1b : 0)) & 0xff;
            inverse ^= inverse << 1;
            inverse ^= inverse << 2;
            inverse ^= inverse << 4;
            inverse &= 0xff;
            if ((inverse & 0x80) != 0) {
                inverse ^= 0x09;
            }
            int affine = inverse ^ rotl8(inverse, 1) ^ rotl8(inverse, 2) ^ rotl8(inverse, 3) ^ rotl8(inverse, 4);
            j[x] = (byte) (affine ^ 0x63);
        } while (x != 1);
        // Zero has no inverse and the loop never visits it, so its entry is set directly.
        j[0] = 0x63;
        for (int i = 0; i < 256; i++) {
            k[j[i] & 0xff] = (byte) i;
        }
        for (int i = 0; i < 256; i++) {
            int si = k[i] & 0xff;
            // p[i] is the InvMixColumns column of k[i], using 0x0e, 0x09, 0x0d, 0x0b; q, r and s
            // are the same word rotated for the other rows.
            int word = mul(si, 0x0e) << 24 | mul(si, 0x09) << 16 | mul(si, 0x0d) << 8 | mul(si, 0x0b);
            p[i] = word;
            q[i] = Integer.rotateRight(word, 8);
            r[i] = Integer.rotateRight(word, 16);
            s[i] = Integer.rotateRight(word, 24);
        }
    }

    public final int[] f;
    public final boolean c;
    public final boolean d;
    final int[] g;
    final int rounds;

    public b_2(byte[] key) throws InvalidKeyException {
        if (key == null || (key.length != 16 && key.length != 24 && key.length != 32)) {
            throw new InvalidKeyException("AES key must be 16, 24 or 32 bytes");
        }
        int nk = key.length / 4;
        // Keys of 16, 24 or 32 bytes give nk of 4, 6 or 8 and 10, 12 or 14 rounds; a 16-byte key
        // fills 44 words.
        rounds = nk + 6;
        c = rounds > 10;
        d = rounds == 14;
        int words = 4 * (rounds + 1);
        g = new int[words];
        for (int i = 0; i < nk; i++) {
            g[i] = (key[4 * i] & 0xff) << 24 | (key[4 * i + 1] & 0xff) << 16 | (key[4 * i + 2] & 0xff) << 8 | key[4 * i + 3] & 0xff;
        }
        int rcon = 1;
        for (int i = nk; i < words; i++) {
            int t = g[i - 1];
            if (i % nk == 0) {
                t = subWord(Integer.rotateLeft(t, 8)) ^ (rcon << 24);
                rcon = mul(rcon, 2);
            } else if (nk > 6 && i % nk == 4) {
                t = subWord(t);
            }
            g[i] = g[i - nk] ^ t;
        }
        // decryption round r (0..rounds-1) at f[4 + 4r], the last at f[0]
        f = new int[words];
        for (int round = 0; round <= rounds; round++) {
            // For a 16-byte key: round 0 copies g[40..43] to f[4..7], round 1 turns g[36..39] into
            // f[8..11], and round 10 copies g[0..3] to f[0..3].
            int at = round == rounds ? 0 : 4 + 4 * round;
            for (int col = 0; col < 4; col++) {
                int w = g[4 * (rounds - round) + col];
                if (round != 0 && round != rounds) {
                    // Looking a byte b up through j and then p undoes the k inside p, so each
                    // inner key gets InvMixColumns of its own bytes.
                    w = p[j[w >>> 24] & 0xff] ^ q[j[w >>> 16 & 0xff] & 0xff] ^ r[j[w >>> 8 & 0xff] & 0xff] ^ s[j[w & 0xff] & 0xff];
                }
                f[at + col] = w;
            }
        }
    }

    // Encrypts one 16-byte block in place.
    void encryptBlock(byte[] state) {
        addRoundKey(state, 0);
        byte[] shifted = new byte[16];
        for (int round = 1; round <= rounds; round++) {
            for (int i = 0; i < 16; i++) {
                // column c, row i%4 takes the byte of column c + row
                shifted[i] = j[state[(i + 4 * (i % 4)) % 16] & 0xff];
            }
            // The last round leaves out MixColumns.
            if (round != rounds) {
                for (int col = 0; col < 16; col += 4) {
                    int a0 = shifted[col] & 0xff, a1 = shifted[col + 1] & 0xff, a2 = shifted[col + 2] & 0xff, a3 = shifted[col + 3] & 0xff;
                    shifted[col] = (byte) (mul(a0, 2) ^ mul(a1, 3) ^ a2 ^ a3);
                    shifted[col + 1] = (byte) (a0 ^ mul(a1, 2) ^ mul(a2, 3) ^ a3);
                    shifted[col + 2] = (byte) (a0 ^ a1 ^ mul(a2, 2) ^ mul(a3, 3));
                    shifted[col + 3] = (byte) (mul(a0, 3) ^ a1 ^ a2 ^ mul(a3, 2));
                }
            }
            System.arraycopy(shifted, 0, state, 0, 16);
            addRoundKey(state, round);
        }
    }

    private void addRoundKey(byte[] state, int round) {
        for (int col = 0; col < 4; col++) {
            int w = g[4 * round + col];
            state[4 * col] ^= (byte) (w >>> 24);
            state[4 * col + 1] ^= (byte) (w >>> 16);
            state[4 * col + 2] ^= (byte) (w >>> 8);
            state[4 * col + 3] ^= (byte) w;
        }
    }

    private static int subWord(int w) {
        return (j[w >>> 24] & 0xff) << 24 | (j[w >>> 16 & 0xff] & 0xff) << 16 | (j[w >>> 8 & 0xff] & 0xff) << 8 | j[w & 0xff] & 0xff;
    }

    private static int rotl8(int value, int shift) {
        // rotl8(0x81, 1) gives 0x03.
        return (value << shift | value >>> (8 - shift)) & 0xff;
    }

    /**
     * Multiplies in GF(2^8) by shifting and adding, and reduces by 0x11b whenever a bit would
     * leave the byte; mul(0x80, 2) gives 0x1b.
     */
    private static int mul(int a, int b) {
        int product = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                product ^= a;
            }
            a = (a << 1) ^ ((a & 0x80) != 0 ? 0x11b : 0);
            b >>>= 1;
        }
        return product;
    }
}
