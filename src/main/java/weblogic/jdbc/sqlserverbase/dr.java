package weblogic.jdbc.sqlserverbase;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * The bytes of a stream, read to its end, for a d.
 */
public class dr
{
   final byte[] bytes;

   /**
    * Read the stream to its end.
    */
   public dr(BaseExceptions exceptions, InputStream in)
      throws SQLException
   {
      try
      {
         bytes = in.readAllBytes();
      }
      catch (IOException e)
      {
         throw exceptions.b(e);
      }
   }
}
