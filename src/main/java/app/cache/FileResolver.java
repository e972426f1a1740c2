/*
 * Contract: resolve an a3.e_2 key to a File, or write through h_2.
 */
package app.cache;

import Z4.h_2;

import java.io.File;

public interface FileResolver {
    File getFile(a3.e_2 objectKey);
    void writeTo(a3.e_2 objectKey, h_2 writer);
}
