/*
 * Runs a batch process that hosts a loopback XML-RPC server for a CAD client and reports back to
 * that client over a second XML-RPC connection. The constructor finds a free port and starts the
 * server. The server's handler turns each incoming call into either an exit or a command on a
 * simulation object. preRun strips the progress port and document id from the arguments, run loads
 * the simulation and announces client and server host info, and postRun blocks until exit sets the
 * finished flag, then shuts the server down. Console output, host info, exceptions and command
 * completions all go out through a client created lazily once the progress port is known.
 */
package star.starcad2;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.util.Base64;
import java.util.Hashtable;
import java.util.Queue;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;

import org.apache.xmlrpc.WebServer;
import org.apache.xmlrpc.XmlRpc;
import org.apache.xmlrpc.XmlRpcClientLite;
import org.apache.xmlrpc.XmlRpcHandler;

import star.base.neo.ClientServerObject;
import star.base.neo.NeoErrorManager;
import star.base.neo.NeoException;
import star.base.neo.NeoPortFinder;
import star.base.neo.NeoProperty;
import star.base.neo.NeoScript;
import star.base.neo.NeoSystemOut;
import star.common.Simulation;
import star.common.StarBatch;
import star.coremodule.ApplicationManager;

public class StarCad2 extends StarBatch {




	/**
	 * Argument key naming the registry key of the object a serverCommand targets; the value
	 * Simulation_0 selects the loaded simulation directly.
	 */
	public static final String _serverObjectKeyTag = "serverObjectKey";
	/**
	 * Set to true on the arguments of every incoming call before dispatch.
	 */
	public static final String _ForceToWaitUntilCommandCompleteTag = "ForceToWaitUntilCommandComplete";
	
	/**
	 * Set by the constructor so that static entry points such as notifyCommandComplete reach the
	 * running instance; null until one is built.
	 */
	private static StarCad2 _starCad2;
	static StarCad2 getStarCad2() { return _starCad2; }
	private static ScPrinter _printer = new ScPrinter("main");
	private static ScPrinter _startupPrinter = new ScPrinter("startup");
	
	private WebServer _webServer;
	private XmlRpcClientLite _xmlrpcClient = null;
	/**
	 * Port of the client's own RPC server, parsed from -progressPort:; zero means no outbound
	 * client can be made.
	 */
	int _progressPort = 0;
	/**
	 * Set once by exit; postRun waits for it, and the message sender drops output after it is set.
	 */
	private boolean _finished = false;
	/**
	 * Returned for calls that produce no result, such as exit, unrecognised commands or failures.
	 */
	private static Hashtable _emptyHashtable = new Hashtable();
	int _port;
	private static Simulation _simulation = null;
	public static Simulation getSimulation() {
		return _simulation;
	}
	private boolean _canGetDocument = false;	// don't try to get the document until run() is called
	private String _documentId = null;	// Set from -documentId:<id> argument

	/**
	 * Maps a command name to a public method taking (Simulation, NeoProperty); the handler checks
	 * this table before falling back to the target object's own execute.
	 */
	static Hashtable _commandTable = new Hashtable();

	

	

	public StarCad2() 
	{
		_starCad2 = this;

		XmlRpc.setKeepAlive(true);

		/**
		 * Character encoding used by default for outgoing calls if none specified.
		 */
		XmlRpc.setEncoding("UTF8");
		
		// A free port is chosen before the server is built; run later announces it to the client
		// as the client port.
		NeoPortFinder npf = new NeoPortFinder();
		_port = npf.getOpenPort();

		_startupPrinter.print("RPC server port "+_port);
		_startupPrinter.print("Initializing classpath for useAdditionalCommands");
		NeoScript.initializeInstalledModulesClassPath();

		/*
		 * Start the RPC server on the port found above.
		 */
		try {
			// Binding to the loopback address means only processes on the same machine can reach
			// the server.
			_webServer = new WebServer(_port, InetAddress.getLoopbackAddress());
			// Registered as $default, so every RPC method name reaches ExecuteHandler and dispatch
			// depends on the command argument instead.
			_webServer.addHandler("$default", new ExecuteHandler());
			_webServer.start();
		}
		catch (Exception e) {
			System.err.println("Could not create RPC server: " + e);
			// Rethrown so that construction fails rather than leaving an instance without a
			// server.
			throw new NeoException("Could not create RPC server: " + e);
		}
	}
	
	
	/**
	 * Looks up a public method with the exact parameter types (Simulation, NeoProperty); a later
	 * registration under the same name replaces the earlier one, and a missing method is only
	 * logged.
	 */
	public static void registerCommand(Class clazz, String name) {
		try {
			Method method = clazz.getMethod(name,
					new Class []{Simulation.class, NeoProperty.class});
			_commandTable.put(name, method);
		}
		catch (NoSuchMethodException e) {
			System.err.println("Could not find method: " + e);
		}
	}
	
	/**
	 * Returns the current client without creating it, so callers get null until getRpcClient has
	 * run with a known progress port.
	 */
	public XmlRpcClientLite hasRpcClient() {
		return _xmlrpcClient;
	}

	private XmlRpcClientLite getRpcClient() {
		/*
		 * Instantiate the client only if needed
		 */

		if (_xmlrpcClient == null && _progressPort != 0) {
			try {
				_xmlrpcClient = new XmlRpcClientLite("", _progressPort);
			}
			catch (MalformedURLException e) {
				System.err.println("Failed to create rpc client: " + e);
			}
		}
		return _xmlrpcClient;
	}



	/**
	 * Sends the message under key message to ExceptionMessageHandler; does nothing when no client
	 * can be made, and send failures are only logged.
	 */
	public void postException(String exceptionMessage) {
		/*
		 * Now send client messages to the attached client interface
		 */

		XmlRpcClientLite client = getRpcClient();

		if (client != null) {
			/*
			 * Pass back the results
			 */
			NeoProperty args = new NeoProperty();
			args.put("message", exceptionMessage);

			Vector args_vec = new Vector();
			args_vec.add(args.getHashtable());

			try {
				client.execute("ExceptionMessageHandler", args_vec);
			}
			catch (Exception e) {
				System.err.println("postException error: " + e);
			}
		}

	}

	/**
	 * Redirects console output into a background sender thread so that printing does not wait on
	 * the RPC round trip.
	 */
	private class StarCadMessageOut extends NeoSystemOut {

		StarCad2 _parent;
		MessageSender sender = null;

		StarCadMessageOut(StarCad2 parent) {
			_parent = parent;

			sender = new MessageSender();
			sender.start();

		}

		public void printlnSpecialized(String stream, Object message) {
			sender.addMessage(message.toString() + "\n");		 
		}

		public void printSpecialized(String stream, Object message) {
			sender.addMessage(message.toString());
		}

		class MessageSender extends Thread {   // pulls messages from queue and uses RpcCaller to send to client
			public MessageSender() {
				super("MessageSender");
			}

			private Queue<String> queue = new ConcurrentLinkedQueue<String>();
			/**
			 * Counts queued messages: each add releases one permit and each take acquires one, so
			 * the sender sleeps only while the queue is empty and messages go out in order.
			 */
			private Semaphore semaphore = new Semaphore(0);
			public void addMessage(String message) {
				queue.add(message);
				semaphore.release();
			}
			public void run() {
				// Errors from one send are swallowed so that later messages still go out.
				while(true) {   // do forever
					try {
						semaphore.acquire();
						String message = queue.remove();
						sendPrintCommand(message);
					}
					catch(InterruptedException e) {
						// OK
					}
					catch(Exception e) {
						// ignored
					}
				}
			}

			private void sendPrintCommand(String string) {
				if ( _finished ) return;   // kill off late messages

				// The document id is only added after run has enabled document lookup.
				StarCadDocument scDoc = hasStarCadDocument();
				NeoProperty args = new NeoProperty();
				if (null != scDoc )
					args.put("documentId", scDoc.getDocumentId());
				args.put("message", string);
				// Uses hasRpcClient rather than getRpcClient, so no client is created from this
				// thread.
				RpcCaller.cadClientCommandInvoke(hasRpcClient(), "PrintCommand", args);
			}
		}

	}

	protected void setSystemOutput()
	{
		new StarCadMessageOut(this);
	}




	/**
	 * Sends host, port and name to hostMessageHandler. run calls it once with port -1 when no
	 * simulation is loaded; otherwise it calls it once for this process and once for the
	 * simulation server.
	 */
	public void setHostInfo(String host, int port, String name) {
		/*
		 * Now send client messages to the attached client interface
		 */
		XmlRpcClientLite client = getRpcClient();

		/*
		 * Build a host notification for the client
		 */
		if (client != null) {
			/*
			 * Pass back the results
			 */
			NeoProperty args = new NeoProperty();

			args.put("host", host);
			args.put("port", port);
			args.put("name", name);

			Vector args_vec = new Vector();
			args_vec.add(args.getHashtable());
			_startupPrinter.print("setHostInfo : args_vec = "+args_vec);
			
			try {
				client.execute("hostMessageHandler", args_vec);
			}
			catch (Exception e) {
				System.err.println("setHostInfo error: " + e);
			}
		}
	}

	/**
	 * Goes through _starCad2, so a StarCad2 must have been constructed first.
	 */
	public static void notifyCommandComplete(NeoProperty result, String handler) {
		_starCad2._notifyCommandComplete(result,handler);
	}

	private void _notifyCommandComplete(NeoProperty result, String handler) {
		/*
		 * Now send client messages to the attached client interface
		 */
		XmlRpcClientLite client = getRpcClient();

		/*
		 * Build a command-complete notification for the client
		 */
		if (client != null) {
			/*
			 * Pass back the results
			 */
			NeoProperty args = new NeoProperty();
			args.put("result", result);
			args.put("handler", handler);

			Vector args_vec = new Vector();
			args_vec.add(args.getHashtable());


			try {
				client.execute("CommandCompleteMessageHandler", args_vec);
			}
			catch (Exception e) {
				System.err.println("notifyCommandComplete error: " + e);
			}
		}
	}

	/*
	 * Base class for handling xmlrpc call backs
	 */
	public class ExecuteHandler
	implements XmlRpcHandler
	{

		/**
		 * Reads the first element of v as a Hashtable of arguments. Any exception, including a
		 * missing command or an unknown object key, is logged and passed to NeoErrorManager, and
		 * the empty table is returned.
		 */
		public Object execute(String method, Vector v)
				throws Exception
		{
			_printer.print("ExecuteHandler.execute(" + method + ", " + v + ")");
			Hashtable response = _emptyHashtable;

			try {
				/*
				 * First extract the arguments
				 */

				NeoProperty args = new NeoProperty((Hashtable) v.get(0));

				/*
				 * Find out which is the actual command
				 */
				String cmd = args.getString("command");

				args.put(_ForceToWaitUntilCommandCompleteTag, true);

				if (cmd.equals("exit")) {
					_printer.print("Java: Calling exit()");
					// Only marks the process finished and wakes postRun; the server keeps
					// answering until postRun shuts it down.
					StarCad2.this.exit();
				} else if (cmd.equals("serverCommand")) {
					// the call will be made to the serverObject with key: serverObjectKey

					/*
					 * First retrieve the object from the object registry
					 */
					String serverObjectKey = args.getString(_serverObjectKeyTag);
					String command = args.getString("serverCommand");

					ClientServerObject object = null;

					// Simulation_0 is served from the cached simulation, while every other key is
					// resolved through the simulation's object registry, so run must have loaded a
					// simulation first.
					if (serverObjectKey.equals("Simulation_0")) {
						object = _simulation;
					} else {
						object = args.getObject(_serverObjectKeyTag, _simulation.getObjectRegistry());
					}

					_printer.print("Object found from registry is: " + object.getObjectKey());

					NeoProperty result = null;

					// Registered commands take precedence; the stored method is invoked
					// reflectively with the object as receiver and the simulation plus the full
					// argument set as parameters.
					if (_commandTable.containsKey(command)) {

						Method m = (Method)_commandTable.get(command);

						result = (NeoProperty) m.invoke(object, new Object[] {_simulation, args});
					} else {

						result = object.execute(command, args);

					}

					// A null result throws here and lands in the catch, leaving the empty
					// response.
					response = result.getHashtable();

					_printer.print("Java: response is: " + response);
				}
			}catch (Exception e) {
				System.err.println("Caught Exception: "+e+" Caused by: "+e.getCause());
				NeoErrorManager.getSingleton().notify(new NeoException(e));
			}
			return response;
		}
	}

	/**
	 * Removes -progressPort:<n> and -documentId:<id> from the arguments and hands the rest to the
	 * base preRun. For example, -progressPort:5000 sets the port to 5000.
	 */
	protected void preRun(String argv[])
	{

		Vector<String> filteredArgv = new Vector<String>();

		/*
		 * Echo the incoming arguments
		 */
		for(int i=0; i<argv.length; i++)
			_startupPrinter.print("preRun: argv["+i+"]="+argv[i]);
		_startupPrinter.print("------");

		for(int i=0; i<argv.length; i++)
		{
			_startupPrinter.print("preRun: argv["+i+"]="+argv[i]);
			if(argv[i].startsWith("-progressPort:"))
			{
				try
				{
					// -progressPort: is 14 characters, so substring(14) is the number; a
					// non-numeric value leaves the port at zero.
					_progressPort = Integer.parseInt(argv[i].substring(14));
					_startupPrinter.print("preRun: _progressPort = "+_progressPort);
				}

				catch (ArrayIndexOutOfBoundsException e)
				{
					System.err.println("Not enough arguments:  progressPort option requires a numeric argument");
				}
                catch (NumberFormatException e)
                {
                    System.err.println("progressPort argument must be numeric.");
                }
			}
			else if(argv[i].startsWith("-documentId:"))
			{
				// -documentId: is 12 characters, so the rest of the argument is the id.
				_documentId = argv[i].substring(12);
				_startupPrinter.print("preRun: _documentId = "+_documentId);
			}
			else {
				// see if it's "-encoded-session"
				if ( argv[i].startsWith("-encoded-session")) {
					// Only the length of the decoded following argument is logged. The flag is
					// still passed on, and its value is passed on as well when the loop reaches
					// it.
					String decoded = new String(Base64.getDecoder().decode(argv[i+1]));
					// the session content is not logged
					_startupPrinter.print("Decoded session string ("+decoded.length()+" characters)");
				}
				filteredArgv.add(argv[i]);
				_startupPrinter.print("preRun: filteredArgv = "+filteredArgv);
			}

		}

		_startupPrinter.print("preRun: calling super.preRun("+filteredArgv+")");
        String[] fa = new String[filteredArgv.size()];
        filteredArgv.toArray(fa);
		super.preRun(fa);
	}

    
    /**
     * Returns null until run sets _canGetDocument, so output or an exit before loading skips the
     * document. After that it asks the simulation's document manager for the id given on the
     * command line.
     */
    private StarCadDocument hasStarCadDocument() {
    	if ( ! _canGetDocument ) return null;
		StarCadDocumentManager manager = 	(StarCadDocumentManager) _simulation.get(StarCadDocumentManager.class);
		return manager.getDocumentById(_documentId);
    }
    
	/**
	 * Calls the base run first so that the root object exists, then loads CAD and brep support
	 * only when a registered simulation was read; any failure is logged and reported rather than
	 * thrown.
	 */
	public void run() {
		try {

		_startupPrinter.print("StarCad2.run() - super.run()");
		super.run();
		new ScErrorManager(this);

        _simulation = (Simulation) super.getRootObject();
	
		/*
		 * If no simulation hierarchy is read in, or the root object is not registered, then
		 * do this default setup, otherwise go through loadStarCad.
		 */
		if (_simulation == null || !ApplicationManager.getSingleton().hasRootObject(_simulation)) {   // no simulation hierarchy
			_startupPrinter.print("Simulation not found in SimulationManger");

			// set up for task monitor
			setHostInfo("client", -1, "");
		}
		else {
			_startupPrinter.print("StarCad2.run() - super.aSimulation = "+_simulation);
			
			/*
			 * First set up the cad model and brep tagging 
			 */
			_simulation.loadStarCad();
			_simulation.loadBrep();

			_startupPrinter.print("StarCad2.run() - loaded StarCad module");

			// set up for task monitor
			setHostInfo("client", _port, "localhost");
			String serverHostName = _simulation.getServer().getServerHost();
			int serverPort = _simulation.getServer().getServerPort();
			setHostInfo("server", serverPort, serverHostName);

			_startupPrinter.print("StarCad2.run() - serverHostName:serverPort = " + serverHostName + ":" + serverPort);

			// Enabled last, after loading has succeeded, so documents are only looked up once the
			// simulation is ready.
			_canGetDocument = true;

		}
	}
	    catch (Exception e) {
	    	System.err.println("Caught Exception: "+e+" Caused by: "+e.getCause());
	    	NeoErrorManager.getSingleton().notify(new NeoException(e));
	    }
	}


	/**
	 * Blocks until exit. The flag is re-checked under the lock, so a notify that comes before wait
	 * cannot hang the loop and a spurious wake-up cannot end it early.
	 */
	public void postRun() {
	
		 while (!_finished) {
			    try {
			        synchronized (this) {
			            if (!_finished) wait();
			        }
			    } catch (InterruptedException ie) {
			    	// ignore
			    }
			}
			
		// Reached only after exit has set the flag.
		_webServer.shutdown();


		_xmlrpcClient = null;
		super.postRun();

	}

	/**
	 * Synchronized with postRun's wait. Only the first call acts: it sets the flag, marks the
	 * document disconnected when one is found, and wakes postRun.
	 */
	public synchronized void exit() {
		if(!_finished) {
			_finished = true;
			StarCadDocument document = hasStarCadDocument();
			if ( null != document ) document.setConnected(false);
			this.notify();
		}
	}

	protected void defaultRun(Simulation aSimulation) {

	}
	/**
	 * Constructing the instance starts the RPC server before start hands the arguments to the
	 * batch lifecycle.
	 */
	public static void main(String[] argv) {

		_startupPrinter.print("Main method of StarCad2.java( " + argv + ")");
		for (String arg : argv) {
			_startupPrinter.print("  " + arg);
		}


		StarCad2 sc = new StarCad2();
		sc.start(argv);
	}


}
