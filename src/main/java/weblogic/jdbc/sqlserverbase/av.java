package weblogic.jdbc.sqlserverbase;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * Numeric value whose precision and scale are fixed at construction; every conversion goes through
 * nativeToBigDecimal.
 */
public abstract class av extends az
{

   final int precision;
   final int scale;

   public av(
         BaseConnection conn,
         int type,
         int length,
         int precision,
         int scale)
   {
      super(conn, type, length);
      this.precision = precision;
      this.scale = scale;
   }

   /**
    * Set this data object to SQL null of the appropriate type
    */
   public void setNull(int type)
      throws SQLException
   {
      // Only the object's own type code is accepted; any other code raises HY000.
      if (this.type == type)
      {
         isNull = true;

         mT = false;
         j = null;

      }
      else
      {
	  throw new SQLException(
                    "It is a development-time error to specify this type to " +
                    "'setNull' on this BaseData object.", "HY000"
                 );
          
      }
   }

   public void setNull()
   {
      isNull = true;

      mT = false;
      j = null;
   }

   /**
    * Get a Java Object representation of this data object.
    */
   public Object getObject() throws SQLException
   {
      if (isNull)
         return null;

      return nativeToBigDecimal();
   }

   /**
    * Get a BigDecimal representation of this data object.
    *
    */
   public BigDecimal bC()
      throws SQLException
   {
      // Unlike getBigDecimal, there is no isNull check here.
      return nativeToBigDecimal();
   }

   /**
    * Get a BigDecimal representation of this data object.
    *
    */
   public BigDecimal getBigDecimal(BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
	    return null;

      return nativeToBigDecimal();
   }

   /**
    * Get a boolean representation of this data object.
    *
    * @return boolean value of this data object
    */
   public boolean getBoolean(BaseExceptions exceptions) throws SQLException
   {
      if (isNull)
         return false;

      // Any nonzero value is true, e.g. 0.5 or 1E-400; the test uses the BigDecimal's own sign.
      return nativeToBigDecimal().signum() != 0;
   }

   protected abstract BigDecimal nativeToBigDecimal() throws SQLException;

   /**
    * Get a byte representation of this data object.
    *
    */
   public byte getByte(BaseExceptions exceptions) throws SQLException
   {
      if (isNull)
         return 0;

      BigDecimal bd = nativeToBigDecimal();
      // Values outside nc..nb raise 6104; byteValue then drops the fraction, e.g. 12.7 gives 12.
      // The other integer getters work the same way.
      if (bd.compareTo(nb) <= 0 &&
          bd.compareTo(nc) >= 0)
      {
         return bd.byteValue();
      }

      throw exceptions.aw(6104);
   }

   /**
    * Get a short representation of this data object.
    *
    */
   public short getShort(BaseExceptions exceptions) throws SQLException
   {
      if (isNull)
         return 0;

      BigDecimal bd = nativeToBigDecimal();
      if (bd.compareTo(mZ) <= 0 &&
          bd.compareTo(na) >= 0)
      {
         return bd.shortValue();
      }

      throw exceptions.aw(6104);

   }

   /**
    * Get a int representation of this data object.
    *
    * @return Integer value of this data object
    */
   public int getInteger(BaseExceptions exceptions) throws SQLException
   {
      if (isNull)
         return 0;

      BigDecimal bd = nativeToBigDecimal();
      if (bd.compareTo(mV) <= 0 &&
          bd.compareTo(mW) >= 0)
      {
         return bd.intValue();
      }

      throw exceptions.aw(6104);
   }

   /**
    * Get a long representation of this data object.
    *
    */
   public long getLong(BaseExceptions exceptions) throws SQLException
   {
      if (isNull)
         return 0L;

      BigDecimal bd = nativeToBigDecimal();
      if (bd.compareTo(mX) <= 0 &&
          bd.compareTo(mY) >= 0)
      {
         return bd.longValue();
      }

      throw exceptions.aw(6104);
   }

   /**
    * Get a float representation of this data object.
    *
    */
   public float getFloat(BaseExceptions exceptions) throws SQLException
   {
      if (isNull)
         return 0;

      float f = nativeToBigDecimal().floatValue();

      // Only overflow to infinity is an error; values too small for float round to 0 without
      // error.
      if ((f != Float.POSITIVE_INFINITY) && (f != Float.NEGATIVE_INFINITY))
         return f;

      // Value is out of range
      throw exceptions.aw(6104);
   }

   /**
    * Get a double representation of this data object.
    *
    */
   public double getDouble(BaseExceptions exceptions) throws SQLException
   {
      if (isNull)
         return 0;

      double d = b(nativeToBigDecimal());

      if ((d != Double.POSITIVE_INFINITY) && (d != Double.NEGATIVE_INFINITY))
         return d;

      // Value is out of range
      throw exceptions.aw(6104);
   }

   /**
    * Get a (regular) String representation of this data object.
    *
    */
   public String getString(int max, BaseExceptions exceptions) throws SQLException
   {
      if (isNull)
         return null;

      // BigDecimal.toString may use exponent form, e.g. unscaled 1 with scale -3 gives "1E+3".
      return nativeToBigDecimal().toString();
   }

   public int getPrecision()
   {
      return precision;
   }

   public int getScale()
   {
      return scale;
   }
}
