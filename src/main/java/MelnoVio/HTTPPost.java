/*
 * Sends a POST to a fixed ad-server URL with the smId and a "get" request code as headers. It
 * reads the response body to its end and returns only one response header's value. A shared
 * instance is created on the first call to instanse. Any failure, checked or not, is rethrown
 * unchanged through sneakyThrow.
 */
package MelnoVio;

import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HTTPPost {

 	private String adsUrl; // url to get data
 	private static HTTPPost instance;

 	/**
 	 * Creates the instance lazily on the first call. The constructor is public, so callers can
 	 * also make separate instances.
 	 */
 	public static HTTPPost instanse(){
 		if(instance == null){
 			instance = new HTTPPost();
 		}
 		return instance;
 	}

    public HTTPPost() {
        adsUrl = "http://adserver.example/vAppAdsController";
    }


	public String HttpByPost() {
		try {
			HttpConnection hpc = null;
			InputStream dis = null;
			OutputStream dos = null;
			try 
			{
				hpc = (HttpConnection) Connector.open(adsUrl);
				// Set Method
				hpc.setRequestMethod(HttpConnection.POST);
				hpc
						.setRequestProperty("smAppId",
								ConfigValue.smId);
				hpc.setRequestProperty("RequestCode", "get");
				// open dos
				dos = hpc.openOutputStream();
				// Get the response
				StringBuffer sb = new StringBuffer();
				dis = hpc.openDataInputStream();
				int ch;
				// Reads one byte at a time until read returns -1 at end of stream.
				while ((ch = dis.read()) != -1) {
					sb.append((char) ch);
				}
				// HttpConnection.getHeaderField returns null when the header is absent, so callers
				// must handle null.
				return hpc.getHeaderField("VservAppAdsEnabled");
			} finally {
				// Close all connections and streams
				if (dis != null) {
					// Each stream is null-checked because an exception can leave later streams
					// unopened. The connection is closed last, after its streams.
					dis.close();
				}
				if (dos != null) {
					dos.close();
				}
				if (hpc != null) {
					hpc.close();
				}
			}
		} catch (Throwable thrown) {
			// Catching Throwable also covers Errors. Each one is rethrown as the same object, not
			// wrapped.
			throw sneakyThrow(thrown);
		}
	}

	// rethrows checked I/O exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the original exception propagates.
		// The RuntimeException return type lets callers write throw.
		throw (T) thrown;
	}

}
