/*
 * Tests Downloader against an in-process HTTP server bound to a free loopback port, started before
 * and stopped after each test. It serves a 300 KiB byte array and two zip archives built in
 * memory, one with an entry in a subfolder and one whose entry name climbs out with ../. The tests
 * check progress reports and file contents, that extraction writes only inside the target folder,
 * and that an unreachable server yields null after a logged retry.
 */
package com.calremex.install4j;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class
DownloaderTest
	extends InstallerTestSupport
{
	/**
	 * 300 KiB of zeros whose last byte is set to 42 before each test, so a copy that ends in zeros
	 * instead does not match.
	 */
	private final byte[]	content = new byte[300*1024];

	private HttpServer	server;
	private String		base;

	private void
	serve(
		String			path,
		final byte[]	body )
	{
		// Each handler sends the whole body with its exact length as the content length, then
		// closes the exchange; every request gets the same array.
		server.createContext( path, new HttpHandler() {
			public void handle( HttpExchange exchange ) throws IOException {
				exchange.sendResponseHeaders( 200, body.length );
				exchange.getResponseBody().write( body );
				exchange.close();
			}
		});
	}

	private static byte[]
	zip(
		String		entry )
		throws IOException
	{
		// Builds a one-entry archive in memory; the entry name goes in unchanged, so a ../ name
		// reaches the extractor as written. Closing the stream writes the archive's directory
		// before the bytes are taken.
		ByteArrayOutputStream	bytes = new ByteArrayOutputStream();
		ZipOutputStream			zip = new ZipOutputStream( bytes );

		zip.putNextEntry( new ZipEntry( entry ));
		zip.write( "unpacked".getBytes( "UTF-8" ));
		zip.close();

		return( bytes.toByteArray());
	}

	@Before
	public void
	startServer()
		throws Exception
	{
		content[content.length-1] = 42;
		server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), 0 ), 0 );
		base = "http://127.0.0.1:" + server.getAddress().getPort();

		serve( "/content.bin", content );
		serve( "/archive.zip", zip( "folder/inside.txt" ));
		serve( "/escape.zip", zip( "../outside.txt" ));
		server.start();
	}

	@After
	public void
	stopServer()
	{
		server.stop( 0 );
	}

	@Test
	public void
	downloadReportsProgressAndFillsTempFile()
		throws Exception
	{
		final List<Integer>	progress = new ArrayList<Integer>();
		File				file = temp.newFile();

		// Each progress report is collected; more than one report ending in 100 shows progress is
		// reported while the body arrives, not just once at the end.
		assertTrue( Downloader.downloadFromURL( base + "/content.bin", file, new Downloader.DownloaderListener() {
			public void reportProgress( int percents_done ) {
				progress.add( percents_done );
			}
		}));
		assertArrayEquals( content, Files.readAllBytes( file.toPath()));
		assertTrue( progress.size() > 1 );
		assertEquals( Integer.valueOf( 100 ), progress.get( progress.size() - 1 ));
		assertArrayEquals( content, Files.readAllBytes( Downloader.downloadToTempFile( base + "/content.bin", "app" ).toPath()));
	}

	@Test
	public void
	downloadAndExtractUnpacksInsideTheFolderOnly()
		throws Exception
	{
		File	folder = new File( temp.getRoot(), "install" );

		assertTrue( Downloader.downloadAndExtract( base + "/archive.zip", folder.getPath(), false, null ));
		assertEquals( "unpacked", new String( Files.readAllBytes( new File( folder, "folder/inside.txt" ).toPath()), "UTF-8" ));

		// The archive with a ../ entry makes the call return false and leaves nothing beside the
		// target folder.
		assertFalse( Downloader.downloadAndExtract( base + "/escape.zip", folder.getPath(), true, null ));
		assertFalse( new File( temp.getRoot(), "outside.txt" ).exists());
	}

	@Test
	public void
	missingServerFailsAndTempFolderIsMade()
		throws Exception
	{
		// Opening then closing a socket on port 0 gives a port with nothing listening, so the
		// connection is refused; downloadToTempFile returns null and logs its first retry.
		ServerSocket	closed = new ServerSocket( 0 );

		closed.close();

		assertNull( Downloader.downloadToTempFile( "http://127.0.0.1:" + closed.getLocalPort() + "/content.bin", "app" ));
		assertTrue( log().contains( "retrying (0)" ));
		assertTrue( Downloader.createTempFolder().isDirectory());
	}
}
