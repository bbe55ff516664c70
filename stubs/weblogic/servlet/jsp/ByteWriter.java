/*
 * Stand-in for the application server's interface of a page writer that takes text blocks both as
 * encoded bytes and as strings.
 */
package weblogic.servlet.jsp;

import java.io.IOException;

public interface ByteWriter {

    void setInitCharacterEncoding(String encoding, boolean encodedBytesOk);

    void write(byte[] bytes, String block) throws IOException;
}
