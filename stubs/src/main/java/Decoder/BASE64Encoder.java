// Stand-in for the Decoder BASE64 jar (Decoder.BASE64Encoder), which no registry here serves.
package Decoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Base64 in lines of 76 characters separated by '\n'. */
public class BASE64Encoder {
    public String encode(byte[] data) {
        return Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(data);
    }
}
