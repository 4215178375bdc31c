// Stand-in for the B4A Phone library's Shell: runs the command on this machine. The network is this
// machine: each IPv4 address in the command goes to the host named by the stubs.host setting.
package anywheresoftware.b4a.phone;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class Phone {
    public int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr) throws Exception {
        String host = System.getProperty("stubs.host", "127.0.0.1");
        ArrayList<String> cmd = new ArrayList<String>(Arrays.asList(command.replaceAll("\\b\\d{1,3}(\\.\\d{1,3}){3}\\b", host).split(" ")));
        if (args != null)
            cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).start();
        stdOut.append(read(p.getInputStream()));
        stdErr.append(read(p.getErrorStream()));
        return p.waitFor();
    }

    private static String read(InputStream in) throws Exception {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
