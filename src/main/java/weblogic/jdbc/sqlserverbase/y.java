package weblogic.jdbc.sqlserverbase;

import java.sql.SQLException;
import javax.sql.rowset.serial.SerialClob;

/**
 * Clob holding the chars that a dx read.
 */
public class y extends SerialClob
{
   /**
    * Instantiate a Clob of the chars in bs.
    */
   public y(dx bs, BaseConnection conn, BaseExceptions exceptions)
      throws SQLException
   {
      super(bs.chars);
   }
}
