/*
 * Converts between streams and byte arrays: inputToByte drains an InputStream into memory and
 * closes it, and byteToInput wraps an array in a new ByteArrayInputStream.
 */
package cn.zalrator.easyapi.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtil {
    public static byte[] inputToByte(InputStream in){
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 1 MiB chunks until read returns -1 at end of stream.
        byte[] buffer = new byte[1024*1024];
        try {
            int length = 0;
            while ((length = in.read(buffer)) != -1){
                out.write(buffer,0,length);
            }
            return out.toByteArray();
        } catch (Exception e) {
            // Read failures are rethrown unchecked; the finally block still closes both streams,
            // and a close failure there replaces any earlier exception.
            throw new RuntimeException(e);
        }finally {
            try {
                out.close();
                in.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
    public static InputStream byteToInput(byte[] bytes){
        return new ByteArrayInputStream(bytes);
    }
}
