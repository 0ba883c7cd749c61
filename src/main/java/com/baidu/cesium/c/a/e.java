/*
 * Carries two unrelated sets of behaviour, and which one applies depends on the constructor and on
 * how fields c and d are filled. In the cipher role, c holds a g_2 padding object and d holds a
 * d_2 state object; method a runs whole 16-byte blocks, and method c finishes an operation by
 * adding or stripping padding and then resetting the chaining block. In the request role, the
 * no-argument constructor puts a weak set and a list of Request objects into c and d, and
 * d(Request) and toString read them. Method b instead casts d to a Context and sends one request
 * through a RequestCallback built on the main Looper.
 */
package com.baidu.cesium.c.a;

import android.content.Context;
import android.os.Looper;

import com.baidu.pass.http.ReqPriority;
import com.bumptech.glide.request.Request;

import app.shop.GoodsDaoImpl;
import callback.RequestCallback;
import callback.ResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public final class e {
    /**
     * Holds the g_2 padding object for the cipher methods (null means no padding) or, after the
     * no-argument constructor, a weakly keyed Set of Request.
     */
    public Object c;
    /**
     * Holds the d_2 cipher state for a and c, the ArrayList of Request from the no-argument
     * constructor, or the Context read by b; each method casts it to the type it expects.
     */
    public Object d;

    /**
     * In a and c, a set flag means blocks are decrypted and padding is stripped; toString reports
     * the same field as isPaused.
     */
    public boolean b;
    /**
     * toString prints the request counts only when this is 1, which is the value the no-argument
     * constructor sets.
     */
    public final int a;


    public e(int type) {
        a = type;
    }

    public e() {
        a = 1;
        // Because the set is backed by a WeakHashMap, a request held only here can be dropped once
        // nothing else refers to it, whereas the list in d keeps strong references.
        this.c = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
        this.d = new ArrayList<>();
    }

    // Processes whole 16-byte blocks; while b is set they are decrypted here in CBC mode.
    public int a(final byte[] inArray, int inOffset, final int inLength, final byte[] outArray) throws IllegalBlockSizeException {
        boolean inPlace = true;
        // A null or empty input processes nothing and reports 0 bytes without touching the
        // chaining state.
        if (inArray == null || inLength == 0) {
            return 0;
        } else if (inLength % 16 != 0) {
            String message;
            // The wording of the error depends only on whether a padding object is present in c.
            if ((g_2) this.c != null) {
                message = "Input length (with padding) not multiple of 16 bytes";
            } else {

                message = "Input length not multiple of 16 bytes";
            }

            throw new IllegalBlockSizeException(message);
        }

        if (this.b) {
            d_2 cipher = (d_2) this.d;
            // inOffset becomes the moving read position, and output is always written from index 0
            // of outArray, tracked separately by written.
            int end = inOffset + inLength;

            byte[] inCopy;
            // Output block k overwrites outArray[16k..16k+15]. When outArray is the same array and
            // inOffset is in 0..15, that write can overwrite ciphertext which is still needed
            // later for chaining, so a copy is taken first.
            if (inArray != outArray || inOffset < 0 || inOffset >= 16) {
                inPlace = false;
            }

            if (inPlace) {
                inCopy = inArray.clone();
            } else {
                inCopy = null;
            }

            for (int written = 0; inOffset < end; inOffset += 16, written += 16) {
                b_2 engine = (b_2) cipher.a;
                // Read the block as four big-endian words and add the first round key
                int word0High = inArray[inOffset] << 24;
                int word0 = (inArray[inOffset + 1] & 0xff) << 16 | word0High | (inArray[inOffset + 2] & 0xff) << 8 | inArray[inOffset + 3] & 0xff;
                // Round keys are laid out with keys[4..7] whitened into the input, keys[8] onward
                // used by the middle rounds, and keys[0..3] used last.
                int[] keys = engine.f;
                int s0 = word0 ^ keys[4];
                int word1High = inArray[inOffset + 4] << 24;
                int s1 = ((inArray[inOffset + 5] & 0xff) << 16 | word1High | (inArray[inOffset + 6] & 0xff) << 8 | inArray[inOffset + 7] & 0xff) ^ keys[5];
                int s2 = (inArray[inOffset + 8] << 24 | (inArray[inOffset + 9] & 0xff) << 16 | (inArray[inOffset + 10] & 0xff) << 8 | inArray[inOffset + 11] & 0xff)
                        ^ keys[6];
                int word3High = inArray[inOffset + 12] << 24 | (inArray[inOffset + 13] & 0xff) << 16;
                int s3 = ((inArray[inOffset + 14] & 0xff) << 8 | word3High | inArray[inOffset + 15] & 0xff) ^ keys[7];
                // With extraRounds clear there are 9 table rounds plus the final one, 10 in all.
                // With it set there are 12, and 14 when engine.d is also set.
                boolean extraRounds = engine.c;
                int[] t3 = b_2.s;
                int[] t2 = b_2.r;
                int[] t1 = b_2.q;
                int[] t0 = b_2.p;
                int keyIndex;
                // Longer keys need two or four additional rounds before the common ones
                if (extraRounds) {
                    int x0Part = t0[s0 >>> 24];
                    int x0 = t1[s3 >>> 16 & 0xff] ^ x0Part ^ t2[s2 >>> 8 & 0xff] ^ t3[s1 & 0xff] ^ keys[8];
                    int x1Part = t0[s1 >>> 24];
                    int x1 = t1[s0 >>> 16 & 0xff] ^ x1Part ^ t2[s3 >>> 8 & 0xff] ^ t3[s2 & 0xff] ^ keys[9];
                    int x2Part = t0[s2 >>> 24];
                    int x2 = t1[s1 >>> 16 & 0xff] ^ x2Part ^ t2[s0 >>> 8 & 0xff] ^ t3[s3 & 0xff] ^ keys[10];
                    int x3Part = t0[s3 >>> 24] ^ t1[s2 >>> 16 & 0xff];
                    int x3 = t2[s1 >>> 8 & 0xff] ^ x3Part ^ t3[s0 & 0xff] ^ keys[11];
                    s0 = t0[x0 >>> 24] ^ t1[x3 >>> 16 & 0xff] ^ t2[x2 >>> 8 & 0xff] ^ t3[x1 & 0xff] ^ keys[12];
                    s1 = t0[x1 >>> 24] ^ t1[x0 >>> 16 & 0xff] ^ t2[x3 >>> 8 & 0xff] ^ t3[x2 & 0xff] ^ keys[13];
                    s2 = t0[x2 >>> 24] ^ t1[x1 >>> 16 & 0xff] ^ t2[x0 >>> 8 & 0xff] ^ t3[x3 & 0xff] ^ keys[14];
                    int s3Part = t0[x3 >>> 24];
                    s3 = t1[x2 >>> 16 & 0xff] ^ s3Part ^ t2[x1 >>> 8 & 0xff] ^ t3[x0 & 0xff] ^ keys[15];
                    if (engine.d) {
                        int y0 = t0[s0 >>> 24] ^ t1[s3 >>> 16 & 0xff] ^ t2[s2 >>> 8 & 0xff] ^ t3[s1 & 0xff] ^ keys[16];
                        int y1 = t0[s1 >>> 24] ^ t1[s0 >>> 16 & 0xff] ^ t2[s3 >>> 8 & 0xff] ^ t3[s2 & 0xff] ^ keys[17];
                        int y2 = t0[s2 >>> 24] ^ t1[s1 >>> 16 & 0xff] ^ t2[s0 >>> 8 & 0xff] ^ t3[s3 & 0xff] ^ keys[18];
                        int y3 = t0[s3 >>> 24] ^ t1[s2 >>> 16 & 0xff] ^ t2[s1 >>> 8 & 0xff] ^ t3[s0 & 0xff] ^ keys[19];
                        s0 = t0[y0 >>> 24] ^ t1[y3 >>> 16 & 0xff] ^ t2[y2 >>> 8 & 0xff] ^ t3[y1 & 0xff] ^ keys[20];
                        s1 = t0[y1 >>> 24] ^ t1[y0 >>> 16 & 0xff] ^ t2[y3 >>> 8 & 0xff] ^ t3[y2 & 0xff] ^ keys[21];
                        s2 = t0[y2 >>> 24] ^ t1[y1 >>> 16 & 0xff] ^ t2[y0 >>> 8 & 0xff] ^ t3[y3 & 0xff] ^ keys[22];
                        s3 = t0[y3 >>> 24] ^ t1[y2 >>> 16 & 0xff] ^ t2[y1 >>> 8 & 0xff] ^ t3[y0 & 0xff] ^ keys[23];
                        // After four extra rounds that consumed keys[8..23], the common rounds
                        // start at key 24.
                        keyIndex = 24;
                    } else {
                        // After two extra rounds that consumed keys[8..15], the common rounds
                        // start at key 16.
                        keyIndex = 16;
                    }
                } else {
                    keyIndex = 8;
                }

                // Nine table rounds follow, each taking four consecutive key words from keyIndex
                // onward; with keyIndex 8 they use keys[8..43]. Each output word mixes the top
                // byte of one column with lower bytes of the other columns in the order s0, s3,
                // s2, s1.
                int r1c0 = t0[s0 >>> 24] ^ t1[s3 >>> 16 & 0xff] ^ t2[s2 >>> 8 & 0xff] ^ t3[s1 & 0xff] ^ keys[keyIndex];
                int r1c1Part = t0[s1 >>> 24] ^ t1[s0 >>> 16 & 0xff] ^ t2[s3 >>> 8 & 0xff] ^ t3[s2 & 0xff];
                int r1c1 = keys[keyIndex + 1] ^ r1c1Part;
                int r1c2Part = t0[s2 >>> 24];
                int r1c2 = t1[s1 >>> 16 & 0xff] ^ r1c2Part ^ t2[s0 >>> 8 & 0xff] ^ t3[s3 & 0xff] ^ keys[keyIndex + 2];
                int r1c3Part = t0[s3 >>> 24] ^ t1[s2 >>> 16 & 0xff];
                int r1c3 = t2[s1 >>> 8 & 0xff] ^ r1c3Part ^ t3[s0 & 0xff] ^ keys[keyIndex + 3];

                int r2c0Part = t0[r1c0 >>> 24] ^ t1[r1c3 >>> 16 & 0xff] ^ t2[r1c2 >>> 8 & 0xff] ^ t3[r1c1 & 0xff];
                int r2c0 = keys[keyIndex + 4] ^ r2c0Part;
                int r2c1 = t0[r1c1 >>> 24] ^ t1[r1c0 >>> 16 & 0xff] ^ t2[r1c3 >>> 8 & 0xff] ^ t3[r1c2 & 0xff] ^ keys[keyIndex + 5];
                int r2c2 = t0[r1c2 >>> 24] ^ t1[r1c1 >>> 16 & 0xff] ^ t2[r1c0 >>> 8 & 0xff] ^ t3[r1c3 & 0xff] ^ keys[keyIndex + 6];
                int r2c3Part = t0[r1c3 >>> 24];
                int r2c3 = t1[r1c2 >>> 16 & 0xff] ^ r2c3Part ^ t2[r1c1 >>> 8 & 0xff] ^ t3[r1c0 & 0xff] ^ keys[keyIndex + 7];

                int r3c0Part = t0[r2c0 >>> 24] ^ t1[r2c3 >>> 16 & 0xff] ^ t2[r2c2 >>> 8 & 0xff] ^ t3[r2c1 & 0xff];
                int r3c0 = keys[keyIndex + 8] ^ r3c0Part;
                int r3c1 = t0[r2c1 >>> 24] ^ t1[r2c0 >>> 16 & 0xff] ^ t2[r2c3 >>> 8 & 0xff] ^ t3[r2c2 & 0xff] ^ keys[keyIndex + 9];
                int r3c2 = t0[r2c2 >>> 24] ^ t1[r2c1 >>> 16 & 0xff] ^ t2[r2c0 >>> 8 & 0xff] ^ t3[r2c3 & 0xff] ^ keys[keyIndex + 10];
                int r3c3 = t0[r2c3 >>> 24] ^ t1[r2c2 >>> 16 & 0xff] ^ t2[r2c1 >>> 8 & 0xff] ^ t3[r2c0 & 0xff] ^ keys[keyIndex + 11];

                int r4c0Part = t0[r3c0 >>> 24] ^ t1[r3c3 >>> 16 & 0xff] ^ t2[r3c2 >>> 8 & 0xff] ^ t3[r3c1 & 0xff];
                int r4c0 = keys[keyIndex + 12] ^ r4c0Part;
                int r4c1 = t0[r3c1 >>> 24] ^ t1[r3c0 >>> 16 & 0xff] ^ t2[r3c3 >>> 8 & 0xff] ^ t3[r3c2 & 0xff] ^ keys[keyIndex + 13];
                int r4c2 = t0[r3c2 >>> 24] ^ t1[r3c1 >>> 16 & 0xff] ^ t2[r3c0 >>> 8 & 0xff] ^ t3[r3c3 & 0xff] ^ keys[keyIndex + 14];
                int r4c3 = t0[r3c3 >>> 24] ^ t1[r3c2 >>> 16 & 0xff] ^ t2[r3c1 >>> 8 & 0xff] ^ t3[r3c0 & 0xff] ^ keys[keyIndex + 15];

                int r5c0Part = t0[r4c0 >>> 24] ^ t1[r4c3 >>> 16 & 0xff] ^ t2[r4c2 >>> 8 & 0xff] ^ t3[r4c1 & 0xff];
                int r5c0 = keys[keyIndex + 16] ^ r5c0Part;
                int r5c1 = t0[r4c1 >>> 24] ^ t1[r4c0 >>> 16 & 0xff] ^ t2[r4c3 >>> 8 & 0xff] ^ t3[r4c2 & 0xff] ^ keys[keyIndex + 17];
                int r5c2 = t0[r4c2 >>> 24] ^ t1[r4c1 >>> 16 & 0xff] ^ t2[r4c0 >>> 8 & 0xff] ^ t3[r4c3 & 0xff] ^ keys[keyIndex + 18];
                int r5c3 = t0[r4c3 >>> 24] ^ t1[r4c2 >>> 16 & 0xff] ^ t2[r4c1 >>> 8 & 0xff] ^ t3[r4c0 & 0xff] ^ keys[keyIndex + 19];

                int r6c0Part = t0[r5c0 >>> 24] ^ t1[r5c3 >>> 16 & 0xff] ^ t2[r5c2 >>> 8 & 0xff] ^ t3[r5c1 & 0xff];
                int r6c0 = keys[keyIndex + 20] ^ r6c0Part;
                int r6c1 = t0[r5c1 >>> 24] ^ t1[r5c0 >>> 16 & 0xff] ^ t2[r5c3 >>> 8 & 0xff] ^ t3[r5c2 & 0xff] ^ keys[keyIndex + 21];
                int r6c2 = t0[r5c2 >>> 24] ^ t1[r5c1 >>> 16 & 0xff] ^ t2[r5c0 >>> 8 & 0xff] ^ t3[r5c3 & 0xff] ^ keys[keyIndex + 22];
                int r6c3 = t0[r5c3 >>> 24] ^ t1[r5c2 >>> 16 & 0xff] ^ t2[r5c1 >>> 8 & 0xff] ^ t3[r5c0 & 0xff] ^ keys[keyIndex + 23];

                int r7c0Part = t0[r6c0 >>> 24] ^ t1[r6c3 >>> 16 & 0xff] ^ t2[r6c2 >>> 8 & 0xff] ^ t3[r6c1 & 0xff];
                int r7c0 = keys[keyIndex + 24] ^ r7c0Part;
                int r7c1 = t0[r6c1 >>> 24] ^ t1[r6c0 >>> 16 & 0xff] ^ t2[r6c3 >>> 8 & 0xff] ^ t3[r6c2 & 0xff] ^ keys[keyIndex + 25];
                int r7c2 = t0[r6c2 >>> 24] ^ t1[r6c1 >>> 16 & 0xff] ^ t2[r6c0 >>> 8 & 0xff] ^ t3[r6c3 & 0xff] ^ keys[keyIndex + 26];
                int r7c3 = t0[r6c3 >>> 24] ^ t1[r6c2 >>> 16 & 0xff] ^ t2[r6c1 >>> 8 & 0xff] ^ t3[r6c0 & 0xff] ^ keys[keyIndex + 27];

                int r8c0Part = t0[r7c0 >>> 24] ^ t1[r7c3 >>> 16 & 0xff] ^ t2[r7c2 >>> 8 & 0xff] ^ t3[r7c1 & 0xff];
                int r8c0 = keys[keyIndex + 28] ^ r8c0Part;
                int r8c1 = t0[r7c1 >>> 24] ^ t1[r7c0 >>> 16 & 0xff] ^ t2[r7c3 >>> 8 & 0xff] ^ t3[r7c2 & 0xff] ^ keys[keyIndex + 29];
                int r8c2 = t0[r7c2 >>> 24] ^ t1[r7c1 >>> 16 & 0xff] ^ t2[r7c0 >>> 8 & 0xff] ^ t3[r7c3 & 0xff] ^ keys[keyIndex + 30];
                int r8c3 = t0[r7c3 >>> 24] ^ t1[r7c2 >>> 16 & 0xff] ^ t2[r7c1 >>> 8 & 0xff] ^ t3[r7c0 & 0xff] ^ keys[keyIndex + 31];

                int r9c0Part = t0[r8c0 >>> 24] ^ t1[r8c3 >>> 16 & 0xff] ^ t2[r8c2 >>> 8 & 0xff] ^ t3[r8c1 & 0xff];
                int r9c0 = keys[keyIndex + 32] ^ r9c0Part;
                int r9c1Part = t0[r8c1 >>> 24] ^ t1[r8c0 >>> 16 & 0xff] ^ t2[r8c3 >>> 8 & 0xff] ^ t3[r8c2 & 0xff];
                // The key positions for columns 2 and 3 of the ninth round are keyIndex+34 and
                // keyIndex+35. keyIndex is advanced by 35 so that keys[keyIndex] reads the last
                // one; for example, 8 becomes 43.
                int r9c2KeyIndex = keyIndex + 34;
                int r9c1 = r9c1Part ^ keys[keyIndex + 33];
                int r9c2Part = t0[r8c2 >>> 24] ^ t1[r8c1 >>> 16 & 0xff] ^ t2[r8c0 >>> 8 & 0xff] ^ t3[r8c3 & 0xff];
                keyIndex += 35;
                int r9c2 = r9c2Part ^ keys[r9c2KeyIndex];
                int r9c3Part = t0[r8c3 >>> 24] ^ t1[r8c2 >>> 16 & 0xff] ^ t2[r8c1 >>> 8 & 0xff] ^ t3[r8c0 & 0xff];
                int r9c3 = keys[keyIndex] ^ r9c3Part;

                // Final round through the byte table with the first four key words
                int lastKey0 = keys[0];
                byte[] sbox = b_2.k;
                // Each output byte is a table byte XORed with one byte of the key word; the shift
                // picks that byte and the cast to byte keeps only the low 8 bits.
                byte first = (byte) (sbox[r9c0 >>> 24] ^ lastKey0 >>> 24);
                // The decrypted block goes into scratch array cipher.d, which is reused for every
                // block before being chained into outArray.
                byte[] block = (byte[]) cipher.d;
                block[0] = first;
                block[1] = (byte) (sbox[r9c3 >>> 16 & 0xff] ^ lastKey0 >>> 16);
                block[2] = (byte) (sbox[r9c2 >>> 8 & 0xff] ^ lastKey0 >>> 8);
                block[3] = (byte) (sbox[r9c1 & 0xff] ^ lastKey0);
                int lastKey1 = keys[1];
                block[4] = (byte) (sbox[r9c1 >>> 24] ^ lastKey1 >>> 24);
                block[5] = (byte) (sbox[r9c0 >>> 16 & 0xff] ^ lastKey1 >>> 16);
                block[6] = (byte) (sbox[r9c3 >>> 8 & 0xff] ^ lastKey1 >>> 8);
                block[7] = (byte) (lastKey1 ^ sbox[r9c2 & 0xff]);
                int lastKey2 = keys[2];
                block[8] = (byte) (sbox[r9c2 >>> 24] ^ lastKey2 >>> 24);
                block[9] = (byte) (sbox[r9c1 >>> 16 & 0xff] ^ lastKey2 >>> 16);
                block[10] = (byte) (sbox[r9c0 >>> 8 & 0xff] ^ lastKey2 >>> 8);
                block[11] = (byte) (lastKey2 ^ sbox[r9c3 & 0xff]);
                int lastKey3 = keys[3];
                block[12] = (byte) (sbox[r9c3 >>> 24] ^ lastKey3 >>> 24);
                block[13] = (byte) (sbox[r9c2 >>> 16 & 0xff] ^ lastKey3 >>> 16);
                block[14] = (byte) (sbox[r9c1 >>> 8 & 0xff] ^ lastKey3 >>> 8);
                block[15] = (byte) (sbox[r9c0 & 0xff] ^ lastKey3);

                // CBC: combine with the previous ciphertext block, then remember this one
                byte[] iv = (byte[]) cipher.c_3;
                for (int j = 0; j < 16; ++j) {
                    // Each plaintext block is the decrypted block XORed with the previous
                    // ciphertext, which starts as whatever cipher.c_3 held when the call began.
                    outArray[j + written] = (byte) (iv[j] ^ block[j]);
                }
                // The current ciphertext block becomes the next chaining value and must come from
                // the unmodified input, which is why the clone is read when input and output
                // overlap.
                if (inCopy == null) {
                    System.arraycopy(inArray, inOffset, iv, 0, 16);
                } else {
                    System.arraycopy(inCopy, inOffset, iv, 0, 16);
                }
            }

        } else {
            ((d_2) this.d).h(inArray, inOffset, inLength, outArray);
        }

        // The byte count returned is always the full input length, because only whole blocks reach
        // this point.
        return inLength;
    }

    public void b(String func, ResponseListener responseCallback, com.hjq.permissions.b_2 sendRequest) {
        // The method returns quietly without sending anything when there is no Context or when the
        // connectivity check fails.
        Context context = (Context) this.d;

        if (context == null) return;
        if (!com.bytedance.sdk.openadsdk.d_2.isNetworkConnected(context)) return;
        GoodsDaoImpl input = new GoodsDaoImpl();
        input.databaseAdapter = new com.baidu.pass.http.a_2(0);
        input.insertAdapter = ReqPriority.NORMAL;
        new HashMap<>(1);

        // The request carries func as its database field. databaseAdapter ends up holding
        // responseCallback, because that assignment comes after the earlier one.
        input.database = func;
        input.databaseAdapter = responseCallback;
        input.params = null;
        // The callback receives this object, the main Looper, the a field of sendRequest,
        // sendRequest itself and the original func and listener.
        RequestCallback requestCallback = new RequestCallback(this, Looper.getMainLooper(), sendRequest.a, sendRequest, func, responseCallback);
        com.baidu.pass.http.b_2.a(context, input, requestCallback);
    }

    // Finishes the operation: pads before encrypting or strips the padding after decrypting,
    // then resets the chaining value.
    public int c(final byte[] inArray, int inOffset, final byte[] outArray) throws BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        // inOffset here is the number of input bytes to finish, which is read from index 0 of
        // inArray.
        g_2 padding = (g_2) this.c;
        int padLength;
        if (padding != null) {
            padLength = padding.a(inOffset);
        } else {
            padLength = 0;
        }

        // When decrypting with padding, any count other than 0 or 16 from padding.a is rejected as
        // a bad input length.
        if (padLength > 0 && padLength != 16 && padding != null && this.b) {
            throw new IllegalBlockSizeException("Input length must be multiple of 16 when decrypting with padded cipher");
        }

        boolean decrypting = this.b;
        int totalLength;
        // Only encryption with padding grows the data; for example, if padding.a gives 12 for 20
        // input bytes, 32 bytes are encrypted.
        if (!decrypting && padding != null) {
            totalLength = inOffset + padLength;
        } else {
            totalLength = inOffset;
        }
        int outLength = outArray.length;
        // While decrypting with padding, the output may be up to 16 bytes shorter than the input,
        // because stripping the padding shrinks the result. For 32 input bytes at least 16 output
        // bytes are needed here, and the exact need is checked after unpadding.
        if ((!decrypting || padding == null) && outLength < totalLength || decrypting && outLength < totalLength - 16) {
            throw new ShortBufferException("Output buffer too short: " + outLength + " bytes given, " + totalLength + " bytes needed");
        }

        byte[] input;
        if (decrypting || padding == null) {
            input = inArray;
        } else {
            // Padding is written into a fresh buffer of the total length so that the caller's
            // array is not extended or changed.
            input = new byte[totalLength];

            if (inOffset != 0) {
                System.arraycopy(inArray, 0, input, 0, inOffset);
            }

            if (!this.b && padding != null) {
                padding.a(input, inOffset, padLength);
            }
        }


        int resultLength;
        d_2 cipher = (d_2) this.d;
        if (this.b) {
            // When the output could be too short, the current chaining block is saved in e_3 so
            // that it can be put back if the unpadded result does not fit.
            if (outLength < totalLength) {
                if ((byte[]) cipher.e_3 == null) {
                    cipher.e_3 = new byte[16];
                }

                System.arraycopy((byte[]) cipher.c_3, 0, (byte[]) cipher.e_3, 0, 16);
            }
            // Decrypting goes into a temporary array first, because the padded length can exceed
            // outArray while the unpadded result still fits.
            byte[] plain = new byte[inOffset];

            resultLength = this.a(input, 0, inOffset, plain);

            if (padding != null) {
                // padding.b returns the unpadded length, and a negative value is treated as
                // malformed padding.
                resultLength = padding.b(plain, 0, resultLength);
                if (resultLength < 0)
                    throw new BadPaddingException("Given final block not properly padded");
            }

            if (outArray.length < resultLength) {
                // Restoring the saved chaining block leaves the cipher state as it was before this
                // call, so the caller can retry with a larger buffer.
                System.arraycopy((byte[]) cipher.e_3, 0, (byte[]) cipher.c_3, 0, 16);
                throw new ShortBufferException("Output buffer too short: " + outArray.length + " bytes given, " + resultLength + " bytes needed");
            }

            for (int j = 0; j < resultLength; j++) {
                outArray[j] = plain[j];
            }
        } else {

            // Encryption writes straight into outArray, because the buffer was already checked to
            // hold totalLength bytes.
            resultLength = this.a(input, 0, totalLength, outArray);
        }

        // Whatever the direction, the chaining block is reset from cipher.b, so the next operation
        // starts from that value rather than from the last block of this one.
        System.arraycopy((byte[]) cipher.b, 0, (byte[]) cipher.c_3, 0, 16);
        return resultLength;
    }

    /**
     * A null request counts as successfully removed.
     */
    public boolean d(Request request) {
        if (request == null) {
            return true;
        } else {
            boolean removed = false;
            // The set removal runs first and the list removal is the first operand of the ||. Both
            // are therefore always evaluated, and the request leaves both collections even when
            // only one of them held it.
            boolean removedFromSet = ((Set) this.c).remove(request);
            if (((ArrayList) this.d).remove(request) || removedFromSet) {
                removed = true;
            }

            if (removed) {
                // Only a request that was actually tracked is cleared, and repeating the call for
                // the same request returns false without clearing it again.
                request.clear();
            }

            return removed;
        }
    }
    @Override
    public String toString() {
        // The count shown is the weak set's size only, so requests held only in the list in d are
        // not counted.
        if (a == 1) {
            return super.toString() + "{numRequests=" + ((Set) this.c).size() + ", isPaused=" + this.b + "}";
        } else {
            return super.toString();
        }
    }
}
