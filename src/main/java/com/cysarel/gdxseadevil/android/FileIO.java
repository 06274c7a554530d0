/*
 * Abstracts opening streams on bundled assets and on readable and writable files.
 */
package com.cysarel.gdxseadevil.android;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    public InputStream readAsset(String file) throws IOException;
    
    public InputStream readFile(String file) throws IOException;
    
    public OutputStream writeFile(String file) throws IOException;
    
}
