package weblogic.sqlserverutil;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

/**
 * Turns bytes into text.
 */
public class ac
{
   private static final HexFormat HEX = HexFormat.of().withUpperCase();

   /**
    * The first n bytes as text, one char a byte (ISO-8859-1).
    */
   public static String i(byte[] b, int n)
   {
      return new String(b, 0, n, StandardCharsets.ISO_8859_1);
   }

   /**
    * The first n bytes as upper-case hex text, two chars a byte.
    */
   public static String k(byte[] b, int n)
   {
      return HEX.formatHex(b, 0, n);
   }
}
