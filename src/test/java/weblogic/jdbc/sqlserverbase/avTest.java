/*
 * JUnit tests for the range and type rules of av's conversions. Each value comes from num, whose
 * override of nativeToBigDecimal hands the given decimal text to av's getters. assertError is
 * shared with auTest.
 */
package weblogic.jdbc.sqlserverbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.SQLException;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class avTest
{
   private final BaseConnection conn = new BaseConnection();
   private final BaseExceptions ex = conn.exceptions;

   static av num(BaseConnection conn, String value)
   {
      return new av(conn, 3, 0, 38, 0)
      {
         {
            // isNull starts true in at, so without this line the value would read as null.
            isNull = false;
         }

         protected BigDecimal nativeToBigDecimal()
         {
            return new BigDecimal(value);
         }
      };
   }

   static void assertError(int id, ThrowingRunnable call)
   {
      // The error code is the message id passed to BaseExceptions.aw, so 6104 marks an
      // out-of-range value.
      assertEquals(id, assertThrows(SQLException.class, call).getErrorCode());
   }

   @Test
   public void convertsWithRangeChecks() throws SQLException
   {
      // Fractions are dropped toward zero: 12.7 gives 12 and -7.9 gives -7. The exact MIN and MAX
      // pass, and one step beyond them fails with 6104.
      assertEquals(12, num(conn, "12.7").getByte(ex));
      assertEquals(-32768, num(conn, "-32768").getShort(ex));
      assertEquals(-7, num(conn, "-7.9").getInteger(ex));
      assertEquals(Long.MAX_VALUE, num(conn, "9223372036854775807").getLong(ex));
      assertError(6104, () -> num(conn, "128").getByte(ex));
      assertError(6104, () -> num(conn, "32768").getShort(ex));
      assertError(6104, () -> num(conn, "-2147483649").getInteger(ex));
      assertError(6104, () -> num(conn, "9223372036854775808").getLong(ex));
      // 1E39 is above Float.MAX_VALUE (about 3.4E38) and -1E309 is below -Double.MAX_VALUE, so
      // both fail.
      assertError(6104, () -> num(conn, "1E39").getFloat(ex));
      assertError(6104, () -> num(conn, "-1E309").getDouble(ex));
      assertEquals("1E+3", num(conn, "1E+3").getString(-1, ex));
      assertFalse(num(conn, "0").getBoolean(ex));
      assertTrue(num(conn, "-0.5").getBoolean(ex));
      // As a double, 1E-400 rounds to 0.0, so a true result means any nonzero decimal counts as
      // true even when it has no double form.
      assertTrue(num(conn, "1E-400").getBoolean(ex));

      av value = num(conn, "1");
      // A type code other than the value's own (3) fails with HY000 and keeps the value.
      assertEquals("HY000", assertThrows(SQLException.class, () -> value.setNull(15)).getSQLState());
      assertEquals(BigDecimal.ONE, value.getObject());
      value.setNull(3);
      assertNull(value.getObject());
   }
}
