package weblogic.sqlserverutil;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gives the bytes it reads as upper-case hex text in ASCII, two bytes of text a byte read.
 */
public class l extends FilterInputStream
{
   // the low digit of the last byte read, -1 when none is waiting
   private int pending = -1;

   /**
    * Read the bytes of in as hex text.
    */
   public l(InputStream in)
   {
      super(in);
   }

   /**
    * Read one hex digit, or -1 at the end of the data.
    */
   public int read()
      throws IOException
   {
      int c = pending;
      pending = -1;
      if (c != -1)
         return c;
      c = in.read();
      if (c == -1)
         return -1;
      String hex = ac.k(new byte[] { (byte) c }, 1);
      pending = hex.charAt(1);
      return hex.charAt(0);
   }

   /**
    * Read up to len hex digits.
    */
   public int read(byte[] b, int off, int len)
      throws IOException
   {
      int n = 0;
      int c;
      while (n < len && (c = read()) != -1)
         b[off + n++] = (byte) c;
      return (n == 0 && len > 0) ? -1 : n;
   }
}
