/*
 * Immutable record of one printer's name, driver, port, a numeric dllNo, IP address and
 * default/online flags, filled once through the constructor and read through getters. Only the IP
 * address can change later.
 */
package jp.co.obvovan.solutions;

public class ModelInfo
{
	private String printerName;
	private String driverName;
	private String portName;
	private int dllNo;
	private String ipAddress;
	private boolean defaultPrinter;
	private boolean onlinePrinter;
	/**
	 * Stores every argument as given, with no checks, so any string field may be null.
	 */
	public ModelInfo(String printer, String driver, String port, int dll, String ip, boolean isDefault, boolean isOnline)
	{
		this.printerName   = printer;
		this.driverName    = driver;
		this.portName      = port;
		this.dllNo         = dll;
		this.ipAddress     = ip;
		this.defaultPrinter = isDefault;
		this.onlinePrinter  = isOnline;
	}
	public String getPrinterName()
	{
		return this.printerName;
	}
	public String getDriverName()
	{
		return this.driverName;
	}
	public String getPortName()
	{
		return this.portName;
	}
	public int getDllNo()
	{
		return this.dllNo;
	}
	public String getIpAddress()
	{
		return this.ipAddress;
	}
	public boolean isDefaultPrinter()
	{
		return this.defaultPrinter;
	}
	public boolean isOnlinePrinter()
	{
		return this.onlinePrinter;
	}
	/**
	 * The only setter, so a record's IP address can be filled in or replaced after it is built
	 * while all other fields stay fixed.
	 */
	public void setIpAddress(String ipAddress)
	{
	   this.ipAddress = ipAddress;
	}
}
