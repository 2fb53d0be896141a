package com.renlavel.lottedutyfree.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Runs one of the shell commands the root check uses and returns the lines it printed, or null
 * when the command could not run or printed nothing.
 */
public class GPExecShell {

    public enum GPSHELL_CMD {
        /** Looks for an su binary on the path. */
        check_su_binary(new String[]{"/system/xbin/which", "su"});

        final String[] command;

        GPSHELL_CMD(String[] command) {
            this.command = command;
        }
    }

    public ArrayList<String> executeCommand(GPSHELL_CMD shellCmd) {
        ArrayList<String> lines = new ArrayList<>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(shellCmd.command);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                lines.add(line);
            }
            in.close();
        } catch (Exception e) {
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return lines.isEmpty() ? null : lines;
    }
}
