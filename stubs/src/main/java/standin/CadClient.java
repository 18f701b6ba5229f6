// Stand-in for the CAD program's plug-in that drives StarCad2: it listens on a loopback port, starts
// StarCad2 on a simulation file, learns StarCad2's port from hostMessageHandler, prints what the
// program sends, sends the commands it is given as serverCommand calls, prints each answer and
// ends with exit.
//
//   java standin.CadClient <sim file> <document id> "<object key> <command> [tag=value ...]" ...
//
// A value is a number, true/false, [a, b, ...] or else text. Commands that StarCad2 runs in a thread
// of its own (meshing, solving) are waited for until their completion notice arrives.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.xmlrpc.WebServer;
import org.apache.xmlrpc.XmlRpcClientLite;
import org.apache.xmlrpc.XmlRpcHandler;

import star.base.neo.NeoPortFinder;

public class CadClient implements XmlRpcHandler {

    private static final List<String> _threadedCommands =
        Arrays.asList("RunSurfaceRemesher", "RunVolumeMesher", "RunSolver", "runSolverMoreIterations");

    private final PrintStream _out;
    private final LinkedBlockingQueue<Hashtable<?, ?>> _hostMessages = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<Hashtable<?, ?>> _completions = new LinkedBlockingQueue<>();

    public CadClient(PrintStream out) {
        _out = out;
    }

    public static void main(String[] argv) throws Exception {
        int code = new CadClient(System.out).run(argv[0], argv[1], Arrays.asList(argv).subList(2, argv.length));
        System.exit(code);
    }

    /** Runs StarCad2 on the simulation file with the commands; answers StarCad2's exit code. */
    public int run(String simFile, String documentId, List<String> commands) throws Exception {
        int port = new NeoPortFinder().getOpenPort();
        WebServer webServer = new WebServer(port, InetAddress.getLoopbackAddress());
        webServer.addHandler("$default", this);
        webServer.start();
        try {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            Process starCad2 = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "star.starcad2.StarCad2", "-progressPort:" + port, "-documentId:" + documentId, simFile)
                .redirectErrorStream(true).start();
            Thread echo = new Thread(() -> {
                try {
                    starCad2.getInputStream().transferTo(_out);
                } catch (IOException e) {
                    _out.println("[cad] lost StarCad2's output: " + e);
                }
            });
            echo.start();

            Hashtable<?, ?> client = _hostMessages.poll(60, TimeUnit.SECONDS);
            if (client == null) {
                throw new IllegalStateException("StarCad2 did not connect");
            }
            XmlRpcClientLite starCad2Rpc = new XmlRpcClientLite("localhost", (Integer) client.get("port"));
            _hostMessages.poll(10, TimeUnit.SECONDS);

            for (String command : commands) {
                String[] words = command.trim().split("\\s+");
                Hashtable<String, Object> args = new Hashtable<>();
                args.put("command", "serverCommand");
                args.put("serverObjectKey", words[0]);
                args.put("serverCommand", words[1]);
                for (int i = 2; i < words.length; i++) {
                    int eq = words[i].indexOf('=');
                    args.put(words[i].substring(0, eq), value(words[i].substring(eq + 1)));
                }
                _out.println("[cad] send " + words[1] + " to " + words[0]);
                Object answer = starCad2Rpc.execute("execute", new Vector<Object>(Arrays.asList(args)));
                _out.println("[cad] answer " + words[1] + ": " + answer);
                if (_threadedCommands.contains(words[1])) {
                    _completions.poll(120, TimeUnit.SECONDS);
                }
            }
            Hashtable<String, Object> exit = new Hashtable<>();
            exit.put("command", "exit");
            _out.println("[cad] send exit");
            try {
                starCad2Rpc.execute("execute", new Vector<Object>(Arrays.asList(exit)));
            } catch (IOException e) {
                // StarCad2 may end before it answers exit
            }
            int code = starCad2.waitFor();
            echo.join();
            _out.println("[cad] StarCad2 ended with exit code " + code);
            return code;
        } finally {
            webServer.shutdown();
        }
    }

    private static Object value(String text) {
        if (text.equals("true") || text.equals("false")) {
            return Boolean.valueOf(text);
        }
        if (text.matches("-?\\d+")) {
            return Integer.valueOf(text);
        }
        if (text.matches("-?\\d*\\.\\d+([eE]-?\\d+)?")) {
            return Double.valueOf(text);
        }
        if (text.startsWith("[") && text.endsWith("]")) {
            Vector<Object> v = new Vector<>();
            for (String item : text.substring(1, text.length() - 1).split(",")) {
                if (!item.isBlank()) {
                    v.add(value(item.trim()));
                }
            }
            return v;
        }
        return text;
    }

    /** The calls StarCad2 makes to the CAD program. */
    public Object execute(String method, Vector params) {
        Hashtable<?, ?> args = (Hashtable<?, ?>) params.get(0);
        switch (method) {
            case "hostMessageHandler":
                _out.println("[cad] hostMessageHandler: " + args.get("host") + " port " + args.get("port") + " (" + args.get("name") + ")");
                _hostMessages.add(args);
                break;
            case "PrintCommand":
                Object documentId = args.get("documentId");
                _out.print("[cad] PrintCommand" + (documentId == null ? "" : " (" + documentId + ")") + ": " + args.get("message"));
                break;
            case "ExceptionMessageHandler":
                _out.println("[cad] ExceptionMessageHandler: " + args.get("message"));
                break;
            case "CommandCompleteMessageHandler":
                _out.println("[cad] CommandCompleteMessageHandler: " + args.get("handler") + " " + args.get("result"));
                _completions.add(args);
                break;
            default:
                _out.println("[cad] " + method + " requested for document " + args.get("documentId"));
        }
        return new Hashtable<>();
    }
}
