/*
 * Builds Date values for a calendar day in a time zone whose id is decrypted once at class load.
 * The decryption uses the same seed mixing, big-endian DES key split, zero IV and UTF-8 decoding
 * as the other classes here. getDate creates a US-locale Calendar in that zone and hands it to
 * buildDate, which resets and fills it.
 */
package com.intellij.crypto;

import com.intellij.ide.hashing.MixerRegistry;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class UtcDates {
  private static final String timeZone;
  /**
   * The seed argument sits between month and day in the parameter list.
   */
  public static Date getDate(final int year,final int month,final long seed,final int day) {
    final long actualSeed=UtcDates.seed^seed;
    // TimeZone.getTimeZone falls back to GMT for an id it does not recognize, so an unrecognized
    // decrypted id gives GMT rather than an error.
    return buildDate(year,month,day,Calendar.getInstance(TimeZone.getTimeZone(timeZone),Locale.US));
  }
  public static Date buildDate(final int year,final int month,final int day,final Calendar calendar) {
    // clear resets every field, including hour, minute, second and millisecond, so the result is
    // midnight of the given day in the calendar's zone and no earlier state carries over.
    calendar.clear();
    // month is zero-based as in Calendar, so 0 is January and 11 is December; a default lenient
    // calendar rolls out-of-range values over, so day 32 of month 0 becomes day 1 of month 1.
    calendar.set(year,month,day);
    return calendar.getTime();
  }
	/**
	 * Declared after the methods but before the static block, so it is already set when the block
	 * reads it.
	 */
	private static final long seed=MixerRegistry.get(-4365327647822341350L,906081841309102822L,null).mix(204442937656950L);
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
	// decrypts the time zone id with a DES key derived from the seed
	static{try{final String encoded = "";
	long seed=0x44c5dea9ae17L^UtcDates.seed;
	final Cipher cipher=Cipher.getInstance("DES/CBC/PKCS5Padding");final SecretKeyFactory factory=SecretKeyFactory.getInstance("DES");
	final byte[]key=new byte[8];key[0]=(byte)(seed>>>56);for(int i=1;i<8;++i){key[i]=(byte)((seed<<i*8)>>>56);}
	final DESKeySpec spec=new DESKeySpec(key);
	cipher.init(Cipher.DECRYPT_MODE,factory.generateSecret(spec),new IvParameterSpec(new byte[8]));
	// intern returns the canonical instance of the decoded id.
	timeZone=decodeUtf8(cipher.doFinal(encoded.getBytes("ISO-8859-1"))).intern();
	}catch(final Throwable exception){throw sneakyThrow(exception);}}
}
