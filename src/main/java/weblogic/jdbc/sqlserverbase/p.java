package weblogic.jdbc.sqlserverbase;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reader wrapper that stops after aa chars when aa is not -1.
 */
public class p extends FilterReader
{
   int aa = -1;
   private long count;

   /**
    * Wrap a reader; length is the size of its data, -1 when it is not known.
    */
   public p(Reader in, long length, BaseConnection conn, BaseExceptions exceptions)
   {
      super(in);
   }

   /**
    * Read one char, or -1 at the end of the data or once aa chars are read.
    */
   public int read()
      throws IOException
   {
      if (aa != -1 && count >= aa)
         return -1;
      int c = in.read();
      if (c != -1)
         count++;
      return c;
   }

   /**
    * Read up to len chars, never past aa chars in all.
    */
   public int read(char[] cbuf, int off, int len)
      throws IOException
   {
      if (aa != -1)
      {
         if (count >= aa)
            return -1;
         len = (int) Math.min(len, aa - count);
      }
      int n = in.read(cbuf, off, len);
      if (n > 0)
         count += n;
      return n;
   }
}
