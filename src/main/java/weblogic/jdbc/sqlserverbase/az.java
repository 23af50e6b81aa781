package weblogic.jdbc.sqlserverbase;

import java.math.BigDecimal;

/**
 * Data object whose value is kept in a byte array; only the first dataLength bytes count.
 */
public abstract class az extends at
{
   protected static final BigDecimal nb = BigDecimal.valueOf(Byte.MAX_VALUE);
   protected static final BigDecimal nc = BigDecimal.valueOf(Byte.MIN_VALUE);
   protected static final BigDecimal mZ = BigDecimal.valueOf(Short.MAX_VALUE);
   protected static final BigDecimal na = BigDecimal.valueOf(Short.MIN_VALUE);
   protected static final BigDecimal mV = BigDecimal.valueOf(Integer.MAX_VALUE);
   protected static final BigDecimal mW = BigDecimal.valueOf(Integer.MIN_VALUE);
   protected static final BigDecimal mX = BigDecimal.valueOf(Long.MAX_VALUE);
   protected static final BigDecimal mY = BigDecimal.valueOf(Long.MIN_VALUE);

   protected byte[] data;
   protected int dataLength;
   protected boolean nm = true;

   /**
    * Instantiate a data object of the given type with room for length bytes.
    */
   public az(BaseConnection conn, int type, int length)
   {
      s_2 = conn;
      this.type = type;
      data = new byte[length];
   }

   double b(BigDecimal value)
   {
      return value.doubleValue();
   }
}
