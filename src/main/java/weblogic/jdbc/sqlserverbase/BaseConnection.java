package weblogic.jdbc.sqlserverbase;

/**
 * The connection that data objects belong to; it holds the factory of their exceptions.
 */
public class BaseConnection
{
   /**
    * Builds the SQLExceptions of this connection's data objects.
    */
   public BaseExceptions exceptions = new BaseExceptions();
}
