package weblogic.jdbc.sqlserverbase;

import java.sql.SQLException;
import javax.sql.rowset.serial.SerialBlob;

/**
 * Blob holding the bytes that a dr read.
 */
public class d extends SerialBlob
{
   /**
    * Instantiate a Blob of the bytes in bs.
    */
   public d(dr bs, BaseConnection conn, BaseExceptions exceptions)
      throws SQLException
   {
      super(bs.bytes);
   }
}
