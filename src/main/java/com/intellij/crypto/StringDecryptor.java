/*
 * Decrypts and caches a fixed set of text messages stored as DES/CBC ciphertext. The static block
 * derives a key from seed and decrypts packed chunks into encryptedStrings, whose entries are
 * themselves ciphertext. messageFor turns an id and a caller salt into a slot index and a second
 * key. decryptString uses them to decrypt that slot once and cache it in decryptedStrings.
 */
package com.intellij.crypto;

import com.intellij.ide.hashing.MixerRegistry;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StringDecryptor {
    /**
     * Every key in the class is this value XORed with a salt or a constant.
     */
    private static final long seed = MixerRegistry.get(4859748027772344947L, -2399514271337674906L, null).mix(2278295657152L);
    /**
     * Nine slots filled by the static block in chunk order; each char stands for one ciphertext
     * byte.
     */
    private static final String[] encryptedStrings;
    /**
     * Cache parallel to encryptedStrings; a null slot has not been decrypted yet.
     */
    private static final String[] decryptedStrings = new String[9];
    /**
     * Keyed by thread id, so each thread keeps its own Cipher and no two threads share one
     * Cipher's init and doFinal state.
     */
    private static final Map threadCiphers = new HashMap(13);

    /**
     * The salt enters every derived key, so a different salt yields a different slot index and DES
     * key, and the call may throw or return other text.
     */
    public static String messageFor(int id, long salt) {
        long key = seed ^ salt;
        try {
            
               switch (id) {
                  case 0:
                     return decryptString(13736, 0x27a9a6548946e924L ^ key);
                  case 1:  return decryptString(1234, 0x4b62b87e3495d85dL ^ key);
                  case 2:  return decryptString(12579, 0x7dc658790a776dabL ^ key);
                  case 3:  return decryptString(13497, 0x582ccb625f0ee834L ^ key);
                  case 4:  return decryptString(1838, 0x66ed877e6f175ba7L ^ key);
                  case 5:  return decryptString(13881, 0x5b138ff7bc93eab7L ^ key);
                  case 6:  return decryptString(20452, 0x59640b42d6fb136eL ^ key);
                  case 7:  return decryptString(1983, 0x5b83a2226282db34L ^ key);
                  default:
                     // The message is a decrypted prefix followed by the id.
                     throw new IllegalArgumentException(decryptString(3595, 0x1c5e129ba749d28fL ^ key) + id);
               }
               } catch (IllegalArgumentException e) {
                  throw unwrap(e);
               }
      }
   
   private static IllegalArgumentException unwrap(IllegalArgumentException e) {
      return e;
   }

    /**
     * The output can be shorter than the input, so only the first s chars form the string.
     */
    private static String decodeModifiedUtf8(byte[] bytes) {
        int length = bytes.length;
        char[] value = new char[length];
        int s = 0;
        int i = 0;
        while (i < length) {
            // A lead byte of 224 or more with fewer than two bytes after it produces no char.
            int b = bytes[i++] & 255;
            // Bytes 128 to 191 also become a char of the same value here rather than being treated
            // as continuation bytes.
            if (b < 192) {
                value[s++] = (char) b;
            } else if (b < 224) {
                // Example: 0xC3 0xA9 gives (3 << 6) | 0x29 = 233.
                value[s++] = (char) ((b & 31) << 6);
                value[s - 1] |= (bytes[i++] & 63);
            } else if (i < length - 1) {
                // three-byte sequence, only when both continuation bytes are present
                value[s++] = (char) ((b & 15) << 12);
                value[s - 1] |= (bytes[i++] & 63) << 6;
                value[s - 1] |= (bytes[i++] & 63);
            }
        }

        return new String(value, 0, s);
    }

    private static String decryptString(int id, long key) {
        try {
            // The index must land in 0 to 8; otherwise the array access throws and rethrow passes
            // that on.
            id = id ^ (int)(key & 32767L) ^ 14993;
            if (decryptedStrings[id] == null) {
                Object[] enc = null;

                try {
                    // The first call on each thread builds and stores that thread's cipher
                    // objects.
                    Long threadId = Thread.currentThread().getId();
                    enc = (Object[])threadCiphers.get(threadId);
                    if (enc == null) {
                        enc = new Object[]{
                            Cipher.getInstance("DES" + "/" + "CBC" + "/" + "PKCS5Padding"),
                            SecretKeyFactory.getInstance("DES"),
                            new IvParameterSpec(new byte[8])
                        };
                        threadCiphers.put(threadId, enc);
                    }
                } catch (Exception e) {
                    throw new RuntimeException("", e);
                }

                // DES key bytes are the key's bytes, most significant first
                byte[] encKey = new byte[8];
                // Example: key 0x0102030405060708 yields bytes 01 through 08, since shifting left
                // by j*8 and then right by 56 isolates byte j.
                encKey[0] = (byte)((int)(key >>> 56));

                for(int j = 1; j < 8; ++j) {
                    encKey[j] = (byte)((int)(key << j * 8 >>> 56));
                }

                // Mode 2 is Cipher.DECRYPT_MODE.
                DESKeySpec encKeySpec = new DESKeySpec(encKey);
                SecretKey encSKey = ((SecretKeyFactory)enc[1]).generateSecret(encKeySpec);
                ((Cipher)enc[0]).init(2, encSKey, (IvParameterSpec)enc[2]);
                byte[] bytes = encryptedStrings[id].getBytes("\u0049\u0053O-8859-1");
                decryptedStrings[id] = decodeModifiedUtf8(((Cipher)enc[0]).doFinal(bytes));
            }

            return decryptedStrings[id];
        } catch (Throwable t) {
            // Any failure, checked or not, propagates unchanged without a throws clause.
            throw rethrow(t);
        }
    }

    static {
        try {
            long key = seed ^ 0x15967f0ecfceL;
            Cipher cipher = Cipher.getInstance("DES" + "/" + "CBC" + "/" + "PKCS5Padding");
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
            byte[] keyBin = new byte[8];
            keyBin[0] = (byte)((int)(key >>> 56));

            for(int i = 1; i < 8; ++i) {
                keyBin[i] = (byte)((int)(key << i * 8 >>> 56));
            }

            DESKeySpec keySpec = new DESKeySpec(keyBin);
            SecretKey deskey = secretKeyFactory.generateSecret(keySpec);
            cipher.init(2, deskey, new IvParameterSpec(new byte[8]));
            String[] strings = new String[9];
            int count = 0;

            // each packed chunk is preceded by a char holding the length of the next one
            String packed = "";
            // The initial chunkLength gives the first chunk's size; every later chunk is preceded
            // by one char holding its length.
            int packedLength = ""
                    .length();
            char chunkLength = ' ';
            int pos = -1;
            while (true) {
                pos++;
                // Each chunk is decrypted, decoded, interned and stored in the next slot, and
                // count tracks how many of the nine slots are filled.
                strings[count++] = decodeModifiedUtf8(cipher.doFinal(packed.substring(pos, pos + chunkLength).getBytes("\u0049\u0053O-8859-1"))).intern();
                // Advancing past the chunk leaves pos on the next length char.
                if ((pos += chunkLength) >= packedLength) {
                    break;
                }
                chunkLength = packed.charAt(pos);
            }

            // This second source continues filling slots after the first.
            String packedRest = "";
            int packedRestLength = ""
                    .length();
            char restChunkLength = ' ';
            int restPos = -1;
            while (true) {
                restPos++;
                strings[count++] = decodeModifiedUtf8(cipher.doFinal(packedRest.substring(restPos, restPos + restChunkLength).getBytes("\u0049\u0053O-8859-1"))).intern();
                if ((restPos += restChunkLength) >= packedRestLength) {
                    break;
                }
                restChunkLength = packedRest.charAt(restPos);
            }

            encryptedStrings = strings;
         } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The cast to T is erased, so a checked Throwable escapes unchecked; the RuntimeException
     * return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
