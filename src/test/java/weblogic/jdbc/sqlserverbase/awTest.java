/*
 * JUnit tests for the byte conversions of an aw value, built by bin with one extra uncounted byte.
 * The tests check raw bytes through getObject, getBytes, getBinaryStream and the Blob. They check
 * upper-case hex text through getString, a, the reader and the Clob. text drains a reader and is
 * shared with auTest.
 */
package weblogic.jdbc.sqlserverbase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import org.junit.Test;

public class awTest
{
   private final BaseConnection conn = new BaseConnection();
   private final BaseExceptions ex = conn.exceptions;
   private final aw value = bin(conn, 1, 0x2A, 0xFF);

   // data has one byte more than dataLength, which must not show
   static aw bin(BaseConnection conn, int... bytes)
   {
      return new aw(conn, -3, bytes.length + 1)
      {
         {
            for (int i = 0; i < bytes.length; i++)
               data[i] = (byte) bytes[i];
            // The extra 7 lies past dataLength, so any output that shows it has read beyond the
            // counted bytes.
            data[bytes.length] = 7;
            dataLength = bytes.length;
            isNull = false;
         }
      };
   }

   static String text(Reader r) throws IOException
   {
      StringWriter out = new StringWriter();
      r.transferTo(out);
      return out.toString();
   }

   @Test
   public void givesBytes() throws SQLException
   {
      // Changing the returned array leaves the value unchanged, so getObject must give a separate
      // array each call.
      byte[] copy = (byte[]) value.getObject();
      copy[0] = 9;
      assertArrayEquals(new byte[] { 1, 0x2A, (byte) 0xFF }, (byte[]) value.getObject());
      assertArrayEquals(new byte[] { 1, 0x2A }, value.getBytes(2, null, ex));
      // Max 0 gives an empty array, not the whole value.
      assertArrayEquals(new byte[0], value.getBytes(0, null, ex));
   }

   @Test
   public void givesHexText() throws Exception
   {
      assertEquals("012AFF", value.getString(-1, ex));
      // For hex text, max counts hex digits: 4 gives the first two bytes as "012A", and 3 from a
      // gives "012".
      assertEquals("012A", value.getString(4, ex));
      assertEquals("012", new String(value.a(3, conn, ex).readAllBytes(), "US-ASCII"));
      assertEquals("012AFF", text(value.getCharacterStreamReader(-1, conn, ex)));
      // Max 5 yields only "01" from the reader, unlike getString(4), which gave four digits.
      assertEquals("01", text(value.getCharacterStreamReader(5, conn, ex)));
   }

   @Test
   public void givesStreamBlobAndClob() throws Exception
   {
      // The binary stream gives raw bytes, not the hex digits that a gives.
      assertArrayEquals(new byte[] { 1, 0x2A }, value.getBinaryStream(2, conn, ex).readAllBytes());
      Blob blob = value.a(conn, ex);
      assertArrayEquals(new byte[] { 1, 0x2A, (byte) 0xFF }, blob.getBytes(1, (int) blob.length()));
      Clob clob = value.b(conn, ex);
      assertEquals("012AFF", clob.getSubString(1, (int) clob.length()));
   }
}
