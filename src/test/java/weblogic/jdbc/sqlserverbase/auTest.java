/*
 * JUnit tests that pin down how an au value turns an ISO-8859-1 byte stream into text, numbers,
 * dates, bytes, streams and a Blob. Most cases build the value with of, which feeds a stream
 * through c. Other cases populate it from au, aw and av values, or write it through ci and read it
 * back through cd. Each test instance shares one connection and its BaseExceptions, and failures
 * are checked by vendor code through avTest.assertError.
 */
package weblogic.jdbc.sqlserverbase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static weblogic.jdbc.sqlserverbase.avTest.assertError;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import org.junit.Test;
import weblogic.sqlserverutil.ch;

public class auTest
{
   private final BaseConnection conn = new BaseConnection();
   private final BaseExceptions ex = conn.exceptions;

   static InputStream in(String s)
   {
      // ISO-8859-1 turns each char up to U+00FF into one byte, so the text expectations below hold
      // only if the bytes are read back one char per byte.
      return new ByteArrayInputStream(s.getBytes(StandardCharsets.ISO_8859_1));
   }

   static au of(String s) throws SQLException
   {
      au value = new au();
      value.c(in(s));
      return value;
   }

   @Test
   public void holdsAndClearsValue() throws SQLException
   {
      au value = new au();
      assertNull(value.getObject());
      InputStream s = in("x");
      value.setData(7, s);
      assertSame(s, value.getObject());
      value.setNull(7);
      assertNull(value.getObject());
      value.c(s);
      // After setData with type 7, setNull(7) clears the value. After c, the same call fails with
      // state HY000, which BaseExceptions gives to ids other than 6024 and 6104, and the stream is
      // kept. The untyped setNull() still clears it.
      assertEquals("HY000", assertThrows(SQLException.class, () -> value.setNull(7)).getSQLState());
      assertSame(s, value.getObject());
      value.setNull();
      assertNull(value.getObject());
   }

   @Test
   public void readsWholeStreamAsText() throws SQLException
   {
      // 8000 repeats make 24000 bytes, so the check proves the whole stream is read and then
      // closed, not just a first chunk.
      String big = "ab\u00e9".repeat(8000);
      boolean[] closed = { false };
      au value = new au();
      value.c(new ByteArrayInputStream(big.getBytes(StandardCharsets.ISO_8859_1))
      {
         public void close()
         {
            closed[0] = true;
         }
      });
      assertEquals(big, value.getString(-1, ex));
      assertTrue(closed[0]);
      assertEquals("abc", of("abcdef").getString(3, ex));

      IOException broken = new IOException("broken");
      value.c(new InputStream()
      {
         public int read() throws IOException
         {
            throw broken;
         }
      });
      assertSame(broken, assertThrows(SQLException.class, () -> value.getString(-1, ex)).getCause());
   }

   @Test
   public void convertsTextToNumbers() throws SQLException
   {
      assertEquals(42, of(" 42 ").getInteger(ex));
      assertEquals(1099511627776L, of("1099511627776").getLong(ex));
      assertEquals(2.5, of("2.5").getDouble(ex), 0);
      // BigDecimal.equals compares scale, so the trailing zero of "12.30" must survive.
      assertEquals(new BigDecimal("12.30"), of("12.30").getBigDecimal(ex));
      // Surrounding spaces are ignored, "1" and "TRUE" give true, and text that is not a boolean
      // or a number fails with 6024.
      assertTrue(of(" 1 ").getBoolean(ex));
      assertTrue(of("TRUE").getBoolean(ex));
      assertFalse(of("0").getBoolean(ex));
      assertError(6024, () -> of("yes").getBoolean(ex));
      assertError(6024, () -> of("4x").getInteger(ex));
   }

   @Test
   public void convertsTextToDates() throws SQLException
   {
      assertEquals(Date.valueOf("2026-12-16"), of("2026-12-16").getDate(-1, ex));
      assertEquals(Time.valueOf("10:20:30"), of(" 10:20:30 ").getTime(-1, ex));
      assertEquals(Timestamp.valueOf("2026-12-16 10:20:30.123456789"),
            of("2026-12-16 10:20:30.123456789").getTimestamp(-1, ex));
      assertError(6024, () -> of("16/12/2026").getDate(-1, ex));
   }

   @Test
   public void givesBytesThroughCharacterSet() throws SQLException
   {
      assertArrayEquals(new byte[] { 'h', (byte) 0xC3, (byte) 0xA9 },
            of("h\u00e9llo").getBytes(3, new ch("UTF-8"), ex));
   }

   @Test
   public void givesStreamAndReaderCutToMax() throws Exception
   {
      assertArrayEquals("abc".getBytes(), of("abcdef").a(3, conn, ex).readAllBytes());
      // With max 5 the reader yields 2 chars, while the byte stream above with max 3 yields 3
      // bytes.
      assertEquals("ab", awTest.text(of("abcdef").getCharacterStreamReader(5, conn, ex)));
   }

   @Test
   public void givesBlob() throws SQLException
   {
      Blob blob = of("blob").a(conn, ex);
      assertArrayEquals("blob".getBytes(), blob.getBytes(1, (int) blob.length()));
   }

   @Test
   public void populatesFromOtherValues() throws SQLException
   {
      au source = of("shared");
      au copy = new au();
      copy.populate(source);
      // populate shares the source's stream object rather than copying it.
      assertSame(source.getObject(), copy.getObject());
      assertEquals("shared", copy.getString(-1, ex));

      au hex = new au();
      // bin's trailing 7 must not appear, so only the three counted bytes become hex text.
      hex.populate(awTest.bin(conn, 1, 0x2A, 0xFF));
      assertEquals("012AFF", hex.getString(-1, ex));

      assertError(6024, () -> new au().populate(avTest.num(conn, "1")));
   }

   @Test
   public void writesAndReadsBack() throws SQLException
   {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ci out = new ci(new DataOutputStream(bytes), ex);
      of("round trip").write(out);
      new au().write(out);
      cd in = new cd(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), ex);
      au value = new au();
      // Reads come back in write order; the second value, written while empty, reads back as null.
      value.read(in);
      assertEquals("round trip", value.getString(-1, ex));
      value.read(in);
      assertNull(value.getObject());
   }
}
