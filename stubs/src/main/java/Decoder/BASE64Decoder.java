// Stand-in for the Decoder BASE64 jar (Decoder.BASE64Decoder), which no registry here serves.
package Decoder;

import java.io.IOException;
import java.util.Base64;

/** Decodes Base64, skipping line breaks and other non-alphabet characters. */
public class BASE64Decoder {
    public byte[] decodeBuffer(String data) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
