/*
 * Static store for the level, score and trial flag, each saved as one line of text in its own file
 * through FileIO. The loads ignore I/O and parse failures, so a missing or bad file leaves the
 * field as it was (false or 0 if never set). The saves ignore write failures.
 */
package com.cysarel.gdxseadevil.android;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
    public static int level;
    public static int score;
    public static boolean trialbool;
     
    public static void loadTrial(FileIO files) {
        BufferedReader in = null;
        try {
                in = new BufferedReader(new InputStreamReader(files.readFile(".trial")));
                // parseBoolean gives true only for "true" in any case; any other line, or null
                // from an empty file, gives false.
                trialbool = Boolean.parseBoolean(in.readLine());
        } catch (IOException e) {
        } catch (NumberFormatException e) {
        } finally {
                // Closing in finally releases the stream even when the read fails; a failed close
                // is ignored.
                if (in != null) {
                        try {
                                in.close();
                        } catch (IOException e) {
                        }
                }
        }
    }
    public static void saveTrial(FileIO files) {
        BufferedWriter out = null;
        try {
                out = new BufferedWriter(new OutputStreamWriter(files.writeFile(".trial")));
                // No line terminator is written; readLine still returns the text as the first
                // line.
                out.write(Boolean.toString(trialbool));
        } catch (IOException e) {
        } finally {
                if (out != null) {
                        try {
                                // Closing the BufferedWriter flushes its buffer; without it the
                                // text may never reach the file.
                                out.close();
                        } catch (IOException e) {
                        }
                }
        }
    }
    
    public static void load(FileIO files) {
            BufferedReader in = null;
            try {
                    in = new BufferedReader(new InputStreamReader(files.readFile(".seadevilgame")));
                    // parseInt throws NumberFormatException on null or non-numeric text, caught
                    // below; "12" sets level to 12, "abc" leaves it unchanged.
                    level = Integer.parseInt(in.readLine());
            } catch (IOException e) {
            } catch (NumberFormatException e) {
            } finally {
                    if (in != null) {
                            try {
                                    in.close();
                            } catch (IOException e) {
                            }
                    }
            }
    }
    public static void save(FileIO files) {
        BufferedWriter out = null;
        try {
                out = new BufferedWriter(new OutputStreamWriter(files.writeFile(".seadevilgame")));
                out.write(Integer.toString(level));
        } catch (IOException e) {
        } finally {
                if (out != null) {
                        try {
                                out.close();
                        } catch (IOException e) {
                        }
                }
        }
    }
    
    public static void loadscore(FileIO files) {
        BufferedReader in = null;
        try {
                in = new BufferedReader(new InputStreamReader(files.readFile(".seadevilgamescore")));
                // Same parsing rules as load: a bad or empty file leaves score unchanged.
                score = Integer.parseInt(in.readLine());
        } catch (IOException e) {
        } catch (NumberFormatException e) {
        } finally {
                if (in != null) {
                        try {
                                in.close();
                        } catch (IOException e) {
                        }
                }
        }
    }
    public static void savescore(FileIO files) {
        BufferedWriter out = null;
        try {
                out = new BufferedWriter(new OutputStreamWriter(files.writeFile(".seadevilgamescore")));
                // Written as decimal text so loadscore can parse it back.
                out.write(Integer.toString(score));
        } catch (IOException e) {
        } finally {
                if (out != null) {
                        try {
                                out.close();
                        } catch (IOException e) {
                        }
                }
        }
    }

}
