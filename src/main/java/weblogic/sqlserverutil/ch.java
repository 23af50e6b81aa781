package weblogic.sqlserverutil;

import java.nio.charset.Charset;

/**
 * A character set that text is turned into bytes with.
 */
public class ch
{
   private final Charset charset;

   /**
    * The character set of the given name.
    */
   public ch(String charsetName)
   {
      charset = Charset.forName(charsetName);
   }

   /**
    * The bytes of s in this character set.
    */
   public byte[] getBytes(String s)
   {
      return s.getBytes(charset);
   }
}
