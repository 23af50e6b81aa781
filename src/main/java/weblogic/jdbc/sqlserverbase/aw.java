/*
 * Holds one value as the first dataLength bytes of the data array inherited from az and hands it
 * out as copied byte arrays, text from weblogic.sqlserverutil.ac.k, byte and character streams,
 * Blobs and Clobs. The inherited flag nm decides whether getBinaryStream and
 * getCharacterStreamReader wrap their results in er or p. The Blob and Clob getters clear nm
 * around their stream request and set it back afterwards, also on failure. Failures that are not
 * SQLExceptions are reported as exceptions.aw(6024), and the overloads that take a boolean ignore
 * it and delegate.
 */
package weblogic.jdbc.sqlserverbase;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;

public abstract class aw extends az
{

   public aw(
         BaseConnection conn,
         int type,
         int length)
   {
      super(conn, type, length);
   }

   /**
    * Get a Java Object representation of this data object.
    */
   public Object getObject() throws SQLException
   {
      if (isNull)
         return null;

      // Returns a fresh copy of exactly dataLength bytes, so callers cannot change data, and any
      // bytes of data past dataLength are left out.
      byte[] result = new byte[dataLength];
      System.arraycopy(data, 0, result, 0, dataLength);
      return result;

   }

   /**
    * Get a InputStream representation of this data object.
    */
   public InputStream a(int max, BaseConnection connObj, BaseExceptions exceptions) throws SQLException
   {
      if (isNull)
         return null;

      InputStream result = null;

      try
      {
         // The bytes are wrapped in weblogic.sqlserverutil.l and then in er whatever nm holds,
         // unless l already is an er. The byte count passed is twice dataLength, e.g. 5 bytes give
         // 10.
         result = new weblogic.sqlserverutil.l(
               new ByteArrayInputStream(data, 0, dataLength));
         int bytecount = dataLength*2;
         if (result != null)
         {
            if (!(result instanceof er))
            {
               result = new er(result, bytecount, connObj, exceptions);
            }
            // A max other than -1 is stored in AR of the er.
            if (max != -1)
               ((er) result).AR = max;
         }
      }
      catch (Exception e)
      {
         if (e instanceof SQLException)
            throw (SQLException) e;

            throw exceptions.aw(6024);
         
      }

      return result;
   }

   public InputStream a(int max, BaseConnection connObj, BaseExceptions exceptions,
         boolean reader) throws SQLException
   {
      return a(max, connObj, exceptions);
   }


   /**
    * Get a Blob representation of this data object.
    *
    */
   public Blob a(BaseConnection connObj, BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return null;

      try
      {
         // With nm false, getBinaryStream returns a plain ByteArrayInputStream rather than an er;
         // nm is set back once the stream exists, or in the catch if that fails.
         nm = false;
         InputStream istream = getBinaryStream(-1, connObj, exceptions);
         nm = true;
         
         dr bs = 
            new dr(exceptions, istream);
 
         // The bare stream goes into dr and then d, which is returned as the Blob.
         return new d(bs, connObj, exceptions);
      }
      catch (Exception e)
      {
         nm = true;
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }

   /**
    * Get a Reader representation of this data object.
    *
    */
   public Reader getCharacterStreamReader(int max, BaseConnection connObj, BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return null;

      try
      {
         // The ac.k text over dataLength bytes becomes a StringReader. With nm set, it is wrapped
         // in p with byte count 2*dataLength, and a max other than -1 sets aa to max/2, e.g. max 7
         // gives 3.
         String hex = weblogic.sqlserverutil.ac.k(data, dataLength);
         Reader result = new StringReader(hex);
         int bytecount = dataLength*2;
         if ((result != null) && nm)
         {
            if (!(result instanceof p))
               result = new p(result, bytecount, connObj, exceptions);
            if (max != -1)
               ((p) result).aa = max / 2;
         }
         return result;
      }
      catch (Exception e)
      {
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }
   public Reader getCharacterStreamReader(int max, BaseConnection connObj, BaseExceptions exceptions
         , boolean reader) throws SQLException
   {

      return getCharacterStreamReader(max, connObj, exceptions);
   }

   /**
    * Get a Clob representation of this data object.
    *
    */
   public Clob b(BaseConnection connObj,
                  BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return null;

      try
      {
         // With nm false, the reader is a plain StringReader, not a p; the catch sets nm back too.
         nm = false;
         Reader reader = getCharacterStreamReader(-1, connObj, exceptions);
         nm = true;

         // The bare reader goes into dx and then y, which is returned as the Clob.
         dx bs =
            new dx(exceptions, reader);
         return new y(bs, connObj, exceptions);
      }
      catch (Exception e)
      {
         nm = true;
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }


   public byte[] getBytesNoConvert() throws SQLException
  {
     // Skips the isNull check that getBytes makes, and takes no max.
     byte[] result = new byte[dataLength];
     System.arraycopy(data, 0, result, 0, dataLength);
     return result;
  }

   /**
    * Get a byte[] representation of this data object.
    *
    */
   public byte[] getBytes(int max, weblogic.sqlserverutil.ch bc, BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return null;

      try
      {
         // The copy is cut to max bytes when max is set and smaller, e.g. dataLength 8 with max 3
         // returns bytes 0 to 2; bc is not used.
         int bytes = dataLength;
         if (max != -1 && bytes > max)
            bytes = max;

         byte[] result = new byte[bytes];
         System.arraycopy(data, 0, result, 0, bytes);

         return result;
      }
      catch (Exception e)
      {
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }



   /**
    * Get a (regular) String representation of this data object.
    */
   public String getString(int max, BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return null;

      try
      {
         // max limits characters of the ac.k text, not bytes of data.
         String result = weblogic.sqlserverutil.ac.k(data, dataLength);

         if (max != -1)
         {
            if (result.length() > max)
               result = result.substring(0, max);
         }

         return result;
      }
      catch (Exception e)
      {
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }


   public InputStream getBinaryStream(int max, BaseConnection connObj, BaseExceptions exceptions
         , boolean reader) throws SQLException
   {

      return getBinaryStream(max, connObj, exceptions);
   }


   public InputStream getBinaryStream(int max, BaseConnection connObj,
         BaseExceptions exceptions) throws SQLException
   {
      if (isNull)
         return null;

      try
      {
         InputStream result = new ByteArrayInputStream(
               data,
               0,
               dataLength);
         int bytecount = dataLength;

         // With nm true, the ByteArrayInputStream goes into er with byte count dataLength, unlike
         // a, which passes twice that; a max other than -1 goes to AR.
         if ((result != null) && nm)
         {
            if (!(result instanceof er))
               result = new er(result, bytecount, connObj, exceptions);
            if (max != -1)
               ((er) result).AR = max;
         }
         return result;
      }
      catch (Exception e)
      {
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }

}
