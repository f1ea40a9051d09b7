/*
 * Serves strings by index through two stages of DES decryption. At class load, a key derived from
 * the mixed seed decrypts length-prefixed chunks of two encoded strings into a ten-slot table.
 * getString maps each accepted index to a constant pair and calls decrypt. decrypt XORs the seed
 * it is passed into a slot number and a second key, decrypts that table entry and caches the plain
 * string for that slot. Cipher objects for this second stage are kept per thread id.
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

public class StringTable {
	private static final long seed=MixerRegistry.get(-8166190385669750532L,-195597694944354058L,null).mix(219182230034980L);
	private static final String[] table=new String[10];
	/**
	 * Parallel to table: slot n holds the fully decrypted form of table[n], filled lazily by
	 * decrypt.
	 */
	private static final String[] cache=new String[table.length];
	/**
	 * Maps a Long thread id to an Object[] of Cipher, SecretKeyFactory and zero IV, so each thread
	 * initializes its own Cipher.
	 */
	private static final Map threadState=new HashMap(13);
	public static String getString(final int index,final long _seed){
		// The caller's seed enters every key and slot number derived below.
		final long actualSeed=seed^_seed;
		try {
			switch(index){
				case(1):
					return decrypt(9621,(0x419a0c8c7933dcabL)^actualSeed);
				case(4):
					return decrypt(21874,(0x56af2560199aac4dL)^actualSeed);
				case(5):
					return decrypt(9956,(0x328f75c1bdf15fd8L)^actualSeed);
				case(6):
					return decrypt(17450,(0x14dc86a295ddbd17L)^actualSeed);
				case(7):
					return decrypt(18931,(0x3aa679865c4c30c9L)^actualSeed);
				case(8):
					return decrypt(25428,(0x3385582996fa1a6fL)^actualSeed);
				case(9):
					return decrypt(12467,(0x2957bc64414cc98bL)^actualSeed);
				case(10):
					return decrypt(6512,(0x7db3006971dee049L)^actualSeed);
				case(11):
					return decrypt(23437,(0x785a107384e122bbL)^actualSeed);
			}
		}catch(final IllegalArgumentException exception){throw exception;}
		// Any index without a case, such as 0, 2, 3 or a negative value, ends here; the message
		// text comes from one more table slot, followed by the index.
		throw new IllegalArgumentException(decrypt(11976,(0x5081bdc1652f57ffL)^actualSeed)+index);
	}
	// decrypts a table entry on first use, with cipher objects kept per thread
	private static String decrypt(int index,final long seed){
		try {
			// Only the low 15 bits of seed affect the slot. The result must be 0 to 9, or the
			// array access throws ArrayIndexOutOfBoundsException, which sneakyThrow passes on.
			index^=(int)(0x747b^(0x7fffL&seed));
			if(cache[index]==null){
				Object[]cipherState;
				try {
					final Long threadId=Thread.currentThread().getId();
					cipherState=(Object[])threadState.get(threadId);
					if(cipherState==null){
						threadState.put(threadId,cipherState=new Object[]{Cipher.getInstance("DES/CBC/PKCS5Padding"),SecretKeyFactory.getInstance("DES"),new IvParameterSpec(new byte[8])});
					}
				}catch (final Exception e) {throw new RuntimeException("",e);}
				// Uses the same big-endian split as the static block: key byte i is byte i of
				// seed, counted from the most significant end.
				final byte[]key=new byte[8];key[0]=(byte)(seed>>>56);for(int i=1;i<8;++i){key[i]=(byte)((seed<<i*8)>>>56);}
				final DESKeySpec spec=new DESKeySpec(key);
				final SecretKey secret=((SecretKeyFactory)cipherState[1]).generateSecret(spec);
				((Cipher)cipherState[0]).init(Cipher.DECRYPT_MODE,secret,(IvParameterSpec)cipherState[2]);
				final byte[]encoded=table[index].getBytes("ISO-8859-1");
				// cache is written only after doFinal succeeds, so a failure leaves the slot null
				// and a later call tries again.
				cache[index]=decodeUtf8(((Cipher)cipherState[0]).doFinal(encoded));
			}
			return cache[index];
		}catch(final Throwable exception){throw sneakyThrow(exception);}
	}
	// fills the table from length-prefixed chunks, each chunk decrypted separately
	static{try{String encoded = "";
	String encodedRest = "";
	// This first-stage key comes from its own constant, not from the per-entry keys that decrypt
	// uses.
	long seed=0x7dd42ea961deL^StringTable.seed;
	final Cipher cipher=Cipher.getInstance("DES/CBC/PKCS5Padding");final SecretKeyFactory factory=SecretKeyFactory.getInstance("DES");
	final byte[]key=new byte[8];key[0]=(byte)(seed>>>56);for(int i=1;i<8;++i){key[i]=(byte)((seed<<i*8)>>>56);}
	final DESKeySpec spec=new DESKeySpec(key);
	cipher.init(Cipher.DECRYPT_MODE,factory.generateSecret(spec),new IvParameterSpec(new byte[8]));
	int i=0;
	// The first chunk is always 16 chars. After that, the char following each chunk gives the next
	// chunk's length, and the ++pos at the top of the loop skips over it. Example: a 16-char
	// chunk, then a char of value 8, then 8 chars, gives chunk 0..15, the length char at 16, and
	// the next chunk at 17..24.
	int length=encoded.length();char chunk='\u0010';int pos=-1;
	// doFinal returns the cipher to its initialized state, so each chunk is decrypted on its own
	// with the same key and zero IV; ISO-8859-1 maps each char from 0 to 255 to one byte.
	while(true){++pos;table[i++]=decodeUtf8(cipher.doFinal(encoded.substring(pos,pos+chunk).getBytes("ISO-8859-1"))).intern();if((pos+=chunk)>=length){break;}chunk=encoded.charAt(pos);}
	length=encodedRest.length();chunk='\u0010';pos=-1;
	// i carries over from the first loop, so entries from encodedRest fill the slots after those
	// of encoded; together they must fit in ten slots.
	while(true){++pos;table[i++]=decodeUtf8(cipher.doFinal(encodedRest.substring(pos,pos+chunk).getBytes("ISO-8859-1"))).intern();if((pos+=chunk)>=length){break;}chunk=encodedRest.charAt(pos);}
	}catch(final Throwable exception){throw sneakyThrow(exception);}}
	private static String decodeUtf8(final byte[]src){final char[]res=new char[src.length];
int j=0,b;for(int i=0;i<src.length;++i){
b=(int)(0xff&src[i]);if(b<0xC0){res[j++]=(char)b;} // single byte character
else if(b<0xE0){ // double byte character
char c=(char)((b&0x1f)<<6);c|=(char)(0x3f&src[++i]);
res[j++]=c;}else if(i<src.length-2){ // triple byte character
char c=(char)((b&0xf)<<12);c|=(char)((0x3f&(int)src[++i])<<6);
c|=(char)(0x3f&src[++i]);res[j++]=c;}}return new String(res,0,j);}
	// rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {throw (T)thrown;}
}
