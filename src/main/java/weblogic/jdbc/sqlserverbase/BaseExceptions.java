package weblogic.jdbc.sqlserverbase;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Builds the SQLExceptions that data objects throw; the message id is the vendor code.
 */
public class BaseExceptions
{
   /**
    * Build the exception for a message id.
    */
   public SQLException aw(int id)
   {
      if (id == 6024)
         return new SQLException("The data could not be converted to the requested type.",
               "22018", id);
      if (id == 6104)
         return new SQLException("The numeric value is out of range for the requested type.",
               "22003", id);
      return new SQLException("Driver error " + id + ".", "HY000", id);
   }

   /**
    * Wrap an IOException, keeping it as the cause.
    */
   public SQLException b(IOException e)
   {
      return new SQLException("I/O error: " + e.getMessage(), "HY000", e);
   }
}
