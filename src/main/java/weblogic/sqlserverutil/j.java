package weblogic.sqlserverutil;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a stream's bytes as chars, one char a byte, as ac.i does.
 */
public class j extends InputStreamReader
{
   /**
    * Read the bytes of in as chars.
    */
   public j(InputStream in)
   {
      super(in, StandardCharsets.ISO_8859_1);
   }
}
