package weblogic.jdbc.sqlserverbase;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.sql.SQLException;

/**
 * The chars of a reader, read to its end, for a y.
 */
public class dx
{
   final char[] chars;

   /**
    * Read the reader to its end.
    */
   public dx(BaseExceptions exceptions, Reader in)
      throws SQLException
   {
      StringWriter out = new StringWriter();
      try
      {
         in.transferTo(out);
      }
      catch (IOException e)
      {
         throw exceptions.b(e);
      }
      chars = out.toString().toCharArray();
   }
}
