/*
 * Converts objects to and from Base64 text using standard Java object serialization, and wraps any
 * failure in a RuntimeException. safeClose closes a stream and logs an IOException instead of
 * throwing it.
 */
package kd.mmc.mrp.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class SerializableUtils {

    private static final Log log = LogFactory.getLog(SerializableUtils.class);

    public static String toSerializedString(Object obj){
        try (ByteArrayOutputStream out = new ByteArrayOutputStream();
             ObjectOutputStream os = new ObjectOutputStream(out)) {
            os.writeObject(obj);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> T fromSerializedString(String s, Class<T> clazz){
        try (ByteArrayInputStream in  = new ByteArrayInputStream(Base64.getDecoder().decode(s));
             ObjectInputStream is = new ObjectInputStream(in)) {
            // The decoded object must be an instance of clazz; otherwise the cast fails and
            // surfaces as a RuntimeException.
            return clazz.cast(is.readObject());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void safeClose(InputStream in){
        // A null stream is ignored.
        if(in != null){
            try {
                in.close();
            } catch (IOException e) {
                log.error(e);
            }
        }
    }
}
