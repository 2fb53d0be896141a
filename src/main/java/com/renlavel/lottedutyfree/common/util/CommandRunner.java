/*
 * Runs one of two fixed commands as a child process and collects its standard output line by line.
 * runCommand starts the process and reads until the stream ends. It then closes the streams and
 * destroys the process in a finally block, so the child is torn down before the call returns. A
 * failure to start returns null, while a read failure is reported and the lines read so far are
 * still returned.
 */
package com.renlavel.lottedutyfree.common.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

class CommandRunner {
    
    
    private static String TAG = "com.renlavel.lottedutyfree.common.util.p";
    
    
    public ArrayList runCommand(Command command) {
        
        ArrayList result = new ArrayList();
        
        Process process = null;
        
        try {
            // exec with a String[] passes each element as a separate argument with no shell
            // parsing, so "reboot now" reaches su as one argument after "-c".
            process = Runtime.getRuntime().exec(command.command);
            
        } catch (Exception e) {
            Logger.info("e = " + e);
            return null;
        }
        
        BufferedWriter os = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader osRes = new BufferedReader(new InputStreamReader(process.getInputStream()));
        
        String response = "";
        
        try {
            // readLine returns null only once the process closes its output, so this loop waits
            // until the command has finished writing.
            while ((response = osRes.readLine()) != null) {
                Logger.debug(TAG, "--> Line received: " + response);
                result.add(response);
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        } finally {
            try {
                os.close();
            } catch (Exception ignored) {
            }
            try {
                osRes.close();
            } catch (Exception ignored) {
            }
            try {
                process.getErrorStream().close();
            } catch (Exception ignored) {
            }
            process.destroy();
        }
        
        Logger.debug(TAG, "--> Full response was: " + result);
        return result;
    }
    
    /**
     * Each constant holds the program path followed by its arguments, in the form exec takes them.
     */
    public enum Command {
        check_su_binary(new String[]{"/system/xbin/which", "su"}),
        system_reboot(new String[]{"/system/bin/su", "-c", "reboot now"});
        
        String[] command;
        
        Command(String[] command) {
            this.command = command;
        }
    }
}
