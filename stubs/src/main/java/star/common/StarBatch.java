// Stand-in for STAR-CCM+: a batch program's life: preRun takes the command line, run loads the
// simulation named on it, postRun finishes; the process ends when postRun returns.
package star.common;

import standin.SimFile;

public class StarBatch {

    private String _simFile;
    private RootObject _rootObject;

    public StarBatch() {
    }

    public void start(String[] argv) {
        preRun(argv);
        setSystemOutput();
        run();
        postRun();
        System.exit(0);
    }

    /** Takes the simulation file from the arguments; options and their values are left aside. */
    protected void preRun(String[] argv) {
        for (int i = 0; i < argv.length; i++) {
            if (argv[i].equals("-encoded-session")) {
                i++;
            } else if (!argv[i].startsWith("-") && _simFile == null) {
                _simFile = argv[i];
            }
        }
    }

    protected void setSystemOutput() {
    }

    public void run() {
        if (_simFile != null) {
            _rootObject = SimFile.read(_simFile);
        }
    }

    public void postRun() {
    }

    public RootObject getRootObject() {
        return _rootObject;
    }
}
