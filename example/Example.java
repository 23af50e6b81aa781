/*
 * Runs the library's conversions on sample values and prints each result. One au is given a fresh
 * ByteArrayInputStream through c before each conversion. Two local subclasses fill the byte array
 * of aw and av directly. Every call shares the single BaseExceptions of one BaseConnection, so any
 * error carries a message id built by BaseExceptions.aw.
 */
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.Arrays;
import weblogic.jdbc.sqlserverbase.BaseConnection;
import weblogic.jdbc.sqlserverbase.BaseExceptions;
import weblogic.jdbc.sqlserverbase.au;
import weblogic.jdbc.sqlserverbase.av;
import weblogic.jdbc.sqlserverbase.aw;

/**
 * Stands for the library's caller: feeds values in and prints what the library makes of them.
 */
public class Example
{
   /** A binary value holding the bytes it is given. */
   static class Binary extends aw
   {
      Binary(BaseConnection conn, byte[] bytes)
      {
         super(conn, -3, bytes.length);
         // The super call sized data to exactly bytes.length, and dataLength counts all of it;
         // awTest expects "012AFF" as the getString and Clob text of {1, 0x2A, 0xFF}.
         System.arraycopy(bytes, 0, data, 0, bytes.length);
         dataLength = bytes.length;
         isNull = false;
      }
   }

   /** A decimal value: data holds its unscaled value, big-endian two's complement. */
   static class Decimal extends av
   {
      Decimal(BaseConnection conn, BigDecimal value)
      {
         super(conn, 3, 16, 10, value.scale());
         // For 300.25 the scale is 2 and the unscaled value is 30025, whose bytes are 0x75 0x49,
         // so dataLength is 2. An unscaled value longer than the 16 bytes allotted above makes
         // arraycopy throw.
         byte[] unscaled = value.unscaledValue().toByteArray();
         System.arraycopy(unscaled, 0, data, 0, unscaled.length);
         dataLength = unscaled.length;
         isNull = false;
      }

      protected BigDecimal nativeToBigDecimal()
      {
         return new BigDecimal(new BigInteger(data, 0, dataLength), getScale());
      }
   }

   static InputStream text(String s)
   {
      // getBytes uses the default charset, so only ASCII text gives the same bytes that auTest
      // feeds in as ISO-8859-1.
      return new ByteArrayInputStream(s.getBytes());
   }

   public static void main(String[] args) throws SQLException
   {
      BaseConnection conn = new BaseConnection();
      BaseExceptions exceptions = conn.exceptions;

      au stream = new au();
      // A ByteArrayInputStream that has been read stays at its end, so each conversion is given a
      // new one.
      stream.c(text(" 42 "));
      System.out.println("au getInteger: " + stream.getInteger(exceptions));
      stream.c(text("2026-12-16"));
      System.out.println("au getDate: " + stream.getDate(-1, exceptions));
      stream.c(text("hello, stream"));
      System.out.println("au getString: " + stream.getString(-1, exceptions));
      stream.c(text("blob"));
      Blob blob = stream.a(conn, exceptions);
      System.out.println("au Blob bytes: " + Arrays.toString(blob.getBytes(1, (int) blob.length())));

      Binary binary = new Binary(conn, new byte[] { 1, 0x2A, (byte) 0xFF });
      System.out.println("aw getString: " + binary.getString(-1, exceptions));
      Clob clob = binary.b(conn, exceptions);
      System.out.println("aw Clob text: " + clob.getSubString(1, (int) clob.length()));

      Decimal decimal = new Decimal(conn, new BigDecimal("300.25"));
      System.out.println("av getShort: " + decimal.getShort(exceptions));
      try
      {
         // 300 lies above Byte.MAX_VALUE, so by avTest's range checks this throws with code 6104,
         // and the catch prints that code and its message.
         decimal.getByte(exceptions);
      }
      catch (SQLException e)
      {
         System.out.println("av getByte: error " + e.getErrorCode() + ": " + e.getMessage());
      }
   }
}
