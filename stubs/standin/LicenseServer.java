// Stand-in for the licence server: a small HTTP server on the loopback that refuses every key.
// VuzePlus asks the address in its PLUS_LICENSE_SERVER compiler variable; point that here.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class
LicenseServer
{
	public static HttpServer
	start(
		int		port )

		throws IOException
	{
		HttpServer	server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), port ), 0 );

		server.createContext( "/", new HttpHandler() {
			public void handle( HttpExchange exchange ) throws IOException {
				exchange.getRequestBody().readAllBytes();
				byte[] answer = "refused".getBytes( "UTF-8" );
				exchange.sendResponseHeaders( 403, answer.length );
				OutputStream os = exchange.getResponseBody();
				os.write( answer );
				os.close();
			}
		});

		server.start();

		return( server );
	}

	public static void
	main(
		String[]	args )

		throws IOException
	{
		HttpServer	server = start( args.length > 0 ? Integer.parseInt( args[0] ) : 0 );

		System.out.println( "Licence server stand-in, refusing every key, at http://127.0.0.1:" + server.getAddress().getPort() + "/" );
	}
}
