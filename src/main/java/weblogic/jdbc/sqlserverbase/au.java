/*
 * Holds one value as a java.io.InputStream under type code 15 and converts it on request into
 * strings, numbers, dates, byte arrays, readers, binary streams and Blobs. The setters (c,
 * setData, setNull, read, bw, populate) keep stream and isNull in step, and all but populate also
 * clear mT and j. Most typed getters go through getString, which reads stream to its end and
 * closes it, and then parse the trimmed text. Any failure that is not already an SQLException is
 * reported as exceptions.aw(6024). The Blob getter turns wrapReader off around its stream request,
 * so getCharacterStreamReader leaves out the p wrapper in the meantime.
 */
package weblogic.jdbc.sqlserverbase;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;

public class au extends at
{
   private static String footprint = "$Revision: #1 $";

   /**
    * stream contains the underlying java.io.InputStream
    */
   protected InputStream stream;

   // when false, character stream readers are returned without the p wrapper
   private boolean wrapReader = true;

   /**
    * Instantiate an empty binary stream data object.
    *
    */

   public au()
   {
      // Type code 15 is the default here, and populate and c set it back. setData and setNull(int)
      // may store another code.
      type = 15;
   }

   public void populate(at bd)
      throws SQLException
   {
      // The superclass copies null state from bd first; the stream is taken only when bd is not
      // null, and type is forced back to 15 afterwards whatever super.populate set.
      super.populate(bd);

      if (!isNull)
      {
         if (bd instanceof au)
         {
            // Another au hands over its stream reference itself, so both objects then read from
            // one stream. Any other kind is asked for a stream with max -1, the value the methods
            // here treat as no limit.
            stream = ((au) bd).stream;
         }
         else
         {
            stream = bd.a(-1,
                  s_2, s_2.exceptions);
         }
      }
      type = 15;
   }


   protected void bw()
      throws SQLException
   {
      // j[0] must hold an InputStream or null; any other object makes the cast throw
      // ClassCastException. A null entry marks the value as SQL null.
      InputStream obj = (InputStream)j[0];
      if (obj == null)
         isNull = true;
      else
         isNull = false;
      stream = obj;
   }

   /**
    * Set this wrapped stream data object to SQL null of the appropriate type
    */
   public void setNull(int type)
      throws SQLException
   {
      // ag decides which type codes may be set to null here. An accepted type is stored, so the
      // null keeps that code, and stream, mT and j are cleared. A rejected type fails with
      // SQLState HY000.
      if (ag(type))
      {
         isNull = true;
         this.type = type;
         stream = null;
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

   /**
    * Unlike setNull(int), this keeps the current type code and never throws.
    */
   public void setNull()
   {
      isNull = true;
      stream = null;
      mT = false;
      j = null;
   }


   /**
    * set the wrapped InputStream to the specified InputStream
    *
    */
   public void c(InputStream in)
      throws SQLException
   {
      // Storing a stream always resets the type to 15 and drops mT and j; a null argument gives
      // SQL null rather than an error.
      type = 15;
      mT = false;
      j = null;
      if (in == null)
      {
         isNull = true;
         stream = null;
      }
      else
      {
         isNull = false;
         stream = in;
      }
   }

   /**
    * Generic setData method that accepts the specified type
    */
   public void setData(int type, Object data)
      throws SQLException
   {
      // The caller's type code is kept as given. Non-null data must be an InputStream, or the cast
      // throws ClassCastException out of this method, since nothing here catches it.
      this.type = type;
      mT = false;
      j = null;
      if (data == null)
      {
         isNull = true;
         stream = null;
      }
      else
      {
         isNull = false;
         stream = (InputStream) data;
      }
   }

   /**
    * Get a Java Object representation of this data object.
    */
   public Object getObject() throws SQLException
   {
      if (isNull)
         return null;

      // Returns the live stream, not a copy, so reading it consumes the data the other getters
      // would read.
      return stream;
   }

   /**
    * Get a InputStream representation of this data object.
    */
   public InputStream bB()
      throws SQLException
   {
      // Unlike getObject, this skips the isNull check and hands back whatever stream holds.
      return stream;
   }

   /**
    * Get a InputStream representation of this data object.
    */
   public InputStream a(int max,
         BaseConnection connObj,
         BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return null;

      InputStream result = stream;
      if (result != null)
      {
         // Wraps stream in er with length -1L unless it already is one. A max other than -1 is
         // stored in AR, e.g. max 100 sets AR to 100; when stream is already an er, AR is set on
         // that same object, so the limit stays on it.
         if (!(result instanceof er))
         {
            result = new er(result, -1L, connObj, exceptions);
         }
         // truncate according to maxbytes
         if (max != -1)
            ((er) result).AR = max;
      }

      return result;
   }

   /**
    * Get a InputStream representation of this data object.
    */
   public InputStream a(int max,
         BaseConnection connObj,
         BaseExceptions exceptions,
         boolean inputStream)
      throws SQLException
   {
      // Behaves exactly like the three-argument form; the inputStream flag is not consulted.
      if (isNull)
         return null;

      InputStream result = stream;
      if (result != null)
      {
         if (!(result instanceof er))
         {
            result = new er(result, -1L, connObj, exceptions);
         }
         // truncate according to maxbytes
         if (max != -1)
            ((er) result).AR = max;
      }

      return result;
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

      try
      {
         // Parses the trimmed text, e.g. " 12.50 " becomes 12.50 with scale 2. A malformed string
         // throws NumberFormatException, which the catch turns into aw(6024).
         String result = getString(-1, exceptions);
         return new BigDecimal(result.trim());
      }
      catch (Exception e)
      {
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }

   /**
    * Get a Blob representation of this data object.
    *
    */
   public Blob a(BaseConnection connObj,
                 BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return null;

      try
      {
         // While wrapReader is false, getCharacterStreamReader returns readers without the p
         // wrapper; it is set back once the stream is obtained, or in the catch if that fails.
         wrapReader = false;
         InputStream istream = getBinaryStream(-1, connObj, exceptions);
         wrapReader = true;
         
         // The stream from getBinaryStream is wrapped first in dr, then in d, and that d is
         // returned as the Blob.
         dr bs = 
            new dr(exceptions, istream);
       
         return new d(bs, connObj, exceptions);
      }
      catch (Exception e)
      {
         wrapReader = true;
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }
   /**
    * Get a boolean representation of this data object.
    *
    * @return boolean value of this data object
    */
   public boolean getBoolean(BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return false;

      try
      {
         String result = getString(-1, exceptions);
         result = result.trim();
         // Only "true" and "false" in any case, and "1" and "0", are accepted after trimming. A
         // value such as "yes" or "2" falls through to aw(6024), which the catch rethrows
         // unchanged when it is an SQLException.
         if (result.equalsIgnoreCase("true") || result.equals("1"))
            return true;
         else if (result.equalsIgnoreCase("false") || result.equals("0"))
            return false;

         throw exceptions.aw(6024);
      }
      catch (Exception e)
      {
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }



   /**
    * Get a byte representation of this data object.
    *
    */
   public byte getByte(BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return 0;

      try
      {
         // Byte.parseByte takes whole numbers from -128 to 127, so "200" or "1.0" throws and is
         // reported as aw(6024).
         return Byte.parseByte(getString(-1, exceptions).trim());
      }
      catch (Exception e)
      {
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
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
         // The full text is turned into bytes by a with the converter bc, then cut to max bytes:
         // 10 bytes with max 4 keep bytes 0 to 3. With max -1, or a shorter result, the array is
         // returned as a produced it.
         byte[] result = a(getString(-1, exceptions), bc, exceptions);
         if (max != -1 && result.length > max)
         {
            // copy over to a new array
            byte[] newresult = new byte[max];
            System.arraycopy(result, 0, newresult, 0, max);
            result = newresult;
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

   /**
    * Get a short representation of this data object.
    *
    */
   public short getShort(BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return 0;

      try
      {
         // Short.parseShort accepts only whole numbers from -32768 to 32767; anything else becomes
         // aw(6024).
         return Short.parseShort(getString(-1, exceptions).trim());
      }
      catch (Exception e)
      {
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }

   /**
    * Get a int representation of this data object.
    *
    * @return Integer value of this data object
    */
   public int getInteger(BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return 0;

      try
      {
         // Integer.parseInt rejects decimals and values beyond the int range, e.g. "3000000000",
         // and these end as aw(6024).
         return Integer.parseInt(getString(-1, exceptions).trim());
      }
      catch (Exception e)
      {
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }

   /**
    * Get a long representation of this data object.
    *
    */
   public long getLong(BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return 0;

      try
      {
         // Same pattern with Long.parseLong; each call drains stream again through getString.
         return Long.parseLong(getString(-1, exceptions).trim());
      }
      catch (Exception e)
      {
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }

   /**
    * Get a float representation of this data object.
    *
    */
   public float getFloat(BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return 0;

      try
      {
         // Float.valueOf also accepts forms like "1e3" and "NaN", and an out-of-range string such
         // as "1e50" gives Infinity rather than an error.
         return Float.valueOf(getString(-1, exceptions).trim());
      }
      catch (Exception e)
      {
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }

   /**
    * Get a double representation of this data object.
    *
    */
   public double getDouble(BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return 0;

      try
      {
         // Double.valueOf behaves the same way; "1e400" yields Infinity without an exception.
         return Double.valueOf(getString(-1, exceptions).trim());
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
    *
    */


   public String getString(int max, BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return null;

      byte[] buff = null;

      try
      {
         // The chunk size defaults to 10240. When stream is an er whose AP lies between 1 and
         // Integer.MAX_VALUE, that length is used instead, e.g. AP 500 gives a 500-byte buffer and
         // a StringBuilder of capacity 500. An AP of 0, a negative AP or one above the int range
         // keeps 10240.
         int linesize = 10240;
         if (stream instanceof er)
         {
           // check if we know how long the stream is
           long len = ((er) stream).AP;
           if ((len > 0) && (len <= Integer.MAX_VALUE)) 
           {
              // pre-alloc to fit the input stream
              linesize = (int) len;
           }
         }

         StringBuilder strbuff = new StringBuilder(linesize);
         buff = new byte[linesize];

         int n;
         boolean iseof = false;
         // Reads until read returns -1, then closes stream, which is not reset, so its data is
         // consumed. IOExceptions from read or close become SQLExceptions through exceptions.b.
         while (!iseof)
         {
            try
            {
               n = stream.read(buff, 0, buff.length);
            }
            catch (IOException ex)
            {
               throw exceptions.b(ex);
            }

            if (n == -1)
            {
               iseof = true;
               try
               {
                  stream.close();
               }
               catch (IOException ex)
               {
                  throw exceptions.b(ex);
               }
            }
            else
            {
               // Only the n bytes actually read are passed to ac.i, so a short final read adds no
               // stale bytes from an earlier chunk.
               strbuff.append(weblogic.sqlserverutil.ac.i(buff, n));
            }
         }

         String result = strbuff.toString();
         // max counts characters of the joined text, e.g. max 5 on "abcdefgh" returns "abcde"; -1
         // keeps the whole text.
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

   /**
    * Get a Reader representation of this data object.
    */
   public Reader getCharacterStreamReader (int max,
         BaseConnection connObj,
         BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return null;

      try
      {
         Reader result = null;
         int bytecount = -1;

         // The stream is wrapped in weblogic.sqlserverutil.j. For an er source, its length(), cast
         // to int, becomes the byte count handed to p; otherwise -1 is passed.
         result = new weblogic.sqlserverutil.j(stream);

         if (stream instanceof er)
            bytecount = (int)((er) stream).length();

         if ((result != null) &&
               wrapReader)
         {
            if (!(result instanceof p))
               result = new p(result, bytecount, connObj, exceptions);
            // A max other than -1 is halved into aa with integer division, e.g. max 9 sets aa to
            // 4.
            if (max != -1)
               ((p) result).aa = max/2;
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
   /**
    * Same steps as the three-argument form; the characterStream flag is unused.
    */
   public Reader getCharacterStreamReader (int max,
         BaseConnection connObj,
         BaseExceptions exceptions,
         boolean characterStream)
      throws SQLException
   {
      if (isNull)
         return null;

      try
      {
         Reader result = null;
         int bytecount = -1;

         result = new weblogic.sqlserverutil.j(stream);

         if (stream instanceof er)
            bytecount = (int) ((er) stream).length();

         if ((result != null) &&
               wrapReader)
         {
            if (!(result instanceof p))
               result = new p(result, bytecount, connObj , exceptions);
            if (max != -1)
               ((p) result).aa = max/2;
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

   public java.sql.Date getDate(int max, BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return null;

      try
      {
         // Date.valueOf needs the yyyy-[m]m-[d]d form after trimming. max is not applied, because
         // the whole text is read with -1.
         return java.sql.Date.valueOf(getString(-1, exceptions).trim());
      }
      catch (Exception e)
      {
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }

  /**
    * Get a java.sql.Time representation of this data object.
    *
    */
   public Time getTime(int max, BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return null;

      try
      {
         // Time.valueOf needs hh:mm:ss; other forms throw IllegalArgumentException, which is
         // reported as aw(6024).
         return Time.valueOf(getString(-1, exceptions).trim());
      }
      catch (Exception e)
      {
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }

   /**
    * Get a java.sql.Timestamp representation of this data object.
    *
    */
   public gv getTimestamp(int max, BaseExceptions exceptions)
      throws SQLException
   {
      if (isNull)
         return null;

      try
      {
         // The trimmed text is parsed by gv.aj, and any non-SQL exception it throws is reported as
         // aw(6024).
         return gv.aj(getString(-1, exceptions).trim());
      }
      catch (Exception e)
      {
         if (e instanceof SQLException)
            throw (SQLException) e;
         
         throw exceptions.aw(6024);
      }
   }


   protected SQLException a(BaseExceptions exceptions)
      throws SQLException
   {
      try
      {
         // Closes stream before delegating to the superclass. Any close failure, including a
         // NullPointerException when stream is null, is ignored, so the superclass result is still
         // returned.
         stream.close();
      }
      catch (Exception e)
      {
         // Squash any errors
      }
      return super.a(exceptions);
   }

   public boolean isStreamed()
   {
   	// Always true for this stream-backed value.
   	return true;
   }

   public void write(ci out)
         throws SQLException
   {
      // Writes the null flag first and the stream only when the value is not null; read expects
      // exactly this order.
      out.writeBoolean(isNull);
      if (!isNull)
      {
         out.a(stream, false);
      }
   }

   public void read(cd in)
         throws SQLException
   {
      // Mirrors write: the boolean decides whether a binary stream follows. mT and j are cleared
      // as in the other setters.
      isNull = in.readBoolean();
      if (isNull)
         stream = null;
      else
         stream = in.readBinaryStream();
      mT = false;
      j = null;
   }
}
