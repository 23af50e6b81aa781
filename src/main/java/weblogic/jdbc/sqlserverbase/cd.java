package weblogic.jdbc.sqlserverbase;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * Reads back what a ci wrote, from a DataInputStream.
 */
public class cd
{
   private final DataInputStream in;
   private final BaseExceptions exceptions;

   /**
    * Read from in; IOExceptions go through exceptions.
    */
   public cd(DataInputStream in, BaseExceptions exceptions)
   {
      this.in = in;
      this.exceptions = exceptions;
   }

   /**
    * Read a boolean.
    */
   public boolean readBoolean()
      throws SQLException
   {
      try
      {
         return in.readBoolean();
      }
      catch (IOException e)
      {
         throw exceptions.b(e);
      }
   }

   /**
    * Read a count of bytes, then the bytes, as a stream.
    */
   public InputStream readBinaryStream()
      throws SQLException
   {
      try
      {
         byte[] bytes = new byte[in.readInt()];
         in.readFully(bytes);
         return new ByteArrayInputStream(bytes);
      }
      catch (IOException e)
      {
         throw exceptions.b(e);
      }
   }
}
