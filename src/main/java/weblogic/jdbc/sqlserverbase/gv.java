package weblogic.jdbc.sqlserverbase;

import java.sql.Timestamp;

/**
 * Timestamp of a data object.
 */
public class gv extends Timestamp
{
   private gv(long time)
   {
      super(time);
   }

   /**
    * Parse text in the Timestamp.valueOf form, nanos kept.
    */
   public static gv aj(String s)
   {
      Timestamp t = Timestamp.valueOf(s);
      gv result = new gv(t.getTime());
      result.setNanos(t.getNanos());
      return result;
   }
}
