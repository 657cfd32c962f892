/*
 * Reads and writes little-endian integers, and byte runs prefixed by a 2-byte length, in a byte
 * array at a given offset. The Set methods return how many bytes they wrote, so callers can add
 * that to their offset.
 */
package bradeto.engine.lib;

public class ParseUtil {
	/**
	 * Bytes are widened to long before shifting, so shifts up to 56 bits keep every byte. The 0xff
	 * mask stops a negative byte from sign-extending over the higher bytes.
	 */
	public static long GetLong(byte buf[],int idx){
		long r,g,h,i,j,k,l,m;
		r=buf[idx+0]&0xff; 
		g=buf[idx+1]&0xff; 
		h=buf[idx+2]&0xff; 
		i=buf[idx+3]&0xff; 
		j=buf[idx+4]&0xff; 
		k=buf[idx+5]&0xff; 
		l=buf[idx+6]&0xff; 
		m=buf[idx+7]&0xff;
		return r|(g<<8)|(h<<16)|(i<<24)|(j<<32)|(k<<40)|(l<<48)|(m<<56);
	} 
	public static int GetInteger(byte buf[],int idx){
		int r,g,h,i;
		r=buf[0+idx]&0xff; 
		g=buf[1+idx]&0xff; 
		h=buf[2+idx]&0xff; 
		i=buf[3+idx]&0xff; 
		// Bytes 20 01 00 00 give 0x20 | 0x01<<8 = 288.
		return r|(g<<8)|(h<<16)|(i<<24);
	}
	public static short GetShort(byte buf[],int idx){
		int r,g;
		r=buf[0+idx]&0xff; 
		g=buf[1+idx]&0xff; 
		// The cast keeps the low 16 bits, so bytes FF FF read as -1. Every length prefix read
		// through this method is therefore signed.
		return (short) (r|(g<<8));
	}
	
	public static String GetString(byte[] arr,int idx){
		byte tt[]=new byte[1024];
		short len=GetShort(arr,idx);
		for(int i=0;i<len;i++)tt[i]=arr[idx+i+2];
		return new String(tt,0,len);
	}
	
	public static byte[] GetBlock(byte[] arr,int idx){
		byte tt[];
		short len=GetShort(arr,idx);
		tt=new byte[len];
		for(int i=0;i<len;i++)tt[i]=arr[idx+i+2];
		return tt;
	}
	
	public static byte[] GetData(byte[] arr,int idx){
		byte tt[]=new byte[1024];
		short len=GetShort(arr,idx);
		for(int i=0;i<len;i++)tt[i]=arr[idx+i+2];
		return tt;
	}
	
	/**
	 * Writes the string's default-charset bytes after a 2-byte little-endian length. Only the low
	 * 16 bits of the length are kept. For "hello" it writes 05 00 and then five bytes, and returns
	 * 7.
	 */
	public static int SetString(String src,byte dat[],int idx){
		byte[] buf=src.getBytes();
		int len=buf.length;
		dat[idx+0]=(byte)len;
		dat[idx+1]=(byte)(len>>8);
		for(int i=0;i<len;i++)dat[idx+2+i]=buf[i];
		return len+2;
	}
	public static int SetBlock(byte[] buf,int len,byte dat[],int idx){
		dat[idx+0]=(byte)len;
		dat[idx+1]=(byte)(len>>8);
		for(int i=0;i<len;i++)dat[idx+2+i]=buf[i];
		return len+2;
	}
	public static int SetInteger(int value,byte dat[],int idx){
		dat[idx+0]=(byte)value;
		dat[idx+1]=(byte)(value>>8);
		dat[idx+2]=(byte)(value>>16);
		dat[idx+3]=(byte)(value>>24);
		return 4;
	}
	public static int SetShort(short value,byte dat[],int idx){
		dat[idx+0]=(byte)value;
		dat[idx+1]=(byte)(value>>8);
		return 2;
	}
	public static int SetChar(byte value,byte dat[],int idx){
		dat[idx+0]=value;
		return 1;
	}
}
