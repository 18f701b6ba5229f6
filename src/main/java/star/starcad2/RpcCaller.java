/*
 * Sends a named command with one argument table to the CAD client over XML-RPC. The two-argument
 * form takes the client from the StarCad2 singleton and passes it on, and passes null when there
 * is no singleton. A null client makes the call return without sending, and a failed call is
 * printed to standard error rather than thrown.
 */
package star.starcad2;

import java.util.Vector;

import org.apache.xmlrpc.XmlRpcClientLite;

import star.base.neo.NeoProperty;

/**
 * Sends commands to the CAD client over XML-RPC.
 */
public class RpcCaller {

  private static ScPrinter _printer = new ScPrinter("rpc");

  public static void cadClientCommandInvoke(XmlRpcClientLite client, String command, NeoProperty args) {
    if (client == null)
      return;

    // The property's hashtable is sent as the single positional parameter of the call.
    Vector args_vec = new Vector();
    args_vec.add(args.getHashtable());
    _printer.print("RpcCaller.cadClientCommandInvoke(" + command + ", " + args_vec + ")");
    try {
      client.execute(command, args_vec);
    }
    catch (Exception e) {
      System.err.println("cadClientCommandInvoke error: " + e);
    }
  }

  public static void cadClientCommandInvoke(String command, NeoProperty args) {
    StarCad2 starCad2 = StarCad2.getStarCad2();
    cadClientCommandInvoke(starCad2 == null ? null : starCad2.hasRpcClient(), command, args);
  }
}
