/*
 * Opens HTTP or HTTPS connections from a URL string and keeps the last one opened so
 * closeConnection can disconnect it. The caller calls getConnection, uses the returned connection,
 * then calls closeConnection. setProxy changes JVM-wide proxy properties rather than any state of
 * this object.
 */
package jp.co.obvovan.solutions;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class NetConnector
{
	private HttpURLConnection connection = null;

	private UpdaterConfig config = null;

	private URL urlObj = null;

	public NetConnector(UpdaterConfig config)
	{
		this.config = config;
	}

	public static final String HTTPS = "https";
	/**
	 * Only opens the connection and does not connect, so the caller still sets options and
	 * connects. On a malformed URL or an I/O error it returns null.
	 */
	public HttpURLConnection getConnection(String urlStr) throws IOException
	{
		try
		{
			try
			{
				urlObj = new URL(urlStr);
				if (urlStr.startsWith(HTTPS)|| urlStr.startsWith(HTTPS.toUpperCase()))
				{
					connection = (HttpsURLConnection) urlObj.openConnection();
				}
				else
				{
					connection = (HttpURLConnection) urlObj.openConnection();
				}
			}
			catch(MalformedURLException e)
			{
				connection = null;
			}
			catch(IOException e)
			{
				connection = null;
			}
		}
		catch(Throwable t)
		{
		}
		return connection;
	}

	/**
	 * The connection field is not cleared, so a second call disconnects the same connection again.
	 */
	public void closeConnection()
	{
		if(connection != null)
		{
			connection.disconnect();
		}

		if(urlObj != null)
		{
			urlObj = null;
		}
	}

	/**
	 * These are process-wide system properties, so they affect every later plain-HTTP connection
	 * in the JVM, not just this connector's.
	 */
	public void setProxy(String host, int port)
	{
		System.setProperty("http.proxySet", "true");
		System.setProperty("http.proxyHost", host);
		System.setProperty("http.proxyPort", String.valueOf(port));
	}
}
