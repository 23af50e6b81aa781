package weblogic.jdbc.sqlserverbase;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * Writes data objects to a DataOutputStream, for a cd to read back.
 */
public class ci
{
   private final DataOutputStream out;
   private final BaseExceptions exceptions;

   /**
    * Write to out; IOExceptions go through exceptions.
    */
   public ci(DataOutputStream out, BaseExceptions exceptions)
   {
      this.out = out;
      this.exceptions = exceptions;
   }

   /**
    * Write a boolean.
    */
   public void writeBoolean(boolean value)
      throws SQLException
   {
      try
      {
         out.writeBoolean(value);
      }
      catch (IOException e)
      {
         throw exceptions.b(e);
      }
   }

   /**
    * Write the count of the stream's bytes, then the bytes; the flag is not used here.
    */
   public void a(InputStream in, boolean flag)
      throws SQLException
   {
      try
      {
         byte[] bytes = in.readAllBytes();
         out.writeInt(bytes.length);
         out.write(bytes);
      }
      catch (IOException e)
      {
         throw exceptions.b(e);
      }
   }
}
