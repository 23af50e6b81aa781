package weblogic.jdbc.sqlserverbase;

import java.io.InputStream;
import java.sql.SQLException;

/**
 * Abstract base of every data object (BaseData): the null flag, the type code and the connection
 * that the value came from.
 */
public abstract class at
{
   protected boolean isNull = true;
   protected int type;
   protected boolean mT;
   protected Object[] j;
   protected BaseConnection s_2;

   /**
    * Copy the null flag, the type code and the connection from another data object.
    */
   public void populate(at bd)
      throws SQLException
   {
      isNull = bd.isNull;
      type = bd.type;
      s_2 = bd.s_2;
   }

   boolean ag(int type)
   {
      return this.type == type;
   }

   /**
    * Get a InputStream representation of this data object; not supported by default.
    */
   public InputStream a(int max,
         BaseConnection connObj,
         BaseExceptions exceptions)
      throws SQLException
   {
      throw a(exceptions);
   }

   /**
    * Get a binary InputStream representation of this data object, cut to max bytes.
    */
   public InputStream getBinaryStream(int max,
         BaseConnection connObj,
         BaseExceptions exceptions)
      throws SQLException
   {
      return a(max, connObj, exceptions);
   }

   protected byte[] a(String value, weblogic.sqlserverutil.ch bc, BaseExceptions exceptions)
      throws SQLException
   {
      return bc.getBytes(value);
   }

   protected SQLException a(BaseExceptions exceptions)
      throws SQLException
   {
      return exceptions.aw(6024);
   }
}
