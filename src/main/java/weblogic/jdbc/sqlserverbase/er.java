package weblogic.jdbc.sqlserverbase;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream wrapper that knows the length of its data, when given, and stops after AR bytes
 * when AR is not -1.
 */
public class er extends FilterInputStream
{
   long AP;
   int AR = -1;
   private long count;

   /**
    * Wrap a stream whose length is given, -1 when it is not known.
    */
   public er(InputStream in, long length, BaseConnection conn, BaseExceptions exceptions)
   {
      super(in);
      AP = length;
   }

   /**
    * The length given to the constructor.
    */
   public long length()
   {
      return AP;
   }

   /**
    * Read one byte, or -1 at the end of the data or once AR bytes are read.
    */
   public int read()
      throws IOException
   {
      if (AR != -1 && count >= AR)
         return -1;
      int c = in.read();
      if (c != -1)
         count++;
      return c;
   }

   /**
    * Read up to len bytes, never past AR bytes in all.
    */
   public int read(byte[] b, int off, int len)
      throws IOException
   {
      if (AR != -1)
      {
         if (count >= AR)
            return -1;
         len = (int) Math.min(len, AR - count);
      }
      int n = in.read(b, off, len);
      if (n > 0)
         count += n;
      return n;
   }
}
